/*
 * Lets the user register a name, phone number and party size against a QR code value passed in the
 * intent. The activity fills the fields from the view model's user data and checks each entry
 * inline on confirm. Only a fully valid form is sent to antiEpidemicRegistration. LiveData
 * observers then turn the view model's spinner, error, user and task states into a progress
 * indicator, an alert, filled fields and a result dialog.
 */
package com.gartero.breezevip.realname

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.gartero.breezevip.BuildConfig
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.app.EmbeddedWebPage
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.util.NetworkUtil

class RealNameLoginActivity : AppCompatActivity() {

    private lateinit var viewModel: RealNameLoginViewModel

    companion object {
        private const val TAG = "RealNameLoginActivity"

        private const val TAG_QR_CODE_VALUE = "TAG_QRCODE_VALUE"

        /**
         * Builds the launch intent, storing the scanned value under the extra key that onCreate
         * reads. Setting flags to 0 clears any intent flags.
         */
        fun getIntent(context: Context, value: String): Intent {
            val intent = Intent(context, RealNameLoginActivity::class.java)
            intent.flags = 0
            intent.putExtra(TAG_QR_CODE_VALUE, value)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_name_login)
        Log.d(TAG, "onCreate: ${intent.getStringExtra(TAG_QR_CODE_VALUE)}")

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.light_Gold)
        // The refresh layout serves only as a progress indicator, so the pull gesture is turned
        // off.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false

        // Each click clears and rechecks all three fields, so every field error shows at once
        // rather than stopping at the first.
        findViewById<Button>(R.id.button_confirm).setOnClickListener {
            val name = findViewById<TextInputEditText>(R.id.edittext_name).text?.toString()

            findViewById<TextInputLayout>(R.id.textinput_name).error = null
            if (TextUtils.isEmpty(name)) {
                findViewById<TextInputLayout>(R.id.textinput_name).error = getString(R.string.error_field_required)
            }

            val phone = findViewById<TextInputEditText>(R.id.edittext_phone).text?.toString()

            findViewById<TextInputLayout>(R.id.textinput_phone).error = null
            if (TextUtils.isEmpty(phone)) {
                findViewById<TextInputLayout>(R.id.textinput_phone).error = getString(R.string.error_field_required)
            }

            // check people count
            val peopleCount = findViewById<TextInputEditText>(R.id.edittext_people).text?.toString()

            findViewById<TextInputLayout>(R.id.textinput_people).error = null
            // A non-empty count that does not parse counts as 0. For example, "abc" or "0" sets
            // the people-count error, while "3" passes.
            when {
                TextUtils.isEmpty(peopleCount) -> {
                    findViewById<TextInputLayout>(R.id.textinput_people).error = getString(R.string.error_field_required)
                }
                !TextUtils.isEmpty(peopleCount) -> {
                    if ((peopleCount!!.toIntOrNull() ?: 0) < 1) {
                        findViewById<TextInputLayout>(R.id.textinput_people).error = getString(R.string.error_field_people_count)
                    }
                }
            }

            // Submits only when no field shows an error. This means name and phone are non-empty,
            // so the !! calls here cannot hit null, and peopleCount is an integer of at least 1.
            if (TextUtils.isEmpty(findViewById<TextInputLayout>(R.id.textinput_name).error)
                && TextUtils.isEmpty(findViewById<TextInputLayout>(R.id.textinput_phone).error)
                && TextUtils.isEmpty(findViewById<TextInputLayout>(R.id.textinput_people).error)
            ) {
                // A missing QR extra is sent as an empty string.
                val qrCode = intent.getStringExtra(TAG_QR_CODE_VALUE)
                viewModel.antiEpidemicRegistration(name!!, phone!!, qrCode ?: "", peopleCount?.toInt() ?: 1)
            }
        }

        findViewById<TextView>(R.id.person_info_agree).setOnClickListener {
            // Release builds open the production link, and other builds open the development link.
            val breezeLinkUrl = if (BuildConfig.IS_RELEASE) getString(R.string.link_breeze_anti_epidemic) else getString(R.string.link_breeze_anti_epidemic_dev)
            EmbeddedWebPage.launch(this, getString(R.string.real_name_login_breeze_table), breezeLinkUrl, getString(R.string.ga_screen_name_real_name_login_explain), R.style.PageTheme)
        }

        // The click listeners above use viewModel but run only after onCreate ends, by which time
        // this lateinit field is set.
        viewModel = ViewModelProvider(this).get(RealNameLoginViewModel::class.java)

        // Starts loading the user profile, whose result reaches the user observer below.
        viewModel.syncUserDataLite()
        // While a request runs, the confirm button is disabled, which blocks a second submission.
        viewModel.spinner.observe(this, {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
            findViewById<Button>(R.id.button_confirm).isEnabled = !it
        })

        viewModel.errorMsg.observe(this, {
            if (!TextUtils.isEmpty(it)) {
                // The fallback text depends on network state: a generic error when connected, a
                // network message when offline.
                var errorMsg: String = if (NetworkUtil.checkNetworkStatus(this)) {
                    getString(R.string.api_generic_error_text)
                } else {
                    getString(R.string.login_alert_msg_network_error)
                }

                // A JSON object with a string "error_msg" replaces the fallback. Any other payload
                // throws and keeps it, so {"error_msg":"X"} shows X while plain text shows the
                // fallback.
                errorMsg = try {
                    JsonParser().parse(it).asJsonObject["error_msg"].asString
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    errorMsg
                }

                AlertDialogFragment.show(supportFragmentManager, message = errorMsg)
            }
        })

        // Ignores null. Otherwise each emission overwrites the id, name and phone fields,
        // including any text the user has typed.
        viewModel.user.observe(this, {
            when {
                it == null -> return@observe
            }
            findViewById<TextInputEditText>(R.id.edittext_id).setText(it.id)
            findViewById<TextInputEditText>(R.id.edittext_name).setText(it.name)
            findViewById<TextInputEditText>(R.id.edittext_phone).setText(it.phone)
        })

        // Any non-null task result opens the result dialog.
        viewModel.task.observe(this, {
            when {
                it == null -> return@observe
            }
            RealNameLoginResultDialog.show(supportFragmentManager)
        })
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics on every resume, not just on first creation.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_real_name_login))
    }

}
