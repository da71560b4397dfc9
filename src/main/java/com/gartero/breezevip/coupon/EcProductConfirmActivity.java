/*
 * Shows the order confirmation screen for one product purchase: a product summary and total, an
 * invoice section and a shipping section, then passes a validated order on to the payment
 * confirmation screen. launch packs the product, spec and quantity into the intent; onCreate reads
 * them, and initView fills the views, wires the spinners and preselects the first shipping option.
 * Choosing an invoice type or a delivery option starts server calls that prefill the form, and
 * county spinners refill their district spinners through updateDistrict. The pay button runs pay,
 * which validates everything before calling authenticate; a successful CLICK_TYPE_PAY
 * authentication reaches goPayConfirm, which builds InvoiceInfo and ReceiveInfo from the current
 * fields.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.BreezeVIP;
import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.VIPCardLevelPage;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.model.County;
import com.gartero.breezevip.model.DonateInvoiceInfo;
import com.gartero.breezevip.model.InvoiceInfo;
import com.gartero.breezevip.model.InvoiceType;
import com.gartero.breezevip.model.MemberInvoiceData;
import com.gartero.breezevip.model.ProductInfo;
import com.gartero.breezevip.model.ProductSpec;
import com.gartero.breezevip.model.ReceiveInfo;
import com.gartero.breezevip.model.ShipInfo;
import com.gartero.breezevip.model.ShipType;
import com.gartero.breezevip.model.TermType;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetCommonReceiveResponse;
import com.gartero.breezevip.network.response.GetCommonReceiveResponseData;
import com.gartero.breezevip.network.response.GetECDonateInvoiceResponse;
import com.gartero.breezevip.network.response.GetECMemberInvoiceResponse;
import com.gartero.breezevip.repository.WalletRepository;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.wallet.BaseWalletActivity;
import com.gartero.breezevip.wallet.PayConfirmActivity;
import com.gartero.breezevip.wallet.WalletClickType;
import com.gartero.breezevip.wallet.card.MyCardActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EcProductConfirmActivity extends BaseWalletActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Intent extra keys. launch writes the product, its spec and the quantity under these three
     * names and onCreate reads them back, so both sides must use the same keys.
     */
    private static final String KEY_PRODUCT_INFO = "KEY_PRODUCT_INFO";
    private static final String KEY_PRODUCT_SPEC = "KEY_PRODUCT_SPEC";
    private static final String KEY_PIECE = "KEY_PIECE";
    private static final String TAG = EcProductConfirmActivity.class.getSimpleName();
    // 付款驗證使用的 click type
    private static final int CLICK_TYPE_PAY = 4356;
    /**
     * Views bound by ButterKnife.bind in onCreate. They are null until that call, so initView and
     * every handler below must run after it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.piece)
    TextView piece;
    @BindView(R.id.product)
    TextView product;
    @BindView(R.id.labelInvoice)
    TextView labelInvoice;
    @BindView(R.id.labelReceive)
    TextView labelReceive;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.invoiceType)
    Spinner invoiceType;
    @BindView(R.id.donate)
    Spinner donate;
    @BindView(R.id.invoiceCounty)
    Spinner invoiceCounty;
    @BindView(R.id.invoiceDistrict)
    Spinner invoiceDistrict;
    @BindView(R.id.receiveCounty)
    Spinner receiveCounty;
    @BindView(R.id.receiveDistrict)
    Spinner receiveDistrict;
    @BindView(R.id.invoiceView)
    ConstraintLayout invoiceView;
    @BindView(R.id.typeView)
    ConstraintLayout typeView;
    @BindView(R.id.donateView)
    ConstraintLayout donateView;
    @BindView(R.id.phoneView)
    ConstraintLayout phoneView;
    @BindView(R.id.memberView)
    ConstraintLayout memberView;
    @BindView(R.id.saveView)
    ConstraintLayout saveView;
    @BindView(R.id.receiveLocationView)
    ConstraintLayout receiveLocationView;
    @BindView(R.id.receiveAddressView)
    LinearLayout receiveAddressView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.agreeCheck)
    CheckBox agreeCheck;
    @BindView(R.id.agreeLink)
    TextView agreeLink;
    @BindView(R.id.phoneCodeEdit)
    EditText phoneCodeEdit;
    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.addressEdit)
    EditText addressEdit;
    @BindView(R.id.mailEdit)
    EditText mailEdit;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.receiveCheckBox)
    CheckBox receiveCheckBox;
    @BindView(R.id.receiveNameEdit)
    EditText receiveNameEdit;
    @BindView(R.id.receivePhoneEdit)
    EditText receivePhoneEdit;
    @BindView(R.id.receiveAddressEdit)
    EditText receiveAddressEdit;
    //電子發票列表 adapter
    private InvoiceTypeAdapter invoiceTypeAdapter;
    /**
     * Adapter for the donation target spinner. Each DONATE load in updateInvoiceView refills it.
     */
    private DonateInvoiceAdapter donateInvoiceAdapter;
    /**
     * Adapter for the shipping option list. It also records which ShipInfo is selected, and
     * showReceiveLocation reads that back.
     */
    private ShipTypeListAdapter shipTypeListAdapter;
    //發票類別
    private InvoiceType type;
    //捐贈資訊
    private DonateInvoiceInfo donateInvoiceInfo;
    /**
     * Each side has its own county adapter, so the receive and invoice spinners can show different
     * counties. Both adapters are given the same mCountyArrayList.
     */
    private CountyAdapter receiveCountyAdapter, invoiceCountyAdapter;
    /**
     * District adapters are refilled and reattached whenever their side's county changes, both in
     * updateDistrict and in the server prefill callbacks.
     */
    private DistrictAdapter receiveDistrictAdapter, invoiceDistrictAdapter;
    /**
     * Counties from the app instance, with a prompt entry inserted at index 0. A county spinner
     * position therefore matches an index into this list.
     */
    ArrayList<County> mCountyArrayList = new ArrayList<>();
    /**
     * Shared by the receive and invoice spinners. It holds the districts of whichever county was
     * loaded last.
     */
    ArrayList<County.District> mDistrictArrayList = new ArrayList<>();
    /**
     * Product, spec and quantity from the intent. initView reads the first image URL, the names,
     * the price and the size names from them.
     */
    private ProductInfo productInfo;
    private ProductSpec spec;
    private int pieces;
    /**
     * Chosen county and district for each side. Null means nothing has been chosen yet or the
     * prompt was picked, and pay rejects the order on null wherever that side is required.
     */
    private County invoiceCountyData, receiveCountyData;
    private County.District invoiceDistrictData, receiveDistrictData;
    /**
     * Current shipping option, set only through updateShipView. When it is null, pay shows the
     * receive error.
     */
    private ShipInfo shipInfo;
    /**
     * Common receive data from the server, cached after the first successful DELIVERY load. Later
     * DELIVERY selections then skip the request and keep whatever the user typed.
     */
    private GetCommonReceiveResponseData commonReceiveResponseData;

    /**
     * Starts this screen with the product, the chosen spec and the quantity. The two models travel
     * as Serializable extras, which onCreate casts back.
     */
    public static void launch(Activity activity, ProductInfo productInfo, ProductSpec spec, int pieces) {
        Intent intent = new Intent(activity, EcProductConfirmActivity.class);
        intent.putExtra(KEY_PRODUCT_INFO, productInfo);
        intent.putExtra(KEY_PRODUCT_SPEC, spec);
        intent.putExtra(KEY_PIECE, pieces);
        activity.startActivity(intent);
    }

    /**
     * 取得目前可選的發票類別
     *
     * @return 電子發票類別 列表
     */
    public static ArrayList<InvoiceType> getInvoiceTypeList() {
        // Only DONATE and CARRIER are offered. The order matters, because initView preselects the
        // last entry, which is CARRIER at index 1.
        InvoiceType[] invoiceType = {
                InvoiceType.DONATE,
                InvoiceType.CARRIER
        };
        return new ArrayList<>(Arrays.asList(invoiceType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec_product_confirm);
        ButterKnife.bind(this);
        // The toolbar's back arrow closes the screen without placing any order.
        toolbar.setNavigationOnClickListener((View v) -> finish());
        // Without an intent there is nothing to show, so the screen finishes before initView runs.
        // A missing quantity extra reads as 0.
        if (getIntent() != null) {
            productInfo = (ProductInfo) getIntent().getSerializableExtra(KEY_PRODUCT_INFO);//取得商品
            spec = (ProductSpec) getIntent().getSerializableExtra(KEY_PRODUCT_SPEC);//取得規格
            pieces = getIntent().getIntExtra(KEY_PIECE, 0);//取得購買數量
        } else {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        // Shows the first of the product's image URLs, cropped and rounded to the product icon
        // corner radius, with the same placeholder drawable passed for both placeholder slots.
        ImageAdapter.loadWithCenterCropAndRoundedCorners(
                this,
                R.drawable.all_place_holder_30dp,
                R.drawable.all_place_holder_30dp,
                productInfo.getP_image_url().get(0),
                icon,
                (int) getResources().getDimension(R.dimen.product_icon_corner_radius));
        title.setText(productInfo.getM_name() + productInfo.getP_name());
        description.setText(productInfo.getDesc());
        piece.setText(String.valueOf(pieces));
        // One size name shows alone and two are joined; for example, "Red" and "L" give "Red / L".
        product.setText(TextUtils.isEmpty(spec.getP_size_name_2()) ? spec.getP_size_name_1() : spec.getP_size_name_1() + " / " + spec.getP_size_name_2());
        // The total is quantity times unit price; for example, 3 pieces at 250 gives "750", which
        // is then formatted into the amount string.
        price.setText(getString(R.string.e_wallet_transfer_log_amount_format, String.valueOf(pieces * productInfo.getP_price())));

        // The activity itself listens to both the invoice type spinner and the donation spinner.
        // onItemSelected tells them apart by the type of the view tag.
        invoiceTypeAdapter = new InvoiceTypeAdapter(this);
        invoiceType.setAdapter(invoiceTypeAdapter);
        invoiceType.setOnItemSelectedListener(this);

        donateInvoiceAdapter = new DonateInvoiceAdapter(this);
        donate.setAdapter(donateInvoiceAdapter);
        donate.setOnItemSelectedListener(this);

        invoiceTypeAdapter.setInvoiceData(getInvoiceTypeList());
        // Selects the last type, CARRIER. The spinner reports this through onItemSelected, which
        // runs updateInvoiceView and its member invoice request.
        invoiceType.setSelection(getInvoiceTypeList().size() - 1);
        // The invoice section and its label show only for products with isInvPrd. pay still
        // validates the selected type either way.
        invoiceView.setVisibility(productInfo.isInvPrd() ? View.VISIBLE : View.GONE);
        labelInvoice.setVisibility(productInfo.isInvPrd() ? View.VISIBLE : View.GONE);
        agreeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//設定底線

        // Drops a CARS shipping option from the product's list before the list goes to the
        // adapter. The loop keeps the last CARS match, so if there are two such entries only the
        // later one is removed.
        List<ShipInfo> list = productInfo.getShipInfoList();
        if (null != list && list.size() > 0) {
            ShipInfo info = null;
            for (ShipInfo s : list) {
                if (s.getShipType() == ShipType.CARS) {
                    info = s;
                }
            }
            if (info != null)
                list.remove(info);
        }
        // Tapping a shipping row goes through updateShipView, the same path used for the default
        // selection below.
        shipTypeListAdapter = new ShipTypeListAdapter(this, list);
        shipTypeListAdapter.setOnItemClickedListener(this::updateShipView);
        // Vertical scrolling is turned off, so the shipping list does not scroll on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shipTypeListAdapter);
        // Preselects the first shipping option so that shipInfo is set before the user taps
        // anything. If that option is DELIVERY, the common receive data is requested right away.
        if (productInfo.getShipInfoList() != null && productInfo.getShipInfoList().size() > 0)
            updateShipView(productInfo.getShipInfoList().get(0));

        receiveCountyAdapter = new CountyAdapter(this);
        receiveDistrictAdapter = new DistrictAdapter(this);

        // Clearing first stops the list from gaining a second copy of the counties. The prompt
        // County goes in at index 0 and carries only a name.
        mCountyArrayList.clear();
        mCountyArrayList.addAll(BreezeVIP.getsInstance().getCountyChtList());
        County mCounty = new County();
        mCounty.countyName = getString(R.string.prompt_choose_county);
        mCountyArrayList.add(0, mCounty);
        // Both county adapters get this same list, so their positions line up with each other and
        // with mCountyArrayList.
        receiveCountyAdapter.setCountyData(mCountyArrayList);
        receiveCounty.setAdapter(receiveCountyAdapter);
        // The county and district spinners of one side share one listener. updateDistrict tells
        // the two apart by the tag type.
        receiveCounty.setOnItemSelectedListener(onReceiveItemSelectedListener);
        receiveDistrict.setOnItemSelectedListener(onReceiveItemSelectedListener);

        invoiceCountyAdapter = new CountyAdapter(this);
        invoiceDistrictAdapter = new DistrictAdapter(this);
        invoiceCountyAdapter.setCountyData(mCountyArrayList);
        invoiceCounty.setAdapter(invoiceCountyAdapter);
        invoiceCounty.setOnItemSelectedListener(onInvoiceItemSelectedListener);
        invoiceDistrict.setOnItemSelectedListener(onInvoiceItemSelectedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to analytics on every resume, so returning from payment or from the
        // terms page counts again.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_breeze_online_product_confirm));
    }

    /**
     * Handles a county or district pick for one side, chosen by isReceive. A county pick fills
     * that side's district spinner and stores the county; a district pick is stored by matching
     * its name within the stored county.
     */
    private void updateDistrict(View view, boolean isReceive) {
        if (view.getTag() instanceof County) {
            String county = ((County) view.getTag()).countyName;
            // Picking the prompt clears both stored values for this side. pay then rejects any
            // required address until a real county is chosen.
            if (county.equals(getString(R.string.prompt_choose_county))) {
                if (isReceive) {
                    receiveDistrictData = null;
                    receiveCountyData = null;
                } else {
                    invoiceDistrictData = null;
                    invoiceCountyData = null;
                }
            }
            // Finds the picked county in the list by name. The break below means only the first
            // match is used.
            for (County mCounty : mCountyArrayList) {
                if (mCounty.countyName.equals(county)) {
                    // A county without a district list gets a one-item list holding only the
                    // district prompt. This branch does not update the stored county for the side.
                    if (mCounty.districtArrayList == null) {
                        ArrayList<County.District> dis = new ArrayList<>();
                        County.District d = new County.District();
                        d.districtName = getString(R.string.prompt_choose_district);
                        dis.add(d);
                        if (isReceive) {
                            receiveDistrictAdapter.setDistrictData(dis);
                            receiveDistrictAdapter.setDropDownViewResource(R.layout.list_item_one_text);
                            receiveDistrict.setAdapter(receiveDistrictAdapter);
                        } else {
                            invoiceDistrictAdapter.setDistrictData(dis);
                            invoiceDistrictAdapter.setDropDownViewResource(R.layout.list_item_one_text);
                            invoiceDistrict.setAdapter(invoiceDistrictAdapter);
                        }
                    } else {
                        if (isReceive) {
                            receiveDistrictAdapter.setDistrictData(mCounty.districtArrayList);
                            receiveDistrictAdapter.setDropDownViewResource(R.layout.list_item_one_text);
                            receiveDistrict.setAdapter(receiveDistrictAdapter);
                            receiveCountyData = mCounty;
                            // 記錄地區列表
                            mDistrictArrayList.clear();
                            mDistrictArrayList.addAll(mCounty.districtArrayList);
                        } else {
                            invoiceDistrictAdapter.setDistrictData(mCounty.districtArrayList);
                            invoiceDistrictAdapter.setDropDownViewResource(R.layout.list_item_one_text);
                            invoiceDistrict.setAdapter(invoiceDistrictAdapter);
                            invoiceCountyData = mCounty;
                            // 記錄地區列表
                            mDistrictArrayList.clear();
                            mDistrictArrayList.addAll(mCounty.districtArrayList);
                        }
                    }
                    // Reattaching the adapter resets the district spinner, so a district already
                    // stored for this side is selected again if a loaded district has the same ID.
                    // For example, a stored district with ID 5 found at position 3 restores
                    // position 3.
                    if (isReceive) {
                        if (receiveDistrictData != null) {
                            for (int j = 0; j < mDistrictArrayList.size(); j++) {
                                if (mDistrictArrayList.get(j).getDistrictID() == receiveDistrictData.getDistrictID()) {
                                    receiveDistrict.setSelection(j);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (invoiceDistrictData != null) {
                            for (int j = 0; j < mDistrictArrayList.size(); j++) {
                                if (mDistrictArrayList.get(j).getDistrictID() == invoiceDistrictData.getDistrictID()) {
                                    invoiceDistrict.setSelection(j);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        } else if (view.getTag() instanceof County.District) {
            // District taps are matched by name among the districts of this side's county. A name
            // not found there leaves the stored district unchanged.
            String district = ((County.District) view.getTag()).getDistrictName();
            County countyData = isReceive ? receiveCountyData : invoiceCountyData;
            // With no stored county, the loop runs over an empty list and the district pick is
            // ignored.
            for (County.District mDistrict : countyData == null ? new ArrayList<County.District>() : countyData.districtArrayList) {
                if (district.equals(mDistrict.getDistrictName())) {
                    if (isReceive) {
                        receiveDistrictData = mDistrict;
                    } else {
                        invoiceDistrictData = mDistrict;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The tag type shows which spinner reported. An InvoiceType switches the invoice section
        // and may start a request; a DonateInvoiceInfo only records the donation target.
        if (view.getTag() instanceof InvoiceType) {
            type = (InvoiceType) view.getTag();
            updateInvoiceView();
        }
        if (view.getTag() instanceof DonateInvoiceInfo) {
            donateInvoiceInfo = (DonateInvoiceInfo) view.getTag();
        }
    }

    /**
     * Listener for the receive-side spinners. A null view means the spinner has no item to show,
     * so nothing is updated.
     */
    private final AdapterView.OnItemSelectedListener onReceiveItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (view == null) {
                // no selection
                return;
            }
            updateDistrict(view, true);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // no selection
        }
    };
    /**
     * Invoice-side counterpart. It passes isReceive false, so the invoice county and district
     * fields are the ones that change.
     */
    private final AdapterView.OnItemSelectedListener onInvoiceItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (view == null) {
                // no selection
                return;
            }
            updateDistrict(view, false);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // no selection
        }
    };

    /**
     * Shows the sub-views for the current type. For DONATE and CARRIER it reloads data from the
     * server on every switch, and a null type leaves the views as they are.
     */
    private void updateInvoiceView() {
        if (type == null) {
            return;
        }
        switch (type) {
            case DONATE:
                donateView.setVisibility(View.VISIBLE);
                phoneView.setVisibility(View.GONE);
                memberView.setVisibility(View.GONE);
                saveView.setVisibility(View.GONE);
                // The loading dialog is shown here and hidden again in onError and onRequestDone.
                showLoadingDialog();
                ECApiManager.getInstance().getECDonateInvoice(SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECDonateInvoiceResponse>() {
                    @Override
                    public void onSuccess(GetECDonateInvoiceResponse response) {
                        // A failed or empty reply leaves the adapter contents and
                        // donateInvoiceInfo as they were.
                        if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
                            donateInvoiceAdapter.setInvoiceData(response.getData());
                            // A previous donation pick is kept across reloads by matching IDs, and
                            // the field is replaced with the fresh object from the response. With
                            // no previous pick, the first entry is selected.
                            if (donateInvoiceInfo != null) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    if (donateInvoiceInfo.getId().equals(response.getData().get(i).getId())) {
                                        donate.setSelection(i);
                                        donateInvoiceInfo = response.getData().get(i);
                                    }
                                }
                            } else {
                                donate.setSelection(0);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isApiError, String errorMessage) {
                        hideLoadingDialog();
                        if (isApiError) {
                            Utility.showCommonDialog(EcProductConfirmActivity.this, errorMessage);
                        }
                    }

                    @Override
                    public void onRequestDone() {
                        hideLoadingDialog();
                    }
                });
                break;
            case CARRIER:
                donateView.setVisibility(View.GONE);
                phoneView.setVisibility(View.GONE);
                memberView.setVisibility(View.VISIBLE);
                saveView.setVisibility(View.VISIBLE);
                // 顯示會員電子發票的資料
                showLoadingDialog();
                // Loads the member's saved invoice data and prefills the name, address, e-mail,
                // county and district.
                ECApiManager.getInstance().getECMemberInvoice(SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECMemberInvoiceResponse>() {
                    @Override
                    public void onSuccess(GetECMemberInvoiceResponse response) {
                        if (response.isSuccess()) {
                            nameEdit.setText(response.getData().getName());
                            addressEdit.setText(response.getData().getAddress());
                            mailEdit.setText(response.getData().getEmail());
                            MemberInvoiceData data = response.getData();
                            // The county is matched on countyID against the city code, and the
                            // district on districtID (the ID the invoice is sent with) against the
                            // area code. return leaves the callback once both are found;
                            // onRequestDone still hides the dialog.
                            for (int i = 0; i < mCountyArrayList.size(); i++) {
                                County county = invoiceCountyAdapter.getItem(i);
                                if (county != null && county.countyID == data.getCityCode()) {
                                    // Selecting the county here also reaches the invoice listener,
                                    // which runs updateDistrict and reselects invoiceDistrictData
                                    // by ID.
                                    invoiceCounty.setSelection(i);
                                    invoiceCountyData = invoiceCountyAdapter.getItem(i);
                                    invoiceDistrictAdapter.setDistrictData(invoiceCountyData.districtArrayList);
                                    invoiceDistrictAdapter.setDropDownViewResource(R.layout.list_item_one_text);
                                    invoiceDistrict.setAdapter(invoiceDistrictAdapter);
                                    mDistrictArrayList.clear();
                                    mDistrictArrayList.addAll(invoiceCountyData.districtArrayList);
                                    for (int j = 0; j < mDistrictArrayList.size(); j++) {
                                        County.District district = invoiceDistrictAdapter.getItem(j);
                                        if (district != null && district.getDistrictID() == data.getAreaCode()) {
                                            invoiceDistrict.setSelection(j);
                                            invoiceDistrictData = invoiceDistrictAdapter.getItem(j);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isApiError, String errorMessage) {
                        hideLoadingDialog();
                        if (isApiError) {
                            Utility.showCommonDialog(EcProductConfirmActivity.this, errorMessage);
                        }
                    }

                    @Override
                    public void onRequestDone() {
                        hideLoadingDialog();
                    }
                });
                break;
            case PHONE:
                donateView.setVisibility(View.GONE);
                phoneView.setVisibility(View.VISIBLE);
                memberView.setVisibility(View.GONE);
                saveView.setVisibility(View.GONE);
                // The phone carrier code is prefilled from saved preferences only when the field
                // is empty, so typed text is not overwritten.
                String invoiceBarCode = SharedPreferenceUtil.getInvoiceBarCode(this);
                if (TextUtils.isEmpty(phoneCodeEdit.getText().toString()) && !TextUtils.isEmpty(invoiceBarCode))
                    phoneCodeEdit.setText(invoiceBarCode);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.agreeLink)
    void showAgreeLink() {
        // Opens the shopping terms page with the RIGHTS term type.
        VIPCardLevelPage.launch(TermType.RIGHTS, this, null, getString(R.string.label_shopping_term));
    }

    @OnClick(R.id.button)
    void pay() {
        // The checks run in order and stop at the first failure with one dialog: terms accepted,
        // invoice data complete for the chosen type, a shipping option chosen, and, for DELIVERY,
        // the receiver name, phone, county and district.
        if (!agreeCheck.isChecked()) {
            Utility.showCommonDialog(EcProductConfirmActivity.this, getString(R.string.error_check_box_not_check));
            return;
        }

        // No chosen type means no invoice. Storing NON here means goPayConfirm, which has no case
        // for NON, builds no InvoiceInfo.
        if (type == null) {
            type = InvoiceType.NON;
        } else {
            boolean isCorrect = true;
            switch (type) {
                case CARRIER:
                    // CARRIER requires a county, a district, a name, an address and an e-mail.
                    isCorrect = invoiceCountyData != null
                            && invoiceDistrictData != null
                            && !TextUtils.isEmpty(nameEdit.getText().toString())
                            && !TextUtils.isEmpty(addressEdit.getText().toString())
                            && !TextUtils.isEmpty(mailEdit.getText().toString());
                    break;
                // PHONE needs only a non-empty carrier code and DONATE needs a chosen donation
                // target. Any other type passes unchecked.
                case PHONE:
                    isCorrect = !TextUtils.isEmpty(phoneCodeEdit.getText().toString());
                    break;
                case DONATE:
                    isCorrect = donateInvoiceInfo != null;
                    break;
                default:
                    break;
            }

            if (!isCorrect) {
                Utility.showCommonDialog(EcProductConfirmActivity.this, getString(R.string.error_invoice));
                return;
            }
        }
        //設定收貨資訊
        if (shipInfo == null) {
            Utility.showCommonDialog(EcProductConfirmActivity.this, getString(R.string.error_receive));
            return;
        }

        // Only DELIVERY needs receiver details here, so PICKUP and any other ship type pass.
        boolean isCorrect = true;
        if (shipInfo.getShipType() == ShipType.DELIVERY) {
            isCorrect = !TextUtils.isEmpty(receiveNameEdit.getText().toString())
                    && !TextUtils.isEmpty(receivePhoneEdit.getText().toString())
                    && receiveCountyData != null
                    && receiveDistrictData != null;
        }
        if (!isCorrect) {
            Utility.showCommonDialog(EcProductConfirmActivity.this, getString(R.string.error_receive));
            return;
        }
        // Payment goes through authentication first. shouldDoInputPassCode and onAuthSucceeded
        // below receive CLICK_TYPE_PAY and lead on to goPayConfirm.
        authenticate(CLICK_TYPE_PAY);
    }

    @OnClick(R.id.typeView)
    void selectType() {
        // Tapping anywhere on the type row opens the invoice type spinner's drop-down.
        invoiceType.performClick();
    }

    /**
     * Builds the invoice and receive data from the current fields and opens payment confirmation.
     * It is reached after pay's checks, which require the county, district and donation fields it
     * reads here.
     */
    private void goPayConfirm() {
        InvoiceInfo invoiceInfo = null;
        if (type == null) {
            type = InvoiceType.NON;
        } else {
            // Types without a case here, such as NON, leave invoiceInfo null.
            switch (type) {
                case CARRIER:
                    invoiceInfo = new InvoiceInfo(
                            nameEdit.getText().toString(),
                            invoiceCountyData.countyID,
                            invoiceDistrictData.getDistrictID(),
                            addressEdit.getText().toString(),
                            mailEdit.getText().toString(),
                            checkBox.isChecked());
                    break;
                case PHONE:
                    // The phone carrier code is sent with a fixed false flag, where CARRIER passes
                    // the state of checkBox in that position.
                    invoiceInfo = new InvoiceInfo(
                            phoneCodeEdit.getText().toString(),
                            false);
                    break;
                case DONATE:
                    invoiceInfo = new InvoiceInfo(donateInvoiceInfo.getId());
                    break;
            }
        }
        //設定收貨地點
        if (shipInfo == null) {
            return;
        }
        ReceiveInfo receiveInfo = null;
        // PICKUP sends only the ship type value and DELIVERY adds the receiver fields. Any other
        // type leaves receiveInfo null.
        switch (shipInfo.getShipType()) {
            case PICKUP:
                receiveInfo = new ReceiveInfo(
                        shipInfo.getShipType().getValue());
                break;
            case DELIVERY:
                receiveInfo = new ReceiveInfo(
                        shipInfo.getShipType().getValue(),
                        receiveNameEdit.getText().toString(),
                        receiveCountyData.getCountyID(),
                        receiveDistrictData.getDistrictID(),
                        receiveAddressEdit.getText().toString(),
                        receivePhoneEdit.getText().toString(),
                        receiveCheckBox.isChecked()
                );
                break;
        }

        PayConfirmActivity.launch(
                EcProductConfirmActivity.this,
                productInfo,
                spec,
                pieces,
                type,
                invoiceInfo,
                receiveInfo);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean shouldDoInputPassCode(Object clickType) {
        // Decides whether a passcode is needed. The answer is no for null, no for MY_CARD after
        // opening the card list, and no for payment when no card is stored, which shows a tip
        // instead; otherwise it is yes.
        if (clickType == null) {
            return false;
        }
        if (WalletClickType.MY_CARD == clickType) {
            MyCardActivity.launch(EcProductConfirmActivity.this, true);
            return false;
        }
        // clickType is cast to Integer here, so any click type other than MY_CARD that reaches
        // this line must be an Integer.
        if (CLICK_TYPE_PAY == ((Integer) clickType).intValue() && !WalletRepository.getInstances().haveCards()) {
            showNoCardDialogTip();
            return false;
        }
        return true;
    }

    @Override
    public void onAuthSucceeded(Object clickType, Intent intent) {
        // The base class handles the result first. Only CLICK_TYPE_PAY continues on to
        // goPayConfirm.
        super.onAuthSucceeded(clickType, intent);
        if (clickType == null) return;
        if (CLICK_TYPE_PAY == ((Integer) clickType).intValue()) {
            goPayConfirm();
        }
    }

    @OnClick(R.id.receiveLocationView)
    void showReceiveLocation() {
        // Lists the branch shops of the shipping option the adapter marks as selected.
        DialogUtil.showShipInfoDialog(getFragmentManager(), shipTypeListAdapter.getSelectShipInfo().getBranchShopList(), this);
    }

    private void updateShipView(ShipInfo info) {
        // A null info still clears shipInfo before returning, which makes pay refuse the order.
        // Otherwise info becomes the current option, and the view switches between the address
        // form for DELIVERY and the pickup location row for PICKUP.
        shipInfo = info;
        if (info == null) {
            return;
        }
        shipTypeListAdapter.setSelectShipInfo(info);
        receiveAddressView.setVisibility(info.getShipType() == ShipType.DELIVERY ? View.VISIBLE : View.GONE);
        receiveLocationView.setVisibility(info.getShipType() == ShipType.PICKUP ? View.VISIBLE : View.GONE);
        switch (shipInfo.getShipType()) {
            case PICKUP:
                labelReceive.setText(R.string.label_ship);
                break;
            case DELIVERY:
                labelReceive.setText(R.string.label_receive);
                //常用收貨資料
                if (commonReceiveResponseData == null) {
                    showLoadingDialog();
                    // Requested only once. A successful reply with data fills the receiver fields
                    // and selects the matching county and district by ID, and a failed reply shows
                    // its message.
                    ECApiManager.getInstance().getCommonReceive(SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetCommonReceiveResponse>() {
                        @Override
                        public void onSuccess(GetCommonReceiveResponse response) {
                            if (response.isSuccess()) {
                                commonReceiveResponseData = response.getData();
                                // Null data leaves the cache null, so the next DELIVERY selection
                                // asks again.
                                if (commonReceiveResponseData == null)
                                    return;
                                receiveNameEdit.setText(commonReceiveResponseData.getReceiveName());
                                receivePhoneEdit.setText(commonReceiveResponseData.getReceiveMobile());
                                receiveAddressEdit.setText(commonReceiveResponseData.getReceiveAddress());

                                // Positions line up because receiveCountyAdapter was given
                                // mCountyArrayList, with the prompt at 0. return leaves as soon as
                                // the district is found, and onRequestDone still hides the dialog.
                                for (int i = 0; i < mCountyArrayList.size(); i++) {
                                    County county = receiveCountyAdapter.getItem(i);
                                    if (county.getCountyID() == commonReceiveResponseData.getReceiveCityCode()) {
                                        receiveCounty.setSelection(i);
                                        receiveCountyData = receiveCountyAdapter.getItem(i);
                                        receiveDistrictAdapter.setDistrictData(receiveCountyData.districtArrayList);
                                        receiveDistrictAdapter.setDropDownViewResource(R.layout.list_item_one_text);
                                        receiveDistrict.setAdapter(receiveDistrictAdapter);
                                        mDistrictArrayList.clear();
                                        mDistrictArrayList.addAll(receiveCountyData.districtArrayList);
                                        for (int j = 0; j < mDistrictArrayList.size(); j++) {
                                            County.District district = receiveDistrictAdapter.getItem(j);
                                            if (district.getDistrictID() == commonReceiveResponseData.getReceiveAreaCode()) {
                                                receiveDistrict.setSelection(j);
                                                receiveDistrictData = receiveDistrictAdapter.getItem(j);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else {
                                Utility.showCommonDialog(EcProductConfirmActivity.this, response.getMessage());
                            }
                        }

                        @Override
                        public void onError(boolean isApiError, String errorMessage) {
                            hideLoadingDialog();
                            if (isApiError) {
                                Utility.showCommonDialog(EcProductConfirmActivity.this, errorMessage);
                            }
                        }

                        @Override
                        public void onRequestDone() {
                            hideLoadingDialog();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
