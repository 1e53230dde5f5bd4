/*
 * Covers the shell around MainActivity: the start-up poster path from Splash through the guide,
 * the bottom tabs and their login gate, launching an external app, exiting on a double back press,
 * the unread badge on the message tab, the re-login dialog raised once the server drops a token,
 * and the app-wide foreground flag. The helpers read state straight from the UI: shown() asks the
 * fragment manager whether a tagged tab fragment is visible, and badge() scans the message tab's
 * parent for a visible QBadgeView. Tests edit server.data before building activities, and RxBus
 * events switch tabs from outside the activity.
 */
package com.fenvoza.railway.app.module.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.Splash;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.GuideActivity;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.LaunchOtherApp;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MsgDetailActivity;
import com.fenvoza.railway.app.module.main.ui.activity.SpecialTopicListActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3–J7, J26, J27: start-up poster target, bottom tabs, external app, exit, unread badge, re-login, foreground flag. */
public class MainTest extends MainModuleTest {

    /** Makes the package launchable, as if installed. */
    static void install(String pkg) {
        // A launcher activity under the package is registered with a MAIN/LAUNCHER filter, which
        // is what a launch lookup for the package queries; addActivityIfNotPresent avoids adding
        // the component twice when a package is installed again.
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    /** Taps the poster of the guide that Splash opens. */
    private Intent tapPoster() {
        Context app = RuntimeEnvironment.getApplication();
        // Splash is built with the app's own launch intent, as when it is started from the
        // launcher.
        Activity splash = Robolectric.buildActivity(Splash.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Splash starts the guide later rather than during setup, so the test waits for a queued
        // intent; peek leaves that intent for the next line to take.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The poster tap is expected to pick its target from server.data.startup, so callers set
        // the startup type before each call.
        guide.findViewById(R.id.iv_guide_bg).performClick();
        return shadowOf(guide).getNextStartedActivity();
    }

    private static boolean shown(MainActivity main, String tag) {
        // findFragmentByTag returns null for a tab whose fragment was never added, so only tags
        // that already exist may be passed here.
        return !main.getSupportFragmentManager().findFragmentByTag(tag).isHidden();
    }

    private static String badge(MainActivity main) {
        // The badge view is a sibling of ll_msg in the same parent frame.
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.ll_msg).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            View v = frame.getChildAt(i);
            if (v instanceof QBadgeView && v.getVisibility() == View.VISIBLE) return ((TextView) v).getText().toString();
        }
        // An empty string means no badge is visible, which the tests read as zero unread.
        return "";
    }

