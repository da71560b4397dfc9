/*
 * Shows an order in a RecyclerView as a flat list of Item entries, each either a store-name header
 * or a product row. getItemViewType returns the Item's own viewType, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder casts Item.data to a String or a ProductInfo to suit
 * the holder. The caller must pair each viewType with the right data, because a mismatch fails the
 * cast at bind time. Product rows take their price text, its color and the point logo's visibility
 * from the pay-points type.
 */
package com.gartero.breezevip.boshop

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R
import com.gartero.breezevip.databinding.ItemEpayProductInfoBinding
import com.gartero.breezevip.databinding.ItemEpayStoreNameBinding
import com.gartero.breezevip.network.onlineshop.OnlineShopApiResponse
import com.gartero.breezevip.network.onlineshop.OnlineShopApiResponse.PayPointsType
import com.gartero.breezevip.util.ImageAdapter

/**
 * The list is read directly on every lookup, and the adapter itself issues no change
 * notifications.
 */
class EPayOrderAdapter(val items: List<Item>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than the two constants throws, so every Item.viewType must be one of
        // them.
        return when (viewType) {
            ITEM_TYPE_BRAND_NAME -> {
                val binding = ItemEpayStoreNameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BrandHeaderViewHolder(binding)
            }
            ITEM_TYPE_PRODUCT_INFO -> {
                val binding = ItemEpayProductInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductInfoViewHolder(binding)
            }
            else -> throw IllegalArgumentException("viewType is illegal.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is not checked against viewType: a header Item whose data is not a String
        // throws ClassCastException here. A holder of any other class is skipped without binding.
        when (holder) {
            is BrandHeaderViewHolder -> holder.bind(items[position].data as String)
            is ProductInfoViewHolder -> holder.bind(items[position].data as OnlineShopApiResponse.ProductInfo)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BrandHeaderViewHolder(
        private val binding: ItemEpayStoreNameBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(name: String) {
            binding.tvOrderItemName.text = name
        }
    }

    class ProductInfoViewHolder(
        private val binding: ItemEpayProductInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(productInfo: OnlineShopApiResponse.ProductInfo) {
            with(binding) {
                ImageAdapter.load(
                    itemView.context,
                    productInfo.imageUrl,
                    R.drawable.bo_shop_default_92dp,
                    R.drawable.bo_shop_default_92dp,
                    ivStore
                )
                tvOrderItemName.text = productInfo.name
                tvProductCount.text = String.format(
                    itemView.context.getString(R.string.bo_shop_e_pay_product_count_title),
                    productInfo.quantity
                )
                // A null payPointsInfo makes the subject null, which falls through to the else
                // branch and the plain price. For PartialPoints, a null partialPoints shows money
                // only, a null partialPrice shows points only, and otherwise "points+money" is
                // shown. For example, partialPoints 100 and partialPrice 50 give "100", then the
                // type_point label, then "+", then money_symbol formatted with 50.
                tvProductPrice.text = when (productInfo.payPointsInfo?.payPointsType) {
                    PayPointsType.PartialPoints.value -> {
                        if (productInfo.payPointsInfo.partialPoints == null) {
                            itemView.context.getString(
                                R.string.money_symbol,
                                productInfo.payPointsInfo.partialPrice
                            )
                        } else if (productInfo.payPointsInfo.partialPrice == null) {
                            String.format(
                                "%s%s",
                                productInfo.payPointsInfo.partialPoints,
                                itemView.context.getString(R.string.type_point)
                            )
                        } else {
                            String.format(
                                "%s+%s",
                                String.format(
                                    "%s%s",
                                    productInfo.payPointsInfo.partialPoints,
                                    itemView.context.getString(R.string.type_point)
                                ),
                                itemView.context.getString(
                                    R.string.money_symbol,
                                    productInfo.payPointsInfo.partialPrice
                                )
                            )
                        }
                    }
                    // Only the exchange points are shown, followed by the point label.
                    PayPointsType.ExchangePoints.value -> {
                        String.format(
                            "%s%s",
                            productInfo.payPointsInfo.exchangePoints,
                            itemView.context.getString(R.string.type_point)
                        )
                    }
                    else
                        -> {
                        // This branch also covers a missing payPointsInfo or an unrecognised type,
                        // and it formats the product's own price.
                        itemView.context.getString(R.string.money_symbol, productInfo.price)
                    }
                }
                // Color and logo are set in every branch so that a recycled row does not keep the
                // previous item's styling. Any points in the text mean the primary color and a
                // visible logo, and money alone means black with the logo hidden. Only
                // partialPoints is tested, so a PartialPoints row with points but no price still
                // shows the logo.
                if (productInfo.payPointsInfo?.payPointsType == PayPointsType.PartialPoints.value) {
                    if (productInfo.payPointsInfo.partialPoints == null) {
                        tvProductPrice.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.Black_Text_Color
                            )
                        )
                        pointLogo.visibility = View.GONE
                    } else {
                        tvProductPrice.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_primary
                            )
                        )
                        pointLogo.visibility = View.VISIBLE
                    }
                } else if (productInfo.payPointsInfo?.payPointsType == PayPointsType.ExchangePoints.value) {
                    tvProductPrice.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.color_primary
                        )
                    )
                    pointLogo.visibility = View.VISIBLE
                } else {
                    tvProductPrice.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.Black_Text_Color
                        )
                    )
                    pointLogo.visibility = View.GONE
                }
                // The text and the visibility are both reset on each bind, so a null or empty
                // description hides the view instead of leaving an old one visible.
                tvOrderDescription.text = productInfo.desc
                tvOrderDescription.visibility =
                    if (TextUtils.isEmpty(productInfo.desc)) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Item.viewType must use these values, and onCreateViewHolder throws on any other value.
     */
    companion object {
        const val ITEM_TYPE_BRAND_NAME = 0
        const val ITEM_TYPE_PRODUCT_INFO = 1
    }

    /**
     * data must be a String for ITEM_TYPE_BRAND_NAME and an OnlineShopApiResponse.ProductInfo for
     * ITEM_TYPE_PRODUCT_INFO. Otherwise binding throws.
     */
    data class Item(
        val viewType: Int,
        val data: Any
    )
}
