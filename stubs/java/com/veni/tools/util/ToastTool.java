// Stand-in for com.veni.tools (ToastTool): short toasts on the application context given to init.
package com.veni.tools.util;

import android.content.Context;
import android.widget.Toast;

public class ToastTool {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void error(String msg) {
        show(msg);
    }

    public static void info(String msg) {
        show(msg);
    }

    public static void normal(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
