/*
 * Robolectric tests of MyCollectActivity, which lists the logged-in user's favourites by type in
 * tabs, with paging, an empty state, opening each kind and removal, plus CollectListFragment
 * hosted on its own. favorite() adds rows to the server data before the screen loads or before a
 * resume-driven reload. The notice entry that the tests wait for is not added here; it comes from
 * the server data for the user. The click and row helpers come from PersonalTest.
 */
package com.fenvoza.railway.app.module.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.firstline.ui.activity.BrokeDetailActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnAidsActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TheoryReadingActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MsgDetailActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyCollectActivity;
import com.fenvoza.railway.app.module.personal.ui.fragment.CollectListFragment;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.fenvoza.railway.app.module.personal.PersonalTest.click;
import static com.fenvoza.railway.app.module.personal.PersonalTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J66–J68 my favourites, J80 the same list as a fragment. */
public class CollectTest extends AppTest {

    private void favorite(Data.User u, String type, String id, String title, String typename, String addtime) {
        Data.Favorite f = new Data.Favorite();
        f.username = u.username;
        // The same type code goes into resourcetype and contenttype; type decides the tab ("1" and
        // "5" in the default tab, "15" under ll_material).
        f.resourcetype = f.contenttype = type;
        f.resourceid = id;
        f.title = title;
        f.typename = typename;
        f.addtime = addtime;
        server.data.favorites.add(f);
    }

    private static boolean empty(Activity a) {
        // The list counts as empty when the no-resource layout is visible.
        return a.findViewById(R.id.no_resource_layout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void j66_favouritesByTabWithPagingAndEmptyState() {
        Data.User u = login("zhangsan");
        // Eleven type-1 favourites with addtimes on successive days: the first page shows 10, and
        // scrolling to row 9 loads the eleventh.
        for (int i = 0; i < 11; i++) favorite(u, "1", "1" + i, "收藏文章" + i, "热点新闻", "2024-02-" + (10 + i) + " 08:00:00");
        ActivityController<MyCollectActivity> controller = Robolectric.buildActivity(MyCollectActivity.class).setup();
        Activity a = controller.get();
        // The newest favourite, number 10, is listed as soon as the first page arrives.
        await(() -> row(a, R.id.mycollect_rv, "收藏文章10") != null);
        assertNotNull(row(a, R.id.mycollect_rv, "2024-02-20"));
        RecyclerView list = a.findViewById(R.id.mycollect_rv);
        settle();
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        await(() -> row(a, R.id.mycollect_rv, "收藏文章0") != null);
        click(a, R.id.ll_notice);
        // The notice tab lists only its one entry, so the count drops to 1.
        await(() -> row(a, R.id.mycollect_rv, "关于召开安全生产会议的通知") != null && list.getAdapter().getItemCount() == 1);
        click(a, R.id.ll_material);
        await(() -> empty(a));
        favorite(u, "15", "301", "学习辅导材料", "辅导材料", Data.now());
        // Pause and resume reloads the current tab, so the new type-15 favourite replaces the
        // empty state.
        controller.pause().resume();
        await(() -> !empty(a) && row(a, R.id.mycollect_rv, "学习辅导材料") != null);
    }

    @Test
    public void j67_openAFavouriteOfEachKind() {
        Data.User u = login("zhangsan");
        favorite(u, "1", "101", "春运首日客流平稳有序", "热点新闻", "2024-02-01 08:00:00");
        favorite(u, "5", "701", "一线采风报道", "一线采风", "2024-02-02 08:00:00");
        favorite(u, "14", "801", "理论文章", "理论速递", "2024-02-03 08:00:00");
        favorite(u, "15", "901", "辅导材料", "学习辅导", "2024-02-04 08:00:00");
        Activity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // Each entry holds the tab to click (0 keeps the current tab), the row title, the screen
        // expected to open, its id extra's key and its value; the key differs by kind: id, msgId
        // or articleId.
        Object[][] kinds = {{0, "春运首日客流平稳有序", NewsDetailActivity.class, "id", "101"},
                {0, "一线采风报道", BrokeDetailActivity.class, "id", "701"},
                {R.id.ll_notice, "关于召开安全生产会议的通知", MsgDetailActivity.class, "msgId", "2"},
                {R.id.ll_information, "理论文章", TheoryReadingActivity.class, "articleId", "801"},
                {R.id.ll_material, "辅导材料", LearnAidsActivity.class, "articleId", "901"}};
        for (Object[] kind : kinds) {
            if ((int) kind[0] != 0) click(a, (int) kind[0]);
            await(() -> row(a, R.id.mycollect_rv, (String) kind[1]) != null);
            // The title view, not the row, is the one that is clicked.
            row(a, R.id.mycollect_rv, (String) kind[1]).findViewById(R.id.collect_title_tv).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) kind[2]).getName(), next.getComponent().getClassName());
            assertEquals(kind[4], next.getStringExtra((String) kind[3]));
        }
    }

    @Test
    public void j68_removeAFavourite() {
        login("zhangsan");
        Activity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        click(a, R.id.ll_notice);
        await(() -> row(a, R.id.mycollect_rv, "关于召开安全生产会议的通知") != null);
        row(a, R.id.mycollect_rv, "关于召开安全生产会议的通知").findViewById(R.id.collect_options_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.cancel_collect_tv).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirm dialog keeps the single notice favourite on the server.
        confirm.findViewById(R.id.dialog_cancel_tv).performClick();
        assertEquals(1, server.data.favorites.size());
        popup.getContentView().findViewById(R.id.cancel_collect_tv).performClick();
        // Confirming removes it: a toast reports success and the list shows its empty state.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        await(() -> "取消收藏成功".equals(getTextOfLatestToast()) && empty(a));
        assertTrue(server.data.favorites.isEmpty());
    }

    @Test
    public void j80_favouritesFragmentListsItsType() {
        login("zhangsan");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is added with commitNow, so its views exist before the wait; "notice" makes
        // it load the notice entries without the activity's tabs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CollectListFragment.newInstance("notice")).commitNow();
        await(() -> row(host, R.id.mycollect_rv, "关于召开安全生产会议的通知") != null);
    }
}
