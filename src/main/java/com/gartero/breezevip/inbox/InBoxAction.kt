package com.gartero.breezevip.inbox

/**
 * Select-mode actions the inbox screen sends to the page on show.
 */
interface InBoxAction {
    fun selectAll()
    fun cancelAll()
}
