// Stand-in for the Queue-it Android SDK: the kinds of error it reports.
package com.queue_it.androidsdk;

public enum Error {
    INVALID_RESPONSE,
    SSL_ERROR
}
