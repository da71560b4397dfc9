/*
 * Inflates a tab title with a dot marker, hides the dot at start, and lets callers change the
 * title and toggle the dot.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gartero.breezevip.R

class TabWithDotButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.view_tab_with_dot, this)
        showDot(false)
    }

    fun setTitle(title: String) =
        findViewById<TextView>(R.id.textview_title).run { text = title }

    fun showDot(show: Boolean) {
        // GONE also removes the dot from layout, so hiding it frees its space.
        findViewById<View>(R.id.view_dot).visibility = if (show) View.VISIBLE else View.GONE
    }
}
