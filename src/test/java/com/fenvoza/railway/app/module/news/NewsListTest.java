/*
 * Robolectric tests of NewsListActivity: which list opens for a given name, paging, the three tab
 * catalogues of 融矩阵, search from the list and opening a row. open() picks the list through the
 * optional "name" extra; with null the hot-news list opens. article() adds an article under a
 * catalogue alias to the server data, before the screen opens or before a reload, and rows() reads
 * the adapter count that the waits poll.
 */
package com.fenvoza.railway.app.module.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.db.SearchDatabase;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsListActivity;
import com.fenvoza.railway.app.module.search.ui.activity.SearchResultActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28-J31: the news lists, the 融矩阵 tabs, search from the list, opening an article. */
public class NewsListTest extends AppTest {

    private Activity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class);
        // With no name the intent has no extra, and j28 and j30 show the hot-news list that
        // results.
        if (name != null) intent.putExtra("name", name);
        return Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
    }

    /** A list's row count once it has rows. */
    private static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Throws if the list has no adapter yet, so callers poll it inside await().
        return list.getAdapter().getItemCount();
    }

    private Data.Article article(String id, String alias, String title, String date) {
        Data.Article a = new Data.Article();
        a.id = id;
        a.catalogAlias = alias;
        // restype and contenttypeid are both "1"; title, summary and body share one string, so any
        // of them matches the title in texts().
        a.restype = a.contenttypeid = "1";
        a.title = a.summary = a.bodytext = title;
        a.author = a.source = "宣传部";
        a.logofile = "";
        a.publishdate = date;
        a.sharepriv = "true";
        server.data.articles.add(a);
        return a;
    }

    @Test
    public void j28_hotNewsListShowsRowsAndLoadsTheNextPage() {
        // Eight older articles join the catalogue's own rows: the first page shows 10 and the next
        // page brings the total to 13.
        for (int i = 1; i <= 8; i++) article("90" + i, "rdxw_rdxw", "往期新闻" + i, "2023-12-0" + i);
        Activity list = open(null);
        await(() -> rows(list, R.id.module_first_rv) == 10);
        assertEquals(View.VISIBLE, list.findViewById(R.id.module_search_head).getVisibility());
        // row of article 101: title, source, comment count (its five stored comments), likes, date
        assertTrue(texts(list).containsAll(Arrays.asList("春运首日客流平稳有序", "郑州局集团公司", "5", "12", "2024-01-26")));
        RecyclerView rv = list.findViewById(R.id.module_first_rv);
        // Lets the first page settle so that scrolling to its last row asks for the next page
        // instead of racing the first load.
        settle();
        rv.scrollToPosition(9);
        await(() -> rows(list, R.id.module_first_rv) == 13);
        rv.scrollToPosition(12);
        // The last row of the second page is the oldest added article.
        await(() -> texts(list).contains("往期新闻1"));
    }

    @Test
    public void j29_matrixTabsKeepTheirOwnCatalogues() {
        Activity list = open("融矩阵");
        await(() -> texts(list).contains("中原铁路微视频上线"));
        list.findViewById(R.id.tab_second_ll).performClick();
        await(() -> texts(list).contains("郑州铁路局公众号推出春运专栏"));
        list.findViewById(R.id.tab_third_ll).performClick();
        await(() -> texts(list).contains("融媒体矩阵建设推进会召开"));
        list.findViewById(R.id.tab_first_ll).performClick();
        // The new article uses the catalogue of the first tab, so only the first tab's reload can
        // show it.
        article("129", "rdxw_xmtjz_zytl", "中原铁路新栏目", "2024-01-28");
        // Event 7 on RxBus triggers the reload; the first list then has 2 rows and the third list
        // keeps its single row.
        RxBus.getInstance().post(new Event(7));
        // the first tab's reload shows in the first list, the third list keeps its own row
        await(() -> rows(list, R.id.module_first_rv) == 2 && texts(list).contains("中原铁路新栏目"));
        assertEquals(1, rows(list, R.id.module_third_rv));
    }

    @Test
    public void j29_aTabLeftWhileItsListIsOnItsWayStillGetsIt() {
        Activity list = open("融矩阵");
        // Idles the looper 150 ms after opening, leaving the first tab's load unanswered when the
        // second tab is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        list.findViewById(R.id.tab_second_ll).performClick();
        await(() -> texts(list).contains("郑州铁路局公众号推出春运专栏"));
        settle();
        // The second list has exactly one row, and returning to the first tab still shows the row
        // from the load that was left running.
        assertEquals(1, rows(list, R.id.module_second_rv));
        list.findViewById(R.id.tab_first_ll).performClick();
        await(() -> texts(list).contains("中原铁路微视频上线"));
    }

    @Test
    public void j30_searchStoresTheKeywordOnceAndOpensResults() {
        Activity list = open(null);
        EditText word = list.findViewById(R.id.news_list_search_word_et);
        word.setText("春运");
        // IME_ACTION_SEARCH with a keyword starts SearchResultActivity with keyword and type
        // "index".
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("春运", next.getStringExtra("keyword"));
        assertEquals("index", next.getStringExtra("type"));
        // Repeating the search does not store the keyword a second time, and a blank search stores
        // nothing, so the history holds one entry.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        word.setText(" ");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Collections.singletonList("春运"), new SearchDatabase(list).queryAll());
        // The blank input reaches the results screen trimmed to an empty keyword.
        assertEquals("", shadowOf(list).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void j31_rowOpensTheArticleWithItsExtras() {
        Activity list = open("文章荐读");
        await(() -> rows(list, R.id.module_first_rv) == 2);
        assertEquals(View.VISIBLE, list.findViewById(R.id.module_newlist_head).getVisibility());
        RecyclerView rv = list.findViewById(R.id.module_first_rv);
        // Row 1 is article 112; the intent carries the list's name as title and showShare "false".
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("112", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("resType"));
        assertEquals("文章荐读", next.getStringExtra("title"));
        assertEquals("false", next.getStringExtra("showShare"));
    }

    @Test
    public void j28_aLoadMoreRefusedByTheServerIsAskedForAgain() {
        for (int i = 1; i <= 8; i++) article("90" + i, "rdxw_rdxw", "往期新闻" + i, "2023-12-0" + i);
        Activity list = open(null);
        await(() -> rows(list, R.id.module_first_rv) == 10);
        RecyclerView rv = list.findViewById(R.id.module_first_rv);
        settle();
        // The working token is saved so it can be restored after the forced failure.
        String token = AppContext.APIToken;
        AppContext.APIToken = "wrong";
        rv.scrollToPosition(9);
        // With a wrong token the page request fails with the server's toast and adds no rows.
        await(() -> "apiToken 无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        AppContext.APIToken = token;
        settle();
        // Scrolling back to the top and down again makes the list ask for the same page again,
        // which now succeeds with 13 rows.
        rv.scrollToPosition(0);
        settle();
        rv.scrollToPosition(9);
        await(() -> rows(list, R.id.module_first_rv) == 13);
    }
}
