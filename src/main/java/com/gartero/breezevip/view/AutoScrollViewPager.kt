package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Banner ViewPager that, once startScroll() is called, moves to the next page every INTERVAL ms
 * and goes back to the first page after the last. A touch holds the timer until the finger lifts.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewPager(context, attributeSet) {
    private var autoScroll = false
    private val runnable = Runnable { scrollToNext() }

    fun startScroll() {
        autoScroll = true
        schedule()
    }

    private fun schedule() {
        removeCallbacks(runnable)
        if (autoScroll) postDelayed(runnable, INTERVAL)
    }

    private fun scrollToNext() {
        val count = adapter?.count ?: 0
        if (count > 1) {
            val next = (currentItem + 1) % count
            setCurrentItem(next, next != 0)
        }
        schedule()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(runnable)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> schedule()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL = 5000L
    }
}
