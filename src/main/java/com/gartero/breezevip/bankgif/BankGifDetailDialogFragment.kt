/*
 * Shows a full-screen dialog that pages through coupons, with one BankGifDetailContentFragment per
 * page. Coupons come from bankGifList in a BankGifViewModel scoped to the activity. Only entries
 * with historyType 1 that are not expired are kept, and the pager jumps to the entry whose
 * historyId matches the argument. The host activity must implement OnFragmentInteractionListener,
 * is told when the dialog detaches, and show opens at most one dialog per tag.
 */
package com.gartero.breezevip.bankgif

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.bankgif.vo.CouponInfo

//region Dialog
class BankGifDetailDialogFragment() : DialogFragment() {
    private lateinit var viewModel: BankGifViewModel
    private lateinit var adapter: ViewPagerAdapter
    /**
     * Set in onAttach and called back in onDetach.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Attaching to a host without the interface fails at once instead of leaving listener
            // null.
            throw Exception("$context not implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PageTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_gif_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar_pager_bank_gif_detail).setNavigationOnClickListener {
            dismiss()
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager_bank_gif_detail).apply {
            // The adapter hosts its pages in this dialog's child fragment manager, tied to the
            // dialog's view lifecycle.
            this@BankGifDetailDialogFragment.adapter = ViewPagerAdapter()
            adapter = this@BankGifDetailDialogFragment.adapter
            // Each selected page, including the first, reports the same screen name to analytics.
            requireView().findViewById<ViewPager2>(R.id.view_pager_bank_gif_detail).registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    AnalyticsControl.setCurrentScreen(requireActivity(), getString(R.string.ga_screen_name_bank_gif_detail))
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the list is shared with whatever else in the activity uses
        // BankGifViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(BankGifViewModel::class.java)
        viewModel.bankGifList.observe(viewLifecycleOwner, Observer {
            // Stays 0 when no entry matches, so the first page is shown.
            var pageIndex = 0
            adapter.items.clear()
            if (it != null) {
                // For example, [A type 1 valid, B type 1 expired, C type 2, D type 1 valid with
                // the argument id] filters to [A, D], and pageIndex becomes 1.
                val list = it.filter { it.historyType == 1 && !it.isExpired }
                // If several entries match, the last matching index wins.
                list.forEachIndexed { index, couponInfo ->
                    if (couponInfo.historyId == (arguments?.getInt(ARG_HISTORY_ID) ?: -1))
                        pageIndex = index
                }
                adapter.items.addAll(list)
            }
            adapter.notifyDataSetChanged()
            requireActivity().runOnUiThread {
                // false jumps straight to the page without a scroll animation.
                requireView().findViewById<ViewPager2>(R.id.view_pager_bank_gif_detail).setCurrentItem(pageIndex, false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(requireActivity(), getString(R.string.ga_screen_name_bank_gif_detail))
    }

    override fun onDetach() {
        super.onDetach()
        listener?.onDetailDetached()
    }

    /**
     * Created in onViewCreated because viewLifecycleOwner exists only once the view does.
     */
    private inner class ViewPagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        var items = arrayListOf<CouponInfo>()
        override fun getItemCount() = items.size

        override fun createFragment(position: Int): Fragment {
            // Each page receives only the history id; the content fragment loads its own detail.
            return BankGifDetailContentFragment.newInstance(items[position].historyId)
        }
    }

    interface OnFragmentInteractionListener {
        fun onDetailDetached()
    }

    companion object {
        private const val TAG = "BankGifDetailDF"
        private const val ARG_HISTORY_ID = "history_id"

        fun show(fragmentManager: FragmentManager, historyId: Int) {
            // While a dialog with this tag is already present, repeated calls do nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                BankGifDetailDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_HISTORY_ID, historyId)
                    }
                }.also {
                    it.show(fragmentManager, TAG)
                }
            }
        }
    }
}
//endregion
