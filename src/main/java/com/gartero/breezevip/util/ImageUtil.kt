package com.gartero.breezevip.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.gartero.breezevip.wallet.QRCodeEncoder
import com.google.zxing.BarcodeFormat

object ImageUtil {

    /**
     * The member barcode (CODE 128) drawn black on white at the given size, or null when it cannot
     * be encoded.
     */
    @JvmStatic
    fun generateBarCode(content: String, width: Int, height: Int): Bitmap? {
        return try {
            QRCodeEncoder().encodeAsBitmap(content, BarcodeFormat.CODE_128, width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Avatar picture from the media store: the thumbnail of the image with id mediaId, else the
     * image at uri itself. Null when neither can be read.
     */
    @JvmStatic
    fun getBitmapFromUri(activity: Activity, uri: Uri, mediaId: Long): Bitmap? {
        val contentResolver = activity.contentResolver
        return try {
            @Suppress("DEPRECATION")
            MediaStore.Images.Thumbnails.getThumbnail(contentResolver, mediaId,
                MediaStore.Images.Thumbnails.MINI_KIND, null)
                ?: contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
