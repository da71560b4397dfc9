/*
 * Loads a verification page by posting the intent's token data as a form body into a WebView, then
 * watches page loads. When a finished page's URL equals the data's return URL, it waits two
 * seconds and asks the view model to look up the result for the member id and verify number. It
 * then sets the activity result to RESULT_OK on success or -99 otherwise, and finishes. Both
 * intent extras are read lazily on first use.
 */
package com.gartero.breezevip.member

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.gartero.breezevip.R
import com.gartero.breezevip.model.TWIDServiceTokenData
import java.net.URLEncoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TWIDWebActivity : AppCompatActivity() {

    /**
     * API 33 and later use the typed overload; older versions cast, so a value of another type
     * becomes null.
     */
    private val data: TWIDServiceTokenData? by lazy {
        val data = intent
            if (Build.VERSION.SDK_INT >= 33) {
                data.getSerializableExtra(ARG_DATA, TWIDServiceTokenData::class.java)
            } else {
                data.getSerializableExtra(ARG_DATA) as? TWIDServiceTokenData ?: null
            }
    }

    /**
     * A missing extra becomes an empty string, which is still sent to the lookup.
     */
    private val memberId: String by lazy {
        intent.getStringExtra(ARG_MEMBER_ID) ?: ""
    }

    private val viewModel by viewModels<TWIDWebViewModel>()

    companion object {
        private const val ARG_MEMBER_ID = "ARG_MEMBER_ID"
        private const val ARG_DATA = "ARG_DATA"
        // Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell a failed lookup
        // from backing out.
        private const val RESULT_ERROR = -99

        @JvmStatic
        fun newInstance(
            context: Context,
            memberId: String?,
            data: TWIDServiceTokenData?,
        ) = Intent(context, TWIDWebActivity::class.java).also {
            it.putExtra(ARG_MEMBER_ID, memberId)
            it.putExtra(ARG_DATA, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_twid_web)
        onLoadView()
    }

    private fun onLoadView() {
        // Back navigation sets no result, so the caller receives RESULT_CANCELED.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // The client is attached before the post so that onPageFinished sees every load.
            webViewClient = InnerWebViewClient()
            // With null data nothing is loaded, the return URL is never reached, and the screen
            // stays until closed.
            data?.run {
                // Posts the verification parameters as a form-encoded body
                postUrl(
                    twidURL ?: "",
                    "ApiVersion=${URLEncoder.encode(apiVersion, "UTF-8")}&BusinessNo=${URLEncoder.encode(businessNo.toString(), "UTF-8")}&HashKeyNo=${URLEncoder.encode(hashKeyNo.toString(), "UTF-8")}&IdentifyNo=${URLEncoder.encode(identifyNo, "UTF-8")}&ReturnURL=${URLEncoder.encode(returnURL, "UTF-8")}&Token=${URLEncoder.encode(token, "UTF-8")}&VerifyNo=${URLEncoder.encode(verifyNo, "UTF-8")}".toByteArray()
                )
            }
        }
    }

    // Runs the completion after a two second delay
    private fun doOnWait(completion: () -> Unit) {
        // lifecycleScope cancels the delay if the activity is destroyed, and the completion then
        // never runs.
        lifecycleScope.launch {
            delay(2000)
            completion()
        }
    }

    inner class InnerWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // This is an exact string match, so the same page with any extra query text does not
            // trigger the lookup.
            if (view?.url == data?.returnURL) {
                doOnWait {
                    viewModel.getTWIDServiceToken(memberId, data?.verifyNo ?: "") { result ->
                        setResult(
                            if (result?.success == true) {
                                RESULT_OK
                            } else {
                                RESULT_ERROR
                            }, null)
                        finish()
                    }
                }
            }
        }
    }
}
