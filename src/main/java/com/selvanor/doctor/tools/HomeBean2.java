package com.selvanor.doctor.tools;

/**
 * The app config: is_app 1 runs the app, anything else opens the web site.
 */
public class HomeBean2 {
    /**
     * 0 when the key is missing, which opens the web site.
     */
    private int is_app;

    public int getIs_app() {
        return is_app;
    }
}
