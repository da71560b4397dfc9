/*
 * Collects a registered member's extra details (ID, gender, birthday, email, city, district and
 * address) against RegisterDetailViewModel, which is scoped to the activity. Other fragments of
 * that activity see the same state. Picker fields open child dialogs, and the chosen values come
 * back through the view model's LiveData, which initObserver binds to the fields. Text watchers
 * check input as it is typed. confirmBtn runs every check again, stores the values in the view
 * model, and then shows either a reminder dialog or the terms dialog, whose confirm button calls
 * updateUser.
 */
package com.gartero.breezevip.register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.ArrayDialogFragment
import com.gartero.breezevip.dialog.ConfirmDialogFragment
import com.gartero.breezevip.dialog.DatePickerDialogFragment
import com.gartero.breezevip.dialog.GenderDialogFragment
import com.gartero.breezevip.dialog.TermsDialogFragment
import com.gartero.breezevip.util.CommonUtils
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.LogicUtils
import java.util.Calendar
import java.util.Locale

/**
 * Passed as dialog tags so the reminder, city and district dialogs can be told apart; the last two
 * share ArrayDialogFragment.
 */
const val TAG_DIALOG_REMIND = "tag_dialog_remind"
const val TAG_DIALOG_CITY = "tag_dialog_city"
const val TAG_DIALOG_AREA = "tag_dialog_area"

class RegisterUserDetailFragment : Fragment() {

    /**
     * Set in onAttach; attaching throws unless the host implements OnFragmentInteractionListener.
     */
    private lateinit var listener: OnFragmentInteractionListener
    private val viewModel: RegisterDetailViewModel by activityViewModels()
    /**
     * Defaults to true until userData arrives; it decides the ID rule in checkId and the ID field
     * hint.
     */
    private var isTaiwan: Boolean = true

    /**
     * Used by the skip link, which leaves without calling updateUser.
     */
    interface OnFragmentInteractionListener {
        fun skip()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw Exception("$context not implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_user_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they are registered again each time the view is
        // created.
        initObserver()
        view.findViewById<TextView>(R.id.textview_skip).setOnClickListener {
            AnalyticsControl.logEvent(getString(R.string.ga_reg_detail),getString(R.string.ga_click_event), getString(R.string.ga_click_skip))
            listener.skip()
        }

        // The spinner observer turns the refresh indicator off again.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            viewModel.refresh()
        }

