package com.base.lib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, oldest first. The Application registers it for the activity
 * lifecycle, so every activity is pushed when created and dropped when destroyed.
 */
public class ScreenManager implements Application.ActivityLifecycleCallbacks {
    private static final ScreenManager INSTANCE = new ScreenManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ScreenManager getInstance() {
        return INSTANCE;
    }

    public int size() {
        return activities.size();
    }

    /**
     * Finishes every activity on the stack.
     */
    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes every activity of the class.
     */
    public void popActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /**
     * Finishes the newest activity.
     */
    public void popTopActivity() {
        if (!activities.isEmpty()) {
            activities.remove(activities.size() - 1).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
