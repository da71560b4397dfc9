/*
 * Shows a payment QR code and a CODE_128 barcode for a card picked from a swipeable pager. A new
 * code is requested only after passcode authentication, which is triggered by selecting a page,
 * tapping the countdown title, the expiry dialog, or this screen coming back to the foreground.
 * LiveData from ShowQrCodeViewModel drives the screen. cardList fills CardAdapter and reselects a
 * card. targetCodeData renders both codes, then starts the countdown and transaction polling.
 * checkTransactionSuccess decides whether to poll again, open the OTP page, or show the result.
 * viewModel.targetCardInfo is the shared state that links page selection, the MyCardActivity
 * result and list reloads.
 */
package com.gartero.breezevip.wallet.card

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.constants.CheckTransactionStatus
import com.gartero.breezevip.dialog.CodeDataExpiredDialogFragment
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.ForegroundUtil
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.wallet.BaseWalletActivity
import com.gartero.breezevip.wallet.OTPWebActivity
import com.gartero.breezevip.wallet.PayResultActivity
import com.gartero.breezevip.wallet.QRCodeEncoder
import com.gartero.breezevip.wallet.payment.ScannerQRCodeActivity
import org.json.JSONObject
import java.util.Locale

/**
 * Implements the expiry dialog's callbacks (onUpdateCodeDate, onExit) and ForegroundUtil.Listener,
 * so it can regenerate or close when a code expires or the app returns.
 */
