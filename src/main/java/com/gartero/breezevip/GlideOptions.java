package com.gartero.breezevip;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, in the form Glide's annotation processor gives it for
 * {@link BreezeGlideModule}. The module declares no GlideExtension, so it adds nothing to
 * RequestOptions; {@link GlideRequests} keeps its default options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
