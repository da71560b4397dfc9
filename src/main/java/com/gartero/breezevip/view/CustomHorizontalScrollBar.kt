/*
 * A thin horizontal bar that mirrors a RecyclerView's horizontal scroll position with a dark
 * thumb. setRecyclerView hooks scroll events, which shift the thumb, and layout changes, which
 * record the visible width. setTotalWidth supplies the full content width that both measuring and
 * drawing divide by. The thumb's left edge accumulates scroll deltas and is never reset from the
 * list's absolute offset.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomHorizontalScrollBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {
    /**
     * The default of 1 avoids dividing by zero before setTotalWidth is called.
     */
    private var totalWidth = 1.0f
    private val rectF = RectF()
    private var scaleWidth: Float = 0f

    private var targetVisibleWidth = 0

    private val backgroundColor =  Color.parseColor("#D8D8D8")
    private val thumbColor = Color.parseColor("#333333")

    private val paint = Paint().apply {
        isAntiAlias = true
        color = thumbColor
    }

    init {
        setBackgroundColor(backgroundColor)
    }

    fun setRecyclerView(recyclerview: RecyclerView) {
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateThumb(dx.toFloat())
            }
        })

        recyclerview.addOnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
            targetVisibleWidth = right - left
        }
    }

    /**
     * scaleWidth is recomputed only in onMeasure, so scroll mapping uses the new width only after
     * the next measure pass.
     */
    fun setTotalWidth(width: Float) {
        totalWidth = width
    }

    private fun updateThumb(offset: Float) {
        // Content pixels are converted to bar pixels. For example, with a 300 px bar and 1200 px
        // of content, the scale is 0.25, so dx = 40 moves the thumb 10 px.
        val transformedOffset = offset * scaleWidth
        rectF.offset(transformedOffset, 0f)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scaleWidth = measuredWidth / totalWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val triggerPercent = targetVisibleWidth / totalWidth
        // The thumb width is the visible fraction of the bar. With 400 px visible out of 1200 and
        // a 300 px bar, the thumb is 100 px wide.
        rectF.set(rectF.left, 0f, rectF.left + measuredWidth * triggerPercent, measuredHeight.toFloat())

        canvas.drawRect(rectF, paint)
    }
}
