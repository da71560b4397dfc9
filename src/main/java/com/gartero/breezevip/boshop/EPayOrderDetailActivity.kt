/*
 * Displays the payment result and details of one online-shop e-pay order, and lets the user retry
 * payment when it failed. onCreate reads the order number and an optional status from the intent,
 * shows a preliminary status if one was given, wires observers on the view model's LiveData, and
 * only then requests the order detail. The detail observer fills the product list, totals, invoice
 * and shipping sections. The error observer swaps the content for an error status view. The
 * orderStatus field is shared by onCreate, the detail observer and showPayButton, so the pay
 * button follows the server's status once the detail has loaded.
 */
package com.gartero.breezevip.boshop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.databinding.ActivityEpayOrderResultBinding
import com.gartero.breezevip.network.onlineshop.ORDER_STATUS_PAYMENT_FAILURE
import com.gartero.breezevip.network.onlineshop.ORDER_STATUS_PAYMENT_SUCCESS
import com.gartero.breezevip.network.onlineshop.OnlineShopApiResponse
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.wallet.payment.BreezePayActivity

class EPayOrderDetailActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivityEpayOrderResultBinding.inflate(LayoutInflater.from(this))
    }

    private val viewModel: EPayOrderDetailViewModel by viewModels()

    /**
     * Created in onCreate over the same items list instance, so the detail observer refills items
     * in place rather than handing the adapter a new list.
     */
    private lateinit var adapter: EPayOrderAdapter

    private val items = ArrayList<EPayOrderAdapter.Item>()

    private var orderNo = ""
    /**
     * -1 means no status is known yet; onCreate uses it to skip the preliminary status display.
     */
    private var orderStatus = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Precondition: the intent must carry an order number, otherwise the !! throws
        // NullPointerException here.
        orderNo = intent.getStringExtra(EXTRA_ORDER_NO)!!
        orderStatus = intent.getIntExtra(EXTRA_ORDER_PAYMENT_STATUS, -1)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Pull-to-refresh re-requests the same order, and the detail observer rebuilds every
        // section from the new response.
        binding.swipeLayout.setOnRefreshListener { viewModel.getOrderDetail(orderNo) }
        adapter = EPayOrderAdapter(items)
        binding.recyclerviewProduct.adapter = adapter
        // Called before any detail exists, so the button reflects only the status passed in the
        // intent, or stays hidden when that status is -1.
        showPayButton()
        binding.buttonPayment.setOnClickListener {
            // Does nothing until a detail has loaded, because the order token and channel id come
            // only from that response.
            val detail = viewModel.orderDetail.value ?: return@setOnClickListener
            BreezePayActivity.launch(
                this,
                detail.orderToken,
                detail.channelId
            )
        }

        if (orderStatus > -1) {
            // Shows the caller's status with default texts straight away; the detail observer
            // replaces it later with the server status and message.
            initStatue(orderStatus, null)
        }

        viewModel.spinner.observe(this) {
            binding.swipeLayout.isRefreshing = it
        }

        viewModel.errorMsg.observe(this) {
            // Null or empty values mean no error, so nothing changes on screen.
            if (it.isNullOrEmpty()) return@observe
            // Checked in order: a lost connection wins over an invalid order, and any other
            // failure gets the common message.
            val msg = when {
                !NetworkUtil.checkNetworkStatus(this) -> getString(R.string.error_msg_network_disconnect)
                viewModel.orderDetail.value?.isInvalid() == true -> getString(R.string.bo_shop_e_pay_status_error_msg)
                else -> getString(R.string.error_msg_common_fail)
            }
            binding.groupContent.visibility = View.GONE
            binding.statusView.visibility = View.VISIBLE
            // Passes false, so the status view is shown in its non-success state.
            binding.statusView.show(false, getString(R.string.bo_shop_e_pay_status_error_title), msg)
        }

        viewModel.orderDetail.observe(this) { orderDetail ->
            binding.groupContent.visibility = View.VISIBLE
            // Kept in the field so that showPayButton at the end of this block uses the server's
            // status rather than the intent's.
            orderStatus = orderDetail.orderStatus
            initStatue(orderStatus, orderDetail.orderMessage)

            items.clear()
            orderDetail.brandInfoList.forEach { brand ->
                brand.productInfoList.forEach {
                    // Products from all brands are flattened into one list, all with view type 1;
                    // for example, two brands with 3 and 2 products give 5 rows.
                    items.add(EPayOrderAdapter.Item(1, it))
                }
            }
            // A full rebind is needed because the list was cleared and refilled rather than
            // changed item by item.
            adapter.notifyDataSetChanged()

            binding.tvCount.text = orderDetail.totalQty.toString()
            binding.tvAmount.text = getString(R.string.money_symbol, orderDetail.totalAmount)

            // The points row appears only for a positive total, so zero or negative points hide
            // it.
            if (orderDetail.totalPoints > 0) {
                binding.totalPointLayout.visibility = View.VISIBLE
                binding.tvPoint.text = String.format("%s%s", orderDetail.totalPoints, getString(R.string.type_point))
            } else {
                binding.totalPointLayout.visibility = View.GONE
            }

            if (orderDetail.invoiceNum.isNullOrEmpty()) {
                binding.invoiceLayout.visibility = View.GONE
            } else {
                binding.invoiceLayout.visibility = View.VISIBLE
                binding.tvInvoice.text = orderDetail.invoiceNum
            }

            // The memo view is hidden when the memo is null or empty.
            binding.tvMemo.visibility = if (orderDetail.orderMemo.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.tvMemo.text = orderDetail.orderMemo

            // A null invoiceInfo or an unknown type falls to the else branch. Donate shows only
            // the name line, personal adds email and address, and company adds the tax number.
            when (orderDetail.invoiceInfo?.type) {
                OnlineShopApiResponse.InvoiceType.Donate.value -> {
                    binding.tvInvoiceType.text = getString(R.string.bo_shop_e_pay_order_invoice_type_donate)
                    binding.tvInvoiceName.text = String.format(
                        "%s %s",
                        getString(R.string.label_invoice_donate_symbol),
                        orderDetail.invoiceInfo?.donateUnit
                    )
                    binding.tvInvoiceEmail.visibility = View.GONE
                    binding.tvInvoiceAddress.visibility = View.GONE
                    binding.tvInvoiceTaxNumber.visibility = View.GONE
                }
                OnlineShopApiResponse.InvoiceType.Personal.value -> {
                    binding.tvInvoiceType.text = getString(R.string.bo_shop_e_pay_order_invoice_type_personal)
                    binding.tvInvoiceName.text = String.format(
                        "%s: %s",
                        getString(R.string.bo_shop_e_pay_label_name),
                        orderDetail.invoiceInfo?.invoiceName
                    )
                    binding.tvInvoiceEmail.text = String.format(
                        "%s: %s",
                        getString(R.string.bo_shop_e_pay_label_email),
                        orderDetail.invoiceInfo?.invoiceEmail
                    )
                    binding.tvInvoiceAddress.text = String.format(
                        "%s: %s",
                        getString(R.string.prompt_address),
                        orderDetail.invoiceInfo?.invoiceAddress
                    )
                    binding.tvInvoiceEmail.visibility = View.VISIBLE
                    binding.tvInvoiceAddress.visibility = View.VISIBLE
                    binding.tvInvoiceTaxNumber.visibility = View.GONE
                }
                OnlineShopApiResponse.InvoiceType.Company.value -> {
                    binding.tvInvoiceType.text = getString(R.string.bo_shop_e_pay_order_invoice_type_company)
                    binding.tvInvoiceName.text = String.format(
                        "%s: %s",
                        getString(R.string.bo_shop_e_pay_label_company_name),
                        orderDetail.invoiceInfo?.invoiceTaxName
                    )
                    binding.tvInvoiceTaxNumber.text = String.format(
                        "%s: %s",
                        getString(R.string.bo_shop_e_pay_label_company_tax_number),
                        orderDetail.invoiceInfo?.invoiceTaxNum
                    )
                    binding.tvInvoiceEmail.visibility = View.GONE
                    binding.tvInvoiceAddress.visibility = View.GONE
                    binding.tvInvoiceTaxNumber.visibility = View.VISIBLE
                }
                else -> {
                    binding.invoiceInfoLayout.visibility = View.GONE
                }
            }

            // Only the first shipping entry is shown; a null or empty list leaves the shipping
            // section untouched.
            orderDetail.shipInfoList?.firstOrNull()?.let {
                initShip(it)
            }

            showPayButton()
        }

        viewModel.getOrderDetail(orderNo)
    }

    /**
     * Only ORDER_STATUS_PAYMENT_SUCCESS counts as success. A non-null server message replaces the
     * default text for the matched status, and any other status falls to the generic error texts.
     */
    private fun initStatue(orderStatus: Int, msg: String?) {
        val isSuccess = orderStatus == ORDER_STATUS_PAYMENT_SUCCESS
        val  (title, statusMsg) = when (orderStatus) {
            ORDER_STATUS_PAYMENT_SUCCESS -> Pair(getString(R.string.bo_shop_e_pay_status_success_title), msg ?: getString(R.string.bo_shop_e_pay_status_success_msg))
            ORDER_STATUS_PAYMENT_FAILURE -> Pair(getString(R.string.bo_shop_e_pay_status_failed_title), msg ?: getString(R.string.bo_shop_e_pay_status_failed_msg))
            else -> Pair(getString(R.string.bo_shop_e_pay_status_error_title), msg ?: getString(R.string.bo_shop_e_pay_status_error_msg))
        }
        binding.statusView.show(isSuccess, title, statusMsg)
    }

    private fun initShip(shipInfo: OnlineShopApiResponse.ShipInfo) {
        // Only the exact type string "inStorePickup" counts as store pickup; any other value,
        // including an unknown one, is shown as home delivery.
        binding.tvShipType.text = if (shipInfo.type == "inStorePickup") {
            getString(R.string.bo_shop_e_pay_category_store_pickup)
        } else {
            getString(R.string.bo_shop_e_pay_category_home_delivery)
        }
        // Clears the earlier rows because this runs again on every refresh, and rows would
        // otherwise pile up.
        binding.infoAddress.clearAll()
        if (!shipInfo.addressRequired) {
            // Pickup orders list three rows for each branch shop; a null list adds no rows.
            shipInfo.branchShopList?.forEach {
                binding.infoAddress.addInfo(getString(R.string.label_ship), it.branchName)
                binding.infoAddress.addInfo(getString(R.string.label_shop_name), it.shopName)
                binding.infoAddress.addInfo(getString(R.string.label_floor), it.floor)
            }
        } else {
            val arr = BreezeVIP.getsInstance().countyChtList
            // Matches the city code against the app-wide county list; without a match, the city
            // and area rows receive null values.
            val county = arr.firstOrNull { it.countyID == shipInfo.cityCode }
            binding.infoAddress.addInfo(getString(R.string.bo_shop_e_pay_label_name), shipInfo.userName)
            binding.infoAddress.addInfo(getString(R.string.bo_shop_e_pay_label_phone), shipInfo.mobile)
            binding.infoAddress.addInfo(getString(R.string.bo_shop_e_pay_label_email), shipInfo.email)
            binding.infoAddress.addInfo(getString(R.string.bo_shop_e_pay_label_city), county?.countyName)
            binding.infoAddress.addInfo(
                getString(R.string.bo_shop_e_pay_label_area),
                county?.districtArrayList?.firstOrNull {
                    it.districtID == shipInfo.areaCode
                }?.districtName
            )
            binding.infoAddress.addInfo(
                getString(R.string.bo_shop_e_pay_label_address_detail),
                shipInfo.address
            )
        }
    }

    private fun showPayButton() {
        // Visible only for a failed payment, since BreezePayActivity is where the user retries the
        // payment.
        binding.buttonPayment.visibility = if (orderStatus == ORDER_STATUS_PAYMENT_FAILURE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        private const val EXTRA_ORDER_NO = "extra_order_no"
        private const val EXTRA_ORDER_PAYMENT_STATUS = "extra_order_payment_status"

        /**
         * The status is optional; a null value is stored as a null extra, which getIntExtra in
         * onCreate reads back as -1.
         */
        fun getIntent(context: Context, orderNo: String, orderStatus: Int?): Intent {
            return Intent(context, EPayOrderDetailActivity::class.java).apply {
                putExtra(EXTRA_ORDER_NO, orderNo)
                putExtra(EXTRA_ORDER_PAYMENT_STATUS, orderStatus)
            }
        }

        fun launch(context: Context, orderNo: String, orderStatus: Int?) {
            context.startActivity(getIntent(context, orderNo, orderStatus))
        }
    }
}
