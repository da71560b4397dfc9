/*
 * Shows a three-step indicator whose state comes only from the checked_setup XML attribute, read
 * once during init. checkedSetup marks the chosen step and every earlier step as checked. Each
 * connecting line gets the checked colour when both of its ends are checked, so progress fills
 * from the left.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.gartero.breezevip.R

class ThreeSetupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    init {
        inflate(context, R.layout.layout_three_setup, this)
        if (attributeSet != null) {
            val theme = context.theme
            val ta = theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.ThreeSetupView,
                0,
                0
            )
            try {
                // An unset attribute gives 0, which selects the first step; the TypedArray is
                // recycled even if checkedSetup throws.
                checkedSetup(ta.getInteger(R.styleable.ThreeSetupView_checked_setup, 0))
            } finally {
                ta.recycle()
            }
        }
    }

    /**
     * Values 0, 1 and 2 map to steps one to three, and any other value matches no branch and
     * leaves the views as inflated. Example: 1 checks steps one and two, leaves step three
     * unchecked, gives the line between one and two the checked colour, and gives the line between
     * two and three the unchecked colour.
     */
    private fun checkedSetup(setup: Int) {
        when (setup) {
            CHECKED_SETUP_1 -> {
                findViewById<CheckedTextView>(R.id.textview_setup_1).isChecked = true
                findViewById<CheckedTextView>(R.id.textview_setup_2).isChecked = false
                findViewById<CheckedTextView>(R.id.textview_setup_3).isChecked = false
                // Even at step one both lines are set explicitly, so the drawn state does not
                // depend on the layout's defaults.
                findViewById<View>(R.id.view_line_between_setup1_and_setup2).background =
                    ContextCompat.getDrawable(context, R.color.three_setup_view_unchecked)
                findViewById<View>(R.id.view_line_between_setup2_and_setup3).background =
                    ContextCompat.getDrawable(context, R.color.three_setup_view_unchecked)
            }
            CHECKED_SETUP_2 -> {
                findViewById<CheckedTextView>(R.id.textview_setup_1).isChecked = true
                findViewById<CheckedTextView>(R.id.textview_setup_2).isChecked = true
                findViewById<CheckedTextView>(R.id.textview_setup_3).isChecked = false
                findViewById<View>(R.id.view_line_between_setup1_and_setup2).background =
                    ContextCompat.getDrawable(context, R.color.three_setup_view_checked)
                findViewById<View>(R.id.view_line_between_setup2_and_setup3).background =
                    ContextCompat.getDrawable(context, R.color.three_setup_view_unchecked)
            }
            CHECKED_SETUP_3 -> {
                findViewById<CheckedTextView>(R.id.textview_setup_1).isChecked = true
                findViewById<CheckedTextView>(R.id.textview_setup_2).isChecked = true
                findViewById<CheckedTextView>(R.id.textview_setup_3).isChecked = true
                findViewById<View>(R.id.view_line_between_setup1_and_setup2).background =
                    ContextCompat.getDrawable(context, R.color.three_setup_view_checked)
                findViewById<View>(R.id.view_line_between_setup2_and_setup3).background =
                    ContextCompat.getDrawable(context, R.color.three_setup_view_checked)
            }
        }
    }

    /**
     * checked_setup must hold one of these raw values for checkedSetup to change anything.
     */
    companion object {
        private const val CHECKED_SETUP_1 = 0
        private const val CHECKED_SETUP_2 = 1
        private const val CHECKED_SETUP_3 = 2
    }
}
