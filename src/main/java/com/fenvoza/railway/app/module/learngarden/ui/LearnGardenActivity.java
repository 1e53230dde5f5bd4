/*
 * Shows the learning-garden home screen: a header, three equal square entry tiles and a grouped
 * list of categories, each with child items. initViews sizes the tiles, wires the adapter and
 * click handlers, attaches the presenter, requests home data with the stored username and token,
 * and subscribes to the RxBus. The presenter answers through the LearnGardenHomeContract.View
 * callbacks; showHome stores the LearnGardenBean that later gates the secretary and manage tiles.
 * A bus Event with code 3 rereads the credentials and reloads. onDestroy detaches the presenter
 * and drops the bus subscription.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.LearnGardenBean;
import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;
import com.fenvoza.railway.app.model.entity.LearnGardenFatherBean;
import com.fenvoza.railway.app.module.learngarden.adapter.LearnGardenAdapter;
import com.fenvoza.railway.app.module.learngarden.presenter.LearnGardenHomeContract;
import com.fenvoza.railway.app.module.learngarden.presenter.LearnGardenHomePresetner;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 学习园地界面
 */

public class LearnGardenActivity extends BaseActivity implements View.OnClickListener, LearnGardenHomeContract.View {

    @BindView(R.id.head_title_iv)
    ImageView headTitleIv;//标题
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;//查找
    @BindView(R.id.lv_learn_garden)
    RecyclerView lvLearnGarden;//列表
    @BindView(R.id.lin_learngarden_secretary)
    LinearLayout linLearngardenSecretary;//学习秘书
    @BindView(R.id.lin_learngarden_course)
    LinearLayout linLearngardenCourse;//电子课程
    @BindView(R.id.lin_learngarden_manage)
    LinearLayout linLearngardenManage;//高级管理

    /**
     * Holds the current RxBus subscription; updateData reassigns it on every (re)subscribe, so
     * onDestroy always unsubscribes the latest one.
     */
    Subscription subscription;//用来更新userdata


    private String username;
    private String token;
    private List<LearnGardenFatherBean> listData = new ArrayList<>();
    private LearnGardenAdapter adapter;
    private LearnGardenHomePresetner presetner;

    /**
     * Stays null until showHome runs, so the permission-gated tiles ignore taps until home data
     * has arrived.
     */
    private LearnGardenBean learnGardenBean;

    /**
     * Converts dp to px by multiplying by the screen density and adding 0.5 before truncating,
     * which rounds to nearest: at density 2.0, 60dp gives 120.5 and becomes 120px.
     */
    private int dip2px(Context context, float f) {
        final float FLAG = context.getResources().getDisplayMetrics().density;
        int des = (int) ((f) * FLAG + 0.5F);
        return des;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn_garden;
    }

