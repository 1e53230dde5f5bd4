/*
 * Shows one single-choice question: a numbered title, a list of options and, in review mode, a
 * panel with the correct answer and the user's answer. setQuestionData loads a bean's options into
 * listQuestion and hands them to the adapter. The click listener set up in initView keeps at most
 * one of those options selected, and getUserAnswer reads the chosen key back. Review mode comes
 * only from the three-argument setQuestionData, and it blocks further selection.
 */
package com.fenvoza.railway.app.module.learngarden.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.QuestionBean;
import com.fenvoza.railway.app.module.learngarden.adapter.QuestionAdapter;
import com.fenvoza.railway.app.module.learngarden.model.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

public class QuestionView extends RelativeLayout {

    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.lv_question)
    RecyclerView lvQuestion;
    @BindView(R.id.tv_question_answer)
    TextView tvQuestionAnswer;
    @BindView(R.id.tv_question_useranswer)
    TextView tvQuestionUseranswer;
    @BindView(R.id.lin_question_answer)
    LinearLayout linQuestionAnswer;
    private View rootView;
    private Context mContext;
    private QuestionAdapter adapter;
    /**
     * Holds the bean's own option objects, so selection flags are written onto them. Adapter
     * positions index straight into this list.
     */
    private List<QuestionBean.DataBean.OptionsBean> listQuestion = new ArrayList<>();
    private Gson gson;
    private boolean isShowResult;
    /**
     * Question id reported by getUserAnswer; it is 0 until a non-null bean is loaded.
     */
    private int questionid;

    public QuestionView(Context context) {
        super(context);
        initView(context);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        gson = new Gson();
        // With this view as root and attach set, inflate returns this view, so the binding
        // searches this view's own children.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_online_question_view, this);
        ButterKnife.bind(rootView, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setAutoMeasureEnabled(true);
        lvQuestion.setLayoutManager(layoutManager);
        adapter = new QuestionAdapter(mContext);
        lvQuestion.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (null == listQuestion || listQuestion.isEmpty()) {
                    return;
                }

                if(isShowResult){
                    return;
                }

                QuestionBean.DataBean.OptionsBean optionsBean = listQuestion.get(position);
                if (null == optionsBean) {
                    return;
                }
                // The old state is read before every option is cleared, so one tap both moves and
                // toggles the selection: with B selected, tapping B leaves none selected, and
                // tapping C leaves only C.
                boolean isSelected = optionsBean.isSelected();
                for (QuestionBean.DataBean.OptionsBean bean : listQuestion) {
                    bean.setSelected(false);
                }
                optionsBean.setSelected(!isSelected);
                adapter.notifyDataSetChanged();
            }
        });

        // isShowResult is still false while a constructor runs, so the answer panel always starts
        // hidden.
        if (isShowResult) {
            linQuestionAnswer.setVisibility(VISIBLE);
        } else {
            linQuestionAnswer.setVisibility(GONE);
        }
    }

    public void setQuestionData(QuestionBean.DataBean bean, int questionNumber) {
        // The reset comes first, so a null bean leaves questionid at 0 and no options, and
        // getUserAnswer then returns null. The title and the adapter keep what they last showed.
        questionid = 0;
        listQuestion.clear();
        if (null == bean) {
            return;
        }

        //记录问题id
        questionid = bean.getId();

        String title = TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle();
        // questionNumber + 1 is added as integers before the text is joined, so index 0 with title
        // Speed shows 1.Speed.
        tvQuestionTitle.setText(questionNumber + 1 + "." + title);

        if (null == bean.getOptions() || bean.getOptions().isEmpty()) {
            return;
        }

        List<QuestionBean.DataBean.OptionsBean> list = new ArrayList<>();
        list.addAll(bean.getOptions());
        listQuestion.addAll(list);

        if (null != adapter) {
            adapter.setListData(listQuestion);
        }

    }

    public void setQuestionData(QuestionBean.DataBean bean, int questionNumber, boolean isShowResult) {
        // Set before delegating, so the click listener already ignores taps once the data is
        // shown.
        this.isShowResult = isShowResult;
        setQuestionData(bean, questionNumber);

        if(!isShowResult){
            return;
        }

        if(null == bean){
            return;
        }

        linQuestionAnswer.setVisibility(VISIBLE);
        String answer = bean.getAnswer();
        tvQuestionAnswer.setText(answer);

        String useranswer = bean.getUseranswer();
        // The comparison is exact and null-safe. A matching answer gets the accent colour and a
        // different one gets red. An empty answer shows the fixed placeholder in red.
        if (TextUtils.isEmpty(useranswer)) {
            tvQuestionUseranswer.setText("未作答");
            tvQuestionUseranswer.setTextColor(ContextCompat.getColor(mContext, R.color.result_red));
        } else {
            if (TextUtils.equals(useranswer, answer)) {
                tvQuestionUseranswer.setText("" + useranswer);
                tvQuestionUseranswer.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                tvQuestionUseranswer.setText("" + useranswer);
                tvQuestionUseranswer.setTextColor(ContextCompat.getColor(mContext, R.color.result_red));
            }
        }

        if(null == listQuestion || listQuestion.isEmpty()){
            return;
        }
        // Marks every option whose key equals the correct answer. Other options keep whatever
        // selected flag they already had, so the user's own choice can stay marked beside it.
        for(QuestionBean.DataBean.OptionsBean option: listQuestion){
           if(TextUtils.equals(option.getKey(), answer)){
               option.setSelected(true);
           }
       }

        if (null != adapter) {
            adapter.setListData(listQuestion);
        }
    }

    /**
     * 获取用户作答结果
     */
    public QuestionEntity getUserAnswer() {
        // Returns null when no options are loaded. Otherwise it returns the key of the first
        // selected option, or an empty string when none is selected; for example, options A to D
        // with C selected give answer C.
        if(null == listQuestion || listQuestion.isEmpty()){
            return null;
        }

        QuestionEntity questionEntity = new QuestionEntity();
        questionEntity.setQuestionid(questionid);
        String answer = "";
        for(QuestionBean.DataBean.OptionsBean option: listQuestion){
            if(option.isSelected()){
                answer = option.getKey();
                break;
            }
        }
        questionEntity.setAnswer(answer);
        return questionEntity;
    }
}
