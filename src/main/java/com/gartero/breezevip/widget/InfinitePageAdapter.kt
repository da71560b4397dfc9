package com.gartero.breezevip.widget

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class InfinitePageAdapter(private val items: ArrayList<View> = ArrayList()) : PagerAdapter() {

    fun setItems(items: List<View>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItemsCount() = items.size

    // start position near DEFAULT_INDEX that maps to the first item
    fun getCurrentItemIndex() :Int = if(items.isEmpty()) 0 else (DEFAULT_INDEX - DEFAULT_INDEX % items.size)

    override fun isViewFromObject(view: View, p1: Any): Boolean = view == p1

    /**
     * With more than one item, Integer.MAX_VALUE pages let swiping continue without reaching an
     * end; zero or one item pages normally.
     */
    override fun getCount(): Int = if(items.size > 1) Integer.MAX_VALUE else items.size

    //return the item view, detached from any previous parent
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
       val view =  getItemView(position)
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    //get the view for the position from the possible items.
    private fun getItemView(position: Int):View = items[position % items.size]

    /**
     * Views are not removed here; each item view is shared across all positions and gets moved by
     * instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    companion object {
        private const val DEFAULT_INDEX = 1000
    }
}
