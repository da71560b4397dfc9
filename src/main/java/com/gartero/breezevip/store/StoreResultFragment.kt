/*
 * Shows the outcome of a booking or waiting-list request, reading all data from a
 * StoreConfirmViewModel scoped to the host activity. The host must implement
 * OnInteractionFragmentListener: onAttach checks for it, and onActivityCreated sets the title
 * through it. onActivityCreated registers observers that fill the shop, user, booking and queue
 * views. The task observer picks between the success and failure layouts by the tag string the
 * task carries. A successful waiting entry triggers getShopWaitInfo, whose result fills the
 * three-digit queue counter, and the history button opens the reservation link taken from the
 * latest create response.
 */
package com.gartero.breezevip.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.app.MainPage
import com.gartero.breezevip.network.breeze.CreateBookingResponse
import com.gartero.breezevip.network.breeze.CreateWaitingResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.ImageAdapter

import java.util.Locale

class StoreResultFragment : Fragment() {

    /**
     * Set by the createWaitingResponse or createBookResponse observer; while it is null, tapping
     * the history button does nothing.
     */
    private var historyLink: String? = null
    private lateinit var listener: OnInteractionFragmentListener
    private lateinit var viewModel: StoreConfirmViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener makes attaching fail here, before onActivityCreated reaches
        // its setTitle call.
        if (context is OnInteractionFragmentListener)
            listener = context
        else throw Exception(
            context.toString()
                    + " must implement StoreResultFragment.OnInteractionFragmentListener"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.button_go_to_history).setOnClickListener {
            historyLink?.let {
                val openLinkIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(it)
                }
                // Checking resolveActivity first means a link no installed app can open shows a
                // toast instead of letting startActivity throw ActivityNotFoundException.
                if (openLinkIntent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(openLinkIntent)
                } else {
                    Toast.makeText(context, "找不到瀏覽器, 請安裝瀏覽器", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }

        requireView().findViewById<Button>(R.id.button_go_to_main).setOnClickListener {
            // Finishing after launching the main page removes this result screen from the back
            // stack.
            MainPage.launch(requireActivity(), null)
            requireActivity().finish()
        }

        requireView().findViewById<Button>(R.id.button_error_go_to_main).setOnClickListener {
            MainPage.launch(requireActivity(), null)
            requireActivity().finish()
        }

        // Expects simpleShopInfo and bookingData to both hold values when this is tapped, since
        // both are read with non-null assertions to rebuild the store detail screen.
        requireView().findViewById<Button>(R.id.button_error_go_to_store).setOnClickListener {
            StoreInfoActivity.launch(
                requireContext(),
                viewModel.simpleShopInfo.value!!.data.bean.shopName,
                "shop_tab_type_detail",
                viewModel.bookingData.value!!
            )
            requireActivity().finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this is the same view model instance the preceding confirm
        // step filled, and its current LiveData values are delivered here.
        val model = ViewModelProvider(requireActivity()).get(StoreConfirmViewModel::class.java)

        model.simpleShopInfo.observe(viewLifecycleOwner, Observer {
            // Nothing is drawn until the response, its data and its bean are all non-null.
            val bean = it?.data?.bean ?: return@Observer
            ImageAdapter.loadWithCenterCropAndRoundedCorners(
                requireContext(),
                R.drawable.all_place_holder_30dp,
                R.drawable.all_place_holder_30dp,
                bean.logoPath,
                requireView().findViewById<ImageView>(R.id.imageview_shop_logo),
                resources.getDimension(R.dimen.card_view_corner_radius).toInt()
            )
            requireView().findViewById<TextView>(R.id.textview_shop_name).text =
                bean.shopName
            requireView().findViewById<TextView>(R.id.textview_shop_description).text =
                "${bean.branchName} - ${bean.floorName}"
        })

        model.task.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            Log.d(TAG, "resource.data: ${it.data}, resource.status: ${it.status}")
            // Refresh and queue-info results are ignored so the result screen already shown stays
            // unchanged; a failed queue query must not turn a created entry into a failure.
            if (it.data == "task_refresh" || it.data == "task_shop_wait")
                return@Observer
            // On failure the success content and hint are hidden and the failure layout, with its
            // two navigation buttons, is shown.
            if (it.status == Resource.Status.ERROR) {
                requireView().findViewById<TextView>(R.id.textview_result_title)
                    .text =
                    getString(R.string.confirm_result_error)
                requireView().findViewById<ConstraintLayout>(R.id.layout_success_content).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.textview_hint).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.layout_failure_content).visibility =
                    View.VISIBLE
                return@Observer
            }
            // Every status other than ERROR reaches this point, so the failure layout is hidden
            // before the tag decides which success variant to show.
            requireView().findViewById<ConstraintLayout>(R.id.layout_failure_content).visibility =
                View.GONE
            // A booking shows the booked time and hides the queue-position group, while a waiting
            // entry does the reverse for the time.
            if (it.data == "task_create_booking") {
                requireView().findViewById<TextView>(R.id.textview_result_title)
                    .text =
                    getString(R.string.confirm_result_order_success)
                requireView().findViewById<Group>(R.id.group_wait_info).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.textview_book_time).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.txetview_result_hint)
                    .text =
                    getString(R.string.confirm_result_order_cancel_hint)
                requireView().findViewById<Button>(R.id.button_go_to_history)
                    .text =
                    getString(R.string.confirm_result_go_order_history_btn)
            } else if (it.data == "task_create_waiting") {
                requireView().findViewById<TextView>(R.id.textview_result_title)
                    .text =
                    getString(R.string.confirm_result_wait_success)
                requireView().findViewById<TextView>(R.id.textview_book_time).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txetview_result_hint)
                    .text =
                    getString(R.string.confirm_result_wait_cancel_hint)
                requireView().findViewById<Button>(R.id.button_go_to_history)
                    .text =
                    getString(
                        R.string.confirm_result_go_wait_history_btn
                    )
                // The queue query's own task result carries "task_shop_wait" and is skipped above;
                // its data arrives through the waitingInfo observer instead.
                model.getShopWaitInfo()
            }
            // "task_create_booking" selects the reservation screen-name format and every other tag
            // selects the wait-position one; the shop name fills the format, or an empty string
            // when no shop info is loaded.
            val screenName = String.format(
                if (it.data == "task_create_booking")
                    getString(R.string.ga_online_reserve_result)
                else
                    getString(R.string.ga_online_wait_position_result),
                viewModel.simpleShopInfo.value?.data?.bean?.shopName ?: ""
            )
            AnalyticsControl.setCurrentScreen(requireActivity(), screenName)
        })

        model.user.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            requireView().findViewById<TextView>(R.id.textview_user_name).text = it.name
            requireView().findViewById<TextView>(R.id.textview_user_phone).text = it.phone
        })

        // The date is shown with the day name in the device locale, for example "2024/03/05
        // Tuesday" on an English device.
        model.bookingData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.textview_book_date).text =
                DateUtil.transTimestampToDate(it.date.time, Locale.getDefault(), "yyyy/MM/dd EEEE")
            requireView().findViewById<TextView>(R.id.textview_book_time).text =
                it.time
            requireView().findViewById<TextView>(R.id.textview_book_people).text =
                getString(R.string.store_people_unit, it.peopleCount.toString())
        })

        model.createWaitingResponse.observe(viewLifecycleOwner, Observer<CreateWaitingResponse> {
            Log.d(TAG, "createWaitingResponse: $it")
            // The serial number from the waiting response is inserted into a localized "number"
            // string.
            requireView().findViewById<TextView>(R.id.textview_number).text =
                getString(R.string.confirm_result_wait_num_unit, it.getSerialNumber())
            historyLink = it.getReservationLink()
        })

        // Both create observers write the same field, so whichever response arrived last decides
        // where the history button leads.
        model.createBookResponse.observe(viewLifecycleOwner, Observer<CreateBookingResponse> {
            Log.d(TAG, "createBookResponse: $it")
            historyLink = it.getReservationLink()
        })

        model.waitingInfo.observe(viewLifecycleOwner, Observer {
            it.waitingCount?.let { waitingCount ->
                val waitNum = String.format("%03d", waitingCount)
                requireView().findViewById<TextView>(R.id.textview_wait_count_hundreds).text =
                    waitNum.substring(0, 1)
                requireView().findViewById<TextView>(R.id.textview_wait_count_tens)
                    .text =
                    waitNum.substring(1, 2)
                requireView().findViewById<TextView>(R.id.textview_wait_count_digits)
                    .text =
                    waitNum.substring(2, 3)
            }
            // The wait time is written even when waitingCount is null, in which case the counter
            // digits keep their previous text.
            requireView().findViewById<TextView>(R.id.textview_wait_time).text =
                String.format(getString(R.string.store_wait_time), it.estimatedWaitingMinutes)
        })

        // The observers above are not dispatched until the view lifecycle reaches STARTED, so the
        // task observer reads viewModel only after this assignment has run.
        viewModel = model
        listener.setTitle(getString(R.string.store_result_title))
    }

    /**
     * Implemented by the host activity so this fragment can set the screen title without knowing
     * the activity's type.
     */
    interface OnInteractionFragmentListener {
        fun setTitle(title: String)
    }

    companion object {
        /**
         * Log tag for the resource and response debug output.
         */
        const val TAG = "StoreResultFragment"
    }
}
