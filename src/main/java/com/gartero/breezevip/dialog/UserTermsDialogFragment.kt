/*
 * Dialog that shows a term document loaded through UserTermViewModel, with a confirm button that
 * dismisses it. The companion show puts the title and TermType into the arguments, and onCreate
 * reads them back. onViewCreated then wires swipe-to-refresh, observes the content, spinner and
 * error LiveData, and starts the first load. Content is rendered as HTML, and errors are turned
 * into readable text before they are shown. A host that implements OnFragmentInteractionListener
 * is told when the dialog detaches.
 */
package com.gartero.breezevip.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.databinding.FragmentUserTermDialogBinding
import com.gartero.breezevip.model.TermType
import com.gartero.breezevip.util.NetworkUtil

import org.json.JSONObject

class UserTermsDialogFragment : CustomFragmentDialog() {

  private val viewModel: UserTermViewModel by viewModels()

  private var _binding: FragmentUserTermDialogBinding? = null
  /**
   * Only valid between getContentView and onDestroy; reading it outside that span throws.
   */
  private val binding get() = _binding!!

  private var listener: OnFragmentInteractionListener? = null
  private lateinit var mTitle: String
  private lateinit var mTermType: TermType

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is OnFragmentInteractionListener) {
      listener = context
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both arguments come from show; if either is missing, this throws.
    mTermType = requireArguments().getSerializable(ARG_USER_TERMS_TYPE) as TermType
    mTitle = requireArguments().getString(ARG_USER_TERMS_TITLE)!!
  }

  override fun getTitle(): String = mTitle
  override fun getContentView(): View {
    _binding = FragmentUserTermDialogBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun getButtonText(): String = getString(R.string.action_i_know)

  override fun onButtonClick() {
    dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.swipeRefreshLayout.setOnRefreshListener {
      viewModel.refresh(mTermType)
    }
    viewModel.content.observe(this) {
      // List items are separated by line breaks when the HTML is rendered.
      binding.textview.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
    }
    viewModel.spinner.observe(viewLifecycleOwner) {
      binding.swipeRefreshLayout.isRefreshing = it
    }
    viewModel.errorMsg.observe(viewLifecycleOwner) { errorRaw ->
      val error = try {
        // A message like {"error_msg":"Expired"} shows "Expired"; text that is not JSON, lacks
        // that key, or is null falls into the catch.
        val jsonObejct = JSONObject(errorRaw!!)
        jsonObejct.getString("error_msg")
      } catch (e: Exception) {
        // When the device is offline, the localized disconnect text replaces the raw message;
        // otherwise the raw message is shown as is.
        if (!NetworkUtil.checkNetworkStatus(requireContext())) {
          getString(R.string.error_msg_network_disconnect)
        } else errorRaw
      }
      // The error replaces any term text already shown.
      binding. textview.text = error
    }
    // Starts the first load without waiting for a swipe.
    viewModel.refresh(mTermType)
  }

  override fun onResume() {
    super.onResume()
    AnalyticsControl.setCurrentScreen(requireActivity(), getTitle())
  }

  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }

  override fun onDetach() {
    super.onDetach()
    listener?.onDetailDetached()
  }

  interface OnFragmentInteractionListener {
    fun onDetailDetached()
  }

  companion object {
    private const val TAG = "UserTermsDialogFragment"
    private const val ARG_USER_TERMS_TYPE = "arg_user_terms_type"
    private const val ARG_USER_TERMS_TITLE = "arg_user_terms_title"

    fun show(fragmentManager: FragmentManager, title: String, termType: TermType) {
      // A dialog already present under TAG makes this a no-op, so repeated calls never stack
      // copies.
      val exist = fragmentManager.findFragmentByTag(TAG)
      if (exist != null) return
      val dialog = UserTermsDialogFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_USER_TERMS_TITLE, title)
          putSerializable(ARG_USER_TERMS_TYPE, termType)
        }
      }
      dialog.show(fragmentManager, TAG)
    }
  }

}
