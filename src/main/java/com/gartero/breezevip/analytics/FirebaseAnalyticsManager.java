/*
 * Holds the single shared FirebaseAnalytics handle, stored in a static field. init(Context) has to
 * run before any other method is called; otherwise the handle is still null and those calls fail.
 * Events and screen names are sent only when APIUtil.IS_RELEASE is true, but setUserID is sent on
 * every build.
 */
package com.gartero.breezevip.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gartero.breezevip.util.APIUtil;

public class FirebaseAnalyticsManager {
    private static FirebaseAnalyticsManager instance = null;
    private static FirebaseAnalytics mFirebaseAnalytics;

    private FirebaseAnalyticsManager() {
    }

    /**
     * Creates the instance on first use. The instance holds no state of its own, because the
     * analytics handle is static.
     */
    public static FirebaseAnalyticsManager getInstance() {
        if (instance == null) {
            instance = new FirebaseAnalyticsManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Stores the handle returned by FirebaseAnalytics.getInstance for the given context;
        // calling it again just replaces the stored handle.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void setUserID(String userID) {
        mFirebaseAnalytics.setUserId(userID);
    }

    /**
    *@param tag the identify of event
    *@param name action performed
    *@param type tag type
    *
    */
    public void logEvent(String tag, String name, String type) {
        // In non-release builds the event is dropped silently, and callers such as
        // AnalyticsControl still log it locally.
        if (APIUtil.IS_RELEASE) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
            // Every event is recorded as a SELECT_CONTENT event, with the three strings carried as
            // item id, item name and content type.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT , bundle);
        }
    }

    public void setCurrentScreen(Activity activity, String tag) {
        if (APIUtil.IS_RELEASE) {
            mFirebaseAnalytics.setCurrentScreen(activity, tag, null);
        }
    }
}
