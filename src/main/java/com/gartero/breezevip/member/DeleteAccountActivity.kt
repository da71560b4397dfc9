/*
 * Hosts the account-deletion web page in a WebView and clears local user data when that page calls
 * back through JavaScript. onLoadView stores the access-token cookie before loading the release or
 * dev URL, so the first request already carries it. InnerWebViewClient hides the back button on
 * the completion page. The back-press callback finishes only while that button is visible.
 * JSClose.postMessage clears preferences, the database and bank data, then opens the login screen.
 */
package com.gartero.breezevip.member

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.BuildConfig
import com.gartero.breezevip.R
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.login.LoginActivity
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SharedPreferenceUtil

class DeleteAccountActivity: AppCompatActivity() {

    /**
     * Name under which JSClose is exposed to page scripts, which call postMessage on it.
     */
    private val JS_BREEZE_CLOSE_VIEW = "breeze_close_view"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_delete_account)

        onLoadView()
    }
    //region === View ===
    private fun onLoadView() {
        findViewById<ImageView>(R.id.back_button).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            finish()
        }

        findViewById<WebView>(R.id.webView).also {
            configureCookies()
            it.settings.javaScriptEnabled = true
            it.webViewClient = InnerWebViewClient()

            it.loadUrl(
                if (BuildConfig.IS_RELEASE == true) getString(R.string.link_breeze_delete_account)
            else getString(R.string.link_breeze_delete_account_dev))

            it.addJavascriptInterface(JSClose(), JS_BREEZE_CLOSE_VIEW)
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback stays enabled, so when the button is hidden the back press is
                    // consumed and nothing happens.
                    if (findViewById<ImageView>(R.id.back_button).visibility == View.VISIBLE) finish()
                }
            }
        )
    }
    //endregion

    /** 設定cookies */
    private fun configureCookies() {
        val accessTokenCookie = "accessToken=${SharedPreferenceUtil.getAccessToken(this)};"
        val cookies: List<String> = listOf(accessTokenCookie)

        val url = if (BuildConfig.IS_RELEASE == true) getString(R.string.link_breeze_delete_account)
        else getString(R.string.link_breeze_delete_account_dev)

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(findViewById(R.id.webView), true)
            // Removes cookies from any earlier session before the access token is set.
            removeAllCookies(null)
            cookies.forEach {
                val domainUrl = Uri.parse(url)
                // The cookie is keyed by the URL's authority, which is the host plus any port; a
                // host h on port 8080 gives "h:8080".
                setCookie(domainUrl.authority, it)
            }
            flush()
        }
    }

    inner class InnerWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            findViewById<ImageView>(R.id.back_button).visibility =
                if (url?.let { Uri.parse(it) }?.path == "/oauth/delete/verification/complete") View.GONE else View.VISIBLE
        }
    }

    inner class JSClose {
        @JavascriptInterface
        fun postMessage() {
            // WebView calls @JavascriptInterface methods on its own bridge thread, not on the main
            // thread.
            val context = BreezeVIP.getContext()
            SharedPreferenceUtil.cleanAll(context)
            val application = BreezeVIP.getsInstance()
            AppDatabase.getInstance(application).clearAllTables()
            WalletRepository.getInstances().cleanBankData()
            LoginActivity.newInstance(this@DeleteAccountActivity)
        }
    }
}
