/*
 * Lets the member save, display or remove an invoice barcode. The user LiveData from UserViewModel
 * drives updateView, which switches between the entry form and a Code 39 barcode image. Typed
 * input gets a leading slash, is checked by checkFormat, confirmed in a dialog and sent by
 * setInvoiceData to MemberApiManager. The activity is its own listener for that call: onSuccess
 * stores or clears the barcode in SharedPreferenceUtil and redraws, and onError and onRequestDone
 * close the loading dialog that setInvoiceData opened.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.SetInvoiceResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.viewmodel.UserViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetInvoiceActivity extends PassCodeBaseActivity implements MemberManagerListener {
    public static final String TAG = SetInvoiceActivity.class.getName();
    /**
     * Total length of a valid code including the slash. checkFormat tests it before the regex, so
     * it has to stay equal to the 1 + 7 characters that REG_INVOICE_PATTERN requires.
     */
    public static int INVOICE_LEN = 8;
    /**
     * Exactly one "/" followed by seven of 0-9, A-Z, '+', '-' and '.'. Lowercase letters are
     * rejected.
     */
    private static String REG_INVOICE_PATTERN = "^/{1}[0-9A-Z+\\-.]{7}$";

    @BindView(R.id.invoiceEditText)
    EditText invoiceEditText;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.buttonView)
    ConstraintLayout buttonView;
    @BindView(R.id.invoiceView)
    ConstraintLayout invoiceView;
    @BindView(R.id.setView)
    LinearLayout setView;
    @BindView(R.id.barcode)
    ImageView barcodeView;
    @BindView(R.id.deleteButton)
    TextView deleteButton;
    @BindView(R.id.invoiceCode)
    TextView invoiceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_invoice);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.set_phone_invoice));
        setToolbarBackground(R.color.light_Gold);

        // The observer is registered before syncUserDataLite is called, so any user value the
        // LiveData emits afterwards goes through updateView.
        UserViewModel viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        viewModel.getUser().observe(this, u -> updateView(u.getInvBarcode()));
        viewModel.syncUserDataLite();
    }

    /**
     * An empty or null barcode shows the entry form (buttonView and setView) and hides
     * invoiceView. Any other value does the reverse and draws the barcode.
     */
    private void updateView(String barcode) {
        buttonView.setVisibility((TextUtils.isEmpty(barcode)? View.VISIBLE: View.GONE));
        setView.setVisibility((TextUtils.isEmpty(barcode)? View.VISIBLE: View.GONE));
        invoiceView.setVisibility((TextUtils.isEmpty(barcode)? View.GONE: View.VISIBLE));

        if (!TextUtils.isEmpty(barcode)) {
            QRCodeEncoder encoder = new QRCodeEncoder();
            int width = getWidthPixels(mContext);
            // The barcode fills the screen width at a 4:1 ratio; for example, a 1080 px wide
            // screen gives a 1080 × 270 bitmap.
            int height = width / 4;
            try {
                Bitmap bitmap = encoder.encodeAsBitmap(barcode, BarcodeFormat.CODE_39, width, height);
                barcodeView.setImageBitmap(bitmap);
                invoiceCode.setText(barcode);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_phone_invoice));
    }

    /**
     * Runs on the submit button. Empty input and input that fails checkFormat show the same
     * invalid-invoice dialog. Valid input is sent only after the user confirms.
     */
    @OnClick(R.id.button)
    void setInvoice() {
        Log.d(TAG, "setInvoice");
        if (TextUtils.isEmpty(invoiceEditText.getText().toString())) {
            Utility.showCommonDialog(mContext, getString(R.string.label_hint), getString(R.string.error_invalid_invoice), null, null, false);
            return;
        }
        String invoiceString = "";
        // A missing slash is added, so ABC1234 becomes /ABC1234, while text that starts with / is
        // used as is. The empty check above keeps substring(0, 1) from throwing on empty text.
        if (invoiceEditText.getText().toString().substring(0, 1).equals("/")) {
            invoiceString = invoiceEditText.getText().toString();
        } else {
            invoiceString = "/" + invoiceEditText.getText().toString();
        }
        if (!checkFormat(invoiceString)) {
            Utility.showCommonDialog(mContext, getString(R.string.label_hint), getString(R.string.error_invalid_invoice), null, null, false);
            return;
        }
        // The lambda can capture only an effectively final variable, and invoiceString is
        // reassigned above, so it is copied here.
        String finalInvoiceString = invoiceString;
        Utility.showCommonDialog(mContext,
                getString(R.string.label_hint),
                String.format(getString(R.string.set_invoice_confirm_text), invoiceString),
                getString(R.string.confirm),
                (dialog, which) -> {
                    setInvoiceData(finalInvoiceString);
                },
                getString(R.string.common_cancel),
                (dialog, which) -> {

                });
    }

    /**
     * Null or empty s is sent as an empty string, which is how deleteInvoice clears the code. The
     * loading dialog opened here is closed by onError or onRequestDone.
     */
    private void setInvoiceData(String s) {
        showLoadingDialog();
        MemberApiManager.getInstance().setInvoice(SharedPreferenceUtil.getMemberID(this), (TextUtils.isEmpty(s)? "": s), this);
    }

    /**
     * Rejects by length first, then requires a full regex match. For example, /ABC1234 passes,
     * /abc1234 fails on lowercase and /ABC12345 fails on length.
     */
    private boolean checkFormat(String s) {
        if (s.length() != INVOICE_LEN) {
            return false;
        }

        Pattern pattern = Pattern.compile(REG_INVOICE_PATTERN);
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    @OnClick(R.id.deleteButton)
    void deleteInvoice() {
        Log.d(TAG, "deleteButton");
        Utility.showCommonDialog(mContext,
                getString(R.string.label_hint),
                getString(R.string.text_delete_invoice_code),
                getString(R.string.confirm),
                (dialog, which) -> {
                    // Null makes setInvoiceData send an empty code.
                    setInvoiceData(null);
                },
                getString(R.string.common_cancel),
                (dialog, which) -> {

                });
    }

    @OnClick(R.id.barcode)
    void showBarCode() {
        Log.d(TAG, "showBarCode");
        // Reads the barcode that onSuccess last saved to preferences, not the value held by the
        // view model.
        String barcode = SharedPreferenceUtil.getInvoiceBarCode(this);
        DialogUtil.showInvoiceDialog(getFragmentManager(), barcode, mContext);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SetInvoiceActivity.class);
        activity.startActivity(intent);
    }

    public static int getWidthPixels(Activity mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override
    public void onSuccess(Object responseBody) {
        SetInvoiceResponse response = (SetInvoiceResponse) responseBody;
        if (TextUtils.isEmpty(response.getError_msg())){
            if (TextUtils.isEmpty(response.getInv_barcode())) {
                SharedPreferenceUtil.removeInvoiceBarCode(this);
                updateView("");
            } else {
                SharedPreferenceUtil.setInvoiceBarCode(this, response.getInv_barcode());
                updateView(response.getInv_barcode());
                invoiceEditText.setText("");
            }
        } else {
            Utility.showCommonDialog(mContext, response.getError_msg());
        }
    }

    @Override
    public void onError(boolean isMemberApiError, String errorMessage) {
        hideLoadingDialog();
        if (isMemberApiError) {
            Utility.showCommonDialog(mContext, errorMessage);
        }
    }

    @Override
    public void onRequestDone() {
        hideLoadingDialog();
    }
}
