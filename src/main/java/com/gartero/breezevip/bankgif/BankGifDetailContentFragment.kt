/*
 * Shows the detail of one coupon history entry as a list that can be swiped to refresh. The
 * history id comes from the fragment's arguments and is handed to a BankGifDetailViewModel scoped
 * to this fragment, which is then told to refresh. Each bankGifDetail emission is flattened into
 * typed rows: a coupon summary row, then, when records exist, a category header and one row per
 * record. DetailContentAdapter chooses a view holder by row type. The spinner value drives the
 * refresh indicator, and errorMsg clears the rows and shows the empty group.
 */
package com.gartero.breezevip.bankgif

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.bankgif.viewholder.GetCouponVH
import com.gartero.breezevip.bankgif.viewholder.InvoiceViewHolder
import com.gartero.breezevip.bankgif.vo.CouponInfo
import com.gartero.breezevip.bankgif.vo.InvoiceInfo

//region Content
class BankGifDetailContentFragment() : Fragment() {

    private lateinit var adapter: DetailContentAdapter
    private lateinit var viewModel: BankGifDetailViewModel
    /**
     * The adapter is built over this same list and the observers change it in place, so every
     * change must be followed by notifyDataSetChanged.
     */
    private val items = arrayListOf<CouponDetailItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_gif_detail_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DetailContentAdapter(items)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_bank_gif_detail).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipelayout).setColorSchemeResources(R.color.light_Gold)
        // viewModel is only assigned later, in onActivityCreated, so this listener depends on the
        // user swiping after that point.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipelayout).setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "onActivityCreated")
        viewModel = ViewModelProvider(this).get(BankGifDetailViewModel::class.java).apply {
            // If the arguments are missing, the id falls back to -1; newInstance always sets it.
            historyId = arguments?.getInt(ARG_HISTORY) ?: -1
            bankGifDetail.observe(viewLifecycleOwner, Observer {
                Log.d(TAG, "detail: $it")
                // Each emission rebuilds every row from scratch, and a null detail leaves the list
                // empty so the empty group is shown.
                items.clear()
                if (it != null) {
                    // Copies the detail into a CouponInfo so GetCouponVH can bind it. For example,
                    // a detail with 3 records gives 5 rows: the summary at 0, the header at 1 and
                    // the records at 2 to 4.
                    items.add(CouponDetailItem(ITEM_TYPE_NORMAL, CouponInfo().apply {
                        amount = it.totalAmount
                        campaignName = it.campaignName
                        campaignId = it.campaignId
                        descText = it.descText
                        campaignThreshold = it.campaignThreshold
                        transactionTime = it.transactionTime
                        startTime = it.startTime
                        expireTime = it.expireTime
                        isExpired = it.isExpired
                        historyType = it.historyType
                    }))
                    val records = it.records
                    if (!records.isNullOrEmpty()) {
                        items.add(CouponDetailItem(ITEM_TYPE_CATEGORY, getString(R.string.bank_gif_detail_invoice)))
                        records.forEach {
                            items.add(CouponDetailItem(ITEM_TYPE_DETAIL, it))
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                // The empty group is visible only when no rows were built.
                requireView().findViewById<Group>(R.id.group_empty).visibility = when(items.isEmpty()) { true -> View.VISIBLE else -> View.GONE }
            })
            spinner.observe(viewLifecycleOwner, Observer {
                // A null spinner value leaves the refresh indicator as it is.
                if (it != null) requireView().findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = it
            })
            // Any error message, whatever its text, wipes the rows and shows the empty group.
            errorMsg.observe(viewLifecycleOwner, Observer {
                items.clear()
                adapter.notifyDataSetChanged()
                requireView().findViewById<Group>(R.id.group_empty).visibility = View.VISIBLE
            })
            refresh()
        }
    }

    /**
     * Row types must be one of the three ITEM_TYPE constants, because any other value throws in
     * onCreateViewHolder.
     */
    private inner class DetailContentAdapter(val items: List<CouponDetailItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ITEM_TYPE_NORMAL -> GetCouponVH(parent)
                ITEM_TYPE_CATEGORY -> CategoryViewHolder(parent)
                ITEM_TYPE_DETAIL -> InvoiceViewHolder(parent)
                else -> throw Throwable("illegal type.")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder class stands in for the row type here, so the casts below depend on the
            // pairing between type and payload that is set up when rows are built.
            when (holder) {
                is GetCouponVH -> {
                    holder.bind(items[position].item as CouponInfo)
                    holder.showNext(false)
                }
                is CategoryViewHolder -> holder.itemView.findViewById<TextView>(R.id.textview_item_category).setText(items[position].item as? String)
                is InvoiceViewHolder -> holder.bind(items[position].item as InvoiceInfo)
            }
        }

        private inner class CategoryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bank_gif_category, parent, false)) {
        }
    }

    /**
     * item holds a CouponInfo, a String or an InvoiceInfo according to type, which matches the
     * casts in onBindViewHolder.
     */
    private inner class CouponDetailItem(val type: Int = ITEM_TYPE_NORMAL, val item: Any? = null)

    companion object {
        private const val TAG = "BankGifDetailPage"
        private const val ARG_HISTORY = "arg_history"

        /**
         * These values double as RecyclerView view types, so they must stay distinct.
         */
        private const val ITEM_TYPE_NORMAL = 1
        private const val ITEM_TYPE_CATEGORY = 10
        private const val ITEM_TYPE_DETAIL = 11

        /**
         * Packs the history id into the arguments, where onActivityCreated reads it back.
         */
        fun newInstance(historyId: Int) = BankGifDetailContentFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_HISTORY, historyId)
            }
        }
    }
}
//endregion
