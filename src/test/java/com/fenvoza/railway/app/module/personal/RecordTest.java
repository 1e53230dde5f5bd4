/*
 * Covers the browse-history and bookmark tabs of MyBrowseActivity and how their rows lead back
 * into NewsDetailActivity. Tests seed or read server.data, build the screen, wait for named rows,
 * and act through each row's options popup, which popup() finds. marks() switches to the bookmark
 * tab and waits for the second bookmark's label, so both bookmarks are on screen.
 */
package com.fenvoza.railway.app.module.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyBrowseActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.fenvoza.railway.app.module.personal.PersonalTest.click;
import static com.fenvoza.railway.app.module.personal.PersonalTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J73–J74 browse history, J75–J77 bookmarks. */
public class RecordTest extends AppTest {

    /**
     * A fresh screen each time, opening on the history tab.
     */
    private static Activity browse() {
        return Robolectric.buildActivity(MyBrowseActivity.class).setup().get();
    }

    private static Activity marks() {
        Activity a = browse();
        click(a, R.id.my_mark_rl);
        await(() -> row(a, R.id.my_mark_rv, "书签2") != null);
        return a;
    }

    /**
     * Returns a view from the most recent popup shown in the application. The showing check fails
     * early if an options click did not open it.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    /**
     * The empty-state layout is visible only when the list has nothing to show.
     */
    private static boolean empty(Activity a) {
        return a.findViewById(R.id.no_resource_layout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void j73_browseHistoryRecordsReadArticlesNewestFirst() {
        Data.User u = login("zhangsan");
        // Ten history entries with ids 900 to 909, titled 文章0 to 文章9, are seeded. Opening the
        // detail of article 101 then records a browse on the server asynchronously, which the next
        // await waits for.
        for (int i = 0; i < 10; i++) server.data.browse(u, "90" + i, "1", "文章" + i, "热点新闻");
        Intent read = new Intent().putExtra("id", "101").putExtra("resType", "1").putExtra("title", "热点新闻");
        Robolectric.buildActivity(NewsDetailActivity.class, read).setup();
        await(() -> server.data.browses.stream().anyMatch(b -> b.username.equals("zhangsan") && b.resid.equals("101")));
        Activity a = browse();
        await(() -> row(a, R.id.browse_record_rv, "春运首日客流平稳有序") != null);
        List<String> texts = texts(a);
        // The article read last must be listed above the newest seeded entry, and its row shows
        // today's date, taken from the first ten characters of Data.now().
        assertTrue(texts.indexOf("春运首日客流平稳有序") < texts.indexOf("文章9"));
        assertTrue(texts.contains(Data.now().substring(0, 10)));
        RecyclerView list = a.findViewById(R.id.browse_record_rv);
        settle();
        // Scrolling to position 9 pulls in the next page, raising the count to 12. The oldest
        // entry only shows up after scrolling to the end.
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        await(() -> row(a, R.id.browse_record_rv, "郑州站完成智能化改造") != null);
        list.scrollToPosition(0);
        await(() -> row(a, R.id.browse_record_rv, "春运首日客流平稳有序") != null);
        // Clicking a title reopens the article with its id and column title as extras.
        row(a, R.id.browse_record_rv, "春运首日客流平稳有序").findViewById(R.id.collect_title_tv).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
        assertEquals("热点新闻", next.getStringExtra("title"));
    }

    @Test
    public void j74_deleteAHistoryEntry() {
        login("zhangsan");
        Activity a = browse();
        await(() -> row(a, R.id.browse_record_rv, "郑州站完成智能化改造") != null);
        // The options popup reuses the cancel view with a delete-history label. After deletion,
        // the list shows its empty state and the server holds no browse records at all.
        row(a, R.id.browse_record_rv, "郑州站完成智能化改造").findViewById(R.id.collect_options_tv).performClick();
        View delete = popup(R.id.cancel_collect_tv);
        assertEquals("删除浏览记录", ((TextView) delete).getText().toString());
        delete.performClick();
        await(() -> "删除成功".equals(getTextOfLatestToast()) && empty(a));
        assertTrue(server.data.browses.isEmpty());
    }

    @Test
    public void j75_myBookmarks() {
        login("zhangsan");
        List<String> texts = texts(marks());
        assertTrue(texts.containsAll(Arrays.asList("书签1", "郑州站完成智能化改造", "智能引导系统投入使用",
                "书签2", "春运首日客流平稳有序", "各站增开售票窗口")));
        // Each bookmark row shows a label, the article title and an excerpt, and the first
        // bookmark is listed above the second.
        assertTrue(texts.indexOf("郑州站完成智能化改造") < texts.indexOf("春运首日客流平稳有序"));
    }

    @Test
    public void j76_resumeReadingAtABookmark() {
        login("zhangsan");
        Activity a = marks();
        row(a, R.id.my_mark_rv, "春运首日客流平稳有序").findViewById(R.id.mark_options_tv).performClick();
        popup(R.id.continue_read_tv).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // Continue-reading passes the saved position as the "markPostion" extra, here "120".
        // Clicking the other bookmark's content area opens it at "0".
        assertEquals("120", next.getStringExtra("markPostion"));
        row(a, R.id.my_mark_rv, "郑州站完成智能化改造").findViewById(R.id.mark_content_ll).performClick();
        assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra("markPostion"));
        // The reader is built from the captured Intent. The scroll to 120 is expected only once
        // onPageFinished, fired here by hand, has run.
        Activity reader = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        WebView web = reader.findViewById(R.id.news_detail_content_wb);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        assertEquals(120, web.getScrollY());
    }

    @Test
    public void j77_deleteABookmark() {
        login("zhangsan");
        Activity a = marks();
        row(a, R.id.my_mark_rv, "春运首日客流平稳有序").findViewById(R.id.mark_options_tv).performClick();
        popup(R.id.delete_mark_tv).performClick();
        // The deleted bookmark's row, label included, disappears. The other row stays, and the
        // server keeps only bookmark 502.
        await(() -> "删除成功".equals(getTextOfLatestToast()) && row(a, R.id.my_mark_rv, "春运首日客流平稳有序") == null);
        assertNotNull(row(a, R.id.my_mark_rv, "郑州站完成智能化改造"));
        assertEquals(1, server.data.bookmarks.size());
        assertEquals("502", server.data.bookmarks.get(0).id);
        assertNull(row(a, R.id.my_mark_rv, "书签2"));
    }
}
