// Stand-in for the Queue-it Android SDK: its test-environment switch.
package com.queue_it.androidsdk;

public class QueueService {
    public static boolean IsTest = false;
}
