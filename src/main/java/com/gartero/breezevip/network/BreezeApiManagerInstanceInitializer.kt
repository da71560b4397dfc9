/*
 * Factory object that builds a new BreezeApiManager on every invoke.
 */
package com.gartero.breezevip.network

internal object BreezeApiManagerInstanceInitializer : () -> BreezeApiManager {
    override fun invoke() = BreezeApiManager()
}
