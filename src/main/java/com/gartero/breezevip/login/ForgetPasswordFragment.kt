/*
 * Runs a forgotten-password form that collects a country code, phone number and ID, checks them
 * locally, and passes them to a ViewModel shared with the hosting activity. Views are wired in
 * onViewCreated, but the ViewModel is only assigned in onActivityCreated, so the watchers and
 * button depend on that step having run before they fire. LiveData observers drive the refresh
 * spinner, the error dialog, the ID hint, the country-code text and fetching the country list.
 * checkPhone and checkId set or clear the field errors and report whether each field passed.
 */
package com.gartero.breezevip.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.util.LogicUtils
import com.gartero.breezevip.util.NetworkUtil
import org.json.JSONObject

class ForgetPasswordFragment : Fragment() {

    private lateinit var viewModel: ForgetPasswordViewModel
    private var listener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener {
        fun onChangeTitle(title: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnFragmentInteractionListener) {
            // Attaching to a host that doesn't implement the interface fails at once with this
            // exception.
            throw Exception("$context must implement ForgetPasswordFragment.OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forget_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btn_next).setOnClickListener {
            attemptForgetPWD()
        }

        requireView().findViewById<TextInputEditText>(R.id.edit_text_country_code).setOnClickListener {
            CountryCodeDialogFragment.show(childFragmentManager)
        }

        requireView().findViewById<TextInputEditText>(R.id.edit_text_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The phone code comes from the selected country, and `!!` throws if no target
                // country has been set yet.
                val phoneCode = viewModel.targetCountryCode.value?.phoneCode!!
                val phone = LogicUtils.addZeroIntoPhone(phoneCode, s.toString().trim())
                checkPhone(phoneCode, phone)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The AllCaps filter uppercases letters as they are entered, so the watcher below always
        // checks the uppercased ID.
        requireView().findViewById<TextInputEditText>(R.id.edit_text_id).filters = arrayOf(InputFilter.AllCaps())
        requireView().findViewById<TextInputEditText>(R.id.edit_text_id).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // While isCitizen has no value yet, the ID is checked as a citizen ID.
                checkId(viewModel.isCitizen.value ?: true, s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Because this is scoped to the activity, the same instance and its state are shared by
        // anything else in that activity that asks for ForgetPasswordViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(ForgetPasswordViewModel::class.java)
        viewModel.spinner.observe(
            viewLifecycleOwner,
            Observer { isRefreshing -> requireView().findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = isRefreshing })

        viewModel.errorMsg.observe(viewLifecycleOwner, Observer { errorMsg ->
            if (TextUtils.isEmpty(errorMsg))
                return@Observer

            // The message is shown raw unless it parses as JSON with an error_msg key. If it
            // doesn't, or the key is missing, getString throws and the raw text is kept, unless
            // the device is offline. In that case the network-disconnect string replaces it.
            var msg: String? = errorMsg
            try {
                val json = JSONObject(errorMsg)
                msg = json.getString("error_msg")
            } catch (e: Exception) {
                if (!NetworkUtil.checkNetworkStatus(requireContext())) {
                    msg = getString(R.string.error_msg_network_disconnect)
                }
            }

            if (msg != null) {
                AlertDialogFragment.show(childFragmentManager, message = msg)
            }
            // Cleared once shown, so a recreated view doesn't show it again.
            viewModel.errorMsg.value = null
        })

        // Citizens cannot edit the country code and see the ID hint. Non-citizens can pick a
        // country and see the passport hint.
        viewModel.isCitizen.observe(viewLifecycleOwner, Observer { result ->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_country_code).isEnabled = !result
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).hint = getString(if (result) R.string.register_user_detail_prompt_id else R.string.register_user_detail_prompt_passport_id)
        })

        // An empty country list triggers a fetch. Any non-empty list, even an outdated one, does
        // not.
        viewModel.countryCode.observe(viewLifecycleOwner, Observer { list ->
            if (list.isEmpty()) {
                viewModel.syncCountryCode()
            }
        })

        viewModel.targetCountryCode.observe(viewLifecycleOwner, Observer { countryCode ->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_country_code).setText(String.format(getString(R.string.text_country_code), countryCode.code, countryCode.phoneCode))
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipelayout).setOnRefreshListener {
            viewModel.syncCountryCode()
        }

        // The country list is synced every time the activity is created, on top of the empty-list
        // check and pull-to-refresh.
        viewModel.syncCountryCode()
    }

    private fun attemptForgetPWD() {
        val phoneCode = viewModel.targetCountryCode.value?.phoneCode!!
        val phone = LogicUtils.addZeroIntoPhone(phoneCode, requireView().findViewById<TextInputEditText>(R.id.edit_text_phone).text.toString().trim())
        var cancel = !checkPhone(phoneCode, phone)

        val id = requireView().findViewById<TextInputEditText>(R.id.edit_text_id).text.toString()
        val isCitizen = viewModel.isCitizen.value ?: true
        // Both fields are validated so that every error is shown
        cancel = cancel or !checkId(isCitizen, id)

        // No request is sent while either check fails. The user fixes the fields and presses the
        // button again.
        if (cancel) {
            // Invalid input; the errors are shown on the fields.
        } else {
            val phoneCode = viewModel.targetCountryCode.value!!.phoneCode
            // phone is non-null here, because checkPhone only returns true for a non-empty value.
            viewModel.forgetPassword(phoneCode, phone!!, isCitizen, id)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported on every resume, not just the first.
        AnalyticsControl.setCurrentScreen(activity, getString(R.string.input_phone_page_title))
    }

    /**
     * Null or empty input gets the required error. Anything else is passed to
     * LogicUtils.isPhoneValid with the selected phone code. A pass clears the error, so the field
     * reflects only the latest check.
     */
    private fun checkPhone(phoneCode: String, phone: String?): Boolean {
        if (TextUtils.isEmpty(phone)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_phone).error =
                getString(R.string.error_this_is_required)
            return false
        }

        return if (LogicUtils.isPhoneValid(phoneCode, phone!!)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_phone).error = null
            true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_phone).error =
                getString(R.string.error_invalid_phone_number_empty)
            false
        }
    }

    /**
     * An empty ID gets the required error. A non-citizen passes with any non-empty text, so "A1"
     * with isCitizen false returns true. A citizen must also pass LogicUtils.isTaiwanIDValid.
     */
    private fun checkId(isCitizen: Boolean, taiwanId: String?): Boolean {
        if(TextUtils.isEmpty(taiwanId)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error =
                getString(R.string.error_this_is_required)
            return false
        }

        return if (!isCitizen || LogicUtils.isTaiwanIDValid(taiwanId)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = null
            true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error =
                getString(R.string.error_invalid_taiwan_id)
            false
        }
    }
}
