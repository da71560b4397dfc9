/*
 * Hosts the forget-password flow: a form fragment declared in the layout, then a verification-code
 * fragment, then a reset-password fragment, all sharing one ForgetPasswordViewModel scoped to this
 * activity. The view model's task LiveData moves the flow forward: user info pushes the
 * verification screen onto the back stack, and a reset-password result ends the activity with
 * RESULT_OK. The fragments call back through the listener interfaces to change the title, read and
 * pick countries, and report a successful verification. Whenever the back stack empties, the form
 * is shown again and any reset fragment is removed.
 */
package com.gartero.breezevip.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.gartero.breezevip.R
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.network.MemberResponse

class ForgetPasswordActivity : AppCompatActivity(),
    ForgetPasswordFragment.OnFragmentInteractionListener,
    CountryCodeDialogFragment.OnFragmentInteractionListener,
    VerifyCodeFragment.OnFragmentInteractionListener {

    companion object {
        private const val TAG = "ForgetPasswordActivity"

        private const val ARG_IS_CITIZEN = "arg_is_citizen"

        /**
         * onCreate reads the flag with a default of true, so a missing extra means citizen.
         */
        fun newInstance(context: Context, isCitizen: Boolean): Intent {
            val intent = Intent(
                context,
                ForgetPasswordActivity::class.java
            )
            intent.putExtra(ARG_IS_CITIZEN, isCitizen)
            return intent
        }
    }

    private lateinit var viewModel: ForgetPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while IDs
        // and passwords are on screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_forget_password)

        findViewById<Toolbar>(R.id.toolbar_layout).setNavigationOnClickListener {
            onBackPressed()
        }

        Log.d(TAG, "onCreate: ARG_IS_CITIZEN: ${intent.getBooleanExtra(ARG_IS_CITIZEN, true)}")

        val model = ViewModelProvider(this).get(ForgetPasswordViewModel::class.java)
        // postValue delivers on a later main-thread pass, so fragments reading isCitizen.value
        // during their own creation may still see null and fall back to true.
        model.isCitizen.postValue(intent.getBooleanExtra(ARG_IS_CITIZEN, true))
        model.task.observe(this, {
            // Skips the null posted after each handled task, so a finished task does not run again
            // when the observer re-attaches.
            it ?: return@observe

            if (it.data is MemberResponse.BaseUserInfo) {
                showCertificateFragment(it.data)
            } else if (it.data is MemberResponse.ResetPassword) {
                setResult(RESULT_OK)
                finish()
            }

            model.task.postValue(null)
        })

        viewModel = model

        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0)
                showForgetPasswordFragment()
        }
    }

    private fun showCertificateFragment(data: MemberResponse.BaseUserInfo) {
        val supportFragmentManager = supportFragmentManager
        // The tag check keeps a repeated task value from stacking a second verification fragment.
        if (supportFragmentManager.findFragmentByTag("VerifyCodeFragment") == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(
                R.id.framelayout_content,
                VerifyCodeFragment.newInstance(
                    data,
                    viewModel.targetCountryCode.value?.phoneCode ?: "886",
                    viewModel.targetPhone,
                    "forget"
                ), "VerifyCodeFragment"
            )
            // The form is found by its layout id, so the layout must declare it; it is hidden
            // rather than removed, so its input survives, and the back stack entry lets back undo
            // this step.
            fragmentTransaction.hide(supportFragmentManager.findFragmentById(R.id.fragment_forgetPassword)!!)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    private fun showResetPasswordFragment() {
        onChangeTitle(
            getString(
                if (viewModel.isCitizen.value == true) {
                    R.string.reset_pwd_page_title
                } else {
                    R.string.reset_pwd_page_title_en
                }
            )
        )

        val supportFragmentManager = supportFragmentManager
        if (supportFragmentManager.findFragmentByTag("ResetUserPasswordFragment") == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(
                R.id.framelayout_content,
                ResetUserPasswordFragment.newInstance(),
                "ResetUserPasswordFragment"
            )
            supportFragmentManager.findFragmentByTag("VerifyCodeFragment")?.let {
                fragmentTransaction.remove(it)
            }
            // This transaction is not added to the back stack; back pops the earlier verification
            // entry, the count drops to zero, and the listener's showForgetPasswordFragment
            // removes this fragment.
            fragmentTransaction.hide(supportFragmentManager.findFragmentById(R.id.fragment_forgetPassword)!!)
            fragmentTransaction.commit()
        }
    }

    private fun showForgetPasswordFragment() {
        onChangeTitle(getString(R.string.forget_password_title))

        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("ResetUserPasswordFragment")?.let {
            fragmentTransaction.remove(it)
        }
        fragmentTransaction.show(supportFragmentManager.findFragmentById(R.id.fragment_forgetPassword)!!)
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has popped an entry or finished; with nothing left on the stack, the
        // keyboard is closed.
        if (supportFragmentManager.backStackEntryCount == 0) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                it.hideSoftInputFromWindow(
                    findViewById<FrameLayout>(R.id.framelayout_content).applicationWindowToken,
                    0
                )
            }
        }
    }

    // 成功通過驗證可以進行修改密碼裡面
    override fun onSuccessVerify() {
        showResetPasswordFragment()
    }

    override fun onChangeTitle(title: String) {
        findViewById<TextView>(R.id.textview_title).text = title
    }

    /**
     * Null until the view model's country list has been loaded.
     */
    override fun getCountryList(): List<CountryCode>? {
        return viewModel.countryCode.value
    }

    override fun targetCountry(countryCode: CountryCode) {
        // FirstLoginFragment observes targetCountryCode and rewrites its country code field from
        // this value.
        viewModel.targetCountryCode.postValue(countryCode)
    }
}
