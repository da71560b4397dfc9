/*
 * Card button holding a primary text, a secondary text and a notify badge, inflated from a layout
 * into this FrameLayout. The texts, text appearances, colours and badge visibility come from XML
 * attributes at construction, and the setters can change them later. Both at init and in the
 * setters, each text view is set to GONE whenever its text is empty. The badge text and the badge
 * visibility are set separately, through setNotifyText and showNotify.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.gartero.breezevip.R

class MainCardButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.view_main_card_button, this)
        // Without attributes, the inflated layout's own texts and visibilities are left unchanged.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MainCardButton, 0, 0
            )
            try {
                val primaryTextView = findViewById<TextView>(R.id.textview_primary)
                // getString returns null for an unset attribute, which leaves the text empty, so
                // the check below hides the view.
                primaryTextView.text = typedArray.getString(R.styleable.MainCardButton_primaryViewText)
                primaryTextView.setTextAppearance(
                    typedArray.getResourceId(
                        R.styleable.MainCardButton_primaryViewTextAppearance,
                        R.style.TextAppearance_MaterialComponents_Body1
                    )
                )
                // The colour is set after the appearance so the explicit colour (black by default)
                // overrides any colour the appearance carries.
                primaryTextView.setTextColor(
                    typedArray.getColor(
                        R.styleable.MainCardButton_primaryViewTextColor, ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                )
                primaryTextView.visibility = if (TextUtils.isEmpty(primaryTextView.text)) GONE else VISIBLE

                val secondaryTextView = findViewById<TextView>(R.id.textview_secondary)
                secondaryTextView.text = typedArray.getString(R.styleable.MainCardButton_secondaryViewText)
                secondaryTextView.setTextAppearance(
                    typedArray.getResourceId(
                        R.styleable.MainCardButton_secondaryViewTextAppearance,
                        R.style.TextAppearance_MaterialComponents_Body1
                    )
                )
                secondaryTextView.setTextColor(
                    typedArray.getColor(
                        R.styleable.MainCardButton_secondaryViewTextColor, ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                )
                secondaryTextView.visibility = if (TextUtils.isEmpty(secondaryTextView.text)) GONE else VISIBLE

                // The badge is hidden unless showNotify is set to true in XML.
                showNotify(typedArray.getBoolean(R.styleable.MainCardButton_showNotify, false))
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // fails.
                typedArray.recycle()
            }
        }

    }

    /**
     * The text and the visibility are updated together, so passing "" collapses the primary line.
     */
    fun setPrimaryText(text: String) {
        val primaryTextView = findViewById<TextView>(R.id.textview_primary)
        primaryTextView.text = text
        findViewById<TextView>(R.id.textview_primary).visibility =
            if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }

    fun setSecondaryText(text: String) {
        val secondaryTextView = findViewById<TextView>(R.id.textview_secondary)
        secondaryTextView.text = text
        findViewById<TextView>(R.id.textview_secondary).visibility =
            if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no layout space.
     */
    fun showNotify(show: Boolean) {
        findViewById<TextView>(R.id.textview_notify).visibility =
            if (show) VISIBLE else GONE
    }

    /**
     * Only the text changes; the badge stays hidden until showNotify(true) is called.
     */
    fun setNotifyText(text: String) {
        findViewById<TextView>(R.id.textview_notify).text = text
    }

}