class ShowQrCodeActivity : BaseWalletActivity(), CodeDataExpiredDialogFragment.OnInteractionFragmentListener, ForegroundUtil.Listener {
    companion object {
        private const val TAG = "ShowQrCodeActivity"

        /**
         * Click type passed to authenticate. shouldDoInputPassCode and onAuthSucceeded both act
         * only on this value.
         */
        private const val ACTION_GEN_CODE_DATA = "action_gen_code_data"

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, ShowQrCodeActivity::class.java)
            context.startActivity(intent)
        }

        // key for result
        const val RESULT_CARD_INFO = "result_card_info"

        // request code
        private const val REQUEST_MY_CARD = 1001
    }

    private val viewModel by viewModels<ShowQrCodeViewModel>()

    /**
     * Handles the OTPWebActivity result. Any result code other than -100 is ignored.
     */
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // -100 is returned by the OTP page when a new code is needed
        if (result.resultCode == -100) {
            viewModel.getQrCode(this)
            // The creation time is recorded as "yyyy-MM-dd HH:mm:ss" with the TAIWAN locale and is
            // later passed to OTPWebActivity.
            viewModel.qrCodeCreateTime = DateUtil.transTimestampToDate(System.currentTimeMillis(), Locale.TAIWAN, "yyyy-MM-dd HH:mm:ss")
        }
    }

    /**
     * Assigned inside the ViewPager2 setup below, before any observer that reads it is registered.
     */
    private lateinit var adapter: CardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the payment codes out of screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_show_qr_code)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.menu_wallet_show_qrcode_bar)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_scanner -> {
                        ScannerQRCodeActivity.launch(this@ShowQrCodeActivity)
                        // The scanner replaces this screen rather than stacking on top of it.
                        finish()
                    }

                    R.id.action_show_my_card -> {
                        // The chosen card comes back through onActivityResult under
                        // REQUEST_MY_CARD.
                        MyCardActivity.launchForResult(this@ShowQrCodeActivity, REQUEST_MY_CARD)
                    }
                }
                // Returns true for every item, so clicks on unknown ids are also marked as
                // consumed.
                true
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            setColorSchemeResources(R.color.light_Gold)
            setOnRefreshListener {
                // Pull-to-refresh reloads the cards. The spinner observer turns the indicator off
                // again.
                viewModel.initBankSDKWithGetCardList(this@ShowQrCodeActivity)
            }
        }

        findViewById<ViewPager2>(R.id.viewpager_cards).apply {
            adapter = CardAdapter().apply {
                this@ShowQrCodeActivity.adapter = this
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each selected page becomes the target card and requires a passcode before
                    // its code is generated. This also fires when the cardList observer calls
                    // setCurrentItem.
                    viewModel.targetCardInfo = this@ShowQrCodeActivity.adapter.items[position]
                    authenticate(ACTION_GEN_CODE_DATA)
                }
            })
            offscreenPageLimit = 1
            // The first child of ViewPager2 is its internal RecyclerView. Padding it by three
            // margin_8dp with clipToPadding off lets the neighbouring cards peek in on both sides,
            // e.g. 8px gives 24px per side.
            val recyclerView = getChildAt(0) as RecyclerView
            val padding = recyclerView.resources.getDimension(R.dimen.margin_8dp).toInt() * 3
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            val pageTransformer = CompositePageTransformer()
            // Adds a gap of one margin_8dp between adjacent pages.
            pageTransformer.addTransformer(MarginPageTransformer(resources.getDimension(R.dimen.margin_8dp).toInt()))
            setPageTransformer(pageTransformer)
        }
        findViewById<Button>(R.id.button_invoice).setOnClickListener {
            InvoiceBarCodeDialog.show(supportFragmentManager)
        }

        findViewById<TextView>(R.id.textview_countdown_title).setOnClickListener {
            authenticate(ACTION_GEN_CODE_DATA)
        }
        viewModel.spinner.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
            // While loading, swiping is disabled, so the target card cannot change mid-request.
            findViewById<ViewPager2>(R.id.viewpager_cards).isUserInputEnabled = !it
        }
        viewModel.error.observe(this) {
            try {
                // A polling error carries JSON in its message. A null message parses as "{}", and
                // missing keys become empty strings. Other errors and unparsable JSON are only
                // recorded in Crashlytics.
                if (it.data == "checkTransactionSuccess") {
                    val jsonObject = JSONObject(it.message ?: "{}")
                    val errorCode = jsonObject.optString("error_code", "")
                    val errorMsg = jsonObject.optString("error_msg", "")
                    PayResultActivity.launchWithErrorMsg(this, errorCode, errorMsg)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception(it.message))
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception(it.message))
            }
        }
        viewModel.requireLocalPermission.observe(this) {
            if (it) {
                // Request code 4370 is matched in onRequestPermissionsResult, which reloads the
                // cards once access is granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 4370)
            }
        }

        viewModel.cardList.observe(this) { list ->
            adapter.items.let { oldList ->
                val diffResult = DiffUtil.calculateDiff(CardInfoDiffUtilCallback(oldList, list))
                diffResult.dispatchUpdatesTo(adapter)
            }

            adapter.items = list
            // Picks the page whose cardId matches targetCardInfo, or the default card when there
            // is no target. setCurrentItem runs for every match, so the last match wins. If none
            // match, the current page stays.
            list.forEachIndexed { index, i ->
                if (viewModel.targetCardInfo?.cardId == i.cardId || (viewModel.targetCardInfo == null && i.isDefault())) {
                    findViewById<ViewPager2>(R.id.viewpager_cards).setCurrentItem(index, false)
                }
            }
        }

        viewModel.targetCodeData.observe(this) {
            // The code group is hidden when the data is null or empty.
            findViewById<Group>(R.id.group_code_info).isVisible = TextUtils.isEmpty(it).not()

            val qrCodeEncoder = QRCodeEncoder()

            // Null is encoded as an empty string at the ImageView's measured size.
            val qrCode = it ?: ""

            try {
                val qrCodeBitmap = qrCodeEncoder.encodeAsBitmap(qrCode,
                    BarcodeFormat.QR_CODE,
                    findViewById<ImageView>(R.id.imageview_qrcode).measuredWidth,
                    findViewById<ImageView>(R.id.imageview_qrcode).measuredHeight)

                // A null bitmap leaves the previous image in place.
                qrCodeBitmap?.let { bitmap ->
                    findViewById<ImageView>(R.id.imageview_qrcode).setImageBitmap(bitmap)
                }

                // The same data is drawn as a CODE_128 barcode at the barcode view's measured
                // size.
                val barCodeBitmap = qrCodeEncoder.encodeAsBitmap(it ?: "",
                    BarcodeFormat.CODE_128,
                    findViewById<ImageView>(R.id.imageview_barCode).measuredWidth,
                    findViewById<ImageView>(R.id.imageview_barCode).measuredHeight)

                barCodeBitmap?.let { bitmap ->
                    findViewById<ImageView>(R.id.imageview_barCode).setImageBitmap(bitmap)
                }

                // Countdown and polling start only if both encodes finish without throwing.
                viewModel.startCountDown()
                viewModel.checkTransactionSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModel.countDownTime.observe(this) {
            findViewById<TextView>(R.id.textview_countdown_value).text = DateUtil.transTimestampToDate(it, Locale.getDefault(), "mm:ss")

            // At zero or below, the expiry dialog opens and the codes are hidden until
            // onUpdateCodeDate or onExit is called.
            if (it <= 0) {
                CodeDataExpiredDialogFragment.show(supportFragmentManager)
                findViewById<Group>(R.id.group_code_info).isVisible = false
            }
        }

        viewModel.checkTransactionSuccess.observe(this) {
            when {
                // Branch order matters. Success without an invoiceDatetime polls again here, so
                // the later Success branch only sees results that have one. A null result matches
                // no branch.
                it?.status == CheckTransactionStatus.Success.value && it.invoiceDatetime.isNullOrEmpty() -> {
                    viewModel.checkTransactionSuccess()
                }

                it?.status == CheckTransactionStatus.OTP.value -> {
                    // Clears the view model before handing the session to the OTP page, along with
                    // the recorded creation time.
                    viewModel.clean()

                    webLauncher.launch(OTPWebActivity.newInstance(this, it.acsUrl, it.sessionId, it.returnUrl, viewModel.qrCodeCreateTime))
                }

                // Pending and Fail both just poll again.
                it?.status == CheckTransactionStatus.Pending.value -> {
                    viewModel.checkTransactionSuccess()

                }

                it?.status == CheckTransactionStatus.Fail.value -> {
                    viewModel.checkTransactionSuccess()
                }

                it?.status == CheckTransactionStatus.Success.value -> {
                    if (!it.invoiceDatetime.isNullOrEmpty()) {
                        // Opens the result screen with the invoice time and amount.
                        PayResultActivity.launch(this, it.invoiceDatetime, it.payAmount)
                    }
                }
            }

        }

        viewModel.userData.observe(this) {
            // The invoice content frame is shown only when the user has an invBarcode.
            findViewById<FrameLayout>(R.id.framelayout_content).isVisible = TextUtils.isEmpty(it?.invBarcode).not()
        }

        // Removed again in onDestroy.
        ForegroundUtil.get().addListener(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result (cancelled request) or a denied first permission returns without calling
        // super.
        if (grantResults.isEmpty() || PackageManager.PERMISSION_DENIED == grantResults[0]) {
            return
        }

        when (requestCode) {
            // location permission request
            4370 -> {
                viewModel.initBankSDKWithGetCardList(this)
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // The returned card becomes the target, and the reload lets the cardList observer
                // move the pager to it. A missing extra sets the target to null, which falls back
                // to the default card.
                REQUEST_MY_CARD -> {
                    val cardInfo = data?.getParcelableExtra<CardInfo>(RESULT_CARD_INFO)
                    viewModel.targetCardInfo = cardInfo
                    viewModel.initBankSDKWithGetCardList(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(this@ShowQrCodeActivity, getString(R.string.ga_screen_name_wallet_qr_code))
    }

    override fun onDestroy() {
        ForegroundUtil.get().removeListener(this)

        // Cleans the view model before the activity is destroyed.
        viewModel.clean()
        super.onDestroy()
    }

    /**
     * True only for ACTION_GEN_CODE_DATA. Any other value, including null, gives false.
     */
    override fun shouldDoInputPassCode(clickType: Any?): Boolean {
        return clickType == ACTION_GEN_CODE_DATA
    }

    override fun onAuthSucceeded(clickType: Any?, intent: Intent?) {
        if (clickType == ACTION_GEN_CODE_DATA) {
            viewModel.getQrCode(this)
            viewModel.qrCodeCreateTime = DateUtil.transTimestampToDate(System.currentTimeMillis(), Locale.TAIWAN, "yyyy-MM-dd HH:mm:ss")
        }
    }

    override fun onAuthFailure(clickType: Any?) {
        // A failed passcode closes the screen, so no code is shown without authentication.
        finish()
    }

    override fun onUpdateCodeDate() {
        // Called from the expiry dialog to regenerate the code through authentication.
        authenticate(ACTION_GEN_CODE_DATA)
    }

    override fun onExit() {
        finish()
    }

    override fun onBecameForeground(activityName: String?) {
        // Compares fully qualified class names, so only this screen returning to the foreground
        // re-authenticates.
        if (ShowQrCodeActivity::class.java.name == activityName) {
            authenticate(ACTION_GEN_CODE_DATA)
        }
    }

    override fun onBecameBackground() {
    }

    private inner class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {
        /**
         * Starts empty and is replaced wholesale by the cardList observer.
         */
        var items: List<CardInfo> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(parent)
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        inner class CardViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_info, parent, false)) {
            fun bind(cardInfo: CardInfo) {
                // Base64.decode throws IllegalArgumentException on malformed input. ImageAdapter
                // is given shape_card_default as the fallback image.
                val imageBytes = Base64.decode(cardInfo.imageBase64, Base64.DEFAULT)
                ImageAdapter.load(itemView.context, imageBytes, R.drawable.shape_card_default, itemView.findViewById<ImageView>(R.id.imageview_card))
                itemView.findViewById<TextView>(R.id.textview_bank_name).apply {
                    text = cardInfo.issuerName
                    // The chip icon appears left of the issuer name only when showIssuer() is
                    // true. Passing null clears any icon left over in a recycled holder.
                    val drawableLeft = if (cardInfo.showIssuer()) {
                        ContextCompat.getDrawable(context, R.drawable.credit_card_chip)
                    } else {
                        null
                    }
                    setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                }
                itemView.findViewById<TextView>(R.id.textview_card_number).text = cardInfo.maskedPan
            }
        }
    }
}
