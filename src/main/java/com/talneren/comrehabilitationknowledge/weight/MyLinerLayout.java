/*
 * A bottom panel that the user can drag downward with a finger and then either fling off the
 * screen or let spring back to rest. onInterceptTouchEvent takes over a vertical move once it
 * passes the touch slop, but only when the first NestedScrollView child cannot scroll further that
 * way. onTouchEvent then moves the panel by translationY, never above 0, and samples speed into a
 * VelocityTracker. On release a Scroller drives either the dismiss or the return to 0, and
 * computeScroll copies each Scroller position into translationY. The currentTranslationY field is
 * shared by dragging, the Scroller, computeScroll and the show methods.
 */
package com.talneren.comrehabilitationknowledge.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.widget.NestedScrollView;

public class MyLinerLayout extends LinearLayout {
    private int screenHeight;
    private float lastY;
    private float currentTranslationY = 0;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private boolean isDragging = false;
    private int minFlingVelocity = 100;

    public MyLinerLayout(Context context) {
        super(context);
        init(context);
    }

    public MyLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyLinerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        velocityTracker = VelocityTracker.obtain();

        // Get screen height
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The threshold is compared with velocities in pixels per second, so a 2400 px tall screen
        // needs a downward release faster than 1200 px/s.
        minFlingVelocity = screenHeight/2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                // Stopping a running return or dismiss lets the finger catch the panel mid-motion;
                // currentTranslationY keeps the last frame's offset, so the drag continues from
                // there.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the panel's own translation would shift
                // view-local Y while it moves.
                float diffY = ev.getRawY() - lastY;
                if (Math.abs(diffY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // 向下滑动
                    if (diffY > 0 && !canChildScrollUp()) {
                        isDragging = true;
                        // Stealing the stream sends later moves to onTouchEvent; lastY is still
                        // the down position, so the first drag step includes the distance already
                        // moved past the slop.
                        return true;
                    }
                    // 向上滑动
                    if (diffY < 0 && !canChildScrollDown()) {
                        isDragging = true;
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 面板跟着手指平移，自身坐标几乎不变：速度按未平移的坐标计算
        ev.offsetLocation(0, getTranslationY());
        velocityTracker.addMovement(ev);
        // The shift is undone so the event goes on with its original location.
        ev.offsetLocation(0, -getTranslationY());

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves are consumed even when not dragging, so touches on the panel's background
                // do not fall through.
                if (isDragging) {
                    float deltaY = ev.getRawY() - lastY;
                    // Example: offset 30 and a finger moving up by 50 gives -20, which the clamp
                    // below turns into 0.
                    currentTranslationY += deltaY;

                    // 确保不会拖过头
                    currentTranslationY = Math.max(0, currentTranslationY);
                    setTranslationY(currentTranslationY);

                    lastY = ev.getRawY();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;

                    // Passing 1000 gives pixels per second; a positive Y velocity means the finger
                    // was moving down.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityY = velocityTracker.getYVelocity();

                    // Example: a 2000 px screen gives a threshold of 1000, so releasing at 1500
                    // px/s with offset 120 dismisses, while 800 px/s springs back.
                    if (velocityY > minFlingVelocity && currentTranslationY > 0) {
                        dismissWithAnimation();
                    } else {
                        // The start is the current offset and the distance is its negative, so the
                        // Scroller ends at 0 after 500 ms; invalidate() starts the computeScroll
                        // frames.
                        scroller.startScroll(0, (int)currentTranslationY,
                                0, -(int)currentTranslationY, 500);
                        invalidate();
                    }
                }
                // Clearing the tracker keeps this gesture's samples out of the next gesture's
                // velocity.
                velocityTracker.clear();
                return true;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset() returns true while the animation runs, and each invalidate() asks
        // for another frame, so this repeats until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            currentTranslationY = scroller.getCurrY();
            setTranslationY(currentTranslationY);
            invalidate();
        }
    }

    public void dismissWithAnimation() {
        // The scroll runs to screenHeight; for example, on a 2000 px screen an offset of 300 gives
        // a distance of 1700 over 300 ms.
        scroller.startScroll(0, (int)currentTranslationY,
                0, (int)(screenHeight - currentTranslationY), 300);
        invalidate();

        // The delay equals the scroll duration, so the view is hidden and the listener is notified
        // about when the slide ends; the listener is read when the callback runs.
        postDelayed(() -> {
            setVisibility(GONE);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        }, 300);
    }

    /**
     * Only the first NestedScrollView child counts; canScrollVertically(-1) is true while its
     * content can still move toward its top. With no such child the result is false, and a
     * downward drag is taken at once.
     */
    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof NestedScrollView) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }

    private boolean canChildScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof NestedScrollView) {
                return child.canScrollVertically(1);
            }
        }
        return false;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * Resets position and state at once, with no animation.
     */
    public void show() {
        setVisibility(VISIBLE);
        setTranslationY(0);
        currentTranslationY = 0;
    }

    // 面板从底部滑入：从自身高度平移到 0
    public void showWithAnimation() {
        setVisibility(VISIBLE);
        // The field is set to its final value up front because the ViewPropertyAnimator changes
        // only the view's translation, not this field.
        currentTranslationY = 0;
        // Before the first layout getHeight() is 0, so the panel then appears in place with no
        // visible slide.
        setTranslationY(getHeight());
        animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }
}
