package com.gartero.breezevip.network

/**
 * Base URLs of the app's back ends (each ends in "/", as Retrofit needs) and the request-signing
 * key. Every back end is reached through one address, read from the system property
 * "breeze.api" (the start script and the tests point it at the stand-in server on this machine).
 */
object ApiConstant {
    private val HOST: String = System.getProperty("breeze.api", "http://127.0.0.1:8880/")

    /** Prefix of the certificate source hashed into the "key"/"key2" request fields. */
    const val API_KEY = "BreezeVIP"

    object Member { @JvmField val DOMAIN = HOST }
    object Auth { @JvmField val DOMAIN = HOST }
    object Navigation { @JvmField val DOMAIN = HOST }
    object Breeze { @JvmField val DOMAIN = HOST; @JvmField val DOMAIN_V3 = HOST }
    object Wallet { @JvmField val DOMAIN = HOST; const val BANK_KEY = "BreezeVIP-bank" }
    object Payment { @JvmField val DOMAIN = HOST; @JvmField val WALLET_DOMAIN = HOST }
    object OnlineShop { @JvmField val DOMAIN = HOST }
    object EC { @JvmField val DOMAIN = HOST }
}
