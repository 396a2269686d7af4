/*
 * Turns a horizontal finger movement into a single left or right swipe callback. Interception
 * starts once horizontal travel from the down point passes the touch slop and is larger than the
 * vertical travel, so vertical scrolling in children is left alone. onTouchEvent fires the
 * listener once per gesture, by the sign of the travel, and the swiped flag and start point are
 * reset on up or cancel.
 */
package com.talneren.comrehabilitationknowledge.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SwipeableLinearLayout extends LinearLayout {

    private float startX;
    private float startY;
    private int touchSlop;
    private boolean swiped;
    private OnSwipeListener swipeListener;

    public interface OnSwipeListener {
        void onSwipeLeft();
        void onSwipeRight();
    }

    public SwipeableLinearLayout(Context context) {
        super(context);
        init();
    }

    public SwipeableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is stored during interception because the ViewGroup sees every
                // ACTION_DOWN there; onTouchEvent measures from it.
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = ev.getX() - startX;
                float deltaY = ev.getY() - startY;
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    return true; // 如果水平移动距离大于 touchSlop 且水平移动距离大于垂直移动距离，拦截事件
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - startX;
                // Example: with a slop of 16, a travel of -40 calls onSwipeLeft once, and further
                // moves in the same gesture return early.
                if (Math.abs(deltaX) > touchSlop) {
                    if (swiped) {
                        return true; // 一次滑动只回调一次
                    }
                    swiped = true;
                    if (deltaX > 0 && swipeListener != null) {
                        swipeListener.onSwipeRight();
                    } else if (deltaX < 0 && swipeListener != null) {
                        swipeListener.onSwipeLeft();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting here lets the next gesture fire its own callback.
                startX = 0;
                startY = 0;
                swiped = false;
                break;
        }
        // Actions not handled above fall back to LinearLayout's default touch handling.
        return super.onTouchEvent(event);
    }
}
