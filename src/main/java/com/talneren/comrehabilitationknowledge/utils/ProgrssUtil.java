/*
 * Shows and hides one blocking progress dialog through MProgressDialog's static methods.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.app.Activity;
import android.content.Context;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;

public class ProgrssUtil {

    private static int mGraceTime = 500;
    private static Activity mActivity;


    public static void show(Context context, int graceTime) {
    }

    /**
     * The non-cancelable config means the user can't close the dialog, so dismass() must be called
     * when the work ends.
     */
    public static void show(Context context) {
        MDialogConfig  config = new MDialogConfig.Builder()
                .isCancelable(false)
                .build();
        MProgressDialog.showProgress(context,config);
    }

    public static void dismass() {
        MProgressDialog.dismissProgress();
    }


}
