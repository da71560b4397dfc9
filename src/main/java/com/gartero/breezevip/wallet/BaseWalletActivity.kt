/*
 * Gates wallet actions behind three checks, then hands the result to subclasses: accepted terms,
 * an existing wallet pass code, and biometric or pass code entry. authenticate stores the pending
 * click type and tries each check in order. Results come back through onActivityResult or the
 * biometric callback, which call onAuthSucceeded or onAuthFailure and clear the click type. A
 * non-cancelled setup result re-enters authenticate with the stored click type. The loading dialog
 * is reference counted, so nested show and hide pairs share one dialog.
 */
package com.gartero.breezevip.wallet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.ConfirmDialogFragment
import com.gartero.breezevip.dialog.LoadingDialogFragment
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.wallet.card.MyCardActivity

abstract class BaseWalletActivity: AppCompatActivity(), WalletActionListener, ConfirmDialogFragment.OnInteractionFragmentListener {

    /**
     * Click type of the pending authentication, kept while the pass code screens or the biometric
     * prompt are open and cleared once a success or failure is delivered.
     */
    private var clickType: Any? = null
    private var loadCount: Int = 0


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancel from request codes 4359 (setup), 4355 or 4368 (entry) counts as failure.
        // Otherwise an entry result counts as success, and any other result, such as a finished
        // setup, restarts authenticate so the user then enters the new pass code.
        if (resultCode == Activity.RESULT_CANCELED &&
            (requestCode == 4359 || requestCode == 4355 || requestCode == 4368)) {
            onAuthFailure(clickType)
            clickType = null
        } else {
            if (requestCode == 4368) {
                onAuthSucceeded(clickType, data)
                clickType = null
            } else {
                authenticate(clickType)
            }
        }
    }

    private fun showSetPassCode() {
        startActivityForResult(Intent(this, SetPassCodeActivity::class.java), 4359)
    }

    private fun showInputPassCode() {
        // Biometrics are used only when the device supports weak biometric
        // and the user enabled the finger setting.
        if (canAuthenticate() && SharedPreferenceUtil.isFinger(this)) {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.app_name))
                .setConfirmationRequired(false)
                .setNegativeButtonText(getString(R.string.biometric_change_input_pass_code))
                .build()

            BiometricPrompt(this, authenticationCallback)
                .authenticate(promptInfo)
        } else {
            showEnterPassCode()
        }
    }

    private fun showEnterPassCode() {
        startActivityForResult(Intent(this, EnterPassCodeActivity::class.java), 4368)
    }

    fun showLoadingDialog() {
        Log.d(TAG, "showLoadingDialog: ")
        // Only the first of nested calls shows the dialog. Two shows then one hide leave the count
        // at 1 and the dialog visible; the second hide dismisses it.
        if (loadCount == 0) {
            LoadingDialogFragment.show(supportFragmentManager)
        }
        loadCount++
    }

    fun hideLoadingDialog() {
        Log.d(TAG, "hideLoadingDialog: ")
        loadCount--
        if (loadCount == 0) {
            LoadingDialogFragment.dismiss(supportFragmentManager)
        }
    }

    open fun showNoCardDialogTip() {
        ConfirmDialogFragment.show(
            supportFragmentManager,
            TAG_SHOW_NO_CARD_TIP,
            getString(R.string.title_no_bind_card),
            getString(R.string.text_go_to_bind_card),
            getString(R.string.common_ok)
        )
    }

    @SuppressLint("WrongConstant")
    fun canAuthenticate(): Boolean {
        // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, makes
        // showInputPassCode fall back to pass code entry.
        return BiometricManager.from(this).canAuthenticate(AUTHENTICATOR_PARAMS) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun authenticate(clickType: Any?) {
        Log.d(TAG, "authenticate clickType: $clickType")
        this.clickType = clickType

        // Each failed check shows a screen and returns, leaving clickType stored so
        // onActivityResult can resume the flow.
        if (!SharedPreferenceUtil.isEwalletEula(this)) {
            if (SharedPreferenceUtil.isTaiwan(this)) {
                WalletRightDialog.show(supportFragmentManager)
            } else {
                showNotAvailableDialog()
            }
            return
        }

        if (!SharedPreferenceUtil.hasEWalletPasscode(this)) {
            showSetPassCode()
            return
        }

        // When shouldDoInputPassCode returns false, nothing is shown and clickType stays set.
        // Resetting the pass code always asks for the current code and skips biometrics.
        if (shouldDoInputPassCode(clickType)) {
            if (WalletClickType.RESET_PASS_CODE == clickType) {
                showEnterPassCode()
            } else {
                showInputPassCode()
            }
        }
    }

    override fun onAuthSucceeded(clickType: Any?, intent: Intent?) {
        // Only MY_CARD has default handling; subclasses override this for other click types.
        if (WalletClickType.MY_CARD == clickType) {
            MyCardActivity.launch(this)
        }
    }

    override fun onConfirmClicked(tag: String, parcelable: Parcelable?) {
        // Confirming the no-card tip starts authentication for opening the card screen.
        if (TAG_SHOW_NO_CARD_TIP == tag) {
            authenticate(WalletClickType.MY_CARD)
        }
    }

    // Biometric result handler; the negative button falls back to pass code entry.
    private val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            Log.d(TAG, "onAuthenticationError: $errString, errorCode: $errorCode")
            // Cancelling with the negative button reports that button's label as errString, so
            // matching it separates a switch to pass code from other errors. Other errors only log
            // and leave clickType set.
            if (getString(R.string.biometric_change_input_pass_code) == errString) {
                showEnterPassCode()
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)

            onAuthSucceeded(clickType, null)
            clickType = null
        }
    }

    private fun showNotAvailableDialog() {
        AlertDialogFragment.show(supportFragmentManager, null, null, getString(R.string.mid_not_available_message))
    }

    companion object {
        private const val TAG = "BaseWalletActivity"
        private const val AUTHENTICATOR_PARAMS = BiometricManager.Authenticators.BIOMETRIC_WEAK

        const val TAG_SHOW_NO_CARD_TIP = "tag_show_no_card_tip"
    }
}
