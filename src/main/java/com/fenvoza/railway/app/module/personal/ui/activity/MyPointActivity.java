/*
 * Shows a user's point total and two paged lists, point records and exchangeable products, each in
 * its own pull-to-refresh container with one visible at a time. initViews reads the stored user
 * name and token, attaches a PointListPresenter, selects and builds the point list, while the
 * product list is built only the first time its tab is chosen. Each list keeps its own page
 * counter: a refresh resets it to 0, and loadMore raises the counter of the visible list before
 * requesting that page. Results come back through the view callbacks, which read answerType to
 * decide which list and counter to update. An event bus subscription reloads points on events 3 or
 * 6, and product taps open detail or exchange screens with the current total.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.interf.ListOnItemClickListener;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.PointListDataBean;
import com.fenvoza.railway.app.model.entity.ProductListDataBean;
import com.fenvoza.railway.app.module.personal.presenter.PointListContract;
import com.fenvoza.railway.app.module.personal.presenter.PointListPresenter;
import com.fenvoza.railway.app.module.personal.ui.adapter.PointListAdapter;
import com.fenvoza.railway.app.module.personal.ui.adapter.ProductListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class MyPointActivity extends BaseActivity implements PointListContract.View, OnLoadMoreListener, ListOnItemClickListener {
    @BindView(R.id.blue_head_back_iv)
    ImageView blueHeadBackIv;
    @BindView(R.id.blue_head_title_tv)
    TextView blueHeadTitleTv;
    @BindView(R.id.blue_head_more_iv)
    ImageView blueHeadMoreIv;
    @BindView(R.id.blue_head_rl)
    RelativeLayout blueHeadRl;
    @BindView(R.id.my_score_tv)
    TextView myScoreTv;
    @BindView(R.id.my_score_tip_tv)
    TextView myScoreTipTv;
    @BindView(R.id.product_list_tv)
    TextView productListTv;
    @BindView(R.id.point_list_title_tv)
    TextView pointListTitleTv;
    @BindView(R.id.personal_mypoint_record_rv)
    RecyclerView personalMypointRecordRv;
    @BindView(R.id.personal_mypoint_record_ptr)
    PtrClassicFrameLayout personalMypointRecordPtr;
    @BindView(R.id.personal_product_list_rv)
    RecyclerView personalProductListRv;
    @BindView(R.id.personal_product_list_ptr)
    PtrClassicFrameLayout personalProductListPtr;
    @BindView(R.id.mypoint_bottom_options_ll)
    LinearLayout mypointBottomOptionsLl;
    @BindView(R.id.point_record_tv)
    TextView pointRecordTv;

    /**
     * True until the product list is first shown; guards its one-time setup in setSelect.
     */
    private boolean isFirst = true;
    /**
     * Items per page sent to the server; the result callbacks compare page sizes against the
     * literal 10, so the two go together.
     */
    String pageSize = "10";
    /**
     * Zero-based page indexes, sent as pageIndex: at 0 the next response replaces the list, at any
     * higher value it is appended.
     */
    int pointPage = 0;
    int productPage = 0;
    String username;
    String token;

    PointListPresenter presenter;
    Subscription subscription;
    // 当前显示的列表类型："point" 或 "product"
    String selectType = "point";
    // 正在回调的请求所属的列表，由 presenter 在每次回调前设置
    String answerType;

    PointListAdapter pointListAdapter;
    RecyclerAdapterWithHF mAdapter;
    List<PointListDataBean> mPointList;

    ProductListAdapter productListAdapter;
    RecyclerAdapterWithHF mProductAdapter;
    List<ProductListDataBean> mList;

    /**
     * Latest point total as text from the server; it is passed to the detail and order screens and
     * parsed as an int to check whether a product can be afforded.
     */
    String allScore;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_mypoint;
    }

    @Override
    protected void initViews() {
        blueHeadTitleTv.setText(getResources().getString(R.string.my_point_txt));
        username = Config.getStringValue(MyPointActivity.this, "username");
        token = Config.getStringValue(MyPointActivity.this, "token");
        myScoreTipTv.setText(getResources().getString(R.string.learn_result_integral));
        presenter = new PointListPresenter();
        presenter.attachView(this);
        // setSelect(1) only sets the title, visibility and selectType, so it can run before the
        // point list's adapter and handlers exist.
        setSelect(1);
        initPointListRv();
        // The subscription made here is ended in onDestroy.
        updateUserPoint();
    }

    private void initPointListRv() {
        mPointList = new ArrayList<>();

        personalMypointRecordRv.setHasFixedSize(true);
        personalMypointRecordRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        personalMypointRecordRv.setLayoutManager(linearLayoutManager);
        pointListAdapter = new PointListAdapter(mPointList, this);
        mAdapter = new RecyclerAdapterWithHF(pointListAdapter);
        personalMypointRecordRv.setAdapter(mAdapter);

        personalMypointRecordPtr.setAutoLoadMoreEnable(true);
        personalMypointRecordPtr.disableWhenHorizontalMove(true);
        // The handler set just below is registered synchronously, so by the time this delayed run
        // calls autoRefresh, the refresh reaches onRefreshBegin and loads page 0.
        personalMypointRecordPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                personalMypointRecordPtr.autoRefresh(true);
            }
        }, 150);

        personalMypointRecordPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts from page 0, which makes showPointListDatas replace
                // the list rather than append to it.
                pointPage = 0;
                getPointListData();
            }
        });

        // Both containers share this activity as their load-more listener; loadMore picks the list
        // by selectType.
        personalMypointRecordPtr.setOnLoadMoreListener(this);
    }

    /**
     * Builds the request from the stored credentials and the current pointPage; the answer arrives
     * later through showPointListDatas or one of the failure callbacks.
     */
    private void getPointListData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userName", username);
        map.put("pageSize", pageSize);
        map.put("pageIndex", "" + pointPage);
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);
        presenter.getPointListData(map);
    }

    @Override
    public void showPointListDatas(List<PointListDataBean> datas, String userPoint) {
        // A missing total is stored and shown as "0", so the score field is never blank.
        if (StringUtil.isNull(userPoint))
            userPoint = "0";

        allScore = userPoint;
        myScoreTv.setText("" + userPoint);
        dismissWaitingDialog();
        // pointPage still holds the page that was requested, since it changes only before a
        // request or on failure.
        if (pointPage == 0) {
            mPointList.clear();
            if (datas != null) {
                mPointList.addAll(datas);
            }
            pointListAdapter.notifyDataSetChanged();
            personalMypointRecordPtr.refreshComplete();
            // A short or missing page means there is nothing more: with pageSize 10, a first page
            // of 7 items turns load-more off, while a full page of 10 leaves it on.
            if ((datas != null && datas.size() < 10) || datas == null) {
                personalMypointRecordPtr.setLoadMoreEnable(false);
            } else {
                personalMypointRecordPtr.setLoadMoreEnable(true);
            }
        } else {
            if (datas != null) {
                mPointList.addAll(datas);
            }
            pointListAdapter.notifyDataSetChanged();
            if ((datas != null && datas.size() < 10) || datas == null) {
                // loadMoreComplete(false) ends loading and reports no more data; for example page
                // 2 returning 4 items stops further loadMore calls.
                personalMypointRecordPtr.loadMoreComplete(false);
            } else {
                personalMypointRecordPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * Same setup as the point list but for products; it runs only from setSelect on the first
     * product selection, and its delayed autoRefresh loads page 0.
     */
    private void initProductListRv() {
        mList = new ArrayList<>();

        personalProductListRv.setHasFixedSize(true);
        personalProductListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        personalProductListRv.setLayoutManager(linearLayoutManager);
        productListAdapter = new ProductListAdapter(mList, this);
        mProductAdapter = new RecyclerAdapterWithHF(productListAdapter);
        // Only the product adapter has this activity as item listener, so the two item click
        // callbacks below always index into mList.
        productListAdapter.setOnItemClickListener(this);
        personalProductListRv.setAdapter(mProductAdapter);

        personalProductListPtr.setAutoLoadMoreEnable(true);
        personalProductListPtr.disableWhenHorizontalMove(true);
        personalProductListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                personalProductListPtr.autoRefresh(true);
            }
        }, 150);

        personalProductListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                productPage = 0;
                getProductListData();
            }

        });

        personalProductListPtr.setOnLoadMoreListener(this);
    }

    private void getProductListData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userName", username);
        map.put("token", token);
        map.put("pageSize", pageSize);
        map.put("pageIndex", "" + productPage);
        map.put("apiToken", AppContext.APIToken);
        presenter.getProductListData(map);
    }

    @Override
    public void showProductListDatas(List<ProductListDataBean> datas) {
        dismissWaitingDialog();
        if (productPage == 0) {
            mList.clear();
            if (datas != null) {
                mList.addAll(datas);
            }
            productListAdapter.notifyDataSetChanged();
            personalProductListPtr.refreshComplete();
            if ((datas != null && datas.size() < 10) || datas == null) {
                personalProductListPtr.setLoadMoreEnable(false);
            } else {
                personalProductListPtr.setLoadMoreEnable(true);
            }
        } else {
            if (datas != null) {
                mList.addAll(datas);
            }
            productListAdapter.notifyDataSetChanged();
            if ((datas != null && datas.size() < 10) || datas == null) {
                personalProductListPtr.loadMoreComplete(false);
            } else {
                personalProductListPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * Left empty; each result callback already dismisses the waiting dialog and ends the refresh
     * or load-more itself.
     */
    @Override
    public void complete() {

    }

    /**
     * The back arrow closes the screen; the other two ids switch the visible list.
     */
    @OnClick({R.id.blue_head_back_iv, R.id.point_record_tv, R.id.product_list_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blue_head_back_iv:
                finish();
                break;
            case R.id.point_record_tv:
                setSelect(1);
                break;
            case R.id.product_list_tv:
                setSelect(2);
                break;
        }
    }

    /**
     * 1 shows point records and 2 shows products, and any other value changes nothing; switching
     * back to a list keeps its loaded items and page, since only visibility and selectType change.
     */
    private void setSelect(int type) {
        switch (type) {
            case 1:
                pointListTitleTv.setText(getResources().getString(R.string.my_point_record));
                personalMypointRecordPtr.setVisibility(View.VISIBLE);
                personalProductListPtr.setVisibility(View.GONE);
                selectType = "point";
                break;
            case 2:
                pointListTitleTv.setText(getResources().getString(R.string.product_list));
                personalMypointRecordPtr.setVisibility(View.GONE);
                personalProductListPtr.setVisibility(View.VISIBLE);
                selectType = "product";
                // The product list is set up, and so first loaded, only on its first selection.
                if (isFirst) {
                    initProductListRv();
                    isFirst = false;
                }
                break;
        }
    }

    /**
     * The counter is raised before the request so the next page is sent, and the failure callbacks
     * lower it again; with pointPage at 1, loadMore asks for pageIndex 2.
     */
    @Override
    public void loadMore() {
        if ("point".equals(selectType)) {
            pointPage++;
            getPointListData();
        } else {
            productPage++;
            getProductListData();
        }
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
        // answerType, not selectType, picks the list, so a failure is applied to the list whose
        // request failed even if the visible tab has changed.
        if ("point".equals(answerType)) {
            if (pointPage == 0) {
                personalMypointRecordPtr.refreshComplete();
            } else {
                personalMypointRecordPtr.loadMoreComplete(true);
            }

            // The failed page is handed back so the next loadMore retries it: a failing load of
            // page 3 leaves pointPage at 2, and loadMore then asks for page 3 again.
            if (pointPage > 0) {
                pointPage--;
            }
        } else {
            if (productPage == 0) {
                personalProductListPtr.refreshComplete();
            } else {
                personalProductListPtr.loadMoreComplete(true);
            }

            if (productPage > 0) {
                productPage--;
            }
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        if ("point".equals(answerType)) {
            personalMypointRecordPtr.refreshComplete();
        } else {
            personalProductListPtr.refreshComplete();
        }
        ToastUtils.show(msg);
    }

    /**
     * The list state is restored the same way either way; isReLogin then chooses between reLogin
     * and showing the message.
     */
    @Override
    public void showFailsMsg(String msg, boolean isReLogin) {
        dismissWaitingDialog();
        if ("point".equals(answerType)) {
            if (pointPage == 0) {
                personalMypointRecordPtr.refreshComplete();
            } else {
                personalMypointRecordPtr.loadMoreComplete(true);
                pointPage--;
            }
        } else {
            if (productPage == 0) {
                personalProductListPtr.refreshComplete();
            } else {
                personalProductListPtr.loadMoreComplete(true);
                productPage--;
            }
        }
        if (isReLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // With no point records there is no total: it counts as "0", as in showPointListDatas.
        if (StringUtil.isNull(allScore))
            allScore = "0";
        // An empty first page clears the list and turns load-more off; an empty later page ends
        // loading and tells the user everything is loaded, with the page counter left as it is.
        if ("point".equals(answerType)) {
            if (pointPage == 0) {
                mPointList.clear();
                pointListAdapter.notifyDataSetChanged();
                personalMypointRecordPtr.refreshComplete();
                personalMypointRecordPtr.setLoadMoreEnable(false);
            } else {
                personalMypointRecordPtr.loadMoreComplete(false);
                ToastUtils.show("已加载全部数据!");
            }
        } else {
            if (productPage == 0) {
                mList.clear();
                productListAdapter.notifyDataSetChanged();
                personalProductListPtr.refreshComplete();
                personalProductListPtr.setLoadMoreEnable(false);
            } else {
                personalProductListPtr.loadMoreComplete(false);
                ToastUtils.show("已加载全部数据!");
            }
        }
    }

    @Override
    public void setAnswerType(String type) {
        answerType = type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are created in initViews, and the null checks cover an activity destroyed before it
        // ran.
        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onListItemClickListener(int position) {
        // The product's id and the current total go to the detail screen; the total is still null
        // if no point data or empty result has arrived yet.
        String pointId = mList.get(position).getId();
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("totalScore", allScore);
        intent.putExtra("id", pointId);
        startActivity(intent);
    }

    @Override
    public void onExChangeItemClickListener(int position) {
        String pointId = mList.get(position).getId();
        String clouds = mList.get(position).getCloudintegral();
        // A product with no price counts as costing 0 points.
        if (StringUtil.isNull(clouds))
            clouds = "0";
        // Exchange opens only if the total is known and at least the price: with allScore "120"
        // and a price of "80" the order screen opens, and with "50" the tip dialog shows instead.
        if (!StringUtil.isNull(allScore) && Integer.parseInt(allScore) >= Integer.parseInt(clouds)) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("id", pointId);
            intent.putExtra("name", "" + mList.get(position).getName());
            intent.putExtra("logo", "" + mList.get(position).getLogo());
            intent.putExtra("cloudIntegral", "" + clouds);
            intent.putExtra("totalScore", allScore);
            startActivity(intent);
        } else {
            showTipDialog();
        }
    }

    /**
     * One-button dialog shown when points fall short; touching outside does not close it, only its
     * close text does.
     */
    private void showTipDialog() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.module_one_button_dialog, null);
        localBuilder.setView(dialogView);
        AlertDialog dialog = localBuilder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        TextView closeTv = (TextView) dialogView.findViewById(R.id.dialog_close_tv);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 更新个人积分
     */
    private void updateUserPoint() {
        // The returned subscription is kept so onDestroy can end it.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {
                    }

                    // In RxJava an error ends the subscription, so it is logged and the
                    // subscription made again, and later events are still received.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        updateUserPoint();
                    }

                    @Override
                    public void onNext(Event event) {
                        Log.e("onNext", "" + event.getEventCode());
                        switch (event.getEventCode()) {
                            // Events 3 and 6 both reread the stored user name and token and reload
                            // the point list from page 0; other event codes are ignored.
                            case 3:
                                username = Config.getStringValue(MyPointActivity.this, "username");
                                token = Config.getStringValue(MyPointActivity.this, "token");
                                pointPage = 0;
                                getPointListData();
                                break;

                            case 6:
                                username = Config.getStringValue(MyPointActivity.this, "username");
                                token = Config.getStringValue(MyPointActivity.this, "token");
                                pointPage = 0;
                                getPointListData();
                                break;
                        }
                    }
                });
    }
}
