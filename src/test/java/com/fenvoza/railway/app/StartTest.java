/*
 * Tests app start-up from the launcher. launch() starts Splash with the manifest's launch intent,
 * polls until Splash starts another activity, and returns that intent. Each test sets
 * server.data.startup.isShow before launching to choose whether the guide poster or MainActivity
 * comes next. Stopping the server covers the failed-request path, and every such test restarts it
 * in finally so later tests get a live server. The guide tests build GuideActivity from the intent
 * that launch() returns, so they run through the real hand-off.
 */
package com.fenvoza.railway.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvoza.railway.app.model.entity.StartUpPageBean;
import com.fenvoza.railway.app.module.GuideActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 launch and J2 start-up poster. */
public class StartTest extends AppTest {

    /** Launches the manifest's launcher activity and returns the next screen it opens. */
    private Intent launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private Activity guide() {
        // Forcing the poster on makes launch() return the guide intent, which carries the poster
        // bundle GuideActivity needs.
        server.data.startup.isShow = "true";
        return Robolectric.buildActivity(GuideActivity.class, launch()).setup().get();
    }

    @Test
    public void j1_firstRunWritesReadingDefaultsAndOpensMain() {
        // With no poster to show, Splash goes straight to Main. The four asserts then read the
        // reading defaults Splash wrote while starting.
        server.data.startup.isShow = "false";
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("100", Config.getValue(app, "fontsize"));
        assertEquals("day", Config.getStringValue(app, "readmode"));
        assertEquals("0", Config.getStringValue(app, "speakmode"));
        assertEquals("5", Config.getStringValue(app, "speakspeed"));
    }

    @Test
    public void j1_shownStartUpPageOpensGuideWithThePoster() {
        server.data.startup.isShow = "true";
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        // StartUpPageBean is an app Parcelable, so the bundle needs a class loader that can find
        // it before getParcelable unparcels it.
        bundle.setClassLoader(StartUpPageBean.class.getClassLoader());
        StartUpPageBean bean = bundle.getParcelable("dataBean");
        // The logo is compared with server.file() of the logo name, so Splash must pass on the
        // full file address and not the bare name.
        assertEquals(server.file(server.data.startup.logo), bean.getLogo());
    }

    @Test
    public void j1_serverErrorOpensMain() throws Exception {
        // With the server stopped the startup request fails. Restarting it in finally keeps the
        // server up for later tests even when the assert throws.
        server.stop();
        try {
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        } finally {
            server.restart();
        }
    }

    @Test
    public void j1_serverErrorOnFirstRunStillWritesReadingDefaults() throws Exception {
        server.stop();
        try {
            // Built without the launcher intent and torn down through pause, stop and destroy
            // before the reads below. So the defaults checked there were written while the request
            // was failing.
            ActivityController<Splash> c = Robolectric.buildActivity(Splash.class).setup();
            await(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
            c.pause().stop().destroy();
        } finally {
            server.restart();
        }
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("100", Config.getValue(app, "fontsize"));
        assertEquals("day", Config.getStringValue(app, "readmode"));
    }

    @Test
    public void j1_homeShowsMenusBannerAndHotNews() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first rdxw_rdxw article is waited for. Once its title shows, the menus and banners
        // are checked against a single snapshot of the screen text.
        Data.Article newest = server.data.articles("rdxw_rdxw").get(0);
        await(() -> texts(main).contains(newest.title));
        List<String> texts = texts(main);
        for (Data.Menu menu : server.data.index.iconmenu) assertTrue(menu.menuname, texts.contains(menu.menuname));
        for (Data.Banner banner : server.data.index.ciclepicture) assertTrue(banner.title, texts.contains(banner.title));
    }

    @Test
    public void j2_guideCountsDownThenOpensMain() {
        Activity guide = guide();
        // The countdown label reads 3s right after setup. When Main has been started it still
        // reads 1s, so Main opens on the tick after 1s.
        assertTrue(texts(guide).contains("跳过(3s)"));
        await(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertTrue(texts(guide).contains("跳过(1s)"));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j2_skipOpensMainAtOnce() {
        Activity guide = guide();
        // The skip label starts Main with no wait, and the guide then finishes itself.
        guide.findViewById(R.id.jump_over_tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
