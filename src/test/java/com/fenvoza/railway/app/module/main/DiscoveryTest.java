/*
 * Tests the Discovery tab of the main screen: keyword search with its history tags, clearing the
 * history, and the hot-article list. Search history appears only for a logged-in user. So the
 * tests log in and, where the main screen was built while logged out, post event 3 to make it
 * refresh. Searches are checked through the intent the tab starts and the tags drawn in the
 * history flow layout. The hot list is compared with the server's articles sorted by praise count.
 */
package com.fenvoza.railway.app.module.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.search.ui.activity.SearchResultActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23–J25: Discovery's search with its history, clearing it, the hot recommendations. */
public class DiscoveryTest extends MainModuleTest {

    private static List<String> tags(MainActivity main) {
        // Reads the history tags in layout order; every child of the flow layout is expected to be
        // a TextView.
        ViewGroup flow = main.findViewById(R.id.module_fm_discovery_search_records_fl);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) tags.add(((TextView) flow.getChildAt(i)).getText().toString());
        return tags;
    }

    /** Types the keyword and taps the search icon; returns the search screen's intent. */
    private static Intent search(MainActivity main, String keyword) {
        ((TextView) main.findViewById(R.id.module_fm_discovery_search_content_et)).setText(keyword);
        click(main.findViewById(R.id.module_fm_discovery_search_iv));
        // Gives null when the tap starts no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void j23_searchKeepsHistoryShownOnlyWhenLoggedIn() {
        MainActivity main = main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.unlogin_tip_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.module_fm_discovery_search_records_fl).getVisibility());
        login("zhangsan");
        // The screen was built while logged out, so the test posts event 3 by hand, the first code
        // a successful login posts, to make it show the history.
        RxBus.getInstance().post(new Event(3));
        await(() -> main.findViewById(R.id.module_fm_discovery_search_records_fl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.unlogin_tip_tv).getVisibility());
        click(main.findViewById(R.id.ll_discovery));
        View box = main.findViewById(R.id.module_fm_discovery_search_content_et), icon = main.findViewById(R.id.module_fm_discovery_search_iv);
        // The search box must be laid out wider than the icon, with the icon to its right, before
        // typing.
        await(() -> box.isShown() && box.getWidth() > icon.getWidth() && icon.getLeft() >= box.getRight());

        Intent found = search(main, " 春运 ");
        assertEquals(SearchResultActivity.class.getName(), found.getComponent().getClassName());
        // Surrounding spaces are trimmed from the keyword passed on.
        assertEquals("春运", found.getStringExtra("keyword"));
        assertEquals("find", found.getStringExtra("type"));
        // Repeating a keyword and searching with an empty one both open the result screen but add
        // no tag, so only two tags remain after "安全".
        search(main, "春运");
        assertEquals("", search(main, "").getStringExtra("keyword"));
        search(main, "安全");
        assertEquals(2, tags(main).size());
        assertTrue(tags(main).containsAll(Arrays.asList("春运", "安全")));
        ViewGroup flow = main.findViewById(R.id.module_fm_discovery_search_records_fl);
        // Tapping a tag fills the search box and starts nothing.
        flow.getChildAt(tags(main).indexOf("春运")).performClick();
        assertEquals("春运", ((TextView) main.findViewById(R.id.module_fm_discovery_search_content_et)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void j24_clearHistoryOnlyWhenLoggedIn() {
        MainActivity main = main();
        // Clearing while logged out shows no success toast.
        click(main.findViewById(R.id.module_fm_discovery_search_del));
        assertFalse(ShadowToast.showedToast("清除历史搜索记录成功!"));
        login("zhangsan");
        search(main, "春运");
        assertEquals(1, tags(main).size());
        click(main.findViewById(R.id.module_fm_discovery_search_del));
        assertEquals("清除历史搜索记录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tags(main).size());
    }

    @Test
    public void j25_threeHottestArticlesReloadOnEvent7() {
        login("zhangsan");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_discovery));
        RecyclerView list = main.findViewById(R.id.module_fm_discovery_rv);
        await(() -> list.getAdapter().getItemCount() == 3);
        List<Data.Article> hot = new ArrayList<>(server.data.articles("rdxw_rdxw"));
        // Sorting a copy by praise count, highest first, gives the expected order; at least four
        // articles must exist for the fourth to be read.
        hot.sort((a, b) -> server.data.praiseCount(b) - server.data.praiseCount(a));
        String hottest = hot.get(0).title, fourth = hot.get(3).title;
        TextView first = row(list, hottest).findViewById(R.id.newslist_item_title_tv);
        assertEquals(0, list.indexOfChild(row(list, hottest)));
        assertEquals(hottest, first.getText().toString());

        // Raising the fourth article's praise number above the rest and posting event 7 must
        // reload the list with that article first.
        hot.get(3).praisenum = 1000;
        RxBus.getInstance().post(new Event(7));
        await(() -> ((TextView) list.getChildAt(0).findViewById(R.id.newslist_item_title_tv)).getText().toString().equals(fourth));
        // The top row opens the detail screen with that article's id and resType.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hot.get(3).id, detail.getStringExtra("id"));
        assertEquals(hot.get(3).restype, detail.getStringExtra("resType"));
    }
}
