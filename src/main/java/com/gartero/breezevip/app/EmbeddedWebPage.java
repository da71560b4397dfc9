/*
 * Shows a web page in a WebView inside an activity, taking its title, theme, analytics screen
 * name, login cookies and toolbar visibility from extras set by the static getIntent helpers. The
 * WebView runs JavaScript and DOM storage and shows full-screen custom views, such as video, on
 * the window decor. Links whose query contains open_out, or that DynamicLinksManager recognises as
 * deep links, go to DynamicLinksManager instead of loading in the page. Pages call back through
 * three JavaScript objects: one opens the share sheet, one closes the activity, and one reports
 * screen views to analytics. Back walks the WebView history before leaving.
 */
package com.gartero.breezevip.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.dynamiclinks.DynamicLinksManager;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EmbeddedWebPage extends AppCompatActivity {
    private static final String TAG = EmbeddedWebPage.class.getName();

    /**
     * Extra keys that the getIntent helpers write and that onCreate and onResume read back.
     */
    public static final String EXTRA_DATA_TITLE = "Title";
    public static final String EXTRA_DATA_THEME = "Theme";
    public static final String EXTRA_DATA_LINK = "Link";
    public static final String EXTRA_DATA_LOGIN = "login";
    public static final String EXTRA_DATA_GA = "ga";
    public static final String EXTRA_HIDE_TOOLBAR = "extra_hide_toolbar";

    private ProgressBar mProgressBar;
    private WebView mWebView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the intent to carry extras, as the getIntent helpers always add them.
        final Bundle arguments = getIntent().getExtras();
        // A missing theme extra reads as 0 and keeps the manifest theme. setTheme runs before
        // setContentView so it applies to the inflated layout.
        final int t = arguments.getInt(EXTRA_DATA_THEME);
        if(t > 0) setTheme(t);

        setContentView(R.layout.activity_embedded_web_page);

        // Defaults to false, so the toolbar stays visible unless the seven-argument getIntent asks
        // to hide it.
        Boolean mHideToolbar = getIntent().getBooleanExtra(EXTRA_HIDE_TOOLBAR, false);
        findViewById(R.id.toolbar).setVisibility(mHideToolbar ? View.GONE : View.VISIBLE);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The navigation icon closes the page directly instead of going back in WebView history.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(arguments.getString(EXTRA_DATA_TITLE));


        // 當有用 android studio 的 chrome inspector 時，需要打開 enabled 參數
        // enabled 沒打開 — 在系統打包 apk 安裝時需要關閉。 出版一定要關閉不然容易被駭
        // enabled 打開 — 在 Android Studio 的 Chrome Inspector 除錯有用
        WebView.setWebContentsDebuggingEnabled(false);

        setupViews(arguments.getString(EXTRA_DATA_LINK));
    }


    private void setupViews(String url) {
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        mWebView = (WebView) findViewById(R.id.web);

        // Wide viewport with overview mode fits the page to the screen width. Pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        // LOAD_DEFAULT uses the cache as HTTP headers allow. onStop clears that cache on every
        // stop.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // customView is non-null only while a full-screen view is shown. The two saved originals
        // let onHideCustomView put the window back as it was.
        mWebView.setWebChromeClient(new WebChromeClient() {
            private View customView;
            private CustomViewCallback customViewCallback;
            private int originalSystemVisibility;
            private int originalOrientation;

            /**
             *  資料載入進度 0~100
             */
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                mProgressBar.setProgress(progress);
                // The bar hides at 100 and reappears when a new load reports progress below 100.
                mProgressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // A poster image is returned only while a full-screen custom view is showing.
                if (customView == null) {
                    return null;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
                return bitmap;
            }

            @Override
            public void onHideCustomView() {
                ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
                // Undoes onShowCustomView in reverse: it removes the view, restores the saved UI
                // flags and orientation, and then tells the page the view is gone.
                this.customView = null;
                getWindow().getDecorView().setSystemUiVisibility(this.originalSystemVisibility);
                // 還原原本的螢幕方向
                setRequestedOrientation(this.originalOrientation);
                this.customViewCallback.onCustomViewHidden();
                this.customViewCallback = null;
            }

            @Override
            public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
                // A second show request while one is active hides the current view and does not
                // show the new one.
                if (this.customView != null) {
                    onHideCustomView();
                    return;
                }
                // The UI flags and orientation are saved before any change so that
                // onHideCustomView can restore them. The -1, -1 layout params are MATCH_PARENT in
                // both directions.
                this.customView = paramView;
                this.originalSystemVisibility = getWindow().getDecorView().getSystemUiVisibility();
                this.originalOrientation = getRequestedOrientation();
                this.customViewCallback = paramCustomViewCallback;
                ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
                // 全螢幕沉浸模式
                getWindow().getDecorView().setSystemUiVisibility(3846);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                Log.d(TAG, "shouldOverrideUrlLoading: uri:" + uri);
                // A substring match, so any query containing open_out is handed off. It returns
                // true whatever intentPage reports, so the WebView never loads that URL.
                if (!TextUtils.isEmpty(uri.getQuery()) && uri.getQuery().contains("open_out")) {
                    DynamicLinksManager.getInstance().intentPage(EmbeddedWebPage.this, uri, false);
                    return true;
                }
                else if (DynamicLinksManager.isDeeplink(uri)) {
                    // For deep links, the return value of intentPage decides whether the WebView
                    // still loads the URL.
                    return DynamicLinksManager.getInstance().intentPage(EmbeddedWebPage.this, uri, false);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });

        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Runs before loadUrl so the first request already carries the login cookies.
        if (getIntent().getBooleanExtra(EXTRA_DATA_LOGIN, false)) {
            syncLoginCookie(url);
        }

        // The objects are registered before loadUrl so page scripts can use them on first load.
        // Each name becomes a global object that scripts call postMessage on.
        mWebView.addJavascriptInterface(new ShareJS(), ShareJS.JS_BREEZE_SHARE_HANDLER);
        mWebView.addJavascriptInterface(new JSClose(), JSClose.JS_BREEZE_CLOSE_VIEW);
        mWebView.addJavascriptInterface(new JSLog(), JSLog.JS_BREEZE_LOG);
        mWebView.loadUrl(url);
    }

    private void syncLoginCookie(String url) {
        // Clears cookies for every domain, then sets four cookies on the link's authority, such as
        // host:port. Each value comes from SharedPreferenceUtil, formatted as name=value; and a
        // null value is written as the text null.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // 會將所有session cookies及persistent cookies 都刪除。所以是所有網域
        cookieManager.removeAllCookies(null);
        // 寫入 token 到 cookies
        cookieManager.setCookie(Uri.parse(url).getAuthority(), String.format("token=%s;",  SharedPreferenceUtil.getAuthToken(this)));
        cookieManager.setCookie(Uri.parse(url).getAuthority(), String.format("accessToken=%s;", SharedPreferenceUtil.getAccessToken(this)));
        cookieManager.setCookie(Uri.parse(url).getAuthority(), String.format("member_Id=%s;",  SharedPreferenceUtil.getMemberID(this)));
        cookieManager.setCookie(Uri.parse(url).getAuthority(), String.format("user_id=%s;",  SharedPreferenceUtil.getUserID(this)));
        // Writes the new cookies to persistent storage.
        cookieManager.flush();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String ga = getIntent().getExtras().getString(EXTRA_DATA_GA);
        String title = getIntent().getExtras().getString(EXTRA_DATA_TITLE);
        // Reports the ga extra as the screen name, or the title when ga is absent.
        AnalyticsControl.setCurrentScreen(this, ga == null ? title : ga);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mWebView != null){
            // The true flag also clears disk files, so a page shown again after stopping is
            // fetched again.
            mWebView.clearCache(true);
        }
    }

    /**
     * This form sets no login or toolbar extras, so no cookies are synced and the toolbar is
     * shown.
     */
    public static void launch(final Context context, final String title, final String link, String ga, final int theme) {
        Intent intent = getIntent(context, title, link, ga, theme);
        context.startActivity(intent);
    }

    public static Intent getIntent(final Context context, final String title, final String link, String ga,  final int theme) {
        Intent intent = new Intent(context, EmbeddedWebPage.class);
        intent.putExtra(EXTRA_DATA_TITLE, title);
        intent.putExtra(EXTRA_DATA_LINK, link);
        intent.putExtra(EXTRA_DATA_THEME, theme);
        intent.putExtra(EXTRA_DATA_GA, ga);
        return intent;
    }

    /**
     * Adds the login and hide-toolbar flags to the basic extras. Null Booleans read back as false
     * in onCreate and setupViews.
     */
    public static Intent getIntent(final Context context, final String title, final String link, String ga, Boolean isLogin, Boolean hideToolbar, final int theme) {
        Intent intent = getIntent(context, title, link, ga, theme);
        intent.putExtra(EXTRA_DATA_LOGIN, isLogin);
        intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolbar);
        return intent;
    }

    /**
     * Expects JSON such as {"shareText":"hi"} and opens a chooser sharing that text. Bad JSON or a
     * missing key raises JSONException, which is logged, and nothing is shared.
     */
    class ShareJS {
        static final String JS_BREEZE_SHARE_HANDLER = "breeze_share_handler";

        ShareJS() {

        }

        @JavascriptInterface
        public void postMessage(String message) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                String shareText = jsonObject.getString("shareText");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(intent, null);
                startActivity(shareIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets page script close the activity by calling postMessage with no arguments.
     */
    class JSClose {
        static final String JS_BREEZE_CLOSE_VIEW = "breeze_close_view";

        JSClose() {

        }

        @JavascriptInterface
        public void postMessage() {
            finish();
        }
    }

    /**
     * Only messages whose name is screen_view have an effect. params is read as a string and
     * parsed again, so it must hold JSON object text with a firebase_screen key. That value
     * becomes the current analytics screen, and other names are ignored.
     */
    class JSLog  {
        static final String JS_BREEZE_LOG = "breeze_firebase_log";

        JSLog() {

        }

        @JavascriptInterface
        public void postMessage(String jsLog) {
            try {
                JSONObject jsonObject = new JSONObject(jsLog);
                String name = jsonObject.getString("name");
                if (name.equals("screen_view")) {
                    JSONObject params = new JSONObject(jsonObject.getString("params"));

                    String screenName = params.getString("firebase_screen");

                    AnalyticsControl.setCurrentScreen(EmbeddedWebPage.this, screenName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
