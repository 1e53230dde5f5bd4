/*
 * Lets the user pick a quantity of one points-priced item, enter a recipient name, phone and
 * address, and submit an exchange through OrderDetailPresenter. initViews loads the saved user
 * values from Config and the item values from the launching Intent. onViewClicked then keeps count
 * and allIntegral (unit points times count) in step with the screen. On submit, the three inputs
 * are checked, and totalScore is compared with allIntegral: a short balance opens a one-button
 * dialog, otherwise a request map goes to the presenter. The presenter replies through the
 * OrderDetailContract.View methods, and a success opens ExchangeSuccessActivity and closes this
 * screen.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenvoza.railway.app.model.entity.ConvertBean;
import com.fenvoza.railway.app.module.personal.presenter.OrderDetailContract;
import com.fenvoza.railway.app.module.personal.presenter.OrderDetailPresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.order_detail_name_et)
    EditText orderDetailNameEt;
    @BindView(R.id.order_detail_mobile_et)
    EditText orderDetailMobileEt;
    @BindView(R.id.order_detail_address_et)
    EditText orderDetailAddressEt;
    @BindView(R.id.product_cover_iv)
    ImageView productCoverIv;
    @BindView(R.id.product_title_tv)
    TextView productTitleTv;
    @BindView(R.id.mypoint_point_tv)
    TextView mypointPointTv;
    @BindView(R.id.product_exchange_tv)
    TextView productExchangeTv;
    @BindView(R.id.product_item_ll)
    LinearLayout productItemLl;
    @BindView(R.id.order_detail_count_decrease_iv)
    ImageView orderDetailCountDecreaseIv;
    @BindView(R.id.order_detail_count_tv)
    TextView orderDetailCountTv;
    @BindView(R.id.order_detail_count_increase_iv)
    ImageView orderDetailCountIncreaseIv;
    @BindView(R.id.product_detail_exchange_tv)
    TextView productDetailExchangeTv;
    @BindView(R.id.product_detail_use_points_tv)
    TextView productDetailUsePointsTv;
    @BindView(R.id.order_detail_unit_tv)
    TextView orderDetailUnitTv;
    @BindView(R.id.divid_line)
    View dividLine;

    /**
     * Values read from Config in initData. realname, mobile and address only prefill the inputs,
     * while username and token are sent in the request.
     */
    String username;
    String token;
    String realname;
    String mobile;
    String address;
    OrderDetailPresenter presenter;

    /**
     * Chosen quantity, starting at 1. The decrease branch never lets it fall below 1.
     */
    int count = 1;
    /**
     * Item id, title, image, unit points and the user's total points, all read as Intent string
     * extras.
     */
    String id;
    String name;
    String logo;
    String cloudIntegral;
    String totalScore;
    /**
     * Total cost in points, recomputed as unit points times count after each change. For example,
     * 50 points times 3 gives 150.
     */
    int allIntegral = 0;

    @Override
    protected void initViews() {
        // initData also creates and attaches the presenter, so every later click can use it.
        initData();
        headMoreIv.setVisibility(View.INVISIBLE);
        headTitleTv.setText(getResources().getString(R.string.order_detail_title));
    }

    private void initData() {
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        realname = Config.getStringValue(this, "realname");
        mobile = Config.getStringValue(this, "mobile");
        address = Config.getStringValue(this, "address");
        dividLine.setVisibility(View.INVISIBLE);
        orderDetailNameEt.setText(realname);
        orderDetailMobileEt.setText(mobile);
        orderDetailAddressEt.setText(address);

        presenter = new OrderDetailPresenter();
        // Attached here and detached in onDestroy, so presenter callbacks only reach this activity
        // while it is alive.
        presenter.attachView(this);

        // The count is shown before any click, so the screen starts at 1.
        orderDetailCountTv.setText(count + "");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        logo = intent.getStringExtra("logo");
        cloudIntegral = intent.getStringExtra("cloudIntegral");
        totalScore = getIntent().getStringExtra("totalScore");
        // A missing unit price becomes "0", so the parseInt calls get a number. The total then
        // stays 0 for any count.
        if (StringUtil.isNull(cloudIntegral)) {
            cloudIntegral = "0";
        }

        orderDetailUnitTv.setText(getResources().getString(R.string.total_price));
        // With count still 1, the initial total equals the unit price.
        allIntegral = Integer.parseInt(cloudIntegral) * count;
        productDetailUsePointsTv.setText(allIntegral + "");
        productExchangeTv.setVisibility(View.INVISIBLE);
        Glide.with(this).load(logo).apply(AppContext.glideOptions).into(productCoverIv);
        productTitleTv.setText(name);
        mypointPointTv.setText(cloudIntegral + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_point_order_detail;
    }

    @OnClick({R.id.head_back_iv, R.id.order_detail_count_decrease_iv, R.id.order_detail_count_increase_iv, R.id.product_detail_exchange_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv://返回
                finish();
                break;
            case R.id.order_detail_count_decrease_iv://减
                // At 1 the count stays unchanged and only a toast is shown.
                if (count <= 1) {
                    ToastUtils.show("受不了了，宝贝不能再少了哦");
                } else {
                    count--;
                    orderDetailCountTv.setText(count + "");
                    // The total is recomputed from the unit price each time rather than adjusted
                    // by a step.
                    allIntegral = Integer.parseInt(cloudIntegral) * count;
                    productDetailUsePointsTv.setText(allIntegral + "");
                    // The decrease icon shows its plain image at 1 and its selected image above 1.
                    // For example, going from 3 to 2 keeps the selected icon, and going from 2 to
                    // 1 shows the plain one.
                    if (count == 1) {
                        orderDetailCountDecreaseIv.setImageResource(R.mipmap.decrease_icon);
                    } else {
                        orderDetailCountDecreaseIv.setImageResource(R.mipmap.decrease_select_icon);
                    }
                }
                break;
            case R.id.order_detail_count_increase_iv://加
                // There is no upper limit. Any increase leaves count at 2 or more, so the decrease
                // icon always becomes the selected image.
                count++;
                orderDetailCountTv.setText(count + "");
                allIntegral = Integer.parseInt(cloudIntegral) * count;
                productDetailUsePointsTv.setText(allIntegral + "");
                orderDetailCountDecreaseIv.setImageResource(R.mipmap.decrease_select_icon);
                break;
            case R.id.product_detail_exchange_tv://兑换
                // Inputs are trimmed before the checks, and only the first empty field is
                // reported.
                String inputName = orderDetailNameEt.getText().toString().trim();
                String inputMobile = orderDetailMobileEt.getText().toString().trim();
                String inputAddress = orderDetailAddressEt.getText().toString().trim();
                if (StringUtil.isNull(inputName)) {
                    ToastUtils.show(this.getResources().getString(R.string.username_not_empty));
                } else if (StringUtil.isNull(inputMobile)) {
                    ToastUtils.show(this.getResources().getString(R.string.login_phone_not_empty));
                } else if (StringUtil.isNull(inputAddress)) {
                    ToastUtils.show(getResources().getString(R.string.address_not_empty));
                } else {
                    // totalScore comes from the Intent. With 100 points and a total of 150 the
                    // dialog opens and nothing is sent; with 150 or more the request goes out.
                    if (Integer.parseInt(totalScore) < allIntegral) {
                        showTipDialog();
                    } else {
                        getConvertData(inputName, inputMobile, inputAddress);
                    }

                }
                break;
        }
    }

    /**
     * Builds the exchange request from the stored user values, the item id and the checked inputs,
     * then hands it to the presenter.
     */
    private void getConvertData(String inputName, String inputMobile, String inputAddress) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("prizeID", id);
        map.put("name", inputName);
        map.put("company", inputAddress);//此字段用来传送收件地址
        map.put("mobile", inputMobile);
        // Sends the total for the whole quantity, not the unit price.
        map.put("cloudIntegral", allIntegral + "");
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);
        presenter.getOrderDetailData(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only created in initData, so it is detached only if it exists.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    /**
     * Nothing is done when a request finishes; results arrive through the other callbacks.
     */
    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean reLogin) {
        // When reLogin is set, reLogin() is called instead of showing the message.
        if (reLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }


    @Override
    public void showOrderDetailDatas(ConvertBean data) {
        // Shows two fields of the response joined by a full-width comma, then leaves this screen
        // for the success screen.
        ToastUtils.show(data.getGetMethodIntroduction() + "，" + data.getMessage());
        startActivity(new Intent(this, ExchangeSuccessActivity.class));
        finish();
    }

    /**
     * Builds a dialog from a custom layout. Touching outside does not close it, so its close text
     * is the on-screen way to dismiss it.
     */
    private void showTipDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent, because the dialog hosts the view once it is set on the
        // builder.
        View customize_dialog = this.getLayoutInflater().inflate(R.layout.module_one_button_dialog, null);
        builder.setView(customize_dialog);

        final AlertDialog customizeDialog = builder.create();
        customizeDialog.show();
        customizeDialog.setCanceledOnTouchOutside(false);
        TextView dialog_close_tv = (TextView) customize_dialog.findViewById(R.id.dialog_close_tv);
        dialog_close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customizeDialog.dismiss();
            }
        });
    }

}
