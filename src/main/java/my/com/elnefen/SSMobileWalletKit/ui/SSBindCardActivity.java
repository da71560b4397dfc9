/*
 * Builds the bind-card form in code and ties it to the shared SdkConfigHolder. onResume registers
 * the screen as context and listener, and submit sends a BindCardDAO through PayloadSender.
 * Replies come back through the SSActivityListener callbacks: a BindCard or ActivateCard result
 * finishes the screen, and a business error shows an alert whose OK informs the app's listener.
 * The X button and back both cancel the bind through SSMobileWalletKit.cancelBindCard.
 * finishScreen unwinds the holder only while this activity is still its registered activity
 * listener.
 */
package my.com.elnefen.SSMobileWalletKit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartero.breezevip.R;
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKit;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.PayloadSender;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.BindCardDAO;
import my.com.elnefen.SSMobileWalletKit.ui.internal.AlertDialogHandler;
import my.com.elnefen.SSMobileWalletKit.ui.internal.AlertDialogHelper;
import my.com.elnefen.SSMobileWalletKit.ui.internal.LoadingViewHelper;
import my.com.elnefen.SSMobileWalletKit.ui.internal.SSActivityListener;
import my.com.elnefen.SSMobileWalletKit.util.helper.ErrorLogger;
import my.com.elnefen.SSMobileWalletKit.util.helper.SdkConfigHolder;
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO;

/**
 * Card entry of a bind session (card number, expiry MM/YY, CVV), styled from the session's
 * SSDesignVO. Next sends the card data with the bind string through the session listener's
 * DidSubmitBindCard; the server checks it, and its reply closes this screen and opens the OTP
 * screen.
 */
public class SSBindCardActivity extends Activity implements SSActivityListener, AlertDialogHandler {
    /**
     * Intent extra key for the bind string. submit reads it on every press, so a missing extra
     * sends a null qsParamString.
     */
    public static final String INTENT_QS_PARAM = "BIND_CARD_INTENT_QS_PARAM";

    private EditText cardNumberInput;
    private EditText expiryInput;
    private EditText cvvInput;
    /**
     * Set only for a business error and cleared at each submit. The alert's OK reports it to the
     * app listener only while it is non-null.
     */
    private SSError lastError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Design of the current screen. When it is null, the styling block at the end of onCreate
        // is skipped and default views remain.
        SSDesignVO design = SdkConfigHolder.getInstance().getScreen();
        // 16dp converted to pixels; on a screen of density 2.0 this gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout navigation = new LinearLayout(this);
        navigation.setGravity(Gravity.CENTER_VERTICAL);
        ImageButton closeButton = new ImageButton(this);
        closeButton.setBackground(null);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The X cancels the whole bind, not just this screen; see close.
        closeButton.setOnClickListener(v -> close());
        TextView title = new TextView(this);
        title.setPadding(padding, 0, padding, 0);
        navigation.addView(closeButton);
        navigation.addView(title);

