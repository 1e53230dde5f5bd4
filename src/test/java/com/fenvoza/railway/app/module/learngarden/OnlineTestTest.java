/*
 * Takes online tests end to end. test() starts TestOnLineActivity with a theme id and evalPerson
 * flag, keeps its controller in a field for pause and resume, and waits for the first progress
 * label. Tests then answer by tapping option text and move between questions by buttons or
 * simulated swipes. They submit or quit through a confirmation dialog, then check the sheets and
 * credit records the server stored and the result and answer screens opened next. The click, wait
 * and start helpers come from LearnGardenTest, so each click idles the main looper before its
 * effect is checked.
 */
package com.fenvoza.railway.app.module.learngarden;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.learngarden.ui.AnswersActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnResultActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TestOnLineActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.awaitText;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.awaitToast;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.click;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.clickText;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.next;
import static com.fenvoza.railway.app.module.learngarden.LearnGardenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J110–J114: taking an online test, submitting or quitting it, its result, retaking and reviewing it. */
public class OnlineTestTest extends AppTest {

    /**
     * Replaced by every call to test(); pause and resume in a test act on the screen started last.
     */
    private ActivityController<TestOnLineActivity> controller;

    private Activity test(String themeId, boolean evalPerson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestOnLineActivity.class)
                .putExtra("themeID", themeId).putExtra("evalPerson", evalPerson);
        controller = Robolectric.buildActivity(TestOnLineActivity.class, intent).setup();
        Activity test = controller.get();
        // The expected total is read from the server's theme, so theme 951 with its three seeded
        // questions gives "1/3".
        awaitText(test, "1/" + theme(themeId).questions.size());
        settle(); // the screen loads the paper twice at start
        return test;
    }

    private Data.Theme theme(String id) {
        // Looks the theme up by id in the server's data and fails the test for an unknown id.
        // Changing a field here before test() changes what the screen then loads.
        for (Data.Theme t : server.data.themes) if (t.id.equals(id)) return t;
        throw new AssertionError(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A horizontal fling over the screen: dx < 0 goes to the next question. */
    private static void swipe(Activity a, int dx) {
        // Down, a move to the midpoint, then up, 10 ms apart at a fixed height: dx = -300 goes
        // from x 400 to 250 to 100. All three events share the down time t, so they form one
        // gesture.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400 + dx / 2f, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400 + dx, 300, 0));
    }

    private static void confirm(String title) {
        // Takes the latest dialog shown and checks its title first, so an unexpected dialog fails
        // the test before anything is confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_tv).performClick();
    }

    private int sheets() {
        // Each submission adds one sheet, so tests count submissions by comparing this size before
        // and after.
        return server.data.sheets.size();
    }

    @Test
    public void j110_questionsOneByOneByButtonAndSwipeWithTheCountdown() {
        login("lisi");
        Activity test = test("951", true);
        assertTrue(texts(test).containsAll(Arrays.asList("1.列车运行中，司机应当？", "A.", "随意离开驾驶室", "B.", "认真瞭望", "10:00")));
        awaitText(test, "09:59");
        // Previous on the first question and next on the last only show a toast; the progress
        // stays put.
        click(test, R.id.btn_online_previous);
        assertEquals("已经是第一题了！", getTextOfLatestToast());
        click(test, R.id.btn_online_next);
        awaitText(test, "2.发现线路故障时首先应当？");
        assertEquals("2/3", text(test, R.id.tv_online_progress));
        // A left swipe of 300 moves forward like the next button, and a right swipe of 300 moves
        // back.
        swipe(test, -300);
        awaitText(test, "3/3");
        click(test, R.id.btn_online_next);
        assertEquals("已经是最后一题了！", getTextOfLatestToast());
        swipe(test, 300);
        awaitText(test, "2/3");
        // A 100-pixel swipe does not change the question, so the progress stays at 2/3.
        swipe(test, 100);
        assertEquals("2/3", text(test, R.id.tv_online_progress));
    }

    @Test
    public void j110_theCountdownGoesOnAfterLeavingAndComingBack() {
        login("lisi");
        Activity test = test("951", true);
        // Waits two ticks first; after pause and resume the display must not show the full 10:00
        // again.
        awaitText(test, "09:58");
        controller.pause().resume();
        settle();
        assertFalse(texts(test).contains("10:00"));
    }

    @Test
    public void j110_timeOutSubmitsTheAnswers() {
        login("zhangsan");
        // Shortening the seeded theme's time limit before the screen loads lets the countdown run
        // out within the test.
        theme("952").answerTimeLimit = "2";
        int before = sheets();
        Activity test = test("952", false);
        awaitToast("答题时间到！");
        // A timeout stores one sheet and closes the screen; the new sheet sits at index before,
        // the old size.
        await(() -> sheets() == before + 1 && test.isFinishing());
        // For a test opened with evalPerson false, the stored sheet's center flag is false.
        assertFalse(server.data.sheets.get(before).center);
    }

    /** Answers question 1 with B, question 2 with the given option, goes back to question 1 and submits. */
    private Activity submit(String second) {
        Activity test = test("951", true);
        // Answers by tapping option text, which clickText turns into a click on the option's
        // clickable row.
        clickText(test, "认真瞭望");
        click(test, R.id.btn_online_next);
        awaitText(test, "2/3");
        clickText(test, second);
        // Going back to question 1 before submitting checks that the answer to question 2 is kept.
        // rl_right_btn then opens the submit dialog.
        click(test, R.id.btn_online_previous);
        awaitText(test, "1/3");
        click(test, R.id.rl_right_btn);
        confirm(test.getString(R.string.submit_paper));
        // The pause and resume after confirming lets j111 check that resuming does not store the
        // paper a second time.
        controller.pause().resume();
        awaitToast("提交成功");
        // The result screen is started from the intent the test screen launched, and the test
        // screen has finished by then.
        Activity result = start(next(test));
        assertTrue(test.isFinishing());
        return result;
    }

    @Test
    public void j111_submitMarksTheAnswersOnceAndOpensTheResult() {
        login("lisi");
        int before = sheets(), credits = server.data.learnScores.size();
        // With B on question 1 and this option on question 2, the sheet stores both answers and
        // counts 2 right.
        Activity result = submit("立即报告");
        assertEquals(LearnResultActivity.class, result.getClass());
        assertEquals(before + 1, sheets());
        Data.Sheet sheet = server.data.sheets.get(before);
        assertEquals("B", sheet.answers.get("1"));
        assertEquals("A", sheet.answers.get("2"));
        assertEquals(2, sheet.correctnum);
        assertEquals(credits + 1, server.data.learnScores.size());
        // Exactly one credit record is added per submission, and its score is "7".
        assertEquals("7", server.data.learnScores.get(credits).score);
    }

    @Test
    public void j112_quitStillSubmitsThenCloses() {
        login("zhangsan");
        // points is the user's server total before the test; quitting after one answer must still
        // raise it by 5.
        int before = sheets(), points = server.data.score(server.data.user("zhangsan"));
        Activity test = test("952", false);
        clickText(test, "充分休息");
        click(test, R.id.rl_search);
        confirm(test.getString(R.string.exit_answer));
        await(() -> test.isFinishing());
        assertEquals(before + 1, sheets());
        assertEquals(points + 5, server.data.score(server.data.user("zhangsan")));
        // Quitting closes the screen without opening the result screen.
        assertTrue(shadowOf(test).getNextStartedActivity() == null);
    }

    @Test
    public void j113_resultShowsScoreCountsRateAndTheAnswerGrid() {
        login("lisi");
        // A daily limit of 1 caps the credit this submission can earn, so the result shows 1 and a
        // toast naming the cap.
        server.data.learnGarden.dayLimit = 1;
        Activity result = submit("继续作业");
        assertTrue(ShadowToast.showedToast("已达每日上限1" + result.getString(R.string.learn_score)));
        assertEquals(result.getString(R.string.learn_score), text(result, R.id.learn_get_score_tip_tv));
        assertEquals("1", text(result, R.id.learn_get_score_tv));
        assertEquals("3", text(result, R.id.total_question_count_tv));
        // Question 1 is right, question 2 wrong and question 3 unanswered, giving 1 right and 1
        // wrong out of 3; the rate 1/3 shows as 33%.
        assertEquals("1", text(result, R.id.answer_right_tv));
        assertEquals("1", text(result, R.id.answer_wrong_tv));
        assertEquals("33%", text(result, R.id.right_rate_tv));
        RecyclerView grid = result.findViewById(R.id.learn_result_list_rv);
        // The grid has one cell per question, numbered 1 to 3.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(texts(result).containsAll(Arrays.asList("1", "2", "3")));
    }

    @Test
    public void j114_retakeAndReviewTheAnswers() {
        login("lisi");
        Activity result = submit("继续作业");
        click(result, R.id.reanswer_tv);
        Intent retake = next(result);
        assertEquals(TestOnLineActivity.class.getName(), retake.getComponent().getClassName());
        // The retake intent carries the answer id of the sheet just stored, the last one in the
        // server's list.
        String answerId = server.data.sheets.get(server.data.sheets.size() - 1).answerid;
        assertEquals(answerId, retake.getStringExtra("answerID"));
        awaitText(start(retake), "1.列车运行中，司机应当？");
        // The result screen is still usable after the retake screen was started, so its review
        // button can be clicked next.
        click(result, R.id.view_answer_detail_tv);
        Activity answers = start(next(result));
        awaitText(answers, "1/3");
        assertEquals("B", text(answers, R.id.tv_question_answer));
        assertEquals("B", text(answers, R.id.tv_question_useranswer));
        click(answers, R.id.btn_answer_next);
        // Question 2's correct answer A differs from the user's B, which is drawn in result_red;
        // question 3 was never answered.
        assertEquals("A", text(answers, R.id.tv_question_answer));
        TextView mine = answers.findViewById(R.id.tv_question_useranswer);
        assertEquals("B", mine.getText().toString());
        assertEquals(ContextCompat.getColor(answers, R.color.result_red), mine.getCurrentTextColor());
        swipe(answers, -300);
        awaitText(answers, "3/3");
        assertEquals("未作答", mine.getText().toString());
        assertEquals(AnswersActivity.class, answers.getClass());
    }
}