    @Override
    protected void initViews() {
        headTitleIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        headTitleTv.setText("学习园地");

        rlSearch.setVisibility(View.VISIBLE);

        // Makes the three tiles equal squares that share the screen width minus 60dp: on a 1080px
        // screen at density 3.0, (1080 - 180) / 3 = 300px per side, with 5dp (15px) margins left
        // and right of each tile.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int width2 = (width - dip2px(this, 60)) / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width2, width2);
        int p = dip2px(this, 5);
        layoutParams.setMargins(p, 0, p, 0);

        linLearngardenCourse.setLayoutParams(layoutParams);
        linLearngardenSecretary.setLayoutParams(layoutParams);
        linLearngardenManage.setLayoutParams(layoutParams);

        lvLearnGarden.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LearnGardenAdapter(this, listData);
        lvLearnGarden.setAdapter(adapter);

        // Credentials are kept in fields because both the first load below and the bus handler
        // pass them to getHomeData.
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");

        // The view must be attached before getHomeData is called, so that the presenter's results
        // reach showHome and the error callbacks here.
        presetner = new LearnGardenHomePresetner();
        presetner.attachView(this);

        linLearngardenSecretary.setOnClickListener(this);
        linLearngardenCourse.setOnClickListener(this);
        linLearngardenManage.setOnClickListener(this);
        rlSearch.setOnClickListener(this);

        // The adapter reports a group index, a child index and a type; type "top" means the group
        // header was tapped, and any other value means a child row.
        adapter.setOnItemClickListener(new LearnGardenAdapter.OnTwoListClickListener() {
            @Override
            public void clickPosition(int groupPosition, int childPosition, String type) {
                // Only a null group is guarded; groupPosition and childPosition index straight
                // into listData and the group's child list.
                LearnGardenFatherBean parentsList = listData.get(groupPosition);
                if (parentsList == null) {
                    return;
                }
                if (TextUtils.equals("top", type)) {//点击了top
                    String name = parentsList.getName();
                    String catalogalias = parentsList.getCatalogalias();
                    Intent intent = new Intent(LearnGardenActivity.this, ListLearnGardenActivity.class);
                    // The contentType extra is picked by comparing the group's display name: the
                    // three named categories map to "11", "12" and "13", and every other name maps
                    // to "other"; catalogAlias and titleName are sent in every case.
                    if (TextUtils.equals("信息速报", name)) {
                        intent.putExtra("contentType", "11");
                        intent.putExtra("catalogAlias", catalogalias);
                    } else if (TextUtils.equals("理论速递", name)) {
                        intent.putExtra("contentType", "12");
                        intent.putExtra("catalogAlias", catalogalias);
                    } else if (TextUtils.equals("调查研究", name)) {
                        intent.putExtra("contentType", "13");
                        intent.putExtra("catalogAlias", catalogalias);
                    } else {
                        intent.putExtra("contentType", "other");
                        intent.putExtra("catalogAlias", catalogalias);
                    }
                    intent.putExtra("titleName", name);
                    startActivity(intent);
                } else {//点击了top下面的孩子
                    // A child row opens the news detail screen by its id and resType, and uses the
                    // parent group's name as the detail title.
                    LearnGardenChildBean learnGardenChildBean = parentsList.getList().get(childPosition);
                    String restype = learnGardenChildBean.getRestype();
                    String id = learnGardenChildBean.getId();
                    Intent intent = new Intent(LearnGardenActivity.this, NewsDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("resType", restype);
                    intent.putExtra("title", parentsList.getName());
                    startActivity(intent);
                }
            }
        });
        // Loads the home data once, then listens for bus events that trigger later reloads.
        presetner.getHomeData(username, token);
        updateData();
    }

    @Override
    @OnClick({R.id.rl_search, R.id.lin_learngarden_secretary, R.id.lin_learngarden_course, R.id.lin_learngarden_manage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_learngarden_secretary://点击学习秘书
                // The secretary tile needs home data and a centerpriv value of exactly "Y"; any
                // other value, including null, shows a toast and opens nothing.
                if (learnGardenBean == null) {
                    return;
                }
                if (!TextUtils.equals("Y", learnGardenBean.getCenterpriv())) {//       Y  中心权限
                    ToastUtils.show("抱歉，中心组成员才能进学习秘书");
                    return;
                }
                startActivity(new Intent(this, LearnSecretaryActivity.class));
                break;
            // The course tile needs no home data or permission check.
            case R.id.lin_learngarden_course://点击电子课程
                startActivity(new Intent(this, WorkerCourseActivity.class));
                break;
            case R.id.lin_learngarden_manage://点击高级管理
                // Same gate as the secretary tile, but checks highpriv.
                if (learnGardenBean == null) {
                    return;
                }
                if (!TextUtils.equals("Y", learnGardenBean.getHighpriv())) {//       Y  高级管理权限
                    ToastUtils.show("抱歉，您没有高级管理权限");
                    return;
                }
                startActivity(new Intent(this, SeniorManageActivity.class));
                break;
            case R.id.rl_search://点击查找
                // Tapping rl_search closes this activity.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showFailsMsg(String message, boolean logout) {
        // When logout is true, reLogin runs and the message is not shown; otherwise the message is
        // only toasted.
        if (logout)
            reLogin();
        else
            ToastUtils.show(message);
    }

    @Override
    public void complete() {
    }


    @Override
    public void showHome(LearnGardenBean homeData) {
        // Replaces the contents of the list instance that was passed to the adapter, instead of
        // assigning a new list, and then notifies the adapter.
        learnGardenBean = homeData;
        listData.clear();
        listData.addAll(learnGardenBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter and unsubscribing stop later callbacks from reaching a destroyed
        // activity.
        super.onDestroy();
        if (presetner != null)
            presetner.detachView();
        if (subscription != null)
            subscription.unsubscribe();
    }

    /**
     * Subscribes to every Event on the bus; only eventCode 3 triggers work, and other codes are
     * ignored.
     */
    public void updateData() {
        subscription = RxBus.getInstance()
                .toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After logging, it subscribes again, because an Rx subscriber receives
                        // nothing more after onError; the new subscription replaces the field.
                        Log.e("onError", "" + e);
                        updateData();
                    }

                    @Override
                    public void onNext(Event message) {
                        if (message.getEventCode() == 3) {
                            // Credentials are reread before reloading, so values that changed in
                            // Config since initViews are used.
                            username = Config.getStringValue(LearnGardenActivity.this, "username");
                            token = Config.getStringValue(LearnGardenActivity.this, "token");
                            presetner.getHomeData(username, token);
                        }
                    }
                });
    }
}
