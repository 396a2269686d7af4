/*
 * Process-wide list of open activities, reached through a lazily created singleton. Activities are
 * pushed when created and popped when destroyed. exitLoginActivity finishes every listed activity
 * that is not a login page.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.app.Activity;

import com.talneren.comrehabilitationknowledge.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开中的Activity栈，BaseActivity在onCreate入栈、onDestroy出栈
 */
public class ActiivtyStack {

    private static ActiivtyStack sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActiivtyStack() {
    }

    /**
     * synchronized makes sure only one instance is created even if two threads ask at once.
     */
    public static synchronized ActiivtyStack getScreenManager() {
        if (sInstance == null) {
            sInstance = new ActiivtyStack();
        }
        return sInstance;
    }

    public void pushActivity(Activity activity) {
        // There is no duplicate check: an activity pushed twice appears twice, and remove drops
        // only one occurrence.
        mActivityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 关闭除登录页以外的所有页面
     */
    public void exitLoginActivity() {
        // 复制一份再遍历，finish后的onDestroy会修改栈
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            // Activities already finishing are skipped so finish is not called on them twice.
            // Login pages are left open.
            if (!(activity instanceof LoginActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
