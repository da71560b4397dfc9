package com.gartero.breezevip.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.gartero.breezevip.app.PassCodeProtectedPage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether the app is in the foreground (some activity started) and tells listeners when
 * it comes back to, or leaves, the foreground. Coming back shows the screen lock while a
 * screen-lock passcode is set, unless the user was away in an app a share started.
 */
public class ForegroundUtil implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        /** @param activityName class name of the activity that brought the app back */
        void onBecameForeground(String activityName);

        void onBecameBackground();
    }

    private static ForegroundUtil instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities = 0;
    /** Set while the user is away in another app that a share started. */
    private boolean sFlag = false;
    /** Set while the app is in the background with its activities kept (a cold start's lock is MainPage's). */
    private boolean wasInBackground = false;
    private int createdActivities = 0;
    /** Set while the last started activity is being recreated for a configuration change. */
    private boolean changingConfigurations = false;

    public static ForegroundUtil init(Application application) {
        if (instance == null) {
            instance = new ForegroundUtil();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundUtil get(Context context) {
        if (instance == null) {
            init((Application) context.getApplicationContext());
        }
        return instance;
    }

    public static ForegroundUtil get() {
        if (instance == null) {
            throw new IllegalStateException("ForegroundUtil is not initialised");
        }
        return instance;
    }

    public void setSFlag(boolean sFlag) {
        this.sFlag = sFlag;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean recreated = changingConfigurations;
        changingConfigurations = false;
        if (startedActivities++ == 0 && !recreated) {
            if (wasInBackground && !sFlag && !(activity instanceof PassCodeProtectedPage)
                    && SharedPreferenceUtil.isScreenProtected(activity)) {
                PassCodeProtectedPage.launch(activity, null);
            }
            wasInBackground = false;
            for (Listener listener : listeners) {
                listener.onBecameForeground(activity.getClass().getName());
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            if (activity.isChangingConfigurations()) {
                changingConfigurations = true;
                return;
            }
            wasInBackground = true;
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (createdActivities > 0 && --createdActivities == 0) {
            wasInBackground = false;
        }
    }
}
