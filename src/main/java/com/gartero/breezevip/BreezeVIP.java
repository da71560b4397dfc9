/*
 * Application entry point that prepares shared process state when the app starts.
 * attachBaseContext installs secondary dex files first; onCreate then starts an asynchronous
 * security provider update and initialises ForegroundUtil, the analytics manager and the remote
 * config manager. It also runs the SharedPreferenceUtil compatibility step, parses two raw
 * resources into County lists, and hands the stored user id to Crashlytics. Other code reads the
 * instance, the application context and the lists through getters; the static getters return null
 * until onCreate has run.
 */
package com.gartero.breezevip;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.gartero.breezevip.analytics.FirebaseAnalyticsManager;
import com.gartero.breezevip.model.County;
import com.gartero.breezevip.network.config.RemoteConfigManager;
import com.gartero.breezevip.util.ForegroundUtil;
import com.gartero.breezevip.util.JsonFileParser;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import java.util.ArrayList;

public class BreezeVIP extends MultiDexApplication {

    private static final String TAG = BreezeVIP.class.getName();
    private static BreezeVIP sInstance ;
    private static Context mContext;
    /**
     * Both lists start empty, so calling the getters before onCreate returns an empty list rather
     * than null; onCreate replaces each list with the parsed one.
     */
    private static ArrayList<County> countyEnList = new ArrayList<>();
    private static ArrayList<County> countyChtList = new ArrayList<>();
    private static final int socketTimeout = 15000;

    @Override
    public void onCreate() {
        super.onCreate();
        // The install runs asynchronously and does not block startup; its outcome is only logged,
        // or shown as a notification on failure.
        upgradeSecurityProvider();
        // Set before the init calls below, so the static getters return real values from this
        // point on.
        mContext = getApplicationContext();
        sInstance = this;
        ForegroundUtil.init(this);
        FirebaseAnalyticsManager.getInstance().init(this);
        RemoteConfigManager.getInstance().init(BreezeVIP.this);
        SharedPreferenceUtil.compatibleOldData(this);

        //json files
        JsonFileParser parser = new JsonFileParser(getResources());
        countyEnList = parser.parseCounty(R.raw.county_district_en_us);
        countyChtList = parser.parseCounty(R.raw.county_district_zh_tw);

        //User Id
        String userID = SharedPreferenceUtil.getUserID(BreezeVIP.this);
        // The stored id goes to Crashlytics unless it equals the fixed literal compared here, so
        // that value is never attached to crash reports.
        if (!"B000000000000000".equals(userID)) {
            FirebaseCrashlytics.getInstance().setUserId(userID);
        }
    }

    /**
     * The lock only guards this read; it cannot make the instance appear earlier, and the result
     * is null before onCreate has run.
     */
    public static synchronized BreezeVIP getsInstance() {
        return sInstance;
    }

    public ArrayList<County> getCountyEnList() {
        return countyEnList;
    }

    public ArrayList<County> getCountyChtList() {
        return countyChtList;
    }

    public static Context getContext(){
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private final void upgradeSecurityProvider() {
        ProviderInstaller.installIfNeededAsync(this,  new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                Log.d(TAG, "onProviderInstalled");
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent intent) {
                Log.d(TAG, "onProviderInstallFailed");
                GoogleApiAvailability.getInstance().showErrorNotification(BreezeVIP.mContext, errorCode);
            }
        });
    }

}
