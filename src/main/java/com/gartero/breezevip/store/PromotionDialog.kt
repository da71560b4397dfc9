/*
 * Shows the details of one store promotion in a dialog based on CustomFragmentDialog: the base
 * class takes the title, content layout, button text and click action from the overrides here.
 * onViewCreated then fills that content from the arguments, which hold a serialized PromotionsBean
 * and a shop name. Tags are laid out in wrapping flexbox rows, the logo is loaded with rounded
 * corners, the dates show as "start ~ end", and the description is parsed from HTML. show() skips
 * creating a dialog when one with the same tag is already attached.
 */
package com.gartero.breezevip.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.CustomFragmentDialog
import com.gartero.breezevip.model.PromotionInfo
import com.gartero.breezevip.store.adapter.TagAdapter
import com.gartero.breezevip.util.ImageAdapter

class PromotionDialog : CustomFragmentDialog() {

    override fun getTitle(): String = getString(R.string.store_promotion_dialog_title)

    override fun getContentView(): View {
        return LayoutInflater.from(requireContext()).inflate(
                R.layout.fragment_store_promotion_dialog, null, false
        )
    }

    override fun getButtonText(): String {
        return getString(R.string.common_close)
    }

    /**
     * The only button closes the dialog.
     */
    override fun onButtonClick() {
        dismiss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = this.arguments!!
        // If the promotion argument is missing, the cast to a non-null type throws instead of
        // yielding null.
        val promotion = arguments.getSerializable(ARG_PROMOTION) as PromotionInfo.PromotionsBean

        //Tag
        val recyclerview = requireView().findViewById<RecyclerView>(R.id.recyclerview_promotion_tag)
        val tagAdapter = TagAdapter()
        // Tags are set before the adapter is attached, so the first layout pass already has them.
        tagAdapter.setItems(
            promotion.promotion_tags
        )
        recyclerview.adapter = tagAdapter
        (recyclerview.layoutManager as FlexboxLayoutManager).run {
            // Tags flow left to right and wrap onto new lines when a row is full. STRETCH gives
            // the items in each row the same height.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.STRETCH
        }

        //Promotion logo
        ImageAdapter.loadWithCenterCropAndRoundedCorners(
            requireContext(),
            R.drawable.all_place_holder_30dp,
            R.drawable.all_place_holder_30dp,
            promotion.offer_img_url,
            requireView().findViewById(R.id.imageview_promotions_logo),
            resources.getDimension(R.dimen.card_view_generic_margin_small).toInt()
        )
        // 商店名稱
        requireView().findViewById<TextView>(R.id.textview_promotions_name).text =
            arguments.getString(ARG_PROMOTION_STORE_NAME)
        // 活動期間
        requireView().findViewById<TextView>(R.id.textview_promotions_date).text =
            "${promotion.offer_start} ~ ${promotion.offer_end}"
        // 詳細描述
        requireView().findViewById<TextView>(R.id.textview_promotions_description).text =
            promotion.offer_description?.let {
                // A null description leaves the TextView text null. Otherwise each HTML list item
                // is separated by a single line break.
                HtmlCompat.fromHtml(
                    it,
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )
            }
    }

    companion object {
        private const val TAG = "PromotionDialog"
        /**
         * These keys must match between show() and onViewCreated.
         */
        private const val ARG_PROMOTION_STORE_NAME = "arg_promotion_shop_name"
        private const val ARG_PROMOTION = "arg_promotion"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            shopName: String,
            promotion: PromotionInfo.PromotionsBean
        ) {
            // Rapid repeated calls could otherwise stack several identical dialogs.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                PromotionDialog().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PROMOTION_STORE_NAME, shopName)
                        putSerializable(ARG_PROMOTION, promotion)
                    }
                }.show(fragmentManager, TAG)
                // Commits the show transaction right away, so a second call made immediately
                // afterwards finds the tag and returns.
                fragmentManager.executePendingTransactions()
            }
        }
    }
}
