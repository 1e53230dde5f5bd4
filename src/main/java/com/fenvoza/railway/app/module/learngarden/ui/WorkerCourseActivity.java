/*
 * Shows a course screen with a greeting built from the stored real name, the user's points, and a
 * RecyclerView of course groups, each with a top entry and a nested list of items. initViews wires
 * the adapter to listData, attaches the presenter and asks it for data with the stored username
 * and token. The presenter answers through showHome, showFailsMsg or showError. Taps on a group or
 * an item open a list, reading, test or news screen depending on the item's fields, and every
 * resume after the first fetches the data again.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.model.entity.WorkerCourseBean;
import com.fenvoza.railway.app.module.learngarden.adapter.WorkerCourseAdapter;
import com.fenvoza.railway.app.module.learngarden.presenter.WorkerClassesContract;
import com.fenvoza.railway.app.module.learngarden.presenter.WorkerClassesPresetner;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.AboutSoftWareActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyPointActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 职工课堂
 */
public class WorkerCourseActivity extends BaseActivity implements View.OnClickListener, WorkerClassesContract.View {

    public static final String TAG = "WorkerCourseActivity";
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.head_title_iv)
    ImageView headTitleIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.tv_workercourse_name)
    TextView tvWorkercourseName;
    @BindView(R.id.tv_workercourse_score)
    TextView tvWorkercourseScore;
    @BindView(R.id.lv_worker_course)
    RecyclerView lvWorkerCourse;
    private WorkerCourseAdapter adapter;
    private WorkerClassesPresetner presetner;
    /**
     * Shared with the adapter. It is only cleared and refilled, never reassigned, so the adapter
     * always sees the current rows.
     */
    private List<WorkerCourseBean.DataBean> listData = new ArrayList<>();
    @BindView(R.id.tv_workercourse_how)
    TextView tvWorkercourseHow;
    private String token;
    private String username;
    /**
     * Rule id from the last showHome, passed to the rules screen; null until the first response
     * arrives.
     */
    String learnScoreId;
    /**
     * Lets the first onResume skip a reload, since initViews has already sent the request.
     */
    private boolean isFirstLoad = true;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_course;
    }

    @Override
    protected void initViews() {
        headTitleIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        headTitleTv.setText("职工课堂");

        rlSearch.setVisibility(View.VISIBLE);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        lvWorkerCourse.setLayoutManager(linearLayoutManager);
        adapter = new WorkerCourseAdapter(this, listData);
        lvWorkerCourse.setAdapter(adapter);

        // Credentials come from Config; onResume reads them again before each reload.
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        presetner = new WorkerClassesPresetner();
        presetner.attachView(this);

        String realName = Config.getStringValue(this, "realname");
        String showName = realName + "，您好！" + "\n欢迎来到职工课堂！";
        tvWorkercourseName.setText(showName);
        setListener();
        // The response comes back through showHome or one of the failure callbacks below.
        presetner.getWorkerClassData(username, token);
    }

    private void setListener() {
        rlSearch.setOnClickListener(this);
        tvWorkercourseHow.setOnClickListener(this);
        adapter.setOnItemClickListener(new WorkerCourseAdapter.OnTwoListClickListener() {
            @Override
            public void clickPosition(int position, int second, String from) {

                // onResume empties listData before each reload, so a tap that lands while the list
                // is empty opens nothing.
                if (listData == null || listData.size() <= 0) {
                    return;
                }
                WorkerCourseBean.DataBean dataBean = listData.get(position);
                if (dataBean == null) {
                    return;
                }

                // The group name picks the content type: "必读课程" sends 17 and "学习公告" sends 18. Any
                // other name sends an empty type plus evalPerson "2".
                if (TextUtils.equals("top", from)) {
                    String name = dataBean.getName();
                    Intent listLearnGardenActivity =
                            new Intent(WorkerCourseActivity.this, ListLearnGardenActivity.class);
                    if (TextUtils.equals("必读课程", name)) {
                        listLearnGardenActivity.putExtra("contentType", "17");
                    } else if (TextUtils.equals("学习公告", name)) {
                        listLearnGardenActivity.putExtra("contentType", "18");
                    } else {
                        listLearnGardenActivity.putExtra("contentType", "");
                        listLearnGardenActivity.putExtra("evalPerson", "2");
                    }
                    listLearnGardenActivity.putExtra("catalogAlias", "");
                    listLearnGardenActivity.putExtra("titleName", name);
                    startActivity(listLearnGardenActivity);
                    return;
                }

                // A negative second means no inner item was chosen, so there is nothing more to
                // open.
                if (second < 0) {
                    return;
                }
                List<WorkerCourseBean.DataBean.ListBean> lb = dataBean.getList();
                if (lb == null || lb.isEmpty()) {
                    return;
                }
                WorkerCourseBean.DataBean.ListBean listBean = lb.get(second);
                if (listBean == null) {
                    return;
                }
                String evalperson = listBean.getEvalperson();
                String learnstatus = listBean.getLearnstatus(); // 学习状态

                // Any non-empty learn status opens the reading screen. Items without one open the
                // online test when they carry an evalperson value, and the news detail otherwise.
                if (!TextUtils.isEmpty(learnstatus)) {
                    if (TextUtils.equals("2", learnstatus)) {
                    } else if (TextUtils.equals("1", learnstatus)) {
                    } else {
                    }
                    startActivity(new Intent(WorkerCourseActivity.this, TheoryReadingActivity.class)
                            .putExtra("title", dataBean.getName())
                            .putExtra("articleId", listBean.getId())
                            .putExtra("resType", listBean.getRestype()));

                } else {
                    if (!TextUtils.isEmpty(evalperson)) {
                        String id = listBean.getId();
                        // Here evalPerson travels as a boolean false, unlike the string "2" passed
                        // to ListLearnGardenActivity above.
                        startActivity(new Intent(WorkerCourseActivity.this, TestOnLineActivity.class)
                                .putExtra("themeID", id)
                                .putExtra("evalPerson", false)
                                .putExtra("from", "1"));
                    } else {
                        // Reads the same inner item as listBean, by its position in listData.
                        String resType = listData.get(position).getList().get(second).getRestype();
                        String newsId = listData.get(position).getList().get(second).getId();
                        Intent intent = new Intent(WorkerCourseActivity.this, NewsDetailActivity.class);
                        intent.putExtra("id", newsId);
                        intent.putExtra("resType", resType);
                        intent.putExtra("title", dataBean.getName());
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public void complete() {

    }

    /**
     * Handles clicks for the three ids: rl_search closes the screen, the score line opens the
     * points screen, and the how-to line opens the rules page with from "4" and the current
     * learnScoreId.
     */
    @Override
    @OnClick({R.id.rl_search, R.id.tv_workercourse_score, R.id.tv_workercourse_how})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_search:
                finish();
                break;
            case R.id.tv_workercourse_score:
                startActivity(new Intent(this, MyPointActivity.class));
                break;
            case R.id.tv_workercourse_how:
                Intent intent1 = new Intent(this, AboutSoftWareActivity.class);
                intent1.putExtra("from", "4");
                intent1.putExtra("ruleid", learnScoreId);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void showFailsMsg(String message) {
        ToastUtils.show(message);
    }

    /**
     * When result is true the failure needs a fresh login, so reLogin runs instead of a toast.
     */
    @Override
    public void showFailsMsg(String message, boolean result) {
        if (result) {
            reLogin();
        } else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showHome(WorkerCourseBean workerCourseBean) {
        // The score is wrapped in a red font tag. For example, a score of 120 shows as 目前 120 云积分
        // with 120 in red.
        tvWorkercourseScore.setText(Html.fromHtml("目前 <font color='#FF0000'>" + workerCourseBean.getScore() + "</font> 云积分"));
        learnScoreId = workerCourseBean.getRuleid();

        // Clearing before adding keeps repeated responses from stacking rows; notifyDataSetChanged
        // then redraws the whole list.
        listData.clear();
        listData.addAll(workerCourseBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because presetner is only created in initViews.
        if (presetner != null) {
            presetner.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first call only clears the flag. Each later call rereads the credentials, empties
        // and redraws the list at once, and sends a fresh request whose result refills it through
        // showHome.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            username = Config.getStringValue(this, "username");
            token = Config.getStringValue(this, "token");
            listData.clear();
            adapter.notifyDataSetChanged();
            presetner.getWorkerClassData(username, token);
        }
    }
}
