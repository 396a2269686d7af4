// Stands in for MNProgressHUD's (com.maning.mndialoglibrary) MProgressDialog: one app-wide progress dialog.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.maning.mndialoglibrary.config.MDialogConfig;

/**
 * A spinner dialog; showing a new one closes the previous one.
 */
public class MProgressDialog {

    private static Dialog sDialog;

    public static void showProgress(Context context, MDialogConfig config) {
        dismissProgress();
        sDialog = new Dialog(context);
        sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sDialog.setContentView(new ProgressBar(context));
        if (sDialog.getWindow() != null) {
            sDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        sDialog.setCancelable(config.cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void dismissProgress() {
        if (sDialog != null) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its activity's window is already gone
            }
            sDialog = null;
        }
    }
}
