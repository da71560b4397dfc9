/*
 * Reads a JSON array from a raw resource as UTF-8 text and has Gson turn it into a list of County,
 * closing the reader when done.
 */
package com.gartero.breezevip.util

import android.content.res.Resources
import com.gartero.breezevip.model.County
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads the county/district lists shipped in res/raw. */
class JsonFileParser(private val resources: Resources) {
    fun parseCounty(rawResId: Int): ArrayList<County> =
        resources.openRawResource(rawResId).bufferedReader(Charsets.UTF_8).use {
            // Gson gives null for an empty resource, so the caller gets an empty list.
            Gson().fromJson(it, object : TypeToken<ArrayList<County>>() {}.type)
        } ?: ArrayList()
}
