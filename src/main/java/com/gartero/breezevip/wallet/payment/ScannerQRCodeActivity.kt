/*
 * Scans QR and Code 39 barcodes with the camera and hands each read either to the deep-link
 * handler or to ScannerQRCodeViewModel for a server check. Once camera permission is granted, the
 * torch is reset and continuous decoding starts. Each read is URL-decoded, confirmed by vibration,
 * and the scanner is paused before the text is parsed. The view model's spinner, errorMsg and task
 * LiveData then drive the loading dialog, the error alert, and the jump to ProductConfirmActivity.
 * After a read, the scanner stays paused until the error alert's positive button or onResume
 * resumes it.
 */
package com.gartero.breezevip.wallet.payment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.LoadingDialogFragment
import com.gartero.breezevip.dynamiclinks.DynamicLinksManager
import com.gartero.breezevip.network.response.CheckQrCodeResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.wallet.ProductConfirmActivity
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ScannerQRCodeActivity : AppCompatActivity(), AlertDialogFragment.OnInteractionFragmentListener {

    private lateinit var viewModel: ScannerQRCodeViewModel

    /**
     * Only the first grant result is checked, because just the camera permission is ever
     * requested; a denial shows a toast and closes the screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initFlash()
            startScan()
        } else {
            // permission denied, boo! Disable the
            // functionality that depends on this permission.
            Toast.makeText(this, getString(R.string.permission_request_camera_msg), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scanner)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        openCameraWithPermission()
        findViewById<ToggleButton>(R.id.toggle_button_flash).setOnCheckedChangeListener { button, isChecked ->
            // 是使用者手動切換才要動作, 不然會受到離開頁面時候而動作
            if (!button.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).setTorchOn()
            } else {
                findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).setTorchOff()
            }
        }

        // Scanning may already have started from the call above, and parseQRCode reads viewModel,
        // so it must be assigned before the first decode callback is handled.
        viewModel = ViewModelProvider(this).get(ScannerQRCodeViewModel::class.java)

        viewModel.spinner.observe(this) {
            when (it) {
                true -> {
                    LoadingDialogFragment.show(supportFragmentManager)
                }
                else -> {
                    LoadingDialogFragment.dismiss(supportFragmentManager)
                }
            }
        }

        // Falls back to the network-disconnected text when the device is offline or the message is
        // null or empty. The alert carries TAG_QR_CODE_ERROR so that its positive button can
        // resume the paused scanner.
        viewModel.errorMsg.observe(this) {
            LoadingDialogFragment.dismiss(supportFragmentManager)
            val errorMsg = if (NetworkUtil.checkNetworkStatus(this) && !TextUtils.isEmpty(it)) {
                it!!
            } else getString(R.string.error_msg_network_disconnect)
            AlertDialogFragment.show(supportFragmentManager, TAG_QR_CODE_ERROR, null, errorMsg)
        }

        // Only a SUCCESS whose data is a CheckQrCodeResponse acts here; failures reach the user
        // through errorMsg instead, so LOADING, ERROR and null are ignored.
        viewModel.task.observe(this) { result ->
            when (result?.status) {
                Resource.Status.LOADING, null -> {
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.SUCCESS -> {
                    when (val response = result.data) {
                        is CheckQrCodeResponse -> {
                            ProductConfirmActivity.launch(this, response.data)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun openCameraWithPermission() {
        val permission = Manifest.permission.CAMERA
        // The constant is the when subject, so the branch is taken when checkSelfPermission
        // returns PERMISSION_GRANTED.
        when (PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(this, permission) -> {
                initFlash()
                startScan()
            }
            else -> {
                // The user's answer arrives in onRequestPermissionsResult, which starts the scan
                // or finishes.
                ActivityCompat.requestPermissions(this, arrayOf(permission), 4369)
            }
        }
    }

    private fun initFlash() {
        // Forces the torch and the toggle to off together so the button state matches the light
        // when scanning starts.
        findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).setTorchOff()
        findViewById<ToggleButton>(R.id.toggle_button_flash).isChecked = false
    }

    private fun startScan() {
        // 辨認 QR code 與 CODE 39
        val barcodeScanner = findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        // The decoder is limited to these two formats, so codes in any other format produce no
        // callback.
        val formats = listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39)
        barcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        barcodeScanner.resume()
        // Continuous decoding calls barcodeResult for every read, which is why the pause below is
        // needed to stop the same code being handled repeatedly.
        barcodeScanner.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                result.text?.let {
                    try {
                        // Escapes are decoded before parsing, for example "a%20b+c" becomes "a b
                        // c". A malformed escape throws IllegalArgumentException, which is caught
                        // below before the vibration or pause, so scanning simply continues.
                        val data = URLDecoder.decode(it, "UTF-8")
                        Log.d(TAG, "data: $data")
                        vibrate()
                        findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).pause()
                        parseQRCode(data)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        })
    }

    /**
     * If the URI's authority is a deep-link domain, the URI is opened as an in-app page; otherwise
     * the full decoded text goes to the server check.
     */
    private fun parseQRCode(data: String) {
        try {
            val uri = Uri.parse(data)
            Log.d(TAG, "uri.authority: " + uri.authority)
            if (DynamicLinksManager.isDeeplinkDomain(this, uri.authority)) {
                DynamicLinksManager.getInstance().intentPage(this, uri)
            } else {
                viewModel.checkQRCode(data)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 震動
     */
    private fun vibrate() {
        // 震動
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both branches vibrate for 200 ms; from API 26 the duration has to be wrapped in a
            // VibrationEffect.
            val vibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            getSystemService(Vibrator::class.java)?.vibrate(vibrationEffect)
        } else {
            getSystemService(Vibrator::class.java)?.vibrate(200)
        }
    }

    override fun onResume() {
        super.onResume()
        // Also restarts a scanner paused by a read, for example when returning from a page opened
        // by a deep link.
        findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).resume()
        //  google analytics
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_wallet_screen_qr_code))
    }

    override fun onPause() {
        super.onPause()
        findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).pause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first, and the default handling runs only if the view
        // returns false.
        return findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).onKeyDown(keyCode, event) || super.onKeyDown(
                keyCode, event)
    }

    override fun onClickPositiveButton(tag: String) {
        when (tag) {
            // Only the scan-error alert resumes scanning, giving the user another try after a
            // failed check.
            TAG_QR_CODE_ERROR -> findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).resume()
        }
    }

    companion object {

        private const val TAG = "ScannerQRCodeActivity"

        private const val TAG_QR_CODE_ERROR = "tag_qr_code_error"

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, ScannerQRCodeActivity::class.java))
        }

    }

}
