package com.gartero.breezevip.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.gartero.breezevip.databinding.BannerInfoItemBinding
import com.gartero.breezevip.model.BannerItem
import com.gartero.breezevip.util.ImageAdapter

/**
 * Pages of a banner pager, one image per BannerItem. A tapped image carries its position as the
 * tag under its own id, which is how the click observer finds the item.
 */
class ScrollBannerViewAdapter(private val context: Context) : PagerAdapter() {
    private var itemClickObserver: View.OnClickListener? = null

    /**
     * Null until the first setBannerInfo.
     */
    var data: List<BannerItem>? = null
        private set

    fun setItemClickObserver(observer: View.OnClickListener?) {
        itemClickObserver = observer
    }

    fun setBannerInfo(items: List<BannerItem>?) {
        data = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = BannerInfoItemBinding.inflate(LayoutInflater.from(context), container, false)
        ImageAdapter.load(context, data?.get(position)?.image_url, binding.image)
        binding.image.setTag(binding.image.id, position)
        binding.image.setOnClickListener { itemClickObserver?.onClick(it) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // Pages are rebuilt when the data changes.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
