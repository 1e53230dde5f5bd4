/*
 * Robolectric tests that drive NewsDetailActivity against the test server's data in server.data,
 * plus one test of ExternalLinksActivity. Most tests open an article through open(), which sends
 * the same intent the lists send and then blocks until the server's title is on screen. Taps go
 * through click(), which idles the main looper so that queued work runs before the next assertion.
 * Login changes the state the screen reads, so tests that log in halfway call comeBack() before
 * tapping again. Toasts, dialogs, popups, the WebView and the speech engine are all read back
 * through Robolectric shadows.
 */
package com.fenvoza.railway.app.module.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
import com.fenvoza.railway.app.module.news.ui.activity.ExternalLinksActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.news.voice.StringSplit;
import com.fenvoza.railway.app.server.Data;
import com.shuyu.action.web.CustomActionWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32-J41, J139 (articles) and J50: reading an article and what its screen offers. */
public class NewsDetailTest extends AppTest {

    /**
     * Application context shared by the intents built here and by the Config reads and writes that
     * set font size and read mode.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds the controller from the latest open(), which comeBack() drives; a test that opens a
     * second article replaces it.
     */
    private ActivityController<NewsDetailActivity> controller;

    /** Opens the article as the lists do (id, resType, title) and waits for it. */
    private Activity open(String id, String... extras) {
        // Every article is opened with resType "1" and the same list title, so extras only add
        // keys or override these defaults.
        Intent intent = new Intent(app, NewsDetailActivity.class).putExtra("id", id).putExtra("resType", "1").putExtra("title", "热点新闻");
        // Extras are read as key/value pairs, so their count must be even: open("101",
        // "markPostion", "40", "from", "start_up_page") adds two extras, while an odd count would
        // read past the end of the array.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        Activity a = controller.get();
        // The expected title comes from server data rather than a literal, so the wait also holds
        // after a test renames the article.
        String title = server.data.article(id).title;
        await(() -> texts(a).contains(title));
        return a;
    }

    /** Comes back to the screen: it reloads the article with the credentials now in Config. */
    private void comeBack() {
        // Only the pause/resume step of the lifecycle is replayed; the activity is not recreated,
        // so references to its views stay valid.
        controller.pause().resume();
    }

    /** A tap; the looper is idled after it, so ButterKnife takes the next tap too. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static int icon(Activity a, int id) {
        // Gives the resource id the icon's drawable was built from, so tests compare it with
        // R.mipmap constants instead of drawable objects.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The options sheet (head_more_iv). */
    private static Dialog options(Activity a) {
        click(a, R.id.head_more_iv);
        // Assumes the sheet is the most recent dialog, so it must be read right after the tap and
        // before any other dialog opens.
        return ShadowDialog.getLatestDialog();
    }

