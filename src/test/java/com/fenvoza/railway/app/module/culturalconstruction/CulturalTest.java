/*
 * Tests the cultural construction screen. Two RecyclerViews are read by id:
 * module_culture_type_list_rv for the categories and module_culture_list_rv for the items. open()
 * logs in, builds CulturalActivity and waits until "铁路历史展厅" shows, the sign that the first
 * category's items loaded. Tests change server.data before open() to shape the categories and
 * items, then tap rows and the banner and check which activity is started with which extras.
 */
package com.fenvoza.railway.app.module.culturalconstruction;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.culturalconstruction.ui.activity.CulturalActivity;
import com.fenvoza.railway.app.module.news.ui.activity.ExternalLinksActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.server.Data;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J130-J132: the cultural construction home, its categories, and opening an item or the exhibition. */
public class CulturalTest extends AppTest {

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static int rows(Activity a) {
        return list(a, R.id.module_culture_list_rv).getAdapter().getItemCount();
    }

    private static void tap(Activity a, int id, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // visible rows can be tapped this way.
        list(a, id).findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private Activity open() {
        login("zhangsan");
        Activity a = Robolectric.buildActivity(CulturalActivity.class).setup().get();
        await(() -> texts(a).contains("铁路历史展厅"));
        return a;
    }

    @Test
    public void j130_homeShowsBannerCategoriesAndTheFirstCategoryPageByPage() {
        // Adds ten whjs_wszg items so the category has more than one page of 10. For i = 10 the id
        // is "710" and the date is "2023-12-10".
        for (int i = 10; i < 20; i++) {
            Data.Article a = new Data.Article();
            a.id = "7" + i;
            a.catalogAlias = "whjs_wszg";
            a.restype = a.contenttypeid = "4";
            a.title = a.summary = a.bodytext = "展厅" + i;
            a.logofile = "";
            a.publishdate = "2023-12-" + i;
            server.data.articles.add(a);
        }
        Activity home = open();
        assertTrue(texts(home).containsAll(Arrays.asList("文化建设", "铁路文化展", "网上展馆", "企业文化")));
        // Only the first page of 10 rows is shown at the start.
        assertEquals(10, rows(home));
        settle();
        // Scrolling to the last row of the first page asks for the next page, after which the list
        // holds every whjs_wszg item on the server.
        list(home, R.id.module_culture_list_rv).scrollToPosition(9);
        await(() -> rows(home) == server.data.articles("whjs_wszg").size());
        // With the category menus cleared, a second screen opened on the same server shows an
        // empty category list.
        server.data.culture.iconmenu.clear();
        Activity fallback = open();
        assertEquals(0, list(fallback, R.id.module_culture_type_list_rv).getAdapter().getItemCount());
    }

    @Test
    public void j131_categoryClickLoadsItsList() {
        Data.Menu empty = new Data.Menu();
        empty.menuname = "文艺作品";
        empty.alias = "whjs_wyzp";
        empty.menuicon = "menu_wyzp.png";
        empty.restype = "4";
        // Adds a category that has no items. The test taps it as row 2, after row 1 which loads
        // 企业文化建设成果展示.
        server.data.culture.iconmenu.add(empty);
        Activity home = open();
        tap(home, R.id.module_culture_type_list_rv, 1);
        await(() -> texts(home).contains("企业文化建设成果展示"));
        // The first category's item is gone, so the new list replaced the old one instead of being
        // appended to it.
        assertFalse(texts(home).contains("铁路历史展厅"));
        tap(home, R.id.module_culture_type_list_rv, 2);
        // An empty category shows the no-resource layout and hides the pull-to-refresh list.
        await(() -> home.findViewById(R.id.no_resource_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.module_culture_list_ptr).getVisibility());
    }

    @Test
    public void j132_itemsOpenTheExhibitionOrTheArticle() {
        Activity home = open();
        // Row 0 of the first category opens ExternalLinksActivity with the server's wszg.html
        // address and the title 网上展馆.
        tap(home, R.id.module_culture_list_rv, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExternalLinksActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.file("wszg.html"), next.getStringExtra("externallinks"));
        assertEquals("网上展馆", next.getStringExtra("title"));
        XBanner banner = home.findViewById(R.id.view_xbanner);
        // The banner's first page opens the same exhibition address.
        banner.getViewPager().getChildAt(0).performClick();
        assertEquals(server.file("wszg.html"), shadowOf(home).getNextStartedActivity().getStringExtra("externallinks"));
        tap(home, R.id.module_culture_type_list_rv, 1);
        await(() -> texts(home).contains("企业文化建设成果展示"));
        tap(home, R.id.module_culture_list_rv, 0);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // An article item opens NewsDetailActivity with its id, its resType and the category name
        // as title.
        assertEquals(Arrays.asList("132", "4", "企业文化"),
                Arrays.asList(next.getStringExtra("id"), next.getStringExtra("resType"), next.getStringExtra("title")));
    }
}
