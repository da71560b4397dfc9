package com.gartero.breezevip.network.breeze

/**
 * Factory for the two Breeze clients; each call builds a new client through the top-level
 * createBreezeApi / createBreezeV3Api lambdas.
 */
object ApiManager {
    fun createBreezeApi(): BreezeApi = createBreezeApi.invoke()

    fun createBreezeV3Api(): BreezeApi = createBreezeV3Api.invoke()
}
