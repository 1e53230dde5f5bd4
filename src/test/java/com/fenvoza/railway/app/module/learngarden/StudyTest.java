/*
 * Drives the article-study screens end to end against the in-process test server, and checks both
 * the UI and the server's stored data. Each test logs a user in and opens TheoryReadingActivity or
 * LearnAidsActivity through an intent built by read. It then waits on texts, toasts or server
 * collections, because the screens update asynchronously. Study time is checked two ways: through
 * the server's learn records, and through the activity's private learnTime counter, which is read
 * by reflection. The comment helper needs the comment button to be clicked first, so that the
 * dialog fragment tagged "menu" exists.
 */
package com.fenvoza.railway.app.module.learngarden;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.learngarden.ui.LearnAidsActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TheoryReadingActivity;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
import com.fenvoza.railway.app.server.Data;
import com.shuyu.action.web.CustomActionWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.awaitText;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.awaitToast;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.click;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.next;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J106–J109: studying an article for credit, its comments and reading tools, the learning-aid article. */
public class StudyTest extends AppTest {

    /**
     * These three extras are the only inputs the tests give the screens. The j106 tests expect
     * resType "14" to show credit (学分) and "17" to show points (积分), and j109 opens the learning
     * aid with "15".
     */
    private static Intent read(Class<? extends Activity> c, String title, String id, String resType) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("title", title).putExtra("articleId", id).putExtra("resType", resType);
    }

    /**
     * Scans linearly and returns the first record for this user and article, or null when none has
     * been saved yet. This lets it sit inside an await condition that polls until the screen has
     * reported.
     */
    private Data.LearnRecord record(String user, String id) {
        for (Data.LearnRecord r : server.data.learnRecords) if (r.username.equals(user) && r.resid.equals(id)) return r;
        return null;
    }

    @Test
    public void j106_studyTimeIsReportedAndTheCreditGivenOnceTheReadingTimeIsReached() {
        // Seeds a record at 58 seconds with status "1", so reading reaches the 60 seconds asserted
        // below within about two seconds. At that point the stored time becomes 60, shown as 1
        // minute, the status moves to "2" and 3 credits are recorded.
        Data.User lisi = login("lisi");
        Data.LearnRecord rec = new Data.LearnRecord();
        rec.username = "lisi";
        rec.resid = "911";
        rec.restype = "14";
        rec.learnstatus = "1";
        rec.learntime = 58;
        server.data.learnRecords.add(rec);
        Activity study = start(read(TheoryReadingActivity.class, "理论学习", "911", "14"));
        awaitText(study, "已学习 0分钟   获得0学分");
        assertTrue(texts(study).contains("新时代铁路发展战略学习"));
        awaitToast("时间到");
        await(() -> "2".equals(rec.learnstatus));
        assertEquals(60, rec.learntime);
        assertEquals("3", rec.learnscore);
        awaitText(study, "已学习 1分钟   获得3学分");
        // Takes the newest credit entry to be the one this finish created; its score is checked as
        // "6", separately from the 3 shown on the screen.
        Data.Point credit = server.data.learnScores.get(server.data.learnScores.size() - 1);
        assertEquals("lisi", credit.username);
        assertEquals("6", credit.score);
        // Reopening the finished article must show the stored totals and must not add a second
        // credit entry, which countCredits confirms by still finding exactly one.
        Activity again = start(read(TheoryReadingActivity.class, "理论学习", "911", "14"));
        awaitText(again, "已学习 1分钟   获得3学分");
        assertTrue(((TextView) again.findViewById(R.id.tv_theory_reading_info)).getText().toString().contains("按时学习完毕可额外获得 1 学分"));
        assertEquals(1, countCredits(lisi));
    }

    /**
     * Counts this user's credit entries whose source name contains the opening words of the
     * article title, so entries for other articles are not counted.
     */
    private int countCredits(Data.User u) {
        int n = 0;
        for (Data.Point p : server.data.learnScores) if (p.username.equals(u.username) && p.sourcename.contains("新时代")) n++;
        return n;
    }

    @Test
    public void j106_leavingEarlyKeepsTheTimeLearnedSoFar() {
        Data.User u = login("zhangsan");
        // Taken before studying, so the final check proves that leaving early grants no points.
        int points = server.data.score(u);
        Activity study = start(read(TheoryReadingActivity.class, "必读课程", "931", "17"));
        awaitText(study, "已学习 0分钟   获得0积分");
        // Waits for at least two seconds of counted time, so the saved record has a nonzero time
        // to check.
        await(() -> texts(study).contains("职工安全必读第一课") && timeLearned(study) >= 2);
        // Clicking this view is expected to save progress and finish the screen; the saved status
        // stays "1", the same status as the record seeded in the first test.
        click(study, R.id.rl_search);
        await(() -> record("zhangsan", "931") != null);
        assertEquals("1", record("zhangsan", "931").learnstatus);
        assertTrue(record("zhangsan", "931").learntime >= 2);
        assertEquals(points, server.data.score(u));
        assertTrue(study.isFinishing());
    }

    @Test
    public void j106_comingBackDoesNotCountTimeTwice() {
        login("zhangsan");
        ActivityController<TheoryReadingActivity> c =
                Robolectric.buildActivity(TheoryReadingActivity.class, read(TheoryReadingActivity.class, "必读课程", "931", "17")).setup();
        Activity study = c.get();
        awaitText(study, "已学习 0分钟   获得0积分");
        // The pause and resume are the case under test: if resuming started a second counter while
        // the first kept running, time would advance twice per second.
        c.pause().resume();
        settle();
        int t0 = timeLearned(study);
        long s0 = System.currentTimeMillis();
        // Waits a little over three seconds of wall time. One counter adds about 3, a doubled one
        // about 6, so the bound of 4 allows one tick of slack and still catches double counting.
        await(() -> System.currentTimeMillis() - s0 > 3000);
        int counted = timeLearned(study) - t0;
        assertTrue("counted " + counted, counted <= 4);
    }

    /**
     * Reads the screen's private learnTime field, which is in seconds (the first test shows 60 as
     * 1 minute). A missing or inaccessible field becomes an AssertionError, so the test fails
     * instead of reading a default.
     */
    private static int timeLearned(Activity a) {
        try {
            java.lang.reflect.Field f = TheoryReadingActivity.class.getDeclaredField("learnTime");
            f.setAccessible(true);
            return f.getInt(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into the comment dialog the screen opened and submits it. */
    static void comment(Activity a, String text) {
        // The cast fails unless the activity is a FragmentActivity, and the lookup gives null
        // unless the comment button was clicked first. The wait covers the dialog being created
        // after the fragment is added.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("menu");
        await(() -> dialog.getDialog() != null);
        ((TextView) dialog.getDialog().findViewById(R.id.edit_fragment_dialog)).setText(text);
        dialog.getDialog().findViewById(R.id.tv_fragment_dialog_submit).performClick();
    }

    @Test
    public void j107_commentsThroughTheDialog() {
        login("lisi");
        Activity study = start(read(TheoryReadingActivity.class, "理论学习", "912", "14"));
        awaitText(study, "铁路技术管理规程要点");
        click(study, R.id.add_comment_tv);
        // A comment of only spaces counts as empty, and the screen answers with the
        // fill-in-content toast.
        comment(study, "  ");
        assertEquals("请填写评论内容", getTextOfLatestToast());
        click(study, R.id.add_comment_tv);
        comment(study, "技规要常学常新");
        awaitToast("评论成功");
        Data.Comment c = server.data.comments.get(server.data.comments.size() - 1);
        assertEquals("912", c.contentid);
        assertEquals("技规要常学常新", c.content);
        click(study, R.id.add_comment_tv);
        comment(study, "ATP 设备要常检");
        // Waits for the second comment to reach the server, then compares the count view with the
        // server's own count for the article, so the number shown must include both posts.
        await(() -> "ATP 设备要常检".equals(server.data.comments.get(server.data.comments.size() - 1).content));
        await(() -> ((TextView) study.findViewById(R.id.comment_count_tv)).getText().toString().equals(String.valueOf(server.data.commentCount("912"))));
        click(study, R.id.comment_count_tv);
        Intent list = next(study);
        assertEquals(CommentListActivity.class.getName(), list.getComponent().getClassName());
        // The comment list receives the article under the extra "id", not "articleId".
        assertEquals("912", list.getStringExtra("id"));
    }

    @Test
    public void j108_likeFavouriteNightListenFontAndBookmarkOnTheStudyArticle() {
        login("lisi");
        Activity study = start(read(TheoryReadingActivity.class, "理论学习", "912", "14"));
        awaitText(study, "铁路技术管理规程要点");
        click(study, R.id.like_count_tv);
        awaitToast("点赞成功");
        assertTrue(server.data.praises.contains("lisi|912"));
        // A second like is not accepted again; the screen shows the add_like_tip string instead of
        // the success toast.
        click(study, R.id.like_count_tv);
        assertEquals(study.getString(R.string.add_like_tip), getTextOfLatestToast());
        click(study, R.id.rl_right_btn);
        Dialog options = ShadowDialog.getLatestDialog();
        // The same options dialog is used for both favourite and night mode, without being
        // reopened.
        options.findViewById(R.id.dialog_collection_ll).performClick();
        awaitToast("收藏成功");
        assertTrue(server.data.favorite(server.data.user("lisi"), "912", "14") != null);
        // Setting day mode first makes the switch to "night" visible, whatever an earlier test
        // left stored.
        Config.setStringValue(study, "readmode", "day");
        options.findViewById(R.id.dialog_night_ll).performClick();
        assertEquals("night", Config.getStringValue(study, "readmode"));
        click(study, R.id.iv_theory_reading_video);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        click(study, R.id.rl_right_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fontsize_ll).performClick();
        // Item index 3 in the font-size list gives a 160 percent text zoom, which is also saved
        // under "fontsize".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        CustomActionWebView body = study.findViewById(R.id.module_theory_reading_wb);
        assertEquals(160, body.getSettings().getTextZoom());
        assertEquals("160", Config.getValue(study, "fontsize"));
        // The bookmark stores the vertical scroll offset, so scrolling to 30 makes positiony "30".
        body.scrollTo(0, 30);
        body.performAction("添加书签");
        // Robolectric runs no JavaScript, so the test supplies the page's evaluation result
        // itself. The result arrives JSON-encoded, hence the inner quotes, and the saved summary
        // is expected without them.
        shadowOf(body).getLastEvaluatedJavascriptCallback().onReceiveValue("\"行车组织\"");
        await(() -> server.data.bookmarks.stream().anyMatch(b -> b.resid.equals("912") && b.summary.equals("行车组织") && b.positiony.equals("30")));
    }

    @Test
    public void j109_learningAidShowsItsCreditAndTakesComments() {
        login("lisi");
        Activity aid = start(read(LearnAidsActivity.class, "学习辅助", "921", "15"));
        awaitText(aid, "学习辅助：安全规章问答");
        assertTrue(texts(aid).contains("本篇文章学习完毕可获得 1 学分。"));
        click(aid, R.id.add_comment_tv);
        // An empty string rather than spaces, covering the other empty case.
        comment(aid, "");
        assertEquals("请填写评论内容", getTextOfLatestToast());
        click(aid, R.id.add_comment_tv);
        comment(aid, "很实用");
        awaitToast("评论成功");
        // The comment is tied to the aid article's id, 921.
        assertEquals("921", server.data.comments.get(server.data.comments.size() - 1).contentid);
        click(aid, R.id.like_count_tv);
        awaitToast("点赞成功");
        assertTrue(server.data.praises.contains("lisi|921"));
    }
}
