// Stand-in for com.veni.tools (ActivityTManager): keeps the open activities; AppExit finishes them
// (it never ends the process).
package com.veni.tools.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ActivityTManager {
    private static final ActivityTManager INSTANCE = new ActivityTManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTManager get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
