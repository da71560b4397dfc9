/*
 * Shows a full-screen membership card dialog over a captured background image, filled with the
 * member's level, name, points, id and barcode. show() creates at most one instance under TAG and
 * passes the background bytes as arguments. onViewCreated binds the views, then onActivityCreated
 * subscribes to a VIPInfoBarcodeViewModel shared with the host activity, whose barcode, error and
 * spinner data drive the card. onResume loads the avatar and asks for a refresh; clicks open
 * related pages or retry, and each dismissal is reported to the host, which must implement
 * OnFragmentInteractionListener.
 */
package com.gartero.breezevip.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.EditPhotoPage;
import com.gartero.breezevip.app.VIPCardLevelPage;
import com.gartero.breezevip.app.VIPInfoPage;
import com.gartero.breezevip.inbox.InboxActivity;
import com.gartero.breezevip.network.MemberResponse;
import com.gartero.breezevip.orderhistory.OrderHistoryActivity;
import com.gartero.breezevip.util.AvatarsUtils;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.util.ImageUtil;
import com.gartero.breezevip.view.CircleImageView;

import java.util.List;

public class VIPInfoDialogFragment extends DialogFragment implements
        View.OnClickListener {
    public static final String TAG = VIPInfoDialogFragment.class.getName();
    /**
     * Argument key for the background image bytes: show() stores them and onViewCreated decodes
     * them.
     */
    private static final String TAG_BACKGROUND = "tag_background";

    /**
     * Host activity, set in onAttach and called from onDismiss.
     */
    private OnFragmentInteractionListener listener;
    private TextView mNameView;
    private TextView mPointView;
    private TextView mCardTypeView,mPointLabelView;
    private CircleImageView mAvatar;
    private ImageView mHintView,mCardbg,mBarcode,mLogobg,mInfoIcon;
    private ProgressBar mProgressbar;
    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this dialog and keeps its
     * last data when the dialog is shown again.
     */
    private VIPInfoBarcodeViewModel mViewModel;
    private View mCardView;
    private  TextView mIdTextView;

    public interface OnFragmentInteractionListener{
        void onVIPInfoDismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach with a ClassCastException
        // naming the context.
        try {
            listener = (OnFragmentInteractionListener) context;

        } catch (Exception e) {
            throw new ClassCastException(
                    context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullDialogThemeTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_info_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCardView = view.findViewById(R.id.view_card_vip_info);
        mCardbg = view.findViewById(R.id.card_bg);
        mLogobg = view.findViewById(R.id.logo_img);
        mNameView = view.findViewById(R.id.nameTextView);
        mPointView = view.findViewById(R.id.pointTextView);
        mCardTypeView = view.findViewById(R.id.cardTypeTextView);
        mIdTextView = view.findViewById(R.id.idTextView);
        mPointLabelView = view.findViewById(R.id.pointLabelView);
        mHintView = view.findViewById(R.id.hintView);
        mProgressbar = view.findViewById(R.id.progress);
        mAvatar = view.findViewById(R.id.avatar);
        mAvatar.setOnClickListener(this);
        mInfoIcon = view.findViewById(R.id.infoIcon);
        mInfoIcon.setOnClickListener(this);
        mBarcode = view.findViewById(R.id.barcode);
        mBarcode.setOnClickListener(this);
        view.findViewById(R.id.vipInfoBtn).setOnClickListener(this);
        view.findViewById(R.id.vipInboxBtn).setOnClickListener(this);
        view.findViewById(R.id.historyBtn).setOnClickListener(this);

        ImageView imageView = view.findViewById(R.id.imageview_background);
        Bundle arguments = getArguments();
        // Both the arguments and the byte array must be present, as show() puts them there. They
        // are decoded into the backdrop, and tapping the backdrop dismisses the dialog.
        byte[] bytes = arguments.getByteArray(TAG_BACKGROUND);
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        imageView.setOnClickListener( view1 -> dismiss());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model exists only from this point, so onResume, which runs later, can call
        // refresh on it. Observers are tied to the view lifecycle and stop when the view is
        // destroyed.
        mViewModel = new ViewModelProvider(requireActivity()).get(VIPInfoBarcodeViewModel.class);
        mViewModel.getUserBarcode().observe(getViewLifecycleOwner(), userBarcode -> {
            setCardType(userBarcode.getLevel());
            mNameView.setText(userBarcode.getName());
            mPointView.setText(userBarcode.getPoints());
            // The hint shows only when isDeductible is false.
            mHintView.setVisibility(userBarcode.isDeductible() ? View.GONE : View.VISIBLE);
            // Only the first 14 characters of the id are shown. A shorter id is shown whole.
            mIdTextView.setText((userBarcode.getId()).substring(0,
                    Math.min(14, userBarcode.getId().length())));
            // Drawing is skipped while the barcode string is empty; the other fields are still
            // updated.
            if (!TextUtils.isEmpty(userBarcode.getBarcode())) {
                updateBarcodeView(userBarcode.getBarcode());
            }
        });

        // An error replaces the barcode with a no-network image and the points with a dash; the
        // other fields keep their last values.
        mViewModel.getErrorMsg().observe(getViewLifecycleOwner(), s -> {
            showErrorBarcode();

            mPointView.setText("-");
        });

        mViewModel.getSpinner().observe(getViewLifecycleOwner(), aBoolean -> {
            // A null value leaves the progress bar as it is.
            if (aBoolean != null)
                mProgressbar.setVisibility(aBoolean ?
                        View.VISIBLE : View.GONE);
        });
    }

    /**
     * Maps the level code to card art and text colour. "A" gives the silver card and "B" the gold
     * card, both with dark logo, dark icon and black text; any other code gives the blue card with
     * white logo, icon and text. level must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private void setCardType(String level) {
        int textColor;
        switch (level){
            case "A":
                mCardTypeView.setText(R.string.nn_card_level_silver);
                mCardbg.setBackground(ContextCompat.getDrawable( getContext(), R.drawable.cardbg_silver_big));
                mLogobg.setImageResource(R.drawable.member_logo_big_dark);
                mInfoIcon.setImageResource(R.drawable.ic_member_info_dark);
                textColor = Color.BLACK;
            break;
            case "B":
                mCardTypeView.setText(R.string.nn_card_level_golden);
                mCardbg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cardbg_gold_big));
                mLogobg.setImageResource(R.drawable.member_logo_big_dark);
                mInfoIcon.setImageResource(R.drawable.ic_member_info_dark);
                textColor = Color.BLACK;
            break;
            default:
                mCardTypeView.setText(R.string.nn_card_level_blue);
                mCardbg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cardbg_blue_big));
                mLogobg.setImageResource(R.drawable.member_logo_big_white);
                mInfoIcon.setImageResource(R.drawable.ic_member_info_white);
                textColor = Color.WHITE;
            break;
        }
        // All five text views get the chosen colour so the text stays readable on the selected
        // card background.
        mNameView.setTextColor(textColor);
        mPointView.setTextColor(textColor);
        mPointLabelView.setTextColor(textColor);
        mCardTypeView.setTextColor(textColor);
        mIdTextView.setTextColor(textColor);
    }

    /**
     * Draws encodeString as a barcode image sized to the card's width and the barcode view's
     * height. It hides the progress bar first and stops if either view is missing.
     */
    private void updateBarcodeView(final String encodeString) {
        if (mProgressbar != null) {
            mProgressbar.setVisibility(View.GONE);
        }

        if (mBarcode == null)
            return;

        if (mCardView == null)
            return;

        int barcodeHeight = mBarcode.getMeasuredHeight();
        int cardWidth = mCardView.getMeasuredWidth();

        // Before layout the measured height is 0, so the dimension resource gives a fallback
        // height.
        if (barcodeHeight <= 0)
            barcodeHeight = getResources().getDimensionPixelSize(R.dimen.barcode_height);

        if (cardWidth <= 0) {
            // Not laid out yet: draw the barcode once the view has been measured.
            final ViewTreeObserver observer = mBarcode.getViewTreeObserver();
            // If the observer is no longer alive, no listener is added and no barcode is drawn.
            if (observer.isAlive()) {
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so the barcode is generated only once. It
                        // then uses the barcode view's own measured size rather than the card
                        // width, and returning true lets the pending draw go ahead.
                        mBarcode.getViewTreeObserver().removeOnPreDrawListener(this);

                        int barcodeHeight = mBarcode.getMeasuredHeight();
                        int barcodeWidth = mBarcode.getMeasuredWidth();

                        Bitmap barCode = ImageUtil.generateBarCode(encodeString, barcodeWidth,
                                barcodeHeight);
                        mBarcode.setImageBitmap(barCode);
                        return true;
                    }
                });
            }
        }
        else {
            Bitmap barCode = ImageUtil.generateBarCode(encodeString, cardWidth,
                    barcodeHeight);
            mBarcode.setImageBitmap(barCode);
        }
    }

    private void showErrorBarcode() {
        if (mBarcode != null) {
            mBarcode.setImageResource(R.drawable.breeze_no_network);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(getActivity(), getString(R.string.ga_vip_info_dialog));

        // A file URI is loaded through ImageAdapter without caching. Any other URI is decoded by
        // ImageUtil, with its last path segment parsed as a long, for example 42 for a path ending
        // in /42; a non-numeric segment throws NumberFormatException. With no stored URI, the
        // avatar falls back to a resource id.
        if (mAvatar != null) {
            String imageUri = AvatarsUtils.getAvatarsUrl(requireContext());
            if (!TextUtils.isEmpty(imageUri)) {
                Uri uri = Uri.parse(imageUri);
                if ("file".equals(uri.getScheme())) {
                    ImageAdapter.loadWithCircleAndNoCacheByFileUri(getContext(), Uri.parse(imageUri), mAvatar);
                } else {
                    List<String> segments = uri.getPathSegments();
                    long mask = Long.parseLong(segments.get(segments.size() - 1));
                    Bitmap bitmap = ImageUtil.getBitmapFromUri(getActivity(), uri, mask);
                    mAvatar.setImageBitmap(bitmap);
                }
            } else {
                int avatar = AvatarsUtils.getAvatarsResId(requireContext());
                mAvatar.setImageResource(avatar);
            }
        }
        
        // Refreshes member data on every resume, so returning from an opened page shows current
        // points and barcode.
        mViewModel.refresh();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Every case except the barcode launches a page, and all but the inbox and barcode cases
        // log an analytics click event first.
        switch (v.getId()) {
            case R.id.avatar:
                AnalyticsControl.logEvent(getString(R.string.ga_vip_info_dialog),
                        getString(R.string.ga_click_event), getString(R.string.ga_click_avatar));
                launchEditPhotoPage();
                break;

            // Tapping the barcode retries loading only when no barcode has arrived yet; once one
            // is shown, taps do nothing.
            case R.id.barcode:
                MemberResponse.UserBarcode userBarcode = mViewModel.getUserBarcode().getValue();
                if (userBarcode == null || TextUtils.isEmpty(userBarcode.getBarcode())) {
                    mViewModel.refresh();
                }
                break;
            case R.id.vipInboxBtn:
                InboxActivity.launch(requireContext(), null, null);
                break;

            case R.id.vipInfoBtn:
                AnalyticsControl.logEvent(getString(R.string.ga_vip_info_dialog),
                        getString(R.string.ga_click_event), getString(R.string.ga_click_vip_info));
                launchMemberInfoPage();
                break;

            case R.id.historyBtn:
                AnalyticsControl.logEvent(getString(R.string.ga_vip_info_dialog),
                        getString(R.string.ga_click_event), getString(R.string.ga_click_history));
                launchOrderHistoryPage();
                break;

            case R.id.infoIcon:
                AnalyticsControl.logEvent(getString(R.string.ga_vip_info_dialog),
                        getString(R.string.ga_click_event), getString(R.string.ga_click_info_icon));
                launchVIPCardLevelPage();
                break;
        }
    }

    private void launchOrderHistoryPage() {
        OrderHistoryActivity.launch(getActivity());
    }

    private void launchVIPCardLevelPage() {
        VIPCardLevelPage.launch(getActivity(), true, null);
    }

    private void launchMemberInfoPage() {
        VIPInfoPage.launch(getActivity(), null);
    }

    private void launchEditPhotoPage() {
        EditPhotoPage.launch(getActivity(), null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on every dismissal, including a tap on the background, so the host can react when
        // the card closes.
        listener.onVIPInfoDismiss();
    }

    /**
     * A dialog already registered under TAG stops a second one being shown, and background is then
     * ignored. The bytes go into arguments, which the fragment framework restores when the dialog
     * is recreated.
     */
    public static void show(FragmentManager manager, byte[] background) {
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment == null) {
            VIPInfoDialogFragment dialogFragment = new VIPInfoDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putByteArray(TAG_BACKGROUND, background);
            dialogFragment.setArguments(arguments);
            dialogFragment.show(manager, TAG);
        }
    }
}
