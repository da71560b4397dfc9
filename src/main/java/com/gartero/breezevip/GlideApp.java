package com.gartero.breezevip;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API, in the form Glide's annotation processor gives it for
 * {@link BreezeGlideModule}. Requests come from {@link GlideRequests}, which Glide builds through
 * com.bumptech.glide.GeneratedRequestManagerFactory.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
