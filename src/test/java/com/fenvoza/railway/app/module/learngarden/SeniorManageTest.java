/*
 * Covers the senior management screen and leaders' messages. manage() reaches the statistics
 * screen as a privileged user through the learning-garden tile, and pick() chooses filters from
 * the PopupWindow each filter button opens. Tests then read ranking, test-result and article lists
 * and open their rows. They also leave a message for the branch through StudyTest's comment
 * helper, and check the message inbox and a reply thread, including their paging across pause and
 * resume. Several tests add sheets, messages or replies to server.data before a screen starts, so
 * results and page counts can be predicted.
 */
package com.fenvoza.railway.app.module.learngarden;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.learngarden.ui.LearnAidsActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LeaderMsgDetailActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LeadershipMessageActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnGardenActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnSecretaryActivity;
import com.fenvoza.railway.app.module.learngarden.ui.MyLeaveMessageActivity;
import com.fenvoza.railway.app.module.learngarden.ui.SeniorManageActivity;
import com.fenvoza.railway.app.module.learngarden.ui.SeniorManagerDetailActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TheoryReadingActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.TALL;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.awaitText;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.awaitToast;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.find;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.click;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.clickText;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.next;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.rows;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.scrollToEnd;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.start;
import static com.fenvoza.railway.app.module.learngarden.StudyTest.comment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J115–J122: senior management statistics, its articles, and messages for a branch's leaders. */
public class SeniorManageTest extends AppTest {

    /** wangwu (high privilege) opens 高级管理 from the learning garden, which shows the default ranking. */
    private Activity manage() {
        login("wangwu");
        Activity garden = start(LearnGardenActivity.class);
        awaitText(garden, "集团公司召开安全生产会议");
        click(garden, R.id.lin_learngarden_manage);
        Activity manage = start(next(garden));
        // Waits for a name from the default ranking, so the list has loaded before the test
        // filters it.
        awaitText(manage, "王五");
        return manage;
    }

    /** Picks the row of the popup the screen shows. */
    private static void pick(String text) {
        // Robolectric's shadow application records the latest PopupWindow; the assertion fails the
        // test if the filter button did not show it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View v = find(popup.getContentView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // As in clickText, the click goes to the nearest clickable row and the looper is idled so
        // the click's posted work runs before the test checks.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j115_statisticsRankTheBranchByCredits() {
        Activity manage = manage();
        // The ranking pairs rank, name and credits; three users give three rows.
        assertTrue(texts(manage).containsAll(Arrays.asList("学习排名", "1", "王五", "4", "2", "李四", "3", "张三", "0")));
        assertEquals(3, rows(manage, R.id.module_manage_list_rv));
        // The ranking must load without the network error toast.
        assertFalse(ShadowToast.showedToast(manage.getString(R.string.net_msg)));
        login("lisi");
        Activity garden = start(LearnGardenActivity.class);
        awaitText(garden, "集团公司召开安全生产会议");
        click(garden, R.id.lin_learngarden_manage);
        // The same tile refuses another user with a toast, so access depends on who is logged in.
        assertEquals("抱歉，您没有高级管理权限", getTextOfLatestToast());
    }

    @Test
    public void j116_filtersFromThePopups() {
        Activity manage = manage();
        click(manage, R.id.rel_manage_search);
        pick("测试结果");
        // 66% appears once the test-result filter has loaded the answer records.
        awaitText(manage, "66%");
        assertTrue(texts(manage).containsAll(Arrays.asList("答题人", "正确率", "答题时间", "安全规章测试", "王五", "4min")));
        click(manage, R.id.test_title_rl);
        pick("职工岗位知识测试");
        // A theme with no sheets brings the empty toast and an empty list, while the title keeps
        // the chosen theme.
        awaitToast("暂无答题记录");
        assertEquals(0, rows(manage, R.id.module_manage_list_rv));
        assertEquals("职工岗位知识测试", ((TextView) manage.findViewById(R.id.test_title_tv)).getText().toString());
        click(manage, R.id.rel_manage_branch);
        pick("郑州机务段");
        click(manage, R.id.rel_manage_search);
        pick("学习排名");
        // Choosing a branch and then the ranking again gives a heading that names both, and that
        // branch's ranking holds one person.
        awaitText(manage, "郑州机务段  ·  学习排名");
        await(() -> rows(manage, R.id.module_manage_list_rv) == 1);
        assertTrue(texts(manage).contains("李四"));
    }

    @Test
    public void j116_aChosenThemeStaysChosen() {
        // A sheet for theme 952 gives that theme one answer row, so choosing it loads data instead
        // of an empty list.
        Data.Sheet sheet = new Data.Sheet();
        sheet.answerid = "962";
        sheet.username = "lisi";
        sheet.themeid = "952";
        sheet.addtime = "2024-01-23 10:00:00";
        sheet.correctnum = 1;
        sheet.answertime = 120;
        server.data.sheets.add(sheet);
        Activity manage = manage();
        click(manage, R.id.rel_manage_search);
        pick("测试结果");
        awaitText(manage, "66%");
        click(manage, R.id.test_title_rl);
        pick("职工岗位知识测试");
        awaitText(manage, "李四");
        // settle lets any later reload run; the title must still name the chosen theme afterwards.
        settle();
        assertEquals("职工岗位知识测试", ((TextView) manage.findViewById(R.id.test_title_tv)).getText().toString());
    }