        // A limit of 19 fits 16 digits plus 3 grouping spaces, and submit strips any spaces.
        cardNumberInput = input("0000 0000 0000 0000", 19);
        // A limit of 5 is MM/YY with its slash; submit removes the slash.
        expiryInput = input("MM/YY", 5);
        cvvInput = input("CVV", 4);
        cardNumberInput.setId(R.id.bindcard_card_number);
        expiryInput.setId(R.id.bindcard_expiry);
        cvvInput.setId(R.id.bindcard_cvv);
        // Replaces the number type that input set, so the keyboard can offer characters such as
        // the slash.
        expiryInput.setInputType(InputType.TYPE_CLASS_DATETIME);
        // The password variation masks the digits as they are typed.
        cvvInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        Button nextButton = new Button(this);
        nextButton.setId(R.id.bindcard_btn_next);
        // Next only starts the request. The screen stays open until a callback below ends it.
        nextButton.setOnClickListener(v -> submit());

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);
        form.addView(cardNumberInput);
        form.addView(expiryInput);
        form.addView(cvvInput);
        form.addView(nextButton);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(navigation);
        root.addView(form);
        setContentView(root);

        if (design != null) {
            if (design.getTopBarDesign() != null) {
                navigation.setBackgroundColor(design.getTopBarDesign().getColor());
                if (design.getTopBarDesign().getBackButtonImageView() != null) {
                    // Replaces the platform close icon only when the design provides one.
                    closeButton.setImageDrawable(design.getTopBarDesign().getBackButtonImageView());
                }
                if (design.getTopBarDesign().getTitle() != null) {
                    title.setText(design.getTopBarDesign().getTitle().getText());
                    ErrorLogger.applyFont(title, design.getTopBarDesign().getTitle().getFont());
                }
            }
            // Slot 0 of the design's button list styles Next, the same slot ErrorLogger uses for
            // the OTP submit button.
            ErrorLogger.applyButton(nextButton, design, 0);
        }
    }

    /**
     * Builds a single-line digit field capped at maxLength characters. This filter array replaces
     * any earlier filters, and a caller may still change the input type afterwards.
     */
    private EditText input(String hint, int maxLength) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return editText;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so when another screen has registered itself in between, returning
        // here points the holder back at this activity.
        SdkConfigHolder.getInstance().setContext(this);
        SdkConfigHolder.getInstance().setListener(this);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void submit() {
        // Spaces are dropped so a grouped entry such as "1234 5678 ..." is sent as bare digits. No
        // length or format check is made here.
        String cardNumber = cardNumberInput.getText().toString().replace(" ", "");
        String expiry = expiryInput.getText().toString();
        String cvv = cvvInput.getText().toString();
        UIUtil.dismissKeyboard(this);
        // Cleared first, so an error from an earlier attempt cannot be reported for this one.
        lastError = null;
        // The loading view cannot be cancelled by the user, so every reply path must reach hide or
        // finishScreen.
        LoadingViewHelper.show(this, R.style.fade_in_out_animation, getString(R.string.SSMOBILEWALLETKIT_LOADING_VIEW_MSG_DEFAULT_MSG));
        BindCardDAO bindCardDAO = new BindCardDAO();
        bindCardDAO.setQsParamString(getIntent().getStringExtra(INTENT_QS_PARAM));
        bindCardDAO.setCardNumber(cardNumber);
        // 12/27 becomes 1227; text without a slash is sent as typed.
        bindCardDAO.setExpiryDate(expiry.replace("/", ""));
        bindCardDAO.setCvv(cvv);
        // The outcome arrives through onSSActivityResult or onSSActivityError.
        PayloadSender.getInstance().submitBindCard(bindCardDAO, SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeBindCard);
    }

    /**
     * The screen is unregistered and finished before the SDK is told that the bind was cancelled.
     */
    private void close() {
        finishScreen();
        SSMobileWalletKit.cancelBindCard(this);
    }

    /**
     * Shared by close, onSSActivityDismiss and the bind result path. It hides any loading view,
     * hands the holder back to the parent design when this screen owns it, and then finishes.
     */
    private void finishScreen() {
        LoadingViewHelper.hide();
        // If another screen has taken over the holder, its listener and design are left untouched.
        if (SdkConfigHolder.getInstance().getActivityListener() == this) {
            SdkConfigHolder.getInstance().setListener(null);
            SdkConfigHolder.getInstance().setScreen(SdkConfigHolder.getInstance().getScreen().getParentActivity());
        }
        finish();
    }

    @Override
    public void onSSActivityDismiss() {
        finishScreen();
    }

    /**
     * Business errors are shown with their code; the listener hears of them when the alert is
     * closed.
     */
    @Override
    public void onSSActivityError(SSMobileWalletKitPayloadType payloadType, SSError sdkError) {
        LoadingViewHelper.hide();
        // Other error types only remove the loading view; they show no alert and leave lastError
        // null.
        if (sdkError != null && sdkError.getType() == SSErrorType.SSErrorTypeBusiness) {
            lastError = sdkError;
            // An empty server message falls back to the generic not-available text. The code is
            // appended, so message "Declined" with code "E1" shows as "Declined[E1]".
            String message = StringFormatUtil.isEmptyString(sdkError.getMessage())
                    ? getString(R.string.SSMOBILEWALLETKIT_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG) : sdkError.getMessage();
            AlertDialogHelper.show(this, this, AlertDialogHelper.AlertDialogType.AlertDialogTypeSingleAction, 0,
                    getString(R.string.SSMOBILEWALLETKIT_ALERT_GENERAL_ERROR_TITLE), message + "[" + sdkError.getCode() + "]",
                    getString(R.string.SSMOBILEWALLETKIT_GENERAL_BUTTON_TITLE_OK), null);
        }
    }

    @Override
    public void onSSActivityResult(SSMobileWalletKitPayloadType payloadType, Intent data) {
        // ActivateCard is treated like BindCard, and either one ends this screen. Any other type
        // only removes the loading view and keeps the form open.
        if (payloadType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeBindCard
                || payloadType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeActivateCard) {
            finishScreen();
        } else {
            LoadingViewHelper.hide();
        }
    }

    @Override
    public void alertDialogHandlerButtonDidClicked(int alertType, int customParam) {
        // Reports the error as a BindCard payload, whatever payloadType it arrived with. If no app
        // listener is set, OK just closes the alert.
        if (lastError != null && SdkConfigHolder.getInstance().getListener() != null) {
            SdkConfigHolder.getInstance().getListener().onErrorDialogDismissed(SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeBindCard, lastError);
        }
    }
}