        // Validates on every edit so errors show live; confirmBtn repeats the same check.
        view.findViewById<TextInputEditText>(R.id.edit_text_id).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkId(s?.toString())
            }
        })

        view.findViewById<TextInputEditText>(R.id.edit_text_email).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkEmail(s?.toString())
            }
        })

        view.findViewById<TextInputEditText>(R.id.edit_text_address).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkAddress(s?.toString())
            }
        })

        view.findViewById<TextInputEditText>(R.id.edit_text_gender).setOnClickListener {
            GenderDialogFragment.show(childFragmentManager)
        }

        view.findViewById<TextInputEditText>(R.id.edit_text_birthday).setOnClickListener {

            // The picker starts at the current time when the field is empty, or else at the field
            // text parsed as yyyy/MM/dd. The field itself is filled from the birthday observer.
            var date = if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.edit_text_birthday).text)) {

                Calendar.getInstance(Locale.TAIWAN).timeInMillis

            } else {
                val str = requireView().findViewById<TextInputEditText>(R.id.edit_text_birthday).text.toString().trim()
                val minTime = DateUtil.stringToDate("yyyy/MM/dd", str)!!

                minTime.time
            }

            DatePickerDialogFragment.show(childFragmentManager,
                date,
                null,
                Calendar.getInstance(Locale.TAIWAN).timeInMillis
            )
        }

        view.findViewById<TextInputEditText>(R.id.edit_text_city).setOnClickListener {
            // Does nothing until cities has a value; otherwise it passes the county names in list
            // order.
            viewModel.cities.value?.let {list ->
                val cities = list.map { it.countyName }
                val title = getString(R.string.dialog_please_select_city)
                ArrayDialogFragment.show(childFragmentManager, title, TAG_DIALOG_CITY, cities.toTypedArray())
            }
        }

        view.findViewById<TextInputEditText>(R.id.edit_text_area).setOnClickListener {
            // areas is filled by the targetCity observer, so this picker stays inert until a city
            // is chosen.
            viewModel.areas.value?.let { list ->
                val areas = list.map { it.districtName }
                val title = getString(R.string.dialog_please_select_region)
                ArrayDialogFragment.show(childFragmentManager, title, TAG_DIALOG_AREA, areas.toTypedArray())
            }
        }

        view.findViewById<Button>(R.id.button_confirm).setOnClickListener { confirmBtn() }
    }

    /**
     * Binds each view model LiveData to its field or error; every observer is tied to the view
     * lifecycle.
     */
    private fun initObserver() {

        viewModel.userData.observe(viewLifecycleOwner) { user ->
            user?.let {u ->
                requireView().findViewById<TextView>(R.id.phone_number).text = if (u.isTaiwan) {
                    CommonUtils.getHidePhone(u.phone ?: "")
                } else {
                    String.format(
                        "+%s %s",
                        if (u.phoneCode == null) "" else u.phoneCode,
                        CommonUtils.getHidePhone(u.phone ?: "")
                    )
                }
            }
        }

        viewModel.spinner.observe(viewLifecycleOwner) { isShow ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = isShow
        }

        // Both posts run in one callback, so the second replaces the first before delivery and
        // observers get the list chosen by isTaiwan. A null user counts as Taiwan.
        viewModel.userData.observe(viewLifecycleOwner) { user ->
            val isChtLanguage = Locale.getDefault().language == Locale.TAIWAN.language
            viewModel.cities.postValue(
                if (isChtLanguage) BreezeVIP.getsInstance().getCountyChtList()
                else BreezeVIP.getsInstance().getCountyEnList()
            )
            isTaiwan = user?.isTaiwan ?: true
            viewModel.cities.postValue(
                if (isTaiwan) BreezeVIP.getsInstance().getCountyChtList()
                else BreezeVIP.getsInstance().getCountyEnList()
            )

            // The hint asks for a Taiwan ID or a passport number, matching the rule checkId
            // applies.
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).hint = getString(
                if (isTaiwan) R.string.register_user_detail_prompt_id
                else R.string.register_user_detail_prompt_passport_id)
        }

        viewModel.gender.observe(viewLifecycleOwner) { gender ->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_gender).setText(gender?.name)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_gender).error = null
        }

        // A null birthday leaves the field as it is.
        viewModel.birthday.observe(viewLifecycleOwner) {date ->
            date?.let {
                requireView().findViewById<TextInputEditText>(R.id.edit_text_birthday).setText(DateUtil.transTimestampToDate(it.time))
                requireView().findViewById<TextInputLayout>(R.id.input_layout_birthday).error = null
            }
        }

        // Posting the city's districts into areas triggers the areas observer below.
        viewModel.targetCity.observe(viewLifecycleOwner) {city->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_city).setText(city?.countyName)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_city).error = null
            viewModel.areas.postValue(city!!.districtArrayList)
        }

        viewModel.targetArea.observe(viewLifecycleOwner) {area->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_area).setText(area?.districtName)

            // The error clears only when a name is present, so a reset to null keeps any error
            // shown.
            if(area?.districtName!=null){
                requireView().findViewById<TextInputLayout>(R.id.input_layout_area).error = null
            }

        }

        // Keeps the current district only if its code exists in the new list; otherwise it posts
        // null. For example, after a city change the old code is not found, so the district field
        // empties.
        viewModel.areas.observe(viewLifecycleOwner) { districts ->

            viewModel.targetArea.postValue(
                districts?.find {
                    it.districtCode ==  viewModel.targetArea.value?.districtCode
                }
            )
        }

    }

    private fun confirmBtn(){

        // Email and address errors are reset inside their own checks.
        requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = null
        requireView().findViewById<TextInputLayout>(R.id.input_layout_gender).error = null
        requireView().findViewById<TextInputLayout>(R.id.input_layout_birthday).error = null

        // Every check runs even after a failure so all errors show at once.
        var isError = false

        val id = requireView().findViewById<TextInputEditText>(R.id.edit_text_id).text?.toString()?.trim()

        // The trimmed text is stored before validation, so the view model holds it even when
        // invalid.
        if (id != null) {
            viewModel.id = id
        }

        if(!checkId(id)) isError = true

        if(viewModel.gender.value == null) {
            isError = true
            requireView().findViewById<TextInputLayout>(R.id.input_layout_gender).error = getString(R.string.error_gender_is_required)
        }

        if(viewModel.birthday.value == null) {
            isError = true
            requireView().findViewById<TextInputLayout>(R.id.input_layout_birthday).error = getString(R.string.error_birthday_is_required)
        }

        val email = requireView().findViewById<TextInputEditText>(R.id.edit_text_email).text?.toString()?.trim()

        if (email != null) {
            viewModel.email = email
        }

        if(!checkEmail(email)) isError = true

        val address = requireView().findViewById<TextInputEditText>(R.id.edit_text_address).text?.toString()?.trim()

        if (address != null) {
            viewModel.address = address
        }

        if(!checkAddress(address)) isError = true

        // Any failed check stops here, before either dialog.
        if(isError) return

        // Required fields are valid at this point; if any optional one (email, a city with
        // countyID, a district, or address) is missing, the reminder dialog is shown instead of
        // the terms.
        if(TextUtils.isEmpty(email) || viewModel.targetCity.value?.countyID==null || viewModel.targetArea.value==null || TextUtils.isEmpty(address)) {

            val message = getString(R.string.register_remind_message)

            ConfirmDialogFragment.show(childFragmentManager, TAG_DIALOG_REMIND, null, message, getString(R.string.common_ok))
        }else {

           showTerms()
        }
    }

    /**
     * An empty ID always fails; for Taiwan users it must also pass LogicUtils.isTaiwanIDValid,
     * while for others any non-empty value passes.
     */
    private fun checkId(id: String?): Boolean {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = null
        if(TextUtils.isEmpty(id)){
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = getString(R.string.error_this_is_required)
            return false
        }else {
            if(isTaiwan && !LogicUtils.isTaiwanIDValid(id)) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = getString(R.string.error_invalid_taiwan_id)
                return false
            }
        }
        return true
    }

    /**
     * Email is optional: empty passes, and only non-empty text is checked.
     */
    private fun checkEmail(email: String?): Boolean {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_email).error = null
        if(!TextUtils.isEmpty(email) && !LogicUtils.isEmailValid(email)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_email).error = getString(R.string.error_invalid_email)
            return false
        }
        return true
    }

    /**
     * Address is optional in the same way as email.
     */
    private fun checkAddress(address: String?): Boolean{
        requireView().findViewById<TextInputLayout>(R.id.input_layout_address).error = null
        if (!TextUtils.isEmpty(address)) {
            if (!LogicUtils.isAddressValid(address!!)) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_address).error = getString(R.string.error_invalid_address)
                return false
            }
        }
        return true
    }

    /**
     * The terms dialog's confirm button logs a click and calls updateUser; this is the only place
     * in the fragment that submits the details.
     */
    private fun showTerms() {
        val title = getString(R.string.alert)

        val scam = getString(R.string.scam_message)

        val confirm = getString(R.string.btn_confirm)

        val dialog = TermsDialogFragment.newInstance(title, scam, confirm)
        dialog.onButtonClick = {
            AnalyticsControl.logEvent(
                dialog.getString(R.string.ga_reg_detail),
                dialog.getString(R.string.ga_click_event),
                dialog.getString(R.string.ga_click_event_confirm_btn)
            )
            viewModel.updateUser()
        }

        dialog.show(childFragmentManager, "TermsDialogFragment")
    }

    companion object {

        const val TAG = "RegisterUserDetailF"
    }
}
