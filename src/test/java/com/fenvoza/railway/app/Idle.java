package com.fenvoza.railway.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class Idle {
    /**
     * Idles the (PAUSED) main looper until cond holds or timeoutMs passes; the looper's clock moves on
     * with real time, so delayed posts and timers run. Returns cond's last value.
     */
    static boolean until(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(10);
        }
    }
}
