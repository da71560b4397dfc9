// Stand-in for the Queue-it Android SDK: thrown when the engine cannot run.
package com.queue_it.androidsdk;

public class QueueITException extends Exception {
    public QueueITException(String message) {
        super(message);
    }
}
