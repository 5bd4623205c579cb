/*
 * Keeps one static reference, replaced on each start.
 */
package com.application.ui.activity;

import android.app.Activity;

/**
 * Keeps the activity that is in the foreground, or null when none is.
 */
public class ActivityTracker {
    private static Activity currentActivity;

    public static void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public static void onActivityStopped(Activity activity) {
        // An older screen stopping after a newer one started leaves the newer one tracked.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
