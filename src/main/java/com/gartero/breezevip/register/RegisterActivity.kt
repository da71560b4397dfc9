/*
 * Runs a sign-up form for name, phone, password and password confirmation. Each field is checked
 * live as the user types and checked again when the next button is pressed, and only a valid,
 * agreed form reaches RegisterViewModel.registerUser. The activity observes the view model's
 * LiveData: spinner drives the refresh indicator and the button, errorMsg opens an alert, task
 * hands a successful BaseUserInfo to StartUpAccountActivity, and targetCountryCode fills the
 * country field. The country list is fetched by syncCountryCode at creation, on pull-to-refresh
 * and whenever the observed list is empty. CountryCodeDialogFragment reads that list through
 * getCountryList and returns the user's pick through targetCountry.
 */
package com.gartero.breezevip.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.app.VIPCardLevelPage
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.login.CountryCodeDialogFragment
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.LogicUtils
import com.gartero.breezevip.util.NetworkUtil
import org.json.JSONObject

class RegisterActivity : AppCompatActivity(), CountryCodeDialogFragment.OnFragmentInteractionListener {
    private lateinit var viewModel: RegisterViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)


        findViewById<Toolbar>(R.id.toolbar_layout).setNavigationOnClickListener { onBackPressed() }

        // A missing extra counts as Taiwan, and in that case the country field stays disabled so
        // the default code cannot be changed.
        val isTaiwan = intent.getBooleanExtra(EXTRA_IS_TAIWAN, true)
        findViewById<TextInputEditText>(R.id.edit_text_country_code).isEnabled = !isTaiwan


        // The provider is scoped to this activity, so the same view model survives rotation;
        // isTaiwan is written again on every creation so it always matches the intent.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java).apply {
            this.isTaiwan = isTaiwan

            // Disabling the next button while loading stops a second registration from being sent
            // during a request in flight.
            spinner.observe(this@RegisterActivity) { isLodaing ->
                val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                swipeRefreshLayout.isRefreshing = isLodaing

                findViewById<Button>(R.id.button_next).isEnabled = !isLodaing

            }

            // Offline, the network message replaces the raw text, but a JSON error body still
            // wins. For example, {"error_code":401,"error_msg":"x"} shows "[401] x". A body that
            // is not JSON, or a null one that makes the !! throw, is swallowed by the catch and
            // leaves msg unchanged.
            errorMsg.observe(this@RegisterActivity) { errorMsg ->
                var msg = errorMsg
                if (!NetworkUtil.checkNetworkStatus(this@RegisterActivity)) {
                    msg = getString(R.string.error_msg_network_disconnect)
                }

                try {
                    val jsonObj = JSONObject(errorMsg!!)
                    msg = jsonObj.let {
                        "[${it.getInt("error_code")}] ${it.getString("error_msg")}"
                    }
                } catch (e: Exception) {}

                // A null or empty message shows no dialog.
                if (!TextUtils.isEmpty(msg)) {
                    AlertDialogFragment.show(supportFragmentManager, message = msg!!)
                }
            }

            // Only a SUCCESS whose data is a BaseUserInfo moves on. The password passed along is
            // the one held by the view model, not the one in the field.
            task.observe(this@RegisterActivity) { resource ->
                val formType = resource.data
                if (resource.status == Resource.Status.SUCCESS && formType is MemberResponse.BaseUserInfo) {
                    launchStartUp(formType, this.password)
                }
            }

            // Target country code.
            targetCountryCode.observe(this@RegisterActivity) {targetCountry ->
                findViewById<TextInputEditText>(R.id.edit_text_country_code)
                    .setText(String.format(
                        getString(R.string.text_country_code),
                        targetCountry.code,
                        targetCountry.phoneCode
                    ))
            }

            // An empty country list triggers another fetch.
            countryCode.observe(this@RegisterActivity) { code ->
                if (code.isEmpty()) {
                    this.syncCountryCode()
                }
            }

        }

        // Pull-to-refresh only reloads the country list; it does not touch the form.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener { viewModel.syncCountryCode() }

        findViewById<TextInputEditText>(R.id.edit_text_country_code).setOnClickListener { CountryCodeDialogFragment.show(supportFragmentManager) }

        // The analytics event is logged before validation, so failed attempts are counted too.
        findViewById<Button>(R.id.button_next).setOnClickListener {
            AnalyticsControl.logEvent(
                getString(R.string.ga_reg),
                getString(R.string.ga_click_event),
                getString(R.string.ga_click_event_confirm_btn)
            )

            // The keyboard is hidden first so that field errors and the snackbar are not covered.
            hideKeypad()
            confirm()
        }

        // The agreement link opens the level page with the same region flag this screen was
        // launched with.
        findViewById<TextView>(R.id.textview_agree_link).setOnClickListener { VIPCardLevelPage.launch(this, viewModel.isTaiwan, null) }

        findViewById<TextInputEditText>(R.id.edit_text_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The watcher reads the field itself rather than s, trimmed the same way confirm()
                // trims it.
                checkName(findViewById<TextInputEditText>(R.id.edit_text_name).text.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextInputEditText>(R.id.edit_text_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // This uses the same "886" fallback and the same addZeroIntoPhone step as
                // confirm(), so the live check and the submit check judge the same number.
                val phoneCode = viewModel.targetCountryCode.value?.phoneCode ?: "886"
                val front = LogicUtils.addZeroIntoPhone(phoneCode, s.toString().trim())
                checkPhone(phoneCode, front)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextInputEditText>(R.id.edit_text_password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkPassword(s?.toString()?.trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The confirmation is compared against the password field's current text. Editing only the
        // password field does not check the confirmation again.
        findViewById<TextInputEditText>(R.id.edit_text_password_confirm).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkConfirmPassword(
                    findViewById<TextInputEditText>(R.id.edit_text_password).text?.toString()?.trim(),
                    s?.toString()?.trim()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // This is the first fetch of the country list. The observers above are already attached,
        // so they receive its result.
        viewModel.syncCountryCode()
    }

    private fun hideKeypad() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If nothing has focus, the token is null.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Reads every field once and runs all four checks without stopping at the first failure, so
     * every invalid field shows its error together. The agreement box is checked afterwards, which
     * means field errors appear even when the snackbar blocks submission.
     */
    private fun confirm() {
        // Store values at the time of the register attempt.
        val name: String = findViewById<TextInputEditText>(R.id.edit_text_name).text.toString().trim()
        val phoneCode = viewModel.targetCountryCode.value?.phoneCode ?: "886"
        val phone: String? = LogicUtils.addZeroIntoPhone(phoneCode, findViewById<TextInputEditText>(R.id.edit_text_phone).text.toString().trim())
        val password: String = findViewById<TextInputEditText>(R.id.edit_text_password).text.toString().trim()
        val passwordConfirm = findViewById<TextInputEditText>(R.id.edit_text_password_confirm).text.toString().trim()

        var cancel = false
        if (!checkName(name)) {
            cancel = true
        }

        if (!checkPhone(phoneCode, phone)) {
            cancel = true
        }

        if (!checkPassword(password)) {
            cancel = true
        }

        if (!checkConfirmPassword(password, passwordConfirm)) {
            cancel = true
        }

        if (!findViewById<CheckBox>(R.id.checkbox_agree).isChecked) {
            // An indefinite snackbar stays up until the user taps close.
            val snack = Snackbar.make(findViewById<CoordinatorLayout>(R.id.layout_snack_bar), R.string.error_register_alert_not_agree_msg, Snackbar.LENGTH_INDEFINITE)
            snack.setAction(R.string.common_close) {
                snack.dismiss()
            }
            snack.show()
            return
        }

        // Reaching this point with cancel false means checkPhone passed, and that requires a
        // non-empty phone, so phone is not null here.
        if (!cancel) {
            viewModel.registerUser(name, phoneCode, phone!!, password)
        }
    }

    /**
     * Sets or clears the error on the name layout and returns the result. An empty name and a
     * malformed name get different messages.
     */
    private fun checkName(name: String): Boolean {
        return if (TextUtils.isEmpty(name)) {
            findViewById<TextInputLayout>(R.id.input_layout_name).error = getString(R.string.error_invalid_name_empty)
            false
        } else if (!LogicUtils.isNameValid(name)) {
            findViewById<TextInputLayout>(R.id.input_layout_name).error = getString(R.string.error_invalid_name)
            false
        } else {
            findViewById<TextInputLayout>(R.id.input_layout_name).error = null
            true
        }
    }

    /**
     * A null or empty phone gets the required-field message. Anything else is judged by
     * LogicUtils.isPhoneValid against the given country code.
     */
    private fun checkPhone(countryCode: String, phone: String?): Boolean {
        // Check for a valid phone.
        return if (TextUtils.isEmpty(phone)) {
            findViewById<TextInputLayout>(R.id.input_layout_phone).error = getString(R.string.error_this_is_required)
            false
        } else if (!LogicUtils.isPhoneValid(countryCode, phone!!)) {
            findViewById<TextInputLayout>(R.id.input_layout_phone).error = getString(R.string.error_invalid_phone_number_empty)
            false
        } else {
            findViewById<TextInputLayout>(R.id.input_layout_phone).error = null
            true
        }
    }

    /**
     * Null is passed straight to LogicUtils.isPasswordValid, which alone decides validity,
     * including for null.
     */
    private fun checkPassword(password: String?): Boolean {
        // Check for a valid password, if the user entered one.
        return if (!LogicUtils.isPasswordValid(password)) {
            findViewById<TextInputLayout>(R.id.input_layout_password).error = getString(R.string.error_invalid_password)
            false
        } else {
            findViewById<TextInputLayout>(R.id.input_layout_password).error = null
            true
        }
    }

    /**
     * An empty confirmation reuses the invalid-password message. Otherwise the two trimmed strings
     * are compared with structural equality, so "abc" against "abc " after trimming counts as a
     * match.
     */
    private fun checkConfirmPassword(password: String?, passwordConfirm: String?): Boolean {
        return if (TextUtils.isEmpty(passwordConfirm)) {
            findViewById<TextInputLayout>(R.id.input_layout_password_confirm).error = getString(R.string.error_invalid_password)
            false
        } else if (password != passwordConfirm) {
            findViewById<TextInputLayout>(R.id.input_layout_password_confirm).error = getString(R.string.error_password_confirm)
            false
        } else {
            findViewById<TextInputLayout>(R.id.input_layout_password_confirm).error = null
            true
        }
    }

    /**
     * The phone comes from viewModel.targetPhone rather than the field, so it is the number that
     * was actually registered. finish() takes this form off the back stack.
     */
    private fun launchStartUp(data: MemberResponse.BaseUserInfo, password: String?) {
        val phoneCode = viewModel.targetCountryCode.value?.phoneCode ?: "886"
        StartUpAccountActivity.launch(this, phoneCode, viewModel.targetPhone!!, password, data.userId, data)
        finish()
    }

    companion object {
        @Suppress("unused")
        const val TAG = "RegisterActivity"
        /**
         * This is the intent key read in onCreate.
         */
        private const val EXTRA_IS_TAIWAN = "extra_is_taiwan"


        fun launch(context: Context, isTaiwan: Boolean) {
            context.startActivity(Intent(context, RegisterActivity::class.java).apply {
                putExtra(EXTRA_IS_TAIWAN, isTaiwan)
            })
        }
    }

    /**
     * Returns null until the list has loaded, and the dialog gets whatever list is loaded at the
     * moment it asks.
     */
    override fun getCountryList(): List<CountryCode>? {
        return viewModel.countryCode.value
    }

    override fun targetCountry(countryCode: CountryCode) {
        // postValue delivers the pick on the main thread later. The targetCountryCode observer
        // then rewrites the country field.
        viewModel.targetCountryCode.postValue(countryCode)
    }

}
