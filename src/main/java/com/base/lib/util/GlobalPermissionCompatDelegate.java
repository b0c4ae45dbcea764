/*
 * Fans the single process-wide PermissionCompatDelegate out per activity. register files a
 * delegate under its activity and installs this singleton with ActivityCompat. Each callback then
 * asks only the delegates filed under the calling activity. The first registration for an activity
 * also adds a lifecycle hook that drops that activity's list and unregisters itself on destroy.
 * Requests stop at the first delegate that claims them, while results reach every delegate.
 */
package com.base.lib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The one ActivityCompat.PermissionCompatDelegate of the process: hands each activity's permission
 * requests and results on to the delegates registered for that activity.
 */
public class GlobalPermissionCompatDelegate implements ActivityCompat.PermissionCompatDelegate {
    private static final GlobalPermissionCompatDelegate INSTANCE = new GlobalPermissionCompatDelegate();
    /**
     * Keyed by activity with weak keys; each list keeps registration order, which decides the
     * order in which delegates are asked.
     */
    private final Map<Activity, List<ActivityCompat.PermissionCompatDelegate>> delegates = new WeakHashMap<>();

    public static GlobalPermissionCompatDelegate getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity, ActivityCompat.PermissionCompatDelegate delegate) {
        List<ActivityCompat.PermissionCompatDelegate> list = delegates.get(activity);
        // Only the first registration for an activity creates its list and lifecycle hook, so each
        // activity gets one hook however many delegates it registers.
        if (list == null) {
            list = new ArrayList<>();
            delegates.put(activity, list);
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // The hook is application-wide and sees every activity, so it acts only for
                    // the one it was made for.
                    if (a == activity) {
                        delegates.remove(a);
                        a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
        // Duplicates are not checked: registering the same delegate twice makes it receive each
        // call twice.
        list.add(delegate);
        // Set on every register; it is always the same singleton, so repeating it changes nothing.
        ActivityCompat.setPermissionCompatDelegate(this);
    }

    @Override
    public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        List<ActivityCompat.PermissionCompatDelegate> list = delegates.get(activity);
        if (list != null) {
            for (ActivityCompat.PermissionCompatDelegate d : list) {
                // Stops at the first delegate that returns true. With delegates A and B where A
                // claims the request, B is never asked.
                if (d.requestPermissions(activity, permissions, requestCode)) {
                    return true;
                }
            }
        }
        // false for an activity with no list, or when no delegate claims the request.
        return false;
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        List<ActivityCompat.PermissionCompatDelegate> list = delegates.get(activity);
        boolean handled = false;
        if (list != null) {
            for (ActivityCompat.PermissionCompatDelegate d : list) {
                // |= does not short-circuit, so every delegate sees the result and handled is true
                // if any returned true; false, true, false gives true.
                handled |= d.onActivityResult(activity, requestCode, resultCode, data);
            }
        }
        return handled;
    }
}
