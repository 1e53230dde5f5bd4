/*
 * Screen for setting a new password, using a user name, SMS code and mobile number read from the
 * launching Intent's extras. The user types the new password twice. When both entries match, they
 * go into a map with the API token and are passed to ResetPasswordPresenter. The presenter is
 * attached in initViews and detached in onDestroy. showResetPassword toasts the given message and
 * closes the screen.
 */
package com.fenvoza.railway.app.module.login.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.module.login.presenter.ResetPasswordContract;
import com.fenvoza.railway.app.module.login.presenter.ResetPasswordPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码界面
 */
public class ResetPasswordActivity extends BaseActivity implements ResetPasswordContract.View {

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.again_new_pwd_et)
    EditText againNewPwdEt;
    @BindView(R.id.reset_pwd_submit_tv)
    TextView resetPwdSubmitTv;

    ResetPasswordPresenter presenter;

    /**
     * Read from the Intent extras in initViews and sent unchanged with the request; each one is
     * null if its extra was never put.
     */
    String username;
    String code;
    String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_reset_password;
    }

    @Override
    protected void initViews() {
        username = getIntent().getStringExtra("username");
        code = getIntent().getStringExtra("code");
        mobile = getIntent().getStringExtra("mobile");
        headTitleTv.setText(getResources().getString(R.string.reset_password));
        // INVISIBLE hides the header's more button but keeps its space in the layout.
        headMoreIv.setVisibility(View.INVISIBLE);
        presenter = new ResetPasswordPresenter();
        presenter.attachView(this);
    }

    @Override
    public void complete() {
    }

    @OnClick({R.id.head_back_iv, R.id.reset_pwd_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.reset_pwd_submit_tv:
                // Both entries are trimmed before they are checked and compared.
                String newPwdStr = newPwdEt.getText().toString().trim();
                String againNewPwdStr = againNewPwdEt.getText().toString().trim();
                if (StringUtil.isNull(newPwdStr)) {
                    ToastUtils.show(getResources().getString(R.string.new_pwd_not_empty));
                    return;
                }
                // An empty confirmation shows the same mismatch message as a confirmation that
                // differs.
                if (StringUtil.isNull(againNewPwdStr)) {
                    ToastUtils.show(getResources().getString(R.string.two_passwords_inconsistent));
                    return;
                }
                // Compares the trimmed strings, so "abc " and "abc" count as equal and "abc" is
                // sent.
                if (!newPwdStr.equals(againNewPwdStr)) {
                    ToastUtils.show(getResources().getString(R.string.two_passwords_inconsistent));
                    return;
                }
                getResetPasswordData(newPwdStr);
                break;
        }
    }

    private void getResetPasswordData(String newPwdStr) {
        // The keys are the server's field names. The user name is also passed to the presenter as
        // its own argument.
        Map<String, String> map = new HashMap<>();
        map.put("newPassword", newPwdStr);
        map.put("userName", username);
        map.put("apiToken", AppContext.APIToken);
        map.put("mobile", mobile);
        map.put("smsCode", code);
        presenter.getResetPasswordData(username, map);
    }


    @Override
    public void showResetPassword(String msg) {
        ToastUtils.show(msg);
        finish();
    }

    @Override
    public void showError() {
        // A failed call shows the generic network message from resources rather than a server
        // text.
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String failsMsg) {
        ToastUtils.show(failsMsg);
    }

    @Override
    public void showFailsMsg(String failsMsg, boolean reLogin) {
        ToastUtils.show(failsMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
