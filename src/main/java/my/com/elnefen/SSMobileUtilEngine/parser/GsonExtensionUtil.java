package my.com.elnefen.SSMobileUtilEngine.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonExtensionUtil {
    private GsonExtensionUtil() {
    }

    /**
     * Returns the Gson used for every payload. HTML escaping is off, so the JSON that is hashed
     * and signed keeps characters such as '=' and '<' as they are.
     */
    public static Gson createExtendedGsonBuilder() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
