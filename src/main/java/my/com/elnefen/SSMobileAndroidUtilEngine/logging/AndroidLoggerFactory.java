package my.com.elnefen.SSMobileAndroidUtilEngine.logging;

import android.util.Log;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

public final class AndroidLoggerFactory {
    private AndroidLoggerFactory() {
    }

    /**
     * A logcat logger under the given tag; debug output follows the logging switch given to
     * AndroidUtilAPI.init.
     */
    public static Logger getLogger(final String tag, AndroidLoggerType type) {
        return new Logger() {
            @Override
            public boolean isDebugEnabled() {
                return AndroidUtilAPI.isLoggingEnabled();
            }

            @Override
            public void debug(String message) {
                if (isDebugEnabled()) {
                    Log.d(tag, message);
                }
            }
        };
    }
}
