/*
 * Page-number tab the PDF view uses as its scroll handle. setupLayout sizes it, gives it a
 * background rounded only on the inner side, and adds it to the PDF view; destroyLayout removes it
 * again. setScroll moves it along the free track as the document scrolls. Dragging it maps the
 * finger position to a fraction of the track and scrolls the document to match, then snaps to a
 * page on release. One main-thread handler runs the delayed hide, and every scroll or drag cancels
 * it.
 */
package com.talneren.comrehabilitationknowledge.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

/**
 * The PDF view's page handle: a tab on the edge of the view showing the current page number,
 * following the scroll position and draggable to scroll. Inverted puts it on the left (vertical
 * swipe) or top (horizontal swipe) edge instead of right or bottom. It hides a second after the
 * scrolling stops.
 */
public class MyScrollHandle extends RelativeLayout implements ScrollHandle {

    /**
     * Handle size in dp across the swipe axis. A vertical swipe gets a handle 65 wide and 40 tall.
     */
    private static final int HANDLE_LONG = 65;
    /**
     * Handle size in dp along the swipe axis. This is why trackLength subtracts it and why drags
     * are centred on half of it.
     */
    private static final int HANDLE_SHORT = 40;

    private final TextView mTextView;
    private final boolean mInverted;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the posted hide.
     */
    private final Runnable mHideRunnable = this::hide;
    private PDFView mPdfView;

    public MyScrollHandle(Context context, boolean inverted) {
        super(context);
        mInverted = inverted;
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.BLACK);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTextView.setGravity(Gravity.CENTER);
        // Starts invisible, so the first setScroll call shows it.
        setVisibility(INVISIBLE);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        mPdfView = pdfView;
        boolean vertical = pdfView.isSwipeVertical();
        // Width and height swap with the swipe direction, keeping the 40 dp side along the scroll
        // axis.
        int width = dp(vertical ? HANDLE_LONG : HANDLE_SHORT);
        int height = dp(vertical ? HANDLE_SHORT : HANDLE_LONG);
        int align = vertical ? (mInverted ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT)
                : (mInverted ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);

        // Rounded on the side facing into the page, square against the edge.
        float r = dp(HANDLE_SHORT) / 2f;
        float[] radii;
        if (vertical) {
            // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left. For
            // example, the right-edge handle rounds only its left corners.
            radii = mInverted ? new float[]{0, 0, r, r, r, r, 0, 0} : new float[]{r, r, 0, 0, 0, 0, r, r};
        } else {
            radii = mInverted ? new float[]{0, 0, 0, 0, r, r, r, r} : new float[]{r, r, r, r, 0, 0, 0, 0};
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFDDDDDD);
        background.setCornerRadii(radii);
        setBackground(background);

        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(mTextView, textParams);

        LayoutParams params = new LayoutParams(width, height);
        params.addRule(align);
        // The handle becomes a child of the PDF view. destroyLayout undoes this, and it must run
        // only after setupLayout.
        pdfView.addView(this, params);
    }

    @Override
    public void destroyLayout() {
        mHandler.removeCallbacks(mHideRunnable);
        mPdfView.removeView(this);
    }

    @Override
    public void setScroll(float position) {
        // The first scroll shows the handle. Later scrolls cancel a pending hide, so the handle
        // stays while scrolling continues and a later hideDelayed restarts the one-second wait.
        if (!shown()) {
            show();
        } else {
            mHandler.removeCallbacks(mHideRunnable);
        }
        if (mPdfView != null) {
            setPosition(position);
        }
    }

    /** Places the handle at the given fraction (0..1) of the free track along the swipe axis. */
    private void setPosition(float fraction) {
        // A NaN or infinite fraction, as from dividing 0 by 0, leaves the handle where it is.
        if (Float.isNaN(fraction) || Float.isInfinite(fraction)) {
            return;
        }
        fraction = Math.max(0f, Math.min(1f, fraction));
        float track = trackLength();
        if (mPdfView.isSwipeVertical()) {
            // Example: a 1000 px tall view at density 2 has an 80 px handle and a 920 px track. A
            // fraction of 0.5 sets y to 460.
            setY(track * fraction);
        } else {
            setX(track * fraction);
        }
        invalidate();
    }

    private float trackLength() {
        int pdfSize = mPdfView.isSwipeVertical() ? mPdfView.getHeight() : mPdfView.getWidth();
        // Clamped at 0 when the view is shorter than the handle, so the handle never gets a
        // negative position.
        return Math.max(0, pdfSize - dp(HANDLE_SHORT));
    }

    @Override
    public void hideDelayed() {
        // Each call posts another hide. setScroll and a drag remove every pending copy at once.
        mHandler.postDelayed(mHideRunnable, 1000);
    }

    @Override
    public void setPageNum(int pageNum) {
        mTextView.setText(String.valueOf(pageNum));
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no pages, or with the whole document fitting in the view, there is nothing to
        // scroll, so the touch falls back to the default handling.
        if (mPdfView == null || mPdfView.getPageCount() <= 0 || mPdfView.documentFitsView()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                mPdfView.stopFling();
                mHandler.removeCallbacks(mHideRunnable);
                // The finger's spot on the pdf view, taken at the middle of the handle.
                int[] location = new int[2];
                mPdfView.getLocationOnScreen(location);
                boolean vertical = mPdfView.isSwipeVertical();
                float touch = vertical ? event.getRawY() - location[1] : event.getRawX() - location[0];
                float track = trackLength();
                // The finger is treated as the handle's middle. With touch 500 px, a 40 px
                // half-handle and a 920 px track: (500 - 40) / 920 = 0.5. An empty track gives 0.
                float fraction = track > 0 ? (touch - dp(HANDLE_SHORT) / 2f) / track : 0;
                fraction = Math.max(0f, Math.min(1f, fraction));
                setPosition(fraction);
                // false makes the view not reposition the handle itself, because setPosition just
                // placed it.
                mPdfView.setPositionOffset(fraction, false);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hideDelayed();
                // On release the document settles onto a page, and the handle hides a second later
                // unless scrolling resumes.
                mPdfView.performPageSnap();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int dp(int value) {
        // Converts dp to pixels for the current density. The cast truncates, so 40 dp at density
        // 2.625 becomes 105.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
