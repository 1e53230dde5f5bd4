/*
 * Tests frontline reports across the list, my reports, the submit form and the detail screen. rows
 * and tap work on first_line_list_rv, which both list activities use. click runs the queued
 * main-looper work after each click so clicks in a row are not dropped. media writes zero-filled
 * files into public folders for the picker, and pick drives MatisseActivity and hands its result
 * back to the form. detail opens BrokeDetailActivity for an id and waits for that post's title.
 * Tests change server.data before acting and read it afterwards to check what the app sent.
 */
package com.fenvoza.railway.app.module.firstline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.firstline.ui.activity.BrokeDetailActivity;
import com.fenvoza.railway.app.module.firstline.ui.activity.FirstLineListActivity;
import com.fenvoza.railway.app.module.firstline.ui.activity.MyBrokeListActivity;
import com.fenvoza.railway.app.module.firstline.ui.activity.WantBrokeActivity;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
import com.fenvoza.railway.app.server.Data;
import com.zhihu.matisse.MatisseActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J123-J129: frontline reports: the lists, submitting and fixing a report, reading it and acting on it. */
public class FirstLineTest extends AppTest {

    private static int rows(Activity a) {
        // FirstLineListActivity and MyBrokeListActivity both use this id, so one helper serves
        // both lists.
        return ((RecyclerView) a.findViewById(R.id.first_line_list_rv)).getAdapter().getItemCount();
    }

