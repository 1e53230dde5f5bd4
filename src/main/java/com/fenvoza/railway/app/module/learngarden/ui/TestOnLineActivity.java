/*
 * Runs a timed online test. It asks OnLineTestPresenter for a paper, or calls getReanswerData when
 * an answerID extra is present. It shows one question at a time in QuestionView and submits the
 * collected answers back through the presenter. Moving between questions with the buttons or with
 * horizontal swipes saves the current answer into listResult. A Runnable on the main Handler
 * counts answerTimeLimit down once a second and submits by itself at zero. It is stopped in
 * onPause and on submit, and restarted in onResume and showPaper. showSubmitResult then either
 * opens LearnResultActivity or just closes, depending on which dialog started the submit.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.model.entity.QuestionBean;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;
import com.fenvoza.railway.app.module.learngarden.model.QuestionEntity;
import com.fenvoza.railway.app.module.learngarden.presenter.OnLineTestContract;
import com.fenvoza.railway.app.module.learngarden.presenter.OnLineTestPresenter;
import com.fenvoza.railway.app.module.learngarden.views.QuestionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线测试
 */
public class TestOnLineActivity extends BaseActivity implements View.OnClickListener,
        OnLineTestContract.View {

    @BindView(R.id.rel_online_top)
    RelativeLayout relOnlineTop;
    @BindView(R.id.questionView)
    QuestionView questionView;
    @BindView(R.id.btn_online_previous)
    TextView btnOnlinePrevious;
    @BindView(R.id.btn_online_next)
    TextView btnOnlineNext;
    @BindView(R.id.lin_online_bottom)
    LinearLayout linOnlineBottom;
    @BindView(R.id.tv_online_progress)
    TextView tvOnlineProgress;
    @BindView(R.id.tv_online_time)
    TextView tvOnlineTime;
    @BindView(R.id.head_title_iv)
    ImageView headTitleIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.head_right_tv)
    TextView headRightTv;
    @BindView(R.id.rl_right_btn)
    RelativeLayout rlRightBtn;

    private String token;
    private String username;
    private OnLineTestPresenter presenter;
    /**
     * evalPerson and themeID come from the starting intent. They are passed unchanged to the
     * presenter calls and to the result screen.
     */
    private boolean evalPerson;
    private List<QuestionBean.DataBean> listData = new ArrayList<>();
    /**
     * Answers collected so far. saveUserAnswer keeps one entry per question id, and the list is
     * serialized to JSON on submit.
     */
    private List<QuestionEntity> listResult = new ArrayList<>();
    private String themeID;

    /**
     * Zero-based index of the shown question in listData. It is kept across paper reloads, so
     * showPaper reopens the same question.
     */
    private int page;

    /**
     * Seconds remaining, decremented by runnable. defaultTimeLimit holds the paper's full limit,
     * so the difference between the two is the time used.
     */
    private long answerTimeLimit;
    private long defaultTimeLimit;

    /**
     * Question count as text from the server, used only as the denominator of the progress label.
     */
    private String questionnum;
    private GestureDetector detector;
    String answerID;
    /**
     * Cleared on submit so that onResume stops reloading the paper. isSubmitPaper selects what
     * showSubmitResult does.
     */
    boolean isLoadPaper = true;
    boolean isSubmitPaper;

    private String userAnswers;

    /**
     * runnable sends message 3 when the countdown reaches zero. It submits the answers without a
     * confirmation dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int code = msg.what;
            switch (code) {
                case 3:
                    ToastUtils.show("答题时间到！");
                    submitUserAnswer();
                    break;
            }
        }
    };

    /**
     * Shows the remaining time, decrements it, and reposts itself every second while time is left.
     * With 2 seconds it shows 00:02 and leaves 1, then shows 00:01 and leaves 0, which sends
     * message 3 once. Starting from 0 it shows 00:00, leaves -1 and sends nothing, so a paper with
     * no limit never submits on its own.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tvOnlineTime.setText("" + timeCountDown(answerTimeLimit));
            answerTimeLimit--;
            if (answerTimeLimit > 0) {
                if (handler != null) handler.postDelayed(this, 1000);
                return;
            }
            if (answerTimeLimit == 0) {
                handler.sendEmptyMessage(3);
            }
            handler.removeCallbacks(this);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_online;
    }

    @Override
    protected void initViews() {
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        //设置标题栏
        headRightIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        headTitleTv.setText("在线测试");
        rlSearch.setVisibility(View.VISIBLE);
        rlRightBtn.setVisibility(View.VISIBLE);
        headTitleIv.setVisibility(View.GONE);
        headRightTv.setVisibility(View.VISIBLE);
        headRightTv.setText("提交");
        //取出参数
        themeID = getIntent().getStringExtra("themeID");
        evalPerson = getIntent().getBooleanExtra("evalPerson", false);
        answerID = getIntent().getStringExtra("answerID");
        //OnClickListener...
        rlSearch.setOnClickListener(this);
        rlRightBtn.setOnClickListener(this);
        btnOnlineNext.setOnClickListener(this);
        btnOnlinePrevious.setOnClickListener(this);
        detector = new GestureDetector(new GestureListener());
        presenter = new OnLineTestPresenter();
        presenter.attachView(this);
        // An empty answerID asks for the paper of themeID. Otherwise getReanswerData is asked for
        // that answerID.
        if (StringUtil.isNull(answerID)) {
            presenter.getPaperData(themeID, evalPerson, token, username);
        } else {
            presenter.getReanswerData(answerID, token, username);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //上一题
            case R.id.btn_online_previous:
                subQuestionNum();
                break;
//            下一题
            case R.id.btn_online_next:
                addQuestionNum();
                break;
//            提交试卷
            case R.id.rl_right_btn:
                // Both header buttons open the same confirmation dialog. Type 2 leads to the
                // result screen. Type 1 still submits the answers but then only closes.
                showSubmitPaperDialog(getResources().getString(R.string.submit_paper), 2);
                break;
//            退出
            case R.id.rl_search:
                showSubmitPaperDialog(getResources().getString(R.string.exit_answer), 1);
                break;
        }
    }


    /**
     * 上一题
     */
    private void subQuestionNum() {
        if (listData == null || listData.isEmpty()) return;
        // Saves before decrementing, while the view still shows the current question. On the first
        // question page drops to -1, is reset to 0, and only a toast appears.
        saveUserAnswer();
        page--;
        if (page >= 0) {
            tvOnlineProgress.setText((page + 1) + "/" + questionnum);
            questionView.setQuestionData(listData.get(page), page);
        } else {
            page = 0;
            ToastUtils.show("已经是第一题了！");
            return;
        }
    }


    /**
     * 下一题
     */
    private void addQuestionNum() {
        if (listData == null || listData.isEmpty()) return;
        // Increments first and steps back on overflow. With 10 questions, page 9 becomes 10, fails
        // the check and returns to 9 without saving.
        page++;
        if (page >= listData.size()) {
            page--;
            ToastUtils.show("已经是最后一题了！");
            return;
        }
//      保存用户答案
        tvOnlineProgress.setText((page + 1) + "/" + questionnum);
        // Must run before setQuestionData below, because getUserAnswer reads the question the view
        // still shows.
        saveUserAnswer();
        questionView.setQuestionData(listData.get(page), page);
    }

    /**
     * 保存用户的在线答案
     */
    private void saveUserAnswer() {
        if (null == questionView) return;
        if (null == listResult) listResult = new ArrayList<>();
        QuestionEntity answer = questionView.getUserAnswer();
        if (null == answer) return;
        // An answer whose question id is already listed replaces the stored answer instead of
        // adding a duplicate. A null answer from the view saves nothing.
        boolean alreadySaved = false;
        for (QuestionEntity item : listResult) {
            if (item.getQuestionid() == answer.getQuestionid()) {
                alreadySaved = true;
                item.setAnswer(answer.getAnswer());
                break;
            }
        }
        if (!alreadySaved) listResult.add(answer);
    }

    /**
     * 提交用户答案
     */
    private void submitUserAnswer() {
        // From here on, onResume no longer reloads the paper. The countdown is stopped first.
        isLoadPaper = false;
        if (handler != null && runnable != null) handler.removeCallbacks(runnable);
        //没有试卷数据则返回
        if (listData == null || listData.isEmpty()) return;
//      保存提交答案
        saveUserAnswer();
        int done = -1, all = 0;
        done = page;
        all = listData.size();
        if (listResult == null) listResult = new ArrayList<>();
        // Adds a blank-answer entry for each question that has no saved answer, so the JSON also
        // covers unanswered questions. A null question adds an entry with id 0. Because
        // getHasSaveItem returns null when listResult is empty, no blanks are added if nothing was
        // saved.
        for (QuestionBean.DataBean item : listData) {
            QuestionEntity hasSaveItem;
            if (item == null) {
                hasSaveItem = new QuestionEntity();
                hasSaveItem.setQuestionid(0);
                hasSaveItem.setAnswer("");
            } else {
                hasSaveItem = getHasSaveItem(item.getId());
            }
            if (hasSaveItem != null) listResult.add(hasSaveItem);
        }
        Gson gson = new Gson();
        userAnswers = gson.toJson(listResult);
        // Seconds spent. For example, a 600-second limit with 540 left gives 60.
        long usedTime = defaultTimeLimit - answerTimeLimit;
        //提交答案
        presenter.submitQuestion(themeID, usedTime, userAnswers, evalPerson, token, username);
    }

    /**
     * 该题未保存过答案时生成空答案，已保存过或没有任何已保存答案时返回null
     */
    private QuestionEntity getHasSaveItem(int questionid) {
        // Does a linear scan over listResult. Blanks added earlier in submitUserAnswer's loop are
        // seen by later lookups.
        QuestionEntity hasSaveItem;
        if (listResult == null || listResult.isEmpty()) return null;
        boolean alreadySaved = false;
        for (QuestionEntity entity : listResult) {
            if (questionid == entity.getQuestionid()) {
                alreadySaved = true;
                break;
            }
        }
        if (alreadySaved) {
            hasSaveItem = null;
        } else {
            hasSaveItem = new QuestionEntity();
            hasSaveItem.setQuestionid(questionid);
            hasSaveItem.setAnswer("");
        }
        return hasSaveItem;
    }


    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }


    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean hasBean) {
        // When hasBean is true, reLogin is called instead of showing msg.
        if (hasBean) {
            reLogin();
        } else
            ToastUtils.show(msg);
    }

    @Override
    public void showPaper(QuestionBean paperBean) {
        //清空数据
        if (paperBean.getData() == null || paperBean.getData().isEmpty()) {
            questionnum = "0";
            answerTimeLimit = 0;
            tvOnlineProgress.setText(page + "/" + 0);
            tvOnlineTime.setText("" + timeCountDown(answerTimeLimit));
        } else {
            listData.clear();
            listData.addAll(paperBean.getData());
            questionnum = paperBean.getQuestionnum();
            tvOnlineProgress.setText((page + 1) + "/" + questionnum);
            String time = paperBean.getAnswerTimeLimit();
            try {
                // Expects a numeric string of seconds. An empty value, the text "null" or an
                // unparsable value all mean no limit (0).
                if (!TextUtils.isEmpty(time) && !TextUtils.equals("null", time)) {
                    long limit = Long.parseLong(time);
                    // Only a changed limit resets the remaining time, so a reload of the same
                    // paper in onResume keeps the countdown where it was. For example, 600 on the
                    // first load sets both values to 600. A later reload with 600 leaves
                    // answerTimeLimit at, say, 540.
                    if (limit != defaultTimeLimit) answerTimeLimit = limit;
                    defaultTimeLimit = limit;
                } else {
                    answerTimeLimit = 0;
                    defaultTimeLimit = 0;
                }
            } catch (NumberFormatException e) {
                answerTimeLimit = 0;
                defaultTimeLimit = 0;
            }
            tvOnlineTime.setText("" + timeCountDown(answerTimeLimit));
            if (handler != null && runnable != null) {
                // Removing first keeps a single countdown chain, since onResume has already posted
                // one before this reload arrives.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }
            // Relies on page still being a valid index for the new list, because page is not reset
            // here.
            questionView.setQuestionData(listData.get(page), page);
        }
    }

    @Override
    public void showSubmitResult(QuestionResultBean resultBean) {
        // isSubmitPaper was set by the confirmation dialog. The timer's own submit leaves it false
        // unless a dialog set it earlier.
        if (isSubmitPaper) {
            //跳转考试结果页面
            ToastUtils.show("提交成功");
            Bundle bundle = new Bundle();
            bundle.putSerializable("Result", resultBean);
            bundle.putString("themeID", themeID);
            bundle.putBoolean("evalPerson", evalPerson);
            bundle.putString("userAnswers", userAnswers);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(this, LearnResultActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown removed in onPause. The credentials are read again before each
        // reload.
        if (handler != null && runnable != null) handler.postDelayed(runnable, 1000);
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        if (isLoadPaper) {
            if (StringUtil.isNull(answerID)) {
                presenter.getPaperData(themeID, evalPerson, token, username);
            } else {
                presenter.getReanswerData(answerID, token, username);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null && runnable != null) handler.removeCallbacks(runnable);
    }

    /**
     * 计时器的时间显示格式
     */
    private String timeCountDown(long time) {
        if (time <= 0) return "00:00";
        StringBuilder sb = new StringBuilder();
        //       服务器端传回来的考试时间的单位是秒。
        int num = 2;
        // The two passes take seconds and then minutes as two-digit fields, with a colon added
        // only in front of the seconds. What remains is hours, prefixed only when nonzero. For
        // example, 125 gives "02:05" and 3725 gives "01:02:05".
        for (int i = num; i > 0; i--) {
            Long value = time % 60;
            if (value <= 9) {
                sb.insert(0, "0" + value + (i % 2 == 1 ? ":" : ""));
            } else {
                sb.insert(0, value + (i % 2 == 1 ? ":" : ""));
            }
            time /= 60;
        }
        if (time > 0 && time <= 9) {
            sb.insert(0, "0" + time + ":");
        } else if (time > 0) {
            sb.insert(0, time + ":");
        } else {
            sb.insert(0, "");
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both a pending runnable and a queued message 3, so no submit runs after
        // destruction.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (presenter != null) presenter.detachView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to detector before the children see it, so swipes over the question
        // view still switch questions.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * 左右滑动切换题目
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int mark = 250;
            // Uses a 250-pixel horizontal distance and ignores velocity. Right-to-left goes
            // forward and left-to-right goes back.
            if ((e1.getX() - e2.getX() > mark)) {
                addQuestionNum();
            } else if ((e2.getX() - e1.getX() > mark)) {
                subQuestionNum();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

    }

    /**
     * 显示提交答卷或者退出答卷的确认框
     */
    private void showSubmitPaperDialog(String title, final int type) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_two_button_dialog, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title_tv);
        dialogTitle.setText(title);
        TextView dialotConfirm = (TextView) view.findViewById(R.id.dialog_confirm_tv);
        TextView dialogCancel = (TextView) view.findViewById(R.id.dialog_cancel_tv);
        dialotConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The mode is set before submitting because showSubmitResult reads isSubmitPaper
                // when the presenter replies.
                if (type == 1) isSubmitPaper = false;
                else isSubmitPaper = true;
                submitUserAnswer();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
