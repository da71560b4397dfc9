/*
 * Shows a message alert with one OK button and reports the click to the hosting context. show
 * builds the fragment through newInstance, which stores tag, title and message in the arguments
 * Bundle. onCreateDialog reads them back, and onAttach picks up the listener when the host
 * implements the interface. The tag is never displayed; it is passed through unchanged so the host
 * can tell which alert was confirmed.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R

class AlertDialogFragment : DialogFragment() {
    /**
     * Stays null when the host doesn't implement the interface; OK then just closes the dialog.
     */
    private var listener: OnInteractionFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = this.arguments?.getString(ARG_TITLE)
        val message = this.arguments?.getString(ARG_MESSAGE, "")
        // A missing or null entry yields the default here, so a null tag passed to show arrives as
        // TAG_NO_ACTION.
        val tag = this.arguments?.getString(ARG_TAG, TAG_NO_ACTION)!!

        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        builder.setPositiveButton(this.getString(R.string.common_ok)) { _, _ ->
            this.listener?.onClickPositiveButton(tag)
        }
        // isEmpty covers both null and "", so a title bar is added only for a non-empty title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }

        return builder.create()
    }

    interface OnInteractionFragmentListener {
        fun onClickPositiveButton(tag: String)
    }

    companion object {
        const val TAG_NO_ACTION = "TAG_NO_ACTION"
        const val TAG = "AlertDialogFragment"

        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_TAG = "arg_tag"

        @JvmStatic
        fun newInstance(tag: String? = TAG_NO_ACTION, title: String? = null, message: String?) =
            AlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_TAG, tag)
                }
            }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, tag: String? = TAG_NO_ACTION, title: String? = null, message: String?) {
            // Looks up the fixed TAG, so a call while such a dialog is already in the manager is
            // ignored instead of stacking a second one.
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev == null) {
                newInstance(tag, title, message).show(fragmentManager, TAG)
            }
        }
    }
}
