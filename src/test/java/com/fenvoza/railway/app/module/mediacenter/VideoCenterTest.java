/*
 * Exercises the video tab of the media centre and the video detail screen. It covers the catalogue
 * and period popups, the embedded JzvdStd player's source and title, opening a detail from the
 * period or a recommended row, login-gated commenting and liking, the comment list and sharing.
 * View-tree helpers come from MediaCenterTest. videoTab() keeps the activity in the media field,
 * which later steps read for started intents. detail() builds the detail screen from an id alone
 * and waits until the video's author from server.data is shown.
 */
package com.fenvoza.railway.app.module.mediacenter;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.MediaCenterActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.VideoDetailActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.fragment.VideoCenterFragment;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
import com.fenvoza.railway.app.server.Data;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdStd;

import static com.fenvoza.railway.app.module.mediacenter.MediaCenterTest.click;
import static com.fenvoza.railway.app.module.mediacenter.MediaCenterTest.find;
import static com.fenvoza.railway.app.module.mediacenter.MediaCenterTest.page;
import static com.fenvoza.railway.app.module.mediacenter.MediaCenterTest.tap;
import static com.fenvoza.railway.app.module.mediacenter.MediaCenterTest.textsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J89–J94 video centre and video detail. */
public class VideoCenterTest extends AppTest {

    /**
     * Set by videoTab() and used to read intents the tab started. It stays null in tests that only
     * open a detail screen.
     */
    private MediaCenterActivity media;

    /** The media centre on its video tab, once the first period and the recommended list are loaded. */
    private View videoTab() {
        // Tab index 2 is the video tab. The wait needs the fragment attached, the period's author
        // and a recommended row's title, so both the period and the recommended list have loaded.
        media = MediaCenterTest.media();
        ((TabLayout) media.findViewById(R.id.media_center_head_tab)).getTabAt(2).select();
        await(() -> page(media, VideoCenterFragment.class) != null
                && "融媒体中心".equals(text(page(media, VideoCenterFragment.class), R.id.video_center_author_tv))
                && textsOf(page(media, VideoCenterFragment.class)).contains("道口安全警示片"));
        return page(media, VideoCenterFragment.class);
    }

    /**
     * Throws if the id is missing or not a TextView, which fails the calling test.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the player was set up with this URL and title through JzvdStd's public fields.
     * It says nothing about playback.
     */
    private static void assertPlays(View screen, int playerId, String url, String title) {
        JzvdStd player = screen.findViewById(playerId);
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertEquals(title, player.titleTextView.getText().toString());
    }

