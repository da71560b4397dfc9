/*
 * Builds a confirm/cancel alert whose title, message, button label and optional Parcelable payload
 * travel as fragment arguments, so they survive recreation. The caller's tag is also stored as an
 * argument and is handed back with the payload when confirm is pressed, which lets one host
 * activity tell several confirmations apart. Cancel only dismisses. The fragment-manager tag is
 * fixed, so one confirm dialog of any kind is shown at a time.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R

class ConfirmDialogFragment : DialogFragment() {
    private var listener: OnInteractionFragmentListener? = null

    companion object {
        @JvmField
        val TAG_NO_ACTION = "TAG_NO_ACTION"
        const val TAG = "ConfirmDialogFragment"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_TAG = "arg_tag"
        private const val ARG_CONFIRM = "arg_confirm"
        private const val ARG_CONFIRM_OBJECT = "arg_confirm_object"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            tag: String = TAG_NO_ACTION,
            title: String? = null,
            message: String,
            confirm: String? = null,
        ) {
            // Forwards with a null payload, so the listener gets null from getParcelable.
            show(fragmentManager, tag, title, message, confirm, null)
        }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            tag: String = TAG_NO_ACTION,
            title: String? = null,
            message: String,
            confirm: String? = null,
            confirmObject: Parcelable? = null,
        ) {
            // The check uses the fixed TAG and not the caller's tag, so a request made while any
            // confirm dialog is showing is dropped.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = ConfirmDialogFragment()
                val args = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_TAG, tag)
                    putString(ARG_CONFIRM, confirm)
                    putParcelable(ARG_CONFIRM_OBJECT, confirmObject)
                }
                dialog.arguments = args
                dialog.show(fragmentManager, TAG)
            }
        }
    }

    interface OnInteractionFragmentListener {
        fun onConfirmClicked(tag: String, confirmObject: Parcelable?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(ARG_TITLE)
        val message = arguments?.getString(ARG_MESSAGE, "")
        // Falls back to TAG_NO_ACTION when the key is absent.
        val tag = arguments?.getString(ARG_TAG, TAG_NO_ACTION)!!
        // A null confirm label falls back to the common OK string.
        val confirm = arguments?.getString(ARG_CONFIRM) ?: getString(R.string.common_ok)
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        builder.setNegativeButton(R.string.common_cancel, null)
        // The payload is read at click time, and with no listener attached the click only
        // dismisses.
        builder.setPositiveButton(confirm) { _, _ ->
            listener?.onConfirmClicked(tag, arguments?.getParcelable(ARG_CONFIRM_OBJECT))
        }
        // The title is set only when it is non-empty, so a null or empty title gives an alert with
        // no title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        return builder.create()
    }
}
