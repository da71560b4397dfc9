/*
 * Shows a full-screen, transparent dialog with a swipeable pager of menu photos, one page per
 * image string in the activity-scoped StoreInfoViewModel's menuList. The adapter is created empty
 * in onViewCreated and filled later by the LiveData observer set up in onActivityCreated, so the
 * view must exist before the observer runs. Each emission diffs the old list against the new one,
 * swaps the items in, then jumps to the index passed to show() and rewrites the "n / total" title.
 * A page-change callback keeps that title current while the user swipes.
 */
package com.gartero.breezevip.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.gartero.breezevip.R
import com.gartero.breezevip.store.diffutil.MenuDiffUtilCallback
import com.gartero.breezevip.util.ImageAdapter

class MenuDialogFragment : DialogFragment() {

    /**
     * The field is lateinit and is assigned in onViewCreated, so any access before the view is
     * created throws.
     */
    private lateinit var menuAdapter: MenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.FullDialogThemeTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_menu_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 關閉按鈕
        requireView().findViewById<ImageView>(R.id.imageview_back).setOnClickListener { dismiss() }

        // 設定 view pager 相關
        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewpager_menu)
        menuAdapter = MenuAdapter()
        viewPager.adapter = menuAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position is zero-based, so the second of five pages shows "2 / 5".
                requireView().findViewById<TextView>(R.id.title).text =
                    "${position + 1} / ${viewPager.adapter?.itemCount ?: 0}"
            }
        })
        viewPager.setPageTransformer(
            MarginPageTransformer(
                viewPager.resources.getDimension(R.dimen.margin_8dp).toInt()
            )
        )

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 觀察菜單列表
        ViewModelProvider(requireActivity()).get(StoreInfoViewModel::class.java).menuList.observe(
            viewLifecycleOwner
        ) { menu ->
            val diffResult = DiffUtil.calculateDiff(MenuDiffUtilCallback(menuAdapter.items, menu))
            diffResult.dispatchUpdatesTo(menuAdapter)
            // Before the first emission the list is empty and itemCount is 0.
            menuAdapter.items = menu

            // 設定起始顯示頁面
            val arguments = this.arguments!!
            // getInt returns 0 when the key is missing. Because this runs on every emission, each
            // list update resets the pager to this page.
            val initialIndex = arguments.getInt(ARG_TARGET_MENU)
            requireView().findViewById<ViewPager2>(R.id.viewpager_menu)
                .setCurrentItem(initialIndex, false)
            requireView().findViewById<TextView>(R.id.title).text =
                "${initialIndex + 1} / ${menuAdapter.itemCount}"
        }
    }


    private inner class MenuViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_store_menu_photo,
                parent, false
            )
        ) {

        init {
            itemView.findViewById<PhotoView>(R.id.photoview).run {
                // Lets the parent ViewPager2 take over the swipe once the photo is panned to its
                // edge, so paging still works on zoomed images.
                setAllowParentInterceptOnEdge(true)
            }
        }

        fun bind(item: String) {
            ImageAdapter.load(
                itemView.context,
                item,
                itemView.findViewById<PhotoView>(R.id.photoview)
            )
        }
    }

    private inner class MenuAdapter : RecyclerView.Adapter<MenuViewHolder>() {
        /**
         * Replaced wholesale by the observer, never mutated in place.
         */
        var items: List<String> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            return MenuViewHolder(parent)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    companion object {
        /**
         * This is the fragment tag for the dialog transaction.
         */
        private const val TAB = "MenuDialogFragment"
        private const val ARG_TARGET_MENU = "arg_target_menu"

        /**
         * Each call adds a new dialog instance because nothing checks for one already showing.
         * targetIndex 0 opens on the first photo.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, targetIndex: Int = 0) {

            MenuDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TARGET_MENU, targetIndex)
                }
            }.show(fragmentManager, TAB)
        }
    }
}
