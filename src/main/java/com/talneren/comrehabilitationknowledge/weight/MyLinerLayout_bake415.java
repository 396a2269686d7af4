/*
 * A pull-down-to-dismiss panel that takes over only downward drags, and only when no child can
 * scroll up any further. Dragging moves the view by translationY, which is clamped at 0. On
 * release, a fast downward fling or a drag past half the panel's height animates the panel off its
 * bottom edge and hides it; otherwise it animates back to 0. Both animations are ValueAnimators
 * using FastOutSlowInInterpolator for 250 ms. The state field moves from STATE_EXPANDED to
 * STATE_HIDDEN only when the dismiss animation ends.
 */
package com.talneren.comrehabilitationknowledge.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class MyLinerLayout_bake415 extends LinearLayout {

    // 状态定义
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    private float lastY;
    private float currentTranslationY;
    private boolean isDragging;
    private VelocityTracker velocityTracker;
    private FastOutSlowInInterpolator interpolator;
    private int touchSlop;
    private int minFlingVelocity;
    /**
     * Nothing in this class sets the state back to STATE_EXPANDED after a dismiss.
     */
    private int state = STATE_EXPANDED;

    public MyLinerLayout_bake415(Context context) {
        super(context);
        init(context);
    }

    public MyLinerLayout_bake415(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyLinerLayout_bake415(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyLinerLayout_bake415(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        interpolator = new FastOutSlowInInterpolator();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // 增加最小滑动速度阈值
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 2;
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No running animator is stopped here, so a touch during a reset or dismiss does
                // not halt it.
                lastY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getRawY() - lastY;
                if (Math.abs(deltaY) > touchSlop) {
                    // Upward moves never start a drag, because this panel only moves down from its
                    // resting position.
                    if (deltaY > 0 && !canChildScrollUp()) {
                        isDragging = true;
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, including ACTION_DOWN, is recorded, so the velocity covers the whole
        // gesture.
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    float deltaY = event.getRawY() - lastY;
                    // Example: an offset of 10 plus a move of -25 gives -15, which is clamped to
                    // 0, so the panel never rises above rest.
                    currentTranslationY = Math.max(0, currentTranslationY + deltaY);
                    setTranslationY(currentTranslationY);
                    lastY = event.getRawY();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    isDragging = false;
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityY = velocityTracker.getYVelocity();

                    // 判断是否应该隐藏
                    if (shouldDismiss(velocityY)) {
                        dismissWithAnimation();
                    } else {
                        // 回弹到原位
                        resetPositionWithAnimation();
                    }
                }
                // Clearing the tracker keeps samples from carrying into the next gesture.
                velocityTracker.clear();
                break;
        }
        // All events are consumed, so touches on the panel never reach views behind it.
        return true;
    }

    private boolean shouldDismiss(float velocityY) {
        // 速度超过阈值或者拖动距离超过一半时，认为应该隐藏
        return velocityY > minFlingVelocity || currentTranslationY > getHeight() / 2;
    }

    private void dismissWithAnimation() {
        // Animating to getHeight() moves the panel exactly one panel-height down;
        // currentTranslationY is not updated along the way.
        ValueAnimator animator = ValueAnimator.ofFloat(currentTranslationY, getHeight());
        animator.setInterpolator(interpolator);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setTranslationY(value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden only after the slide completes, so the user sees it leave
                // before it is removed from layout.
                setVisibility(GONE);
                state = STATE_HIDDEN;
            }
        });
        animator.start();
    }

    private void resetPositionWithAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(currentTranslationY, 0);
        animator.setInterpolator(interpolator);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The field is kept in step with the view, so it reads 0 once the return finishes.
            currentTranslationY = value;
            setTranslationY(value);
        });
        animator.start();
    }

    /**
     * Any child counts, scrollable or not, and the panel yields as soon as one of them can still
     * scroll toward its top.
     */
    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }
}
