/*
 * Hosts a two-step registration flow in which a preferred-branch fragment and a user-detail
 * fragment live in one layout, are switched with show/hide, and share one RegisterDetailViewModel.
 * The activity watches the view model's task result to move from the branch step to the detail
 * step and then on to OOBEPage, and it shows any error text in an alert dialog. Dialog callbacks
 * for gender, date, city/area lists and confirmations are passed back into the view model's
 * LiveData fields. Back presses and the skip action both open a confirmation dialog, and a
 * positive answer goes straight to OOBEPage.
 */
package com.gartero.breezevip.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.app.OOBEPage
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.ArrayDialogFragment
import com.gartero.breezevip.dialog.ConfirmDialogFragment
import com.gartero.breezevip.dialog.DatePickerDialogFragment
import com.gartero.breezevip.dialog.Gender
import com.gartero.breezevip.dialog.GenderDialogFragment
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.NetworkUtil
import org.json.JSONObject
import java.util.Date

class RegisterDetailActivity :
    AppCompatActivity(),
    ArrayDialogFragment.OnInteractionFragmentListener,
    DatePickerDialogFragment.OnInteractionFragmentListener,
    GenderDialogFragment.OnFragmentInteractionListener,
    RegisterUserDetailFragment.OnFragmentInteractionListener,
    ConfirmDialogFragment.OnInteractionFragmentListener {
    private val viewModel: RegisterDetailViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_detail)
        // Only SUCCESS results move the flow forward, and refresh posts null to task first, which
        // the null-safe status check ignores. A prefer-branch success reveals the detail step, and
        // a user-detail success leaves for OOBEPage.
        viewModel.task.observe(this, androidx.lifecycle.Observer {
            if (Resource.Status.SUCCESS == it?.status) {
                val task = it.data as String?
                if (task == TASK_UPDATE_PREFER_BRANCH) {
                    showFillOutUserDetail()
                } else if (task == TASK_UPDATE_USER_DETAIL) {
                    launcherOOBE()
                }
            }
        })

        viewModel.errorMsg.observe(this, androidx.lifecycle.Observer {
            // refresh posts an empty string to clear errors, so an empty value must not open a
            // dialog.
            if (TextUtils.isEmpty(it)) return@Observer

            // Prefer the server's "error_msg"; otherwise keep the raw text unless the network is down
            val errorMsg = try {
                // For example, a body of {"error_msg":"Bad id"} shows Bad id, while plain text
                // such as a timeout message fails to parse and is shown as it is while the network
                // is up.
                val jo = JSONObject(it)
                jo.getString("error_msg")
            } catch (e: Exception) {
                if (NetworkUtil.checkNetworkStatus(this)) {
                    it
                } else {
                    getString(R.string.error_msg_network_disconnect)
                }
            }

            AlertDialogFragment.show(
                supportFragmentManager,
                message = errorMsg
            )

        })
        // Observers are attached before refresh so that its spinner, error and task updates are
        // seen, and the branch step is then shown first.
        viewModel.refresh()
        showPreferBranch()
    }

    private fun showPreferBranch() {
        // Both fragments are looked up by ID in the layout and asserted non-null, so the layout
        // must declare both.
        supportFragmentManager.beginTransaction()
            .show(supportFragmentManager.findFragmentById(R.id.fragment_prefer_branch)!!)
            .hide(supportFragmentManager.findFragmentById(R.id.fragment_user_detail)!!)
            .commit()
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_set_prefer_branch))
    }

    private fun showFillOutUserDetail() {
        supportFragmentManager.beginTransaction()
            .hide(supportFragmentManager.findFragmentById(R.id.fragment_prefer_branch)!!)
            .show(supportFragmentManager.findFragmentById(R.id.fragment_user_detail)!!)
            .commit()
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_reg_detail))
    }

    override fun onBackPressed() {
        // While either registration fragment is resumed, back opens the skip confirmation instead
        // of closing the activity.
        if (supportFragmentManager.findFragmentById(R.id.fragment_prefer_branch)!!.isResumed ||
            supportFragmentManager.findFragmentById(R.id.fragment_user_detail)!!.isResumed
        ) {
            showSKipDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun launcherOOBE() {
        OOBEPage.launch(
            this,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // Finishing after the launch keeps this registration screen off the back stack.
        finish()
    }

    private fun showSKipDialog() {
        ConfirmDialogFragment.show(
            supportFragmentManager, TAG_SKIP_EXIT, null, getString(R.string.dialog_skip_fill_info_msg), getString(
                R.string.action_skip
            )
        )
    }

    override fun skip() {
        showSKipDialog()
    }

    override fun onSelectedGender(gender: Gender) {
        viewModel.gender.postValue(gender)
    }

    override fun onSelectedDate(date: Date) {
        viewModel.birthday.postValue(date)
    }

    override fun onItemClicked(action: String, position: Int) {
        if (action == TAG_DIALOG_CITY) {
            // A city pick stores the city and replaces the area list with its districts, so later
            // area picks index into that city's districts.
            val city = viewModel.cities.value?.get(position)
            if (city != null) {
                viewModel.targetCity.postValue(city)
                viewModel.areas.postValue(city.districtArrayList)
            }
        } else if (action == TAG_DIALOG_AREA) {
            viewModel.targetArea.postValue(viewModel.areas.value?.get(position))
        }
    }

    override fun onConfirmClicked(tag: String, data: Parcelable?) {
        // The skip tag leaves for OOBEPage without saving details, and the remind tag submits them
        // through updateUser.
        if (tag == TAG_SKIP_EXIT) {
            launcherOOBE()
        } else if (tag == TAG_DIALOG_REMIND) {
            viewModel.updateUser()
        }
    }

    companion object {
        private const val TAG_SKIP_EXIT = "tag_skip_exit"
        private const val TAG = "RegisterDetailActivity"
        fun launch(context: Context) {
            val intent = Intent(context, RegisterDetailActivity::class.java)
            // CLEAR_TASK together with NEW_TASK makes this activity the only one in a fresh task,
            // and NEW_TASK also allows starting it from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
