/*
 * Shows one exchangeable product, fetched through ProductDetailPresenter by the id in the starting
 * intent, and lets the user go on to an order when their points cover its cost. initViews reads
 * the stored username and token and the intent's id and totalScore, attaches the presenter,
 * requests the data and subscribes to RxBus. The presenter calls back into the
 * ProductDetailContract.View methods, and showProductDetailDatas keeps the product in detailBean,
 * which the exchange button needs. An event with code 3 reloads the details, and onDestroy
 * detaches the presenter and ends the subscription.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.ProductDetailBean;
import com.fenvoza.railway.app.module.personal.presenter.ProductDetailContract;
import com.fenvoza.railway.app.module.personal.presenter.ProductDetailPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 类名称：  ProductDetailActivity
 * 类描述：  兑换商品详情
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View {
  @BindView(R.id.head_back_iv)
  ImageView headBackIv;
  @BindView(R.id.head_title_tv)
  TextView headTitleTv;
  @BindView(R.id.head_more_iv)
  ImageView headMoreIv;
  @BindView(R.id.product_detail_cover_iv)
  ImageView productDetailCoverIv;
  @BindView(R.id.product_detail_title_tv)
  TextView productDetailTitleTv;
  @BindView(R.id.product_detail_paying_points_tv)
  TextView productDetailPayingPointsTv;
  @BindView(R.id.order_detail_unit_tv)
  TextView orderDetailUnitTv;
  @BindView(R.id.product_detail_use_points_tv)
  TextView productDetailUsePointsTv;
  @BindView(R.id.product_detail_info_tv)
  TextView productDetailInfoTv;
  @BindView(R.id.product_detail_exchange_tv)
  TextView productDetailExchangeTv;

  /**
   * Created and attached in initViews, detached in onDestroy.
   */
  ProductDetailPresenter presenter;
  String username;
  String token;
  /**
   * Points the user holds, as passed in the intent; compared as an integer with the product's
   * cost.
   */
  String totalScore;
  String id;
  Subscription subscription;
  /**
   * Null until the first detail result arrives; the exchange button does nothing until then.
   */
  ProductDetailBean detailBean;

  @Override
  protected int getLayoutId() {
    return R.layout.module_ac_mypoint_product_detail;
  }

  @Override
  protected void initViews() {
    headTitleTv.setText(getResources().getString(R.string.product_detail_title));
    headMoreIv.setVisibility(View.INVISIBLE);
    username = Config.getStringValue(ProductDetailActivity.this, "username");
    token = Config.getStringValue(ProductDetailActivity.this, "token");
    id = getIntent().getStringExtra("id");
    totalScore = getIntent().getStringExtra("totalScore");
    // The view is attached before the first request so that its result can be delivered to this
    // screen.
    presenter = new ProductDetailPresenter();
    presenter.attachView(this);
    getProductDetailData();
    updateData();
  }

  /**
   * The request map carries the stored credentials plus the app-wide API token; the product id
   * goes as a separate argument.
   */
  private void getProductDetailData() {
    Map<String, String> map = new HashMap<>();
    map.put("userName", username);
    map.put("token", token);
    map.put("apiToken", AppContext.APIToken);
    presenter.getProductDetailData(id, map);
  }

  @Override
  public void complete() {

  }

  @Override
  public void showError() {
    ToastUtils.show(getResources().getString(R.string.net_msg));
  }

  @Override
  public void showFailsMsg(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void showFailsMsg(String msg, boolean isReLogin) {
    // When the presenter asks for a new login, the message is not shown and the base class's
    // reLogin runs instead.
    if (isReLogin) {
      reLogin();
    } else {
      ToastUtils.show(msg);
    }
  }

  @Override
  public void showProductDetailDatas(ProductDetailBean detailBean) {
    this.detailBean = detailBean;
    productDetailTitleTv.setText(detailBean.getName() + "");
    // The amount to pay and the amount used both show the same cost value.
    productDetailPayingPointsTv.setText(detailBean.getCloudintegral() + "");//应付积分
    productDetailUsePointsTv.setText(detailBean.getCloudintegral() + "");//使用积分
    productDetailInfoTv.setText(detailBean.getIntroduction());
    Glide.with(ProductDetailActivity.this).load(detailBean.getLogo()).apply(AppContext.glideOptions).into(productDetailCoverIv);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.detachView();
    }
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  @OnClick({R.id.head_back_iv, R.id.product_detail_exchange_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.head_back_iv:
        finish();
        break;
      case R.id.product_detail_exchange_tv:
        if (detailBean == null) {
          break;
        }
        String cloudIntegral = detailBean.getCloudintegral();
        if (StringUtil.isNull(cloudIntegral)) {
          cloudIntegral = "0";
        }
        // A missing cost counts as 0 points, but a missing totalScore shows the dialog; both
        // strings must be decimal integers for parseInt. Example: totalScore "120" with cost "100"
        // opens OrderDetailActivity, while cost "150" shows the dialog instead.
        if (!StringUtil.isNull(totalScore) && Integer.parseInt(totalScore) >= Integer.parseInt(cloudIntegral)) {
          Intent intent = new Intent(ProductDetailActivity.this, OrderDetailActivity.class);
          intent.putExtra("id", id);
          intent.putExtra("name", detailBean.getName() + "");
          intent.putExtra("logo", detailBean.getLogo() + "");
          intent.putExtra("cloudIntegral", detailBean.getCloudintegral() + "");
          intent.putExtra("totalScore", totalScore);
          startActivity(intent);
          // This screen closes once the order screen is started, so going back from the order does
          // not return here.
          finish();
        } else {
          showTipDialog();
        }
        break;
    }
  }

  /**
   * 显示提示框
   */
  private void showTipDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailActivity.this);
    View view = getLayoutInflater().inflate(R.layout.module_one_button_dialog, null);
    builder.setView(view);
    final AlertDialog dialog = builder.create();
    // setCanceledOnTouchOutside is applied after show(); touches outside are ignored, and the
    // close text dismisses the dialog.
    dialog.show();
    dialog.setCanceledOnTouchOutside(false);//触摸屏幕时不能关闭
    TextView tvConfirm = view.findViewById(R.id.dialog_close_tv);
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }

  /**
   * 订阅事件，eventCode为3时重新读取用户名和token并刷新商品详情
   */
  public void updateData() {
    // The subscription is stored so onDestroy can release it. An error ends the subscription, so
    // onError logs it and subscribes again, and later events are still delivered.
    subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        Log.e("onError", "" + e);
        updateData();
      }

      @Override
      public void onNext(Event event) {
        // Other event codes are ignored; the credentials are read again so that the request uses
        // whatever Config holds at that moment.
        if (event.getEventCode() == 3) {
          username = Config.getStringValue(ProductDetailActivity.this, "username");
          token = Config.getStringValue(ProductDetailActivity.this, "token");
          getProductDetailData();
        }
      }
    });
  }
}
