/*
 * Tests the special-topic screens: the entry on MainActivity that requires login, the paged list
 * of topics, and a topic's own list with sub-topic tabs and articles. topic() builds the two
 * extras that every topic list is opened with, title and alias. topicList() opens the 安全生产专题 topic
 * while logged in and waits for the first article of ztzl_aqsc_aqyw. Tests edit server.data before
 * building activities and check the started intents through the Robolectric shadows.
 */
package com.fenvoza.railway.app.module.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.main.ui.activity.SpecialTopicActivity;
import com.fenvoza.railway.app.module.main.ui.activity.SpecialTopicListActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14–J17: special topics, a topic's sub-topics and articles. */
public class SpecialTest extends MainModuleTest {

    private static Intent topic(String name, String alias) {
        return new Intent().putExtra("contentTitle", name).putExtra("catalogAlias", alias);
    }

    private Activity topicList() {
        login("zhangsan");
        Activity list = Robolectric.buildActivity(SpecialTopicListActivity.class, topic("安全生产专题", "ztzl_aqsc")).setup().get();
        // The test expects ztzl_aqsc_aqyw to be the tab shown by default, so its first title is
        // the marker that the topic has loaded.
        await(() -> texts(list).contains(server.data.articles("ztzl_aqsc_aqyw").get(0).title));
        return list;
    }

    @Test
    public void j14_topicsListAfterLoginWithPaging() {
        MainActivity main = main();
        click(main.findViewById(R.id.module_fm_special_ll));
        assertEquals(LoginActivity.class.getName(), next(main));
        login("zhangsan");
        click(main.findViewById(R.id.module_fm_special_ll));
        assertEquals(SpecialTopicActivity.class.getName(), next(main));

        // Ten topics are added to the two seeded ones; the first page shows 10, and scrolling to
        // row 9 loads the rest, 12 in all.
        for (int i = 1; i <= 10; i++) {
            Data.Special t = new Data.Special();
            t.name = "专题" + i;
            t.alias = "zt" + i;
            t.logofile = "zt.png";
            server.data.specials.add(t);
        }
        Activity topics = Robolectric.buildActivity(SpecialTopicActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.content_list_rv);
        await(() -> list.getAdapter().getItemCount() == 10 && texts(topics).contains("安全生产专题"));
        settle();
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 12);
        // The second seeded topic is scrolled back into view before row() looks for it, because
        // row() only searches child views that are currently laid out.
        list.scrollToPosition(0);
        await(() -> texts(topics).contains("党史学习教育"));
        row(list, "党史学习教育").performClick();
        Intent open = shadowOf(topics).getNextStartedActivity();
        assertEquals(SpecialTopicListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("党史学习教育", open.getStringExtra("contentTitle"));
        assertEquals("ztzl_dsxx", open.getStringExtra("catalogAlias"));
    }

    @Test
    public void j15_topicShowsSubTopicsAndArticlesAfterLogin() {
        // Opened from the poster while logged out, the topic list forwards from=start_up_page to
        // LoginActivity.
        ActivityController<SpecialTopicListActivity> c = Robolectric.buildActivity(SpecialTopicListActivity.class,
                topic("安全生产专题", "ztzl_aqsc").putExtra("from", "start_up_page")).setup();
        Intent login = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("start_up_page", login.getStringExtra("from"));
        login("zhangsan");
        // In this test the resume after login is what gets the topic loaded.
        c.pause().resume();
        Activity list = c.get();
        await(() -> texts(list).contains(server.data.articles("ztzl_aqsc_aqyw").get(0).title));
        assertTrue(texts(list).containsAll(Arrays.asList("安全生产专题", "安全要闻", "典型案例")));

        server.data.articles("ztzl_aqsc_aqyw").get(0).title = "安全要闻更新";
        // Event 7 reloads the topic's article list, as it reloads the home page.
        RxBus.getInstance().post(new Event(7));
        await(() -> texts(list).contains("安全要闻更新"));

        // A second topic with no sub-topics shows only a toast when it is opened.
        server.data.specials.get(1).subs = new ArrayList<>();
        Robolectric.buildActivity(SpecialTopicListActivity.class, topic("党史学习教育", "ztzl_dsxx")).setup();
        await(() -> "暂无分类".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j16_subTopicTabSwitchesTheArticles() {
        Activity list = topicList();
        // Switching to the second sub-topic tab replaces the first tab's articles rather than
        // adding to them.
        click(row(list.findViewById(R.id.special_subtopic_list_rv), "典型案例"));
        String other = server.data.articles("ztzl_aqsc_dxal").get(0).title;
        await(() -> texts(list).contains(other));
        assertFalse(texts(list).contains(server.data.articles("ztzl_aqsc_aqyw").get(0).title));
    }

    @Test
    public void j17_articleOpensWithTheTopicTitle() {
        Activity list = topicList();
        Data.Article a = server.data.articles("ztzl_aqsc_aqyw").get(0);
        row(list.findViewById(R.id.content_list_rv), a.title).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(a.id, detail.getStringExtra("id"));
        assertEquals(a.restype, detail.getStringExtra("resType"));
        // The title extra is the topic name.
        assertEquals("安全生产专题", detail.getStringExtra("title"));

        Activity fromPoster = Robolectric.buildActivity(SpecialTopicListActivity.class,
                topic("安全生产专题", "ztzl_aqsc").putExtra("from", "start_up_page")).setup().get();
        // Back on a list opened from the poster starts MainActivity and finishes the list.
        click(fromPoster.findViewById(R.id.head_back_iv));
        assertEquals(MainActivity.class.getName(), next(fromPoster));
        assertTrue(fromPoster.isFinishing());
    }
}
