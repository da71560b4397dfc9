/*
 * Shows a list of strings passed through arguments, with an optional title and a cancel button,
 * and reports the tapped index together with the whole list to the host. The companion show packs
 * the list and title into the bundle and calls the instance show. That show skips adding when a
 * fragment with the class simple-name tag is already added. Title and list are read lazily from
 * arguments.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R

class SelectorDialogFragment: DialogFragment() {
    private var listener : OnInteractionFragmentListener? = null
    private val title by lazy { arguments?.getString("ARG_TITLE") ?: "" }
    /**
     * A missing argument, or one that is not a List, yields an empty list and therefore an empty
     * dialog.
     */
    private val list by lazy {
        (arguments?.getSerializable("ARG_LIST") as? List<String>) ?: listOf()
    }

    fun show(manager: FragmentManager) {
        // The tag is the class simple name, so every instance shares it and only one can be added
        // at a time.
        val string = javaClass.simpleName
        val fragment = manager.findFragmentByTag(string)
        // Skip when a dialog with this tag is already shown
        if (fragment != null && fragment.isAdded) return
        super.show(manager, string)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positive button labelled cancel only dismisses; AlertDialog also closes itself after
        // an item tap.
        val builder = AlertDialog.Builder(requireContext())
            .setPositiveButton(getString(R.string.action_cancel)) { _, _ ->
                dismissAllowingStateLoss()
            }
            .setItems(list.toTypedArray()) { _, index ->
                listener?.onItemClicked(list, index)
            }

        // With no title passed, the lazy title is empty and no title is set.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }

        return builder.create()
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String? = null, data: List<String>) {
            SelectorDialogFragment().apply {
                arguments = bundleOf(
                    "ARG_LIST" to data,
                    "ARG_TITLE" to title
                )
            }.show(fragmentManager)
        }
    }

    interface OnInteractionFragmentListener {
        fun onItemClicked(list: List<String>, index: Int)
    }
}
