/*
 * Drives the learning-garden screens under Robolectric against the server object inherited from
 * AppTest. Each test logs in a seeded user, starts a screen and waits for text loaded from the
 * server. It then clicks rows or buttons and checks the Intent the screen starts, the toast it
 * shows or the rows its list holds. The static helpers here are also imported by the other
 * learning-garden tests, so changing them changes those tests too. Some tests add records to
 * server.data before a screen starts so that page sizes can be counted. next consumes started
 * intents one at a time, so a test reads each one right after the click that caused it.
 */
package com.fenvoza.railway.app.module.learngarden;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.learngarden.ui.LearnGardenActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnScoreActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnSecretaryActivity;
import com.fenvoza.railway.app.module.learngarden.ui.ListLearnGardenActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TestOnLineActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TheoryReadingActivity;
import com.fenvoza.railway.app.module.learngarden.ui.WorkerCourseActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.AboutSoftWareActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyPointActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J96–J105: learning garden home, secretary, credits, classroom and the learning lists. */
public class LearnGardenTest extends AppTest {

    /** A screen tall enough to lay out every group of a screen. */
    static final String TALL = "h2000dp";

    /**
     * Builds an explicit Intent on the application context and goes through the Intent overload,
     * so both entry points share one start path.
     */
    static Activity start(Class<? extends Activity> c) {
        return start(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static Activity start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the caller gets
        // a resumed screen. The class given to buildActivity is read from the intent's own
        // component, so an intent captured from another screen can be started as it is.
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Requires an explicit intent: getComponent() returns null for an implicit one.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an assertion instead of
            // surfacing a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Clicks the nearest clickable view holding the text (the row or header it sits in). */
    static void clickText(Activity a, String text) {
        // Searches only this activity's window from its decor view; find returns the first exact
        // match.
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no " + text, v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The loop climbs from the matched TextView to its first ancestor with a click listener,
        // for example from a title label up to the list row that handles the click. The view
        // itself counts if it has a listener.
        v.performClick();
        // Runs the main looper until idle, so work posted by the click handler, such as
        // startActivity or a toast, has happened before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        // Matches only the whole text of a TextView; partial text never matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static Intent next(Activity a) {
        // Robolectric's getNextStartedActivity removes the intent it returns from the queue. Two
        // calls therefore return two different started intents, and a call with nothing pending
        // gets null.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        return next;
    }

    static void awaitToast(String text) {
        // getTextOfLatestToast holds only the newest toast, so a toast replaced by a later one
        // before the poll sees it never matches.
        await(() -> text.equals(getTextOfLatestToast()));
    }

    static void awaitText(Activity a, String text) {
        await(() -> texts(a).contains(text));
    }

    static int rows(Activity a, int id) {
        // Counts the adapter's items, not the rows laid out, so rows scrolled off screen and pages
        // appended by load-more are included.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    static void scrollToEnd(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // The paging tests rely on reaching the last adapter position to make the screen ask for
        // its next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
    }

    private Activity garden(String user) {
        login(user);
        Activity garden = start(LearnGardenActivity.class);
        // Waits for an article title that only arrives with the server's response, so the screen
        // holds server data before the test acts on it.
        awaitText(garden, "集团公司召开安全生产会议");
        return garden;
    }

    @Test
    @Config(qualifiers = TALL)
    public void j96_homeShowsGroupsAndGatesTheTilesByTheServersFlags() {
        Activity garden = garden("zhangsan");
        // The TALL height lets the lower groups lay out, so their headers and the date are among
        // the texts.
        assertTrue(texts(garden).containsAll(Arrays.asList("信息速报", "理论速递", "调查研究", "2024-01-24")));
        click(garden, R.id.lin_learngarden_secretary);
        // The secretary and manage tiles refuse this user with a toast and start nothing, as the
        // null check below confirms; the course tile has no such gate.
        assertEquals("抱歉，中心组成员才能进学习秘书", getTextOfLatestToast());
        click(garden, R.id.lin_learngarden_manage);
        assertEquals("抱歉，您没有高级管理权限", getTextOfLatestToast());
        assertTrue(shadowOf(garden).getNextStartedActivity() == null);
        click(garden, R.id.lin_learngarden_course);
        assertEquals(WorkerCourseActivity.class.getName(), next(garden).getComponent().getClassName());
        click(garden, R.id.rl_search);
        // Clicking rl_search finishes the home screen; the test only checks isFinishing.
        assertTrue(garden.isFinishing());
    }

    @Test
    public void j97_headerOpensTheCategoryListAndAnItemItsArticle() {
        Activity garden = garden("zhangsan");
        clickText(garden, "理论速递");
        Intent list = next(garden);
        assertEquals(ListLearnGardenActivity.class.getName(), list.getComponent().getClassName());
        // The list screen receives the category's content type, catalog alias and header title as
        // String extras.
        assertEquals("12", list.getStringExtra("contentType"));
        assertEquals("xxyd_llsd", list.getStringExtra("catalogAlias"));
        assertEquals("理论速递", list.getStringExtra("titleName"));
        // Clicking an article row opens the news detail with the article id 901, resource type 11
        // and its group title as the detail's title.
        clickText(garden, "集团公司召开安全生产会议");
        Intent detail = next(garden);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("901", detail.getStringExtra("id"));
        assertEquals("11", detail.getStringExtra("resType"));
        assertEquals("信息速报", detail.getStringExtra("title"));
    }

    private Activity secretary() {
        // This user passes the secretary gate, so the captured intent can be started as the
        // secretary screen.
        Activity garden = garden("lisi");
        click(garden, R.id.lin_learngarden_secretary);
        Activity secretary = start(next(garden));
        awaitText(secretary, "新时代铁路发展战略学习");
        return secretary;
    }

    @Test
    @Config(qualifiers = TALL)
    public void j98_secretaryGreetsShowsCreditsAndOpensItsItems() {
        Activity secretary = secretary();
        assertTrue(texts(secretary).containsAll(Arrays.asList("李四，您好！", "目前 3 学分", "理论学习",
                "可获得2学分", "已获得3学分", "学习辅助", "中心组测试", "安全规章测试")));
        clickText(secretary, "新时代铁路发展战略学习");
        Intent read = next(secretary);
        assertEquals(TheoryReadingActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("911", read.getStringExtra("articleId"));
        clickText(secretary, "安全规章测试");
        Intent test = next(secretary);
        assertEquals(TestOnLineActivity.class.getName(), test.getComponent().getClassName());
        // Tests opened from the secretary carry evalPerson as a boolean extra set to true.
        assertTrue(test.getBooleanExtra("evalPerson", false));
    }

    /** lisi's credit records screen, opened from the secretary, with eleven more records than the seed. */
    private Activity scoreRecords() {
        // Adds eleven income records with scores 4 through 14 before the screen loads, so the list
        // needs more than one page.
        for (int i = 0; i < 11; i++) {
            Data.Point p = new Data.Point();
            p.username = "lisi";
            p.sourcename = "测试记录" + i;
            p.type = "income";
            p.value = "1";
            p.score = String.valueOf(4 + i);
            p.addtime = "2024-02-01 10:00:00";
            server.data.learnScores.add(p);
        }
        Activity secretary = secretary();
        click(secretary, R.id.module_ac_learn_secrety_point_tv);
        Activity score = start(next(secretary));
        // Waits for the last added record's text, which shows the first page came from the grown
        // data.
        awaitText(score, "测试记录10");
        return score;
    }

    @Test
    public void j99_creditRecordsPageByTen() {
        Activity score = scoreRecords();
        // The added scores run from 4 + 0 to 4 + 10, so the last one carries 14, the value the
        // header must show.
        assertEquals("14", ((TextView) score.findViewById(R.id.my_score_tv)).getText().toString());
        // Twelve records, one seeded plus eleven added as the later count of 12 shows, load ten at
        // a time. The first page holds 10 and reaching the end adds the remaining 2.
        assertEquals(10, rows(score, R.id.learn_score_record_rv));
        // Lets outstanding work finish before scrolling, so the count reached afterwards comes
        // from the load-more request.
        settle();
        scrollToEnd(score, R.id.learn_score_record_rv);
        await(() -> rows(score, R.id.learn_score_record_rv) == 12);
        assertEquals(LearnScoreActivity.class, score.getClass());
    }

    @Test
    public void j99_aFailedLoadMoreCanBeRetried() {
        Activity score = scoreRecords();
        settle();
        String apiToken = server.data.config.apiToken;
        // A wrong apiToken makes the server refuse the next-page request, which the screen reports
        // with the toast below.
        server.data.config.apiToken = "wrong";
        scrollToEnd(score, R.id.learn_score_record_rv);
        awaitToast("apiToken 无效");
        // The real token goes back before the retry, so only the one request fails.
        server.data.config.apiToken = apiToken;
        ((RecyclerView) score.findViewById(R.id.learn_score_record_rv)).scrollToPosition(0);
        // After scrolling back to the top, a second scroll to the end is a fresh arrival at the
        // end. Reaching 12 proves the failed page is requested again rather than skipped.
        settle();
        scrollToEnd(score, R.id.learn_score_record_rv);
        await(() -> rows(score, R.id.learn_score_record_rv) == 12);
    }

    @Test
    public void j100_howToEarnOpensTheRulePages() {
        Activity secretary = secretary();
        click(secretary, R.id.module_ac_learn_secrety_win_credit_tv);
        Intent rule = next(secretary);
        assertEquals(AboutSoftWareActivity.class.getName(), rule.getComponent().getClassName());
        // The rule screen is told where it was opened from, "3" from the secretary and "4" from
        // the classroom, and which rule id to show.
        assertEquals("3", rule.getStringExtra("from"));
        assertEquals("981", rule.getStringExtra("ruleid"));
        Activity course = start(WorkerCourseActivity.class);
        awaitText(course, "职工安全必读第一课");
        click(course, R.id.tv_workercourse_how);
        rule = next(course);
        assertEquals("4", rule.getStringExtra("from"));
        assertEquals("982", rule.getStringExtra("ruleid"));
    }

    /**
     * Takes a controller rather than a class, so the caller keeps it for a later pause and resume.
     */
    private Activity course(ActivityController<WorkerCourseActivity> c) {
        Activity course = c.setup().get();
        awaitText(course, "职工安全必读第一课");
        return course;
    }

    @Test
    @Config(qualifiers = TALL)
    public void j101_classroomGreetsShowsPointsAndGroupsAndReloadsOnResume() {
        Data.User u = login("zhangsan");
        ActivityController<WorkerCourseActivity> c = Robolectric.buildActivity(WorkerCourseActivity.class);
        Activity course = course(c);
        // The expected points come from the server's own total for the user, so the check holds
        // whatever the seed contains.
        int points = server.data.score(u);
        assertTrue(texts(course).containsAll(Arrays.asList("张三，您好！\n欢迎来到职工课堂！", "目前 " + points + " 云积分",
                "必读课程", "学习公告", "线上测试", "可获得 5 云积分", "关于开展春季学习月活动的通知", "职工岗位知识测试")));
        server.data.addPoints(u, "测试", 7);
        // Pause then resume runs onResume again; the raised total appearing shows the classroom
        // reloads its points there.
        c.pause().resume();
        awaitText(course, "目前 " + (points + 7) + " 云积分");
        click(course, R.id.tv_workercourse_score);
        assertEquals(MyPointActivity.class.getName(), next(course).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = TALL)
    public void j102_classroomGroupsOpenTheirLists() {
        login("zhangsan");
        Activity course = course(Robolectric.buildActivity(WorkerCourseActivity.class));
        clickText(course, "必读课程");
        assertEquals("17", next(course).getStringExtra("contentType"));
        clickText(course, "学习公告");
        assertEquals("18", next(course).getStringExtra("contentType"));
        clickText(course, "线上测试");
        Intent tests = next(course);
        // The online-test group passes an empty content type and evalPerson as the String "2",
        // unlike the boolean evalPerson sent to TestOnLineActivity.
        assertEquals("", tests.getStringExtra("contentType"));
        assertEquals("2", tests.getStringExtra("evalPerson"));
        assertEquals("线上测试", tests.getStringExtra("titleName"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void j103_classroomItemsOpenStudyTestOrNews() {
        login("zhangsan");
        Activity course = course(Robolectric.buildActivity(WorkerCourseActivity.class));
        clickText(course, "职工安全必读第一课");
        Intent read = next(course);
        assertEquals(TheoryReadingActivity.class.getName(), read.getComponent().getClassName());
        // Study items open the reader with their group title and article id, while test items open
        // TestOnLineActivity with a theme id.
        assertEquals("必读课程", read.getStringExtra("title"));
        assertEquals("931", read.getStringExtra("articleId"));
        clickText(course, "职工岗位知识测试");
        Intent test = next(course);
        assertEquals(TestOnLineActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("952", test.getStringExtra("themeID"));
        // The default of true makes this assertion fail if the extra is missing.
        assertFalse(test.getBooleanExtra("evalPerson", true));
        clickText(course, "关于开展春季学习月活动的通知");
        assertEquals(NewsDetailActivity.class.getName(), next(course).getComponent().getClassName());
    }

    static Intent list(String contentType, String alias, String evalPerson, String title) {
        // With a null evalPerson the key is still stored, holding a null String.
        return new Intent(RuntimeEnvironment.getApplication(), ListLearnGardenActivity.class).putExtra("contentType", contentType)
                .putExtra("catalogAlias", alias).putExtra("evalPerson", evalPerson).putExtra("titleName", title);
    }

    /** zhangsan's 信息速报 list with twenty more articles than the seed, its first page shown. */
    private Activity newsFlash() {
        login("zhangsan");
        // Twenty extra articles in the same catalog and type, with ids "9100" to "9119", so the
        // list runs past one page.
        for (int i = 0; i < 20; i++) {
            Data.Article a = new Data.Article();
            a.id = "9" + (100 + i);
            a.catalogAlias = "xxyd_xxsb";
            // restype and contenttypeid both get "11", the type this list is opened with.
            a.restype = a.contenttypeid = "11";
            a.title = "速报" + i;
            // Empty strings keep these fields non-null without adding text that texts() could
            // match.
            a.bodytext = a.summary = a.author = a.source = a.logofile = "";
            a.publishdate = "2023-12-01";
            server.data.articles.add(a);
        }
        Activity news = start(list("11", "xxyd_xxsb", null, "信息速报"));
        // One seeded article plus twenty added makes 21, so a first page of exactly 20 shows that
        // the list pages by twenty.
        await(() -> rows(news, R.id.lv_list_learngarden) == 20);
        return news;
    }

    @Test
    public void j104_listsPageByTwentyAndSayWhenEmpty() {
        Activity news = newsFlash();
        assertTrue(texts(news).contains("集团公司召开安全生产会议"));
        settle();
        scrollToEnd(news, R.id.lv_list_learngarden);
        await(() -> rows(news, R.id.lv_list_learngarden) == 21);
        scrollToEnd(news, R.id.lv_list_learngarden);
        // Once all 21 articles are loaded, a further scroll at the end shows the no-more-data
        // toast.
        awaitToast("没有更多数据了");
        // Removing every resource-type-13 article leaves that category's list empty, which brings
        // the empty toast.
        server.data.articles.removeIf(a -> "13".equals(a.restype));
        start(list("13", "xxyd_dcyj", null, "调查研究"));
        awaitToast("暂无数据");
        Activity exams = start(list("", "", "2", "线上测试"));
        awaitText(exams, "职工岗位知识测试");
        // The online-test list, with an empty type and evalPerson "2", holds exactly one test in
        // the seed.
        assertEquals(1, rows(exams, R.id.lv_list_learngarden));
    }

    @Test
    public void j104_aLoadMoreLostToTheNetworkCanBeRetried() throws Exception {
        Activity news = newsFlash();
        settle();
        // With the server stopped the load-more fails with the app's network message. The restart
        // in finally runs even if that toast never comes, so the server is back before the test
        // ends.
        server.stop();
        try {
            scrollToEnd(news, R.id.lv_list_learngarden);
            awaitToast(news.getString(R.string.net_msg));
        } finally {
            server.restart();
        }
        ((RecyclerView) news.findViewById(R.id.lv_list_learngarden)).scrollToPosition(0);
        // The same retry as with the bad token: back to the top, settle, then a fresh scroll to
        // the end must still fetch the 21st row.
        settle();
        scrollToEnd(news, R.id.lv_list_learngarden);
        await(() -> rows(news, R.id.lv_list_learngarden) == 21);
    }

    @Test
    public void j105_listRowsOpenTheirScreens() {
        login("zhangsan");
        Activity exams = start(list("", "", "2", "线上测试"));
        awaitText(exams, "职工岗位知识测试");
        clickText(exams, "职工岗位知识测试");
        Intent test = next(exams);
        assertEquals("952", test.getStringExtra("themeID"));
        assertFalse(test.getBooleanExtra("evalPerson", true));
        Activity courses = start(list("17", "", null, "必读课程"));
        awaitText(courses, "职工安全必读第二课");
        // The required-course list shows each item's cloud-point reward, as the classroom did.
        assertTrue(texts(courses).contains("可获得 5 云积分"));
        clickText(courses, "职工安全必读第二课");
        Intent read = next(courses);
        assertEquals(TheoryReadingActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("932", read.getStringExtra("articleId"));
        Activity theory = start(list("12", "xxyd_llsd", null, "理论速递"));
        awaitText(theory, "深入学习贯彻安全生产法");
        clickText(theory, "深入学习贯彻安全生产法");
        Intent news = next(theory);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        // Theory articles open the news detail with the list's title as its title, while required
        // courses open the reader.
        assertEquals("理论速递", news.getStringExtra("title"));
    }
}
