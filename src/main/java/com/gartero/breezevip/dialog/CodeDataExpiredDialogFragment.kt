/*
 * Shows a non-cancelable alert saying the payment code data has run out of time, and offers to
 * refresh it or to leave. The host activity implements the nested listener, which receives the
 * button choice, and show avoids stacking a second copy under the same fragment tag.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R

class CodeDataExpiredDialogFragment : DialogFragment() {
    /**
     * Assigned only when the attaching context implements the interface, and both button handlers
     * read it.
     */
    private lateinit var listener: OnInteractionFragmentListener

    companion object {
        private const val TAG = "CodeDataExpiredDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            // Only one copy is shown at a time, so if a fragment with this tag is already attached
            // the call does nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                CodeDataExpiredDialogFragment().show(fragmentManager, TAG)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.title_hint))
            .setMessage(getString(R.string.payment_code_qr_code_over_time))
            .setPositiveButton(R.string.code_data_expired_dialog_positive) { _, _ ->
                listener.onUpdateCodeDate()
            }
            // 彈窗不可取消，由取消按鈕負責離開。
            .setNegativeButton(R.string.code_data_expired_dialog_negative) { _, _ ->
                listener.onExit()
            }
        return builder.create()
    }

    interface OnInteractionFragmentListener {
        fun onUpdateCodeDate()
        fun onExit()
    }
}