    @Test
    public void j3_posterOpensTopicListOrArticle() {
        // A ListPage poster opens the topic list with the startup name and alias, and
        // from=start_up_page tells the list that the poster opened it.
        server.data.startup.type = "ListPage";
        server.data.startup.name = "安全生产专题";
        server.data.startup.alias = "ztzl_aqsc";
        Intent list = tapPoster();
        assertEquals(SpecialTopicListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("安全生产专题", list.getStringExtra("contentTitle"));
        assertEquals("ztzl_aqsc", list.getStringExtra("catalogAlias"));
        assertEquals("start_up_page", list.getStringExtra("from"));

        // A DetailPage poster opens the article given by the startup id and resType.
        server.data.startup.type = "DetailPage";
        Intent detail = tapPoster();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(server.data.startup.id, detail.getStringExtra("id"));
        assertEquals(server.data.startup.resType, detail.getStringExtra("resType"));
        assertEquals("start_up_page", detail.getStringExtra("from"));

        // An empty type falls through to MainActivity.
        server.data.startup.type = "";
        assertEquals(MainActivity.class.getName(), tapPoster().getComponent().getClassName());
    }

    @Test
    public void j4_gatedTabsAskForLoginThenShowTheChosenTab() {
        MainActivity main = main();
        // While logged out, the message tab starts LoginActivity and the home tab stays shown.
        main.findViewById(R.id.ll_msg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown(main, "home"));
        login("zhangsan");
        // After login, event 3 is expected to bring up the message tab; the badge reads 2 because
        // two seeded messages are unread for zhangsan.
        RxBus.getInstance().post(new Event(3));
        await(() -> shown(main, "msg") && !shown(main, "home") && "2".equals(badge(main)));

        click(main.findViewById(R.id.ll_personal));
        await(() -> shown(main, "personal") && !shown(main, "msg"));
        click(main.findViewById(R.id.ll_discovery));
        await(() -> shown(main, "discovery") && !shown(main, "personal"));
        // Once logged in, the personal and discovery tabs switch in place and start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Event 4 returns to home, and the test expects no visible badge after it.
        RxBus.getInstance().post(new Event(4));
        await(() -> shown(main, "home") && !shown(main, "discovery"));
        assertEquals("", badge(main));
    }

    @Test
    public void j5_dingTalkLaunchesWhenInstalled() {
        MainActivity main = main();
        main.findViewById(R.id.ll_hairfellow).performClick();
        assertTrue(ShadowToast.showedToast("请先下载安装钉钉应用"));
        // With the app not installed there is only the toast and no queued intent.
        assertNull(shadowOf(main).getNextStartedActivity());
        install(LaunchOtherApp.DINGDING_APP_PACKAGE_NAME);
        click(main.findViewById(R.id.ll_hairfellow));
        assertEquals(LaunchOtherApp.DINGDING_APP_PACKAGE_NAME, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void j6_backTwiceExits() {
        MainActivity main = main();
        // The first back press only shows the warning toast; the second, sent straight after,
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void j7_badgeCountsUnreadAndDropsAfterReading() {
        login("zhangsan");
        MainActivity main = main();
        // Two messages start unread; building message 1's detail marks it read on the server, and
        // the badge then drops to 1.
        await(() -> "2".equals(badge(main)));
        Robolectric.buildActivity(MsgDetailActivity.class, new Intent().putExtra("msgId", "1").putExtra("msgType", "2")
                .putExtra("hasPriv", "false").putExtra("type", "app")).setup();
        await(() -> "1".equals(badge(main)));
        assertTrue(server.data.message("1").readby.contains("zhangsan"));
    }

    @Test
    public void j26_reloginFromFragmentAndFromActivity() {
        login("zhangsan");
        MainActivity main = main();
        await(() -> "2".equals(badge(main)));
        // Clearing the server's tokens makes the next authenticated request fail, and the test
        // expects that failure to raise the re-login dialog.
        server.data.tokens.clear();
        main.findViewById(R.id.ll_msg).performClick();
        TextView search = main.findViewById(R.id.module_search_keys_et);
        // A search from the message tab is the request that hits the cleared token from inside a
        // fragment.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AlertDialog dialog = awaitReloginDialog(main);
        // The positive button is expected to clear the stored token and start LoginActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "".equals(Config.getStringValue(main, "token")));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("zhangsan");
        server.data.tokens.clear();
        Activity detail = Robolectric.buildActivity(MsgDetailActivity.class, new Intent().putExtra("msgId", "1")
                .putExtra("type", "app")).setup().get();
        AlertDialog second = awaitReloginDialog(detail);
        // From an activity, the negative button is expected to clear username and stations and
        // return to MainActivity.
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> "".equals(Config.getStringValue(detail, "username")));
        assertEquals("", Config.getStringValue(detail, "stations"));
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j27_foregroundFlagFollowsResumeAndStop() {
        // The flag lives on the app singleton, so it is reset first to keep an earlier activity
        // from deciding the result.
        AppContext.getInstance().isForeground = false;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppContext.getInstance().isForeground);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager now reports no running processes, and with that list empty
        // the stop is expected to clear the flag.
        shadowOf(am).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        c.pause().stop();
        assertFalse(AppContext.getInstance().isForeground);
        // Restarting and resuming sets the flag again.
        c.restart().resume();
        assertTrue(AppContext.getInstance().isForeground);
    }
}
