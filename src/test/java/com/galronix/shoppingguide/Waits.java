/*
 * Helps Robolectric tests wait for results that arrive from background threads. It keeps draining
 * the main looper until a condition holds or 20 seconds have passed.
 */
package com.galronix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds: answers arrive from io threads. */
public final class Waits {
    private Waits() {
    }

    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            // Runs the tasks queued on the main thread, such as posted network answers, before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test instead of hanging when the condition never holds.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 20 s");
            }
            try {
                // Gives background threads time to post their results before the next pass.
                // until(() -> true) drains the looper just once.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
