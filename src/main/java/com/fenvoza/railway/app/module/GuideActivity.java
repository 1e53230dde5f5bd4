/*
 * Shows a start-up image for a short countdown, then moves on to the main screen or, when the
 * image is tapped, to a topic list or a news detail chosen by the start-up page data. initViews
 * reads the StartUpPageBean from the launching intent, loads its logo and schedules the one-second
 * countdown task. The task switches to the UI thread to update the skip label and opens the main
 * screen when the count reaches 1. Tapping the image or the skip label cancels the timer first,
 * and each exit path calls finish() so this screen does not stay in the back stack.
 */
package com.fenvoza.railway.app.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.model.entity.StartUpPageBean;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.main.ui.activity.SpecialTopicListActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.iv_guide_bg)
    ImageView ivGuideBg;
    @BindView(R.id.jump_over_tv)
    TextView jumpOverTv;        //跳过
    /**
     * Scheduled in initViews and cancelled by the countdown, the click handler and onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Seconds shown on the skip label; it starts at 3 and the task opens the main screen when it
     * falls to 1, so the label reads 3s, 2s, 1s over about two seconds.
     */
    private int recLen = 3;
    StartUpPageBean dataBean;
    String listPage = "ListPage";
    String detailPage = "DetailPage";

    @Override
    protected void initViews() {
        // Expects the launching intent to carry a Bundle under "bundle" that holds a Parcelable
        // under "dataBean".
        Bundle bundle = (Bundle) getIntent().getExtras().get("bundle");
        dataBean = bundle.getParcelable("dataBean");
        Glide.with(this).load(dataBean.getLogo()).apply(AppContext.glideOptions).into(ivGuideBg);
        jumpOverTv.setText("跳过(" + recLen + "s)");
        timer.schedule(task, 1000, 1000);

    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    recLen--;
                    jumpOverTv.setText("跳过(" + recLen + "s)");
                    if (recLen == 1) {
                        timer.cancel();
                        startMainAct();
                    }
                }
            });
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_guide;
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_guide_bg, R.id.jump_over_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guide_bg:
                 /*去到某个列表页或者详情*/
                if (timer != null) {
                    timer.cancel();
                }
                String type = dataBean.getType();
                // An empty or missing type, or any value other than the two page names, falls back
                // to the main screen.
                if (StringUtil.isNotNull(type)) {
                        if (listPage.equals(type)) {
                        /*列表页*/
                        startSpecialListAct();
                    } else if (detailPage.equals(type)) {
                        /*详情页*/
                        startNewsDetailAct();
                    } else {
                        startMainAct();
                    }
                } else {
                    startMainAct();
                }
                break;
            case R.id.jump_over_tv:
                if (timer != null) {
                    timer.cancel();
                }
                startMainAct();
                break;
        }
    }

    private void startNewsDetailAct() {
        String id = dataBean.getId();
        String resType = dataBean.getResType();
        startActivity(new Intent(this, NewsDetailActivity.class).putExtra("id", id).putExtra("resType",
                resType).putExtra("title", dataBean.getName()).putExtra("from", "start_up_page"));
        finish();
    }

    private void startSpecialListAct() {
        String name = dataBean.getName();
        String alias = dataBean.getAlias();
        startActivity(new Intent(this, SpecialTopicListActivity.class).putExtra("contentTitle", name).putExtra("catalogAlias", alias).putExtra("from", "start_up_page"));
        finish();
    }


    private void startMainAct() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
