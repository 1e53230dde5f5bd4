/*
 * Shows a paged list of learning-garden entries with pull-to-refresh and automatic load-more from
 * PtrClassicFrameLayout. The intent extras contentType, evalPerson, titleName and catalogAlias
 * decide which request initData sends and which screen an item tap opens. pageIndex is the shared
 * state that ties the flow together. A refresh sets it to 0, loadMore raises it, and failures roll
 * it back. showView reads it to decide between replacing and appending rows and which completion
 * call to make. The first load comes from a delayed autoRefresh, and every later onResume reloads
 * page 0 with credentials read again from Config.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.ListLearnGardenBean;
import com.fenvoza.railway.app.module.learngarden.adapter.ListLearnGardenAdapter;
import com.fenvoza.railway.app.module.learngarden.presenter.ListLearnGardenContract;
import com.fenvoza.railway.app.module.learngarden.presenter.ListLearnGardenPresenter;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ListLearnGardenActivity extends BaseActivity implements View.OnClickListener,ListLearnGardenContract.View ,OnLoadMoreListener {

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
    @BindView(R.id.lv_list_learngarden)
    RecyclerView lvListLearngarden;
    String catalogAlias; //目录别名

    @BindView(R.id.ptr_list_learngarden)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    private String token,userName ;
    private String contentType, evalPerson, titleName;


    private List<ListLearnGardenBean.DataBean> listData = new ArrayList<>();
    /**
     * Zero-based page number: 0 means a refresh that replaces the list, and anything above 0 means
     * a load-more that appends.
     */
    private int pageIndex  ; // 当前的页面

    private ListLearnGardenAdapter adapter;

    private RecyclerAdapterWithHF mAdapter;

    /**
     * Lets the first onResume be skipped, because the delayed autoRefresh already performs the
     * first load.
     */
    private boolean isFirstLoad = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_learngaeden_list;
    }

    private ListLearnGardenPresenter presenter;
    @Override
    protected void initViews() {
        presenter= new ListLearnGardenPresenter();
        presenter.attachView(this);

        token = Config.getStringValue(this, "token");
        userName = Config.getStringValue(this, "username");
        contentType = getIntent().getStringExtra("contentType");
        evalPerson = getIntent().getStringExtra("evalPerson");
        titleName = getIntent().getStringExtra("titleName");
        catalogAlias = getIntent().getStringExtra("catalogAlias");
        headTitleIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.VISIBLE);
        headTitleTv.setText(titleName);
        lvListLearngarden.setHasFixedSize(true);
        lvListLearngarden.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        lvListLearngarden.setLayoutManager(manager);


        adapter = new ListLearnGardenAdapter(this, listData, contentType);

        lvListLearngarden.setAdapter(adapter);
        // The header/footer wrapper replaces the plain adapter just set, so the RecyclerView ends
        // up showing the wrapper around the same adapter and the same listData.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        lvListLearngarden.setAdapter(mAdapter);


        //为刷新加载控件设置参数
        ptrClassicFrameLayout.setAutoLoadMoreEnable(true);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.disableWhenHorizontalMove(true);


        //延迟触发下拉刷新
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 150 ms after setup; autoRefresh shows the refresh header and ends in
                // onRefreshBegin, which loads page 0.
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 0 before the request makes showView clear the old rows and end the
                // refresh rather than the load-more.
                pageIndex = 0;
                initData();
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(this);

        rlSearch.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                ListLearnGardenBean.DataBean dataBean = listData.get(pos);
                // An empty contentType means an exam list. Here evalPerson "2" gives isOnline
                // false, while any other value, including null, gives true.
                if (TextUtils.isEmpty(contentType)) {
                    boolean isOnline = !TextUtils.equals("2", evalPerson);
                    String themeID = dataBean.getId();
                    startActivity(new Intent(ListLearnGardenActivity.this, TestOnLineActivity.class).putExtra("themeID", themeID).putExtra("evalPerson", isOnline));
                } else if (TextUtils.equals("17", contentType) || TextUtils.equals("14", contentType)) {
                    startActivity(new Intent(ListLearnGardenActivity.this, TheoryReadingActivity.class).putExtra("title", titleName).putExtra("articleId", dataBean.getId()).putExtra("resType", dataBean.getRestype()));

                } else if (TextUtils.equals("15", contentType)) {
                      startActivity(new Intent(ListLearnGardenActivity.this, LearnAidsActivity.class).putExtra("title", titleName).putExtra("articleId", dataBean.getId()).putExtra("resType", dataBean.getRestype()));
                } else {
                    startActivity(new Intent(ListLearnGardenActivity.this, NewsDetailActivity.class).putExtra("id", dataBean.getId()).putExtra("resType", dataBean.getRestype()).putExtra("title", titleName));
                }
            }
        });


    }

    private void initData() {
        // contentType takes precedence over evalPerson; if both are empty, no request is sent.
        if(! TextUtils.isEmpty(contentType))
        {
            // "other" asks for the catalog alias with an empty content type instead of the literal
            // word.
            if("other".equals(contentType)){
                presenter.getListData(catalogAlias,"", pageIndex,token,userName);
            }else {
                presenter.getListData(catalogAlias,contentType, pageIndex,token,userName);
            }

        }else if(! TextUtils.isEmpty(evalPerson)){
            presenter.getListExams(evalPerson,pageIndex,token,userName);
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_search:
                finish();
                break;
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
        // A failure on a later page rolls pageIndex back, so the next load-more asks for the same
        // page again; for example, a failed page 3 leaves pageIndex at 2, and the next loadMore
        // requests 3.
        if (pageIndex > 0) {
            pageIndex--;
            ptrClassicFrameLayout.loadMoreComplete(true);
        } else {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void showFailsMsg(String info) {
        ToastUtils.show(info);
    }
    @Override
    public void showFailsMsg(String info, boolean isReLogin) {
        // The same rollback as in showError is done before deciding between reLogin and a toast,
        // so the refresh or load-more indicator is stopped in both cases.
        if (pageIndex > 0) {
            pageIndex--;
            ptrClassicFrameLayout.loadMoreComplete(true);
        } else {
            ptrClassicFrameLayout.refreshComplete();
        }
        if(isReLogin) {
            reLogin();
        }else {
            ToastUtils.show(info);
        }
    }

    @Override
    public void showView(ListLearnGardenBean s) {
        // An empty first page keeps the old rows and only stops the refresh. An empty later page
        // calls loadMoreComplete(false), which tells the footer there is nothing more to load.
        if (pageIndex == 0) {
            if (s.getData() == null || s.getData().isEmpty()) {
                ToastUtils.show( "暂无数据");
                ptrClassicFrameLayout.refreshComplete();
                return;
            }
        } else
        if (pageIndex > 0) {
            if (s.getData() == null || s.getData().isEmpty()) {
                ToastUtils.show("没有更多数据了");
                ptrClassicFrameLayout.loadMoreComplete(false);
                return;
            }
        }

        // Only a refresh discards existing rows; later pages are appended behind them.
        if (pageIndex ==0){
            listData.clear();
        }

        listData.addAll(s.getData());
        adapter.notifyDataSetChanged();

        // After a refresh, loadMoreComplete(true) also runs so load-more is enabled again, even if
        // an earlier empty page had turned it off.
        if (pageIndex == 0) {
            ptrClassicFrameLayout.refreshComplete();
            ptrClassicFrameLayout.loadMoreComplete(true);
        } else {
            ptrClassicFrameLayout.loadMoreComplete(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
        }
    }


    @Override
    public void loadMore() {
        // The page number is raised before initData so the request asks for the next page;
        // showError and showFailsMsg undo this if the request fails.
        pageIndex ++;
        initData();

    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initViews, whose delayed autoRefresh already loads. Later
        // resumes read the credentials from Config again and reload page 0 directly without the
        // refresh header.
        if (isFirstLoad){
            isFirstLoad = false;
        }else {
            userName = Config.getStringValue(this, "username");
            token = Config.getStringValue(this, "token");
            pageIndex = 0;
            initData();
        }
    }
}
