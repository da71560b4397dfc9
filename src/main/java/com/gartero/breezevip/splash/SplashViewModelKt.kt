/*
 * Marker posted on task when the config sync is done.
 */
package com.gartero.breezevip.splash

const val ACTION_VERSION = "version"
