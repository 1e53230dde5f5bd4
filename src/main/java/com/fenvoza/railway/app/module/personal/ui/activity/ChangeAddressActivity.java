/*
 * Lets the user edit their stored address and send it to the server. initViews reads the saved
 * username and token, attaches a ChangeAddressPresenter and fills the edit box from the "address"
 * intent extra. Submitting a trimmed, non-blank address builds a request map and hands it to the
 * presenter. The presenter reports back through showChangeAddressData, showError or one of the
 * showFailsMsg methods. On success the new address is saved to Config and returned to the caller
 * as the activity result, and then the screen closes.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.module.personal.presenter.ChangeAddressContract;
import com.fenvoza.railway.app.module.personal.presenter.ChangeAddressPresenter;

import java.util.HashMap;
import java.util.Map;

public class ChangeAddressActivity extends BaseActivity implements ChangeAddressContract.View {


    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.change_address_et)
    EditText changeAddressEt;
    @BindView(R.id.change_address_submit_tv)
    TextView changeAddressSubmitTv;
    String username;
    String token;
    /**
     * Set from the trimmed text on each submit. showChangeAddressData reads it afterwards, so it
     * must still hold the value that was sent.
     */
    String address;
    ChangeAddressPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_change_address;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.change_address_txt));
        headMoreIv.setVisibility(View.INVISIBLE);
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        presenter = new ChangeAddressPresenter();
        presenter.attachView(this);

        // When the caller passed no address, the box starts empty.
        String st = getIntent().getStringExtra("address");
        if (StringUtil.isNull(st)) {
            st = "";
        }
        changeAddressEt.setText(st + "");
    }

    @Override
    public void complete() {

    }

    @OnClick({R.id.head_back_iv, R.id.change_address_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.change_address_submit_tv:
                address = changeAddressEt.getText().toString().trim();
                // A blank or whitespace-only entry only shows a toast, and nothing is sent.
                if (StringUtil.isNull(address)) {
                    ToastUtils.show(getResources().getString(R.string.address_not_empty));
                } else {
                    getChangeAddressData();
                }
                break;
        }

    }

    private void getChangeAddressData() {
        // Besides the address, the map carries the stored username under "userName", the stored
        // token and the app-wide API token. The username is also passed to the presenter as its
        // own argument.
        Map<String, String> changeAddressParams = new HashMap<>();
        changeAddressParams.put("userName", username);
        changeAddressParams.put("address", address);
        changeAddressParams.put("token", token);
        changeAddressParams.put("apiToken", AppContext.APIToken);
        presenter.getChangeAddressData(username, changeAddressParams);
    }

    @Override
    public void showChangeAddressData(String message) {
        ToastUtils.show(message);
        // What gets stored and returned is the address that was sent, not anything taken from
        // message. For example, entering " Main St " stores "Main St" because of the earlier trim.
        Config.setStringValue(this, "address", address);
        Intent profileIntent = new Intent();
        Bundle profileBundle = new Bundle();
        profileBundle.putString("address", address);
        profileIntent.putExtras(profileBundle);
        // RESULT_OK with an "address" extra lets the screen that started this one read the new
        // value.
        this.setResult(RESULT_OK, profileIntent);
        finish();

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
    public void showFailsMsg(String msg,boolean reLogin) {
        // With reLogin set, msg is dropped and only reLogin() runs.
        if(reLogin) reLogin();
        else  ToastUtils.show(msg);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView is skipped when the activity is destroyed before initViews created a
        // presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
