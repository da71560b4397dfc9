/*
 * Loads an e-pay order by its number, lists its brands and products, and collects receiver details
 * before handing the order to the payment screen. onCreate registers dialog-result listeners,
 * click handlers and LiveData observers on the view model, then calls getOrderInfo. The observers
 * form a chain: orderInfo posts the first ship option, targetShip sets up the shipping view and
 * posts a city, the city posts its districts, and the districts pick an area. The payment button
 * is enabled only while the agree box is ticked and, for home delivery, every receiver field
 * passes checkFullAddressInfo.
 */
package com.gartero.breezevip.boshop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.databinding.ActivityEpayOrderBinding
import com.gartero.breezevip.dialog.ArrayDialogFragment
import com.gartero.breezevip.dialog.UserTermsDialogFragment
import com.gartero.breezevip.model.ReceiveInfo
import com.gartero.breezevip.model.TermType
import com.gartero.breezevip.network.onlineshop.OnlineShopApiResponse
import com.gartero.breezevip.util.LogicUtils
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.wallet.payment.BreezePayActivity
import java.util.Locale

class EPayOrderActivity : AppCompatActivity() {
    private val binding: ActivityEpayOrderBinding by lazy { ActivityEpayOrderBinding.inflate(LayoutInflater.from(this)) }
    private val viewModel by viewModels<EPayOrderViewModel>()
    private lateinit var adapter: EPayOrderAdapter
    private val items: ArrayList<EPayOrderAdapter.Item> = ArrayList()
    /**
     * Set in onCreate from the intent extra; the !! there throws if the activity was started
     * without EXTRA_ORDER_NO, so start it through getIntent or launch.
     */
    private var orderNo: String = ""
    /**
     * Always the Chinese county list, even when viewModel.cities holds the English one. The city
     * dialog shows names from viewModel.cities, but the position it returns is looked up here, so
     * both lists are read by the same index.
     */
    private val cites = BreezeVIP.getsInstance().countyChtList
    /**
     * One watcher instance is attached to all six home-delivery fields in initShipView. Because
     * checkFullAddressInfo sets an error on each layout, editing any one field refreshes the
     * errors on all of them.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Unlike the checkbox listener, this does not check addressRequired; it is only
            // attached on the home-delivery path.
            binding.buttonPayment.isEnabled = checkFullAddressInfo() && binding.checkAgree.isChecked
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Hides the content until the orderInfo observer shows it or showErrorView replaces it.
        hideAll()
        orderNo = intent.getStringExtra(EXTRA_ORDER_NO)!!
        // The key matches the tag given to ArrayDialogFragment.show below, and the chosen index is
        // read from the bundle under that same key.
        supportFragmentManager.setFragmentResultListener("tag_dialog_city", this@EPayOrderActivity) { _, bundle: Bundle ->
            val position = bundle.getInt("tag_dialog_city")
            viewModel.targetCity.postValue(cites[position])
        }
        supportFragmentManager.setFragmentResultListener("tag_dialog_area", this@EPayOrderActivity) { _, bundle: Bundle ->
            val position = bundle.getInt("tag_dialog_area")
            // Indexes the area list currently held by the view model; if no list is loaded the
            // result is null, which clears the area.
            viewModel.targetArea.postValue(viewModel.areas.value?.get(position))
        }
        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            adapter = EPayOrderAdapter(items)
            recyclerview.adapter = adapter
            swipeLayout.setOnRefreshListener {
                // Re-reads the same extra rather than the orderNo field; both hold the same value.
                val extras = intent.getStringExtra(EXTRA_ORDER_NO)!!
                viewModel.getOrderInfo(extras)
            }
            checkAgree.setOnCheckedChangeListener { button, isChecked ->
                if (!button.isPressed) return@setOnCheckedChangeListener
                // If no ship option has been posted yet, the button state is left unchanged.
                viewModel.targetShip.value?.let {
                    if (it.addressRequired) {
                        binding.buttonPayment.isEnabled = checkFullAddressInfo() && isChecked
                    } else {
                        binding.buttonPayment.isEnabled = isChecked
                    }
                }
            }
            editTextCity.setOnClickListener {
                viewModel.cities.value?.let {
                    val items = it.map { it.countyName }
                    val tag = "tag_dialog_city"
                    val message = getString(R.string.dialog_please_select_city)
                    ArrayDialogFragment.show(supportFragmentManager, message, tag, items.toTypedArray())
                }
            }
            editTextArea.setOnClickListener {
                viewModel.areas.value?.let {
                    val items = it.map { it.districtName }
                    val tag = "tag_dialog_area"
                    val message = getString(R.string.dialog_please_select_region)
                    ArrayDialogFragment.show(supportFragmentManager, message, tag, items.toTypedArray())
                }
            }
            buttonPayment.setOnClickListener {
                // The button only becomes visible after the orderInfo observer has accepted an
                // order, so orderInfo is set when it can be pressed.
                val orderToken = viewModel.orderInfo.value!!.orderToken
                val channelID = viewModel.orderInfo.value!!.channelId
                val shipType = viewModel.targetShip.value!!.type
                val info = ReceiveInfo(shipType)
                info.receiveName = editTextName.text?.toString()
                // City and area codes stay null when nothing is selected, as on the store-pickup
                // path.
                info.receiveCityCode = viewModel.targetCity.value?.countyID
                info.receiveAreaCode = viewModel.targetArea.value?.districtID
                info.receiveAddress = editTextAdress.text?.toString()
                info.receiveMobile = editTextPhone.text?.toString()
                info.receiveEmail = editTextEmail.text?.toString()
                BreezePayActivity.launch(this@EPayOrderActivity, orderToken, channelID, info)
                // Finishing here means pressing back from the payment screen does not return to
                // this order form.
                finish()
            }
            tvAgreeLink.setOnClickListener {
                val title = getString(R.string.bo_shop_home_term)
                val type = TermType.BOSHOP
                UserTermsDialogFragment.show(supportFragmentManager, title, type)
            }
        }
        // Compares only the language code, so any Chinese locale, not only Taiwan, gets the
        // Chinese county list. For example, zh-CN matches because Locale.TAIWAN.language is "zh".
        viewModel.cities.postValue(if (Locale.getDefault().language == Locale.TAIWAN.language) BreezeVIP.getsInstance().countyChtList else BreezeVIP.getsInstance().countyEnList)
        viewModel.spinner.observe(this@EPayOrderActivity) { binding.swipeLayout.isRefreshing = it }
        viewModel.errorMsg.observe(this@EPayOrderActivity) {
            // An empty error value is ignored. Otherwise the posted text itself is never shown: a
            // lost network connection takes priority, then an invalid order, then a generic
            // failure.
            if (TextUtils.isEmpty(it)) return@observe
            val errorMsg =
                if (!NetworkUtil.checkNetworkStatus(this@EPayOrderActivity)) getString(R.string.error_msg_network_disconnect)
                else if (viewModel.orderInfo.value?.isInvalid() == true) getString(R.string.bo_shop_e_pay_status_error_msg)
                else getString(R.string.error_msg_common_fail)
            showErrorView(errorMsg)
        }
        // There are three outcomes: an invalid order shows an error, an order that is not waiting
        // for payment redirects to the detail screen, and only an order waiting for payment fills
        // the form.
        viewModel.orderInfo.observe(this@EPayOrderActivity) { orderInfo ->
            if (orderInfo.isInvalid()) {
                orderInfo.orderMessage?.let {
                    showErrorView(it)
                } ?: viewModel.errorMsg.postValue("isInvalid")
                return@observe
            } else if (!orderInfo.isWaitPayment()) {
                // Shadows the orderNo field; both hold the same extra.
                val orderNo = intent.getStringExtra(EXTRA_ORDER_NO)!!
                EPayOrderDetailActivity.launch(this, orderNo, orderInfo.orderStatus)
                finish()
                return@observe
            }
            binding.apply {
                toolbar.visibility = View.VISIBLE
                statusView.visibility = View.GONE
                scrollLayout.visibility = View.VISIBLE
                buttonPayment.visibility = View.VISIBLE
                // The adapter holds this same list, so clearing and refilling it and then calling
                // notifyDataSetChanged redraws the rows. For example, two brands with two products
                // and one product give five items of types 0, 1, 1, 0, 1.
                items.clear()
                // Item type 0 is a brand header, 1 a product row
                orderInfo.brandInfoList.forEach { brand ->
                    items.add(EPayOrderAdapter.Item(0, brand.brandName))
                    brand.productInfoList.forEach { product ->
                        items.add(EPayOrderAdapter.Item(1, product))
                    }
                }
                adapter.notifyDataSetChanged()
                tvCount.text = orderInfo.totalQty.toString()
                tvAmount.text = getString(R.string.money_symbol, orderInfo.totalAmount)
                tvMemo.visibility = if (TextUtils.isEmpty(orderInfo.orderMemo)) View.GONE else View.VISIBLE
                tvMemo.text = orderInfo.orderMemo
                // Only the first ship option is used, and posting it runs initShipView through the
                // targetShip observer.
                orderInfo.shipInfoList?.let {
                    it.first()?.let {
                        viewModel.targetShip.postValue(it)
                    }
                }
            }
        }
        // A city change fills its text field and posts that city's districts, which triggers the
        // areas observer below.
        viewModel.targetCity.observe(this@EPayOrderActivity) {
            binding.editTextCity.setText(it?.countyName)
            viewModel.areas.postValue(it?.districtArrayList)
        }
        viewModel.targetArea.observe(this@EPayOrderActivity) {
            binding.editTextArea.setText(it?.districtName)
        }
        // Each new district list preselects the district whose ID equals the ship's areaCode, or
        // null if there is none. For example, choosing a city that lacks the saved area code
        // clears the area field.
        viewModel.areas.observe(this@EPayOrderActivity) { areas ->
            viewModel.targetArea.postValue(areas?.run {
                find {
                    viewModel.targetShip.value?.let { ship ->
                        it.districtID == ship.areaCode
                    } == true
                }
            })
        }
        viewModel.targetShip.observe(this@EPayOrderActivity) { info ->
            initShipView(info)
        }
        viewModel.getOrderInfo(orderNo)
    }

    /**
     * Store pickup hides the address inputs and lists the branch, shop and floor of each branch
     * shop. Home delivery pre-fills the receiver fields, attaches the shared watcher and posts the
     * saved city, which starts the city, district and area chain.
     */
    private fun initShipView(info: OnlineShopApiResponse.ShipInfo) {
        binding.apply {
            tvShipType.text = info.name
            if (!info.addressRequired) {
                tvShipTypeTip.setText(R.string.bo_shop_e_pay_order_store_pickup_tip)
                groupAddressTypeHome.visibility = View.GONE
                infoAddress.visibility = View.VISIBLE
                infoAddress.clearAll()
                info.branchShopList?.forEach {
                    infoAddress.addInfo(getString(R.string.label_ship), it.branchName)
                    infoAddress.addInfo(getString(R.string.label_shop_name), it.shopName)
                    infoAddress.addInfo(getString(R.string.label_floor), it.floor)
                }
            } else {
                tvShipTypeTip.setText(R.string.bo_shop_e_pay_order_home_delivery_tip)
                editTextName.setText(info.userName)
                editTextName.addTextChangedListener(textWatcher)
                editTextPhone.setText(info.mobile)
                editTextPhone.addTextChangedListener(textWatcher)
                editTextEmail.setText(info.email)
                editTextEmail.addTextChangedListener(textWatcher)
                editTextAdress.setText(info.address)
                editTextAdress.addTextChangedListener(textWatcher)
                editTextCity.addTextChangedListener(textWatcher)
                editTextArea.addTextChangedListener(textWatcher)
                // An unmatched cityCode posts null, which empties the city field and the district
                // list.
                viewModel.targetCity.postValue(cites.firstOrNull { it.countyID == info.cityCode })
                groupAddressTypeHome.visibility = View.VISIBLE
                infoAddress.visibility = View.GONE
            }
        }
    }

