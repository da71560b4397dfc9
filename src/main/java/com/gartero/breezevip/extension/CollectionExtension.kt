package com.gartero.breezevip.extension

/** Replaces the list's content with [elements]. */
fun <T> MutableList<T>.reset(elements: Collection<T>) {
    clear()
    addAll(elements)
}
