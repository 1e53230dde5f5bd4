/*
 * Tests the message tab and MsgDetailActivity against the seeded server messages: the list labels,
 * read state and favourite icons, paging, title search, favouriting from the list and from the
 * detail, and the read mark set when a message is opened. msgTab() logs in as zhangsan and waits
 * for message 1's title, so every test that uses it starts with the first page drawn. Rows are
 * found by title text, and icons are compared by the resource id their drawable was created from.
 * detailIntent builds the same extras the list passes when a row is opened.
 */
package com.fenvoza.railway.app.module.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MsgDetailActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18–J22: the message centre, searching, favourites, reading a message. */
public class MsgTest extends MainModuleTest {

    /** The message tab of a logged-in user, its first page loaded. */
    private MainActivity msgTab() {
        login("zhangsan");
        MainActivity main = main();
        // click idles the looper first so the bound listener takes the tap.
        click(main.findViewById(R.id.ll_msg));
        await(() -> texts(main).contains(server.data.message("1").title));
        return main;
    }

    private static View row(MainActivity main, String title) {
        return row(main.findViewById(R.id.module_fm_msg_rv), title);
    }

    private static int icon(View view, int id) {
        // The Robolectric shadow of the drawable reports which mipmap resource it was created
        // from, which lets icons be compared as resource ids.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Intent detailIntent(String id) {
        Data.Message m = server.data.message(id);
        // hasPriv and type carry the same values the list passes (asserted in j21), so a detail
        // built from this intent behaves as if it had been opened from the list.
        return new Intent().putExtra("msgId", id).putExtra("msgType", m.msgtype).putExtra("hasPriv", "false").putExtra("type", "app");
    }

    /** Ten older messages 通知0 to 通知9 (通知0 the oldest), so the list has a second page. */
    private void tenOlderMessages() {
        // The ids m0 to m9 keep clear of seeded ids such as 1 and 2, and each message gets the
        // fields a list row displays.
        for (int i = 0; i < 10; i++) {
            Data.Message m = new Data.Message();
            m.id = "m" + i;
            m.title = "通知" + i;
            m.content = "内容";
            m.msgtype = "0";
            m.senderbranch = "办公室";
            m.publishtime = "2023-12-0" + i;
            m.lastreadtime = "2024-03-01";
            // Together with the three seeded messages the list then has 13 entries: one page of 10
            // and a second page of 3.
            server.data.messages.add(m);
        }
    }

    @Test
    public void j18_listShowsLabelsReadStateFavouritesAndPages() {
        tenOlderMessages();
        // Marking message 2 read gives its row the read label, while message 1 stays unread.
        server.data.message("2").readby.add("zhangsan");
        MainActivity main = msgTab();
        View urgent = row(main, "关于做好春运安全工作的通知");
        List<String> texts = texts(main);
        // The label line, body preview and deadline line are compared as exact strings, spacing
        // included.
        assertTrue(texts.contains("【紧急】 【安监室推送】"));
        assertTrue(texts.contains("各单位要认真做好春运期间安全工作。"));
        assertTrue(texts.contains("请于2024-02-01前阅读"));
        assertEquals("未读", ((TextView) urgent.findViewById(R.id.item_fm_msg_read_status_tv)).getText().toString());
        View read = row(main, "关于召开安全生产会议的通知");
        assertEquals("已读", ((TextView) read.findViewById(R.id.item_fm_msg_read_status_tv)).getText().toString());
        // Message 1 starts without a favourite and message 2 starts with one, as seeded on the
        // server.
        assertEquals(R.mipmap.msgdetail_uncollection, icon(urgent, R.id.item_fm_msg_collection_iv));
        assertEquals(R.mipmap.msgdetail_collected, icon(read, R.id.item_fm_msg_collection_iv));

        RecyclerView list = main.findViewById(R.id.module_fm_msg_rv);
        // The first page holds 10 entries; settle lets the list finish its layout before the
        // scroll to row 9, which loads the next page, so 10 + 3 = 13.
        assertEquals(10, list.getAdapter().getItemCount());
        settle();
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 13);

