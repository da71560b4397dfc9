/*
 * Signs the user in with a country phone code, a phone number and a password, and routes to the
 * register, forget-password, first-login and guest flows. onCreate takes a LogInViewModel, clears
 * and refreshes it, then observes its LiveData. The country list picks a default selection, and
 * the selected country drives the label. The spinner value drives a loading dialog, error text
 * becomes an alert, and a non-empty login value opens MainPage and finishes. Register,
 * forget-password and first-login first show CitizenDialogFragment tagged with an action string,
 * which onClickedCitizen reads back to pick the next activity. CountryCodeDialogFragment reads the
 * list through getCountryList and reports the pick through targetCountry.
 */
package com.gartero.breezevip.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.app.MainPage
import com.gartero.breezevip.app.OOBEPage
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.LoadingDialogFragment
import com.gartero.breezevip.register.RegisterActivity
import com.gartero.breezevip.register.StartUpAccountActivity
import com.gartero.breezevip.util.LogicUtils
import com.gartero.breezevip.util.NetworkUtil

class LoginActivity : AppCompatActivity(), CitizenDialogFragment.OnInteractionFragmentListener, CountryCodeDialogFragment.OnFragmentInteractionListener {

    companion object {
        private const val TAG = "LoginActivity"

        /**
         * These action strings go out with CitizenDialogFragment and come back in
         * onClickedCitizen; each must match a branch there, or picking an answer in the dialog
         * does nothing.
         */
        private const val ACTION_REGISTER = "action_register"
        private const val ACTION_FORGET_PWD = "action_forget_pwd"
        private const val ACTION_FIRST_LOGIN = "action_first_login"

        @JvmStatic
        fun newInstance(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: LogInViewModel

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result except RESULT_CANCELED counts; coming back from the forget-password page that
        // way clears the view model's data.
        if (resultCode != Activity.RESULT_CANCELED) {
            when (requestCode) {
                // request code used when launching the forget-password page
                4097 -> {
                    viewModel.clearAllData()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // ViewModelProvider(this) scopes the model to this activity, yet cleanData and refresh
        // still run on every onCreate, including after recreation.
        viewModel = ViewModelProvider(this).get(LogInViewModel::class.java)
        viewModel.cleanData()
        viewModel.refresh()

        // The default country is the first entry with phone code "886", applied only while no
        // country is chosen. If the list is null or has
        // no match, null is posted, and the observer below then leaves the label unchanged.
        viewModel.countryCode.observe(this@LoginActivity, { countryCodes ->
            if (viewModel.targetCountryCode.value == null) {
                viewModel.targetCountryCode.postValue(countryCodes?.firstOrNull { it.phoneCode == "886" })
            }
        })
        // Fills the label through the text_country_code format with the country's code and phone
        // code; a null value leaves the previous text in place.
        viewModel.targetCountryCode.observe(this@LoginActivity, { countryCode ->
            if (countryCode != null) {
                val countryCode_phoneCode = String.format(getString(R.string.text_country_code), countryCode.code, countryCode.phoneCode)
                findViewById<TextView>(R.id.textview_country_code).text = countryCode_phoneCode
            }
        })

        // Null spinner values are skipped; any other value is handed to LoadingDialogFragment.show
        // unchanged.
        viewModel.spinner.observe(this@LoginActivity, {
            if (it != null) LoadingDialogFragment.show(supportFragmentManager, it)
        })

        viewModel.errorMsg.observe(this@LoginActivity, {
            // The network check comes first, so while offline every error emission, even an empty
            // one, shows the titled network alert. Online, a non-empty message shows with no
            // title, and an empty one shows nothing.
            val errorMessage: Pair<String?, String?>? = if (!NetworkUtil.checkNetworkStatus(this@LoginActivity)) {
                Pair<String?, String?>(getString(R.string.login_alert_title_network_error), getString(R.string.login_alert_msg_network_error))
            } else if (!TextUtils.isEmpty(it)) {
                Log.d(TAG, "errorMsg: $it")
                Pair<String?, String?>(null, if (null == it) "" else it)
            } else null

            errorMessage?.let { (first, second) ->
                AlertDialogFragment.show(supportFragmentManager, "TAG_NO_ACTION", first, second!!)
            }
        })



        // Any non-empty login value counts as success; finishing keeps the login screen off the
        // back stack.
        viewModel.login.observe(this@LoginActivity, {
            if (!TextUtils.isEmpty(it)) {
                MainPage.launch(this@LoginActivity, null)
                finish()
            }
        })


        initView()
        val versionName = "3.42.01"
        findViewById<TextView>(R.id.textview_version).text = versionName
    }

    private fun initView() {
        findViewById<TextView>(R.id.textview_country_code).setOnClickListener {
            CountryCodeDialogFragment.show(supportFragmentManager)
        }

        findViewById<Button>(R.id.button_register).setOnClickListener {

            launchRegPage()
        }

        findViewById<Button>(R.id.button_login).setOnClickListener {
            login()
        }

        findViewById<Button>(R.id.button_unite_card_member_login).setOnClickListener {
            onClickUniteCardMemberLogin()
        }

        findViewById<TextView>(R.id.textview_forget_pwd).setOnClickListener {
            onClickForgetPassword()
        }

        findViewById<TextView>(R.id.textview_guest_mode).setOnClickListener {
            onClickGuest()
        }


        // 密碼欄的 return = login
        findViewById<EditText>(R.id.editview_password).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login()
            }
            // Returning false leaves the Done action unconsumed, so the framework's default
            // handling still runs after login() starts.
            false
        }

    }

    public override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_login))
    }


    /**
     * Clears old field errors, then stops at the first failed check, setting that field's error
     * and focusing it. If no country is chosen yet (for example, the list has not loaded), "886"
     * is used. The number is passed through addZeroIntoPhone before validation, and that adjusted
     * number is what gets sent. The password is checked only for emptiness and is not trimmed, so
     * "  " passes.
     */
    private fun login() {
        AnalyticsControl.logEvent(getString(R.string.ga_login), getString(R.string.ga_click_event), getString(R.string.ga_click_event_login))

        findViewById<EditText>(R.id.editview_phone_number).error = null
        findViewById<EditText>(R.id.editview_password).error = null
        val passWord = findViewById<EditText>(R.id.editview_password).text.toString()
        val countryCode: String? = viewModel.targetCountryCode.value?.phoneCode
        val phoneCountryCode = countryCode ?: "886"
        val phoneNumber = findViewById<EditText>(R.id.editview_phone_number).text.toString().trim()
        val phoneNumber_after = LogicUtils.addZeroIntoPhone(phoneCountryCode, phoneNumber)
        if (!LogicUtils.isPhoneValid(phoneCountryCode, phoneNumber_after)) {
            findViewById<EditText>(R.id.editview_phone_number).error  = getString(R.string.error_invalid_phone_number)
            findViewById<EditText>(R.id.editview_phone_number).requestFocus()
            return
        }
        if (TextUtils.isEmpty(passWord)){
            findViewById<EditText>(R.id.editview_password).error = getString(R.string.error_invalid_password)
            findViewById<EditText>(R.id.editview_password).requestFocus()
            return
        }
        viewModel.login(phoneCountryCode, phoneNumber_after, passWord)
    }

    private fun launchRegPage(){
        AnalyticsControl.logEvent(getString(R.string.ga_login), getString(R.string.ga_click_event), getString(R.string.ga_click_event_register))
        CitizenDialogFragment.show(supportFragmentManager, ACTION_REGISTER, getString(R.string.message_register))
    }

    private fun onClickUniteCardMemberLogin() {
        AnalyticsControl.logEvent(getString(R.string.ga_login), getString(R.string.ga_click_event), getString(R.string.ga_click_event_login))
        // Logs the same click label as the normal login button, then asks the citizen question
        // tagged as a first login.
        CitizenDialogFragment.show(supportFragmentManager, ACTION_FIRST_LOGIN, null)
    }

    private fun onClickForgetPassword() {
        AnalyticsControl.logEvent(getString(R.string.ga_login), getString(R.string.ga_click_event), getString(R.string.ga_click_event_forget_pwd))
        CitizenDialogFragment.show(supportFragmentManager, ACTION_FORGET_PWD, null)
    }

    /**
     * Guest mode skips the citizen dialog, opens OOBEPage directly and finishes this screen.
     */
    private fun onClickGuest() {
        AnalyticsControl.logEvent(getString(R.string.ga_login), getString(R.string.ga_click_event), getString(R.string.ga_click_event_guest))
        OOBEPage.launch(this@LoginActivity, null)
        finish()
    }

    private fun launchCertificatePage(userId: String?) {
        val phoneNumber = findViewById<EditText>(R.id.editview_phone_number).text.toString()
        val password = findViewById<EditText>(R.id.editview_password).text.toString()
        val country = viewModel.targetCountryCode.value!!.phoneCode
        StartUpAccountActivity.launch(this@LoginActivity, country, phoneNumber, password, userId)
    }

    override fun onClickedCitizen(isCitizen: Boolean, actionType: String) {
        when (actionType) {
            // Only this branch uses startActivityForResult, with 4097, so onActivityResult can
            // clear the view model afterwards; the other two launch fire-and-forget, and an
            // unknown action is ignored.
            ACTION_FORGET_PWD -> startActivityForResult(
                ForgetPasswordActivity.newInstance(this, isCitizen), 4097
            )

            ACTION_FIRST_LOGIN -> {
                FirstLoginActivity.launch(this, isCitizen)
            }

            ACTION_REGISTER ->{
                RegisterActivity.launch(this, isCitizen)
            }
        }


    }

    /**
     * Returns the current LiveData value, which is null until the list has loaded.
     */
    override fun getCountryList(): List<CountryCode>? {
        return viewModel.countryCode.value
    }

    override fun targetCountry(countryCode: CountryCode) {
        // postValue updates asynchronously; once it lands, the value is non-null, so the
        // default-country observer no longer overwrites the user's choice.
        viewModel.targetCountryCode.postValue(countryCode)
    }
}
