package com.fenvoza.railway.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.server.ApiServer;
import com.fenvoza.railway.app.server.Data;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Also undoes what earlier tests leave in static state: ButterKnife drops clicks until a runnable posted by
     * the last click has run, and screens of earlier tests stay subscribed to the RxBus.
     */
    @Before
    public void startServer() throws Exception {
        server = server();
        server.reset();
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(RxBus.class, "mInstance", null);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Leaves the user logged in as LoginActivity does: a session token from the server and the profile in Config. */
    protected Data.User login(String username) {
        Data.User u = server.data.user(username);
        Context c = RuntimeEnvironment.getApplication();
        String[][] keys = {{"username", u.username}, {"realname", u.realname}, {"mobile", u.mobile},
                {"token", server.data.login(u)}, {"memberid", u.memberid}, {"logofile", server.file(u.logofile)},
                {"branchname", u.branchname}, {"stations", u.stations}, {"sex", u.sex}, {"idnumber", u.idnumber},
                {"address", u.address}, {"softwareid", server.data.config.aboutappid},
                {"contactusid", server.data.config.contactusid}};
        for (String[] kv : keys) Config.setStringValue(c, kv[0], kv[1]);
        return u;
    }

    /** The texts of every TextView on the activity's screen, in view-tree order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** Idles the main looper for half a second, so that answers still on their way arrive. */
    protected static void settle() {
        try {
            Idle.until(() -> false, 500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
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
