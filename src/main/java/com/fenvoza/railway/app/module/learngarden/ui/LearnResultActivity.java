/*
 * Shows the outcome of a quiz: score, question count, right and wrong counts, accuracy, and a
 * six-column grid of per-question results. initViews reads the QuestionResultBean and related
 * extras from the launching intent, picks the score label by evalPerson, sets up the grid adapter
 * and calls setDataTOView to fill everything. The header back button closes the screen, while the
 * two bottom buttons pass themeID, evalPerson and answerID either to a fresh attempt or to the
 * answer review.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;
import com.fenvoza.railway.app.module.learngarden.adapter.LearnResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题结果进入这个界面
 */

public class LearnResultActivity extends BaseActivity {
    @BindView(R.id.learn_head_back_iv)
    ImageView learnHeadBackIv;
    @BindView(R.id.learn_head_title_tv)
    TextView learnHeadTitleTv;
    @BindView(R.id.learn_head_more_iv)
    ImageView learnHeadMoreIv;
    @BindView(R.id.learn_head_rl)
    RelativeLayout learnHeadRl;
    @BindView(R.id.answer_right_tip_tv)
    TextView answerRightTipTv;
    @BindView(R.id.answer_right_tv)
    TextView answerRightTv;
    @BindView(R.id.answer_wrong_tip_tv)
    TextView answerWrongTipTv;
    @BindView(R.id.answer_wrong_tv)
    TextView answerWrongTv;
    @BindView(R.id.learn_result_list_rv)
    RecyclerView learnResultListRv;
    @BindView(R.id.bottom_options_ll)
    LinearLayout bottomOptionsLl;

    String username;
    String token;

    @BindView(R.id.total_question_count_tv)
    TextView totalQuestionCountTv;//总题数
    @BindView(R.id.right_rate_tv)
    TextView rightRateTv;//正确率
    @BindView(R.id.learn_get_score_tv)
    TextView learnGetScoreTv;//获得积分
    @BindView(R.id.learn_get_score_tip_tv)
    TextView learnGetScoreTipTv;//获得积分

    @BindView(R.id.view_answer_detail_tv)
    TextView viewAnswerDetailTv;
    @BindView(R.id.reanswer_tv)
    TextView reanswerTv;

    @BindView(R.id.learn_bottom_options_ll)
    LinearLayout learnBottomOptionsLl;

    /**
     * Quiz result taken from the "Result" extra; it is null when there are no extras or the extra
     * is absent, and then setDataTOView leaves the layout's default texts.
     */
    private QuestionResultBean dataBean;
    private String userAnswers;
    private List<QuestionResultBean.AnswerreportBean> listData = new ArrayList<>();
    private LearnResultAdapter adapter;
    /**
     * Switches the score label and the daily-limit toast between the learn_score and
     * learn_result_integral strings, and is passed on unchanged to the screens opened from here.
     */
    private boolean evalPerson;
    String themeID;
    String answerID;


    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_learn_result;
    }

    @Override
    protected void initViews() {

        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");

        // Without extras, the fallbacks are a null result, empty strings for userAnswers and
        // themeID, and evalPerson false; with extras, a missing string key comes back from
        // getString as null instead.
        Bundle extras = getIntent().getExtras();
        dataBean = extras == null ? null : (QuestionResultBean) extras.getSerializable("Result");
        userAnswers = extras == null ? "" : extras.getString("userAnswers");
        themeID = extras == null ? "" : extras.getString("themeID");
        evalPerson = extras != null && extras.getBoolean("evalPerson", false);

        // answerID comes from the result itself and is forwarded to both follow-up screens; it is
        // null when no result was passed.
        answerID = dataBean == null ? null : dataBean.getAnswerid();

        if (evalPerson) {
            learnGetScoreTipTv.setText(getResources().getString(R.string.learn_score));
        } else {
            learnGetScoreTipTv.setText(getResources().getString(R.string.learn_result_integral));
        }

        // Six results per row: 14 answers fill rows of 6, 6 and 2.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setAutoMeasureEnabled(true);
        learnResultListRv.setLayoutManager(layoutManager);
        adapter = new LearnResultAdapter(listData, this);
        learnResultListRv.setAdapter(adapter);

        setDataTOView();
    }

    private void setDataTOView() {
        if (dataBean == null) {
            return;
        }
        // Numbers are shown with + "" string concatenation; the accuracy gets a "%" suffix, so a
        // value of 80 shows as "80%".
        learnGetScoreTv.setText(dataBean.getScore() + "");//分数
        totalQuestionCountTv.setText(dataBean.getQuestionnum() + "");//题数
        answerRightTv.setText(dataBean.getCorrectnum() + "");//对
        answerWrongTv.setText(dataBean.getErrornum() + "");//错
        rightRateTv.setText(dataBean.getCorrectrate() + "%");//正确率

        // The limit flag is a string, and only an exact "true" shows the daily-cap toast, built
        // from limitscore plus the label chosen by evalPerson.
        if ("true".equals(dataBean.getLimit())) {//返回true表示已经上限
            if (evalPerson) {
                ToastUtils.show("已达每日上限" + dataBean.getLimitscore() + getResources().getString(R.string.learn_score));
            } else {
                ToastUtils.show("已达每日上限" + dataBean.getLimitscore() + getResources().getString(R.string.learn_result_integral));
            }
        }

        // A null or empty report leaves the grid empty but keeps the summary numbers that were
        // already set above.
        if (dataBean.getAnswerreport() == null || dataBean.getAnswerreport().isEmpty()) {
            return;
        }
        // Refills the list instance that was given to the adapter, then notifies it.
        listData.clear();
        listData.addAll(dataBean.getAnswerreport());
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.learn_head_back_iv, R.id.reanswer_tv, R.id.view_answer_detail_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.learn_head_back_iv:
                finish();
                break;
            case R.id.reanswer_tv:
                // Starts a new attempt at the same theme and then finishes this screen, so that
                // going back from the new attempt does not return to this old result.
                startActivity(new Intent(this, TestOnLineActivity.class)
                        .putExtra("themeID", themeID)
                        .putExtra("evalPerson", evalPerson)
                        .putExtra("answerID", answerID)
                );
                finish();
                break;
            case R.id.view_answer_detail_tv:
                // The answer review opens on top of this screen, which stays open, so going back
                // returns here.
                startActivity(new Intent(this, AnswersActivity.class)
                        .putExtra("themeID", themeID)
                        .putExtra("evalPerson", evalPerson)
                        .putExtra("answerID", answerID)
                );
                break;
            default:
                break;
        }
    }
}
