/*
 * Collects a phone number, a national or passport ID and consent to the member terms, and checks
 * them both as the user types and on submit. Valid input goes to forgetPassword on the
 * activity-scoped ForgetPasswordViewModel. Listeners are wired in onViewCreated, but the view
 * model is fetched and assigned only at the end of onActivityCreated, after its observers are
 * registered, so every listener expects user input to arrive after that point. The observers copy
 * view model state onto the screen: the spinner, error dialogs, fields that depend on citizenship,
 * and the chosen country code. checkPhone and checkId each return a verdict and also set or clear
 * the matching field error.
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
import android.widget.CheckBox
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.app.VIPCardLevelPage
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.util.LogicUtils
import com.gartero.breezevip.util.NetworkUtil

import org.json.JSONObject

class FirstLoginFragment : Fragment() {
    /**
     * Comes from the activity's ViewModelProvider, so it is the same instance that
     * ForgetPasswordActivity and its other fragments use; stays unassigned until onActivityCreated
     * sets it.
     */
    private lateinit var viewModel: ForgetPasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener { attemptNext() }
        requireView().findViewById<TextInputEditText>(R.id.edit_text_country_code).setOnClickListener {
            CountryCodeDialogFragment.show(childFragmentManager)
        }

        requireView().findViewById<TextView>(R.id.textview_member_terms).setOnClickListener {
            // A missing isCitizen value is treated as citizen, matching the default the activity
            // applies to its intent extra.
            VIPCardLevelPage.launch(activity, viewModel.isCitizen.value ?: true, null)
        }

        requireView().findViewById<TextInputEditText>(R.id.edit_text_phone)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // The !! needs a target country to be set before the user types; the phone
                    // code decides both how addZeroIntoPhone adjusts the digits and which rules
                    // isPhoneValid applies.
                    val phoneCode = viewModel.targetCountryCode.value?.phoneCode!!
                    val phone =
                        LogicUtils.addZeroIntoPhone(phoneCode, s.toString().trim())
                    checkPhone(phoneCode, phone)
                }
            })

        requireView().findViewById<TextInputEditText>(R.id.edit_text_id)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Rechecked on every edit, so the error appears or clears as the user types;
                    // the citizen flag decides whether the Taiwan ID rule applies.
                    checkId(viewModel.isCitizen.value ?: true, s?.toString())
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so this returns the instance the activity created and already
        // filled with isCitizen.
        val model = ViewModelProvider(requireActivity()).get(ForgetPasswordViewModel::class.java)

        model.spinner.observe(viewLifecycleOwner, { isSpin ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = isSpin
        })

        model.errorMsg.observe(viewLifecycleOwner, { msg ->
            if (TextUtils.isEmpty(msg))
                // Also skips the null that this observer writes back after showing a message.
                return@observe

            // A body such as {"error_msg":"X"} yields X; text that is not JSON, or JSON without
            // error_msg, throws into the catch, where a disconnected network replaces the raw
            // message with the disconnect string.
            val error_msg = try {
                JSONObject(msg!!).getString("error_msg")
            } catch (e: Exception) {
                if (!NetworkUtil.checkNetworkStatus(requireContext())) {
                    getString(R.string.error_msg_network_disconnect)
                } else {
                    msg
                }
            }
            error_msg?.let {
                AlertDialogFragment.show(childFragmentManager, message = it)
            }
            // Cleared once shown, so a recreated view doesn't show it again.
            model.errorMsg.value = null
        })

        model.isCitizen.observe(viewLifecycleOwner, { isCitizen ->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_country_code)
                .isEnabled = !isCitizen
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).hint =
                getString(
                    if (isCitizen) R.string.register_user_detail_prompt_id
                    else R.string.register_user_detail_prompt_passport_id
                )
        })

        model.countryCode.observe(viewLifecycleOwner, { data ->
            if (data.isEmpty())
                // An empty country list asks the view model to sync again.
                model.syncCountryCode()
        })

        model.targetCountryCode.observe(viewLifecycleOwner, { data ->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_country_code).setText(
                String.format(
                    getString(R.string.text_country_code),
                    data.code,
                    data.phoneCode
                )
            )
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipelayout).setOnRefreshListener {
            viewModel.syncCountryCode()
        }

        // Assigned only after every observer exists, then a first sync is requested; the click and
        // text listeners from onViewCreated depend on this assignment.
        viewModel = model
        viewModel.syncCountryCode()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsControl.setCurrentScreen(
            activity,
            getString(R.string.first_login_title)
        )
    }

    private fun attemptNext() {
        val phoneCode = viewModel.targetCountryCode.value?.phoneCode!!
        val phoneNumber = LogicUtils.addZeroIntoPhone(
            phoneCode,
            requireView().findViewById<TextInputEditText>(R.id.edit_text_phone).text.toString()
                .trim()
        )

        // The results are combined with the eager or, so checkId still runs and shows its error
        // even when the phone check failed; the terms check below also runs either way, so every
        // problem is flagged in one pass.
        var cancel = !checkPhone(phoneCode, phoneNumber)

        // Check for a valid id.
        val id = requireView().findViewById<TextInputEditText>(R.id.edit_text_id).text.toString()
        val isCitizen = viewModel.isCitizen.value ?: true

        cancel = cancel or !checkId(isCitizen, id)

        if (!requireView().findViewById<CheckBox>(R.id.checkbox_member_terms).isChecked) {
            val snackbar = Snackbar.make(
                requireView().findViewById<CoordinatorLayout>(R.id.layout_snack_bar),
                R.string.error_register_alert_not_agree_msg,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.common_close) {
                snackbar.dismiss()
            }
            snackbar.show()
            cancel = true
        }

        if (cancel) {
            return
        }

        // Reached only when phone, ID and terms all pass; the reply arrives through the view
        // model's task, which ForgetPasswordActivity observes.
        viewModel.forgetPassword(viewModel.targetCountryCode.value!!.phoneCode, phoneNumber, isCitizen, id)
    }

    /**
     * An empty or null number gives the required error, and a number rejected by isPhoneValid
     * gives the invalid error; otherwise the error is cleared and true is returned.
     */
    private fun checkPhone(phoneCode: String, number: String?): Boolean {
        if (TextUtils.isEmpty(number)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_phone)
                .error = getString(R.string.error_this_is_required)
            return false
        } else if (!LogicUtils.isPhoneValid(phoneCode, number!!)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_phone).error =
                getString(R.string.error_invalid_phone_number_empty)
            return false
        }

        requireView().findViewById<TextInputLayout>(R.id.input_layout_phone).error = null
        return true
    }

    private fun checkId(isCitizen: Boolean, id: String?): Boolean {
        if (TextUtils.isEmpty(id)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error =
                getString(R.string.error_this_is_required)
            return false
        } else if (isCitizen && !LogicUtils.isTaiwanIDValid(id)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error =
                getString(R.string.error_invalid_taiwan_id)
            return false
        }

        requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = null
        return true
    }
}
