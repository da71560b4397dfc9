/*
 * Shows a mobile invoice carrier code enlarged. newInstance stores the code in the fragment
 * arguments, and onCreateView reads it back, shows it as text and draws it as a CODE_39 barcode.
 * Because the code lives in the arguments, the framework can rebuild the dialog with it after a
 * configuration change.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.gartero.breezevip.databinding.FragmentShowInvoiceDialogBinding;

/**
 * The mobile invoice carrier enlarged: its CODE_39 barcode and its text, with a close button.
 */
public class ShowInvoiceDialog extends DialogFragment {
    public static final String TAG = "ShowInvoiceDialog";
    private static final String ARG_CODE = "ARG_CODE";

    public static ShowInvoiceDialog newInstance(String code, Activity activity) {
        ShowInvoiceDialog dialog = new ShowInvoiceDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentShowInvoiceDialogBinding binding = FragmentShowInvoiceDialogBinding.inflate(inflater, container, false);
        // Expects the dialog to come from newInstance, which is what fills these arguments.
        String code = getArguments().getString(ARG_CODE);
        binding.invoice.setText(code);
        binding.closeButton.setOnClickListener(v -> dismiss());
        // Drawn at the image view's size once it has been laid out.
        binding.code.post(() -> {
            try {
                // The bitmap is sized to the laid-out image view, so the barcode fills it without
                // scaling.
                binding.code.setImageBitmap(new QRCodeEncoder().encodeAsBitmap(code, BarcodeFormat.CODE_39,
                        binding.code.getWidth(), binding.code.getHeight()));
            } catch (WriterException e) {
                // On an encoding failure the error is logged and the image stays empty, while the
                // text still shows the code.
                Log.e(TAG, "encode: " + e);
            }
        });
        return binding.getRoot();
    }
}
