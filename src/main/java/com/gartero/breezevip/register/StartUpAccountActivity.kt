/*
 * Runs the verification-code step of account start-up. launch packs phone, password, user id and
 * optional member info into Intent extras, which the activity reads lazily. Confirm, from the
 * button or the keyboard Done key, validates the field and passes user id, trimmed code and
 * password to the view model; resend passes phone code and phone. Results come back through three
 * LiveData streams: spinner toggles a loading dialog and the confirm button, errorMsg becomes an
 * alert, and task moves on to registration details once authentication succeeds. Back navigation
 * goes through a leave-confirmation dialog whose confirm callback finishes the activity.
 */
package com.gartero.breezevip.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.connection.APIErrHelper
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.ConfirmDialogFragment
import com.gartero.breezevip.dialog.LoadingDialogFragment
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.auth.AuthResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.NetworkUtil
import org.json.JSONObject

class StartUpAccountActivity : AppCompatActivity(), ConfirmDialogFragment.OnInteractionFragmentListener {
    /**
     * Each extra is read on first use, and a missing string extra becomes an empty string, so
     * launch callers passing a null userId or password end up sending empty strings to verifyCode.
     */
    private val phoneCode by lazy { intent.getStringExtra(EXTRA_PHONE_CODE) ?: "" }
    private val phone by lazy { intent.getStringExtra(EXTRA_PHONE) ?: "" }
    private val userId by lazy { intent.getStringExtra(EXTRA_USER_ID) ?: "" }
    private val password by lazy { intent.getStringExtra(EXTRA_PASSWORD) ?: "" }
    /**
     * Null when the extra is absent or is not a BaseUserInfo, in which case the snackbar and code
     * steps in onCreate are skipped.
     */
    private val userInfo by lazy { intent.getSerializableExtra(EXTRA_USER_INFO) as? MemberResponse.BaseUserInfo }

