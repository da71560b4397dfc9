/*
 * Shows a titled list of strings and reports the chosen index both to a host implementing the
 * listener interface and through the Fragment Result API. The actionTag given to show serves at
 * once as the fragment tag, the result request key and the result bundle key. Callers listening on
 * that key read the index under the same key.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

/**
 * This fragment show:
 * - An AlertDialogFragment
 * - with Array items
 */
class ArrayDialogFragment : DialogFragment() {
    private var listener: OnInteractionFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            this.listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(requireArguments().getString(ARG_TITLE))
        dialog.setItems(requireArguments().getStringArray(ARG_ITEMS)) { _, which ->
            val action: String = requireArguments().getString(ARG_ACTION)!!
            this.listener?.onItemClicked(action, which)
            // For example, actionTag "sort" and a tap on the third item post request key "sort"
            // with the bundle {"sort": 2}.
            setFragmentResult(
                action,
                bundleOf(action to which)
            )
        }

        return dialog.create()
    }

    interface OnInteractionFragmentListener {
        fun onItemClicked(action: String, position: Int)
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_ACTION = "arg_action"
        private const val ARG_ITEMS = "arg_items"

        fun show(fragmentManager: FragmentManager, title: String, actionTag: String, items: Array<String>) {
            // Duplicates are checked per actionTag, so dialogs with different tags can be open
            // together while a repeat of the same tag is ignored.
            val prev = fragmentManager.findFragmentByTag(actionTag)
            if (prev == null) {
                val dialogFragment = ArrayDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_TITLE, title)
                        putString(ARG_ACTION, actionTag)
                        putStringArray(ARG_ITEMS, items)
                    }
                }
                dialogFragment.show(fragmentManager, actionTag)
            }
        }
    }
}
