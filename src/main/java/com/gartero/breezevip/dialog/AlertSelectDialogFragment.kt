/*
 * Shows a list dialog whose entries come from an array resource id and reports the tapped position
 * together with a caller tag. show packs the title, resource id and tag into the arguments.
 * onCreateDialog reads them back to build the list. onAttach takes the host as listener when it
 * implements the interface.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment con AlertDialog con lista de items
 */
class AlertSelectDialogFragment : DialogFragment() {
    /**
     * Null when the host isn't a listener; a tap then only closes the dialog.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            this.listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = this.arguments?.getString(ARG_TITLE)
        // This is the resource id stored by show, not a count; setItems resolves it as an array
        // resource.
        val items = this.arguments!!.getInt(ARG_ITEMS)
        // A missing or null tag falls back to TAG_NO_ACTION.
        val tag = this.arguments!!.getString(ARG_TAG, TAG_NO_ACTION)

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        // which is the zero-based index into the array, so tapping the second entry reports (tag,
        // 1).
        builder.setItems(items) { _: DialogInterface?, which: Int ->
            listener?.onSelectedItem(tag, which)
        }

        return builder.create()
    }

    interface OnFragmentInteractionListener {
       fun onSelectedItem(tag: String, which: Int)
    }

    companion object {
        const val TAG_NO_ACTION = "TAG_NO_ACTION"
        private const val TAG = "AlertDialogFragment"

        private const val ARG_TITLE = "arg_title"
        private const val ARG_ITEMS = "arg_items"
        private const val ARG_TAG = "arg_tag"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, tag: String = TAG_NO_ACTION, title: String?, arrayRedId: Int) {
            // Does nothing if a fragment with TAG is already present.
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev == null) {
                val dialogFragment = AlertSelectDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_TITLE, title)
                        putInt(ARG_ITEMS, arrayRedId)
                        putString(ARG_TAG, tag)
                    }
                }
                dialogFragment.show(fragmentManager, TAG)
            }
        }
    }
}
