package my.com.elnefen.SSMobileAndroidUtilEngine;

import android.content.Context;

/**
 * Holds the application context and logging switch that the Android utilities (storage, loggers)
 * use. File logging and log rotation are not provided, so those arguments are accepted and unused.
 */
public final class AndroidUtilAPI {
    private static Context context;
    private static boolean loggingEnabled;

    private AndroidUtilAPI() {
    }

    public static void init(Context appContext, boolean enableLogging, boolean enableFileLogging, boolean encryptLogFile,
                            boolean logToServer, boolean logThreadInfo, boolean logCallerInfo, int maxLogFiles,
                            int logFlushIntervalMillis, int logLevel) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        loggingEnabled = enableLogging;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
