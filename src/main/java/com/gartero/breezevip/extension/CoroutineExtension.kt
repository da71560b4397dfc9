package com.gartero.breezevip.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** A Deferred that only runs once awaited. */
fun <T> CoroutineScope.lazy(block: suspend CoroutineScope.() -> T): Deferred<T> =
    async(start = CoroutineStart.LAZY, block = block)