    private val viewModel: StartUpAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_up_account)

        findViewById<Toolbar>(R.id.toolbar_layout).setNavigationOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.button_confirm).setOnClickListener {
            AnalyticsControl.logEvent(
                getString(R.string.ga_certificate),
                getString(R.string.ga_click_event),
                getString(R.string.ga_click_event_confirm_btn)
            )
            attemptCertificate()
        }

        findViewById<TextView>(R.id.textview_resend).setOnClickListener {
            AnalyticsControl.logEvent(
                getString(R.string.ga_certificate),
                getString(R.string.ga_click_event),
                getString(R.string.ga_click_event_resend_code)
            )
            viewModel.resendVerifyCode(phoneCode, phone)
        }

        // The !! assumes the layout's TextInputLayout wraps an edit text; otherwise onCreate
        // throws here.
        findViewById<TextInputLayout>(R.id.inputlayout_verify_code).editText!!.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The error clears as soon as the field holds any character and reappears when it
                // is emptied again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@StartUpAccountActivity.findViewById<TextInputLayout>(R.id.inputlayout_verify_code).error = if (!TextUtils.isEmpty(s)) null
                    else getString(R.string.error_verify_code_empty)
                }
            })

            // Done on the keyboard goes through performClick, so it logs the same analytics event
            // and runs the same validation as tapping confirm; returning true consumes the action.
            setOnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    this@StartUpAccountActivity.findViewById<Button>(R.id.button_confirm).performClick()
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        userInfo?.let {
            // The snackbar appears only for the resend-throttle error code with a non-empty
            // message; TextUtils.isEmpty also rejects null, which is what lets the errorMsg!!
            // below hold.
            if (APIErrHelper.ERROR_RESEND_VERIFY_CODE_30_SEC == it.errorCode &&
                !TextUtils.isEmpty(it.errorMsg)
            ) {
                val view = findViewById<CoordinatorLayout>(R.id.layout_snack_bar)
                Snackbar.make(view, it.errorMsg!!, Snackbar.LENGTH_LONG).show()
            }

            it.code?.let { code ->
                showCodeByToast(code)
            }
        }

        viewModel.spinner.observe(this) { show ->
            LoadingDialogFragment.show(supportFragmentManager, show)
            // Disabling confirm while the spinner shows keeps a second verify request from being
            // sent while one is in flight.
            findViewById<Button>(R.id.button_confirm).isEnabled = !show
        }

        viewModel.errorMsg.observe(this) {
            if (TextUtils.isEmpty(it)) return@observe

            // The error string is first parsed as a JSON body with an error_msg field; if parsing
            // fails or the key is missing, the text falls back to the offline message when there
            // is no network, else to the raw string.
            val msg = try {
                JSONObject(it).getString("error_msg")
            } catch (e: Exception) {
                if (!NetworkUtil.checkNetworkStatus(this)) {
                    getString(R.string.error_msg_network_disconnect)
                } else it
            }

            msg?.let { m -> AlertDialogFragment.show(supportFragmentManager, message = m) }
        }

        viewModel.task.observe(this) { resource ->
            resource?.let {
                // Only successful resources are acted on; the payload type tells a verify result
                // from a resend result, and any other type does nothing.
                if (Resource.Status.SUCCESS == resource.status) {
                    when (val content = resource.data) {
                        is AuthResponse<*> -> {
                            Log.d(TAG, "task: $content")
                            // Finishing after launching the next step removes this screen from the
                            // back stack.
                            RegisterDetailActivity.launch(this)
                            finish()
                        }
                        is MemberResponse.ResendVerifyCode -> {
                            showCodeByToast(content.code)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun attemptCertificate() {
        // Only a completely empty field is rejected here; the code that is sent is read from
        // edittext_code and trimmed.
        if (TextUtils.isEmpty(findViewById<TextInputLayout>(R.id.inputlayout_verify_code).editText?.text)) {
            findViewById<TextInputLayout>(R.id.inputlayout_verify_code).error = getString(R.string.error_verify_code_empty)
            return
        }

        viewModel.verifyCode(
            userId,
            findViewById<TextInputEditText>(R.id.edittext_code).text.toString().trim(),
            password
        )
    }

    override fun onBackPressed() {
        // Back shows the leave confirmation unless a fragment tagged AlertDialogFragment is
        // present, in which case default back handling runs instead.
        if (null == supportFragmentManager.findFragmentByTag("AlertDialogFragment")) {
            val msg = getString(R.string.start_up_dialog_leave_tip)
            ConfirmDialogFragment.show(
                supportFragmentManager,
                TAG_CONFIRM_EXIT,
                message = msg,
                confirm = getString(R.string.common_leave)
            )
            return
        }

        super.onBackPressed()
    }

    override fun onConfirmClicked(tag: String, data: Parcelable?) {
        // Any confirmation finishes the activity; the tag and data are not checked.
        finish()
    }

    private fun showCodeByToast(code: String?) {}

    companion object {
        private const val TAG = "StartUpAccountActivity"
        private const val TAG_CONFIRM_EXIT = "TAG_CONFIRM_EXIT"
        private const val EXTRA_PHONE_CODE = "extra_phone_code"
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_PASSWORD = "extra_password"
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_USER_INFO = "extra_user_info"

        /**
         * The extra keys are private, so this is the way other code supplies the values that the
         * lazy properties read.
         */
        fun launch(
            context: Context,
            phoneCode: String,
            phone: String,
            password: String?,
            userId: String?,
            userInfo: MemberResponse.BaseUserInfo? = null
        ) {
            Intent(context, StartUpAccountActivity::class.java).apply {
                putExtra(EXTRA_PHONE_CODE, phoneCode)
                putExtra(EXTRA_PHONE, phone)
                putExtra(EXTRA_PASSWORD, password)
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_USER_INFO, userInfo)
            }.let {
                context.startActivity(it)
            }
        }
    }
}
