package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class AndroidDeviceUtil {
    private AndroidDeviceUtil() {
    }

    /**
     * The exception with its stack trace, as text for the error log.
     */
    public static String getExceptionString(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