    /**
     * The row must be laid out, or the view holder is null; callers scroll it into view first.
     */
    private static void tap(Activity a, int row) {
        ((RecyclerView) a.findViewById(R.id.first_line_list_rv)).findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Clicks a ButterKnife-bound view (its debouncer lets one click per looper turn through). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Running the queued tasks ends this looper turn, so a second click() right after this one
        // goes through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File media(String dir, String name, int size) throws IOException {
        // The folder is the public one for dir, such as Pictures or Movies, where the picker lists
        // files from.
        File folder = Environment.getExternalStoragePublicDirectory(dir);
        folder.mkdirs();
        File f = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Only the length matters, so the file is filled with zero bytes.
            out.write(new byte[size]);
        }
        return f;
    }

    /** Opens the picker from the form, taps the file of that name and hands the result back. */
    private static void pick(Activity form, String name) {
        click(form, R.id.want_broke_add_resource_iv);
        // The form starts the picker for a result; its request intent is reused both to build the
        // picker and to deliver the result.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MatisseActivity.class, request).setup().get();
        // The picker's list is the first child of the content view, and each item is a File.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++)
            if (((File) list.getItemAtPosition(i)).getName().equals(name)) list.performItemClick(null, i, i);
        // Delivers the picker's result intent back to the form as RESULT_OK, as if the picker had
        // returned.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private Activity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokeDetailActivity.class)
                .putExtra("id", id).putExtra("resType", "5").putExtra("title", "一线采风");
        Activity a = Robolectric.buildActivity(BrokeDetailActivity.class, intent).setup().get();
        // Waits until the title of the server post with this id shows. So the id must exist, or
        // post() returns null and this throws.
        await(() -> texts(a).contains(post(id).title));
        return a;
    }

    private Data.Post post(String id) {
        for (Data.Post p : server.data.posts) if (p.id.equals(id)) return p;
        return null;
    }

    /** Ten older approved reports by lisi, so the list has a second page. */
    private void tenOlderPosts() {
        for (int i = 10; i < 20; i++) {
            Data.Post p = new Data.Post();
            // For i = 10 this gives id "610", username lisi and date "2023-12-10"; ids run 610 to
            // 619.
            p.id = "6" + i;
            p.username = "lisi";
            p.title = "往期采风" + i;
            p.summary = p.title;
            p.auditstatus = "30";
            p.publishdate = p.addtime = "2023-12-" + i;
            server.data.posts.add(p);
        }
    }

    @Test
    public void j123_listShowsApprovedReportsPageByPage() {
        login("zhangsan");
        tenOlderPosts();
        Activity list = Robolectric.buildActivity(FirstLineListActivity.class).setup().get();
        // The first page holds 10 rows even though the server has more reports.
        await(() -> rows(list) == 10);
        // The name and department are joined by four spaces, and 4 is the count shown on the row.
        assertTrue(texts(list).containsAll(Arrays.asList("雪夜守护道岔", "张三    郑州车务段", "4", "2024-01-22", "机车乘务员的一天")));
        // This report is on the server but must not show in the list.
        assertFalse(texts(list).contains("春运志愿者在行动"));
        RecyclerView rv = list.findViewById(R.id.first_line_list_rv);
        settle();
        rv.scrollToPosition(9);
        // 12 rows means the second page added the two that remained after the first 10.
        await(() -> rows(list) == 12);
        rv.scrollToPosition(0);
        // After scrolling back, row 0 must be laid out again before tap can find its view holder.
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        tap(list, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BrokeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row is report 501, opened with resType 5 and title 一线采风.
        assertEquals("501", next.getStringExtra("id"));
        assertEquals("5", next.getStringExtra("resType"));
        assertEquals("一线采风", next.getStringExtra("title"));
    }

    @Test
    public void j123_failedLaterPageIsAskedForAgain() {
        login("zhangsan");
        tenOlderPosts();
        Activity list = Robolectric.buildActivity(FirstLineListActivity.class).setup().get();
        await(() -> rows(list) == 10);
        RecyclerView rv = list.findViewById(R.id.first_line_list_rv);
        settle();
        String key = server.data.config.apiToken;
        // With the server's key changed, the next-page request fails with the toast apiToken 无效.
        server.data.config.apiToken = "changed";
        rv.scrollToPosition(9);
        await(() -> "apiToken 无效".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // After the key is put back, scrolling away and back must ask for the failed page again,
        // so a failure does not block later loads.
        server.data.config.apiToken = key;
        rv.scrollToPosition(0);
        settle();
        rv.scrollToPosition(9);
        await(() -> rows(list) == 12);
    }

    @Test
    public void j128_commentCountBeforeTheDetailArrivesDoesNothing() {
        login("zhangsan");
        // No server post has id 999, so the detail never arrives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokeDetailActivity.class)
                .putExtra("id", "999").putExtra("resType", "5").putExtra("title", "一线采风");
        Activity a = Robolectric.buildActivity(BrokeDetailActivity.class, intent).setup().get();
        settle();
        click(a, R.id.comment_count_tv);
        // Tapping the comment count before the detail loads starts no activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void j124_myReportsShowTheirReviewStatus() {
        login("zhangsan");
        Activity list = Robolectric.buildActivity(FirstLineListActivity.class).setup().get();
        click(list, R.id.my_broke_tv);
        Activity mine = Robolectric.buildActivity(MyBrokeListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // zhangsan has three reports on the server.
        await(() -> rows(mine) == 3);
        assertTrue(texts(mine).containsAll(Arrays.asList("我的爆料", "待审核", "审核退回", "雪夜守护道岔")));
        tap(mine, 0);
        // A pending report only shows a toast and opens nothing.
        assertEquals("该投稿待审核", ShadowToast.getTextOfLatestToast());
        tap(mine, 1);
        // A returned report starts an activity with contentID 504, the extra j126 gives
        // WantBrokeActivity to edit it.
        assertEquals("504", shadowOf(mine).getNextStartedActivity().getStringExtra("contentID"));
        tap(mine, 2);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(BrokeDetailActivity.class.getName(), next.getComponent().getClassName());
        // An approved report opens the detail with the title 我的爆料.
        assertEquals("501", next.getStringExtra("id"));
        assertEquals("我的爆料", next.getStringExtra("title"));
    }

    @Test
    public void j125_submitChecksTheFormAndUploadsThePhoto() throws IOException {
        login("zhangsan");
        File photo = media(Environment.DIRECTORY_PICTURES, "photo.png", 2048);
        // (1 << 20) + 1 is 1,048,577 bytes, one byte over 1 MiB; the form refuses this file.
        media(Environment.DIRECTORY_PICTURES, "big.png", (1 << 20) + 1);
        Activity list = Robolectric.buildActivity(FirstLineListActivity.class).setup().get();
        click(list, R.id.want_to_broke_ll);
        Activity form = Robolectric.buildActivity(WantBrokeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The checks run in order: title, content, media, then file size. Each toast here shows
        // the first check that fails.
        click(form, R.id.want_broke_submit_tv);
        assertEquals("爆料标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.want_broke_title_et)).setText("道口新貌");
        click(form, R.id.want_broke_submit_tv);
        assertEquals("爆料内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.want_broke_content_et)).setText("道口完成改造。");
        click(form, R.id.want_broke_submit_tv);
        assertEquals("请添加图片或视频", ShadowToast.getTextOfLatestToast());
        pick(form, "big.png");
        click(form, R.id.want_broke_submit_tv);
        assertEquals("文件过大，请重新选择！", ShadowToast.getTextOfLatestToast());
        pick(form, "photo.png");
        // Picking a valid photo shows the media preview.
        assertEquals(View.VISIBLE, form.findViewById(R.id.want_broke_resource_rl).getVisibility());
        click(form, R.id.want_broke_submit_tv);
        // The form finishes only after the upload is accepted.
        await(form::isFinishing);
        assertEquals("投稿成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The new report is the last one in the server's list.
        Data.Post p = server.data.posts.get(server.data.posts.size() - 1);
        // A new report is saved with auditstatus "0" and picture "true".
        assertEquals(Arrays.asList("zhangsan", "道口新貌", "道口完成改造。", "0", "true"),
                Arrays.asList(p.username, p.title, p.summary, p.auditstatus, p.picture));
        // The bytes stored under the report's sourceurl must equal the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.data.files.get(p.sourceurl));
    }

    @Test
    public void j125_videoReportUploadsTheMovie() throws IOException {
        login("zhangsan");
        File clip = media(Environment.DIRECTORY_MOVIES, "clip.mp4", 4096);
        // Built without the list's intent, so the form opens empty.
        Activity form = Robolectric.buildActivity(WantBrokeActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.want_broke_title_et)).setText("列车进站");
        ((EditText) form.findViewById(R.id.want_broke_content_et)).setText("记录列车进站。");
        pick(form, "clip.mp4");
        // A video pick shows the icon overlay on the preview.
        assertEquals(View.VISIBLE, form.findViewById(R.id.want_broke_resource_icon_iv).getVisibility());
        click(form, R.id.want_broke_submit_tv);
        await(form::isFinishing);
        Data.Post p = server.data.posts.get(server.data.posts.size() - 1);
        assertEquals("true", p.video);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), server.data.files.get(p.sourceurl));
    }

    @Test
    public void j126_returnedReportIsPrefilledAndResubmitted() {
        login("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WantBrokeActivity.class).putExtra("contentID", "504");
        Activity form = Robolectric.buildActivity(WantBrokeActivity.class, intent).setup().get();
        EditText title = form.findViewById(R.id.want_broke_title_et);
        // The returned report's title loads from the server, so the test waits for it before
        // checking the other fields.
        await(() -> "班组学习掠影".equals(title.getText().toString()));
        assertEquals("班组利用班前会组织学习。", ((EditText) form.findViewById(R.id.want_broke_content_et)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.want_broke_resource_rl).getVisibility());
        title.setText("班组学习掠影（修改）");
        click(form, R.id.want_broke_submit_tv);
        await(form::isFinishing);
        Data.Post p = post("504");
        // Resubmitting sends the report back to auditstatus "0" and, with no new pick, keeps its
        // old file post_504.png.
        assertEquals(Arrays.asList("班组学习掠影（修改）", "0", "post_504.png"), Arrays.asList(p.title, p.auditstatus, p.sourceurl));
    }

    @Test
    public void j127_detailShowsTextMediaAndCounts() {
        login("zhangsan");
        Activity picture = detail("501");
        assertTrue(texts(picture).containsAll(Arrays.asList("一线采风", "发布者：张三   2024-01-22",
                "        大雪纷飞，工务职工连夜清扫道岔积雪，保障列车安全正点。", "0", "4")));
        assertEquals(View.VISIBLE, picture.findViewById(R.id.first_line_detail_info_iv).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.first_line_detail_info_video_player).getVisibility());
        // Comparing constant states checks that the collect icon is the collection_icon drawable.
        assertEquals(picture.getResources().getDrawable(R.mipmap.collection_icon).getConstantState(),
                ((ImageView) picture.findViewById(R.id.first_line_detail_collect_iv)).getDrawable().getConstantState());
        Activity video = detail("502");
        assertTrue(texts(video).contains("发布者：李四   2024-01-20"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.first_line_detail_info_video_player).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.first_line_detail_info_iv).getVisibility());
    }

    @Test
    public void j128_favouriteLikeCommentFontAndNightMode() {
        Data.User u = login("zhangsan");
        // The mode starts as day so the night toggle below has a known state to change.
        Config.setStringValue(RuntimeEnvironment.getApplication(), "readmode", "day");
        Activity a = detail("501");
        click(a, R.id.first_line_detail_collect_iv);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.data.favorite(u, "501", "5"));
        click(a, R.id.like_count_tv);
        // The like count goes from 4 to 5, and the server records the praise as user|id.
        await(() -> "5".equals(((TextView) a.findViewById(R.id.like_count_tv)).getText().toString()));
        assertTrue(server.data.praises.contains("zhangsan|501"));
        click(a, R.id.like_count_tv);
        // A second like is refused with a toast.
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        click(a, R.id.add_comment_tv);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.submit_comment_tv).performClick();
        // An empty comment is refused before anything is sent.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.add_comment_et)).setText("好样的");
        popup.findViewById(R.id.submit_comment_tv).performClick();
        // The comment count goes from 0 to 1 once the server takes the comment.
        await(() -> "1".equals(((TextView) a.findViewById(R.id.comment_count_tv)).getText().toString()));
        assertEquals("好样的", server.data.comments.get(server.data.comments.size() - 1).content);
        click(a, R.id.comment_count_tv);
        Intent comments = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("501", comments.getStringExtra("id"));
        click(a, R.id.head_more_iv);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.dialog_fontsize_ll).performClick();
        // The fourth font item gives 26 when the text size in pixels is divided by scaledDensity,
        // and it saves "160" as fontsize.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(26f, ((TextView) a.findViewById(R.id.first_line_detail_info_tv)).getTextSize()
                / a.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals("160", Config.getValue(a, "fontsize"));
        options.findViewById(R.id.dialog_night_ll).performClick();
        // Night mode shows ll_top_background and saves readmode as night.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_top_background).getVisibility());
        assertEquals("night", Config.getStringValue(a, "readmode"));
        // Clearing the username makes the next collect click open LoginActivity instead.
        Config.setStringValue(a, "username", "");
        click(a, R.id.first_line_detail_collect_iv);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j129_listenReadsTheSummaryAloud() {
        login("zhangsan");
        Activity a = detail("501");
        click(a, R.id.first_line_detail_audio_iv);
        View voice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView play = voice.findViewById(R.id.tv_voice_play_pause);
        // The button cycles through start, pause and resume, and each click changes its label.
        play.performClick();
        assertEquals("暂停语音阅读", play.getText().toString());
        play.performClick();
        assertEquals("恢复语音阅读", play.getText().toString());
        play.performClick();
        // The label turns back to 开始语音阅读 once reading ends.
        await(() -> "开始语音阅读".equals(play.getText().toString()));
        String summary = post("501").summary;
        // The summary is spoken twice, once when reading starts and once when it resumes after the
        // pause.
        assertEquals(Arrays.asList(summary, summary), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
    }
}
