/*
 * Shows a coupon's code as a barcode or QR image in a centered dialog that fills the screen width.
 * newInstance puts the coupon data and image URL in static fields and the activity and listener on
 * the instance. onCreateView then binds the views, loads the image, sets the name and coupon
 * number, and draws the code at a size taken from the screen width. The back and continue buttons
 * notify the listener and then dismiss the dialog. Both show overloads log IllegalStateException
 * instead of passing it to the caller.
 */
package com.gartero.breezevip.mycoupon;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.gartero.breezevip.R;
import com.gartero.breezevip.model.ECCouponQRCodeData;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.view.CircleImageView;
import com.gartero.breezevip.wallet.QRCodeEncoder;

public class ShowCouponQRCodeDialog extends DialogFragment {

    public static final String TAG = "ShowCouponQRCodeDialog";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.backButton)
    TextView backButton;
    @BindView(R.id.continueButton)
    TextView continueButton;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.image)
    CircleImageView image;

    /**
     * The coupon data and image are static, so all instances share them, and each newInstance call
     * overwrites what an earlier dialog will show.
     */
    private static ECCouponQRCodeData mECCouponQRCodeData;
    private Activity mActivity;
    /**
     * Set only by newInstance; the button handlers check it for null before calling it.
     */
    private ShowCouponQRCodeDialogListener mListener;
    private static String mImage;

    public static ShowCouponQRCodeDialog newInstance(ECCouponQRCodeData eCCouponQRCodeData,
                                                     String image,
                                                     Activity activity,
                                                     ShowCouponQRCodeDialogListener listener) {
        mECCouponQRCodeData = eCCouponQRCodeData;
        mImage = image;
        ShowCouponQRCodeDialog dialog = new ShowCouponQRCodeDialog();
        dialog.mActivity = activity;
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, and the window look comes from the app's
        // transparent dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogThemeTransparent);
    }

    /**
     * super is not called here, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_coupon_qrcode_dialog, container, false);

        // Centers the window vertically; onStart later stretches it to the full width.
        getDialog().getWindow().setGravity(Gravity.CENTER);

        ButterKnife.bind(this, view);
        this.setCancelable(true);

        // With no data set, the bound layout is shown with no name, number or code image.
        if (mECCouponQRCodeData != null) {
            if (!TextUtils.isEmpty(mImage)) {
                ImageAdapter.load(getActivity(), mImage, image);
            }

            title.setText(mECCouponQRCodeData.getP_name());
            code.setText(mECCouponQRCodeData.getCoupon_no());
            QRCodeEncoder encoder = new QRCodeEncoder();
            // Sizes follow the screen width. On a 1080-pixel screen the QR code is 540 x 540, and
            // the linear barcodes are 756 wide and 270 high (540 / 2).
            int dimension50 = (int) (getWidthPixels(getActivity()) * 0.5);
            int code128Width = (int) (getWidthPixels(getActivity()) * 0.7);
            int code128Height = dimension50 / 2;
            try {
                // Type names are matched exactly, case included, and any other value leaves the
                // image empty. The linear formats encode the coupon number, while the QR code
                // encodes getQrcode.
                switch (mECCouponQRCodeData.getBarcodeType()) {
                    case "code128":
                        qrCode.setImageBitmap(encoder.encodeAsBitmap(mECCouponQRCodeData.getCoupon_no(), BarcodeFormat.CODE_128, code128Width, code128Height));
                        break;
                    case "code39":
                        qrCode.setImageBitmap(encoder.encodeAsBitmap(mECCouponQRCodeData.getCoupon_no(),
                                BarcodeFormat.CODE_39,
                                code128Width, code128Height));
                        break;
                    case "QRCODE":
                        qrCode.setImageBitmap(encoder.encodeAsBitmap(mECCouponQRCodeData.getQrcode(),
                                BarcodeFormat.QR_CODE,
                                dimension50, dimension50));
                        break;
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }

        }
        return view;
    }

    @OnClick(R.id.backButton)
    void goBack() {
        if (mListener != null) {
            mListener.onBack();
        }
        // The dialog is dismissed whether or not a listener is set.
        dismiss();
    }

    @OnClick(R.id.continueButton)
    void goContinue() {
        if (mListener != null) {
            mListener.onContinue();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window takes the full screen width and the height of its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns the default display's full width in pixels, not the dialog's width.
     */
    public static int getWidthPixels(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show commits a fragment transaction, which throws IllegalStateException once the
        // activity has saved its state. Here it is logged and the dialog is not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // -1 stands in for the back-stack id that super.show returns when showing fails.
        int result = -1;
        try {
            result = super.show(transaction, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
        }
        return result;
    }

    private int convertDpToPixel(int dp) {
        float density = getDensity(getActivity());
        // The result is truncated: 16 dp at density 2.75 gives 44 pixels.
        return (int) (dp * density);
    }

    private float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.density;
    }

    /**
     * Callbacks for the two buttons; each is called before the dialog is dismissed.
     */
    public interface ShowCouponQRCodeDialogListener {
        void onContinue();

        void onBack();
    }

}
