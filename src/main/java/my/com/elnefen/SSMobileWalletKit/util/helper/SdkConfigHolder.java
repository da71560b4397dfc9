package my.com.elnefen.SSMobileWalletKit.util.helper;

import android.app.Activity;
import android.content.Context;

import my.com.elnefen.SSMobileWalletKit.SSMobileWalletScreenListener;
import my.com.elnefen.SSMobileWalletKit.ui.internal.SSActivityListener;
import my.com.elnefen.SSMobileWalletKit.vo.SSConfigVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO;

/**
 * SDK-wide state: the config from init, and for the current bind or payment session the design
 * ("screen"), the app listener, the visible SDK screen (as SSActivityListener) and the activity
 * that dialogs are shown on.
 */
public class SdkConfigHolder {
    private static SdkConfigHolder instance;

    private SSConfigVO config;
    private Context context;
    private SSDesignVO screen;
    private SSActivityListener activityListener;
    private SSMobileWalletScreenListener listener;

    public static synchronized SdkConfigHolder getInstance() {
        if (instance == null) {
            instance = new SdkConfigHolder();
        }
        return instance;
    }

    public SSConfigVO getConfig() {
        return config;
    }

    public void setConfig(SSConfigVO config) {
        this.config = config;
    }

    /**
     * The SDK screen in front sets itself here.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getActivity() {
        return context;
    }

    public SSDesignVO getScreen() {
        return screen;
    }

    public void setScreen(SSDesignVO screen) {
        this.screen = screen;
    }

    /**
     * An SDK screen that closes hands back to the app screen below it, which becomes the
     * activity again; the session's design stays.
     */
    public void setScreen(Activity parentActivity) {
        this.context = parentActivity;
    }

    /**
     * The visible SDK screen, or null when it closes.
     */
    public void setListener(SSActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public SSActivityListener getActivityListener() {
        return activityListener;
    }

    /**
     * The app's listener for the current bind or payment session.
     */
    public SSMobileWalletScreenListener getListener() {
        return listener;
    }

    public void setSessionListener(SSMobileWalletScreenListener listener) {
        this.listener = listener;
    }
}
