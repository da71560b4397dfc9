/*
 * Draws a barcode-scanner overlay that dims everything outside the framing rectangle and places a
 * scaled frame image over its edges. onDraw calls refreshSizes first, and refreshSizes then calls
 * resetRectangle, so the frame bitmap is rebuilt from the drawable to match the current
 * framingRect before anything is painted. onDraw paints four mask bands around the frame, then
 * draws the bitmap shifted up and left by half of DEFAULT_ROUND, so it overhangs the frame equally
 * on every side. Nothing is drawn until both framingRect and previewSize are known.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.ViewfinderView
import com.gartero.breezevip.R

class CustomViewFinderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ViewfinderView(context, attributeSet) {
    // scan frame bitmap
    private var mCameraRectangle: Bitmap? = null

    // paint
    private val mMaskColor: Int
    /**
     * Anti-aliased paint used only to draw mCameraRectangle; the mask bands use the base class's
     * paint instead.
     */
    private val mRectanglePint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.color = Color.BLACK
    }

    init {
        // Dimming colour for the area outside the frame, used whenever no result bitmap is shown.
        mMaskColor = context.getColor(R.color.Black_Transparent)
    }

    override fun refreshSizes() {
        super.refreshSizes()
        // Runs after super so that framingRect and previewSize hold their updated values when the
        // bitmap is rebuilt.
        resetRectangle()
    }

    // 重設 掃描外框
    private fun resetRectangle() {
        // The frame and the preview size must both be known; until then mCameraRectangle keeps its
        // previous value, null on first layout.
        if (framingRect == null || previewSize == null) return
        // 產生bitmap
        val photo = ContextCompat.getDrawable(context, R.drawable.img_camera_rectangle_n_n)!!
        // The drawable is rendered at its intrinsic size, so it needs a positive intrinsic width
        // and height for createBitmap to accept them.
        val bitmap = Bitmap.createBitmap(
            photo.intrinsicWidth,
            photo.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds cover the whole canvas so the drawable fills the bitmap before it is scaled.
        photo.setBounds(0, 0, canvas.width, canvas.height)
        photo.draw(canvas)
        // 縮放bitmap
        mCameraRectangle =
            Bitmap.createScaledBitmap(bitmap, framingRect.width() + DEFAULT_ROUND, framingRect.height() + DEFAULT_ROUND, false)
    }

    /**
     * Scaling uses filter=false (no smoothing); the bitmap is DEFAULT_ROUND pixels larger than the
     * frame in each dimension, e.g. a 600x400 frame gives a 610x410 bitmap.
     */
    override fun onDraw(canvas: Canvas) {
        refreshSizes()
        if (framingRect == null || previewSize == null) {
            return
        }
        val frame = framingRect
        // draw rectangle mask background
        paint.color = if (resultBitmap != null) resultColor else mMaskColor
        // Top band, full width, above the frame; the next three calls fill the left side, the
        // right side and the area below, leaving frame.left..frame.right+1 by
        // frame.top..frame.bottom+1 unmasked.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(
            0f,
            frame.top.toFloat(),
            frame.left.toFloat(),
            frame.bottom.toFloat() + 1,
            paint
        )
        canvas.drawRect(
            frame.right.toFloat() + 1,
            frame.top.toFloat(),
            width.toFloat(),
            frame.bottom.toFloat() + 1,
            paint
        )
        canvas.drawRect(
            0f,
            frame.bottom.toFloat() + 1,
            width.toFloat(),
            height.toFloat(),
            paint
        )
        if (mCameraRectangle != null) {
            // Offsetting by DEFAULT_ROUND/2 (5 px) centres the enlarged bitmap, so a 610-wide
            // bitmap runs from frame.left-5 to frame.right+5.
            canvas.drawBitmap(
                mCameraRectangle!!,
                frame.left - DEFAULT_ROUND.toFloat() / 2,
                frame.top - DEFAULT_ROUND.toFloat() / 2, mRectanglePint
            )
        }
    }

    companion object {
        /**
         * Extra pixels added to each bitmap dimension; half of this is applied on each side of the
         * frame.
         */
        private const val DEFAULT_ROUND = 10
    }
}
