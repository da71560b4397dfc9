/*
 * Bottom-anchored, full-screen confirmation dialog that shows the price and forwards the confirm
 * or cancel choice to a listener. newInstance stores the price and listener in static fields,
 * which onCreateView reads to build the subtitle and the button handlers. Because those fields are
 * static, a later newInstance replaces them for every instance. The dialog can't be closed by back
 * or outside taps, saves no state, and its show overrides log an IllegalStateException instead of
 * throwing it.
 */
package com.gartero.breezevip.wallet;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartero.breezevip.R;
import com.gartero.breezevip.comment.Utility;

public class PayConfirmDialog extends DialogFragment {
    public static final String TAG = "PayConfirmDialog";
    @BindView(R.id.subtitle) TextView subtitle;
    @BindView(R.id.confirmButton) TextView confirmButton;
    @BindView(R.id.cancelButton) TextView cancelButton;
    /**
     * Static, so shared by all instances and kept only as long as the class stays loaded.
     */
    private static PayConfirmDialogListener mListener;
    private static String mPrice;
    /**
     * Nothing goes into fragment arguments; the instance itself carries no data.
     */
    public static PayConfirmDialog newInstance(String price, PayConfirmDialogListener listener) {
        mPrice = price;
        mListener = listener;
        PayConfirmDialog dialogFragment = new PayConfirmDialog();
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogThemeTransparent);

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_confirm_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL );
        ButterKnife.bind(this, view);
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false);
        if (subtitle != null) {
            // Uses the same three-part span layout as the pay screen, with the amount at 15dp, so
            // the text needs at least two spaces.
            String text = String.format(getString(R.string.text_confirm_pay_price), mPrice);
            String [] texts = text.split(" ");
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new AbsoluteSizeSpan(Utility.convertDpToPixel(13, getContext())),
                    0, texts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(Utility.convertDpToPixel(15, getContext())),
                    texts[0].length() + 1, texts[0].length() + texts[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(Utility.convertDpToPixel(13, getContext())),
                    texts[0].length() + texts[1].length() + 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.Black_Text_Color)),
                    0, texts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light_Gold)),
                    texts[0].length() + 1, texts[0].length() + texts[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.Black_Text_Color)),
                    texts[0].length() + texts[1].length() + 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subtitle.setText(builder);
        }

        // With no listener the buttons get no handlers, and since the dialog is not cancelable it
        // then cannot be closed from its own views.
        if (mListener != null) {
            // The listener runs before dismiss, so onConfirm executes while the dialog is still
            // attached.
            confirmButton.setOnClickListener(view12 -> {
                mListener.onConfirm();
                dismiss();
            });
            cancelButton.setOnClickListener(view1 -> {
                mListener.onCancel();
                dismiss();
            });
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Saves nothing, not even the superclass state, so after recreation the dialog depends only on
     * the static price and listener.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int result = -1;
        try {
            result = super.show(transaction, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
        }
        return result;
    }

    /**
     * Callbacks for the two buttons; the dialog dismisses itself after each one returns.
     */
    public interface PayConfirmDialogListener {
        void onConfirm();
        void onCancel();
    }
}
