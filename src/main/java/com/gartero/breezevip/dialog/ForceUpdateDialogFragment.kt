/*
 * Shows a non-cancelable prompt asking the user to update the app, with its text taken from the
 * remote config manager. The single button opens this app's store page and then finishes the host
 * activity, so the screen beneath closes whether or not a store page opened.
 */
package com.gartero.breezevip.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gartero.breezevip.R
import com.gartero.breezevip.network.config.RemoteConfigManager

/**
 * 強制更新的彈窗
 */
class ForceUpdateDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ForceUpdateDialogFragment().show(fragmentManager, TAG)
            }
        }

        private const val TAG = "ForceUpdateDialogFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No other button is offered, so with isCancelable false this button is the only way out.
        isCancelable = false
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(RemoteConfigManager.getInstance().getUpdateVersionTip())
            .setPositiveButton(R.string.force_update_btn) { _, _ ->
                context?.let { ctx ->
                    val appPackageName = ctx.packageName
                    val uri: Uri = Uri.parse("market://details?id=$appPackageName")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // With no app for market links the web address is tried; if neither opens,
                    // the Toast is shown instead.
                    try {
                        try {
                            ctx.startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                            // The same intent is retried with the web address.
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                            ctx.startActivity(intent)
                        }
                    } catch (exception: ActivityNotFoundException) {
                        Toast.makeText(ctx, "Please install browser.", Toast.LENGTH_LONG).show()
                    }
                    // The host activity is finished once the button is pressed.
                    activity?.finish()
                }
            }
            .create()
        return dialog
    }
}
