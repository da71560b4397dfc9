/*
 * Shows the result of an identity confirmation, with the success or failure screen picked by a
 * boolean intent extra. On success it calls the view model's acceptUserEWalletEula and enables the
 * continue button only inside that call's callback. onCreate wires the observers, builds the
 * screen for the outcome and then starts the load. The spinner observer and the load both set the
 * same button's enabled state.
 */
package com.gartero.breezevip.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.AlertDialogFragment
import org.json.JSONObject

class IdentityConfirmStatusActivity : AppCompatActivity() {
    /**
     * Read once on first access. A missing extra falls back to false, which shows the failure
     * screen.
     */
    private val isSuccess: Boolean by lazy {
        intent.getBooleanExtra("ARG_DATA", false)
    }

    private val viewModel: IdentityConfirmStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_confirm_status)
        initObserver()
        // onLoadView runs before onLoadData, so the success screen's initial disable comes before
        // the enable done by the accept callback.
        onLoadView()
        onLoadData()
    }

    private fun initObserver() {
        viewModel.spinner.observe(this) { isShow ->
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = isShow
            // The button is disabled while the spinner shows; only the accept callback or the
            // failure screen enables it.
            if (isShow) findViewById<TextView>(R.id.button).isEnabled = false
        }

        viewModel.errorMsg.observe(this) { errorMsg ->
            if (TextUtils.isEmpty(errorMsg)) return@observe

            // The error may be a JSON body carrying the message, or the plain message itself
            val msg = try {
                // For example, {"error_msg":"x"} shows x. Text that isn't JSON, or JSON without
                // that key, falls through to the catch and is shown as is.
                JSONObject(errorMsg.orEmpty()).getString("error_msg")
            } catch (ex: Exception) {
                errorMsg.orEmpty()
            }

            AlertDialogFragment.show(
                supportFragmentManager,
                message = msg
            )
        }
    }

    private fun onLoadView() {
        if (isSuccess) {
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.check_status_success)
            findViewById<TextView>(R.id.subtitle).text =
                getString(R.string.mid_confirm_success)
            findViewById<TextView>(R.id.button).text =
                getString(R.string.confirm_and_next)
            // The button starts disabled on success, so the user can't return RESULT_OK before the
            // accept callback enables it.
            findViewById<TextView>(R.id.button).isEnabled = false
            findViewById<TextView>(R.id.button).setOnClickListener {
                setResult(RESULT_OK, null)
                finish()
            }
        } else {
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.check_status_fail)
            findViewById<TextView>(R.id.subtitle).text =
                getString(R.string.mid_confirm_fail)
            findViewById<TextView>(R.id.button).text =
                getString(R.string.close_and_back)
            findViewById<TextView>(R.id.button).setOnClickListener {
                finish()
            }
        }

        // Back returns RESULT_CANCELED on both screens. Only the success button returns RESULT_OK,
        // and the failure button finishes without setting a result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED, null)
                finish()
            }
        })
    }

    private fun onLoadData() {
        // The failure screen makes no request, so its close button is enabled at once.
        if (!isSuccess) {
            findViewById<TextView>(R.id.button).setEnabled(true)
            return
        }

        viewModel.acceptUserEWalletEula {
            findViewById<TextView>(R.id.button).setEnabled(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, isSuccess: Boolean): Intent {
            return Intent(context, IdentityConfirmStatusActivity::class.java).apply {
                putExtra("ARG_DATA", isSuccess)
            }
        }
    }
}
