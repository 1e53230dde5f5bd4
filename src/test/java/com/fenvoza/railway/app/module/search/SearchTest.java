/*
 * Robolectric tests of article search against the shared test server data. The first test adds
 * nine articles whose titles contain the keyword. It then checks these steps in order: a blank
 * keyword is rejected, the first page holds ten rows, scrolling to the last row loads the
 * remaining matches, a row opens the article detail, an unmatched keyword shows the empty layout,
 * and the history keeps the keywords. The second test starts a search from the discovery tab and
 * builds the result activity from the intent the home screen launched. It then checks that the
 * discovery history shows the second keyword only after the result screen is left.
 */
package com.fenvoza.railway.app.module.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.db.SearchDatabase;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.search.ui.activity.SearchResultActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J133-J134: searching articles, and leaving the search. */
public class SearchTest extends AppTest {

    /**
     * Counts the adapter's items, so rows loaded but not laid out on screen are included.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.search_result_rv)).getAdapter().getItemCount();
    }

    /**
     * Submits the keyword through the editor's search action, the same path the keyboard's search
     * key takes.
     */
    private static void search(Activity a, String keyword) {
        EditText word = a.findViewById(R.id.search_result_keyword_et);
        word.setText(keyword);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void j133_searchMatchesTitlesPagesAndKeepsHistory() {
        // Nine articles with ids 810 to 818; with the seeded matches they exceed one page of ten.
        for (int i = 10; i < 19; i++) {
            Data.Article a = new Data.Article();
            a.id = "8" + i;
            a.catalogAlias = "rdxw_rdxw";
            a.restype = a.contenttypeid = "1";
            a.title = a.summary = a.bodytext = "春运专题" + i;
            a.logofile = "";
            a.publishdate = "2023-12-" + i;
            server.data.articles.add(a);
        }
        // An empty keyword extra opens the screen without running a search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("keyword", "").putExtra("type", "index");
        Activity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // A single space counts as blank, so the keyword is trimmed before the empty check.
        search(a, " ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(a, "春运");
        // Only ten rows arrive at first, though more articles match.
        await(() -> rows(a) == 10);
        assertTrue(texts(a).containsAll(Arrays.asList("春运首日客流平稳有序", "郑州局集团公司")));
        RecyclerView rv = a.findViewById(R.id.search_result_rv);
        // Lets the first page lay out so that scrolling to its last row takes effect.
        settle();
        rv.scrollToPosition(9);
        // Waits until every article whose title contains the keyword is loaded, so the second page
        // brings all the rest.
        await(() -> rows(a) == server.data.articles.stream().filter(x -> x.title.contains("春运")).count());
        rv.scrollToPosition(0);
        // The holder for row 0 exists only after the list lays out again following the scroll.
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The "title" extra carries the catalogue name, not the article title.
        Data.Article first = server.data.article(next.getStringExtra("id"));
        assertTrue(first.title.contains("春运"));
        assertEquals(Arrays.asList(first.restype, server.data.catalogName(first.catalogAlias)),
                Arrays.asList(next.getStringExtra("resType"), next.getStringExtra("title")));
        search(a, "高铁站");
        await(() -> a.findViewById(R.id.no_resource_layout).getVisibility() == View.VISIBLE);
        // Only the two non-blank keywords are stored, newest first.
        assertEquals(Arrays.asList("高铁站", "春运"), new SearchDatabase(a).queryAll());
    }

    @Test
    public void j134_leavingSearchRedrawsTheDiscoveryHistory() {
        login("zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_discovery).performClick();
        // The discovery fragment's view appears after the tab click, hence the wait.
        await(() -> main.findViewById(R.id.module_fm_discovery_search_content_et) != null);
        EditText word = main.findViewById(R.id.module_fm_discovery_search_content_et);
        word.setText("货运");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Robolectric does not launch started activities, so the result screen is built from the
        // intent home sent.
        Activity a = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> texts(a).contains("货运增量再创新高"));
        search(a, "机务段");
        await(() -> texts(a).contains("机务段开展冬季安全大检查"));
        // The second keyword is not on the discovery screen while the result screen is open.
        assertTrue(!texts(main).contains("机务段"));
        a.findViewById(R.id.head_back_iv).performClick();
        // Home is never paused or resumed in this test, so the redrawn history follows from the
        // back click itself.
        assertTrue(a.isFinishing());
        assertTrue(texts(main).containsAll(Arrays.asList("货运", "机务段")));
    }
}
