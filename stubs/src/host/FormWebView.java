/*
 * Stands in for the part of Android's WebView engine that posts a form (WebView.postUrl), which
 * Robolectric's WebView does not keep: it remembers the address and body the app posted and
 * shows that address as the view's URL, like a load. The device's `web` command then sends the
 * form and follows the page (see Device); `submit` sends the shown page's own form, as the user's
 * tap on its button does. Requests carry the cookies set for their address. Used by the device (host/robolectric.properties) and by
 * tests through @Config(shadows = FormWebView.class).
 */
package host;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class FormWebView extends ShadowWebView {
    String postedUrl;
    byte[] postedData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        postedUrl = url;
        postedData = postData;
        loadUrl(url);
    }

    /** The user sends the shown page's form, which posts to the page's own address; then as load. */
    public static String submit(WebView view) throws IOException {
        FormWebView shadow = Shadow.extract(view);
        shadow.postedUrl = shadow.getLastLoadedUrl();
        shadow.postedData = new byte[0];
        return load(view);
    }

    /**
     * Loads the page the app last asked this view for, as the engine would: posts the form (or gets
     * the address), follows redirects, then shows the final address and tells the view's client
     * the page started and finished. Returns that address.
     */
    public static String load(WebView view) throws IOException {
        FormWebView shadow = Shadow.extract(view);
        String url = shadow.postedUrl != null ? shadow.postedUrl : shadow.getLastLoadedUrl();
        byte[] body = shadow.postedData;
        if (url == null) throw new IllegalStateException("the web view was asked for no page");
        for (int hops = 0; hops < 10; hops++) {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setInstanceFollowRedirects(false);
            String cookie = android.webkit.CookieManager.getInstance().getCookie(url);   // the cookies the page carries there
            if (cookie != null) http.setRequestProperty("Cookie", cookie);
            if (body != null) {
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) { out.write(body); }
            }
            int status = http.getResponseCode();
            String next = http.getHeaderField("Location");
            http.disconnect();
            if (status / 100 != 3 || next == null) break;
            url = new URL(new URL(url), next).toString();
            body = null;    // a redirect is followed with GET
        }
        shadow.postedUrl = null;
        shadow.postedData = null;
        shadow.loadUrl(url);
        WebViewClient client = shadow.getWebViewClient();
        if (client != null) {
            client.onPageStarted(view, url, null);
            client.onPageFinished(view, url);
        }
        return url;
    }
}
