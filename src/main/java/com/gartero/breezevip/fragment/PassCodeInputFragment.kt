/*
 * Collects the first passcode entry and hands it to the attached activity once its length reaches
 * PASS_CODE_LENGTH. Nothing is compared or cleared here, and a host that does not implement the
 * listener receives nothing.
 */
package com.gartero.breezevip.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.gartero.breezevip.R

/**
 * First step of the screen-lock passcode setup: once PASS_CODE_LENGTH digits are typed, the code
 * goes to the host activity, which opens PassCodeConfirmFragment.
 */
class PassCodeInputFragment : Fragment() {
    private var listener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener {
        fun onFinishedInputPWD(password: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnFragmentInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pass_code_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = view.findViewById<EditText>(R.id.edittext_passcode)
        // The keyboard is forced open only when focus was actually taken, so the user can type
        // without tapping the field first.
        if (editText.requestFocus()) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // With a length of 4, the listener fires on the fourth character. It fires again each time
        // the text returns to four characters, such as after a deletion and a retyped digit, so
        // the host can be called more than once.
        editText.doAfterTextChanged { text ->
            if (text?.length == PASS_CODE_LENGTH) listener?.onFinishedInputPWD(text.toString())
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Public so other code can use the same length. The confirm step does not read it and
         * checks against the first entry's length instead.
         */
        const val PASS_CODE_LENGTH = 4
    }
}
