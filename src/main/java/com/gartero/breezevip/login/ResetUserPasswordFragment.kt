/*
 * Collects a new password twice and sends it to ForgetPasswordViewModel for reset. The model comes
 * from the hosting activity, so other fragments of that activity asking for it get the same
 * instance. TextWatchers revalidate as the user types and show errors on the TextInputLayouts. The
 * reset button reruns both checks and calls resetPassword only when both pass.
 */
package com.gartero.breezevip.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.LoadingDialogFragment
import com.gartero.breezevip.util.LogicUtils

class ResetUserPasswordFragment : Fragment() {

    companion object {
        const val TAG = "ResetUserPasswordFragment"

        @JvmStatic
        fun newInstance() = ResetUserPasswordFragment()
    }

    /**
     * Assigned in onActivityCreated, after onViewCreated has already wired the reset button.
     */
    private lateinit var viewModel: ForgetPasswordViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reset_user_password, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btn_reset_pwd).setOnClickListener {
            AnalyticsControl.logEvent(getString(R.string.ga_reset_pwd), getString(R.string.ga_click_event), getString(R.string.ga_click_event_confirm_btn))
            attemptResetPWD()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ForgetPasswordViewModel::class.java)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; the
        // loading dialog lives in childFragmentManager.
        viewModel.spinner.observe(viewLifecycleOwner, Observer {
            LoadingDialogFragment.show(this@ResetUserPasswordFragment.childFragmentManager, it)
        })

        // Editing the password revalidates only this field, so after changing "abc1" to "abc12" a
        // stale match state on the confirm field stays until that field is edited or the button is
        // pressed.
        requireView().findViewById<TextInputEditText>(R.id.edit_text_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val password = s?.toString()?.trim()
                checkPassword(password)
            }
        })


        requireView().findViewById<TextInputEditText>(R.id.edit_text_password_confirm).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the password field fresh on each confirm edit, trimmed the same way as the
                // confirm text, so "abc " and "abc" match.
                val password = requireView().findViewById<TextInputEditText>(R.id.edit_text_password).text?.toString()?.trim()
                val passwordConfirm = s?.toString()?.trim()
                checkConfirmPassword(password, passwordConfirm)
            }
        })
    }

    private fun attemptResetPWD() {

        // Uses non-short-circuit `and` so both checks always run and both fields show their errors
        // at once.
        var result = true
        val password = requireView().findViewById<TextInputEditText>(R.id.edit_text_password).text?.toString()?.trim()
        result = result and checkPassword(password)

        val passwordConfirm = requireView().findViewById<TextInputEditText>(R.id.edit_text_password_confirm).text.toString().trim()
        result = result and checkConfirmPassword(password, passwordConfirm)

        if (!result)
            return

        viewModel.resetPassword(password!!)

    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(requireActivity(), getString(R.string.ga_reset_pwd))
    }

    /**
     * The validity rule itself lives in LogicUtils.isPasswordValid; on success the error is set to
     * null so an earlier message disappears.
     */
    private fun checkPassword(password: String?): Boolean {
        return if (!LogicUtils.isPasswordValid(password)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_password).error = getString(R.string.error_invalid_password)
            return false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_password).error = null
            return true
        }
    }

    /**
     * An empty confirm field shows the generic invalid-password message rather than the mismatch
     * one; otherwise plain case-sensitive string equality decides between the mismatch error and
     * clearing it.
     */
    private fun checkConfirmPassword(password: String?, confirm: String?): Boolean {
        if (TextUtils.isEmpty(confirm)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_password_confirm).error = getString(R.string.error_invalid_password)
            return false
        } else {
            if (password != confirm) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_password_confirm).error = getString(R.string.error_password_confirm)
                return false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_password_confirm).error = null
                return true
            }
        }
    }
}
