/*
 * Turns an app deep-link Uri into a stack of activity intents and starts them. The companion
 * checks whether a host or Uri counts as a deep link. intentPage reads the action and value query
 * parameters and, by default, puts the main page first so Back returns there. It then appends one
 * or more screens for the action and starts them together with startActivities, so the last intent
 * ends up on top. Links that fail the path check, or that have no action, are handed to the system
 * with ACTION_VIEW. Several actions split the value into parts with parseData.
 */
package com.gartero.breezevip.dynamiclinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.gartero.breezevip.BuildConfig
import com.gartero.breezevip.R
import com.gartero.breezevip.app.EmbeddedWebPage
import com.gartero.breezevip.app.MainPage
import com.gartero.breezevip.app.MoreInfoPage
import com.gartero.breezevip.app.ShareWithFriendPage
import com.gartero.breezevip.app.VIPInfoPage
import com.gartero.breezevip.bankgif.BankGifActivity
import com.gartero.breezevip.boshop.EPayOrderActivity
import com.gartero.breezevip.boshop.EPayOrderDetailActivity
import com.gartero.breezevip.branch.BranchDetailActivity
import com.gartero.breezevip.branch.BranchListActivity
import com.gartero.breezevip.coupon.BreezeCouponActivity
import com.gartero.breezevip.coupon.CatalogItemActivity
import com.gartero.breezevip.coupon.ProductDetailActivity
import com.gartero.breezevip.inbox.InboxActivity
import com.gartero.breezevip.mycoupon.MyCouponActivity
import com.gartero.breezevip.onlinedm.OnlineDMActivity
import com.gartero.breezevip.points.PointRecordActivity
import com.gartero.breezevip.realname.RealNameLoginActivity
import com.gartero.breezevip.store.StoreInfoActivity
import com.gartero.breezevip.store.StoreListActivity
import com.gartero.breezevip.store.vo.BookingData
import com.gartero.breezevip.takeout.TakeOutListActivity
import com.gartero.breezevip.transaction.EcTransactionListActivity
import com.gartero.breezevip.util.CustomTabsUtil
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.wallet.WalletHomeActivity
import com.gartero.breezevip.wallet.payment.BreezePayActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Used as a single shared object through getInstance; the class keeps no state beyond the deepLink
 * property.
 */
class DynamicLinksManager {

    companion object {
        /**
         * Created on the first getInstance call and kept for the rest of the process.
         */
        private var instances: DynamicLinksManager? = null

        @JvmStatic
        fun getInstance(): DynamicLinksManager {
                // Every later call skips this branch and returns the object made on the first
                // call.
                if (instances == null) {
                    synchronized(this) {
                        instances = DynamicLinksManager()
                    }
                }
                return instances!!
            }

        /**
         * Exact, case-sensitive match against two string resources, so a null or differently cased
         * host gives false.
         */
        @JvmStatic
        fun isDeeplinkDomain(context: Context, domain: String?): Boolean {
            return context.getString(R.string.domain_breeze_center) == domain
                    || context.getString(R.string.domain_dev_breeze_center) == domain
        }

        @JvmStatic
        fun isDeeplink(uri: Uri?): Boolean {
            // A null Uri and a Uri whose string is empty both give false before the Uri is
            // dereferenced.
            return if (!TextUtils.isEmpty(uri?.toString())) {
                // All three checks must pass. intentPage makes the same checks, so a true result
                // here means intentPage will reach its action switch rather than the ACTION_VIEW
                // fallback.
                DYNA_LINK == uri!!.path && !uri.pathSegments.isEmpty() && uri.getQueryParameter(ACTION_QUERY) != null
            } else false
        }
    }

    var deepLink: Uri? = null

