/*
 * Registration screen that checks three text fields, hands them to a RegisterPresenter and reports
 * results as toasts. initViews creates and attaches the presenter, and onDestroy detaches it.
 * showUserName shows the reply's message, opens LoginActivity and closes this screen. Leaving
 * through the back arrow or the back key posts an Event with code 4 on the RxBus first.
 */
package com.fenvoza.railway.app.module.login.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.LoginRegisterDataBean;
import com.fenvoza.railway.app.module.login.presenter.RegisterContract;
import com.fenvoza.railway.app.module.login.presenter.RegisterPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户注册界面
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {


    @BindView(R.id.register_back_ll)
    LinearLayout registerBackLl;
    @BindView(R.id.register_account_et)
    EditText registerAccountEt;
    @BindView(R.id.register_phone_et)
    EditText registerPhoneEt;
    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.register_to_login_tv)
    TextView registerToLoginTv;
    @BindView(R.id.register_forget_password_tv)
    TextView registerForgetPasswordTv;

    /**
     * Null until initViews runs, which is why onDestroy checks it before detaching.
     */
    private RegisterPresenter registerPresenter;     //  注册相关

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_register;
    }

    @Override
    protected void initViews() {
        registerPresenter = new RegisterPresenter();
        registerPresenter.attachView(this);
    }

    /**
     * 界面相关点击处理
     *
     * @param view
     */
    @OnClick({R.id.register_back_ll, R.id.register_tv, R.id.register_to_login_tv, R.id.register_forget_password_tv})
    public void onViewClicked(View view) {
        // One handler for the four views listed in @OnClick; the view's id tells them apart.
        switch (view.getId()) {
            case R.id.register_back_ll:     //  返回
                // Posts the same code-4 Event as onBackPressed, so the back arrow and the back key
                // notify RxBus subscribers alike.
                RxBus.getInstance().post(new Event(4));
                finish();
                break;
            case R.id.register_tv:      //  注册
                // Each input is trimmed first, so surrounding spaces are dropped both before the
                // emptiness checks and in what is sent.
                String accountStr = registerAccountEt.getText().toString().trim();
                String phoneStr = registerPhoneEt.getText().toString().trim();
                String pwdStr = registerPasswordEt.getText().toString().trim();
                // Checks run in the order account, phone, password. The first empty field shows
                // its toast and stops the handler; for example, an empty account together with an
                // empty phone reports only the account.
                if (StringUtil.isNull(accountStr)) {
                    ToastUtils.show(getResources().getString(R.string.register_account_not_empty));
                    ToastUtils.show(getResources().getString(R.string.register_account_not_empty));
                    return;
                }
                if (StringUtil.isNull(phoneStr)) {
                    ToastUtils.show(getResources().getString(R.string.login_phone_not_empty));
                    return;
                }
                if (StringUtil.isNull(pwdStr)) {
                    ToastUtils.show(getResources().getString(R.string.login_pwd_not_empty));
                    return;
                }
                getRegisterData(accountStr, phoneStr, pwdStr);
                break;
            case R.id.register_to_login_tv:     //  跳转登录
                // Opens a new LoginActivity and finishes this one, rather than going back to an
                // earlier screen.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.register_forget_password_tv:     //  忘记密码
                ToastUtils.show("忘记密码");
                break;
        }
    }

    /**
     * 获取注册数据
     *
     * @param accountStr
     * @param phoneStr
     * @param pwdStr
     */
    private void getRegisterData(String accountStr, String phoneStr, String pwdStr) {
        // Builds the request with the server's field names, so the account is sent as cardNo,
        // together with the app-wide API token from AppContext.
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", accountStr);
        map.put("mobile", phoneStr);
        map.put("password", pwdStr);
        map.put("apiToken", AppContext.APIToken);
        // The account string is also passed to the presenter as its own argument, in addition to
        // its place in the map.
        registerPresenter.getRegisterData(accountStr, map);
    }

    /**
     * 返回键回调函数
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same code-4 Event as the back arrow does.
        RxBus.getInstance().post(new Event(4));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registerPresenter != null) {
            registerPresenter.detachView();
        }
    }

    @Override
    public void showError() {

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
    public void showUserName(LoginRegisterDataBean loginRegisterDataBean) {
        // Shows the reply's message, then moves on to LoginActivity and closes the registration
        // screen.
        ToastUtils.show(loginRegisterDataBean.getMessage());
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void complete() {

    }
}
