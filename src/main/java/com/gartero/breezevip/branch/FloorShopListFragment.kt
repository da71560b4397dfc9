/*
 * Shows one floor of a branch: the floor's image and title from the description passed in the
 * arguments, and a list of that floor's shops. Shop data comes from a BranchDetailViewModel scoped
 * to the host activity, so it is shared with the activity and any sibling fragments, and this
 * fragment reacts only to targetFloor emissions whose first value matches its own floorId. Any
 * errorMsgDetail emission lays a child ErrorFragment over the content, and the next matching shop
 * list removes it. The adapter is created in onViewCreated, before onActivityCreated starts the
 * observer that fills it. Tapping a shop row opens StoreInfoActivity with a BookingData built from
 * that shop.
 */
package com.gartero.breezevip.branch

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.model.BranchInfo
import com.gartero.breezevip.model.BranchShopInfo
import com.gartero.breezevip.store.StoreInfoActivity
import com.gartero.breezevip.store.vo.BookingData
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil
import java.util.Calendar
import java.util.Locale

class FloorShopListFragment : Fragment() {
    private lateinit var viewModel: BranchDetailViewModel

    private lateinit var floorId: String
    private lateinit var adapter: ShopsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_floor_shop_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ShopsListAdapter()
        view.findViewById<RecyclerView>(R.id.recycler_shops).adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // newInstance stores the floor id with putSerializable, but because the value is a String,
        // getString still returns it. A fragment created without this argument throws here.
        floorId = arguments?.getString(ARG_TAG_FLOOR_ID)!!

        setupView((arguments?.getSerializable(ARG_TAG_FLOOR_DESCRIPTION) as? BranchInfo.DataBean.BranchesBean.FloorDescriptionsBean))

        viewModel = ViewModelProvider(requireActivity()).get(BranchDetailViewModel::class.java)

        // The error overlay is shown for every emission, whatever floor it concerns, and the
        // message value itself is not used.
        viewModel.errorMsgDetail.observe(viewLifecycleOwner) {
            showErrorFragment()
        }

        // Each emission pairs a floor id with its data. For example, a fragment for floor "B1"
        // ignores a pair for "2F" and also ignores a "B1" pair whose data is null, so the list it
        // already shows stays in place.
        viewModel.targetFloor.observe(viewLifecycleOwner) {
            if (floorId == it.first && it.second != null) {
                closeErrorFragment()

                // The list is cleared first, so if the data is not a BranchShopInfo or has no
                // branchShops, the floor ends up showing an empty list.
                adapter.items.clear()
                (it.second as? BranchShopInfo)?.data?.branchShops?.let {
                    adapter.items.addAll(it)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A null floor description leaves the image with the branch_floor_default drawable and the
     * title empty.
     */
    private fun setupView(floorInfo: BranchInfo.DataBean.BranchesBean.FloorDescriptionsBean?) {
        ImageAdapter.load(
            requireContext(),
            floorInfo?.image_url,
            R.drawable.branch_floor_default,
            requireView().findViewById(R.id.imageview_floor)
        )
        requireView().findViewById<TextView>(R.id.textview_floor_intro).text =
            floorInfo?.title ?: ""
    }

    private fun showErrorFragment() {
        // The icon and message are chosen by the current network state: no connection gives the
        // network error pair, and anything else is treated as an API failure.
        val (res, msg) = if (!NetworkUtil.checkNetworkStatus(requireContext())) {
            // 1. 沒網路
            R.drawable.all_network_error_100dp to getString(R.string.error_msg_network_disconnect)
        } else {
            // 2. API 失敗
            R.drawable.all_common_fail_100dp to getString(R.string.error_msg_common_fail)
        }

        // The existing ErrorFragment is looked up by tag so that repeated errors update one
        // overlay in place instead of adding another on top.
        val f =
            childFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment
                ?: ErrorFragment.newInstance(res, msg)
        if (f.isAdded) {
            f.setIcon(res)
            f.setTitle(msg)
        } else {
            childFragmentManager.beginTransaction()
                .add(R.id.layout_content, f, "ErrorFragment")
                .commit()
        }
    }

    /**
     * Does nothing when no ErrorFragment is attached.
     */
    private fun closeErrorFragment() {
        childFragmentManager.findFragmentByTag("ErrorFragment")?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    inner class ShopsListAdapter :
        RecyclerView.Adapter<ShopsListAdapter.ShopViewHolder>() {

        /**
         * The fragment edits this list directly and must call notifyDataSetChanged afterwards.
         */
        val items = arrayListOf<BranchShopInfo.DataBean.BranchShopsBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
            return ShopViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
            holder.bind(items[position])
        }

        inner class ShopViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shop_info, parent, false)
            ) {

            /**
             * The listener is set once per holder, and it reads the row's current shop from the
             * tag that bind sets, so a recycled holder opens the shop it is showing now.
             */
            init {
                itemView.findViewById<ConstraintLayout>(R.id.layout_shop)
                    .setOnClickListener {
                        val bean = it.tag as BranchShopInfo.DataBean.BranchShopsBean
                        // The booking carries the branch id held by the shared view model and the
                        // current time from a Taiwan-locale calendar.
                        StoreInfoActivity.launch(
                            itemView.context,
                            bean.shop_name,
                            "shop_tab_type_detail",
                            BookingData(
                                bean.id,
                                viewModel.targetBranchId,
                                bean.shopId,
                                Calendar.getInstance(Locale.TAIWAN).time,
                                null,
                                2
                            )
                        )
                    }
            }

            fun bind(data: BranchShopInfo.DataBean.BranchShopsBean) {
                ImageAdapter.load(
                    itemView.context,
                    data.appLogoImage?.path,
                    R.drawable.all_place_holder_30dp,
                    itemView.findViewById(R.id.imageview_shops)
                )
                itemView.findViewById<TextView>(R.id.textview_title).text = data.shop_name
                // The HTML description is turned into plain text, then every whitespace character
                // is stripped. For example, "<p>Open daily</p>" is shown as "Opendaily".
                if (!TextUtils.isEmpty(data.description)) {
                    itemView.findViewById<TextView>(R.id.textview_info).text =
                        Html.fromHtml(data.description).toString().replace("\\s*".toRegex(), "")
                } else {
                    itemView.findViewById<TextView>(R.id.textview_info).text = ""
                }
                // Only an explicit true shows the order action; false or null hides it.
                itemView.findViewById<TextView>(R.id.textview_action_order).visibility =
                    if (data?.isCanBookingAndWaiting == true) View.VISIBLE else View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.layout_shop).tag = data
            }
        }
    }

    companion object {
        private const val TAG = "FloorShopListFragment"
        private const val ARG_TAG_FLOOR_ID = "arg_tag_floor"
        private const val ARG_TAG_FLOOR_DESCRIPTION = "arg_tag_floor_description"
        private const val ARG_TAG_BRANCH_ID = "arg_tag_branch_id"
        @JvmStatic
        fun newInstance(
            branchId: String,
            floorId: String,
            floorDescription: BranchInfo.DataBean.BranchesBean.FloorDescriptionsBean?
        ) =
            FloorShopListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAG_BRANCH_ID, branchId)
                    putSerializable(ARG_TAG_FLOOR_ID, floorId)
                    putSerializable(ARG_TAG_FLOOR_DESCRIPTION, floorDescription)
                }
            }
    }
}
