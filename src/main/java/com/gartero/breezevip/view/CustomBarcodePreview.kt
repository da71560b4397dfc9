package com.gartero.breezevip.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView
import kotlin.math.max
import kotlin.math.min

class CustomBarcodePreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BarcodeView(context, attrs, defStyle) {

    companion object {
        /**
         * Framing rect top, as a fraction of view height.
         */
        private const val HEIGHT_OFFSET_PERCENT: Double = 0.15
    }

    /**
     * Like BarcodeView's default framing rect, but shifted upward and always square.
     */
    override fun calculateFramingRect(container: Rect, surface: Rect): Rect {
        val intersection = Rect(container)
        intersection.intersect(surface)

        if (framingRectSize != null) {
            // Specific size is specified. Make sure it's not larger than the container or preview.
            val horizontalMargin = max(0, (intersection.width() - framingRectSize.width) / 2)
            val verticalMargin = max(0, (intersection.height() - framingRectSize.height) / 2)
            // After insetting, the rect is centred horizontally with its top at 15% of view
            // height, e.g. a 2000px tall view gives top 300.
            intersection.inset(horizontalMargin, verticalMargin)
            // set top offset to make framing rect move up
            intersection.offsetTo((width - intersection.width()) / 2, (height * HEIGHT_OFFSET_PERCENT).toInt())
        } else {
            // Inset by the margin fraction of the smaller side
            val smallestDimension = min(intersection.width() * marginFraction, intersection.height() * marginFraction).toInt()
            intersection.inset(smallestDimension, smallestDimension)
        }
        //lower bound of the rect is set to keep the layout as a square layout
        intersection.bottom = intersection.top + intersection.width()
        // Bottom was reset to top + width above, so the returned rect is square whichever branch
        // ran.
        return intersection
    }
}
