/*
 * Drives the media centre through Robolectric against the test server's data in server.data,
 * covering the newspaper tabs, the date and page pickers, page zoom, opening articles, the
 * publishing calendar and the correspondents' list. The static helpers at the top build the
 * activity, find a tab's fragment view, and walk view trees to collect or match TextView texts;
 * VideoCenterTest imports several of them. Tests add articles to server.data before the screen is
 * built so the first load sees them. They then poll with await until an expected text appears
 * before asserting.
 */
package com.fenvoza.railway.app.module.mediacenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.MessageEvent;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.DateSelectionActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.MediaCenterActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.fragment.NewsReportFragment;
import com.fenvoza.railway.app.module.mediacenter.ui.fragment.PeopleRailwayFragment;
import com.fenvoza.railway.app.module.mediacenter.ui.fragment.ZYRailwayFragment;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.server.Data;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J81–J88 newspapers, J95 correspondents' home. */
public class MediaCenterTest extends AppTest {

    /**
     * Builds the activity with no intent and runs it through setup (create, start, resume,
     * visible), so the returned instance has already started its first loads.
     */
    static MediaCenterActivity media() {
        return Robolectric.buildActivity(MediaCenterActivity.class).setup().get();
    }

    /**
     * Returns the root view of the first fragment of the given class in the support fragment
     * manager, or null when none is attached. Callers poll on that null because a tab's fragment
     * may not be attached yet. It also returns null while the fragment's view is not created.
     */
    static View page(MediaCenterActivity media, Class<? extends Fragment> type) {
        for (Fragment f : media.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /**
     * Pre-order walk: a TextView (Buttons included, being subclasses) adds its text, and a
     * ViewGroup recurses into its children in index order. Visibility is not checked, so an absent
     * text means the view is gone from the tree or holds other text, not that it is hidden.
     */
    static List<String> textsOf(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
        return texts;
    }

    /**
     * Same walk as textsOf, but it stops at the first TextView whose whole text equals the
     * argument, so "第2版" matches only that exact label and not a longer text containing it. It
     * returns null when nothing matches.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the row or button that shows text. */
    static void click(View root, String text) {
        // Climbs from the matched label to the nearest view with a click listener, since the
        // listener usually sits on the row or layout around the text. A label that isn't shown
        // leaves v null, and the test then fails with NullPointerException.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // performClick runs the listener synchronously, so an intent it starts can be read right
        // after.
        v.performClick();
    }

    /** A click, then the looper idled (ButterKnife drops a second click until then). */
    static void tap(View v) {
        v.performClick();
        await(() -> true);
    }

    /**
     * Uses the same always-true await that tap relies on to idle the looper, so work posted by a
     * test's last step runs before teardown.
     */
    @After
    public void idle() {
        await(() -> true);
    }

    /**
     * Counts adapter items, not laid-out children, so rows scrolled off screen are included.
     */
    static int rows(View page, int listId) {
        return ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * When page is null the article only joins the catalogue list under alias; otherwise its id is
     * also appended to that issue page, so it shows in that page's list. Every article gets
     * restype "1" and the title "文章" plus its id, the text the tests later look for.
     */
    private void article(String alias, Data.Page page, String id) {
        Data.Article a = new Data.Article();
        a.id = id;
        a.catalogAlias = alias;
        a.restype = "1";
        a.title = "文章" + id;
        a.publishdate = "2024-02-01";
        server.data.articles.add(a);
        if (page != null) page.articles.add(id);
    }

    @Test
    public void j81_homeMenuOpensTheFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu label has to be on screen before click can find it.
        await(() -> texts(main).contains("媒体中心"));
        click(main.getWindow().getDecorView(), "媒体中心");
        // Robolectric records the started intent without launching it, so the next line builds
        // MediaCenterActivity from that intent to keep any extras the menu passed.
        Intent next = shadowOf(main).getNextStartedActivity();
        MediaCenterActivity media = Robolectric.buildActivity(MediaCenterActivity.class, next).setup().get();
        TabLayout tabs = media.findViewById(R.id.media_center_head_tab);
        // Expected tab order. Index 3 below is the correspondents' tab, and VideoCenterTest
        // selects index 2 for video.
        String[] titles = {"人民铁道", "中原铁道", "视频中心", "通讯员之家"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        assertTrue(texts(media).contains("媒体中心"));
        // Selecting the fourth tab must attach its fragment and load the server's existing
        // correspondents' article.
        tabs.getTabAt(3).select();
        await(() -> texts(media).contains("通讯员培训班开班"));
    }

    @Test
    public void j82_peopleIssuePagesAndArticlesWithRefreshAndMore() {
        Data.Page first = server.data.papers.get(0).pages.get(0);
        // Ids "490" to "499" are appended to the first page of the first issue, after the articles
        // the server already has there.
        for (int i = 0; i < 10; i++) article("rmzx_zxdb_rmtdbk", first, "49" + i);
        View people = page(media(), PeopleRailwayFragment.class);
        await(() -> textsOf(people).contains("全国铁路春运旅客发送量创新高"));
        List<String> texts = textsOf(people);
        assertTrue(texts.contains("第  7263  期"));
        assertTrue(texts.contains("第1版"));
        // This is the second page's article (see j84), so it must not leak into the first page's
        // list.
        assertFalse(texts.contains("铁路货运服务持续优化"));
        // Two banner pages means two issue pages (第1版 and 第2版) in the first issue.
        assertEquals(2, ((XBanner) people.findViewById(R.id.xbanner)).getViewPager().getAdapter().getCount());
        // Only the first 10 rows load at first. The 10 added articles plus the page's own make 12,
        // so the tail waits for load-more.
        assertEquals(10, rows(people, R.id.module_railway_list_rv));

        // The refresh layout's first child is the NestedScrollView that holds the list. Scrolling
        // it, not the RecyclerView, is what reaches the bottom. 100000 is far past any content
        // height, so the scroll clamps to the end.
        NestedScrollView scroll = (NestedScrollView) ((ViewGroup) people.findViewById(R.id.media_center_refreshLayout)).getChildAt(0);
        scroll.scrollTo(0, 100000);
        await(() -> rows(people, R.id.module_railway_list_rv) == 12);

        // "499" is put at the head of the page's list. Before, it sat in the tail beyond the first
        // 10 rows. Seeing "文章499" after the refresh proves the refresh re-read the page list, and
        // 10 rows proves the loaded second page was dropped.
        article("rmzx_zxdb_rmtdbk", null, "499");
        first.articles.add(0, "499");
        ((SmartRefreshLayout) people.findViewById(R.id.media_center_refreshLayout)).autoRefresh();
        await(() -> rows(people, R.id.module_railway_list_rv) == 10 && textsOf(people).contains("文章499"));
    }

    @Test
    public void j83_pickAnotherDateAndOneWithoutIssue() {
        View people = page(media(), PeopleRailwayFragment.class);
        await(() -> textsOf(people).contains("第  7263  期"));
        // 2024-01-25 holds issue 7262, and 2024-01-24 has none. Month 1 is January, the value the
        // dialog's month picker expects here.
        pickDate(people, 2024, 1, 25);
        await(() -> textsOf(people).contains("铁路建设项目有序推进"));
        assertTrue(textsOf(people).contains("第  7262  期"));

        pickDate(people, 2024, 1, 24);
        // A date with no issue shows an alert and leaves the shown issue unchanged, which the next
        // line checks.
        await(() -> textsOf(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("人民铁道报该期未发布，请重新选择！"));
        assertTrue(textsOf(people).contains("第  7262  期"));
    }

    /**
     * Relies on the first three NumberPickers in tree order being year, month and day. The values
     * are set directly, and the positive button then applies them.
     */
    private static void pickDate(View people, int year, int month, int day) {
        people.findViewById(R.id.railway_newpaper_datatime_ll).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> fields = new ArrayList<>();
        collectPickers(picker.getWindow().getDecorView(), fields);
        fields.get(0).setValue(year);
        fields.get(1).setValue(month);
        fields.get(2).setValue(day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Does not descend into a NumberPicker (itself a ViewGroup), so its inner edit field and
     * buttons are never collected.
     */
    private static void collectPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectPickers(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void j84_pickAPageFromThePopup() {
        View people = page(media(), PeopleRailwayFragment.class);
        await(() -> textsOf(people).contains("全国铁路春运旅客发送量创新高"));
        people.findViewById(R.id.railway_newpaper_version_ll).performClick();
        // The page list opens in a PopupWindow, read back as the latest one the application shadow
        // recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's rows are filled after it opens, so the test waits for the label before
        // clicking.
        await(() -> find(popup, "第2版") != null);
        click(popup, "第2版");
        await(() -> textsOf(people).contains("铁路货运服务持续优化"));
        // Choosing 第2版 must also move the banner to index 1 and swap the article list to that
        // page's articles.
        assertEquals(1, ((XBanner) people.findViewById(R.id.xbanner)).getViewPager().getCurrentItem());
        assertTrue(textsOf(people).contains("第2版"));
        assertFalse(textsOf(people).contains("全国铁路春运旅客发送量创新高"));
    }

    @Test
    public void j85_tapAPageToZoomIt() {
        MediaCenterActivity media = media();
        View people = page(media, PeopleRailwayFragment.class);
        await(() -> textsOf(people).contains("第1版"));
        ((XBanner) people.findViewById(R.id.xbanner)).getViewPager().getChildAt(0).performClick();
        Intent preview = shadowOf(media).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(server.file("rmtd_7263_1.png"), preview.getStringExtra(ImagePreviewActivity.EXTRA_URL));
    }

    @Test
    public void j86_openANewspaperArticle() {
        MediaCenterActivity media = media();
        View people = page(media, PeopleRailwayFragment.class);
        await(() -> textsOf(people).contains("复兴号动车组开行范围扩大"));
        click(people, "复兴号动车组开行范围扩大");
        Intent detail = shadowOf(media).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the article id, its restype "1" and the tab name as the screen
        // title.
        assertEquals("402", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("resType"));
        assertEquals("人民铁道", detail.getStringExtra("title"));
    }

    @Test
    public void j87_zhongyuanIssueKeepsShowingWhenADateHasNone() {
        MediaCenterActivity media = media();
        View zy = page(media, ZYRailwayFragment.class);
        await(() -> textsOf(zy).contains("郑州局集团公司召开工作会议"));
        assertTrue(textsOf(zy).contains("第  1851  期"));
        assertTrue(textsOf(zy).contains("郑州东站春运准备就绪"));

        // Posts a date-change event for a day with no Zhongyuan issue. Nothing visible changes, so
        // the test waits a full second of wall time before checking that issue 1851 and its two
        // pages are still shown.
        RxBus.getInstance().post(new MessageEvent(10, "2024-1-20"));
        long sent = System.currentTimeMillis();
        await(() -> System.currentTimeMillis() - sent > 1000);
        assertTrue(textsOf(zy).contains("第  1851  期"));
        assertEquals(2, ((XBanner) zy.findViewById(R.id.xbanner)).getViewPager().getAdapter().getCount());

        // The list must still work after the empty date: the article opens with the tab name as
        // title.
        click(zy, "郑州东站春运准备就绪");
        assertEquals("中原铁道", shadowOf(media).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void j88_pickAnIssueDayFromThePublishingCalendar() {
        MediaCenterActivity media = media();
        View zy = page(media, ZYRailwayFragment.class);
        await(() -> textsOf(zy).contains("第  1851  期"));
        // Unlike the People's Railway tab, this row starts DateSelectionActivity with the
        // catalogue alias instead of showing a dialog.
        zy.findViewById(R.id.railway_newpaper_datatime_ll).performClick();
        Intent next = shadowOf(media).getNextStartedActivity();
        assertEquals("rmzx_zxdb_zytdbbk", next.getStringExtra("typeAlias"));
        DateSelectionActivity calendar = Robolectric.buildActivity(DateSelectionActivity.class, next).setup().get();
        CalendarView days = calendar.findViewById(R.id.calendarView);

        calendar.findViewById(R.id.ll_select_year_month).performClick();
        // Tapping the year-month header shows the current year label before the jump to January
        // 2024.
        assertTrue(texts(calendar).contains(days.getCurYear() + "年"));
        days.scrollToCalendar(2024, 1, 1);  // swiping back to January 2024
        assertTrue(texts(calendar).contains("2024年1月"));
        // Day colours are set once the publishing days arrive: black for an issue day (17 and 24),
        // light grey for a day without one (18).
        await(() -> find(days, "17").getCurrentTextColor() == Color.BLACK);
        assertEquals(Color.BLACK, find(days, "24").getCurrentTextColor());
        assertEquals(Color.LTGRAY, find(days, "18").getCurrentTextColor());

        // A grey day is ignored and the calendar stays open. An issue day finishes it and makes
        // the Zhongyuan tab load issue 1850.
        click(days, "18");
        assertFalse(calendar.isFinishing());
        click(days, "17");
        assertTrue(calendar.isFinishing());
        await(() -> textsOf(zy).contains("洛阳车务段开展应急演练"));
        assertTrue(textsOf(zy).contains("第  1850  期"));
    }

    @Test
    public void j95_correspondentsListPagesAndOpensAnArticle() {
        // Ids "590" to "599" join the correspondents' catalogue without a page, ahead of the
        // article the server already had, which now falls past the rows first shown.
        for (int i = 0; i < 10; i++) article("rmzx_txyzj", null, "59" + i);
        MediaCenterActivity media = media();
        ((TabLayout) media.findViewById(R.id.media_center_head_tab)).getTabAt(3).select();
        // page() is called again inside the condition because the fragment is attached only after
        // the tab is selected, and && keeps textsOf from getting null.
        await(() -> page(media, NewsReportFragment.class) != null && textsOf(page(media, NewsReportFragment.class)).contains("文章590"));
        View report = page(media, NewsReportFragment.class);
        RecyclerView list = report.findViewById(R.id.content_list_rv);
        assertFalse(textsOf(report).contains("通讯员培训班开班"));
        list.scrollBy(0, 100000);
        // Each scroll can trigger a load of more rows, which then need another scroll to lay them
        // out, so the scroll is repeated inside the polled condition.
        await(() -> {
            list.scrollBy(0, 100000);
            return textsOf(report).contains("通讯员培训班开班");
        });
        click(report, "通讯员培训班开班");
        Intent detail = shadowOf(media).getNextStartedActivity();
        assertEquals("125", detail.getStringExtra("id"));
        assertEquals("通讯员之家", detail.getStringExtra("title"));
    }
}
