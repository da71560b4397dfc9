/*
 * Hosts the member-info form and puts the phone from the launching intent into
 * MemberInfoViewModel. Picks from the gender, date and list dialogs are pushed into the view
 * model's LiveData. Choosing a city swaps in that city's district list.
 */
package com.gartero.breezevip.member

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.ArrayDialogFragment
import com.gartero.breezevip.dialog.DatePickerDialogFragment
import com.gartero.breezevip.dialog.Gender
import com.gartero.breezevip.dialog.GenderDialogFragment
import java.util.Date

class MemberInfoActivity : AppCompatActivity(),
    DatePickerDialogFragment.OnInteractionFragmentListener,
    ArrayDialogFragment.OnInteractionFragmentListener,
    GenderDialogFragment.OnFragmentInteractionListener {

    /*
     * Cache.
     */
    private val phone by lazy { intent.getStringExtra("ARG_PHONE") ?: "" }

    /*
     * ViewModel.
     */
    private val viewModel: MemberInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_info)

        // Toolbar.
        findViewById<Toolbar>(R.id.toolbar_layout)
            .setNavigationOnClickListener {
                finish()
            }

        viewModel.phone.value = phone
    }

    override fun onSelectedGender(gender: Gender) {
        viewModel.gender.postValue(gender)
    }

    override fun onSelectedDate(date: Date) {
        viewModel.birthday.postValue(date)
    }

    /**
     * Both list dialogs report here and are told apart by action. Position indexes the list the
     * view model currently holds.
     */
    override fun onItemClicked(action: String, position: Int) {
        if (action == DIALOG_ACTION_CITY) {
            viewModel.cities.value
                ?.get(position)
                ?.let {
                    viewModel.targetCity.postValue(it)
                    // Replacing the areas with this city's districts means the next area pick
                    // indexes into this city's list.
                    viewModel.areas.postValue(it.districtArrayList)
                }
        } else if (action == DIALOG_ACTION_AREA) {
            viewModel.targetArea.postValue(viewModel.areas.value?.get(position))
        }
    }

}
