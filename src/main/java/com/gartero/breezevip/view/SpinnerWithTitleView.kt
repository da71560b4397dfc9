/*
 * Inflates a titled row and styles it from XML: title text and colour, value text and colour, a
 * drawable at the value's end, and the divider colour. At runtime, setText and getText write and
 * read the value TextView.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gartero.breezevip.R

class SpinnerWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttrs) {

    init {
        inflate(context, R.layout.view_spinner_with_title, this)
        if (attrs != null) {
            // 索引依 R.styleable.SpinnerWithTitleView 的屬性順序
            val mAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.SpinnerWithTitleView)
            findViewById<TextView>(R.id.textview_spinner_title).text =
                mAttrs.getString(4)

            // Index 1 colours both this title and the bottom divider, and both fall back to white
            // when it is unset.
            findViewById<TextView>(R.id.textview_spinner_title).setTextColor(
                mAttrs.getColor(
                    1,
                    ContextCompat.getColor(context, R.color.white)
                )
            )
            findViewById<TextView>(R.id.textview_spinner).text =
                mAttrs.getString(2)
            findViewById<TextView>(R.id.textview_spinner).setTextColor(
                mAttrs.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.white)
                )
            )
            // The drawable from index 3 goes in the end (right) slot; if it is unset it is null
            // and no drawable shows.
            findViewById<TextView>(R.id.textview_spinner).setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                mAttrs.getDrawable(3), null
            )
            findViewById<View>(R.id.view_spinner_bottom_divider).setBackgroundColor(
                mAttrs.getColor(
                    1,
                    ContextCompat.getColor(context, R.color.white)
                )
            )
            mAttrs.recycle()
        }
    }

    fun setText(text: String) =
        run { findViewById<TextView>(R.id.textview_spinner).text = text }

    /**
     * Returns null whenever the stored CharSequence is not a String.
     */
    fun getText() = findViewById<TextView>(R.id.textview_spinner).text as? String
}
