/*
 * Compares a second passcode entry with the first one, which arrives in the arguments, and on a
 * match hands the code to the attached activity. The host must implement
 * OnFragmentInteractionListener. Otherwise the as? cast leaves the listener null and a match has
 * no effect. A mismatch clears the field and shows a dialog that belongs to this fragment's child
 * fragment manager.
 */
package com.gartero.breezevip.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.AlertDialogFragment

/**
 * Second step of the screen-lock passcode setup: the code is typed again and handed to the host
 * activity only when it equals the first entry; otherwise the field is cleared and a message shown.
 */
class PassCodeConfirmFragment : Fragment() {
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Read once, on first use, and a missing argument becomes the empty string.
     */
    private val password by lazy { requireArguments().getString(ARG_PASSWORD).orEmpty() }

    interface OnFragmentInteractionListener {
        fun onConfirmPWD(password: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnFragmentInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pass_code_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = view.findViewById<EditText>(R.id.edittext_passcode)
        editText.requestFocus()
        editText.doAfterTextChanged { text ->
            if (text == null || text.length != password.length) return@doAfterTextChanged
            if (text.toString() == password) {
                listener?.onConfirmPWD(password)
            } else {
                // Clearing lets the user retype from the start. For a non-empty first code, the
                // change this causes is ignored by the length check above.
                text.clear()
                AlertDialogFragment.show(childFragmentManager,
                        message = getString(R.string.reg_page_password_confirm_error))
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so that a text change arriving afterwards has no activity to call.
        listener = null
    }

    companion object {
        private const val ARG_PASSWORD = "arg_password"

        @JvmStatic
        fun newInstance(password: String) = PassCodeConfirmFragment().apply {
            arguments = bundleOf(ARG_PASSWORD to password)
        }
    }
}
