package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit (the product spec choices). Child margins are kept.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FlexboxLayout(context, attributeSet) {
    init {
        flexWrap = FlexWrap.WRAP
    }
}
