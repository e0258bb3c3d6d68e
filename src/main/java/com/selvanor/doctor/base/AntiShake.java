package com.selvanor.doctor.base;

import android.os.SystemClock;

/**
 * Guards against double taps: check(id) is true for a repeated tap on the same id within 1000 ms.
 */
public class AntiShake {
    private Object lastId;
    private long lastTime;

    public boolean check(Object id) {
        long now = SystemClock.uptimeMillis();
        // Null ids never repeat, and every call restarts the 1000 ms window, so steady fast taps
        // stay blocked.
        boolean repeated = id != null && id.equals(lastId) && now - lastTime < 1000;
        lastId = id;
        lastTime = now;
        return repeated;
    }
}
