/*
 * Shows a store's details, menu images and promotions, and lets the user dial the store or open a
 * map search for its address. Views are wired in onViewCreated. onActivityCreated then attaches
 * observers to a view model shared with the host activity and starts the first sync;
 * pull-to-refresh syncs again. Each observer diffs or writes its data into the views. The call and
 * navigation buttons stay disabled until shop data with a phone number or address arrives. Sync
 * failures show a child ErrorFragment, which is removed again on the next success.
 */
package com.gartero.breezevip.store

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.model.PromotionInfo
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.store.adapter.TagAdapter
import com.gartero.breezevip.store.diffutil.MenuDiffUtilCallback
import com.gartero.breezevip.store.diffutil.PromotionDiffUtilCallback
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.view.CustomHorizontalScrollBar
import com.gartero.breezevip.view.MySwipeRefreshLayout

class StoreInfoFragment : Fragment() {

    /**
     * Holds the number from the last call attempt, so that it can be dialled once the user grants
     * the permission in onRequestPermissionsResult.
     */
    private var targetCallPhone: String? = null

    /**
     * Scoped to the activity in onActivityCreated, so the fragment shares state with anything else
     * using the same activity-scoped StoreInfoViewModel.
     */
    private lateinit var viewModel: StoreInfoViewModel

