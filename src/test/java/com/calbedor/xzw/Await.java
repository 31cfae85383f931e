/*
 * A polling wait for data that arrives from real HTTP on background threads. It alternates running
 * the main looper's queued work with 20 ms sleeps, so answers posted by io threads get handled. It
 * stops when the condition holds, or fails the test once about 20 seconds of real time have
 * passed.
 */
package com.calbedor.xzw;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Requests run on io threads and answer on the main looper (or on the io thread, posting to it):
 * runs the main looper until a condition holds.
 */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        // The deadline is on the wall clock, because the io threads run in real time.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                // What the io thread posted just before it made the condition true runs too.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting on the main looper");
            }
            try {
                // Gives the io threads real time to finish before the looper runs again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
