package com.gartero.breezevip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.BackEnd;
import host.Device;

/** The stand-ins the app runs against in tests: the back end on loopback and the key store. */
public final class StandIns {
    private static BackEnd backEnd;

    private StandIns() { }

    /** Call from @BeforeClass, before the app's network classes load. */
    public static synchronized BackEnd start() throws IOException {
        Device.installKeyStore();
        if (backEnd == null) {
            backEnd = BackEnd.start(0);
            System.setProperty("breeze.api", backEnd.baseUrl());
        }
        return backEnd;
    }

    /** Runs the main looper (and lets background calls finish) until done says so, or fails. */
    public static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 600; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
