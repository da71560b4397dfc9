/*
 * Shows a bottom sheet with the saved invoice barcode, both as a CODE_39 image and as text. The
 * companion's show adds the sheet only when no fragment with its tag exists. onCreateView inflates
 * the layout, and onViewCreated reads the code from shared preferences and draws it once layout
 * has given the image view a size.
 */
package com.gartero.breezevip.wallet.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.gartero.breezevip.R
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.wallet.QRCodeEncoder

class InvoiceBarCodeDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Used both as the fragment tag when showing and as the key for the duplicate check.
         */
        private const val TAG = "InvoiceBarCodeDialog"

        fun show(fragmentManager: FragmentManager) {
            // Avoid showing the dialog twice
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                InvoiceBarCodeDialog().show(fragmentManager,
                    TAG
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_show_invoice_v_dailog,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Read once here; the listener below captures this value, so later preference changes do
        // not appear while the sheet stays open.
        val invoiceBarCode = SharedPreferenceUtil.getInvoiceBarCode(context)
        val qrCodeEncoder = QRCodeEncoder()

        // The barcode is drawn once the image view has been measured
        requireView().findViewById<ImageView>(R.id.imageview_invoice_bar_code).viewTreeObserver.addOnGlobalLayoutListener {
                // Runs on each global layout pass, encoding at the view's current measured width
                // and height so the barcode fills the image view.
                requireView().findViewById<ImageView>(R.id.imageview_invoice_bar_code).setImageBitmap(
                    qrCodeEncoder.encodeAsBitmap(
                        invoiceBarCode,
                        BarcodeFormat.CODE_39,
                        requireView().findViewById<ImageView>(R.id.imageview_invoice_bar_code).measuredWidth,
                        requireView().findViewById<ImageView>(R.id.imageview_invoice_bar_code).measuredHeight
                    )
                )

                requireView().findViewById<TextView>(R.id.textview_invoice_code).text = invoiceBarCode
        }
    }
}
