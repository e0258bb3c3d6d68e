// Stand-in for com.umeng.socialize (SocializeUtils): show or close a dialog when that makes sense.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {
    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
