package com.gartero.breezevip

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 *  The app's Glide module, which lets Glide generate the GlideApp API.
 * */
@GlideModule
class BreezeGlideModule : AppGlideModule() {

}
