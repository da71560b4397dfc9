/*
 * Dialog showing the wallet terms, loaded through WalletRightViewModel. Once the activity is
 * created, it observes spinner, errorMsg and result, and switches between the error text and the
 * terms text. It also enables the agree button only when terms arrive. Loading starts immediately
 * and again on each swipe-to-refresh. Agreeing opens MemberInfoActivity with the user's phone and
 * dismisses the dialog. A logout signal from the view model closes the dialog and opens the login
 * screen.
 */
package com.gartero.breezevip.wallet

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.CustomFragmentDialog
import com.gartero.breezevip.login.LoginActivity
import com.gartero.breezevip.member.MemberInfoActivity
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.util.NetworkUtil

class WalletRightDialog : CustomFragmentDialog() {



    companion object {

        private const val TAG = "WalletRightDialog"

        /**
         * Checks the tag first so repeated calls while the dialog is attached do not add a second
         * copy.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                WalletRightDialog().show(fragmentManager, TAG)
            }
        }

    }

    override fun getTitle() = getString(R.string.label_wallet_terms)

    private val viewModel: WalletRightViewModel by viewModels()

    private var rootView: View? = null

    /**
     * Inflated with a null parent, so the root element's layout_ attributes from XML are not
     * applied.
     */
    override fun getContentView(): View {
        return LayoutInflater
            .from(requireContext())
            .inflate(R.layout.layout_right, null, false).also {
                rootView = it
            }
    }

    override fun getButtonText() = getString(R.string.btn_agree_wallet_terms)

    override fun onButtonClick() {
        // The request goes through the host activity, so its onActivityResult receives code 4359;
        // the phone extra is null if user data has not loaded.
        requireActivity().startActivityForResult(Intent(requireContext(), MemberInfoActivity::class.java).also {
            it.putExtra(
                "ARG_PHONE",
                viewModel.userData.value?.phone
            )
        }, 4359)
        dismiss()
    }

    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loading state drives the swipe layout's refresh indicator.
        viewModel.spinner.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = it
        })

        viewModel.errorMsg.observe(viewLifecycleOwner, Observer {
            // Null or empty messages are skipped, so clearing errorMsg does not hide the error
            // view; the result observer does that.
            if (it.isNullOrEmpty()) return@Observer
            val errorMsg = view!!.findViewById<TextView>(R.id.textview_error)
            // Connectivity is checked at display time: offline shows the disconnect text,
            // otherwise the server message is appended to the generic error prefix.
            errorMsg.text = if (!NetworkUtil.checkNetworkStatus(requireContext())) {
                getString(R.string.error_msg_network_disconnect)
            } else {
                getString(R.string.api_generic_error) + it
            }
            errorMsg.visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.textview_terms).visibility = View.GONE
            // The agree button stays disabled until a result arrives.
            enableConfirmButton(false)
        })

        viewModel.result.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<TextView>(R.id.textview_error).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.textview_terms).visibility = View.VISIBLE
            // If data is not UserTerms, the terms view keeps its previous text; a null content
            // becomes an empty string.
            if (it?.data is MemberResponse.UserTerms) {
                view!!.findViewById<TextView>(R.id.textview_terms).text =
                    HtmlCompat.fromHtml((it.data as MemberResponse.UserTerms).content ?: "", HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
            }
            enableConfirmButton(true)
        })
        viewModel.setOnLogout {
            dismiss()
            LoginActivity.newInstance(BreezeVIP.getContext())
        }

        // A swipe re-fetches the terms and hides any snackbar shown.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener {
            viewModel.refresh()
            snackbar?.dismiss()
        }

        // Initial load, started after the observers are attached.
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        // Sizing applies only in portrait: a 1080×2340 screen gives a 1026×1521 window (95% ×
        // 65%). In landscape the default size is kept.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "height: ${dialog?.window?.attributes?.height}")
            val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.65).toInt()
            dialog?.window?.setLayout(width, height)
        }
    }

}