    /**
     * Returns true once activities are started for a known action. Returns false when the Uri is
     * passed on with ACTION_VIEW, when the action is unknown, or when the shop home URL cannot be
     * built.
     */
    fun intentPage(context: Context, uri: Uri, goBackMainPage: Boolean = true): Boolean {
        if (!uri.pathSegments.isEmpty() && DYNA_LINK == uri.path) {
            // A deep-link path with no action query is opened by the system like any other Uri.
            if (uri.getQueryParameter(ACTION_QUERY) == null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                return false
            }
            val action = uri.getQueryParameter(ACTION_QUERY)!!
            val value = uri.getQueryParameter(VALUE_QUERY)
            // Order here is back-stack order: index 0 is the bottom screen and the last entry is
            // what the user sees.
            val intents = mutableListOf<Intent>()
            // When goBackMainPage is false the list starts empty, and pressing Back from the
            // target screen leaves the pushed stack.
            if (goBackMainPage) {
                intents.add(
                    MainPage.getIntent(
                        context,
                        SharedPreferenceUtil.getUserID(context),
                        SharedPreferenceUtil.isUserFrozen(context)
                    )
                )
            }
            when (action) {
                ACTION_DATA_HOME -> {
                    // Only the main page is started. If goBackMainPage is false the list is empty,
                    // nothing starts, and the method still returns true.
                    intents.firstOrNull()?.let { context.startActivity(it) }
                    return true
                }
                ACTION_DATA_NEWS -> {
                    // The plain main page is replaced by the overload that also takes the value.
                    // The main page is therefore started even when goBackMainPage is false.
                    intents.clear()
                    intents.add(
                        MainPage.getIntent(
                            context, SharedPreferenceUtil.getUserID(context),
                            value ?: "",
                            SharedPreferenceUtil.isUserFrozen(context)
                        )
                    )
                }
                ACTION_DATA_VIP -> {
                    // Any value other than the two known ones, including a missing value, opens
                    // BankGifActivity.
                    if (VALUE_DATA_POINT == value) {
                        intents.add(Intent(context, PointRecordActivity::class.java))
                    } else if (VALUE_DATA_DATA == value) {
                        intents.add(Intent(context, VIPInfoPage::class.java))
                    } else {
                        intents.add(Intent(context, BankGifActivity::class.java))
                    }
                }
                ACTION_DATA_DM -> {
                    // Any other value adds nothing, so at most the main page is started.
                    if (VALUE_DATA_LIST == value) {
                        intents.add(Intent(context, OnlineDMActivity::class.java))
                    }
                }
                ACTION_DATA_INBOX -> {
                    // Example: value "news 42" becomes ["news","42"], so messageType is "news" and
                    // medId is "42". With no value, parseData gives [""], so messageType is ""
                    // rather than null and medId stays null.
                    val parseData = parseData(value)
                    val messageType = when (parseData.isNotEmpty()) {
                        true -> parseData[0]
                        else -> null
                    }
                    // A medId is read only with exactly two parts; three or more parts drop it.
                    val medId = when (parseData.size == 2) {
                        true -> parseData[1]
                        else -> null
                    }
                    intents.add(InboxActivity.getIntent(context, messageType, medId))
                }
                ACTION_DATA_BRANCH -> {
                    //如果使用者想看某個分店
                    intents.add(Intent(context, BranchListActivity::class.java))
                    // Example: "org1 shop1 1 shop9" gives the branch list, branch detail for
                    // org1/shop1, then StoreInfoActivity on the waiting tab for shop9 under org1.
                    val parseData = parseData(value)
                    var orgId: String? = null
                    if (parseData.size >= 2) {
                        orgId = parseData[0]
                        val shopId = parseData[1]
                        // Added only with at least two parts. This sets orgId, so orgId!! below
                        // holds whenever the four-part branch runs.
                        intents.add(BranchDetailActivity.getIntent(context, orgId, shopId))
                    }
                    //分店資訊頁
                    if (parseData.size >= 4) {
                        val tabType =
                            if (parseData[2] == "1") "shop_tab_type_waiting" else "shop_tab_type_detail"
                        val shopId = parseData[3]
                        // The booking date is the current moment at the time the link is handled.
                        val c: Calendar = Calendar.getInstance(Locale.TAIWAN)
                        val d: Date = c.time
                        intents.add(
                            StoreInfoActivity.getIntent(
                                context,
                                "",
                                tabType,
                                BookingData(shopId, orgId!!, "", d, null, 2)
                            )
                        )
                    }
                }
                ACTION_DATA_WEB -> {
                    // The raw value is the page URL; a missing value gives an empty URL.
                    intents.add(
                        EmbeddedWebPage.getIntent(
                            context,
                            "",
                            value ?: "",
                            null,
                            true,
                            true,
                            R.style.WebViewBlack
                        )
                    )
                }
                ACTION_DATA_ORDER -> {
                    //電子商品訂單
                    intents.add(WalletHomeActivity.getIntent(context))
                    // Wallet home sits under the transaction list; the value is passed through
                    // unchanged and may be null.
                    intents.add(EcTransactionListActivity.getIntent(context, value))
                }
                ACTION_DATA_EPAY, ACTION_DATA_BS, ACTION_DATA_CRM -> {
                    // Because UTF-8 is a charset every Java platform must support, the catch in
                    // parseData is not reached in practice. The list therefore has at least one
                    // element, and parseData[0] below is in range.
                    val parseData = parseData(value)
                    // The detail screen opens only for exactly two parts with "1" as the second,
                    // which is then passed as the integer 1. Example: "A123 1" gives the detail
                    // screen, while "A123" or "A123 2" gives the order list for A123.
                    if (parseData.size == 2 && parseData[1] == "1") {
                        intents.add(
                            EPayOrderDetailActivity.getIntent(
                                context,
                                parseData[0],
                                parseData[1]?.toInt()
                            )
                        )
                    } else {
                        intents.add(EPayOrderActivity.getIntent(context, parseData[0]))
                    }
                }
                ACTION_DATA_BSHOME -> {
                    // The part count picks the URL template: one part gives the single-shop page,
                    // and two parts with "0" give the sale page. Two parts with anything else give
                    // the sale page with the second part added. IS_RELEASE chooses between the
                    // release and dev resource for each.
                    val parseDatas = parseData(value)
                    var url = ""
                    //如果只有單店
                    if (parseDatas.size == 1) {
                        url = if (BuildConfig.IS_RELEASE)
                            context.getString(R.string.link_breeze_bshome_prod, parseDatas[0])
                        else
                            context.getString(
                                R.string.dev_link_breeze_bshome_prod,
                                parseDatas[0]
                            )
                    } else if (parseDatas.size == 2) {
                        if (parseDatas[1] == "0") {
                            url = if (BuildConfig.IS_RELEASE) {
                                context.getString(R.string.link_breeze_bshome_sale, parseDatas[0])
                            } else {
                                context.getString(
                                    R.string.dev_link_breeze_bshome_sale,
                                    parseDatas[0]
                                )
                            }
                        } else {
                            url = if (BuildConfig.IS_RELEASE) {
                                context.getString(
                                    R.string.link_breeze_bshome_sale_with_empid,
                                    parseDatas[0],
                                    parseDatas[1]
                                )
                            } else {
                                context.getString(
                                    R.string.dev_link_breeze_bshome_sale_with_empid,
                                    parseDatas[0], parseDatas[1]
                                )
                            }
                        }
                    }
                    // Three or more parts leave url empty. The method returns before
                    // startActivities, so nothing is started, not even the main page.
                    if (TextUtils.isEmpty(url)) return false
                    intents.add(
                        EmbeddedWebPage.getIntent(
                            context,
                            context.getString(R.string.bo_shop_home_title),
                            url,
                            null,
                            true,
                            true,
                            R.style.WebViewBlack
                        )
                    )
                }
                ACTION_DATA_PAY -> {
                    // Opens only the wallet home (above the main page when requested).
                    intents.add(WalletHomeActivity.getIntent(context))
                }
                ACTION_DATA_PAY_IN_APP -> {
                    intents.add(WalletHomeActivity.getIntent(context))
                    // BreezePayActivity sits above wallet home and gets the value, or "" when it
                    // is missing.
                    intents.add(BreezePayActivity.getIntent(context, value ?: ""))
                }
                ACTION_DATA_SHOP -> {
                    intents.add(WalletHomeActivity.getIntent(context))
                    // The coupon box opens only when the value matches and the stored config flag
                    // is true. Otherwise the value is treated as catalog and item ids.
                    if (VALUE_DATA_MY_BOX == value && SharedPreferenceUtil.getMyTicketConfig(
                            context
                        )
                    ) {
                        intents.add(Intent(context, MyCouponActivity::class.java))
                    } else {
                        // Example: "cat9 item3" stacks the coupon list, catalog cat9, then product
                        // item3 in cat9. With no value only the coupon list is added, because the
                        // single part is empty.
                        val item = parseData(value)
                        intents.add(BreezeCouponActivity.getIntent(context))
                        if (item.isNotEmpty() && !TextUtils.isEmpty(item[0])) {
                            intents.add(CatalogItemActivity.getIntent(context, item[0], null, null))
                        }
                        if (item.size >= 2) {
                            intents.add(ProductDetailActivity.getIntent(context, item[0], item[1]))
                        }
                    }
                }
                ACTION_DATA_RESERVE_BRANCH -> {
                    // 使用者想選分店開始預約
                    val parseData = parseData(value)
                    // Always true, since parseData yields at least one element; with no value the
                    // store list gets an empty id.
                    if (parseData.isNotEmpty()) {
                        intents.add(StoreListActivity.newInstance(context, parseData[0]))
                    }
                    // Store details are added only for exactly two parts (org id then shop id);
                    // three or more parts stop at the store list.
                    if (parseData.size == 2) {
                        val shopId = parseData[1]
                        val orgId = parseData[0]
                        val c: Calendar = Calendar.getInstance(Locale.TAIWAN)
                        val d: Date = c.time
                        intents.add(
                            StoreInfoActivity.getIntent(
                                context,
                                "",
                                "shop_tab_type_detail",
                                BookingData(shopId, orgId, "", d, null, 2)
                            )
                        )
                    }
                }
                ACTION_DATA_MORE_FUNCTION -> {
                    //更多功能
                    intents.add(Intent(context, MoreInfoPage::class.java))
                    // An empty or missing value leaves MoreInfoPage as the top screen.
                    if (!TextUtils.isEmpty(value)) {
                        value?.let {
                            when (it) {
                                VALUE_DATA_CREADIT_CARD_1 -> {
                                    val url2 = context.getString(R.string.link_union_bank_card)
                                    // The card page is added only if CustomTabsUtil returns an
                                    // intent; with null, MoreInfoPage stays on top.
                                    CustomTabsUtil.getCustomTabsIntent(context, url2)?.let { intents.add(it) }
                                }
                                VALUE_DATA_CREADIT_CARD_2 -> {
                                    val url2 = context.getString(R.string.link_esun_bank_card)
                                    CustomTabsUtil.getCustomTabsIntent(context, url2)?.let { intents.add(it) }
                                }
                                VALUE_DATA_FRIEND -> {
                                    intents.add(
                                        Intent(context, ShareWithFriendPage::class.java).apply {
                                            // Only this entry carries its own flags; the other
                                            // intents in the list use the flags their builders
                                            // give them.
                                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                        }
                                    )
                                }
                                VALUE_DATA_NOTICE -> {
                                    // This uses the five-argument getIntent overload, unlike the
                                    // seven-argument calls in the WEB and BSHOME actions.
                                    intents.add(
                                        EmbeddedWebPage.getIntent(
                                            context,
                                            context.getString(R.string.ga_member_agreement),
                                            context.getString(R.string.link_breeze_member_rights),
                                            null,
                                            R.style.WebViewBlack
                                        )
                                    )
                                }
                                VALUE_DATA_FAQ -> {
                                    intents.add(
                                        EmbeddedWebPage.getIntent(
                                            context,
                                            context.getString(R.string.more_info_question),
                                            context.getString(R.string.link_breeze_qa),
                                            null,
                                            R.style.WebViewBlack
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
                ACTION_DATA_REAL_NAME_LOGIN -> {
                    //實名登入
                    intents.add(RealNameLoginActivity.getIntent(context, value ?: ""))
                }
                ACTION_DATA_TAKEOUT -> {
                    //外帶
                    val parseData = parseData(value)
                    // With no value this still runs, with an empty org id, because parseData never
                    // returns an empty list.
                    if (parseData.isNotEmpty()) {
                        intents.add(TakeOutListActivity.getIntent(context, parseData[0]))
                    }
                    // Store details need exactly three parts (org, shop, type id). Example: "org1
                    // shop2 t5" books shop2 of org1 with type t5 on the detail tab.
                    if (parseData.size == 3) {
                        val shopId = parseData[1]
                        val orgId = parseData[0]
                        val typeId = parseData[2]
                        val c: Calendar = Calendar.getInstance(Locale.TAIWAN)
                        val d: Date = c.time
                        intents.add(
                            StoreInfoActivity.getIntent(
                                context,
                                "",
                                "shop_tab_type_detail",
                                BookingData(shopId, orgId, typeId, d, null, 2)
                            )
                        )
                    }
                }
                else -> return false
            }
            // Every action except HOME and the early false returns ends here. All collected
            // intents start as one stack with the last on top.
            context.startActivities(intents.toTypedArray())
            return true
        } else {
            // Uris that are not on the deep-link path are left to whatever app handles
            // ACTION_VIEW.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            return false
        }
    }

    /**
     * Splits a value into parts on spaces. URL encoding turns each space into "+", and the split
     * then cuts on "+". A literal "+" in the input is encoded as "%2B" and so never splits. Other
     * reserved characters come back percent-encoded, for example "," as "%2C".
     */
    private fun parseData(data: String?): MutableList<String> {
        var list2 = mutableListOf<String>()
        try {
            // A null value is encoded as "", which splits into [""]; callers therefore see one
            // empty part rather than an empty list.
            val encodeValued = URLEncoder.encode(data ?: "", "UTF-8")
            // Consecutive spaces produce empty parts, and a trailing space produces a trailing
            // empty part, so "a  b" gives ["a","","b"].
            list2 = encodeValued.split(Regex("\\+")).toMutableList()
        } catch (e: UnsupportedEncodingException) {
        }
        return list2
    }

}
