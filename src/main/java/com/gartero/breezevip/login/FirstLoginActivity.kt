/*
 * Runs the first-login flow: a first-login fragment from the layout, with a verify-code step and
 * then a reset-password step added over it in framelayout_content. Results arrive through
 * ForgetPasswordViewModel.task: BaseUserInfo shows the verify-code step, and ResetPassword opens
 * the main page and finishes. Only the verify step gets a back stack entry; the reset step removes
 * it without adding one. Pressing Back from either step pops that entry, and the back stack
 * listener then removes the reset fragment and shows first login again. The activity also answers
 * the country-code dialog and the verify fragment, routing the chosen country into the view model.
 */
package com.gartero.breezevip.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.gartero.breezevip.R
import com.gartero.breezevip.app.MainPage
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.network.MemberResponse

class FirstLoginActivity : AppCompatActivity(), CountryCodeDialogFragment.OnFragmentInteractionListener, VerifyCodeFragment.OnFragmentInteractionListener {

    companion object {

        private const val TAG = "FirstLoginActivity"
        private const val ARG_IS_CITIZEN = "arg_is_citizen"

        fun launch(context: Context, isCitizen: Boolean) {
            context.startActivity(
                Intent(
                    context,
                    FirstLoginActivity::class.java
                )
                    .apply {
                        putExtra(ARG_IS_CITIZEN, isCitizen)
                    }
            )
        }
    }

    private lateinit var viewModel: ForgetPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Block screenshots and screen recording of this screen
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.activity_first_login)

        findViewById<Toolbar>(R.id.toolbar_layout).setNavigationOnClickListener { onBackPressed() }
        viewModel = ViewModelProvider(this).get(ForgetPasswordViewModel::class.java).also { viewModel: ForgetPasswordViewModel ->
            viewModel.run {
                // A missing extra counts as citizen.
                isCitizen.postValue(intent.getBooleanExtra(ARG_IS_CITIZEN, true))

                viewModel.task.observe(this@FirstLoginActivity) { taskWrapper ->
                    taskWrapper?.let {
                        when (val task = it.data) {
                            is MemberResponse.BaseUserInfo -> {
                                showCertificateFragment(task)
                            }
                            is MemberResponse.ResetPassword -> {
                                MainPage.launch(this@FirstLoginActivity, null)
                                finish()
                            }
                            else -> {}
                        }

                        // Here task is the view model's LiveData again, since the when's local
                        // ends at its brace; clearing it stops the same result from being handled
                        // again when the observer is re-delivered the latest value.
                        task.postValue(null)
                    }
                }
            }

        }

        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                // Runs after any back stack change, but acts only once every entry has been
                // popped.
                showFirstLoginFragment()
            }
        }
    }

    private fun showCertificateFragment(task: MemberResponse.BaseUserInfo) {
        // The tag check keeps a repeated BaseUserInfo result from adding a second verify fragment.
        if (supportFragmentManager.findFragmentByTag("VerifyCodeFragment") == null) {

            val transaction = supportFragmentManager.beginTransaction()
            // Falls back to a fixed phone code when no country has been picked yet.
            transaction.add(R.id.framelayout_content, VerifyCodeFragment.newInstance(task, viewModel.targetCountryCode.value?.phoneCode
                    ?: "886", viewModel.targetPhone, "forget"), "VerifyCodeFragment")

            // Requires the layout to contain fragment_first_login; a missing one throws here.
            val firstLoginFragment = supportFragmentManager.findFragmentById(R.id.fragment_first_login)!!
            transaction.hide(firstLoginFragment)

            // This entry is what Back pops to undo the add and the hide, returning to first login.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun showResetPasswordFragment() {
        onChangeTitle(getString(R.string.setup_pwd_page_title))

        if (supportFragmentManager.findFragmentByTag("ResetUserPasswordFragment") == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.framelayout_content, ResetUserPasswordFragment.newInstance(), "ResetUserPasswordFragment")

            // The verify fragment is removed in the same transaction, and no back stack entry is
            // added, so the stack still holds only the verify step's entry.
            supportFragmentManager.findFragmentByTag("VerifyCodeFragment")?.let { transaction.remove(it) }
            val firstLoginFragment = supportFragmentManager.findFragmentById(R.id.fragment_first_login)!!
            transaction.hide(firstLoginFragment)

            transaction.commit()
        }
    }

    private fun showFirstLoginFragment() {
        onChangeTitle(getString(R.string.first_login_title))

        val transaction = supportFragmentManager.beginTransaction()
        // Removes the reset step, if present, which the popped back stack entry does not cover.
        supportFragmentManager.findFragmentByTag("ResetUserPasswordFragment")?.let { transaction.remove(it) }
        val firstLoginFragment = supportFragmentManager.findFragmentById(R.id.fragment_first_login)!!
        transaction.show(firstLoginFragment)

        transaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Checked after super.onBackPressed() has handled the press, so zero means the flow is
        // back at first login.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // 當 backStackEntryCount 為 0 時，將 Keyboard 收合。 (至少已經到 firstLogin 頁面)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(findViewById<FrameLayout>(R.id.framelayout_content).applicationWindowToken, 0)
        }
    }

    override fun onSuccessVerify() = showResetPasswordFragment()

    /**
     * Null until the view model has country codes; the dialog then shows an empty list.
     */
    override fun getCountryList(): List<CountryCode>? = viewModel.countryCode.value
    /**
     * postValue applies the choice asynchronously on the main thread rather than immediately.
     */
    override fun targetCountry(countryCode: CountryCode) = viewModel.targetCountryCode.postValue(countryCode)
    /**
     * Also called by showResetPasswordFragment and showFirstLoginFragment to switch the title
     * between steps.
     */
    override fun onChangeTitle(title: String) = findViewById<TextView>(R.id.textview_title).run {
        text = title
    }
}
