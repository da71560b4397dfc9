/*
 * Wraps Glide into one-call helpers that load a URI string, resource id, byte array or Uri into an
 * ImageView. Each helper builds a request tied to the given context's lifecycle. Options are then
 * added in order: placeholder, error drawable, cache policy and a bitmap transformation. The
 * listener overloads report success or failure through the small Listener or BitmapListener
 * interfaces. Glide still puts the image into the view itself. loadImageWithSpecialSize skips
 * into(imageView) and instead resizes the view to fit the bitmap.
 */
package com.gartero.breezevip.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.gartero.breezevip.GlideApp

object ImageAdapter {

  @JvmStatic
  fun load(context: Context,
           imageUri: String?,
           imageView: ImageView) {
    // A null imageUri is not an error here; Glide treats it as a failed load and shows any error
    // drawable set.
    GlideApp.with(context)
        .load(imageUri)
        .into(imageView)
  }

  @JvmStatic
  fun load(context: Context,
           resId: Int,
           imageView: ImageView) {
    GlideApp.with(context)
        .load(resId)
        .into(imageView)
  }

  @JvmStatic
  fun load(context: Context,
           imageUri: String?,
           resize: Float,
           imageView: ImageView) {
    GlideApp.with(context)
        .load(imageUri)
        .override(resize.toInt())
        .into(imageView)
  }

  @JvmStatic
  fun load(context: Context,
           imageUri: String?,
           placeholder: Int,
           imageView: ImageView) {
    // The same drawable serves while loading and after a failure, so the user sees no change if
    // the load fails.
    GlideApp.with(context)
        .load(imageUri)
        .placeholder(placeholder)
        .error(placeholder)
        .into(imageView)
  }

  @JvmStatic
  fun load(context: Context,
           imageUri: String?,
           placeholder: Int,
           errorId: Int,
           imageView: ImageView) {
    GlideApp.with(context)
        .load(imageUri)
        .placeholder(placeholder)
        .error(errorId)
        .into(imageView)
  }

  @JvmStatic
  fun load(context: Context,
           imageBytes: ByteArray,
           errorId: Int,
           imageView: ImageView) {
    // The bytes must hold encoded image data, such as JPEG or PNG, and not raw pixels; errorId
    // appears if decoding fails.
    GlideApp.with(context)
        .load(imageBytes)
        .error(errorId)
        .into(imageView)
  }

  @JvmStatic
  fun load(context: Context,
           imageUri: String?,
           imageView: ImageView,
           listener: Listener) {
    GlideApp.with(context)
        .load(imageUri)
        .addListener(object : RequestListener<Drawable> {
          override fun onLoadFailed(e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean): Boolean {
            listener.onLoadFailed()
            // Returning false lets Glide go on to its default handling, showing the error drawable
            // if one is set.
            return false
          }

          override fun onResourceReady(resource: Drawable?,
                                       model: Any?,
                                       target: Target<Drawable>?,
                                       dataSource: DataSource?,
                                       isFirstResource: Boolean): Boolean {
            listener.onResourceReady()
            // Returning false leaves it to Glide to set the drawable on the view after the
            // callback.
            return false
          }
        })
        .into(imageView)
  }

  @JvmStatic
  fun load(context: Context,
           imageUri: String?,
           placeholder: Int,
           imageView: ImageView,
           listener: Listener) {
    GlideApp.with(context)
        .load(imageUri)
        .placeholder(placeholder)
        .addListener(object : RequestListener<Drawable> {
          override fun onLoadFailed(e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean): Boolean {
            listener.onLoadFailed()
            return false
          }

          override fun onResourceReady(resource: Drawable?,
                                       model: Any?,
                                       target: Target<Drawable>?,
                                       dataSource: DataSource?,
                                       isFirstResource: Boolean): Boolean {
            listener.onResourceReady()
            return false
          }
        })
        .into(imageView)
  }

