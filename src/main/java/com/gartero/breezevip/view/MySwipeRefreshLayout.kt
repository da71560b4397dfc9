/*
 * Decides, per gesture, whether the outer parent may intercept touches. The first ACTION_DOWN
 * searches the descendants once for a NestedScrollView and all NestedScrollableHost views. Each
 * down then records the start point and flags whether it lands inside a host. Moves that are
 * mostly horizontal and start outside every host are released to the parent, and up or cancel
 * clears the flag.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class MySwipeRefreshLayout : SwipeRefreshLayout {
    private var startX = 0
    private var startY = 0
    /**
     * Its scrollY shifts host positions in the hit test; it stays null when there is no
     * NestedScrollView, which gives a shift of 0.
     */
    private var scrollView: NestedScrollView? = null
    private var touchInHost = false
    /**
     * The search runs only on the first down, so views added later are never collected.
     */
    private var findHost: Boolean = true
    private val hostArray = arrayListOf<NestedScrollableHost>()

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (findHost) {
                    scrollView =
                        findNestedScrollable(this)
                    findNestedScrollableHost(this)
                    findHost = false
                }

                startX = event.x.toInt()
                startY = event.y.toInt()

                //判斷觸碰點是否落在任一 host 範圍內 (扣除 nested scroll 的捲動距離)
                for (host in hostArray) {
                    val y = host.y - (scrollView?.scrollY ?: 0)
                    if (startX > host.x && startX < host.x + host.measuredWidth
                        && startY > y && startY < y + host.measuredHeight
                    ) {
                        touchInHost = true
                    }
                }

                // Blocks the parent until a move shows the direction.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                // 如果在 host 內 則不將 event給 parent
                if (disX > disY && !touchInHost) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                touchInHost = false
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                touchInHost = false
            }
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * Searches depth-first in child order and returns the first match without looking inside it.
     */
    private fun findNestedScrollable(view: ViewGroup): NestedScrollView? {
        view.children.forEach {
            if (it is NestedScrollView) {
                return it
            } else {
                if (it is ViewGroup) {
                    val result = findNestedScrollable(it)
                    if (result != null) {
                        return result
                    }
                }
            }
        }
        return null
    }

    //遍歷所有 在 swipe refresh layout 內的所有 NestedScrollableHost
    private fun findNestedScrollableHost(view: ViewGroup) {
        view.children.forEach {
            if (it is NestedScrollableHost) {
                hostArray.add(it)
            }
            if (it is ViewGroup) {
                findNestedScrollableHost(it)
            }
        }
    }
}
