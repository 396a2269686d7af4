/*
 * Adds mSpace pixels above every RecyclerView item except the one at adapter position 0, so the
 * gap only appears between items. No other side of the offset rect is set.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目之间的间距(px)，第一条上方不留
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without a bound position reports RecyclerView.NO_POSITION (-1), which is not 0,
        // so it also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = mSpace;
        }
    }
}
