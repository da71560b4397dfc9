/*
 * Confirmation screen for buying one Product. The product arrives as a serializable Intent extra
 * and its image, merchant, card number and amount are shown. The pay button calls authenticate
 * with PAY_CODE. shouldDoInputPassCode and onAuthSucceeded receive that click type: the first
 * decides whether to continue to the pass code step, and the second opens PayConfirmActivity with
 * the same product.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.R;
import com.gartero.breezevip.model.wallet.Product;
import com.gartero.breezevip.repository.WalletRepository;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.wallet.card.MyCardActivity;

public class ProductConfirmActivity extends BaseWalletActivity {

    public static final String KEY_PRODUCT = "KEY_PRODUCT";

    // Click type passed to authenticate() for the pay button
    private static final int PAY_CODE = 4356;

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.product)
    TextView product;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Product productItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_confirm);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(view -> finish());
        // getSerializableExtra returns null when the extra is absent; the screen then closes
        // before initView could dereference the product.
        productItem = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        if (productItem == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        // The same placeholder covers both loading and failure; the corner radius dimension is
        // truncated to whole pixels by the int cast.
        ImageAdapter.loadWithCenterCropAndRoundedCorners(this, R.drawable.all_place_holder_30dp,
                R.drawable.all_place_holder_30dp, productItem.getImage_url(), icon,
                (int) getResources().getDimension(R.dimen.product_icon_corner_radius));
        title.setText(productItem.getMerchant());
        product.setText(productItem.getCarno());
        price.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format), productItem.getAmount()));
    }

    public static void launch(Activity activity, Product product) {
        Intent intent = new Intent(activity, ProductConfirmActivity.class);
        intent.putExtra(KEY_PRODUCT, product);
        activity.startActivity(intent);
    }

    @OnClick(R.id.button)
    void pay() {
        authenticate(PAY_CODE);
    }

    @Override
    public boolean shouldDoInputPassCode(Object clickType) {
        if (clickType == null) {
            return false;
        }
        if (WalletClickType.MY_CARD == clickType) {
            MyCardActivity.launch(this, true);
            return false;
        }
        // PAY_CODE reached authenticate boxed as an Integer; the cast unboxes it for the
        // comparison.
        if (PAY_CODE == (int) clickType) {
            if (!WalletRepository.getInstances().haveCards()) {
                showNoCardDialogTip();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAuthSucceeded(Object clickType, Intent data) {
        // The base class handling runs first; this class then acts only on its own pay code.
        super.onAuthSucceeded(clickType, data);
        if (clickType == null) {
            return;
        }
        if (PAY_CODE == (int) clickType) {
            PayConfirmActivity.launch(this, productItem);
        }
    }

}
