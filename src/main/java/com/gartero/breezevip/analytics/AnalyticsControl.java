/*
 * Acts as a static facade for analytics calls. Each call is written to the debug log and then
 * forwarded to the FirebaseAnalyticsManager singleton.
 */
package com.gartero.breezevip.analytics;

import android.app.Activity;
import android.util.Log;

public class AnalyticsControl {
    public static void setUserId(String userID) {
        FirebaseAnalyticsManager.getInstance().setUserID(userID);
    }

    public static void setCurrentScreen(Activity activity, String label) {
        Log.d("AnalyticsControl", "setCurrentScreen tag:" + label + ", activity: " + activity);
        // A null activity is logged but not forwarded, since the screen-tracking call needs an
        // activity to attach the screen name to.
        if (activity != null) {
            FirebaseAnalyticsManager.getInstance().setCurrentScreen(activity, label);
        }
    }

    public static void logEvent(String tag, String action, String label) {
        Log.d("AnalyticsControl", "logEvent tag:" + tag + ", action: " + action + ", label:" + label);
        FirebaseAnalyticsManager.getInstance().logEvent(tag, action, label);
    }

}
