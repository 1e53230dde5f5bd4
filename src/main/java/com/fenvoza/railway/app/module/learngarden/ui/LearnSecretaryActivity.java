/*
 * Shows the learning-assistant screen: a greeting with the stored real name, the user's current
 * credit score, and a list of grouped entries. initViews reads the user name, real name and token
 * from Config and the API token from AppContext. It then attaches the presenter and builds the
 * RecyclerView around an empty list that it shares with the adapter. Every onResume, getData sends
 * those three credentials to the presenter, and showLearnSecretaryData receives the result. That
 * callback stores the rule id, renders the score and replaces the list contents in place. Clicks
 * go to onClick, which closes the screen, opens the score detail, or opens the credit-rules screen
 * with the stored rule id.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.model.entity.LearnGardenBean;
import com.fenvoza.railway.app.model.entity.LearnGardenFatherBean;
import com.fenvoza.railway.app.module.learngarden.adapter.LearnSecretaryAdapter;
import com.fenvoza.railway.app.module.learngarden.presenter.LearnSecretaryContract;
import com.fenvoza.railway.app.module.learngarden.presenter.LearnSecretaryPresenter;
import com.fenvoza.railway.app.module.personal.ui.activity.AboutSoftWareActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习秘书主界面
 */

public class LearnSecretaryActivity extends BaseActivity implements LearnSecretaryContract.View {
    public static final String TAG = "LearnSecretaryActivity";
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
    @BindView(R.id.module_ac_learn_secrety_user_tv)
    TextView moduleAcLearnSecretyUserTv;
    @BindView(R.id.module_ac_learn_secrety_point_tv)
    TextView moduleAcLearnSecretyPointTv;
    @BindView(R.id.module_ac_learn_secrety_win_credit_tv)
    TextView moduleAcLearnSecretyWinCreditTv;
    @BindView(R.id.module_ac_learn_secrety_rv)
    RecyclerView moduleAcLearnSecretyRv;
    /**
     * The same instance is handed to the adapter in initLearnRv, so it must be changed in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    List<LearnGardenFatherBean> mList;
    String userName;
    String realName;
    String token;
    String apiToken;
    /**
     * Holds the rule id from the most recent data load; it stays null until showLearnSecretaryData
     * has run, and onClick passes whatever it holds at that moment.
     */
    String learnScoreId;
    LearnSecretaryPresenter learnSecretaryPresenter;
    LearnSecretaryAdapter learnSecretaryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_learn_secretary;
    }

    @Override
    protected void initViews() {
        headTitleIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        headTitleTv.setText(getResources().getString(R.string.learn_secretary));
        rlSearch.setVisibility(View.VISIBLE);
        userName = Config.getStringValue(this, "username");
        realName = Config.getStringValue(this, "realname");
        token = Config.getStringValue(this, "token");
        apiToken = AppContext.APIToken;
        moduleAcLearnSecretyUserTv.setText(realName + "，您好！");
        learnSecretaryPresenter = new LearnSecretaryPresenter();
        // The presenter must be attached here, before onResume calls getData, because getData uses
        // it straight away.
        learnSecretaryPresenter.attachView(this);
        initLearnRv();
    }

    /**
     * Builds the request from the credentials cached in initViews, so a token changed after this
     * screen opened is not picked up here.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("apiToken", apiToken);
        map.put("userName", userName);
        map.put("token", token);
        learnSecretaryPresenter.getLearnSecreateryData(map);
    }

    public void initLearnRv() {
        mList = new ArrayList<>();
        // Fixed size and disabled nested scrolling let the list sit inside an outer scrolling
        // layout, with auto-measure letting it take the height of all its rows.
        moduleAcLearnSecretyRv.setHasFixedSize(true);
        moduleAcLearnSecretyRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        moduleAcLearnSecretyRv.setLayoutManager(manager);
        learnSecretaryAdapter = new LearnSecretaryAdapter(this, mList);
        moduleAcLearnSecretyRv.setAdapter(learnSecretaryAdapter);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showLearnSecretaryData(LearnGardenBean learnGardenBean) {
        learnScoreId = learnGardenBean.getRuleid();
        String learnscore = learnGardenBean.getLearnscore();
        Log.e(TAG, "learnscore:" + learnscore);
        // The score is wrapped in an HTML font tag so only the number shows in red; for example a
        // learnscore of "12" renders as 目前 12 学分 with 12 in red.
        moduleAcLearnSecretyPointTv.setText(Html.fromHtml("目前<font color='#ff0000'> " + learnscore + " </font>学分"));
        // Clearing and refilling the shared list, then notifying, keeps the adapter's reference
        // valid while swapping in the new rows.
        mList.clear();
        mList.addAll(learnGardenBean.getData());
        learnSecretaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailsMsg(String info) {
        ToastUtils.show(info);
    }

    @Override
    public void showFailsMsg(String info, boolean isReLogin) {
        // When the presenter reports that the session must be renewed, reLogin replaces the toast
        // entirely.
        if (isReLogin) {
            reLogin();
        } else {
            ToastUtils.show(info);
        }
    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @OnClick({R.id.rl_search, R.id.module_ac_learn_secrety_point_tv, R.id.module_ac_learn_secrety_win_credit_tv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_search:
                finish();
                break;
            case R.id.module_ac_learn_secrety_point_tv:
                intent = new Intent(this, LearnScoreActivity.class);
                startActivity(intent);
                break;
            case R.id.module_ac_learn_secrety_win_credit_tv:
                intent = new Intent(this, AboutSoftWareActivity.class);
                intent.putExtra("from", "3");
                // Passes the rule id captured by the last successful load, so this screen shows
                // the rules matching the displayed score.
                intent.putExtra("ruleid", learnScoreId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than initViews refreshes the score and list each time the
        // user comes back from the screens opened in onClick.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from calling back into this finished
        // activity.
        if (learnSecretaryPresenter != null) {
            learnSecretaryPresenter.detachView();
        }
    }
}