    @Test
    public void j117_articleRowsOpenTheirScreens() {
        Activity manage = manage();
        click(manage, R.id.rel_manage_search);
        pick("文章");
        // Each article kind opens its own screen: research articles the managed detail with id and
        // title, theory items the reader, study aids LearnAidsActivity.
        awaitText(manage, "关于基层班组建设的调研报告");
        clickText(manage, "关于基层班组建设的调研报告");
        Intent detail = next(manage);
        assertEquals(SeniorManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("903", detail.getStringExtra("articleId"));
        assertEquals("调查研究", detail.getStringExtra("title"));
        click(manage, R.id.rel_manage_search);
        pick("理论学习");
        awaitText(manage, "新时代铁路发展战略学习");
        clickText(manage, "新时代铁路发展战略学习");
        assertEquals(TheoryReadingActivity.class.getName(), next(manage).getComponent().getClassName());
        click(manage, R.id.rel_manage_search);
        pick("学习辅助");
        awaitText(manage, "学习辅助：安全规章问答");
        clickText(manage, "学习辅助：安全规章问答");
        assertEquals(LearnAidsActivity.class.getName(), next(manage).getComponent().getClassName());
    }

    @Test
    public void j118_managedArticleShowsAndCanBeCollected() {
        login("wangwu");
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), SeniorManagerDetailActivity.class)
                .putExtra("articleId", "903").putExtra("resType", "13").putExtra("title", "调查研究"));
        awaitText(detail, "关于基层班组建设的调研报告");
        click(detail, R.id.head_more_iv);
        // The more menu's dialog offers collecting; afterwards the server must hold a favorite for
        // this user with id 903 and type 13.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_collection_ll).performClick();
        awaitToast("收藏成功");
        assertTrue(server.data.favorite(server.data.user("wangwu"), "903", "13") != null);
    }

    @Test
    public void j119_leaveAMessageForTheBranchsLeaders() {
        Activity manage = manage();
        int before = server.data.leaveMessages.size();
        click(manage, R.id.lin_manage_leave_message);
        // A single space is refused with a toast, and nothing is stored, since index before later
        // holds the real message.
        comment(manage, " ");
        assertEquals("请填写留言内容", getTextOfLatestToast());
        click(manage, R.id.lin_manage_leave_message);
        comment(manage, "请组织学习新规章");
        awaitToast("留言成功");
        Data.LeaveMessage m = server.data.leaveMessages.get(before);
        assertEquals("wangwu", m.username);
        // The message is filed under the sender's branch code "01".
        assertEquals("01", m.branchinnercode);
        assertEquals("请组织学习新规章", m.content);
    }

    private static Data.LeaveMessage message(String user, String branch, String content) {
        Data.LeaveMessage m = new Data.LeaveMessage();
        // The content doubles as the id, so messages built with distinct contents get distinct
        // ids.
        m.id = content;
        m.username = user;
        m.branchinnercode = branch;
        m.content = content;
        m.addtime = "2024-02-01 10:00:00";
        return m;
    }

    @Test
    public void j120_myMessagesWithTheirFirstReplyPagedAndReloadedOnResume() {
        login("zhangsan");
        // Ten added messages plus one seeded make 11, so the list has a first page of 10 and a
        // second of 1.
        for (int i = 0; i < 10; i++) server.data.leaveMessages.add(message("zhangsan", "01", "留言" + i));
        ActivityController<MyLeaveMessageActivity> c = Robolectric.buildActivity(MyLeaveMessageActivity.class).setup();
        Activity mine = c.get();
        awaitText(mine, "留言9");
        settle();
        assertTrue(texts(mine).containsAll(Arrays.asList("张三    郑州车务段", "在#郑州局集团公司#的留言", "2024-02-01 10:00:00")));
        assertEquals(10, rows(mine, R.id.my_leave_message_rv));
        scrollToEnd(mine, R.id.my_leave_message_rv);

        await(() -> rows(mine, R.id.my_leave_message_rv) == 11);
        server.data.leaveMessages.add(message("zhangsan", "0102", "新留言"));
        c.pause().resume();
        // Resume reloads from the first page, so the count falls back to 10 instead of growing
        // past 11.
        await(() -> rows(mine, R.id.my_leave_message_rv) == 10);
        ((android.support.v7.widget.RecyclerView) mine.findViewById(R.id.my_leave_message_rv)).scrollToPosition(0);
        // The message added before resume appears after scrolling to the top of the reloaded list.
        awaitText(mine, "新留言");
    }

    @Test
    @Config(qualifiers = TALL)
    public void j120_aRepliedMessageShowsTheFirstReply() {
        login("zhangsan");
        Activity mine = start(MyLeaveMessageActivity.class);
        awaitText(mine, "建议增加机车乘务员安全培训课时。");
        // A replied message shows its branch and its first reply with the replier's name and
        // branch.
        assertTrue(texts(mine).containsAll(Arrays.asList("在#郑州机务段#的留言", "李四 郑州机务段：已收到，下月起安排。")));
        clickText(mine, "建议增加机车乘务员安全培训课时。");
        Intent thread = next(mine);
        assertEquals(LeaderMsgDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("971", thread.getStringExtra("messageId"));
        // The thread screen is opened with the message id and type "app".
        assertEquals("app", thread.getStringExtra("type"));
    }

    @Test
    public void j121_threadShowsItsRepliesAndTakesANewOne() {
        login("lisi");
        Activity thread = start(new Intent(RuntimeEnvironment.getApplication(), LeaderMsgDetailActivity.class)
                .putExtra("messageId", "971").putExtra("type", "app"));
        awaitText(thread, "建议增加机车乘务员安全培训课时。");
        assertTrue(texts(thread).containsAll(Arrays.asList("郑州机务段", "张三    郑州车务段", "2024-01-23 09:00:00",
                "李四    郑州机务段", "已收到，下月起安排。")));
        click(thread, R.id.add_comment_tv);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView input = popup.getContentView().findViewById(R.id.add_comment_et);
        // The reply popup shows the hint text and refuses an empty submit with a toast.
        assertEquals(thread.getString(R.string.reply_contenttip), input.getHint().toString());
        popup.getContentView().findViewById(R.id.submit_comment_tv).performClick();
        assertEquals(thread.getString(R.string.reply_content_not_isempty), getTextOfLatestToast());
        input.setText("本周内落实");
        popup.getContentView().findViewById(R.id.submit_comment_tv).performClick();
        awaitToast("回复成功");
        awaitText(thread, "本周内落实");
        // The new reply follows the seeded one at index 1 of the first message's replies, and the
        // list shows both.
        Data.Reply reply = server.data.leaveMessages.get(0).reply.get(1);
        assertEquals("lisi", reply.username);
        assertEquals("本周内落实", reply.content);
        assertEquals(2, rows(thread, R.id.leader_msg_detail_rv));
    }

    @Test
    public void j121_returningToALongThreadDoesNotRepeatReplies() {
        login("lisi");
        Data.LeaveMessage m = server.data.leaveMessages.get(0);
        // Twelve replies plus the seeded one make 13: ten on the first page and three more after
        // scrolling.
        for (int i = 0; i < 12; i++) {
            Data.Reply r = new Data.Reply();
            r.username = "lisi";
            r.content = "回复" + i;
            r.addtime = "2024-02-01 10:00:00";
            m.reply.add(r);
        }
        ActivityController<LeaderMsgDetailActivity> c = Robolectric.buildActivity(LeaderMsgDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaderMsgDetailActivity.class)
                        .putExtra("messageId", "971").putExtra("type", "app")).setup();
        Activity thread = c.get();
        await(() -> rows(thread, R.id.leader_msg_detail_rv) == 10);
        settle();
        scrollToEnd(thread, R.id.leader_msg_detail_rv);
        await(() -> rows(thread, R.id.leader_msg_detail_rv) == 13);
        c.pause().resume();
        // Resume reloads from the first page; the count staying 10 after settle shows later pages
        // are not appended again.
        await(() -> rows(thread, R.id.leader_msg_detail_rv) == 10);
        settle();
        assertEquals(10, rows(thread, R.id.leader_msg_detail_rv));
    }

    @Test
    @Config(qualifiers = TALL)
    public void j122_leadersInboxOpensFromTheSecretarysMessageGroup() {
        login("lisi");
        Activity secretary = start(LearnSecretaryActivity.class);
        awaitText(secretary, "领导留言");
        // A message row in the secretary's leader-message group opens that message's thread
        // directly.
        clickText(secretary, "建议增加机车乘务员安全培训课时。");
        assertEquals("971", next(secretary).getStringExtra("messageId"));
        clickText(secretary, "领导留言");
        Activity inbox = start(next(secretary));
        assertEquals(LeadershipMessageActivity.class, inbox.getClass());
        awaitText(inbox, "建议增加机车乘务员安全培训课时。");
        assertTrue(texts(inbox).containsAll(Arrays.asList("张三    郑州车务段", "在#郑州机务段#的留言", "李四 郑州机务段：已收到，下月起安排。")));
        // The inbox leaves out this seeded message, so it lists only some of the stored messages.
        assertTrue(!texts(inbox).contains("希望集团公司统一配发学习资料。"));
        clickText(inbox, "建议增加机车乘务员安全培训课时。");
        Intent thread = next(inbox);
        assertEquals(LeaderMsgDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("971", thread.getStringExtra("messageId"));
    }
}
