/*
 * Shows a payment confirmation screen and hands the payment to PayConfirmViewModel. The item is
 * either a wallet Product, or a store ProductInfo with a chosen spec and piece count. The static
 * launchers pack the inputs into Intent extras; onCreate reads them back, closes at once if
 * neither product is present, and subscribes to the view model's task, spinner, error and card
 * streams before initView fills the header. For store products, initView also requests mid and
 * tid. The pay button opens PayConfirmDialog, whose confirm callback builds the PayData list,
 * checks mid, tid and amount, and calls pay; every final task or error result launches a follow-up
 * screen and finishes this one.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.boshop.EPayOrderDetailActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.dialog.AlertDialogFragment;
import com.gartero.breezevip.model.InvoiceInfo;
import com.gartero.breezevip.model.InvoiceType;
import com.gartero.breezevip.model.PayData;
import com.gartero.breezevip.model.PayDataInfo;
import com.gartero.breezevip.model.ProductInfo;
import com.gartero.breezevip.model.ProductSpec;
import com.gartero.breezevip.model.ReceiveInfo;
import com.gartero.breezevip.model.wallet.Product;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.payment.PaymentApiResponse;
import com.gartero.breezevip.network.response.CheckOutResponse;
import com.gartero.breezevip.network.response.GetMerchantIdResponse;
import com.gartero.breezevip.network.vo.CardInfo;
import com.gartero.breezevip.network.vo.Resource;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.util.NetworkUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.wallet.vo.SimpleCardInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayConfirmActivity extends PassCodeBaseActivity {
    private static final String TAG = "PayConfirmActivity";
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.price) TextView price;
    @BindView(R.id.button) TextView button;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.product) TextView product;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.piece) TextView piece;
    @BindView(R.id.detailView) ConstraintLayout detailView;
    /**
     * Extra keys shared by the launchers and onCreate; the public ones are also visible outside
     * this class.
     */
    public static final String KEY_PRODUCT = "KEY_PRODUCT";
    private static final String KEY_PRODUCT_INFO = "KEY_PRODUCT_INFO";
    private static final String KEY_PRODUCT_SPEC = "KEY_PRODUCT_SPEC";
    public static final String KEY_INVOICE = "KEY_INVOICE";
    private static final String KEY_ONLINE_ORDER = "KEY_ONLINE_ORDER";
    private static final String KEY_PIECE = "KEY_PIECE";
    private static final String KEY_RECEIVE = "KEY_RECEIVE";
    public  static final String KEY_INVOICE_TYPE= "KEY_INVOICE_TYPE";
    /**
     * Set only in the wallet flow; when it is null the screen runs in store mode from productInfo,
     * spec and pieces, and most branches below pick the mode by this null check.
     */
    private Product productItem;
    private PayConfirmViewModel mViewModel;
    /**
     * In store mode mid and tid come from getMerchantId in initView; in wallet mode they are
     * copied from productItem at confirm time. Payment is refused while either is empty.
     */
    private String mid = null;
    private String tid= null;
    /**
     * Total passed to pay, recomputed on each confirm; the task observer declares a local amount
     * that shadows this field.
     */
    private int amount = 0;
    private ReceiveInfo receiveInfo;
    private PayConfirmCardsAdapter adapter;
    private InvoiceType invoiceType;
    private InvoiceInfo invoiceInfo;
    //For ec product
    private ProductInfo productInfo;
    private ProductSpec spec;
    /**
     * Defaults to 0 when the extra is absent, which makes the store total 0 and stops payment at
     * the amount check.
     */
    private int pieces;
    private CardInfo cardInfo;

    /**
     * Builds, without starting, the wallet-flow intent; isOnlineOrder later decides whether
     * outcomes go to EPayOrderDetailActivity or PayResultActivity.
     */
    public static Intent getIntent(Context context, Product item, Boolean isOnlineOrder, ReceiveInfo receiveInfo) {
        Intent intent = new Intent(context, PayConfirmActivity.class);
        intent.putExtra(KEY_PRODUCT, item);
        intent.putExtra(KEY_ONLINE_ORDER, isOnlineOrder);
        intent.putExtra(KEY_RECEIVE, receiveInfo);
        return intent;
    }

    /**
     * Wallet flow with the product only, so the online-order flag reads as false and receiveInfo
     * stays null.
     */
    public static void launch(Activity activity, Product item) {
        Intent intent = new Intent(activity, PayConfirmActivity.class);
        intent.putExtra(KEY_PRODUCT, item);
        activity.startActivity(intent);
    }

    /**
     * Store flow: no KEY_PRODUCT is set, so productItem is null in the new screen and every mode
     * check chooses the store branch.
     */
    public static void launch(Activity activity, ProductInfo product, ProductSpec spec, int pieces,
                              InvoiceType invoiceType, InvoiceInfo invoice, ReceiveInfo receiveInfo) {
        Intent intent = new Intent(activity, PayConfirmActivity.class);
        intent.putExtra(KEY_PRODUCT_INFO, product);
        intent.putExtra(KEY_PRODUCT_SPEC, spec);
        intent.putExtra(KEY_PIECE, pieces);
        intent.putExtra(KEY_INVOICE, invoice);
        intent.putExtra(KEY_INVOICE_TYPE, invoiceType);
        intent.putExtra(KEY_RECEIVE, receiveInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.pay_confirm_page));
        setToolbarBackground(R.color.light_Gold);
        // Any absent extra leaves its field null, or pieces at 0.
        productItem = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        invoiceInfo = (InvoiceInfo) getIntent().getSerializableExtra(KEY_INVOICE);
        productInfo = (ProductInfo) getIntent().getSerializableExtra(KEY_PRODUCT_INFO);
        spec = (ProductSpec) getIntent().getSerializableExtra(KEY_PRODUCT_SPEC);
        invoiceType = (InvoiceType) getIntent().getSerializableExtra(KEY_INVOICE_TYPE);
        pieces = getIntent().getIntExtra(KEY_PIECE, 0);
        receiveInfo = (ReceiveInfo) getIntent().getSerializableExtra(KEY_RECEIVE);

        // The card tap callback reads mViewModel when a card is tapped, after it has been assigned
        // below, and makes that card the payment target.
        adapter = new PayConfirmCardsAdapter(info -> mViewModel.setTargetCard(info));
        recyclerView.setAdapter(adapter);

        // With neither product there is nothing to pay, so the screen closes with RESULT_OK before
        // any observer or network request is set up.
        if (productItem == null && productInfo == null ){
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        mViewModel = new ViewModelProvider(this).get(PayConfirmViewModel.class);
        // Every task result ends this screen: an ERROR status takes the error route, and any other
        // status is treated as success.
        mViewModel.getTask().observe(this, taskResource -> {
            Log.d(TAG, "taskResource:" + taskResource.getStatus() +
                    ", data:" + taskResource.getData() + ", msg:" + taskResource.getMessage());
            if (taskResource.getStatus() == Resource.Status.ERROR) {
                //show error and back
                String code = taskResource.getData() == null ? null : taskResource.getData().toString();
                String msg = taskResource.getMessage();
                intentErrorResult(code, msg);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                SharedPreferenceUtil.setRedirectQueue(this, true);
                //show data
                String tx_date = "";
                int amount = 0;
                // Date and amount come from whichever response type the task produced; for any
                // other type the result screen gets an empty date and "0".
                if (taskResource.getData() instanceof CheckOutResponse) {
                    CheckOutResponse response = (CheckOutResponse)taskResource.getData();
                    tx_date =response.getData().getTx_date();
                    amount = response.getData().getAmount();
                }
                if(taskResource.getData() instanceof PaymentApiResponse.ChargeAppStatusInfo){
                    PaymentApiResponse.ChargeAppStatusInfo response = (PaymentApiResponse.ChargeAppStatusInfo) taskResource.getData();
                    tx_date =response.getDate();
                    amount = response.getAmount();
                }

                // Online orders open the order detail with 1 here and 2 in intentErrorResult.
                // Within this class only getIntent sets the flag, and it always also sets a
                // product, so productItem is expected to be non-null here.
                if (getIntent().getBooleanExtra(KEY_ONLINE_ORDER, false)) {
                    EPayOrderDetailActivity.Companion.launch(mContext, productItem.getOrderNo(), 1);
                }
                else
                {
                    PayResultActivity.launch(mContext, tx_date, String.valueOf(amount));
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        mViewModel.getSpinner().observe(this, aBoolean -> {
            if (aBoolean) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });

        // With no network a dialog is shown and the screen stays open. Otherwise a non-empty
        // message is read as JSON for code and message, and the error route runs before the screen
        // closes; an empty message does nothing. Because optString returns an empty string for a
        // missing key, a JSON body without "message" replaces the generic text with an empty one.
        mViewModel.getError().observe(this, s -> {
            Log.d(TAG, "error :" + s);
            String code = null;
            if (!NetworkUtil.checkNetworkStatus(this)){
                String message = getString(R.string.error_msg_network_disconnect);
                AlertDialogFragment.show(getSupportFragmentManager(), "TAG_NO_ACTION", null, message);
            }else{
                if(!TextUtils.isEmpty(s)) {
                    String message = getString(R.string.api_generic_error_text);
                    try {
                        JSONObject jsonObj;
                        jsonObj = new JSONObject(s);
                        code = jsonObj.optString("code");
                        message = jsonObj.optString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(new Exception(s));
                    }
                    intentErrorResult(code, message);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

        });

        // Any card flagged default becomes the payment target, so with several defaults the last
        // one in the collection wins.
        mViewModel.getCards().observe(this, collection ->{
            List<SimpleCardInfo> items = new ArrayList<>();
            for (CardInfo info : collection) {
                items.add(new SimpleCardInfo(info));
                if (info.isDefault()) {
                    mViewModel.setTargetCard(info);
                }
            }
            // The diff is computed against the adapter's current items, so it has to run before
            // setItems replaces them.
            DiffUtil.calculateDiff(new CardItemsDiff(adapter.getItems(), items))
                    .dispatchUpdatesTo(adapter);
            adapter.setItems(items);
        });
        initView();
    }

    /**
     * Fills the header from whichever product is set; in store mode it also shows the detail block
     * and requests the mid and tid that pay needs later.
     */
    private void initView() {
        if (productItem == null) {
            detailView.setVisibility(View.VISIBLE);
            // Joins both size names with " / ", or shows only the first when the second is empty;
            // for example "M" and "Red" give "M / Red".
            product.setText(TextUtils.isEmpty(spec.getP_size_name_2()) ?
                    spec.getP_size_name_1() : spec.getP_size_name_1() + " / " + spec.getP_size_name_2());
            description.setText(productInfo.getDesc());
            piece.setText(String.valueOf(pieces));

            // The loading dialog is hidden in onError and onRequestDone; onSuccess itself does not
            // hide it.
            showLoadingDialog();
            ECApiManager.getInstance().getMerchantId(productInfo.getPid(),
                    SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetMerchantIdResponse>() {
                @Override
                public void onSuccess(GetMerchantIdResponse response) {
                    // On an unsuccessful response mid and tid stay null, so a later confirm stops
                    // at the empty-data check.
                    if(response.isSuccess()) {
                        mid = response.getData().getMid();
                        tid = response.getData().getTid();
                    } else {
                        Utility.showCommonDialog(mContext, response.getMessage());
                    }
                }

                @Override
                public void onError(boolean isShowMsg, String message) {
                    hideLoadingDialog();
                    if (isShowMsg) {
                        Utility.showCommonDialog(mContext, message);
                    }
                }

                @Override
                public void onRequestDone() {
                    hideLoadingDialog();
                }
            });
        } else {
            detailView.setVisibility(View.GONE);
        }

        // In store mode the first entry of the image URL list is used, so that list must not be
        // empty.
        ImageAdapter.loadWithCenterCropAndRoundedCorners(this,  R.drawable.all_place_holder_30dp,R.drawable.all_place_holder_30dp,
                productItem == null ? (String) productInfo.getP_image_url().get(0) : productItem.getImage_url(), icon,
                (int) getResources().getDimension(R.dimen.product_icon_corner_radius));

        // In store mode getM_name and getP_name are joined with no separator.
        title.setText(productItem == null ? productInfo.getM_name() + productInfo.getP_name() :
                productItem.getMerchant());

        String prefix = getString(R.string.text_pay_price);
        // Store total is unit price times pieces; for example 150 × 2 gives "300".
        String text = String.format(prefix, productItem == null ? String.valueOf(
                productInfo.getP_price() * pieces) : productItem.getAmount());
        // The formatted text must contain at least two spaces. The first word and the tail are
        // drawn at 13dp in black, and the second word at 16dp in gold. For example, "Pay 300
        // dollars" gets spans 0–3, 4–7 and 8–15.
        String [] texts = text.split(" ");

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(Utility.convertDpToPixel(13, mContext)),
                0, texts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(Utility.convertDpToPixel(16, mContext)),
                texts[0].length() + 1, texts[0].length() + texts[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(Utility.convertDpToPixel(13, mContext)),
                texts[0].length() + texts[1].length() + 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Black_Text_Color)),
                0, texts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.light_Gold)),
                texts[0].length() + 1, texts[0].length() + texts[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Black_Text_Color)),
                texts[0].length() + texts[1].length() + 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        price.setText(builder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_breeze_online_pay_confirm));
    }

    /**
     * Shows the same total as the header; payment only starts from onConfirm.
     */
    @OnClick(R.id.button)
    void pay() {
        DialogUtil.showPayConfirmDialog(getFragmentManager(), productItem == null ?
                String.valueOf(productInfo.getP_price() * pieces) : productItem.getAmount(), new PayConfirmDialog.PayConfirmDialogListener() {
            @Override
            public void onConfirm() {
                List<PayData> dataList = new ArrayList<>();
                // Store mode sends one PayData with the spec names, pieces and unit price. Wallet
                // mode sends getCarno, getEc_id and the parsed amount, and overwrites mid and tid
                // from the product. A non-numeric wallet amount throws NumberFormatException here.
                if (productItem == null) {
                    dataList.add(new PayData(productInfo.getPid(), spec.getP_size_name_1(), spec.getP_size_name_2(),
                            new PayDataInfo(pieces, productInfo.getP_price())));
                    amount = productInfo.getP_price() * pieces;
                } else {
                    dataList.add(new PayData(productItem.getPid(), new PayDataInfo(productItem.getCarno(),
                        productItem.getEc_id(), Integer.parseInt(productItem.getAmount()))));
                    tid= productItem.getTid();
                    mid = productItem.getMid();
                    amount = Integer.parseInt(productItem.getAmount());
                }
                // Stops if getMerchantId has not filled mid and tid, or if the total is not
                // positive, for example when pieces is 0.
                if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(tid) || amount <= 0) {
                    Utility.showCommonDialog(mContext,"Data is null");
                } else {
                    // The outcome arrives later through the task and error observers registered in
                    // onCreate.
                    mViewModel.pay(PayConfirmActivity.this, tid, mid, amount, dataList, invoiceType, invoiceInfo, receiveInfo, productItem);
                }
            }

            @Override
            public void onCancel() {
                //do nothing
            }
        });
    }

    /**
     * Failure route: online orders open the order detail with 2, and all others open
     * PayResultActivity with the code, which may be null, and the message. Callers set the result
     * and finish afterwards.
     */
    private void intentErrorResult(String code, String msg){
        if (getIntent().getBooleanExtra(KEY_ONLINE_ORDER, false)) {
            EPayOrderDetailActivity.Companion.launch(mContext, productItem.getOrderNo(), 2);
        } else {
            PayResultActivity.launchWithErrorMsg(mContext, code, msg);
        }
    }
}
