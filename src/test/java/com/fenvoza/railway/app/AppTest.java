package com.fenvoza.railway.app;

import com.fenvoza.railway.app.server.ApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: one replacement server for the whole run (the app's HttpManager keeps the
 * first base URL it sees), back on its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static ApiServer started;

    protected ApiServer server;

    static synchronized ApiServer server() {
        if (started == null) {
            try {
                started = new ApiServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("api.base.url", started.url());
        }
        return started;
    }

    @Before
    public void startServer() {
        server = server();
        server.reset();
    }

    /** Idles the main looper (its clock following real time) until cond holds; fails after 5 s. */
    protected static void await(BooleanSupplier cond) {
        try {
            assertTrue("timed out", Idle.until(cond, 5000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
