/*
 * Shows a short toast centred on screen. A null context or empty text is ignored, and a call from
 * another thread is reposted to the main looper so the toast is always created there.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 屏幕中间显示的Toast，内容为空时不显示
     */
    public static void showCenterToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // 不在主线程时切到主线程显示
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call runs the checks again on the main thread and then falls through to
            // show the toast.
            new Handler(Looper.getMainLooper()).post(() -> showCenterToast(context, text));
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
