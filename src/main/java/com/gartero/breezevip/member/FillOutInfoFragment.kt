/*
 * Collects and validates the member's ID, gender, birthday, county, district, email and address,
 * then submits them through the activity-scoped MemberInfoViewModel. onViewCreated registers the
 * observers first, then wires the inputs, then requests user data, so the sync result is already
 * observed when it arrives. The userData observer fills the fields and picks the county. That
 * choice feeds the district list and the district choice through targetCity, areas and targetArea.
 * confirmBtn validates every field and calls updateUserData. A successful task either finishes the
 * activity or, for "TASK_UPDATE_USER_DATA", starts identity confirmation through webLauncher and
 * then resultLauncher.
 */
package com.gartero.breezevip.member

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.ArrayDialogFragment
import com.gartero.breezevip.dialog.DatePickerDialogFragment
import com.gartero.breezevip.dialog.Gender
import com.gartero.breezevip.dialog.GenderDialogFragment
import com.gartero.breezevip.dialog.TermsDialogFragment
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.CommonUtils
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.LogicUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * Action tags passed to ArrayDialogFragment with the district list and the county list
 * respectively.
 */
const val DIALOG_ACTION_AREA = "dialog_action_area"
const val DIALOG_ACTION_CITY = "dialog_action_city"

class FillOutInfoFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FillOutInfoFragment {
            return FillOutInfoFragment()
        }
    }

    /**
     * Scoped to the host activity, so any other fragment of that activity gets this same instance
     * and its LiveData.
     */
    private val viewModel: MemberInfoViewModel by activityViewModels()

    /**
     * Stays true until userData arrives. It selects the ID rule, the hints and the county list,
     * and whether county and district are required.
     */
    private var isTaiwan: Boolean = true

    /**
     * Always finishes the host activity once the status screen returns; only RESULT_OK is passed
     * on as the activity's own result.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, null)
            activity?.finish()
        } else {
            activity?.finish()
        }
    }

    /**
     * Handles TWIDWebActivity's result: -99 and RESULT_OK open the status screen as failure or
     * success. Any other code is ignored and this screen stays open.
     */
    val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // -99 reports a failed verification
            -99 -> {
                resultLauncher.launch(IdentityConfirmStatusActivity.newInstance(requireContext(), false))
            }
            Activity.RESULT_OK -> {
                resultLauncher.launch(IdentityConfirmStatusActivity.newInstance(requireContext(), true))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fill_out_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initView()
        initData()
    }

    private fun initObserver() {
        viewModel.phone.observe(viewLifecycleOwner) {
            // A null phone is shown as an empty string.
            requireView().findViewById<TextView>(R.id.phone_number).text = CommonUtils.getHidePhone(it ?: "")
        }
        viewModel.spinner.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
            // The confirm button cannot be pressed while a request is shown as running.
            requireView().findViewById<Button>(R.id.button_confirm).isEnabled = !it
        }
        viewModel.errorMsg.observe(viewLifecycleOwner) { errorMsg ->
            if (TextUtils.isEmpty(errorMsg)) {
                return@observe
            }
            // Fall back to the raw text when it is not a JSON error body
            val message = try {
                // For '{"error_msg":"Invalid ID"}' the dialog shows "Invalid ID". Plain text, or
                // JSON without error_msg, throws here, and the raw text is shown instead.
                val jsonParam = JSONObject(errorMsg!!)
                jsonParam.getString("error_msg")
            } catch (e: Exception) {
                errorMsg!!
            }
            AlertDialogFragment.show(childFragmentManager, null, null, message)
        }
        viewModel.gender.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            requireView().findViewById<TextInputEditText>(R.id.edit_text_gender).setText(it.name)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_gender).error = null
            // Once a gender arrives the field is locked, whether the value came from the server or
            // the dialog.
            requireView().findViewById<TextInputEditText>(R.id.edit_text_gender).isEnabled = false
        }
        viewModel.birthday.observe(viewLifecycleOwner) { date ->
            if (date == null) {
                return@observe
            }
            requireView().findViewById<TextInputEditText>(R.id.edit_text_birthday).setText(DateUtil.transTimestampToDate(date.time))
            requireView().findViewById<TextInputLayout>(R.id.input_layout_birthday).error = null
            // As with gender, a birthday value locks the field.
            requireView().findViewById<TextInputEditText>(R.id.edit_text_birthday).isEnabled = false
        }
        viewModel.targetCity.observe(viewLifecycleOwner) { city ->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_city).setText(city?.countyName)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_city).error = null
            // Posting the county's districts triggers the areas observer, which reselects a
            // district by the user's saved code.
            viewModel.areas.postValue(city.districtArrayList)
        }
        viewModel.targetArea.observe(viewLifecycleOwner) { area ->
            requireView().findViewById<TextInputEditText>(R.id.edit_text_area).setText(area?.districtName)
            if (area?.districtName != null) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_area).error = null
            }
        }
        viewModel.task.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) {
                // This data string marks an update that needs identity confirmation. Any other
                // successful task ends the screen with RESULT_OK.
                if ((resource.data as? String) == "TASK_UPDATE_USER_DATA") {
                    showMIDConfirmDialog()
                } else {
                    activity?.setResult(Activity.RESULT_OK, null)
                    activity?.finish()
                }
            }
        }
        viewModel.areas.observe(viewLifecycleOwner) { districtArrayList ->
            viewModel.targetArea.postValue(districtArrayList.firstOrNull { district -> viewModel.userData.value?.addressCode?.let { it.toInt() == district.districtCode } ?: false })
        }
        viewModel.userData.observe(viewLifecycleOwner) { user ->
            user ?: return@observe
            isTaiwan = user.isTaiwan
            // Hints switch between national-ID and passport wording; county hints likewise follow
            // isTaiwan.
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).hint = if (isTaiwan) getString(R.string.register_user_detail_prompt_id) else getString(R.string.register_user_detail_prompt_passport_id)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_city).hint = if (isTaiwan) getString(R.string.register_user_detail_county_symbol) else getString(R.string.register_user_detail_county)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_area).hint = getString(R.string.register_user_detail_region_symbol)
            // Set with value rather than postValue, so the county lookup at the end of this
            // observer already sees the new list.
            viewModel.cities.value = if (isTaiwan) BreezeVIP.getsInstance().countyChtList else BreezeVIP.getsInstance().countyEnList
            val id = if (isTaiwan) user.taiwanId else user.passportId
            // An existing ID is shown and locked; a null ID leaves the field editable.
            id?.let {
                requireView().findViewById<TextInputEditText>(R.id.edit_text_id).setText(it)
                requireView().findViewById<TextInputEditText>(R.id.edit_text_id).isEnabled = false
            }
            if (!TextUtils.isEmpty(user.gender)) {
                // Any non-empty gender other than "male" becomes female.
                viewModel.gender.postValue(if (user.gender == "male") Gender.male(requireContext()) else Gender.female(requireContext()))
            }
            if (!TextUtils.isEmpty(user.birthday)) {
                // The server birthday comes as yyyyMMdd, e.g. "19900115", and the birthday
                // observer reformats it for display.
                viewModel.birthday.postValue(DateUtil.stringToDate("yyyyMMdd", user.birthday!!))
            }
            user.email?.let { requireView().findViewById<TextInputEditText>(R.id.edit_text_email).setText(it) }
            user.address?.let { requireView().findViewById<TextInputEditText>(R.id.edit_text_address).setText(it) }
            val cityId = user.addressCounty
            // Matches countyID against addressCounty parsed as Int; with no match, targetCity and
            // areas are left as they were.
            viewModel.cities.value?.firstOrNull { city -> cityId?.let { city.countyID == it.toInt() } ?: false }?.let { city ->
                viewModel.targetCity.postValue(city)
                // The targetCity observer also posts this list, so areas may fire twice; each time
                // it derives the same district from the saved code.
                viewModel.areas.postValue(city.districtArrayList)
            }
        }
    }

    private fun initView() {
        requireView().findViewById<TextInputEditText>(R.id.edit_text_id).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit revalidates, so the field error appears or clears as the user types.
                checkId(s?.toString())
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.edit_text_email).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkEmail(s?.toString())
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.edit_text_address).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkAddress(s?.toString())
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.edit_text_gender).setOnClickListener {
            GenderDialogFragment.show(childFragmentManager)
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_text_birthday).setOnClickListener {

            // An empty field opens the picker at the current time. Otherwise the displayed
            // "yyyy/MM/dd" text is parsed back to a timestamp.
            val timeInMillis: Long = if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.edit_text_birthday).text)) {
                Calendar.getInstance(Locale.TAIWAN).timeInMillis
            } else {
                DateUtil.stringToDate("yyyy/MM/dd", requireView().findViewById<TextInputEditText>(R.id.edit_text_birthday).text.toString())!!.time
            }
            DatePickerDialogFragment.show(childFragmentManager, timeInMillis, null, Calendar.getInstance(Locale.TAIWAN).timeInMillis)
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_text_city).setOnClickListener {
            // Opens nothing until the userData observer has set cities.
            val cities = viewModel.cities.value?.map { city -> city.countyName }
            cities?.let { list ->
                ArrayDialogFragment.show(childFragmentManager, getString(R.string.prompt_choose_county), DIALOG_ACTION_CITY, list.toTypedArray())
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.edit_text_area).setOnClickListener {
            // Opens nothing while areas is unset, i.e. before user data or a county has supplied
            // districts.
            val areas = viewModel.areas.value?.map { area -> area.districtName }
            areas?.let { list ->
                ArrayDialogFragment.show(childFragmentManager, getString(R.string.prompt_choose_county), DIALOG_ACTION_AREA, list.toTypedArray())
            }
        }
        requireView().findViewById<Button>(R.id.button_confirm).setOnClickListener {
            confirmBtn()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            // Reloads the same data as initData, which reruns the userData observer and refills
            // the fields.
            viewModel.syncUserDataLite()
        }
    }

    private fun initData() {
        viewModel.syncUserDataLite()
    }

    private fun confirmBtn() {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = null
        requireView().findViewById<TextInputLayout>(R.id.input_layout_birthday).error = null
        // Errors are accumulated instead of returning early, so every invalid field shows its
        // message in one pass.
        var error = !checkId(requireView().findViewById<TextInputEditText>(R.id.edit_text_id).text?.toString()?.trim())
        requireView().findViewById<TextInputLayout>(R.id.input_layout_gender).error = null
        if (viewModel.gender.value == null) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_gender).error = getString(R.string.error_gender_is_required)
            error = error or true
        }
        if (viewModel.birthday.value == null) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_birthday).error = getString(R.string.error_birthday_is_required)
            error = error or true
        }
        // County and district are required only for Taiwan users.
        if (isTaiwan) {
            if (viewModel.targetCity.value == null) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_city).error = getString(R.string.error_city_is_required)
                error = true
            }
            if (viewModel.targetArea.value == null) {
                requireView().findViewById<TextInputLayout>(R.id.input_layout_area).error = getString(R.string.error_area_is_required)
                error = true
            }
        }
        // Kotlin's infix or on Boolean evaluates both sides, so checkEmail and checkAddress run
        // and set their errors even after an earlier failure.
        error = error or !checkEmail(requireView().findViewById<TextInputEditText>(R.id.edit_text_email).text?.toString()?.trim())
        error = error or !checkAddress(requireView().findViewById<TextInputEditText>(R.id.edit_text_address).text?.toString()?.trim())
        if (error) {
            return
        }
        viewModel.updateUserData(
                isTaiwan = isTaiwan,
                id = requireView().findViewById<TextInputEditText>(R.id.edit_text_id).text?.toString()?.trim(),
                gender = viewModel.gender.value?.id ?: "male",
                birthday = viewModel.birthday.value?.let { DateUtil.transTimestampToDate(it.time, Locale.TAIWAN, "yyyyMMdd") },
                addressCounty = viewModel.targetCity.value?.countyID,
                addressDistrict = viewModel.targetArea.value?.districtID,
                addressCode = viewModel.targetArea.value?.districtCode,
                address = requireView().findViewById<TextInputEditText>(R.id.edit_text_address).text?.toString()?.trim(),
                email = requireView().findViewById<TextInputEditText>(R.id.edit_text_email).text?.toString()?.trim()
        )
    }

    /**
     * Clears the old error, then fails on an empty ID. When isTaiwan it also fails on an ID that
     * LogicUtils rejects; otherwise any non-empty ID passes.
     */
    private fun checkId(id: String?): Boolean {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = null
        if (TextUtils.isEmpty(id)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = getString(R.string.error_this_is_required)
            return false
        }
        if (isTaiwan && !LogicUtils.isTaiwanIDValid(id)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_id).error = getString(R.string.error_invalid_taiwan_id)
            return false
        }
        return true
    }

    /**
     * Same pattern as checkId: clear, require non-empty, then require a valid format.
     */
    private fun checkEmail(email: String?): Boolean {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_email).error = null
        if (TextUtils.isEmpty(email)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_email).error = getString(R.string.error_this_is_required)
            return false
        }
        if (!LogicUtils.isEmailValid(email)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_email).error = getString(R.string.error_invalid_email)
            return false
        }
        return true
    }

    /**
     * Same pattern again, with LogicUtils.isAddressValid as the format rule.
     */
    private fun checkAddress(address: String?): Boolean {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_address).error = null
        if (TextUtils.isEmpty(address)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_address).error = getString(R.string.error_this_is_required)
            return false
        }
        if (!LogicUtils.isAddressValid(address!!)) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_address).error = getString(R.string.error_invalid_address)
            return false
        }
        return true
    }

    private fun showMIDConfirmDialog() {
        val fragment = TermsDialogFragment.newInstance(getString(R.string.mid_title), getString(R.string.mid_message), getString(R.string.mid_confirm))
        // Requests a service token when the dialog button is pressed. A null response does
        // nothing; otherwise the web verification starts with the member ID and the token data.
        fragment.onButtonClick = {
            viewModel.getTWIDServiceToken { response ->
                response?.let {
                    webLauncher.launch(TWIDWebActivity.newInstance(requireContext(), it.memberId, it.data))
                }
            }
        }
        fragment.show(childFragmentManager, "TermsDialogFragment")
    }

}