    private lateinit var menuAdapter: MenuAdapter
    private lateinit var promotionAdapter: PromotionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_store_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MySwipeRefreshLayout>(R.id.swipe_refresh_layout)
                .setColorSchemeResources(R.color.light_Gold)
        // A refresh only asks the view model to sync again; the spinner is turned off by the task
        // observer, not here.
        view.findViewById<MySwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            viewModel.syncShopInfo()
        }

        //util
        requireView().findViewById<ImageView>(R.id.button_call).isEnabled = false
        // Reads the phone number at click time from the current shop data, so the button has no
        // effect until data with a non-empty number has loaded.
        requireView().findViewById<ImageView>(R.id.button_call).setOnClickListener {
            viewModel.shopData.value?.telephone?.let {
                if (it.isNotEmpty()) {
                    makePhoneCall(it)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.button_navigation).isEnabled = false
        requireView().findViewById<ImageView>(R.id.button_navigation).setOnClickListener {
            viewModel.shopData.value?.address?.let { navigate(it) }
        }

        //menu
        val menuRv = requireView().findViewById<RecyclerView>(R.id.recyclerview_menu)
        menuAdapter = MenuAdapter()
        menuRv.adapter = menuAdapter
        // Casts to LinearLayoutManager, so the layout must declare that manager on the menu list
        // or this throws.
        val recyclerManager = menuRv.layoutManager as LinearLayoutManager
        recyclerManager.orientation = LinearLayoutManager.HORIZONTAL

        //custom & set scrollbar
        val scrollbar = requireView().findViewById<CustomHorizontalScrollBar>(R.id.horizontal_scrollbar)
        // Links the custom scrollbar to the menu list; its track width is set later, whenever the
        // menu list changes.
        scrollbar.setRecyclerView(menuRv)

        //promotion
        promotionAdapter = PromotionAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview_promotion_info).adapter = promotionAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model must exist before any click or refresh handler set in onViewCreated runs,
        // because those handlers read it without checks.
        viewModel = ViewModelProvider(requireActivity()).get(StoreInfoViewModel::class.java)
        viewModel.task.observe(viewLifecycleOwner, Observer {
            // The task stream carries several task names; only "task_shop_info" updates drive the
            // spinner and error screen here.
            if ("task_shop_info" != it.data) return@Observer

            requireView().findViewById<MySwipeRefreshLayout>(R.id.swipe_refresh_layout)
                    .isRefreshing = it.status.equals(Resource.Status.LOADING)

            // On error the observer returns early, so the error fragment stays until a later
            // SUCCESS for this task removes it.
            if (it.status.equals(Resource.Status.ERROR)) {
                showErrorFragment()
                return@Observer
            } else if (it.status.equals(Resource.Status.SUCCESS)) {
                closeErrorFragment()
            }
        })
        viewModel.menuList.observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "menuList: ")
            requireView().findViewById<Group>(R.id.group_menu).visibility = if (!it.isEmpty()) View.VISIBLE else View.GONE

            //diff & update
            val wasSingle = menuAdapter.items.size == 1
            val result = DiffUtil.calculateDiff(MenuDiffUtilCallback(menuAdapter.items, it))
            result.dispatchUpdatesTo(menuAdapter)
            menuAdapter.items = it
            // DiffUtil only rebinds rows whose content changed, so crossing between one item and
            // many forces all rows to rebind; for example, going from 1 to 3 items rebinds
            // positions 0 to 2.
            if (wasSingle != (it.size == 1)) menuAdapter.notifyItemRangeChanged(0, it.size)
            // Total scroll width is item count times the menu item width, e.g. 4 items at 120px
            // give 480px.
            requireView().findViewById<CustomHorizontalScrollBar>(R.id.horizontal_scrollbar).setTotalWidth(
                    it.size * resources.getDimension(R.dimen.store_menu_width_size))
        })
        viewModel.shopData.observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "shopData: ")
            // The separator " - " alone is three characters, so the parenthesised suffix appears
            // only when branch or floor adds text; for example, branch "Main" with an empty floor
            // gives "Main - ", length 7, shown as "(Main - )".
            val branch = "${it?.branchName} - ${it?.floorName ?: ""}"
            requireView().findViewById<TextView>(R.id.textview_store_title).text = "${it?.name}" +
                    if (branch.length > 3) "(${branch})" else ""

            // Description and opening hours are HTML, parsed so that list items become line
            // breaks.
            requireView().findViewById<TextView>(R.id.textview_store_description).text =
                    it?.description?.let { desc -> HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM) }

            requireView().findViewById<TextView>(R.id.textview_store_phone).text = it?.telephone

            requireView().findViewById<TextView>(R.id.textview_store_date).text =
                    it?.openingHours?.let { date -> HtmlCompat.fromHtml(date, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM) }

            // Button state follows the latest data, so a refresh that drops the phone or address
            // disables the button again.
            requireView().findViewById<ImageView>(R.id.button_call).isEnabled = !TextUtils.isEmpty(it?.telephone)
            requireView().findViewById<ImageView>(R.id.button_navigation).isEnabled = !TextUtils.isEmpty(it?.address)
        })
        viewModel.promotion.observe(viewLifecycleOwner, Observer {
            // A null promotion list is treated as empty, which hides the group and clears the
            // adapter.
            requireView().findViewById<Group>(R.id.group_promotion).visibility = if (!(it ?: emptyList()).isEmpty()) View.VISIBLE else View.GONE

            //diff & update
            val result = DiffUtil.calculateDiff(PromotionDiffUtilCallback(promotionAdapter.items, it ?: emptyList()))
            result.dispatchUpdatesTo(promotionAdapter)
            promotionAdapter.items = it ?: emptyList()
        })

        //load data
        viewModel.syncShopInfo()
    }

    //other app
    private fun makePhoneCall(number: String) {
        // Stored before the permission check so that a grant arriving later can retry with this
        // number.
        targetCallPhone = number
        // The analytics event and the dial intent happen only when the permission is already held;
        // otherwise the check either shows the tip or requests the permission.
        if (checkPermission()) {
            AnalyticsControl.logEvent(
                getString(R.string.ga_branch_info),
                getString(R.string.ga_click_event),
                getString(R.string.ga_click_event_phone_call)
            )
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = (Uri.parse("tel:$number"))
            startActivity(intent)
        }
    }

    private fun checkPermission(): Boolean {
        // Returns true only when CALL_PHONE is granted. Otherwise it shows the settings tip if a
        // rationale is due, or else requests the permission, and returns false in both cases.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Do not have permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CALL_PHONE)) {
                // Show the denial tip.
                showPermissionCallDenyTip()
            } else {
                // Request the permission.
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 1)
            }
            return false
        } else {
            return true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Receive permission result.
        // If user interaction was interrupted, the permission request is cancelled and you
        // receive empty arrays.
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            // -1 is the value of PackageManager.PERMISSION_DENIED; any other result retries the
            // stored number, and on that retry the permission check passes.
            if (-1 == grantResults[0]) {
                showPermissionCallDenyTip()
            } else {
                if (!TextUtils.isEmpty(targetCallPhone))
                    makePhoneCall(targetCallPhone!!)
            }
        }
    }

    private fun showPermissionCallDenyTip() {
        // Needs a CoordinatorLayout with id layout_snack_bar in this fragment's layout. The action
        // opens this app's system settings page so the user can grant the permission there.
        Snackbar.make(
                requireView().findViewById<CoordinatorLayout>(R.id.layout_snack_bar),
                getString(R.string.permission_request_phone_call_msg),
                Snackbar.LENGTH_LONG
        ).setAction(R.string.common_setting) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }.show()
    }

    private fun navigate(address: String) {
        AnalyticsControl.logEvent(
            getString(R.string.ga_branch_info),
            getString(R.string.ga_click_event),
            getString(R.string.ga_click_event_navi)
        )

        // The address is URL-encoded so that spaces and symbols survive as the query parameter.
        val gmmIntentUri = Uri.parse("http://maps.google.co.in/maps?q=${Uri.encode(address)}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // Checks for an app that can handle the intent, so startActivity is not called without a
        // target; if there is none, a toast is shown instead.
        if (mapIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(mapIntent)
        } else {
            Toast.makeText(context, "找不到瀏覽器, 請安裝瀏覽器", Toast.LENGTH_LONG).show()
        }
    }

    //show util
    private fun showErrorFragment() {

        val icon: Int
        val title: String

        // With no network the error shows the network icon and message; otherwise it shows the
        // generic failure icon and message.
        if (!NetworkUtil.checkNetworkStatus(requireContext())) {
            icon = R.drawable.all_network_error_100dp
            title = getString(R.string.error_msg_network_disconnect)
        } else {
            icon = R.drawable.all_restaurant_not_find_100dp
            title = getString(R.string.error_msg_common_fail)
        }

        // Reuses the fragment under the "ErrorFragment" tag, so repeated errors update one
        // instance instead of stacking new ones.
        var fragment = childFragmentManager.findFragmentByTag("ErrorFragment")
        fragment = if (fragment is ErrorFragment) fragment else ErrorFragment.newInstance(icon, title)

        // An instance already on screen only gets new content, which lets the message switch
        // between network and generic failure on later errors.
        if (fragment.isAdded) {
            fragment.setIcon(icon)
            fragment.setTitle(title)
            return
        }

        // Adds the error view over the content container; closeErrorFragment removes it by the
        // same tag.
        childFragmentManager.beginTransaction()
                .add(R.id.layout_content, fragment, "ErrorFragment")
                .commit()
    }

    private fun closeErrorFragment() {
        val errorFragment = childFragmentManager.findFragmentByTag("ErrorFragment")
        errorFragment?.let {
            childFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
        }
    }

    //menu Adapter
    private inner class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

        /**
         * Replaced wholesale by the menuList observer after DiffUtil has dispatched its updates;
         * the adapter never changes it itself.
         */
        var items: List<String> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            return MenuViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            // setFill runs on every bind because the holder may be recycled across a change in
            // item count.
            holder.setFill(itemCount == 1)
            holder.bind(items[position])
        }

        inner class MenuViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_store_menu_image, parent, false)
        ) {

            init {
                itemView.setOnClickListener {
                    // Clicks are ignored while the holder has no adapter position, for example
                    // during removal animations.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        MenuDialogFragment.show(
                                childFragmentManager,
                                adapterPosition
                        )
                    }
                }
            }

            fun bind(url: String) {
                ImageAdapter.load(
                        itemView.context,
                        url,
                        itemView.findViewById<ImageView>(R.id.imageview)
                )
            }

            /**
             * A lone item spans the screen width minus two 16dp margins, e.g. 1080px minus 2×48px
             * gives 984px, with no right margin. In a row of items, each gets the fixed menu width
             * and an 8dp right gap.
             */
            fun setFill(fill: Boolean) {
                //layoutParams只能給FrameLayout
                val imgView = itemView.findViewById<ImageView>(R.id.imageview)
                val params = imgView.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, 0,
                        if (fill)
                            0
                        else
                            itemView.context.resources.getDimension(R.dimen.margin_8dp).toInt(),
                        0)

                params.width = if (fill)
                    (itemView.context.resources.displayMetrics.widthPixels -
                            itemView.context.resources.getDimension(R.dimen.margin_16dp) * 2).toInt()
                else
                    itemView.context.resources.getDimension(R.dimen.store_menu_width_size).toInt()
            }

        }
    }


    //promotion Adapter
    private inner class PromotionAdapter : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

        /**
         * Replaced by the promotion observer after diff dispatch; a null list from the view model
         * arrives here as an empty list.
         */
        var items: List<PromotionInfo.PromotionsBean> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
            return PromotionViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
            holder.bind(items[position])
        }

        inner class PromotionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_promotion, parent, false)
        ) {

            /**
             * Each holder owns its own tag adapter, created once and refilled on each bind.
             */
            private val tagAdapter = TagAdapter()

            init {
                val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview_promotion_tag)
                recyclerView.adapter = tagAdapter
                (recyclerView.layoutManager as FlexboxLayoutManager).run {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.STRETCH
                }

                itemView.setOnClickListener {
                    // Reads the promotion stored as the view tag in bind; a click before any bind
                    // would fail this cast.
                    val bean = it.tag as PromotionInfo.PromotionsBean
                    PromotionDialog.show(
                            childFragmentManager,
                            "${requireView().findViewById<TextView>(R.id.textview_store_title)?.text ?: ""}",
                            bean
                    )
                }
            }

            fun bind(info: PromotionInfo.PromotionsBean) {
                tagAdapter.setItems(info.promotion_tags)
                // Refreshes all tags because the holder may have been showing another promotion's
                // tags.
                tagAdapter.notifyDataSetChanged()
                ImageAdapter.loadWithCenterCropAndRoundedCorners(itemView.context,
                        R.drawable.all_place_holder_30dp,
                        R.drawable.all_place_holder_30dp,
                        info.offer_img_url,
                        itemView.findViewById<ImageView>(R.id.imageview_promotions_logo),
                        itemView.resources.getDimension(R.dimen.card_view_generic_margin_small).toInt())
                itemView.findViewById<TextView>(R.id.textview_promotions_name).text = info.offer_name
                itemView.findViewById<TextView>(R.id.textview_promotions_date).text = "${info.offer_start} ~ ${info.offer_end}"

                //metadata for dialog
                itemView.setTag(info)
            }
        }
    }

    companion object {
        private const val TAG = "StoreInfoFragment"

        @JvmStatic
        fun newInstance(): StoreInfoFragment {
            return StoreInfoFragment()
        }
    }
}
