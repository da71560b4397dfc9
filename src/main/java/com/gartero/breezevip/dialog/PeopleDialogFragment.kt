/*
 * Lets the user pick a number of people from a string-array list and passes the count to the host.
 * Unlike the gender dialog, a host that does not implement the listener is accepted, and taps then
 * report nothing.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R

class PeopleDialogFragment : DialogFragment() {
    private var listener : OnInteractionFragmentListener? = null
    interface OnInteractionFragmentListener {
        fun onPeopleClicked(count: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The reported count is the tapped position plus one: the first entry gives 1, the third
        // gives 3.
        val list = resources.getStringArray(R.array.people)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.order_search_people)
            .setItems(list) { _, index ->
                listener?.onPeopleClicked(index + 1)
            }
            .create()
    }

    companion object {
        private const val TAG = "PeopleDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                PeopleDialogFragment().show(fragmentManager, TAG)
            }
        }
    }
}
