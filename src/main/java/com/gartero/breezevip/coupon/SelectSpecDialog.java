/*
 * Shows a bottom-anchored dialog where the user picks one value from each of up to two product
 * spec types and a piece count, then passes the choice to a listener. newInstance stores its
 * inputs in static fields shared by every instance. onCreateView reads those fields to build the
 * labels, the chip rows (through updateFlowLayout) and the first price. Chip clicks, the plus and
 * minus buttons and typed input all end by setting the count field's text, so the TextWatcher is
 * where the count is clamped to the chosen spec's stock and order limit and the price is redrawn.
 * confirmData checks the selection before calling the listener.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.R;
import com.gartero.breezevip.model.ProductSpec;
import com.gartero.breezevip.model.ProductSpecData;
import com.gartero.breezevip.model.ProductTypeBindData;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SelectSpecDialog extends DialogFragment {
    public static final String TAG = "SelectSpecDialog";

    /**
     * Static, so newInstance writes them for the next dialog and every instance reads them,
     * including one the system recreates.
     */
    private static ProductSpecData mProductSpecData;
    private static List<ProductSpec> mProductSpecInfo;
    /**
     * Selected names of the first and second spec type. type2Name stays null until a second-row
     * chip is clicked; onCreateView presets type1Name to the first available name.
     */
    private String type1Name, type2Name;
    private static int mPrice;
    @BindView(R.id.labelType1)
    TextView labelType1;
    @BindView(R.id.labelType2)
    TextView labelType2;
    @BindView(R.id.type1FlowLayout)
    FlowLayout type1FlowLayout;
    @BindView(R.id.type2FlowLayout)
    FlowLayout type2FlowLayout;
    @BindView(R.id.minus)
    TextView minus;
    @BindView(R.id.stock)
    EditText stock;
    @BindView(R.id.plus)
    TextView plus;
    @BindView(R.id.payPrice)
    TextView payPrice;
    @BindView(R.id.confirmButton)
    TextView confirmButton;
    @BindView(R.id.closeButton)
    ImageView closeButton;
    /**
     * Chosen count: it starts at 1, the watcher keeps it in step with the stock field, and it is 0
     * while the field is empty.
     */
    private int pieces = 1;
    private static Activity mActivity;
    private static SelectSpecDialogListener mListener;

    /**
     * Receives the selected names and a count above zero; type2 is null when the product has only
     * one spec type.
     */
    public interface SelectSpecDialogListener {
        void onConfirm(String type1, String type2, int pieces);
    }

    /**
     * Returns a new dialog but keeps the data, host, listener and unit price in static fields
     * rather than arguments, so a later call replaces them for any dialog already open as well.
     */
    public static SelectSpecDialog newInstance(ProductSpecData productSpecData, List<ProductSpec> productSpecInfo, int price, Activity activity, SelectSpecDialogListener listener){
        SelectSpecDialog dialog = new SelectSpecDialog();
        mProductSpecData = productSpecData;
        mProductSpecInfo = productSpecInfo;
        mActivity = activity;
        mListener = listener;
        mPrice = price;
        return dialog;
    }

    public SelectSpecDialog() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host recreated while the dialog is open takes over from the one that opened it.
        mActivity = (Activity) context;
        if (context instanceof SelectSpecDialogListener) {
            mListener = (SelectSpecDialogListener) context;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State is intentionally not saved
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the transparent dialog theme from the app's styles.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogThemeTransparent);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_spec_dialog, container, false);
        // Anchors the window at the bottom centre; onStart then sets its layout to full width and
        // height.
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ButterKnife.bind(this, view);
        setCancelable(true);
        // Without spec data nothing is filled in or watched, and the inflated view is returned as
        // it is.
        if (mProductSpecData != null) {
            // With no second type, the first label shows the plain type name and the second row is
            // hidden; updateFlowLayout checks that visibility to skip building the second row.
            if (mProductSpecData.getP_size_type_2() == null) {
                labelType1.setText(mProductSpecData.getP_size_type_1().getSize_type());
                labelType2.setVisibility(View.GONE);
                type2FlowLayout.setVisibility(View.GONE);
            } else {
                labelType2.setVisibility(View.VISIBLE);
                type2FlowLayout.setVisibility(View.VISIBLE);
                labelType2.setText(String.format(mActivity.getString(R.string.label_spec_type), mProductSpecData.getP_size_type_2().getSize_type()));
                labelType1.setText(String.format(mActivity.getString(R.string.label_spec_type), mProductSpecData.getP_size_type_1().getSize_type()));
            }

            // Preselects the first name of the first type, so a single-type product can be
            // confirmed without a click.
            if (mProductSpecData.getP_size_type_1().getSize_name() != null && mProductSpecData.getP_size_type_1().getSize_name().size() > 0) {
                type1Name = mProductSpecData.getP_size_type_1().getSize_name().get(0);
            }

            updateFlowLayout();
            // The text is set before the watcher is added, so this first value of 1 is not
            // clamped.
            stock.setText(String.valueOf(pieces));
            updatePrice(mPrice * pieces);

            stock.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        // Limit the amount by stock and per-order maximum of the selected spec
                        int maxStock = Integer.MAX_VALUE;
                        // Takes the first spec whose first name matches and whose second name also
                        // matches when one is chosen, using the lower of its stock and order
                        // maximum. If no spec matches, the limit stays at Integer.MAX_VALUE.
                        for (ProductSpec spec: mProductSpecInfo) {
                            if (type1Name.equals(spec.getP_size_name_1())) {
                                if (type2Name == null || spec.getP_size_name_2().equals(type2Name)) {
                                    maxStock = Math.min(maxStock, Math.min(spec.getStock(), spec.getOrder_max()));
                                    break;
                                }
                            }
                        }

                        // Example: stock 5 and order maximum 3 give a limit of 3, so an input of
                        // 10 sets pieces to 3.
                        if (Integer.parseInt(s.toString()) <= maxStock) {
                            pieces = Integer.parseInt(s.toString());
                        } else {
                            pieces = Math.min(maxStock, Integer.parseInt(s.toString()));
                        }

                        Log.d(TAG, "pieces: "+ pieces);
                        // The setText below fires this watcher again. This check ends that nested
                        // call once the text already equals the clamped count: with input 10, the
                        // nested call sees "3" and returns.
                        if (!TextUtils.isEmpty(stock.getText()) && stock.getText().toString().equals(String.valueOf(pieces))) {
                            return;
                        }
                        stock.setText(String.valueOf(pieces));
                        // Moves the cursor to the end, because replacing the text would otherwise
                        // leave it at the start.
                        stock.setSelection(stock.getText().length());
                    } else {
                        // An empty field counts as 0, which makes the price 0 and makes
                        // confirmData refuse.
                        pieces = 0;
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every change, including the nested one caused by clamping, so the
                    // price follows the clamped count.
                    updatePrice(mPrice * pieces);
                }
            });
        }
        return view;
    }

    /**
     * Formats the total into the pay-price string and splits it on spaces, which needs at least
     * two tokens. The first token and its space are black, the second token with a space on each
     * side is gold and 16dp, and the rest is black. Example: for a result such as "Pay 300 total",
     * the spans are black 0–4, gold 3–8 and black 8–end.
     */
    private void updatePrice(int price) {
        String result = String.format(mActivity.getString(R.string.text_pay_price), String.valueOf(price));
        String[] split = result.split(" ");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(result);
        ForegroundColorSpan foregroundColorSpan_1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.Black_Text_Color));
        spannableString.setSpan(foregroundColorSpan_1, 0, split[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan_2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light_Gold));
        spannableString.setSpan(foregroundColorSpan_2, split[0].length(), split[0].length() + split[1].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan_3 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.Black_Text_Color));
        spannableString.setSpan(foregroundColorSpan_3, split[0].length()+split[1].length()+2, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan_2 = new AbsoluteSizeSpan(convertDpToPixel(16));
        spannableString.setSpan(absoluteSizeSpan_2, split[0].length(), split[0].length() + split[1].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        payPrice.setText(spannableString);
    }

    /**
     * Truncates the result, so 16dp at a density of 1.5 gives 24 pixels, and at 1.33 gives 21.
     */
    private int convertDpToPixel(int dp) {
        float density = getDensity(mActivity);
        return (int)(dp*density);
    }

    private float getDensity(Context context) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        return metrics.density;
    }

    @OnClick(R.id.minus)
    void minusPiece() {
        // Stops at 0 so the count never goes negative from this button.
        if (pieces <= 0) {
            return;
        }
        pieces--;
        // Setting the text also runs the watcher, which clamps the count and redraws the price.
        stock.setText(String.valueOf(pieces));
        updatePrice(mPrice * pieces);
    }

    @OnClick(R.id.plus)
    void plusPiece() {
        // Increments with no limit here and lets the watcher clamp. At a limit of 3, a press from
        // 3 sets 4, and the watcher brings both pieces and the text back to 3.
        stock.setText(String.valueOf(++pieces));
        updatePrice(mPrice * pieces);
    }

    @OnClick(R.id.closeButton)
    void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.confirmButton)
    void confirmData() {
        if (pieces <= 0) {
            DialogUtil.showAlertDialog(getFragmentManager(), null, getString(R.string.error_msg_spec_order_number), null);
            return;
        }

        // A second-type name is required only when the product has a second type.
        if (!TextUtils.isEmpty(type1Name) && (mProductSpecData.getP_size_type_2() == null || !TextUtils.isEmpty(type2Name))) {
            mListener.onConfirm(type1Name, type2Name, pieces);
            dismiss();
        } else {
            DialogUtil.showAlertDialog(getFragmentManager(), null, getString(R.string.error_msg_spec_not_selected_spec), null);
        }
    }

    /**
     * Rebuilds both chip rows from scratch on every selection. A chip is greyed and disabled when
     * the other row's choice has no binding to it. Enabled chips get the gold background when
     * selected. A disabled view does not deliver clicks, so greyed chips cannot be chosen.
     */
    private void updateFlowLayout() {
        final LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        type1FlowLayout.removeAllViews();
        for (final String type: mProductSpecData.getP_size_type_1().getSize_name()) {
            View view = layoutInflater.inflate(R.layout.list_item_filter_type, type1FlowLayout, false);
            TextView title = view.findViewById(R.id.label);
            title.setText(type);
            // Re-setting the count text makes the watcher clamp the count against the newly chosen
            // spec.
            view.getRootView().setOnClickListener(v -> {
                type1Name = type;
                updateFlowLayout();
                // The count is checked again against the stock of the spec now chosen.
                stock.setText(String.valueOf(pieces));
            });

            // Collects every first-type name bound to the chosen second-type name; a first-row
            // chip stays enabled only if its name is among them.
            if (!TextUtils.isEmpty(type2Name)) {
                boolean isHave = false;
                List<String> p_size_names = new ArrayList<>();
                for (ProductTypeBindData data: mProductSpecData.getProductTypeBindDataList()) {
                    for (String name: data.getBind_size_name_2()) {
                        if (name.equals(type2Name)) {
                            p_size_names.add(data.getBind_size_name_1());
                        }
                    }
                }

                if (p_size_names.size() > 0) {
                    for (String name: p_size_names) {
                        if (name.equals(type)) isHave = true;
                    }
                }

                if (isHave) {
                    title.setTextColor(ContextCompat.getColor(mActivity, R.color.Black_Text_Color));
                    view.setEnabled(true);
                } else {
                    title.setTextColor(ContextCompat.getColor(mActivity, R.color.Grey_Text_Color_Up));
                    title.setBackgroundResource(R.drawable.bg_fill_white_r8);
                    view.setEnabled(false);
                }
            }

            // Disabled chips already have their grey look, so only enabled chips get a selected or
            // plain background.
            if (view.isEnabled()) {
                if (!TextUtils.isEmpty(type1Name) && type1Name.equals(type)) {
                    title.setBackgroundResource(R.drawable.bg_fill_white_light_gold_r8);
                } else {
                    title.setBackgroundResource(R.drawable.bg_fill_white_r8);
                }
            }

            type1FlowLayout.addView(view.getRootView());
        }

        // The second row was hidden in onCreateView when there is no second type, so there is
        // nothing to build.
        if (type2FlowLayout.getVisibility() == View.GONE) return;

        final LayoutInflater layoutInflater2 = LayoutInflater.from(this.getContext());
        type2FlowLayout.removeAllViews();
        for (final String type: mProductSpecData.getP_size_type_2().getSize_name()) {
            View view = layoutInflater2.inflate(R.layout.list_item_filter_type, type2FlowLayout, false);
            TextView title = view.findViewById(R.id.label);
            title.setText(type);
            view.getRootView().setOnClickListener(v -> {
                type2Name = type;
                updateFlowLayout();
                // The count is checked again against the stock of the spec now chosen.
                stock.setText(String.valueOf(pieces));
            });

            // Keeps the last binding entry whose first name matches the chosen first-type name.
            // With no first-type selection, every second-row chip stays enabled.
            ProductTypeBindData productTypeBindData = null;
            if (!TextUtils.isEmpty(type1Name)) {
                for (ProductTypeBindData data: mProductSpecData.getProductTypeBindDataList()) {
                    if (data.getBind_size_name_1().equals(type1Name)) {
                        productTypeBindData = data;
                    }
                }
            }

            if (productTypeBindData != null) {
                boolean isHave = false;
                // This loop variable shadows the type2Name field inside the loop only; the
                // selection check further down reads the field.
                for (String type2Name: productTypeBindData.getBind_size_name_2()) {
                    if (type2Name.equals(type)) isHave = true;
                }

                if (isHave) {
                    title.setTextColor(ContextCompat.getColor(mActivity, R.color.Black_Text_Color));
                    view.setEnabled(true);
                } else {
                    title.setTextColor(ContextCompat.getColor(mActivity, R.color.Grey_Text_Color_Up));
                    title.setBackgroundResource(R.drawable.bg_fill_white_r8);
                    view.setEnabled(false);
                }
            }

            if (view.isEnabled()) {
                if (!TextUtils.isEmpty(type2Name) && type2Name.equals(type)) {
                    title.setBackgroundResource(R.drawable.bg_fill_white_light_gold_r8);
                } else {
                    title.setBackgroundResource(R.drawable.bg_fill_white_r8);
                }
            }

            type2FlowLayout.addView(view.getRootView());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // safety check
        if (dialog != null) {
            // Full width and height, with the content placed by the bottom gravity set in
            // onCreateView.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public static int getWidthPixels(Activity context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show can throw IllegalStateException, for example after the FragmentManager has
        // saved its state; here it is logged and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: "+e.toString());
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        try {
            return super.show(transaction, tag);
        } catch(IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
            // -1 stands in for the back-stack id that super.show would return.
            return -1;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Slide animation from the app's styles, applied when the window shows and hides.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation_bottom_slide;
        return dialog;
    }
}
