/*
 * Shows a vertical list of "label：info" rows, each a TextView added to binding.layoutInfo. The
 * text colour and text appearance are read once from XML attributes in init and applied to every
 * row that addInfo creates later. clearAll removes the rows but keeps those settings. When the
 * infoAreaViewTest attribute is set, two sample rows are added while the view is being built.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.gartero.breezevip.R
import com.gartero.breezevip.databinding.ViewInfoAreaBinding

class InfoAreaView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Inflated with attachToParent=true, so the layout's views are children of this FrameLayout.
     */
    private val binding: ViewInfoAreaBinding

    /**
     * Defaults, overridden from the AttributeSet when one is given.
     */
    private var textColor: Int = ContextCompat.getColor(context, R.color.black)
    private var textAppearance: Int = R.style.TextAppearance_MaterialComponents_Body2

    init {
        binding = ViewInfoAreaBinding.inflate(LayoutInflater.from(context), this, true)
        // With no AttributeSet, the defaults declared above stay in effect.
        attributeSet?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.InfoAreaView, 0, 0
            )

            // The finally block recycles the TypedArray even when reading an attribute throws.
            try {
                textColor = typedArray.getColor(
                    R.styleable.InfoAreaView_infoAreaViewColor,
                    ContextCompat.getColor(context, R.color.black)
                )
                textAppearance = typedArray.getResourceId(
                    R.styleable.InfoAreaView_infoAreaViewTextAppearance,
                    R.style.TextAppearance_MaterialComponents_Body2
                )

                // These rows are added only after textColor and textAppearance have been assigned,
                // so they already use the attribute values.
                val test = typedArray.getString(R.styleable.InfoAreaView_infoAreaViewTest)
                test?.let {
                    addInfo("row 1", test)
                    addInfo("row 2", test)
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun addInfo(label: String, info: String?) {
        val textView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // A margin_8dp top margin is added whenever binding.root already has at least one child.
        if (binding.root.childCount > 0) {
            (layoutParams as LinearLayout.LayoutParams)
                .topMargin =
                textView.context.resources.getDimension(R.dimen.margin_8dp).toInt()
        }

        textView.layoutParams = layoutParams
        // The appearance is applied before the colour, so textColor overrides any colour that the
        // appearance defines.
        TextViewCompat.setTextAppearance(textView, textAppearance)
        textView.setTextColor(textColor)
        // The separator is a full-width colon, so ("ID", "42") becomes "ID：42"; a null info prints
        // as "null".
        textView.text = String.format("%s：%s", label, info)
        binding.layoutInfo.addView(textView)
    }


    fun clearAll() {
        // Only the rows are removed; textColor and textAppearance keep their values for later
        // addInfo calls.
        binding.layoutInfo.removeAllViews()
    }
}
