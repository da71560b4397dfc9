/*
 * Asks the user to type their password again and ends with RESULT_OK only when it equals the
 * password stored through SharedPreferenceUtil. Callers build the launch intent with newInstance.
 * Its isCitizen flag is not used for checking and is only forwarded to ForgetPasswordActivity. On
 * a match, the launching intent itself is returned as the result. Analytics events are logged for
 * each button tap, and the screen is recorded on every resume.
 */
package com.gartero.breezevip.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.login.ForgetPasswordActivity
import com.gartero.breezevip.util.SharedPreferenceUtil

class MemberPassCodeActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_IS_CITIZEN = "extra_is_citizen"

        @JvmStatic
        fun newInstance(context: Context, isCitizen: Boolean): Intent {
            // The flag only decides which mode ForgetPasswordActivity opens in.
            return Intent(context, MemberPassCodeActivity::class.java)
                    .putExtra(EXTRA_IS_CITIZEN, isCitizen)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_pass_code)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        val nextButton = findViewById<Button>(R.id.button_next)
        nextButton.setOnClickListener {
            AnalyticsControl.logEvent(getString(R.string.ga_input_password),
                    getString(R.string.ga_click_event),getString(R.string.ga_click_event_confirm_btn))

            attemptVerify()
        }

        findViewById<TextInputLayout>(R.id.inputlayout_passwordView).editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit removes the error left by a failed attempt, so it does not stay up
                // while the user retypes.
                findViewById<TextInputLayout>(R.id.inputlayout_passwordView).error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        findViewById<TextView>(R.id.forget_pwd_view).setOnClickListener {
            AnalyticsControl.logEvent(getString(R.string.ga_input_password),
                    getString(R.string.ga_click_event),getString(R.string.ga_click_event_forget_pwd))

            // If the activity was started without newInstance, the extra is missing and this
            // defaults to true.
            startActivity(ForgetPasswordActivity.newInstance(this, intent.getBooleanExtra(EXTRA_IS_CITIZEN, true)))
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, including a return from the forgot-password screen.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_input_password))
    }

    private fun attemptVerify() {
        val password = findViewById<TextInputEditText>(R.id.passwordView).text?.toString()


        // The check is plain string equality, so any difference in case or spacing fails; the
        // screen then stays open and shows the error.
        if (SharedPreferenceUtil.getLoginUserPassword(this) != password) {
            findViewById<TextInputLayout>(R.id.inputlayout_passwordView).error = getString(R.string.error_incorrect_password)
        } else {
            // The caller gets its own intent back, extras included.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
