/*
 * Opens web pages in a Chrome Custom Tab that shows the page title and can hide the URL bar on
 * scroll. showCustomTabs and getCustomTabsIntent build the same intent and set its data to the
 * target URI. They then ask the package manager whether any activity can handle it. One launches
 * the tab directly and falls back to a toast. The other returns the intent or null so the caller
 * can start it.
 */
package com.gartero.breezevip.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.gartero.breezevip.R

object CustomTabsUtil {

    @JvmStatic
    fun showCreditCard(context: Context) {
        // The card link comes from a string resource, so it follows the app's resource
        // configuration.
        val url = context.getString(R.string.link_union_bank_card)
        showCustomTabs(context, url)
    }

    @JvmStatic
    fun showCustomTabs(context: Context, uriPath: String) {
        // Create and optionally customize a CustomTabsIntent using CustomTabsIntent.Builder,
        // and then launch a Custom Tab using CustomTabsIntent.launchUrl().
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .enableUrlBarHiding()
                .build()

        // Setting the URI before resolveActivity makes the check look for an app that can view
        // this URI, not any activity at all.
        customTabsIntent.intent.data = Uri.parse(uriPath)

        // Without a handler, launching would raise ActivityNotFoundException, so a long toast
        // asking for a browser is shown instead.
        if (customTabsIntent.intent.resolveActivity(context.packageManager) != null) {
            customTabsIntent.launchUrl(context, Uri.parse(uriPath))
        } else {
            Toast.makeText(context, "找不到瀏覽器, 請安裝瀏覽器", Toast.LENGTH_LONG)
                    .show()
        }
    }

    @JvmStatic
    fun getCustomTabsIntent(context: Context, uriPath: String): Intent? {
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .enableUrlBarHiding()
                .build()

        customTabsIntent.intent.data = Uri.parse(uriPath)

        // Null means nothing can open the URI, and the caller must handle that case.
        return if (customTabsIntent.intent.resolveActivity(context.packageManager) != null) {
            customTabsIntent.intent
        } else {
            null
        }
    }
}
