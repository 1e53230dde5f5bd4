/*
 * Changes the account password. initViews loads the stored username and token and attaches a
 * ChangePasswordPresenter, which is detached again in onDestroy. A submit click checks the three
 * entered fields in order, then builds a parameter map and hands it to the presenter. The
 * presenter answers through the contract callbacks: success shows its message, opens LoginActivity
 * and closes this screen, while failures show a toast or call reLogin.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.content.Intent;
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
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.personal.presenter.ChangePasswordContract;
import com.fenvoza.railway.app.module.personal.presenter.ChangePasswordPresenter;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordContract.View {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.change_pwd_old_password_et)
    EditText changePwdOldPasswordEt;
    @BindView(R.id.change_pwd_new_password_et)
    EditText changePwdNewPasswordEt;
    @BindView(R.id.change_pwd_again_new_password_et)
    EditText changePwdAgainNewPasswordEt;
    @BindView(R.id.bing_mobile_submit_tv)
    TextView bingMobileSubmitTv;

    /**
     * Read from Config once in initViews, so values stored later while this screen is open are not
     * picked up by a request.
     */
    String token;
    String username;

    ChangePasswordPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_change_pwd;
    }

    @Override
    protected void initViews() {
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");

        headTitleTv.setText(getResources().getString(R.string.change_pwd_txt));
        headMoreIv.setVisibility(View.INVISIBLE);

        // Created and attached here so it exists before any submit click can reach
        // getResetPasswordData.
        presenter = new ChangePasswordPresenter();
        presenter.attachView(this);
    }

    @OnClick({R.id.head_back_iv, R.id.bing_mobile_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();

                break;
            case R.id.bing_mobile_submit_tv:

                // Each input is trimmed, so surrounding spaces are not sent and a field of only
                // spaces counts as empty in the checks below.
                String oldPassword = changePwdOldPasswordEt.getText().toString().trim();
                String newPassword = changePwdNewPasswordEt.getText().toString().trim();
                String confirmPassword = changePwdAgainNewPasswordEt.getText().toString().trim();
                // The checks stop at the first failure, so one toast shows per click; an empty
                // confirmation gets the same message as a mismatch. Example: old "abc", new "x1"
                // and confirm "x2" pass all three empty checks and stop at the equality check.
                if (StringUtil.isNull(oldPassword)) {
                    ToastUtils.show(getResources().getString(R.string.old_pwd_not_empty));
                } else if (StringUtil.isNull(newPassword)) {
                    ToastUtils.show(getResources().getString(R.string.new_pwd_not_empty));
                } else if (StringUtil.isNull(confirmPassword)) {
                    ToastUtils.show(getResources().getString(R.string.two_passwords_inconsistent));
                } else if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.show(getResources().getString(R.string.two_passwords_inconsistent));
                } else {
                    getResetPasswordData(oldPassword, newPassword, confirmPassword);

                }
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void getResetPasswordData(String oldPassword, String newPassword, String confirmPassword) {
        // The keys are the request parameter names. apiToken comes from the app-wide AppContext
        // value, while username and token come from the Config values read in initViews.
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("oldPassWord", oldPassword);
        map.put("passWord", newPassword);
        map.put("confirmPassWord", confirmPassword);
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);

        presenter.getChangePasswordData(map);

    }

    @Override
    public void showChangePassword(String msg) {
        ToastUtils.show(msg);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task has the activities
        // above it removed. finish then closes this screen either way.
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        // Shows a fixed resource message and no detail from the failure.
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean reLogin) {
        // When reLogin is true, reLogin() runs and msg is not shown.
        if (reLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViews created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
