package com.fenvoza.railway.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.server.ApiServer;
import com.fenvoza.railway.app.server.Data;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        unanswered.clear();
        RxJavaPlugins.setOnObservableSubscribe(AppTest::track);
    }

    /** A request still on its way would post its answer into the next test's main looper before that test starts. */
    @After
    public void awaitAnswers() {
        await(unanswered::isEmpty);
    }

    /** The app's requests (a Retrofit call under RxSchedulers' observeOn) whose end has not yet reached the app. */
    private static final Set<Object> unanswered = ConcurrentHashMap.newKeySet();

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Observer track(Observable source, Observer observer) {
        if (!(source instanceof ObservableObserveOn)) return observer;
        ObservableSource<?> call = source;
        while (call instanceof HasUpstreamObservableSource) call = ((HasUpstreamObservableSource<?>) call).source();
        return call.getClass().getName().startsWith("retrofit2.") ? new Answer(observer) : observer;
    }

    /** Hands everything on to the app's observer; the request is answered once its end or disposal has passed. */
    private static final class Answer<T> implements Observer<T>, Disposable {
        private final Observer<T> app;
        private Disposable upstream;

        Answer(Observer<T> app) {
            this.app = app;
            unanswered.add(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            app.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            app.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            try {
                app.onError(e);
            } finally {
                unanswered.remove(this);
            }
        }

        @Override
        public void onComplete() {
            try {
                app.onComplete();
            } finally {
                unanswered.remove(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            unanswered.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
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

    /**
     * Runs what the screens have posted for the next half second of the looper's clock (such as a list's delayed
     * refresh), then idles until the answer to every request the app has made has reached it; fails after 5 s.
     */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(unanswered::isEmpty);
    }

    /** Idles the main looper (its clock following real time) until cond holds; fails after 5 s. */
    protected static void await(BooleanSupplier cond) {
        try {
            assertTrue("timed out", Idle.until(cond, 5000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the showing re-login dialog that owner (or one of its fragments) raised; other dialogs, such as
     * a waiting ProgressDialog or another screen's re-login dialog, are passed over.
     */
    protected static AlertDialog awaitReloginDialog(Activity owner) {
        AlertDialog[] found = new AlertDialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context c = d.getContext();
                while (c != owner && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
                if (c == owner && d.isShowing() && d instanceof AlertDialog
                        && "检测到您的账号需要重新登录".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                    found[0] = (AlertDialog) d;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
