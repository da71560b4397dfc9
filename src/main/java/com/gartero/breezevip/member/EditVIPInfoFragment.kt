/*
 * Lets the member view and edit profile details: ID or passport, gender, birthday, email, county,
 * district and street address. All state lives in an activity-scoped VIPInfoViewModel; observers
 * registered in onActivityCreated copy its LiveData into the views, while child dialogs report
 * picks through onSelectedGender and onItemClicked, which post back into that view model. Tapping
 * confirm validates the ID and email, shows a terms dialog, and only that dialog's button calls
 * viewModel.updateUser. When updateUserTask turns true the flag is cleared and the activity goes
 * back. The host activity must implement OnFragmentInteractionListener, and viewModel must be set
 * before any click or dialog callback runs.
 */
package com.gartero.breezevip.member

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.ArrayDialogFragment
import com.gartero.breezevip.dialog.DatePickerDialogFragment
import com.gartero.breezevip.dialog.Gender
import com.gartero.breezevip.dialog.GenderDialogFragment
import com.gartero.breezevip.dialog.TermsDialogFragment
import com.gartero.breezevip.model.County
import com.gartero.breezevip.util.CommonUtils
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.LogicUtils
import java.util.Calendar
import java.util.Locale

class EditVIPInfoFragment : Fragment(), GenderDialogFragment.OnFragmentInteractionListener,
    ArrayDialogFragment.OnInteractionFragmentListener {
    companion object {

        const val TAG = "EditVIPInfoDialogFragment"
        /**
         * Passed to ArrayDialogFragment and returned as the action in onItemClicked, so one
         * callback can tell a county pick from a district pick.
         */
        const val TAG_CHOOSE_COUNTY = "tag_choose_county"
        const val TAG_CHOOSE_DISTRICT = "tag_choose_district"

        @JvmStatic
        fun newInstance(): EditVIPInfoFragment {
            return EditVIPInfoFragment()
        }
    }

    /**
     * Assigned in onAttach, which throws if the host does not implement the interface; used only
     * to set the page title.
     */
    private lateinit var listener: OnFragmentInteractionListener

    /**
     * Assigned in onActivityCreated with the activity as owner, so other fragments of the same
     * activity share this instance. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VIPInfoViewModel

    /**
     * Dialog positions index straight into this list, because the county dialog's names are mapped
     * from it in the same order.
     */
    private val countyArrayList : ArrayList<County> = ArrayList()

    // The views of fragment_edit_vip_info, looked up in the fragment's view.
    private val confirmBtn get() = requireView().findViewById<Button>(R.id.confirmBtn)
    /**
     * Each getter runs findViewById again on every access, and requireView throws if the view is
     * not created or already destroyed.
     */
    private val textview_gender_select get() = requireView().findViewById<TextView>(R.id.textview_gender_select)
    private val textview_birthday_select get() = requireView().findViewById<TextView>(R.id.textview_birthday_select)
    private val textview_county get() = requireView().findViewById<TextView>(R.id.textview_county)
    private val textview_district get() = requireView().findViewById<TextView>(R.id.textview_district)
    private val textview_id_label get() = requireView().findViewById<TextView>(R.id.textview_id_label)
    private val textview_id get() = requireView().findViewById<TextView>(R.id.textview_id)
    private val edittext_id get() = requireView().findViewById<EditText>(R.id.edittext_id)
    private val group_id get() = requireView().findViewById<Group>(R.id.group_id)
    private val group_gender get() = requireView().findViewById<Group>(R.id.group_gender)
    private val textview_gender get() = requireView().findViewById<TextView>(R.id.textview_gender)
    private val textview_name get() = requireView().findViewById<TextView>(R.id.textview_name)
    private val textview_phone get() = requireView().findViewById<TextView>(R.id.textview_phone)
    private val group_bd get() = requireView().findViewById<Group>(R.id.group_bd)
    private val textview_birthday get() = requireView().findViewById<TextView>(R.id.textview_birthday)
    private val edittext_email get() = requireView().findViewById<EditText>(R.id.edittext_email)
    private val edittext_address get() = requireView().findViewById<EditText>(R.id.edittext_address)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw Exception("$context must implement OnFragmentInteractionListener.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_vip_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmBtn.setOnClickListener {
            updateUser()
        }

        val str = getString(R.string.edit_page_edit_info_title)
        listener.setup(str)

        // Clearing first keeps a re-created view from doubling the list, which would break the
        // position-to-county mapping.
        countyArrayList.clear()
        countyArrayList.addAll(BreezeVIP.getsInstance().countyChtList)

        textview_gender_select.setOnClickListener {
            GenderDialogFragment.show(childFragmentManager)
        }

        textview_birthday_select.setOnClickListener {
            // An empty field defaults to the current time. Otherwise the shown text is parsed with
            // the yyyy/MM/dd pattern, and the !! throws if it does not parse.
            val defaultCal = if (TextUtils.isEmpty(textview_birthday_select.text)) {
                val cal = Calendar.getInstance(Locale.TAIWAN)
                cal.timeInMillis
            } else {
                val cal = DateUtil.stringToDate("yyyy/MM/dd", textview_birthday_select.text.toString())
                cal!!.time
            }
            DatePickerDialogFragment.show(childFragmentManager, defaultCal, null, Calendar.getInstance(Locale.TAIWAN).timeInMillis )
        }

        textview_county.setOnClickListener {
            val msg = getString(R.string.prompt_choose_county)
            // The names keep countyArrayList's order, so the position the dialog returns picks the
            // matching County.
            val counties = countyArrayList.map {
                it.countyName
            }.toTypedArray()
            ArrayDialogFragment.show(childFragmentManager, msg, TAG_CHOOSE_COUNTY, counties)
        }

        textview_district.setOnClickListener {
            // Districts belong to a county, so with no county chosen the user gets a warning and
            // no dialog opens.
            if(viewModel.addressCountry.value == null) {
                val msg = getString(R.string.prompt_choose_district_warning)
                AlertDialogFragment.show(childFragmentManager, title = null, message = msg)
                return@setOnClickListener
            }

            val country = viewModel.addressCountry.value!!
            val districts = country.districtArrayList.map {
                it.districtName
            }.toTypedArray()
            val msg = getString(R.string.prompt_choose_district)
            ArrayDialogFragment.show(childFragmentManager, msg, TAG_CHOOSE_DISTRICT, districts)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(VIPInfoViewModel::class.java)
        viewModel.spinner.observe(viewLifecycleOwner, Observer {
            // While the spinner flag is true the confirm button is disabled, which blocks a second
            // submit during a running update.
            confirmBtn.isEnabled = !it
        })
        viewModel.errorMsg.observe(viewLifecycleOwner, Observer {
            // Null or empty messages are ignored, so clearing the error does not open an empty
            // alert.
            if(!TextUtils.isEmpty(it)) {
                AlertDialogFragment.show(childFragmentManager, message = it!!)
            }
        })
        viewModel.userData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // isTaiwan picks between Taiwan ID and passport wording for the label, the masked
                // value and the input hint; the passport is upper-cased before masking.
                if (it.isTaiwan) {
                    textview_id_label.setText(R.string.prompt_id_colon)
                    textview_id.text = CommonUtils.getHideId(it.taiwanId)
                    edittext_id.setHint(R.string.prompt_id)
                } else {
                    textview_id_label.setText(R.string.prompt_passport_colon)
                    textview_id.text = CommonUtils.getHideId(it.passportId?.toUpperCase())
                    edittext_id.setHint(R.string.prompt_passport)
                }

                // With neither ID stored, the editable field is shown in place of the masked
                // value; updateUser validates the ID only while this field is visible.
                if (TextUtils.isEmpty(it.taiwanId) && TextUtils.isEmpty(it.passportId)) {
                    group_id.visibility = View.GONE
                    edittext_id.visibility = View.VISIBLE
                } else {
                    group_id.visibility = View.VISIBLE
                    edittext_id.visibility = View.GONE
                }

                // A stored gender is shown read-only: "male" maps to the male string and any other
                // non-empty value shows female.
                if (!TextUtils.isEmpty(it.gender)) {
                    group_gender.visibility = View.VISIBLE
                    textview_gender_select.visibility = View.GONE
                    textview_gender.setText(if ("male" == it.gender) R.string.gender_male else R.string.gender_female)
                } else {
                    group_gender.visibility = View.GONE
                    textview_gender_select.visibility = View.VISIBLE
                }

                textview_name.text = it.name
                // Taiwan numbers show only the masked phone; others get a plus sign and the phone
                // code first. For example, code "81" gives "+81 " followed by the masked phone.
                // Null parts become empty strings.
                textview_phone.text = if (it.isTaiwan) {
                    CommonUtils.getHidePhone(it.phone?:"")
                } else {
                    "+${it.phoneCode ?: ""} ${CommonUtils.getHidePhone(it.phone?:"")}"
                }

                // A stored birthday is shown read-only and the picker is hidden, so the picker
                // text stays empty and updateUser sends a null birthday.
                if (!TextUtils.isEmpty(it.birthday)) {
                    group_bd.visibility = View.VISIBLE
                    textview_birthday.text = DateUtil.normalizeDate(it.birthday)
                    textview_birthday_select.visibility = View.GONE
                } else {
                    group_bd.visibility = View.GONE
                    textview_birthday_select.visibility = View.VISIBLE
                }

                edittext_email.setText(it.email)
                edittext_address.setText(it.address)

                // Zero means no county is stored. The stored value is matched against countyID,
                // and with no match null is posted, which the county observer ignores.
                if (it.addressCountyValue != 0) {
                    val countiesList = BreezeVIP.getsInstance().countyChtList
                    val findCounty = countiesList.firstOrNull { county ->
                        it.addressCountyValue == county.countyID
                    }
                    viewModel.addressCountry.postValue(findCounty)

                    if (it.addressDistrictValue != 0) {
                        // The county is only posted, so look the district up in the county found here
                        val findDistrict = findCounty?.districtArrayList?.firstOrNull { district ->
                            it.addressDistrictValue == district.districtID
                        }
                        // With no district match null is posted, and the district label falls back
                        // to the choose-district prompt.
                        viewModel.addressDistrict.postValue(findDistrict)
                    }
                }
            }
        })
        viewModel.addressCountry.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                textview_county.text = it.countyName
            }
        })
        viewModel.addressDistrict.observe(viewLifecycleOwner, Observer {
            // A null district shows the prompt text; this is how choosing a new county clears the
            // district label.
            textview_district.text = it?.districtName?:getString(R.string.prompt_choose_district)
        })
        viewModel.gender.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                textview_gender_select.text = it.name
            }
        })
        viewModel.birthday.observe(viewLifecycleOwner, Observer {
            // This text is what the terms callback later reads back and converts with
            // DateUtil.dateToString for the update.
            textview_birthday_select.text = DateUtil.transTimestampToDate(it.time, Locale.getDefault())
        })
        viewModel.updateUserTask.observe(viewLifecycleOwner, Observer {
            // The flag is reset before going back. The view model outlives this view, so a stale
            // true would otherwise fire again the next time the fragment observes it.
            if (it == true) {
                viewModel.updateUserTask.value = null
                requireActivity().onBackPressed()
            }
        })
    }

    private fun updateUser() {
        // Without loaded user data the member is treated as Taiwanese.
        val isTaiwan = (viewModel.userData.value?.isTaiwan) ?: true

        val idText = (edittext_id.text?.toString())?.trim()
        // Only a shown ID field for a Taiwanese member is checked; passport input and hidden
        // fields skip validation.
        if (edittext_id.visibility == View.VISIBLE && isTaiwan) {
            if (!LogicUtils.isTaiwanIDValid(idText)) {
                edittext_id.error = getString(R.string.error_invalid_taiwan_id)
                edittext_id.requestFocus()
                return
            }
        }

        val emailText = edittext_email.text?.toString()?.trim()
        // A typed email must be valid. An empty field is accepted only when an email is already
        // stored, so the stored one is not left blank.
        if (!TextUtils.isEmpty(emailText)) {
            if (!LogicUtils.isEmailValid(emailText)) {
                edittext_email.error = getString(R.string.error_invalid_email)
                edittext_email.requestFocus()
                return
            }
        } else {
            if (TextUtils.isEmpty(viewModel.userData.value?.email)) {
                edittext_email.error = getString(R.string.warming_msg_only_modify)
                edittext_email.requestFocus()
                return
            }
        }
        // Passing validation only opens the terms dialog; nothing is sent until its button is
        // pressed.
        showTerms()
    }

    private fun showTerms() {
        val title = getString(R.string.alert)
        val msg = getString(R.string.scam_message)
        val checkText = getString(R.string.btn_confirm)
        val dialog = TermsDialogFragment.newInstance(title, msg, checkText)
        // The callback reads the fields and view model when the button is pressed, not when
        // validation ran. A gender that was never picked is sent as null. The district supplies
        // both the address code and the district ID.
        dialog.onButtonClick = {
            AnalyticsControl.logEvent(
                dialog.getString(R.string.ga_edit_info),
                dialog.getString(R.string.ga_click_event),
                dialog.getString(R.string.ga_click_event_confirm_btn)
            )

            val isTaiwan = (viewModel.userData.value?.isTaiwan) ?: true
            val id = (edittext_id.text?.toString())?.trim()
            val email = (edittext_email.text?.toString())?.trim()
            val gender = viewModel.gender.value
            val birth = textview_birthday_select.text
            val addressCountyDistrict = viewModel.addressDistrict.value
            val addressCountyValue = viewModel.addressCountry.value
            val addressDistrictValue = viewModel.addressDistrict.value
            val address = if(TextUtils.isEmpty(edittext_address.text)) null else (edittext_address.text?.toString())

            viewModel.updateUser(
                id = if(TextUtils.isEmpty(id)) null else id,
                isTaiwan = isTaiwan,
                gender = gender?.id,
                email = email,
                birthday = if (TextUtils.isEmpty(birth)) null else DateUtil.dateToString(birth.toString()),
                addressCode = addressCountyDistrict?.districtCode,
                addressCounty = addressCountyValue?.countyID,
                addressDistrict = addressDistrictValue?.districtID,
                address = address
            )


        }
        dialog.show(childFragmentManager, "TermsDialogFragment")
    }

    override fun onResume() {
        super.onResume()
        // Reports this page as the current analytics screen each time it resumes.
        AnalyticsControl.setCurrentScreen(requireActivity(), getString(R.string.ga_edit_info))
    }

    override fun onSelectedGender(gender: Gender) {
        // postValue delivers asynchronously, and the gender observer then writes the name into the
        // selector.
        viewModel.gender.postValue(gender)
    }

    override fun onItemClicked(action: String, position: Int) {
        if(action == TAG_CHOOSE_COUNTY) {
            // A new county clears the district, because the old district belongs to the previous
            // county.
            viewModel.addressCountry.postValue(countyArrayList[position])
            viewModel.addressDistrict.postValue(null)
        } else if(action == TAG_CHOOSE_DISTRICT) {
            // The !! relies on the district dialog opening only when a county is set, as checked
            // in its click handler.
            viewModel.addressDistrict.postValue(viewModel.addressCountry.value!!.districtArrayList[position])
        }
    }

    /**
     * The host implements this so the fragment can set the page title through setup.
     */
    interface OnFragmentInteractionListener {
        fun setup(title:String)
    }
}
