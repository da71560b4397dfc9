/*
 * A dialog asking whether the user is a citizen, offering two choices, and passing the answer back
 * to the host activity through OnInteractionFragmentListener. The action type given to show() is
 * passed back unchanged with the answer. show() stores the title and action type in the arguments
 * bundle so they survive recreation. onAttach requires the host to implement the listener, so it
 * is set before any tap reaches onCreateDialog's handler.
 */
package com.gartero.breezevip.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R

class CitizenDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "ForgetPasswordDialogFragment"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_ACTION_TYPE = "arg_action_type"

        fun show(fragmentManager: FragmentManager, actionType: String, title: String?) {
            // Skips showing when a fragment with this tag is already attached, so repeated calls
            // do not stack copies.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                CitizenDialogFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString(ARG_TITLE, title)
                            putString(ARG_ACTION_TYPE, actionType)
                        }
                    }
                    .show(fragmentManager, TAG)
            }
        }
    }

    private lateinit var listener: OnInteractionFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the listener makes attach fail with a RuntimeException.
        context.takeIf { it is OnInteractionFragmentListener }
            ?.let {
                listener = context as OnInteractionFragmentListener
            }
            ?: throw RuntimeException("$context not implement OnInteractionFragmentListener")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = arrayOf(
            getString(R.string.register_citizen),
            getString(R.string.register_non_citizen)
        )

        return AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(ARG_TITLE))
            .setItems(options) { _, which ->
                listener.onClickedCitizen(
                    options[which].equals(getString(R.string.register_citizen)),
                    arguments!!.getString(ARG_ACTION_TYPE)!!
                )
            }
            .setNegativeButton(R.string.action_cancel, null)
            .create()
    }

    interface OnInteractionFragmentListener {

        fun onClickedCitizen(isCitizen: Boolean, actionType: String)
    }
}
