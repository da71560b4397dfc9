package my.com.elnefen.SSMobileAndroidUtilEngine.logging;

public enum AndroidLoggerType {
    /**
     * Writes to logcat.
     */
    CoreLogger
}
