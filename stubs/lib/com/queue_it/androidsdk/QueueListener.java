// Stand-in for the Queue-it Android SDK: the callbacks the engine reports to.
package com.queue_it.androidsdk;

public abstract class QueueListener {
    public abstract void onQueuePassed(QueuePassedInfo queuePassedInfo);

    public abstract void onQueueViewWillOpen();

    public abstract void onUserExited();

    public abstract void onQueueDisabled();

    public abstract void onQueueItUnavailable();

    public abstract void onError(Error error, String errorMessage);
}
