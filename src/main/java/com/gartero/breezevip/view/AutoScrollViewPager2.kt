/*
 * A frame layout that shows a list of image paths in a ViewPager2 that loops endlessly, with a dot
 * indicator and an optional timed advance. setItems fills the adapter and moves to a middle
 * position so the user can swipe both ways. The adapter reports a huge item count and maps
 * positions back with modulo. Auto-play is a loop: the runnable advances one page, the scroll
 * settles to idle, and the idle callback posts the runnable again.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gartero.breezevip.R
import com.gartero.breezevip.util.ImageAdapter
import com.rd.PageIndicatorView

class AutoScrollViewPager2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    val runnable: Runnable
    private val adapter: ImageViewAdapter
    private val viewpager2 by lazy { findViewById<ViewPager2>(R.id.viewpager2) }
    private val page_indicator by lazy { findViewById<PageIndicatorView>(R.id.page_indicator) }
    private var autoPlay = false
    /**
     * This is the auto-advance delay in milliseconds. The layout attribute interval can override
     * the 5000 default.
     */
    private var interval = 5000
    fun startAutoChange(start: Boolean) {
        autoPlay = start
        // Removing the pending runnable first keeps repeated calls from stacking several timers.
        // The handler is null until the view is attached.
        handler?.removeCallbacks(runnable)
        if (start) postDelayed(runnable, interval.toLong())
    }

    fun setItems(items: List<String>) {
        page_indicator.count = items.size
        // The adapter's current list is passed first and the incoming list second.
        val diffResult = DiffUtil.calculateDiff(ImageDiffUtilCallback(adapter.items, items))
        diffResult.dispatchUpdatesTo(adapter)
        adapter.items = items
        adapter.notifyDataSetChanged()
        if (viewpager2.currentItem == 0) {
            // Starting near the middle of the huge item range lets the user scroll backwards. For
            // example, with 3 items, 1073741823 % 3 = 0, so the first image shows. With 2 items
            // the remainder is 1, so the second image shows.
            viewpager2.setCurrentItem(Int.MAX_VALUE / 2, false)
        }
    }

    class ImageViewAdapter() : RecyclerView.Adapter<ImageViewAdapter.ViewHolder>() {
        class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        ) {
            fun bind(path: String) {
                try {
                    val context = itemView.context
                    var imageview = itemView.findViewById<ImageView>(R.id.imageview)
                    ImageAdapter.load(context, path, imageview)
                } catch (e: Exception) {

                }

            }
        }

        var items: List<String> = arrayListOf()

        override fun getItemCount(): Int {
            if (items.size > 1)
                // With more than one item the count becomes effectively endless, and
                // onBindViewHolder wraps positions back into the list. A single item gives a count
                // of 1, so nothing scrolls.
                return Int.MAX_VALUE
            else
                return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The modulo maps the virtual position to a real item. The empty-list guard avoids
            // dividing by zero.
            holder.bind(items[position % (if (items.isEmpty()) 1 else items.size)])
        }
    }

    init {
        inflate(context, R.layout.layout_viewpager_with_dot, this)
        attributeSet?.let {
            val styleable = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.AutoScrollViewPager2,
                0,
                0
            )

            try {
                interval = styleable.getInteger(R.styleable.AutoScrollViewPager2_interval, interval)
            } finally {
                // Recycling in finally releases the typed array even if reading the attribute
                // throws.
                styleable.recycle()
            }
        }
        adapter = ImageViewAdapter()

        viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The same modulo as the adapter keeps the dot in step with the image shown.
                page_indicator.setSelected(position % page_indicator.count)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (!autoPlay) {
                    return
                }
                // State 0 is idle. Dragging or settling cancels the timer, so after a manual swipe
                // a full interval passes before the next automatic advance.
                if (state == 0) {
                    if (autoPlay) handler?.postDelayed(runnable, interval.toLong())
                } else {
                    handler?.removeCallbacks(runnable)
                }
            }
        })
        viewpager2.adapter = adapter
        runnable = Runnable {
            if (adapter.items.size > 1) {
                viewpager2.apply {
                    // This changes the page with a smooth scroll, which later reaches idle and
                    // schedules the next run. The runnable never reposts itself.
                    currentItem += 1
                }
            }
        }
    }

    /**
     * The first list is the adapter's current items and the second the incoming ones. Items match
     * only by index.
     */
    private class ImageDiffUtilCallback(
        private val newsItems: List<String>,
        private val oldItems: List<String>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return newsItems.size
        }

        override fun getNewListSize(): Int {
            return oldItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItemPosition == newItemPosition
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newsItems[newItemPosition]
        }
    }
}
