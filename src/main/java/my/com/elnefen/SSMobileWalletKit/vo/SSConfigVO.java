/*
 * Bundles the init settings: an application context, two logging switches and a locale string.
 * Each is stored and returned as given, with only Java's defaults (null, false) before a setter
 * runs.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

import android.content.Context;

/**
 * Configuration given to SSMobileWalletKit.init. applicationLocale is sent with every payload
 * (see PayloadServiceHandler).
 */
public class SSConfigVO {
    /**
     * Stored as passed, so this object keeps a reference to that Context for as long as it is
     * itself held.
     */
    private Context applicationContext;
    /**
     * A switch of its own: turning file logging on does not change this value here.
     */
    private boolean enableLogging;
    private boolean enableFileLogging;
    /**
     * A plain string with no format check; it stays null if never set.
     */
    private String applicationLocale;

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public boolean isEnableLogging() {
        return enableLogging;
    }

    public void setEnableLogging(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    public boolean isEnableFileLogging() {
        return enableFileLogging;
    }

    public void setEnableFileLogging(boolean enableFileLogging) {
        this.enableFileLogging = enableFileLogging;
    }

    public String getApplicationLocale() {
        return applicationLocale;
    }

    public void setApplicationLocale(String applicationLocale) {
        this.applicationLocale = applicationLocale;
    }
}