    private View popup() {
        // The latest popup window is the comment box in j35 and the voice player in j41.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void j32_readShowsTheArticleAsTheServerSays() {
        // Logs in and stores a favourite for article 101 so the header opens with the collected
        // icon; the stored font size of 120 should come back as the WebView's text zoom.
        Data.User u = login("zhangsan");
        Data.Favorite f = new Data.Favorite();
        f.username = u.username;
        f.resourceid = "101";
        f.resourcetype = f.contenttype = "1";
        server.data.favorites.add(f);
        Config.setValue(app, "fontsize", "120");
        // markPostion 40 should become the body's scroll offset once the page finishes, and
        // from=start_up_page should send the back button to MainActivity.
        Activity a = open("101", "markPostion", "40", "from", "start_up_page");
        List<String> texts = texts(a);
        assertTrue(texts.contains("发布者：宣传部   2024-01-26"));
        assertEquals("5", text(a.getWindow().getDecorView(), R.id.comment_count_tv));
        assertEquals("12", text(a.getWindow().getDecorView(), R.id.like_count_tv));
        assertEquals(R.mipmap.collected_icon, icon(a, R.id.news_detail_collect_iv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.share_iv).getVisibility());
        WebView body = a.findViewById(R.id.news_detail_content_wb);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>春运首日，管内各站客流平稳有序。</p>"));
        assertEquals(120, body.getSettings().getTextZoom());
        // Robolectric's WebView does not load pages, so the finish callback is called by hand to
        // trigger the scroll to 40.
        shadowOf(body).getWebViewClient().onPageFinished(body, "about:blank");
        assertEquals(40, body.getScrollY());
        // A true result means the screen takes over the link and hands it out as an ACTION_VIEW
        // intent instead of loading it in place.
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, server.file("plan.html")));
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        click(a, R.id.head_back_iv);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A second article, with no favourite stored for it, shows the uncollected icon and no
        // share button.
        Activity noShare = open("104");
        assertEquals(View.GONE, noShare.findViewById(R.id.share_iv).getVisibility());
        assertEquals(R.mipmap.collection_icon, icon(noShare, R.id.news_detail_collect_iv));
    }

    @Test
    public void j33_favouriteFromTheHeaderAndTheOptionsSheet() {
        Activity a = open("101");
        // Without a login, the collect tap opens LoginActivity instead of calling the server.
        click(a, R.id.news_detail_collect_iv);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Data.User u = login("zhangsan");
        comeBack();
        // The browse record written for the new user shows that the resumed screen reloaded with
        // that login.
        await(() -> server.data.browses.stream().anyMatch(b -> b.username.equals(u.username) && b.resid.equals("101")));
        // Lets the reload finish before the tap, so the collect state the tap toggles is the
        // reloaded one.
        settle();
        click(a, R.id.news_detail_collect_iv);
        await(() -> "收藏成功".equals(toast()));
        assertEquals(R.mipmap.collected_icon, icon(a, R.id.news_detail_collect_iv));
        assertNotNull(server.data.favorite(u, "101", "1"));
        // The options sheet's collection row removes the favourite that the header icon added, and
        // the header icon follows.
        options(a).findViewById(R.id.dialog_collection_ll).performClick();
        await(() -> "取消收藏成功".equals(toast()));
        assertEquals(R.mipmap.collection_icon, icon(a, R.id.news_detail_collect_iv));
        assertNull(server.data.favorite(u, "101", "1"));
    }

    @Test
    public void j34_likeOnceAndTheCountStays() {
        Data.User u = login("zhangsan");
        Activity a = open("102");
        // The first like raises the shown count by one, to 31, and records the praise for this
        // user.
        click(a, R.id.like_count_tv);
        await(() -> "点赞成功".equals(toast()));
        assertEquals("31", text(a.getWindow().getDecorView(), R.id.like_count_tv));
        assertTrue(server.data.praised(u, "102"));
        // Renaming the article on the server gives the wait below a sign that the reload has
        // finished.
        server.data.article("102").title = "郑州站智能化改造完成";
        comeBack();
        await(() -> texts(a).contains("郑州站智能化改造完成"));
        // A second like after the reload is refused with a toast and leaves the count at 31.
        click(a, R.id.like_count_tv);
        assertEquals("您已经点过赞了", toast());
        assertEquals("31", text(a.getWindow().getDecorView(), R.id.like_count_tv));
    }

    @Test
    public void j35_commentFromTheArticle() {
        Activity a = open("102");
        click(a, R.id.add_comment_tv_news);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        login("zhangsan");
        comeBack();
        click(a, R.id.add_comment_tv_news);
        View box = popup();
        // An empty comment is rejected on the client with a toast.
        click(box.findViewById(R.id.submit_comment_tv));
        assertEquals("评论内容不能为空", toast());
        ((EditText) box.findViewById(R.id.add_comment_et)).setText("站里确实方便多了");
        click(box.findViewById(R.id.submit_comment_tv));
        // The article's comment count becomes 2 once the comment is accepted.
        await(() -> "评论成功".equals(toast()) && "2".equals(text(a.getWindow().getDecorView(), R.id.comment_count_tv)));
        Data.Comment c = server.data.comments.get(server.data.comments.size() - 1);
        assertEquals("102", c.contentid);
        assertEquals("zhangsan", c.username);
        click(a, R.id.comment_count_tv);
        // The intent started by the count tap is turned into a live CommentListActivity to check
        // that the new comment is listed there.
        Activity list = Robolectric.buildActivity(CommentListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> texts(list).contains("站里确实方便多了"));
    }

    @Test
    public void j36_j139_shareHandsTheArticleToTheFivePlatforms() {
        Activity a = open("101");
        click(a, R.id.share_iv);
        // The share board is an item dialog with five platforms; item 1 maps to WEIXIN_CIRCLE.
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(5, board.getItems().length);
        board.clickOnItem(1);
        // The shared action is read from the static ShareAction.lastShared, since the board hands
        // it over without returning it.
        ShareAction shared = ShareAction.lastShared;
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertEquals(server.file("article_101.html"), shared.getMedia().toUrl());
        assertEquals("春运首日客流平稳有序", shared.getMedia().getTitle());
        assertEquals("春运首日各站客流平稳，列车正点运行。", shared.getMedia().getDescription());
    }

    @Test
    public void j37_bookmarkTheSelectedText() {
        Data.User u = login("zhangsan");
        Activity a = open("101");
        CustomActionWebView body = a.findViewById(R.id.news_detail_content_wb);
        // The scroll offset of 25 at the time of the action is what the bookmark stores as
        // positiony.
        body.scrollTo(0, 25);
        body.performAction("添加书签");
        // The page script's result arrives as a JSON string with its quotes, and the bookmark
        // stores the summary without them.
        shadowOf(body).getLastEvaluatedJavascriptCallback().onReceiveValue("\"客流平稳有序\"");
        await(() -> "添加书签成功".equals(toast()));
        Data.Bookmark b = server.data.bookmarks.get(server.data.bookmarks.size() - 1);
        assertEquals(u.username, b.username);
        assertEquals("101", b.resid);
        assertEquals("客流平稳有序", b.summary);
        assertEquals("25", b.positiony);
        assertEquals("春运首日客流平稳有序", b.restitle);
    }

    @Test
    public void j38_optionsSheetShowsItsChoices() {
        Activity a = open("101");
        Dialog sheet = options(a);
        assertTrue(sheet.isShowing());
        assertEquals("夜间模式", text(sheet.getWindow().getDecorView(), R.id.tv_dialog_read_mode));
        click(sheet.findViewById(R.id.dialog_cancle));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void j39_fontSizeChangesTheZoomAndIsKept() {
        Activity a = open("101");
        options(a).findViewById(R.id.dialog_fontsize_ll).performClick();
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("字体设置", picker.getTitle());
        // The picker's item 3 sets zoom 160, and item 1 later sets 80; each choice is kept in
        // Config as a string.
        picker.clickOnItem(3);
        assertEquals(160, ((WebView) a.findViewById(R.id.news_detail_content_wb)).getSettings().getTextZoom());
        assertEquals("160", Config.getValue(app, "fontsize"));
        picker.clickOnItem(1);
        assertEquals("80", Config.getValue(app, "fontsize"));
    }

    @Test
    public void j40_nightAndDayMode() {
        // Starting in day mode keeps the overlay hidden until the sheet switches to night.
        Config.setValue(app, "readmode", "day");
        Activity a = open("101");
        View overlay = a.findViewById(R.id.ll_top_background);
        assertEquals(View.GONE, overlay.getVisibility());
        options(a).findViewById(R.id.dialog_night_ll).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("night", Config.getStringValue(app, "readmode"));
        Dialog sheet = options(a);
        // After the switch the sheet's label offers day mode, and the same row switches back,
        // hiding the overlay again.
        assertEquals("日间模式", text(sheet.getWindow().getDecorView(), R.id.tv_dialog_read_mode));
        click(sheet.findViewById(R.id.dialog_night_ll));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals("day", Config.getStringValue(app, "readmode"));
    }

    @Test
    public void j41_listenChunkByChunkPauseResumeStop() {
        StringBuilder body = new StringBuilder();
        // Twenty copies of a 13-character sentence give 260 characters, which StringSplit cuts
        // into three 100-character chunks, as the list at the end shows.
        for (int i = 0; i < 20; i++) body.append("春运首日各站客流平稳有序。");
        server.data.article("101").bodytext = "<p>" + body + "</p>";
        List<String> chunks = StringSplit.getStrList(body.toString(), 100);
        Activity a = open("101");
        click(a, R.id.news_detail_audio_iv);
        View player = popup();
        TextView play = player.findViewById(R.id.tv_voice_play_pause);
        // The first tap speaks chunk 0 only; the later chunks wait for finish reports.
        play.performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(chunks.get(0), tts.getLastSpokenText());
        // A second tap pauses: it stops the engine and relabels the button to resume.
        play.performClick();
        assertEquals("恢复语音阅读", play.getText().toString());
        assertTrue(tts.isStopped());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, only one text has been spoken, so stopping does not send a finish report
        // that would start chunk 1.
        assertEquals(1, tts.getSpokenTextList().size());
        // Resuming starts chunk 0 again from its beginning, which is why chunk 0 appears twice in
        // the expected list.
        play.performClick();
        assertEquals("暂停语音阅读", play.getText().toString());
        // each chunk's finish report (the engine's, then Event 8) starts the next one, the last one ends
        await(() -> "开始语音阅读".equals(play.getText().toString()));
        assertEquals(Arrays.asList(chunks.get(0), chunks.get(0), chunks.get(1), chunks.get(2)), tts.getSpokenTextList());
        // A new start speaks a fifth text and Stop ends it; the button is back at its start label
        // and the count stays at 5.
        play.performClick();
        click(player.findViewById(R.id.tv_voice_stop));
        assertTrue(tts.isStopped());
        assertEquals("开始语音阅读", play.getText().toString());
        assertEquals(5, tts.getSpokenTextList().size());
    }

    @Test
    public void j50_externalPageLoadsItsLinkInside() {
        Intent intent = new Intent(app, ExternalLinksActivity.class)
                .putExtra("externallinks", server.file("wszg.html")).putExtra("title", "网上展馆");
        Activity a = Robolectric.buildActivity(ExternalLinksActivity.class, intent).setup().get();
        WebView page = a.findViewById(R.id.news_externallinks_wb);
        // The page loads the URL passed as externallinks, with the title extra in the header.
        assertEquals(server.file("wszg.html"), shadowOf(page).getLastLoadedUrl());
        assertTrue(texts(a).contains("网上展馆"));
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // Returning true while the URL is loaded into the same WebView keeps the link inside the
        // screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.file("room.html")));
        assertEquals(server.file("room.html"), shadowOf(page).getLastLoadedUrl());
        click(a, R.id.head_back_iv);
        assertTrue(a.isFinishing());
    }
}
