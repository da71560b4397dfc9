package com.gartero.breezevip.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.max
import kotlin.math.min

/**
 * Blurred backgrounds (member card, store search header): a box blur run in two rounds, which comes
 * close to a Gaussian blur of the given radius and costs the same for any radius.
 */
object FastBlurUtil {
    private const val IMAGE_VIEW_RADIUS = 25

    /**
     * Returns the blurred picture, or null for a radius below 1 or a bitmap that cannot be copied.
     * With canReuseInBitmap and a mutable ARGB_8888 bitmap, the blur is written into that bitmap.
     */
    @JvmStatic
    fun doBlur(sentBitmap: Bitmap?, radius: Int, canReuseInBitmap: Boolean): Bitmap? {
        if (sentBitmap == null || radius < 1) return null
        val bitmap = if (canReuseInBitmap && sentBitmap.isMutable && sentBitmap.config == Bitmap.Config.ARGB_8888) {
            sentBitmap
        } else {
            sentBitmap.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        }
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        val buffer = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(2) {
            // Each pass blurs the rows and writes them as columns, so two passes blur both ways.
            blurRows(pixels, buffer, width, height, radius)
            blurRows(buffer, pixels, height, width, radius)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * The window of the activity as it is now drawn.
     */
    @JvmStatic
    fun takeScreenShot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Shows a blurred copy of the picture in source in target. Does nothing while source is empty.
     */
    @JvmStatic
    fun doBlur(context: Context, source: ImageView, target: ImageView) {
        val drawable = source.drawable ?: return
        if (source.width <= 0 || source.height <= 0) return
        val bitmap = drawable.toBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        target.setImageBitmap(doBlur(bitmap, IMAGE_VIEW_RADIUS, false))
    }

    // Sliding-window mean over 2 * radius + 1 pixels of each row, edges repeated; the result is
    // stored transposed (row y, column x goes to output[x * height + y]).
    private fun blurRows(input: IntArray, output: IntArray, width: Int, height: Int, radius: Int) {
        val div = radius * 2 + 1
        for (y in 0 until height) {
            val row = y * width
            var sumA = 0
            var sumR = 0
            var sumG = 0
            var sumB = 0
            for (i in -radius..radius) {
                val p = input[row + min(max(i, 0), width - 1)]
                sumA += p ushr 24
                sumR += (p shr 16) and 0xff
                sumG += (p shr 8) and 0xff
                sumB += p and 0xff
            }
            for (x in 0 until width) {
                output[x * height + y] =
                    ((sumA / div) shl 24) or ((sumR / div) shl 16) or ((sumG / div) shl 8) or (sumB / div)
                val pIn = input[row + min(x + radius + 1, width - 1)]
                val pOut = input[row + max(x - radius, 0)]
                sumA += (pIn ushr 24) - (pOut ushr 24)
                sumR += ((pIn shr 16) and 0xff) - ((pOut shr 16) and 0xff)
                sumG += ((pIn shr 8) and 0xff) - ((pOut shr 8) and 0xff)
                sumB += (pIn and 0xff) - (pOut and 0xff)
            }
        }
    }
}