    /**
     * Only "id" is passed. The returned controller lets a test pause and resume the screen, and
     * the wait on the server's author text means the video has loaded.
     */
    private ActivityController<VideoDetailActivity> detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", id);
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        await(() -> texts(c.get()).contains(server.data.video(id).author));
        return c;
    }

    @After
    public void idle() {
        await(() -> true);
    }

    /**
     * Fetched anew on each call, so after a second popup opens (the period list after the
     * catalogue list) it returns the newer one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void j89_catalogPeriodRecommendedAndPlayer() {
        View video = videoTab();
        assertEquals("铁路新闻联播", text(video, R.id.video_center_catalog_tv));
        assertEquals("第12期", text(video, R.id.video_center_period_tv));
        assertEquals("2024-01-26", text(video, R.id.video_center_publishdate_tv));
        // Comment count "0" and recommend count "5" come from video 301 in server.data, the first
        // period of the first catalogue.
        assertEquals("0", text(video, R.id.video_center_comment_tv));
        assertEquals("5", text(video, R.id.video_center_recommend_tv));
        assertPlays(video, R.id.video_center_video_player, server.file("video_301.mp4"), "铁路新闻联播第12期");

        // With the catalogues emptied, the reload that Event(7) triggers finds none and must
        // answer with the 暂无栏目 toast.
        server.data.videoColumns.clear();
        RxBus.getInstance().post(new Event(7));
        await(() -> "暂无栏目".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j89_reloadWhileTheVideoTabIsAwayKeepsItsData() {
        videoTab();
        TabLayout tabs = media.findViewById(R.id.media_center_head_tab);
        tabs.getTabAt(0).select();
        // Selecting another tab takes the video fragment's view out of page()'s reach, so the
        // reload event arrives while the tab is away.
        await(() -> page(media, VideoCenterFragment.class) == null);
        RxBus.getInstance().post(new Event(7));
        settle();
        tabs.getTabAt(2).select();
        await(() -> page(media, VideoCenterFragment.class) != null
                && "融媒体中心".equals(text(page(media, VideoCenterFragment.class), R.id.video_center_author_tv)));
        // Coming back must show the same period, not an empty or reset tab.
        assertEquals("第12期", text(page(media, VideoCenterFragment.class), R.id.video_center_period_tv));
    }

    @Test
    public void j90_chooseCatalogThenPeriod() {
        View video = videoTab();
        // tap idles the looper after the click, so ButterKnife accepts the popup item click and
        // the period click that follow.
        tap(video.findViewById(R.id.video_center_catalog_rl));
        await(() -> find(popup(), "安全警示教育") != null);
        click(popup(), "安全警示教育");
        assertEquals("安全警示教育", text(video, R.id.video_center_catalog_tv));
        video.findViewById(R.id.video_center_period_rl).performClick();
        await(() -> find(popup(), "第3期") != null);
        click(popup(), "第3期");
        // Choosing period 第3期 reloads the author and the player, here with video 303.
        await(() -> "安监室".equals(text(video, R.id.video_center_author_tv)));
        assertPlays(video, R.id.video_center_video_player, server.file("video_303.mp4"), "道口安全警示片");
    }

    @Test
    public void j91_videoDetailFromPeriodAndFromRecommendedRow() {
        View video = videoTab();
        // The option row opens the detail of the video of the shown period, id 301.
        video.findViewById(R.id.video_center_option_ll).performClick();
        Intent next = shadowOf(media).getNextStartedActivity();
        assertEquals("301", next.getStringExtra("id"));
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
        await(() -> texts(detail).contains("融媒体中心"));
        assertTrue(texts(detail).contains("2024-01-26"));
        assertEquals("5", text(detail.getWindow().getDecorView(), R.id.like_count_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.share_iv).getVisibility());
        assertPlays(detail.getWindow().getDecorView(), R.id.video_player, server.file("video_301.mp4"), "铁路新闻联播第12期");

        // Set before the row's detail is built so its first load sees sharing disabled, and the
        // share icon must be GONE.
        server.data.video("303").sharepriv = "false";
        click(video, "道口安全警示片");
        Intent row = shadowOf(media).getNextStartedActivity();
        assertEquals("303", row.getStringExtra("id"));
        VideoDetailActivity other = Robolectric.buildActivity(VideoDetailActivity.class, row).setup().get();
        await(() -> texts(other).contains("安监室"));
        assertEquals(View.GONE, other.findViewById(R.id.share_iv).getVisibility());
    }

    @Test
    public void j92_commentOnceLoginGatedAndNotEmpty() {
        VideoDetailActivity guest = detail("301").get();
        // A guest's comment tap starts LoginActivity instead of opening the form.
        tap(guest.findViewById(R.id.add_comment_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        Data.User u = login("zhangsan");
        ActivityController<VideoDetailActivity> c = detail("301");
        VideoDetailActivity detail = c.get();
        detail.findViewById(R.id.add_comment_tv).performClick();
        View form = popup();
        // An empty submission must be refused with a toast and never reach the server.
        form.findViewById(R.id.submit_comment_tv).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.add_comment_et)).setText("拍得真好");
        form.findViewById(R.id.submit_comment_tv).performClick();
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && "1".equals(text(detail.getWindow().getDecorView(), R.id.comment_count_tv)));
        // Pausing and resuming, then waiting a second, checks that resuming does not post the
        // comment again: the server must still hold exactly one for video 301.
        c.pause().resume();
        long resumed = System.currentTimeMillis();
        await(() -> System.currentTimeMillis() - resumed > 1000);
        assertEquals(1, server.data.commentCount("301"));
        assertEquals(u.username, server.data.comments.get(server.data.comments.size() - 1).username);
    }

    @Test
    public void j93_likeOnce() {
        login("zhangsan");
        VideoDetailActivity detail = detail("301").get();
        // tap idles the looper so the second click below is not dropped.
        tap(detail.findViewById(R.id.like_count_tv));
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", text(detail.getWindow().getDecorView(), R.id.like_count_tv));
        // The server keys a like as username, "|", video id.
        assertTrue(server.data.praises.contains("zhangsan|301"));
        detail.findViewById(R.id.like_count_tv).performClick();
        // Asserted without await, so the repeated like must be refused at once, with the count
        // staying 6.
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j94_commentListAndShare() {
        VideoDetailActivity detail = detail("301").get();
        // The comment count opens CommentListActivity with the video id and its title.
        tap(detail.findViewById(R.id.comment_count_tv));
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("301", list.getStringExtra("id"));
        assertEquals("铁路新闻联播第12期", list.getStringExtra("title"));
        Data.Comment c = new Data.Comment();
        c.id = "2901";
        c.contentid = "301";
        c.username = "lisi";
        c.content = "画面很清晰";
        c.addtime = "2024-01-26 12:00:00";
        // Added before the list activity is built so its first load includes the comment.
        server.data.comments.add(c);
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, list).setup().get();
        await(() -> texts(comments).contains("画面很清晰"));
        assertTrue(texts(comments).contains("发布者：融媒体中心    2024-01-26"));

        detail.findViewById(R.id.share_iv).performClick();
        // Item 0 of the share dialog starts the share. ShareAction.lastShared exposes the web
        // media it was given: the video's page URL, title and description.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(server.file("video_301.html"), ShareAction.lastShared.getMedia().toUrl());
        assertEquals("铁路新闻联播第12期", ShareAction.lastShared.getMedia().getTitle());
        assertEquals("本期聚焦春运首日。", ShareAction.lastShared.getMedia().getDescription());
    }

    @Test
    public void j94_commentCountOfAVideoThatFailedToLoadDoesNothing() {
        // Id 999 has no video in server.data, so loading fails with the not-found toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", "999");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        await(() -> "该视频不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.findViewById(R.id.comment_count_tv));
        // With no video loaded, the comment count must start nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