    /**
     * Validates as a side effect: it sets or clears the error on each input layout, then returns
     * true only when all six layouts have no error.
     */
    private fun checkFullAddressInfo(): Boolean {
        binding.apply {
            inputLayoutName.error = getErrorMsg(editTextName.text?.toString())
            inputLayoutPhone.error = getErrorMsg(editTextPhone.text?.toString())
            inputLayoutAddress.error = getErrorMsg(editTextAdress.text?.toString())
            inputLayoutCity.error = getErrorMsg(editTextCity.text?.toString())
            inputLayoutArea.error = getErrorMsg(editTextArea.text?.toString())
            // An empty email gets the required message; a non-empty one that
            // LogicUtils.isEmailValid rejects gets the invalid-email message.
            inputLayoutEmail.error = if (!LogicUtils.isEmailValid(editTextEmail.text?.toString())) {
                if (TextUtils.isEmpty(editTextEmail.text)) getString(R.string.error_this_is_required)
                else getString(R.string.error_invalid_email)
            } else null
            return TextUtils.isEmpty(inputLayoutName.error)
                    && TextUtils.isEmpty(inputLayoutPhone.error)
                    && TextUtils.isEmpty(inputLayoutEmail.error)
                    && TextUtils.isEmpty(inputLayoutCity.error)
                    && TextUtils.isEmpty(inputLayoutArea.error)
                    && TextUtils.isEmpty(inputLayoutAddress.error)
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a value made only of spaces counts as filled.
     */
    private fun getErrorMsg(editMsg: String?): String? {
        return if (TextUtils.isEmpty(editMsg)) getString(R.string.error_this_is_required) else null
    }

    private fun hideAll() {
        binding.apply {
            // INVISIBLE rather than GONE keeps the toolbar's space in the layout.
            toolbar.visibility = View.INVISIBLE
            scrollLayout.visibility = View.GONE
            buttonPayment.visibility = View.GONE
        }
    }

    private fun showErrorView(errorMsg: String) {
        binding.apply {
            toolbar.visibility = View.VISIBLE
            scrollLayout.visibility = View.GONE
            buttonPayment.visibility = View.GONE
            statusView.visibility = View.VISIBLE
            // The error state hides the order content and the payment button but keeps the
            // toolbar, so its back navigation still works.
            statusView.show(false, getString(R.string.bo_shop_e_pay_status_error_title), errorMsg)
        }
    }

    companion object {
        private const val EXTRA_ORDER_NO = "extra_order_no"
        /**
         * Puts the order number into the extra that onCreate and the refresh and redirect handlers
         * read.
         */
        fun getIntent(context: Context, orderNo: String): Intent = Intent(context, EPayOrderActivity::class.java).apply {
            putExtra(EXTRA_ORDER_NO, orderNo)
        }

        fun launch(context: Context, orderNo: String) {
            context.startActivity(getIntent(context, orderNo))
        }
    }
}
