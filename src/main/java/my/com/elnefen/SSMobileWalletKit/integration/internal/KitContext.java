/*
 * Holds the kit's logger and application Context, both filled by init from the configuration.
 * Until init runs, both getters return null, which is why UserStore checks the logger before using
 * it.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.logging.AndroidLoggerFactory;
import my.com.elnefen.SSMobileAndroidUtilEngine.logging.AndroidLoggerType;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;
import my.com.elnefen.SSMobileWalletKit.vo.SSConfigVO;

public class KitContext {

    private static Logger logger;
    private static Context context;

    private KitContext() {
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * The utility engine is initialised with the config's logging switches before the logger is
     * requested from it.
     */
    public static void init(SSConfigVO configVO) {
        AndroidUtilAPI.init(configVO.getApplicationContext(), configVO.isEnableLogging(), configVO.isEnableFileLogging(), false, false, false, false, 5, 1000 * 60 * 1, 0);
        logger = AndroidLoggerFactory.getLogger("SSMobileWalletKit", AndroidLoggerType.CoreLogger);
        context = configVO.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
