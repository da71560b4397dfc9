// Stand-in for the Queue-it Android SDK: what a passed queue hands back.
package com.queue_it.androidsdk;

public class QueuePassedInfo {
    private final String queueItToken;

    public QueuePassedInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }

    @Override
    public String toString() {
        return "QueuePassedInfo{queueItToken=" + queueItToken + "}";
    }
}
