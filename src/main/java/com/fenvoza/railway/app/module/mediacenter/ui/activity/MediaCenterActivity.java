/*
 * Hosts the media center screen: a tab strip over a ViewPager with four fragment pages, plus a
 * back icon that closes the activity. initViews hides the header's more icon, sets the title and
 * builds the tabs. Titles and fragments are added in matching order, so the title at each position
 * belongs to the fragment at the same position.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.adapter.PageAdapter;
import com.fenvoza.railway.app.module.mediacenter.ui.fragment.NewsReportFragment;
import com.fenvoza.railway.app.module.mediacenter.ui.fragment.PeopleRailwayFragment;
import com.fenvoza.railway.app.module.mediacenter.ui.fragment.VideoCenterFragment;
import com.fenvoza.railway.app.module.mediacenter.ui.fragment.ZYRailwayFragment;
import com.fenvoza.railway.app.module.mediacenter.ui.view.Utils;

import java.util.ArrayList;
import java.util.List;

public class MediaCenterActivity extends BaseActivity {

    private static final String TAG = "MediaCenterActivity";

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.media_center_head_tab)
    TabLayout mediaCenterHeadTab;
    @BindView(R.id.media_center_vp)
    ViewPager mediaCenterVp;
    @BindView(R.id.media_center_ll)
    LinearLayout mediaCenterLl;

    PageAdapter mListAdapter;

    /**
     * Tab titles and their pages, kept in matching order.
     */
    List<String> mListTitles;
    List<Fragment> mListFm;


    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_media_center;
    }

    @Override
    protected void initViews() {
        headMoreIv.setVisibility(View.INVISIBLE);
        headTitleTv.setText(getResources().getString(R.string.media_center_txt));
        initContentListTab();
    }

    private void initContentListTab() {
        mListTitles = new ArrayList<>();
        mListFm = new ArrayList<>();
        mListTitles.add(getResources().getString(R.string.people_railway_txt));
        mListTitles.add(getResources().getString(R.string.zhongyuan_railway_txt));
        mListTitles.add(getResources().getString(R.string.video_center_txt));
        mListTitles.add(getResources().getString(R.string.correspondent_house_txt));
        // Each page receives an alias string. The first, "rmzx_zxdb_rmtdbk", is the alias that
        // DateSelectionActivity maps to event code 9.
        mListFm.add(PeopleRailwayFragment.newInstance("rmzx_zxdb_rmtdbk"));
        mListFm.add(ZYRailwayFragment.newInstance("rmzx_zxdb_zytdbbk"));
        mListFm.add(VideoCenterFragment.newInstance("video"));
        mListFm.add(NewsReportFragment.newInstance("home"));
        mListAdapter = new PageAdapter(getSupportFragmentManager(), mListFm, mListTitles);
        mediaCenterVp.setAdapter(mListAdapter);
        // setupWithViewPager takes the tab labels from the pager's adapter, so the adapter must be
        // set first.
        mediaCenterHeadTab.setupWithViewPager(mediaCenterVp);
        Utils.reflex(mediaCenterHeadTab);
    }

    @OnClick(R.id.head_back_iv)
    public void onViewClicked(View view) {
        // Only the back icon is bound here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
        }
    }
}
