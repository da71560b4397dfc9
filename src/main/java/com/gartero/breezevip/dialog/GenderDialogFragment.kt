/*
 * Shows a titled list of genders and reports the chosen one to the hosting context through
 * OnFragmentInteractionListener. onAttach captures the host and throws unless it implements the
 * interface, so every tap in the list built by onCreateDialog has a listener to call. The
 * companion's show adds the dialog only when no fragment with its tag already exists.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R

class GenderDialogFragment : DialogFragment() {
    interface OnFragmentInteractionListener {
        fun onSelectedGender(gender: Gender)
    }

    private lateinit var listener: OnFragmentInteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw Exception("$context must implement OnFragmentInteractionListener.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = resources.getStringArray(R.array.gender)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_select_gender_title)
            .setItems(list) { _, index ->
                val gender = if (list[index] == getString(R.string.gender_male)) {
                    Gender.male(requireContext())
                } else {
                    Gender.female(requireContext())
                }

                listener.onSelectedGender(gender)
            }
            .create()
    }

    companion object {
        const val TAG = "GenderDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                GenderDialogFragment().show(fragmentManager, TAG)
            }
        }
    }
}
