// Stand-in for the Queue-it Android SDK (not served by any registry here): there is no waiting
// room on this machine, so running the engine lets the user straight through.
package com.queue_it.androidsdk;

import android.app.Activity;

public class QueueITEngine {
    private final String customerId;
    private final String eventOrAliasId;
    private final QueueListener listener;

    public QueueITEngine(Activity activity, String customerId, String eventOrAliasId,
                         String layoutName, String language, QueueListener listener) {
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.listener = listener;
    }

    public void run(Activity activity, boolean clearCache) throws QueueITException {
        if (customerId == null || customerId.isEmpty() || eventOrAliasId == null || eventOrAliasId.isEmpty()) {
            throw new QueueITException("customerId and eventOrAliasId are required");
        }
        listener.onQueuePassed(new QueuePassedInfo(null));
    }
}
