/*
 * Card button with an icon, a primary text, a secondary text and a notify dot, inflated from a
 * layout into this FrameLayout. At construction, XML attributes set the texts, appearances,
 * colours, dot visibility and icon. Later, setters can change the two texts and the dot. In both
 * cases, a text view whose text is empty becomes GONE. The notify indicator is a plain View, so it
 * can only be shown or hidden; it has no text.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.gartero.breezevip.R

class MainIconCardButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.view_main_icon_card_button, this)
        // Without attributes, the layout's default texts, icon and visibilities stay as inflated.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MainIconCardButton, 0, 0
            )
            try {
                // Inside apply, text, visibility and the setters refer to this TextView.
                findViewById<TextView>(R.id.textview_primary).apply {
                    text = typedArray.getString(R.styleable.MainIconCardButton_mainIconCardButton_primary_text)
                    setTextAppearance(
                        typedArray.getResourceId(
                            R.styleable.MainIconCardButton_mainIconCardButton_primary_textAppearance,
                            R.style.TextAppearance_MaterialComponents_Body1
                        )
                    )
                    // The colour is set after the appearance so it overrides the appearance's
                    // colour; it defaults to black.
                    setTextColor(
                        typedArray.getColor(
                            R.styleable.MainIconCardButton_mainIconCardButton_primary_textColor, ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                    )
                    // The text is read back after it is assigned; an unset attribute gives empty
                    // text, so the line collapses.
                    visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
                }

                findViewById<TextView>(R.id.textview_secondary).apply {
                    text = typedArray.getString(R.styleable.MainIconCardButton_mainIconCardButton_secondary_text)
                    setTextAppearance(
                        typedArray.getResourceId(
                            R.styleable.MainIconCardButton_mainIconCardButton_secondary_textAppearance,
                            R.style.TextAppearance_MaterialComponents_Body1
                        )
                    )
                    setTextColor(
                        typedArray.getColor(
                            R.styleable.MainIconCardButton_mainIconCardButton_secondary_textColor, ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                    )
                    // An unset secondary text hides this line, letting the card show only the
                    // primary text.
                    visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
                }

                // The dot is hidden unless the showNotify attribute is true.
                showNotify(typedArray.getBoolean(R.styleable.MainIconCardButton_mainIconCardButton_showNotify, false))

                // 0 stands for "no icon attribute"; in that case the layout's own image stays.
                val drawable = typedArray.getResourceId(R.styleable.MainIconCardButton_mainIconCardButton_icon, 0)
                if (drawable != 0) {
                    findViewById<ImageView>(R.id.imageview_icon).setImageResource(drawable)
                }

            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Passing "" hides the primary line, matching the empty-text rule used in init.
     */
    fun setPrimaryText(text: String) {
        findViewById<TextView>(R.id.textview_primary).text = text
        findViewById<TextView>(R.id.textview_primary).visibility =
            if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }

    /**
     * Same empty-text rule as setPrimaryText, applied to the secondary line.
     */
    fun setSecondaryText(text: String) {
        findViewById<TextView>(R.id.textview_secondary).text = text
        findViewById<TextView>(R.id.textview_secondary).visibility =
            if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }

    /**
     * view_notify is looked up as a plain View, so only its visibility can be changed.
     */
    fun showNotify(show: Boolean) {
        findViewById<View>(R.id.view_notify).visibility =
            if (show) VISIBLE else GONE
    }

}
