/*
 * Resource pairs a status with optional data and message; its private constructor allows creation
 * only through the three companion factories.
 */
package com.gartero.breezevip.network.vo

/**
 * The out T lets a Resource of a subtype stand where a supertype Resource is expected.
 */
class Resource<out T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?,
    //建立時間
    val timestamp: Long = System.currentTimeMillis()
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object{
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(data: T? = null, msg: String? = null): Resource<T> =
            Resource(Status.ERROR, data, msg)
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
