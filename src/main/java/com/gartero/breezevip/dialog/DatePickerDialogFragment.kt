/*
 * Wraps the platform date picker in a DialogFragment that takes the preselected date and optional
 * min and max bounds as epoch-millisecond arguments. When the user sets a date, the chosen year,
 * month and day become a Date that is passed to a host activity implementing the nested listener.
 * show will not open a second picker while one is attached under its tag.
 */
package com.gartero.breezevip.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerDialogFragment : DialogFragment() {
    private var listener: OnInteractionFragmentListener? = null

    companion object {
        private const val TAG = "DatePickerDialogFragment"
        private const val ARG_CURRENT_TIMESTAMP = "arg_current_timestamp"
        private const val ARG_MAX_TIMESTAMP = "arg_max_timestamp"
        private const val ARG_MIN_TIMESTAMP = "arg_min_timestamp"

        /**
         * Without a timestamp, the current time is preselected.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, timestamp: Long? = null, minTime: Long? = null, maxTime: Long? = null) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = DatePickerDialogFragment()
                val args = Bundle().apply {
                    // The fallback time is fixed when show is called, so a recreated dialog keeps
                    // the same preselected day.
                    putLong(ARG_CURRENT_TIMESTAMP, timestamp ?: Calendar.getInstance(Locale.TAIWAN).timeInMillis)
                    // Bounds are written only when given, and an absent key reads back as 0 later.
                    minTime?.let { putLong(ARG_MIN_TIMESTAMP, it) }
                    maxTime?.let { putLong(ARG_MAX_TIMESTAMP, it) }
                }
                dialog.arguments = args
                dialog.show(fragmentManager, TAG)
            }
        }
    }

    interface OnInteractionFragmentListener {
        fun onSelectedDate(date: Date)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val currentCalendar = Calendar.getInstance(Locale.TAIWAN).apply {
            timeInMillis = requireArguments().getLong(ARG_CURRENT_TIMESTAMP)
        }
        val dialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            listener?.let { listener ->
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                listener.onSelectedDate(calendar.time)
            }
        }, currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DATE))
        val minDate = requireArguments().getLong(ARG_MIN_TIMESTAMP)
        // 0 means no bound, so a limit of exactly 0 milliseconds is never applied.
        if (minDate != 0L) {
            dialog.datePicker.minDate = minDate
        }
        val maxDate = requireArguments().getLong(ARG_MAX_TIMESTAMP)
        if (maxDate != 0L) {
            dialog.datePicker.maxDate = maxDate
        }
        return dialog
    }
}
