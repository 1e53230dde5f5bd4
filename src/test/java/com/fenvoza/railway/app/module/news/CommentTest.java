/*
 * Covers an article's comment list and a comment's thread screen against server.data: opening the
 * list from the article, reading, paging, adding, replying, supporting and reopening. Helpers
 * build each screen from the same extras its opener passes and wait for a known text. They keep
 * the ActivityController in a field so a test can pause and resume the newest screen; tests do
 * this after login before retrying a gated action. send() always checks the empty-text refusal
 * before posting, and last() reads the newest stored comment so a test can check its parentid.
 */
package com.fenvoza.railway.app.module.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.news.ui.activity.CommentDetailActivity;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42-J49: the comment list of an article, adding, replying, supporting, and a comment's thread. */
public class CommentTest extends AppTest {

    /**
     * Application context used as the package context for the intents built here.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by started(), so it always refers to the last screen built; pause and resume act on that
     * one only.
     */
    private ActivityController<? extends Activity> controller;

    /** The comment list as the article screen opens it, once its first page is shown. */
    private Activity list(String id) {
        Data.Article a = server.data.article(id);
        Intent intent = new Intent(app, CommentListActivity.class).putExtra("id", id).putExtra("title", a.title)
                .putExtra("author", a.author + "    " + a.publishdate);
        return started(Robolectric.buildActivity(CommentListActivity.class, intent), "全部评论（" + server.data.commentCount(id) + "）");
    }

    /** The thread of a comment as the comment list opens it. */
    private Activity thread(String commentId) {
        Intent intent = new Intent(app, CommentDetailActivity.class).putExtra("contentId", "101").putExtra("commentId", commentId)
                .putExtra("isCommentSupport", "false");
        return started(Robolectric.buildActivity(CommentDetailActivity.class, intent), server.data.comment(commentId).content);
    }

    /**
     * setup() runs create through resume, and the wait on a known text means the first load has
     * finished before the test acts.
     */
    private Activity started(ActivityController<? extends Activity> c, String shown) {
        controller = c.setup();
        Activity a = c.get();
        await(() -> texts(a).contains(shown));
        return a;
    }

