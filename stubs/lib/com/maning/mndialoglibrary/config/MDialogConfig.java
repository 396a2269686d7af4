// Stands in for MNProgressHUD's (com.maning.mndialoglibrary) MDialogConfig: the progress dialog's options.
package com.maning.mndialoglibrary.config;

public class MDialogConfig {

    /** Whether back press closes the dialog. */
    public boolean cancelable = true;

    public static class Builder {
        private final MDialogConfig mConfig = new MDialogConfig();

        public Builder isCancelable(boolean cancelable) {
            mConfig.cancelable = cancelable;
            return this;
        }

        public MDialogConfig build() {
            return mConfig;
        }
    }
}
