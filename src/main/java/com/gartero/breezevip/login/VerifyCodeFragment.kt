/*
 * Shows a screen where the user types a verification code and submits it, and it can also ask for
 * a new code. Everything it needs comes from the arguments bundle built by newInstance. The
 * confirm button and the keyboard's done action both lead to attemptCertificate, which sends the
 * user id and the typed code to VerifyCodeViewModel. The view model's spinner, errorMsg and task
 * LiveData feed the loading dialog, the error alerts and the success callback. The host activity
 * must implement OnFragmentInteractionListener, which receives the title change and the
 * verification result.
 */
package com.gartero.breezevip.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.connection.APIErrHelper
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.LoadingDialogFragment
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.auth.AuthResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.NetworkUtil
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [VerifyCodeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VerifyCodeFragment : Fragment() {

    /**
     * Assigned only inside the arguments block of onViewCreated; attemptCertificate reads userId
     * from it, so a fragment created without arguments fails with an uninitialized-property error
     * on confirm.
     */
    private lateinit var userInfo: MemberResponse.BaseUserInfo

    /**
     * The host activity, checked in onAttach; used for the title and for reporting success.
     */
    private lateinit var listener: OnFragmentInteractionListener

    /**
     * Assigned in onActivityCreated; the click handlers that use it only run after the user
     * interacts, by which point it is set.
     */
    private lateinit var viewModel: VerifyCodeViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail at once, not later at the
        // first callback.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw Exception(
                "context not implement " +
                        "VerifyCodeFragment.OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_verify_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.button_confirm).setOnClickListener {
            AnalyticsControl.logEvent(getString(R.string.ga_certificate), getString(R.string.ga_click_event), getString(R.string.ga_click_event_confirm_btn))
            attemptCertificate()
        }
        view.findViewById<TextView>(R.id.textview_resend).setOnClickListener {
            AnalyticsControl.logEvent(getString(R.string.ga_certificate), getString(R.string.ga_click_event), getString(R.string.ga_click_event_resend_code))
            // The three values are read with !! below, so an argument missing from the bundle
            // throws a NullPointerException; newInstance always stores all three.
            val phone = arguments?.getString(ARG_PHONE)
            val phoneCode = arguments?.getString(ARG_PHONE_CODE)
            val action = arguments?.getString(ARG_ACTION)
            viewModel.resendVerifyCode(phoneCode!!, phone!!, action!!)
        }

        // Any edit to the field clears the error set by attemptCertificate or by the empty check
        // further down.
        view.findViewById<TextInputLayout>(R.id.inputlayout_verify_code).editText!!.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int,
                                           before: Int, count: Int) {
                    view.findViewById<TextInputLayout>(R.id.inputlayout_verify_code).error = null
                }
            })

        view.findViewById<TextInputLayout>(R.id.inputlayout_verify_code).editText!!
            .setOnEditorActionListener(TextView.OnEditorActionListener { _, id, _ ->
                if (EditorInfo.IME_ACTION_DONE == id) {
                    view.findViewById<Button>(R.id.button_confirm).performClick()
                    return@OnEditorActionListener true
                }
                false
            })

        // Title, user info and the resend-wait notice are only set up when arguments exist.
        arguments?.let {
            //設置title
            listener.onChangeTitle(getString(R.string.verify_code_title))
            userInfo = it.getSerializable(ARG_USER_INFO) as MemberResponse.BaseUserInfo
            // If the previous request came back with the 30-second resend error, its message (when
            // non-empty) is shown in a snackbar instead of a dialog.
            if (APIErrHelper.ERROR_RESEND_VERIFY_CODE_30_SEC == userInfo.errorCode) {
                if (!TextUtils.isEmpty(userInfo.errorMsg)) {
                    Snackbar.make(
                        view.findViewById<CoordinatorLayout>(R.id.layout_snack_bar),
                        userInfo.errorMsg!!,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

            userInfo.code?.let { code ->
                showCodeByToast(code)
            }
        }

        // Sets the empty-code error after each edit, so deleting the last character shows it
        // again.
        view.findViewById<TextInputEditText>(R.id.edittext_code)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    view.findViewById<TextInputLayout>(R.id.inputlayout_verify_code).error =
                        if (!TextUtils.isEmpty(s)) null else getString(R.string.error_verify_code_empty)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int,
                                           before: Int, count: Int) {

                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes together with
        // the fragment.
        viewModel = ViewModelProvider(this).get(VerifyCodeViewModel::class.java)

        viewModel.spinner.observe(viewLifecycleOwner, Observer { show ->
            LoadingDialogFragment.show(childFragmentManager, show)
        })

        // Empty or null messages are ignored. Otherwise the text is first read as JSON: for
        // {"error_msg":"Invalid"} the dialog shows "Invalid". Any parse failure, such as plain
        // text like "timeout" or a missing key, falls through to the catch block.
        viewModel.errorMsg.observe(viewLifecycleOwner, Observer { errorMsg: String? ->
            if (TextUtils.isEmpty(errorMsg)) {
                return@Observer
            }

            try {
                val errorMsgJson = JSONObject(errorMsg!!).getString("error_msg")
                AlertDialogFragment.show(childFragmentManager,
                    null, null, errorMsgJson)
            } catch (e: Exception) {
                // Offline, a network-disconnect message replaces the raw text; online, the raw
                // error string is shown as is.
                if (!NetworkUtil.checkNetworkStatus(requireContext())) {
                    AlertDialogFragment.show(
                        childFragmentManager, null, null,
                        getString(R.string.error_msg_network_disconnect)
                    )
                } else {
                    AlertDialogFragment.show(childFragmentManager,
                        null, null, errorMsg)
                }
            }
        })

        viewModel.task.observe(viewLifecycleOwner, Observer {
            // Only SUCCESS is handled here. An AuthResponse means the code was accepted; a
            // ResendVerifyCode result carries a new code, passed to showCodeByToast.
            if (Resource.Status.SUCCESS == it?.status) {
                //驗證成功
                if (it.data is AuthResponse<*>) {
                    listener.onSuccessVerify()
                } else if (it.data is MemberResponse.ResendVerifyCode) {
                    val data = it.data as MemberResponse.ResendVerifyCode
                    showCodeByToast(code = data.code)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(activity, getString(R.string.ga_certificate))
    }

    private fun attemptCertificate() {
        // view!! throws if this runs while no view exists; it is only called from click handlers
        // on that view.
        val editTextCertificate = view!!.findViewById<TextInputLayout>(R.id.inputlayout_verify_code).editText

        // An empty field shows the error and returns without calling the view model.
        if (TextUtils.isEmpty(editTextCertificate?.text)) {
            view!!.findViewById<TextInputLayout>(R.id.inputlayout_verify_code).error = getString(R.string.error_verify_code_empty)
            return
        }

        viewModel.verifyCode(
            userInfo.userId,
            view!!.findViewById<TextInputEditText>(R.id.edittext_code).text.toString()
        )
    }

    /**
     * Receives codes from the initial user info and from resend results, but has no effect.
     */
    private fun showCodeByToast(code: String) {
        // Intentionally does nothing
    }

    /**
     * Must be implemented by the activity hosting this fragment (see onAttach).
     */
    interface OnFragmentInteractionListener {
        /**
         * verify 成功
         */
        fun onSuccessVerify()

        fun onChangeTitle(title: String)
    }

    companion object {
        /**
         * Packs the user info and the three resend parameters into the arguments, which the
         * fragment later reads in onViewCreated and the resend handler.
         */
        @JvmStatic
        fun newInstance(userInfo: MemberResponse.BaseUserInfo, phoneCode: String, phone: String, action: String
        ) = VerifyCodeFragment().apply {
            Log.d(TAG, "newInstance userId: ${userInfo.userId}")
            arguments = Bundle().apply {
                putSerializable(ARG_USER_INFO, userInfo)
                putString(ARG_PHONE_CODE, phoneCode)
                putString(ARG_PHONE, phone)
                putString(ARG_ACTION, action)
            }
        }

        /**
         * Used as the log tag in newInstance.
         */
        const val TAG = "VerifyCodeFragment"
        private const val ARG_USER_INFO = "arg_user_info"
        private const val ARG_PHONE_CODE = "arg_phone_code"
        private const val ARG_PHONE = "arg_phone"
        private const val ARG_ACTION = "arg_action"
    }
}
