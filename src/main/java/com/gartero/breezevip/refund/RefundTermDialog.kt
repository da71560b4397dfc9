/*
 * Shows the refund terms in a dialog and fetches their HTML text from MemberRepository in the
 * background. It opens RefundActivity for the given order only after the user ticks the agreement
 * checkbox. syncRefund reports through three LiveData fields: spinner drives the pull-to-refresh
 * indicator, task carries the loaded terms, and errorMsg carries a failure message. The observers
 * set up in onActivityCreated switch between the terms group and the error text, so whichever of
 * task or errorMsg was posted last decides what is visible. The show helper stores the order as a
 * serializable argument, and onButtonClick reads it back.
 */
package com.gartero.breezevip.refund

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.CustomFragmentDialog
import com.gartero.breezevip.model.OnlineOrderDetail
import com.gartero.breezevip.model.TermType
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.util.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RefundTermDialog : CustomFragmentDialog() {

    private val spinner = MutableLiveData<Boolean>()
    private val errorMsg = MutableLiveData<String>()
    /**
     * A null result from the repository is never posted, so terms that are already shown stay on
     * screen.
     */
    private val task = MutableLiveData<MemberResponse.UserTerms>()

    override fun getTitle(): String {
        return getString(R.string.label_refund_term)
    }

    override fun getContentView(): View {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_terms, null, false)
    }

    override fun getButtonText(): String {
        return getString(R.string.btn_agree_refund_term)
    }

    override fun onButtonClick() {
        // Without the tick, an alert opens in the child fragment manager and the dialog stays
        // open.
        if (!requireView().findViewById<CheckBox>(R.id.checkbox).isChecked) {
            AlertDialogFragment.show(childFragmentManager, null, null, getString(R.string.error_msg_term_check_text))
            return
        }
        val activity: Activity = requireActivity()
        // Needs the bundle set by show, because arguments!! throws when no arguments were
        // attached.
        val orderDetail = arguments!!.getSerializable(ARG_ONLINE_ORDER_DETAIL) as OnlineOrderDetail
        RefundActivity.launch(activity, orderDetail)
        // Dismisses only after RefundActivity has been started, so the order is handed over first.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.light_Gold)
        // Pull-to-refresh runs the same fetch again, which also replaces an error view if the
        // fetch succeeds.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            syncRefund()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so posts that arrive after the view is destroyed do not
        // touch it.
        spinner.observe(viewLifecycleOwner, {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
        })

        errorMsg.observe(viewLifecycleOwner, { msg ->
            var error = msg
            try {
                // A body such as {"error_msg":"Expired"} shows "Expired". Plain text fails to
                // parse as JSON and goes to the catch branch.
                error = JSONObject(msg).getString("error_msg")
            } catch (e: Exception) {
                // Not a JSON error body: keep the raw message, or show a network hint when offline
                error = if (!NetworkUtil.checkNetworkStatus(requireContext()))
                    getString(R.string.error_msg_network_disconnect)
                else
                    msg
            }

            requireView().findViewById<TextView>(R.id.textview_error).text = error

            requireView().findViewById<TextView>(R.id.textview_error).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.group).visibility = View.GONE
        })

        task.observe(viewLifecycleOwner, {
            // Null terms or null content set the text to null, which shows as empty, while the
            // group is still made visible.
            requireView().findViewById<TextView>(R.id.textview_terms).text =
                it?.content?.let { content ->
                    HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
                }

            requireView().findViewById<Group>(R.id.group).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textview_error).visibility = View.GONE
        })

        // First load when the dialog opens; later loads come only from pull-to-refresh.
        syncRefund()
    }

    private fun syncRefund() {
        GlobalScope.launch {
            // The work runs on the IO dispatcher, which is why every update uses postValue instead
            // of setValue.
            withContext(Dispatchers.IO) {
                try {
                    spinner.postValue(true)

                    val userTerms = MemberRepository.getInstance().getUserTerms(TermType.REFUND)

                    if (userTerms != null) {
                        task.postValue(userTerms)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue(e.message)
                } finally {
                    // The finally block clears the spinner on success and on failure alike.
                    spinner.postValue(false)
                }
            }
        }
    }

    companion object {
        private const val TAG = "RefundTermDialog"
        private const val ARG_ONLINE_ORDER_DETAIL = "arg_online_order_detail"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, orderDetail: OnlineOrderDetail) {
            // Checks the tag so that repeated calls do not stack a second dialog while one is
            // still attached.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val newFragment = RefundTermDialog()
                val bundle = Bundle()
                bundle.putSerializable(ARG_ONLINE_ORDER_DETAIL, orderDetail)
                newFragment.arguments = bundle
                newFragment.show(fragmentManager, TAG)
            }
        }
    }
}