        // With no messages at all, a fresh MainActivity shows the empty layout and hides the
        // pull-to-refresh container.
        server.data.messages.clear();
        MainActivity empty = main();
        await(() -> empty.findViewById(R.id.no_resource_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.module_fm_msg_ptr).getVisibility());
    }

    @Test
    public void j19_searchFiltersByTitle() {
        MainActivity main = msgTab();
        TextView box = main.findViewById(R.id.module_search_keys_et);
        box.setText("体检");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Message 1 drops out once the search applies, and exactly one title matches the keyword.
        await(() -> !texts(main).contains(server.data.message("1").title));
        assertTrue(texts(main).contains("职工体检安排"));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.module_fm_msg_rv)).getAdapter().getItemCount());
    }

    @Test
    public void j20_favouriteAndUnfavouriteFromTheList() {
        MainActivity main = msgTab();
        Data.User u = server.data.user("zhangsan");
        // Tapping the favourite area of a row without a favourite adds one that the server finds
        // under message id 1 and key 6; the icon switches only after the server answers.
        row(main, "关于做好春运安全工作的通知").findViewById(R.id.item_fm_msg_collection_ll).performClick();
        await(() -> icon(row(main, "关于做好春运安全工作的通知"), R.id.item_fm_msg_collection_iv) == R.mipmap.msgdetail_collected);
        Data.Favorite f = server.data.favorite(u, "1", "6");
        assertEquals("关于做好春运安全工作的通知", f.title);
        // Tapping the favourite area of a row that already has one removes it.
        row(main, "关于召开安全生产会议的通知").findViewById(R.id.item_fm_msg_collection_ll).performClick();
        await(() -> icon(row(main, "关于召开安全生产会议的通知"), R.id.item_fm_msg_collection_iv) == R.mipmap.msgdetail_uncollection);
        assertNull(server.data.favorite(u, "2", "6"));
    }

    @Test
    public void j20_favouriteAfterTheSecondPageListsNoMessageTwice() {
        // This test favourites after the second page has loaded, then checks that the adapter
        // never holds more rows than the server has messages (13 here).
        tenOlderMessages();
        MainActivity main = msgTab();
        RecyclerView list = main.findViewById(R.id.module_fm_msg_rv);
        settle();
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 13);
        row(main, "通知3").findViewById(R.id.item_fm_msg_collection_ll).performClick();
        settle();
        assertNotNull(server.data.favorite(server.data.user("zhangsan"), "m3", "6"));
        assertTrue("a message listed twice", list.getAdapter().getItemCount() <= server.data.messages.size());
    }

    @Test
    public void j21_readingFillsTheTemplateAndMarksRead() {
        // While logged out, the detail starts LoginActivity with from=msgPush instead of loading
        // the message.
        Activity loggedOut = Robolectric.buildActivity(MsgDetailActivity.class, detailIntent("1")).setup().get();
        Intent login = shadowOf(loggedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("msgPush", login.getStringExtra("from"));

        MainActivity main = msgTab();
        // The content area opens the detail, unlike the favourite area; the queued intent is then
        // used to build the detail itself.
        row(main, "关于做好春运安全工作的通知").findViewById(R.id.item_fm_msg_content_rl).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("msgId"));
        assertEquals("2", open.getStringExtra("msgType"));
        assertEquals("false", open.getStringExtra("hasPriv"));
        assertEquals("app", open.getStringExtra("type"));
        Activity detail = Robolectric.buildActivity(MsgDetailActivity.class, open).setup().get();
        await(() -> texts(detail).contains("【紧急】 【安监室推送】"));
        // The body reaches the WebView through loadDataWithBaseURL; no leftover {{ means that
        // every template placeholder was filled in.
        String html = shadowOf((WebView) detail.findViewById(R.id.msg_detail_content_wv)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("关于做好春运安全工作的通知") && html.contains("<p>各单位要认真做好春运期间安全工作。</p>"));
        assertFalse(html.contains("{{"));
        assertTrue(server.data.message("1").readby.contains("zhangsan"));
        // The row in the still-open MainActivity is expected to change to the read label after the
        // detail marks the message read.
        await(() -> "已读".equals(((TextView) row(main, "关于做好春运安全工作的通知").findViewById(R.id.item_fm_msg_read_status_tv)).getText().toString()));
    }

    @Test
    public void j22_favouriteInTheDetail() {
        login("zhangsan");
        Data.User u = server.data.user("zhangsan");
        Activity detail = Robolectric.buildActivity(MsgDetailActivity.class, detailIntent("1")).setup().get();
        await(() -> texts(detail).contains("【紧急】 【安监室推送】"));
        // The first click adds the favourite and the second removes it; each toggle is confirmed
        // by both the icon and the server record.
        click(detail.findViewById(R.id.msg_detail_collection_ll));
        await(() -> icon(detail.getWindow().getDecorView(), R.id.msg_detail_collection_iv) == R.mipmap.msgdetail_collected);
        assertNotNull(server.data.favorite(u, "1", "6"));
        click(detail.findViewById(R.id.msg_detail_collection_ll));
        await(() -> icon(detail.getWindow().getDecorView(), R.id.msg_detail_collection_iv) == R.mipmap.msgdetail_uncollection);
        assertNull(server.data.favorite(u, "1", "6"));
    }
}
