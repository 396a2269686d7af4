/*
 * Base activity that adds each instance to the ActiivtyStack screen manager in onCreate and
 * removes it in onDestroy. When a subclass overrides needChangeStatusColor to return true, it
 * gives the status bar a white background with dark icons.
 */
package com.talneren.silent.ui.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;

/**
 * 所有页面的基类：登记到ActiivtyStack，按需设置状态栏
 */
public class BaseActivity extends AppCompatActivity {

    // 页面名称，用于统计
    private String mPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActiivtyStack.getScreenManager().pushActivity(this);
        if (needChangeStatusColor()) {
            // 白色状态栏，深色图标
            getWindow().setStatusBarColor(Color.WHITE);
            // A light status bar appearance makes the icons dark, so they stay visible on white.
            new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActiivtyStack.getScreenManager().popActivity(this);
    }

    /**
     * 子类返回true时修改状态栏颜色
     */
    protected boolean needChangeStatusColor() {
        return false;
    }

    public void setMPageName(String pageName) {
        mPageName = pageName;
    }
}
