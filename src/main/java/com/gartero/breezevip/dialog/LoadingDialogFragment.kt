/*
 * Shows a non-cancelable, transparent dialog holding only a progress bar layout, controlled
 * through companion helpers keyed by the class name. show adds it once per tag, dismiss removes
 * it, and the flag overload picks between them.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R

class LoadingDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.DialogThemeTransparent)
            .setView(R.layout.progress_bar)
            .create()
        // Blocks back-press and outside-touch dismissal, so only the dismiss helper closes it.
        isCancelable = false
        return dialog
    }

    companion object {
        private val TAG = LoadingDialogFragment::class.java.name

        fun show(fragmentManager: FragmentManager, isShow: Boolean) {
            if (isShow) {
                show(fragmentManager)
            } else {
                dismiss(fragmentManager)
            }
        }

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                LoadingDialogFragment().show(fragmentManager, TAG)
            }
        }

        fun dismiss(fragmentManager: FragmentManager) {
            // Flushes queued transactions first so a dialog whose show is still pending is found
            // by tag and removed.
            fragmentManager.executePendingTransactions()
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                (fragment as? LoadingDialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }
}
