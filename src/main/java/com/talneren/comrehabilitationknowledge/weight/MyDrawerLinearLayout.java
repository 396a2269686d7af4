/*
 * A LinearLayout with only the three standard constructors, so it can be inflated from XML or
 * built in code. It adds no behaviour of its own.
 */
package com.talneren.comrehabilitationknowledge.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 首页侧滑抽屉的面板。
 */
public class MyDrawerLinearLayout extends LinearLayout {

    public MyDrawerLinearLayout(Context context) {
        super(context);
    }

    public MyDrawerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
