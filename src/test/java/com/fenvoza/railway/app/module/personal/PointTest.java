/*
 * Tests the points screen, its prize tab, prize details and the order form against the test
 * server. points() and prizes() wait until the logged-in user's total of 125, a named history row
 * and a prize row are all on screen, and started() turns the last started Intent into a live
 * activity so a flow can continue into the next screen. The class-level tall-screen qualifier
 * keeps every row laid out so row can find it. One test overrides it with a short screen so that
 * scrolling starts paging.
 */
package com.fenvoza.railway.app.module.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.personal.ui.activity.ExchangeSuccessActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyPointActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.OrderDetailActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.ProductDetailActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static com.fenvoza.railway.app.module.personal.PersonalTest.click;
import static com.fenvoza.railway.app.module.personal.PersonalTest.row;
import static com.fenvoza.railway.app.module.personal.PersonalTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J69 points, J70 prizes, J71 a prize, J72 exchanging a prize. A tall screen shows every row. */
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class PointTest extends AppTest {

    /**
     * Waits for both the total and a history row, so neither part is still loading when a test
     * reads the screen.
     */
    private Activity points() {
        Activity a = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        await(() -> "125".equals(score(a)) && row(a, R.id.personal_mypoint_record_rv, "注册奖励") != null);
        return a;
    }

    /**
     * The total is read as text, so tests compare it with strings such as "125".
     */
    private static String score(Activity a) {
        return ((TextView) a.findViewById(R.id.my_score_tv)).getText().toString();
    }

    /**
     * Switches to the prize tab and waits for the luggage prize row (id "4" in the detail test) to
     * be laid out.
     */
    private Activity prizes() {
        Activity a = points();
        click(a, R.id.product_list_tv);
        await(() -> row(a, R.id.personal_product_list_rv, "拉杆箱") != null);
        return a;
    }

    /**
     * Builds the next started activity from its own Intent so its extras carry over. The Intent is
     * removed from the queue, and the call throws if nothing was started.
     */
    private static Activity started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void j69_myPointsShowTotalAndHistoryAndReloadOnEvent6() {
        Data.User u = login("zhangsan");
        Activity a = points();
        List<String> texts = texts(a);
        // A history row shows a signed amount such as +20, the record's source, and the balance
        // after it, here 125. The online-test record must be listed above the registration record.
        assertTrue(texts.contains("+20"));
        assertTrue(texts.contains("线上测试"));
        assertTrue(texts.contains("完成后积分：125"));
        assertTrue(texts.indexOf("线上测试") < texts.indexOf("注册奖励"));
        // Adds 10 points on the server only. Pressing back on the success screen must make the
        // already-open points screen fetch again and show 125 + 10 = 135. The success screen also
        // finishes itself.
        server.data.addPoints(u, "阅读文章", 10);
        Activity success = Robolectric.buildActivity(ExchangeSuccessActivity.class).setup().get();
        click(success, R.id.head_back_iv);
        await(() -> "135".equals(score(a)));
        assertTrue(success.isFinishing());
    }

    @Test
    public void j70_browsePrizes() {
        login("zhangsan");
        Activity a = prizes();
        // Every prize in the server list must have a row showing its name and a row showing its
        // point cost.
        for (Data.Prize p : server.data.prizes) {
            assertNotNull(p.name, row(a, R.id.personal_product_list_rv, p.name));
            assertNotNull(row(a, R.id.personal_product_list_rv, p.cloudintegral));
        }
    }

    /** Ten point records: the second page of points is empty, and it is on its way when the prizes are shown. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h470dp")
    public void j70_anEmptyPointPageAnsweredAfterSwitchingLeavesThePrizes() {
        // With the seeded records plus these seven, the user has ten, so a second page of records
        // exists but is empty.
        Data.User u = login("zhangsan");
        for (int i = 0; i < 7; i++) server.data.addPoints(u, "阅读文章", 1);
        // Opens on the record tab and switches to prizes at once, waiting until all four prizes
        // are listed.
        Activity a = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        click(a, R.id.product_list_tv);
        RecyclerView prizes = a.findViewById(R.id.personal_product_list_rv);
        await(() -> prizes.getAdapter().getItemCount() == 4);
        click(a, R.id.point_record_tv);
        settle();
        RecyclerView records = a.findViewById(R.id.personal_mypoint_record_rv);
        // Scrolling far past the end of the records on the short screen requests the next page.
        // The tab is then switched to prizes before that empty page comes back. The prize list
        // must still hold four items, and the all-loaded toast confirms that the empty page was
        // handled.
        records.scrollBy(0, 10000);
        click(a, R.id.product_list_tv);
        settle();
        assertEquals(4, prizes.getAdapter().getItemCount());
        assertEquals("已加载全部数据!", getTextOfLatestToast());
    }

    @Test
    public void j71_viewAPrize() {
        login("zhangsan");
        Activity list = prizes();
        // Clicking the row body, not its exchange button, opens the detail with the prize id and
        // the current total as extras. peekNextStartedActivity leaves the Intent queued so
        // started() can still use it.
        row(list, R.id.personal_product_list_rv, "保温杯").findViewById(R.id.product_item_ll).performClick();
        Intent next = shadowOf(list).peekNextStartedActivity();
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("125", next.getStringExtra("totalScore"));
        Activity detail = started(list);
        await(() -> texts(detail).contains("保温杯"));
        assertTrue(texts(detail).contains("不锈钢保温杯，容量500毫升。"));
        // Prize 1 costs 100, which is within the total of 125.
        assertEquals("100", ((TextView) detail.findViewById(R.id.product_detail_paying_points_tv)).getText().toString());
        assertEquals(ProductDetailActivity.class, detail.getClass());
        // Because the total covers the cost, exchange starts the next screen and passes the cost
        // as "cloudIntegral".
        click(detail, R.id.product_detail_exchange_tv);
        assertEquals("100", shadowOf(detail).getNextStartedActivity().getStringExtra("cloudIntegral"));
        Intent dear = new Intent().putExtra("id", "4").putExtra("totalScore", "125");
        // For prize 4 with the same total, exchange shows a dialog and starts nothing.
        Activity luggage = Robolectric.buildActivity(ProductDetailActivity.class, dear).setup().get();
        await(() -> texts(luggage).contains("拉杆箱"));
        click(luggage, R.id.product_detail_exchange_tv);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(luggage).getNextStartedActivity());
    }

    @Test
    public void j71_exchangeOnAPrizeThatFailedToLoadDoesNothing() {
        login("zhangsan");
        Intent unknown = new Intent().putExtra("id", "999").putExtra("totalScore", "125");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, unknown).setup().get();
        // An unknown id produces the server's not-found toast. After that, exchange must neither
        // start a screen nor fail.
        await(() -> "该奖品不存在".equals(getTextOfLatestToast()));
        click(detail, R.id.product_detail_exchange_tv);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void j72_afterAFailedPointListAnExchangeShowsTheTooFewPointsDialog() throws Exception {
        login("zhangsan");
        Activity a;
        // The server is down while the points screen loads, so its total never arrives. It is
        // restarted in finally so the rest of the test, and later tests, have a running server
        // even if setup throws. Exchanging a 100-point prize then gets the too-few-points dialog,
        // as if the total were zero.
        server.stop();
        try {
            a = Robolectric.buildActivity(MyPointActivity.class).setup().get();
            settle();
        } finally {
            server.restart();
        }
        click(a, R.id.product_list_tv);
        await(() -> row(a, R.id.personal_product_list_rv, "保温杯") != null);
        row(a, R.id.personal_product_list_rv, "保温杯").findViewById(R.id.product_exchange_tv).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void j72_withoutPointRecordsAnExchangeShowsTheTooFewPointsDialog() {
        Data.User u = login("lisi");
        // Removing every point record of this user leaves no total, and the exchange again gets
        // the dialog.
        server.data.points.removeIf(p -> p.username.equals(u.username));
        Activity a = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        settle();
        click(a, R.id.product_list_tv);
        await(() -> row(a, R.id.personal_product_list_rv, "保温杯") != null);
        row(a, R.id.personal_product_list_rv, "保温杯").findViewById(R.id.product_exchange_tv).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void j72_exchangeAPrize() {
        Data.User u = login("zhangsan");
        Activity list = prizes();
        // The luggage prize costs more than 125, so a dialog opens. It is closed with its own
        // close view before the 100-point prize is tried.
        row(list, R.id.personal_product_list_rv, "拉杆箱").findViewById(R.id.product_exchange_tv).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_close_tv).performClick();
        row(list, R.id.personal_product_list_rv, "保温杯").findViewById(R.id.product_exchange_tv).performClick();
        Activity order = started(list);
        assertEquals(OrderDetailActivity.class, order.getClass());
        List<String> texts = texts(order);
        // The order form is prefilled with the user's real name, mobile and address.
        assertTrue(texts.contains("张三"));
        assertTrue(texts.contains(u.mobile));
        assertTrue(texts.contains(u.address));
        // The quantity starts at 1, and lowering it below 1 is refused with a toast. Raising it to
        // 2 doubles the cost to 200, which is over 125, so submitting shows the dialog. Lowering
        // it back to 1 restores 100.
        click(order, R.id.order_detail_count_decrease_iv);
        assertEquals("受不了了，宝贝不能再少了哦", getTextOfLatestToast());
        click(order, R.id.order_detail_count_increase_iv);
        assertEquals("2", ((TextView) order.findViewById(R.id.order_detail_count_tv)).getText().toString());
        assertEquals("200", ((TextView) order.findViewById(R.id.product_detail_use_points_tv)).getText().toString());
        click(order, R.id.product_detail_exchange_tv);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(order, R.id.order_detail_count_decrease_iv);
        assertEquals("100", ((TextView) order.findViewById(R.id.product_detail_use_points_tv)).getText().toString());
        // Each required field is emptied in turn and then restored. The expected messages go name,
        // mobile, address, which matches the order of the checks. Restoring each field keeps it
        // from tripping its check while the next field is tested.
        int[] fields = {R.id.order_detail_name_et, R.id.order_detail_mobile_et, R.id.order_detail_address_et};
        int[] checks = {R.string.username_not_empty, R.string.login_phone_not_empty, R.string.address_not_empty};
        for (int i = 0; i < fields.length; i++) {
            String kept = ((TextView) order.findViewById(fields[i])).getText().toString();
            type(order, fields[i], "");
            click(order, R.id.product_detail_exchange_tv);
            assertEquals(order.getString(checks[i]), getTextOfLatestToast());
            type(order, fields[i], kept);
        }
        // The address field is saved as the order's company.
        type(order, R.id.order_detail_address_et, "郑州站工会");
        click(order, R.id.product_detail_exchange_tv);
        await(() -> "请到本单位工会领取，兑换成功".equals(getTextOfLatestToast()));
        assertEquals(ExchangeSuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // 125 − 100 leaves 25.
        assertEquals(25, server.data.score(u));
        Data.Order saved = server.data.orders.get(0);
        assertEquals("郑州站工会", saved.company);
        assertEquals(1, saved.quantity);
        // The newest point record is the expense for this exchange, named after the prize.
        Data.Point spent = server.data.points.get(server.data.points.size() - 1);
        assertEquals("兑换保温杯", spent.sourcename);
        assertEquals("expense", spent.type);
    }
}
