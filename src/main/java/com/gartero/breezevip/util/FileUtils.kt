/*
 * Handles image files. One method writes a bitmap as a JPEG into the app's private images
 * directory and returns a file Uri. The other adds an image entry to the shared MediaStore under
 * DCIM/Breeze and returns its content Uri, so another component can write the picture there.
 */
package com.gartero.breezevip.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

  @JvmStatic
  @Throws(IOException::class)
  fun saveBigMapAsFileToSpecific(context: Context,
                                 bitmap: Bitmap,
                                 fileName: String): Uri {
    // local file
    val file = File(context.getDir(IMAGES_DIR, Context.MODE_PRIVATE), fileName)
        .apply { deleteOnExit() }
    // FileOutputStream truncates any existing file of the same name, so saving twice under one
    // name replaces the earlier image.
    val out = FileOutputStream(file)
    // The JPEG is written at quality 90, whatever format the bitmap came from.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
    out.flush()
    out.close()

    return Uri.fromFile(file)
  }

  @JvmStatic
  fun getCaptureUriToMedia(context: Context): Uri? {
    val contentResolver = context.contentResolver
    // Add a specific media item.
    val values = ContentValues().apply {
      @Suppress("DEPRECATION")
      put(MediaStore.MediaColumns.DISPLAY_NAME, DEFAULT_USER_CROP)
      put(MediaStore.MediaColumns.TITLE, DEFAULT_USER_CROP)
      put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
      put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())

      // path relative to the shared storage root
      put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Breeze")
    }

    // Returns null when insert throws; insert itself may also return null, so callers must check
    // both cases.
    return try {
      contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }
}
