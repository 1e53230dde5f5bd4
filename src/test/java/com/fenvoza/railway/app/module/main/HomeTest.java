/*
 * Drives the home tab of MainActivity under Robolectric against the test server's seeded data,
 * checking that its menus, banner, hot-news list, more link and search button start the expected
 * activities with the expected extras. Each test builds the activity through home(), which waits
 * until both the first icon menu name and the first hot-news title are on screen, so taps never
 * search an empty list. Menu taps go through tapMenu, which finds a row by its visible text.
 * Started intents are read back from the shadow queue, and each read takes one intent off it, so
 * each check sees the intent of the tap just before it.
 */
package com.fenvoza.railway.app.module.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.culturalconstruction.ui.activity.CulturalActivity;
import com.fenvoza.railway.app.module.firstline.ui.activity.FirstLineListActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnGardenActivity;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.LaunchOtherApp;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.MediaCenterActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsListActivity;
import com.fenvoza.railway.app.module.search.ui.activity.SearchResultActivity;
import com.fenvoza.railway.app.server.Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 (cadre app), J8–J13: the home page and where its entries lead. */
public class HomeTest extends MainModuleTest {

    /**
     * Both the menu name and the first hot-news title are awaited because they come from separate
     * data sets; a tap made before both are shown would fail inside row().
     */
    private MainActivity home() {
        MainActivity main = main();
        await(() -> texts(main).contains(server.data.index.iconmenu.get(0).menuname)
                && texts(main).contains(server.data.articles("rdxw_rdxw").get(0).title));
        return main;
    }

    /**
     * The row is looked up by label inside the home content view, so a menu renamed in the server
     * data makes row() throw an AssertionError.
     */
    private static void tapMenu(MainActivity main, String name) {
        click(row(main.findViewById(R.id.fm_home_content), name));
    }

    @Test
    public void j5_cadreAppFromHomeMenuGetsTheToken() {
        login("zhangsan");
        // The token saved by login is read before the home page opens, so it can be compared with
        // the token handed to the external app.
        String token = Config.getStringValue(RuntimeEnvironment.getApplication(), "token");
        MainActivity main = home();
        tapMenu(main, "干部履职");
        // Before installing, the tap only shows the install-first toast and starts nothing.
        assertTrue(ShadowToast.showedToast("请先下载安装干部履职应用"));
        // install registers a launcher activity for the package in the shadow package manager,
        // which lets the second tap launch it.
        MainTest.install(LaunchOtherApp.APP_PACKAGE_NAME);
        tapMenu(main, "干部履职");
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals(LaunchOtherApp.APP_ACTIVITY_NAME, app.getComponent().getClassName());
        // The external app gets the same token that login stored.
        assertEquals(token, app.getStringExtra("token"));
    }

    @Test
    public void j8_homeReloadsOnPullAndOnEvent7() {
        MainActivity main = home();
        Data.Article hot = server.data.articles("rdxw_rdxw").get(0);
        assertTrue(texts(main).contains(hot.source));
        assertTrue(texts(main).contains(hot.publishdate));
        // The title is changed on the server after the page has loaded, so the new text can only
        // appear through the pull-to-refresh reload.
        hot.title = "春运客流再创新高";
        ((SmartRefreshLayout) main.findViewById(R.id.module_fm_home_refreshLayout)).autoRefresh();
        await(() -> texts(main).contains("春运客流再创新高"));
        // Event 7 posted on RxBus is expected to reload the home data as well; the renamed first
        // menu shows that the reload happened.
        server.data.index.iconmenu.get(0).menuname = "要闻";
        RxBus.getInstance().post(new Event(7));
        await(() -> texts(main).contains("要闻"));
    }

    @Test
    public void j9_menusOpenTheirScreensLoginFirstWhereGated() {
        MainActivity main = home();
        tapMenu(main, "热点新闻");
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("热点新闻", news.getStringExtra("name"));
        tapMenu(main, "媒体中心");
        assertEquals(MediaCenterActivity.class.getName(), next(main));
        // Each of these five menus must start LoginActivity while logged out; the menu name is the
        // assertion message, so a failure names the menu.
        for (String gated : new String[]{"文章荐读", "学习园地", "干部履职", "文化建设", "一线采风"}) {
            tapMenu(main, gated);
            assertEquals(gated, LoginActivity.class.getName(), next(main));
        }
        // After login, the same gated menus open their own screens instead.
        login("zhangsan");
        tapMenu(main, "文章荐读");
        assertEquals(NewsListActivity.class.getName(), next(main));
        tapMenu(main, "学习园地");
        assertEquals(LearnGardenActivity.class.getName(), next(main));
        tapMenu(main, "文化建设");
        assertEquals(CulturalActivity.class.getName(), next(main));
        tapMenu(main, "一线采风");
        assertEquals(FirstLineListActivity.class.getName(), next(main));
    }

    @Test
    public void j10_bannerOpensItsArticle() {
        MainActivity main = home();
        XBanner banner = main.findViewById(R.id.view_xbanner);
        // Banner pages are added only after the data arrives, so the click waits for a first
        // child.
        await(() -> banner.getViewPager().getChildCount() > 0);
        click(banner.getViewPager().getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        Data.Banner first = server.data.index.ciclepicture.get(0);
        assertEquals(first.id, detail.getStringExtra("id"));
        assertEquals(first.restype, detail.getStringExtra("resType"));
        // The title extra is the fixed section name, not text taken from the banner.
        assertEquals("热点新闻", detail.getStringExtra("title"));
    }

    @Test
    public void j11_hotNewsItemOpensTheArticle() {
        MainActivity main = home();
        Data.Article hot = server.data.articles("rdxw_rdxw").get(0);
        RecyclerView list = main.findViewById(R.id.module_fm_news_rv);
        row(list, hot.title).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hot.id, detail.getStringExtra("id"));
        assertEquals(hot.restype, detail.getStringExtra("resType"));
    }

    @Test
    public void j12_moreHotNewsOpensTheListWithoutName() {
        MainActivity main = home();
        click(main.findViewById(R.id.hot_news_more_rl));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), list.getComponent().getClassName());
        // The more link passes no name extra, unlike the menu entry in j9 that opens the same
        // list.
        assertNull(list.getStringExtra("name"));
    }

    @Test
    public void j13_searchButtonOpensSearchFromIndex() {
        MainActivity main = home();
        click(main.findViewById(R.id.rl_right_btn));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        // An empty keyword together with type index starts the search from the home page.
        assertEquals("", search.getStringExtra("keyword"));
        assertEquals("index", search.getStringExtra("type"));
    }
}
