/*
 * Directory and file names that FileUtils uses for stored images.
 */
@file:JvmName("FileUtilsKt")

package com.gartero.breezevip.util

const val IMAGES_DIR = "images"
const val DEFAULT_USER_ICON = "breeze.jpg"
const val DEFAULT_USER_CROP = "crop.jpg"
