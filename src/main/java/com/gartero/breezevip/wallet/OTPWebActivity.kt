/*
 * Hosts a WebView that opens the URL passed in the launching intent and waits for that page to
 * navigate to a path matching the return URL. When it does, the navigation is blocked, the view
 * model's polling routine and response timer start, and the close button is hidden. Results come
 * back through the view model's LiveData and its timeout callback. Each final outcome stops the
 * routine, opens PayResultActivity and finishes this screen. Until the redirect, the close button
 * and system back both offer a cancel dialog that ends the activity with result code -100.
 */
package com.gartero.breezevip.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.gartero.breezevip.R
import com.gartero.breezevip.constants.CheckTransactionStatus
import com.gartero.breezevip.network.MemberResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OTPWebActivity : AppCompatActivity() {
    /**
     * Each intent extra is read once on first access, and orEmpty turns a missing extra into an
     * empty string, so these fields are never null.
     */
    private val acsUrl: String by lazy {
        intent.getStringExtra(ARG_URL).orEmpty()
    }

    private val returnUrl: String by lazy {
        intent.getStringExtra(ARG_RETURN_URL).orEmpty()
    }

    private val sessionId: String by lazy {
        intent.getStringExtra(ARG_SESSION_ID).orEmpty()
    }

    private val qrCodeCreateTime: String by lazy {
        intent.getStringExtra(ARG_CREATE_TIME).orEmpty()
    }

    private val viewModel: OTPWebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_web)

        initObserver()
        initData()
        onLoadView()
    }

    /**
     * this function is for assignment observer
     */
    private fun initObserver() {
        // The observer is tied to this activity's lifecycle, so results are only handled while it
        // is active.
        viewModel.checkTransactionSuccess.observe(this) { onCheckTransactionResult(it) }
        // On timeout, polling is stopped and the fixed code "9002" is shown with the timeout
        // message before this screen closes.
        viewModel.timeOutCallback = {
            viewModel.stopRoutine()
            PayResultActivity.launchWithErrorMsg(
                this,
                getString(R.string.connect_error),
                "9002",
                getString(R.string.time_out)
            )
            finish()
        }
    }

    /**
     * The checks run in order: an explicit failure first, then a Fail status with an error code,
     * then a Success status with an invoice time. Any other response leaves polling running, such
     * as null, another status, Fail with a blank error code, or Success without an invoice time.
     */
    private fun onCheckTransactionResult(response: MemberResponse.CheckTransactionResponse?) {
        if (response?.success == false) {
            viewModel.stopRoutine()
            PayResultActivity.launchWithErrorMsg(
                this, response.errorCode, response.errorMsg
            )
            finish()
            return
        }

        if (response?.status == CheckTransactionStatus.Fail.value && response.errorCode.orEmpty().isNotEmpty()) {
            viewModel.stopRoutine()
            PayResultActivity.launchWithErrorMsg(this, response.errorCode, response.errorMsg)
            finish()
            return
        }

        if (response?.status == CheckTransactionStatus.Success.value && response.invoiceDatetime.orEmpty()
                .isNotEmpty()
        ) {
            viewModel.stopRoutine()
            PayResultActivity.launch(this, response.invoiceDatetime, response?.payAmount)
            finish()
        }
    }

    /**
     * These values are copied into the view model here, before the page loads, so they are already
     * set when a redirect calls startRoutine.
     */
    private fun initData() {
        viewModel.sessionId = sessionId
        viewModel.qrCodeCreateTime = qrCodeCreateTime
    }

    private fun onLoadView() {
        findViewById<ImageView>(R.id.close_button).apply {
            visibility = View.VISIBLE
        }

        // The empty back action only dismisses the dialog and leaves the page open.
        findViewById<ImageView>(R.id.close_button).setOnClickListener {
            showCancelDialog(
                doOnBack = {

                },
                doOnCancel = {
                    setResult(-100, null)
                    finish()
                }
            )
        }

        findViewById<WebView>(R.id.webView).run {
            settings.javaScriptEnabled = true
            webViewClient = InnerWebViewClient()
            loadUrl(acsUrl)
        }

        // The callback is registered as enabled, so system back always shows the dialog and never
        // closes the screen directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showCancelDialog(
                        doOnBack = {

                        },
                        doOnCancel = {
                            setResult(-100, null)
                            finish()
                        }
                    )
                }
            }
        )
    }

    private fun showCancelDialog(doOnBack: () -> Unit, doOnCancel: () -> Unit) {
        val dialogBuilder = AlertDialog.Builder(this)

        dialogBuilder.setTitle(getString(R.string.alert))

        dialogBuilder.setMessage(getString(R.string.otp_cancel_message))

        dialogBuilder.setPositiveButton(R.string.back_label) { _, _ ->
            doOnBack()
        }

        dialogBuilder.setNegativeButton(R.string.cancel_transaction) { _, _ ->
            doOnCancel()
        }

        dialogBuilder.create().show()
    }

    private fun doOnWait(completion: () -> Unit) {
        lifecycleScope.launch {
            delay(2000L)
            completion()
        }
    }

    inner class InnerWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return if (Uri.parse(returnUrl).path == request?.url?.path) {
                //start to check transaction
                viewModel.startRoutine()
                viewModel.startResponseTimer()
                // The close button is hidden once polling starts, so the transaction can no longer
                // be cancelled from this screen.
                findViewById<ImageView>(R.id.close_button).apply {
                    visibility = View.GONE
                }
                // prevent webview from redirecting to your website
                true
            } else {
                // Any other URL gets the default handling, so the WebView loads it itself.
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    companion object {
        private const val ARG_URL = "ARG_URL"

        private const val ARG_RETURN_URL = "ARG_RETURN_URL"

        private const val ARG_SESSION_ID = "ARG_SESSION_ID"

        private const val ARG_CREATE_TIME = "ARG_CREATE_TIME"

        /**
         * Callers pass sessionId before returnUrl. Null arguments are stored as null extras and
         * read back as empty strings.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            acsUrl: String?,
            sessionId: String?,
            returnUrl: String?,
            qrCodeCreateTime: String?
        ): Intent {
            return Intent(context, OTPWebActivity::class.java).apply {
                putExtra(ARG_URL, acsUrl)
                putExtra(ARG_RETURN_URL, returnUrl)
                putExtra(ARG_SESSION_ID, sessionId)
                putExtra(ARG_CREATE_TIME, qrCodeCreateTime)
            }
        }
    }
}