  @JvmStatic
  fun load(context: Context,
           imageUri: String?,
           imageView: ImageView,
           listener: BitmapListener) {
    GlideApp.with(context)
        .asBitmap()
        .load(imageUri)
        .addListener(object : RequestListener<Bitmap> {
          override fun onLoadFailed(e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean): Boolean {
            listener.onLoadFailed()
            return false
          }

          override fun onResourceReady(resource: Bitmap?,
                                       model: Any?,
                                       target: Target<Bitmap>?,
                                       dataSource: DataSource?,
                                       isFirstResource: Boolean): Boolean {
            // A null bitmap is reported as a failure, so onResourceReady always gets a non-null
            // bitmap.
            resource?.let { listener.onResourceReady(it) } ?: listener.onLoadFailed()
            return false
          }
        })
        .into(imageView)
  }

  @JvmStatic
  fun loadWithCenterCropAndRoundedCorners(context: Context,
                                          placeholder: Int,
                                          errorId: Int,
                                          imageUri: String?,
                                          imageView: ImageView,
                                          roundingRadius: Int) {
    // Transformations in a MultiTransformation run in order. Cropping first means the corners are
    // rounded on the cropped bounds the view shows. Here roundingRadius is in pixels.
    GlideApp.with(context)
        .load(imageUri)
        .placeholder(placeholder)
        .error(errorId)
        .apply(
            RequestOptions
                .bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(roundingRadius)
                    )
                )
        )
        .into(imageView)
  }

  @JvmStatic
  fun loadWithRoundedCorners(context: Context,
                             imageUri: String?,
                             imageView: ImageView,
                             roundingRadius: Int) {
    // No crop is added, so the corners sit on the full bitmap's edges and may not line up with the
    // view's visible area.
    GlideApp.with(context)
        .load(imageUri)
        .apply(
            RequestOptions
                .bitmapTransform(
                    RoundedCorners(roundingRadius)
                )
        )
        .into(imageView)
  }

  @JvmStatic
  fun loadWithCircle(context: Context, resId: Int, imageView: ImageView) {
    // Circle crop takes the largest centred circle of the source, so a 200x100 image becomes a
    // 100-pixel circle.
    GlideApp.with(context)
        .asBitmap()
        .load(resId)
        .apply(RequestOptions.circleCropTransform())
        .into(imageView)
  }

  @JvmStatic
  fun loadWithCircle(context: Context, imageUri: String?, errorId: Int, imageView: ImageView) {
    // With the disk cache off, each load fetches from the source again, which picks up a new image
    // stored at the same URI.
    GlideApp.with(context)
        .asBitmap()
        .load(imageUri)
        .placeholder(errorId)
        .error(errorId)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(RequestOptions.circleCropTransform())
        .into(imageView)
  }

  @JvmStatic
  fun loadWithCircleAndNoCacheByFileUri(context: Context, uri: Uri, imageView: ImageView) {
    // Skipping both caches matters when a file is overwritten at the same Uri; otherwise the old
    // cached image would be shown.
    GlideApp.with(context)
        .asBitmap()
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .apply(RequestOptions.circleCropTransform())
        .into(imageView)
  }

  @JvmStatic
  fun loadImageWithSpecialSize(context: Context, uri: String?, placeholder: Int, height: Float, imageView: ImageView) {
    // Loads into a custom target at original size, so the view's own size does not limit decoding.
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .placeholder(placeholder)
        .into(object : CustomTarget<Bitmap?>() {
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            // scale the width by the same ratio as the fixed height
            val newWidth = height / resource.height
            // The view must already have layout params, or this dereference fails.
            val params = imageView.layoutParams
            params.width = (newWidth * resource.width).toInt()
            params.height = height.toInt()
            imageView.setImageBitmap(resource)
          }

          // Glide calls this when the request is cleared; swapping in the placeholder drops the
          // view's reference to the recycled bitmap.
          override fun onLoadCleared(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
          }
        })
  }

  /**
   * Bare success and failure callbacks for the Drawable listener overloads.
   */
  interface Listener {
    fun onLoadFailed()

    fun onResourceReady()
  }

  /**
   * BitmapListener receives the decoded bitmap, which is never null.
   */
  interface BitmapListener {
    fun onLoadFailed()

    fun onResourceReady(bitmap: Bitmap)
  }
}