    /** A tap; the looper is idled after it, so ButterKnife takes the next tap too. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view id in the list row at position. */
    private static View row(Activity a, int listId, int position, int id) {
        RecyclerView list = a.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * String.valueOf turns a missing toast into the text "null", so comparisons and polling
     * conditions never meet a null.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Robolectric records the resource a drawable was created from, which lets the support icon be
     * compared with R.mipmap.like_icon.
     */
    private static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /**
     * Pops the recorded start; if nothing was started it throws, failing the test.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Types text into the comment popup and sends it; an empty text is refused first. */
    private void send(String text) {
        // The field is cleared first because the popup may keep text from an earlier send, and the
        // empty-text check must still run. click idles the looper between the two submissions so
        // ButterKnife takes the second.
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.add_comment_et)).setText("");
        click(box.findViewById(R.id.submit_comment_tv));
        assertEquals("评论内容不能为空", toast());
        ((EditText) box.findViewById(R.id.add_comment_et)).setText(text);
        click(box.findViewById(R.id.submit_comment_tv));
    }

    /**
     * The hint names the reply target, for example "回复王五 段长:" when replying to 王五's comment.
     */
    private static String hint() {
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return ((EditText) box.findViewById(R.id.add_comment_et)).getHint().toString();
    }

    /**
     * Posted comments are appended to the server's list, so the newest one is at the end.
     */
    private Data.Comment last() {
        return server.data.comments.get(server.data.comments.size() - 1);
    }

    @Test
    public void j42_commentCountOpensTheList() {
        Intent intent = new Intent(app, NewsDetailActivity.class).putExtra("id", "101").putExtra("resType", "1");
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        await(() -> texts(detail).contains("春运首日客流平稳有序"));
        click(detail.findViewById(R.id.comment_count_tv));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals("101", open.getStringExtra("id"));
        // Article 101 has five comments in all, but only top-level ones become rows (two, see
        // j43).
        Activity list = started(Robolectric.buildActivity(CommentListActivity.class, open), "全部评论（5）");
        assertTrue(texts(list).containsAll(Arrays.asList("春运首日客流平稳有序", "发布者：宣传部    2024-01-26")));
    }

    @Test
    public void j43_readCommentsWithRepliesEmptyAndPaging() {
        // Logged in first so the rows can show this user's support state.
        login("wangwu");
        Activity a = list("101");
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.module_comment_list_rv)).getAdapter().getItemCount());
        // newest first: 王五's comment without replies, then 李四's with three replies (two shown)
        assertEquals(View.GONE, row(a, R.id.module_comment_list_rv, 0, R.id.check_more_reply_rl).getVisibility());
        assertTrue(texts(a).containsAll(Arrays.asList("李四   机车司机", "春运旅客出行有序，点赞！", "2024-01-26", "王五 段长:", "大家辛苦了",
                "张三 车站值班员:", "为铁路人加油", "查看全部3条回复")));
        // The third reply of 李四's comment is not shown in the list; the row links to all three.
        assertFalse(texts(a).contains("谢谢领导"));
        // Row 1's comment_time_tv holds "1" here, the same view j46 and j49 see rise after a
        // support.
        assertEquals("1", ((TextView) row(a, R.id.module_comment_list_rv, 1, R.id.comment_time_tv)).getText().toString());
        assertEquals(R.mipmap.like_icon, icon(row(a, R.id.module_comment_list_rv, 1, R.id.comment_support_tv)));

        // Article 103 has no comments, so the empty-state layout shows.
        Activity empty = list("103");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_resource_ll).getVisibility());

        for (int i = 1; i <= 11; i++) {
            Data.Comment c = new Data.Comment();
            c.id = "30" + i;
            c.contentid = "102";
            c.username = "lisi";
            c.content = "留言" + i;
            c.addtime = "2024-01-27 08:00:00";
            server.data.comments.add(c);
        }
        // 11 added comments plus the one article 102 already had give 12: a first page of 10, then
        // 2 more after scrolling to the last row.
        Activity paged = list("102");
        RecyclerView rv = paged.findViewById(R.id.module_comment_list_rv);
        await(() -> rv.getAdapter().getItemCount() == 10);
        settle(); // the screen asks for page 0 more than once
        rv.scrollToPosition(9);
        await(() -> rv.getAdapter().getItemCount() == 12);
        // Resuming reloads the first page: 10 rows, not the 12 already loaded nor a doubled list.
        controller.pause().resume();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void j44_addACommentFromTheList() {
        Activity a = list("101");
        click(a.findViewById(R.id.bottom_add_comment_tv));
        assertEquals(LoginActivity.class.getName(), next(a));
        login("zhangsan");
        controller.pause().resume();
        click(a.findViewById(R.id.bottom_add_comment_tv));
        send("希望继续保持");
        await(() -> "评论成功".equals(toast()) && texts(a).contains("全部评论（6）"));
        // Newest first, so the new comment is row 0, and an empty parentid marks it as top level.
        assertEquals("希望继续保持", ((TextView) row(a, R.id.module_comment_list_rv, 0, R.id.comment_content_tv)).getText().toString());
        assertEquals("", last().parentid);
    }

    @Test
    public void j45_replyToAComment() {
        Activity a = list("101");
        // Clicking the author as a guest goes to login, like the other gated actions.
        click(row(a, R.id.module_comment_list_rv, 0, R.id.comment_author_tv));
        assertEquals(LoginActivity.class.getName(), next(a));
        login("zhangsan");
        controller.pause().resume();
        // Row 0 is 王五's comment 2005. Clicking its text opens the form as a reply to him, and the
        // reply is stored under parentid "2005".
        click(row(a, R.id.module_comment_list_rv, 0, R.id.comment_content_tv));
        assertEquals("回复王五 段长:", hint());
        send("收到");
        await(() -> "回复成功".equals(toast()) && texts(a).contains("收到"));
        assertEquals("2005", last().parentid);
        assertEquals("张三 车站值班员:", ((TextView) row(a, R.id.module_comment_list_rv, 0, R.id.reply_content_adduser)).getText().toString());
    }

    @Test
    public void j46_supportAComment() {
        Activity a = list("101");
        click(row(a, R.id.module_comment_list_rv, 0, R.id.comment_replay_rl));
        assertEquals(LoginActivity.class.getName(), next(a));
        login("zhangsan");
        controller.pause().resume();
        // comment_replay_rl is the support control here. The count goes 0 to 1 and only zhangsan
        // is recorded.
        click(row(a, R.id.module_comment_list_rv, 0, R.id.comment_replay_rl));
        await(() -> "点赞成功".equals(toast()) && "1".equals(((TextView) row(a, R.id.module_comment_list_rv, 0, R.id.comment_time_tv)).getText().toString()));
        assertEquals(R.mipmap.like_icon, icon(row(a, R.id.module_comment_list_rv, 0, R.id.comment_support_tv)));
        assertEquals(Arrays.asList("zhangsan"), server.data.comment("2005").supporters);
        // A second support by the same user is refused with a toast.
        click(row(a, R.id.module_comment_list_rv, 0, R.id.comment_replay_rl));
        await(() -> "您已点过赞".equals(toast()));
    }

    @Test
    public void j47_openAThreadWithAndWithoutReplies() {
        Activity a = list("101");
        // Row 1 is 李四's comment 2001. Its reply row opens the thread with that id.
        click(row(a, R.id.module_comment_list_rv, 1, R.id.comment_reply_rl));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("2001", open.getStringExtra("commentId"));
        Activity t = started(Robolectric.buildActivity(CommentDetailActivity.class, open), "春运旅客出行有序，点赞！");
        await(() -> texts(t).contains("大家辛苦了"));
        assertTrue(texts(t).containsAll(Arrays.asList("李四   机车司机", "回复 3", "王五   段长", "张三   车站值班员", "为铁路人加油",
                "李四 机车司机", "谢谢领导")));
        // The header counts three replies, yet the thread list holds two rows.
        assertEquals(2, ((RecyclerView) t.findViewById(R.id.comment_detail_replay_rv)).getAdapter().getItemCount());

        Activity lone = thread("2005");
        assertTrue(texts(lone).contains("回复 0"));
        assertEquals(0, ((RecyclerView) lone.findViewById(R.id.comment_detail_replay_rv)).getAdapter().getItemCount());
    }

    @Test
    public void j48_replyInsideAThread() {
        login("zhangsan");
        Activity t = thread("2001");
        // The bottom bar in a thread replies to the thread's own comment (2001). A reply row's
        // author click targets that reply (2002, 王五's).
        click(t.findViewById(R.id.bottom_add_comment_tv));
        assertEquals("回复李四 机车司机:", hint());
        send("同意");
        await(() -> "回复成功".equals(toast()) && texts(t).contains("同意"));
        assertEquals("2001", last().parentid);
        await(() -> ((RecyclerView) t.findViewById(R.id.comment_detail_replay_rv)).getAdapter().getItemCount() == 3);
        click(row(t, R.id.comment_detail_replay_rv, 0, R.id.comment_detail_reply_author_tv));
        assertEquals("回复王五 段长:", hint());
        // Cleared so the await below cannot pass on the previous 回复成功 toast.
        ShadowToast.reset();
        send("说得好");
        await(() -> "回复成功".equals(toast()) && texts(t).contains("说得好"));
        assertEquals("2002", last().parentid);
    }

    @Test
    public void j49_supportTheParentOrAReply() {
        Activity t = thread("2001");
        click(t.findViewById(R.id.comment_detail_replay_rl));
        assertEquals(LoginActivity.class.getName(), next(t));
        login("zhangsan");
        controller.pause().resume();
        click(t.findViewById(R.id.comment_detail_replay_rl));
        // Supporting the parent takes its count from 1 to 2.
        await(() -> "2".equals(((TextView) t.findViewById(R.id.comment_detail_time_tv)).getText().toString()));
        assertEquals(R.mipmap.like_icon, icon(t.findViewById(R.id.comment_detail_support_tv)));
        // Reply row 1 is comment 2003. Its count goes 0 to 1 and its supporters become exactly
        // [zhangsan].
        click(row(t, R.id.comment_detail_replay_rv, 1, R.id.comment_detail_replay_rl));
        await(() -> "1".equals(((TextView) row(t, R.id.comment_detail_replay_rv, 1, R.id.comment_detail_reply_time_tv)).getText().toString()));
        assertEquals(Arrays.asList("zhangsan"), server.data.comment("2003").supporters);
        assertEquals(R.mipmap.like_icon, icon(row(t, R.id.comment_detail_replay_rv, 1, R.id.comment_detail_reply_support_tv)));
    }

    @Test
    public void j47_comingBackToAPagedThreadShowsItsFirstPageOnce() {
        // 11 replies under 2005 give a first page of 10 and one more after scrolling.
        for (int i = 1; i <= 11; i++) {
            Data.Comment c = new Data.Comment();
            c.id = "31" + i;
            c.contentid = "101";
            c.username = "lisi";
            c.parentid = "2005";
            c.content = "回帖" + i;
            c.addtime = "2024-01-27 08:00:00";
            server.data.comments.add(c);
        }
        Activity t = thread("2005");
        RecyclerView rv = t.findViewById(R.id.comment_detail_replay_rv);
        await(() -> rv.getAdapter().getItemCount() == 10);
        settle();
        // The reply list sits inside a NestedScrollView that does the scrolling, so the parents
        // are walked up to it and that view is scrolled to the bottom.
        ViewParent scroll = rv.getParent();
        while (!(scroll instanceof NestedScrollView)) scroll = scroll.getParent();
        ((NestedScrollView) scroll).scrollTo(0, 100000);
        await(() -> rv.getAdapter().getItemCount() == 11);
        // Coming back must show the first page once: 10 rows, not 11 or 20.
        controller.pause().resume();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void j44_theBottomBarAfterAClosedReplyPostsAPlainComment() {
        login("zhangsan");
        Activity a = list("101");
        click(row(a, R.id.module_comment_list_rv, 0, R.id.comment_content_tv));
        assertEquals("回复王五 段长:", hint());
        // Dismissing the reply popup must drop its target, so the bottom bar's post is stored with
        // an empty parentid.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(a.findViewById(R.id.bottom_add_comment_tv));
        send("普通评论");
        await(() -> "普通评论".equals(last().content));
        assertEquals("", last().parentid);
    }
}
