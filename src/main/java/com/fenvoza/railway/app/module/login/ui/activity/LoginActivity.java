/*
 * Runs the login screen in two modes, password login and SMS-code login, switched by two tabs
 * through setLoginType and the isAccountLogin flag. onViewClicked checks the fields of the visible
 * mode, packs them into a map with a loginType of "0" or "1", and hands it to LoginPresenter,
 * which answers through the LoginContract.View callbacks. On success, showUserName binds a push
 * alias, stores the profile with Config, posts events over RxBus and closes the screen. The
 * send-code button is disabled before each request. The failure callbacks or the end of the
 * 60-second TimeCount make it clickable again. The "from" intent extra decides where the back
 * button leads.
 */
package com.fenvoza.railway.app.module.login.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.AppManager;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.LoginRegisterDataBean;
import com.fenvoza.railway.app.module.jpush.TagAliasOperatorHelper;
import com.fenvoza.railway.app.module.login.presenter.LoginContract;
import com.fenvoza.railway.app.module.login.presenter.LoginPresenter;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.login_back_ll)
    LinearLayout loginBackLl;

    @BindView(R.id.login_account_ll)
    LinearLayout loginAccountLl;
    @BindView(R.id.login_quick_ll)
    LinearLayout loginQuickLl;
    @BindView(R.id.login_account_line)
    View loginAccountLine;
    @BindView(R.id.login_account_tv)
    TextView loginAccountTv;
    @BindView(R.id.login_quick_line)
    View loginQuickLine;
    @BindView(R.id.login_quick_tv)
    TextView loginQuickTv;

    @BindView(R.id.login_account_phone_iv)
    ImageView loginAccountPhoneIv;
    @BindView(R.id.login_account_phone_et)
    EditText loginAccountPhoneEt;
    @BindView(R.id.login_account_phone_ll)
    LinearLayout loginAccountPhoneLl;
    @BindView(R.id.login_account_password_iv)
    ImageView loginAccountPasswordIv;
    @BindView(R.id.login_account_password_et)
    EditText loginAccountPasswordEt;
    @BindView(R.id.login_account_password_ll)
    LinearLayout loginAccountPasswordLl;

    @BindView(R.id.login_phone_iv)
    ImageView loginPhoneIv;
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.login_quick_phone_ll)
    LinearLayout loginQuickPhoneLl;
    @BindView(R.id.login_code_iv)
    ImageView loginCodeIv;
    @BindView(R.id.login_code_et)
    EditText loginCodeEt;
    @BindView(R.id.login_quick_code_ll)
    LinearLayout loginQuickCodeLl;
    @BindView(R.id.logint_tv)
    TextView logintTv;
    @BindView(R.id.login_forget_password_tv)
    TextView loginForgetPasswordTv;
    @BindView(R.id.login_to_register_tv)
    TextView loginToRegisterTv;
    @BindView(R.id.login_send_code_tv)
    TextView loginSendCodeTv;

    private LoginPresenter loginPresenter;
    /**
     * Must agree with the mode shown. initViews calls setLoginType(1) to match this default of
     * true, and each tab click sets both together.
     */
    private boolean isAccountLogin = true;
    private TimeCount time;

    /**
     * Read from the intent in initViews. Only "msgPush" and "start_up_page" change the back
     * button; null or any other value takes the default branch.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_login;
    }

    @Override
    protected void initViews() {
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        from = getIntent().getStringExtra("from");
        setLoginType(1);
        // One-minute countdown in one-second ticks for the send-code button, started from
        // showMobileCode.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void complete() {
    }


    @OnClick({R.id.login_back_ll, R.id.login_account_ll, R.id.login_quick_ll, R.id.login_forget_password_tv,
            R.id.logint_tv, R.id.login_to_register_tv, R.id.login_send_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back_ll:
                // From a push message every activity is finished. From the start-up page,
                // MainActivity opens as the root of a fresh task that clears this one. Otherwise
                // Event(4) is posted before closing, the same event onBackPressed posts.
                if (StringUtil.isNotNull(from) && "msgPush".equals(from)) {
                    AppManager.getAppManager().finishAllActivity();
                } else if (StringUtil.isNotNull(from) && "start_up_page".equals(from)) {
                    Intent intent = new Intent(this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    RxBus.getInstance().post(new Event(4));
                    finish();
                }
                break;
            case R.id.login_account_ll:
                isAccountLogin = true;
                setLoginType(1);
                break;
            case R.id.login_quick_ll:
                isAccountLogin = false;
                setLoginType(2);
                break;
            case R.id.login_forget_password_tv: //忘记密码
                // This screen stays open beneath the forgot-password flow, while going to
                // registration finishes it.
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.login_to_register_tv: //立即注册
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.login_send_code_tv:
                String phone = loginPhoneEt.getText().toString().trim();
                if (StringUtil.isNotNull(phone)) {
                    // Disabled before the request so it cannot be sent twice while waiting.
                    // showMobileCode hands the button to the timer, and showError or showFailsMsg
                    // make it clickable again.
                    loginSendCodeTv.setClickable(false);
                    getMobileCodeData(phone);
                } else {
                    ToastUtils.show(getResources().getString(R.string.login_phone_wrong));
                }
                break;
            case R.id.logint_tv:
                // Which fields are read depends on isAccountLogin, so the hidden fields of the
                // other mode are ignored even if filled.
                if (isAccountLogin) {
                    String account = loginAccountPhoneEt.getText().toString().trim();
                    String password = loginAccountPasswordEt.getText().toString().trim();
                    if (StringUtil.isNull(account)) {
                        ToastUtils.show(getResources().getString(R.string.login_account_wrong));
                    } else if (StringUtil.isNull(password)) {
                        ToastUtils.show(getResources().getString(R.string.login_pwd_not_empty));
                    } else {
                        // Password login sends loginType "0". Code login sends the phone as the
                        // account and the SMS code as the password, with loginType "1".
                        getLoginData(account, password, "0");
                    }
                } else {
                    String phone1 = loginPhoneEt.getText().toString().trim();
                    String code = loginCodeEt.getText().toString().trim();
                    if (StringUtil.isNull(phone1)) {
                        ToastUtils.show(getResources().getString(R.string.login_phone_not_empty));
                    } else if (StringUtil.isNull(code)) {
                        ToastUtils.show(getResources().getString(R.string.login_code_not_empty));
                    } else {
                        getLoginData(phone1, code, "1");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getMobileCodeData(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("apiToken", AppContext.APIToken);
        loginPresenter.getMobileCodeData(map);
    }

    private void getLoginData(String account, String password, String type) {
        // One map shape serves both modes, so in code login the SMS code travels under the
        // "password" key.
        Map<String, String> map = new HashMap<>();
        map.put("userName", account);
        map.put("password", password);
        map.put("loginType", type);
        map.put("apiToken", AppContext.APIToken);
        loginPresenter.getLoginData(map);
    }


    /**
     * 密码登录和快速登录切换
     *
     * @param type
     */
    private void setLoginType(int type) {
        // Type 1 highlights the account tab and shows the phone and password rows. Type 2
        // highlights the quick tab and shows the phone and code rows. Any other value changes
        // nothing.
        switch (type) {
            case 1:
                loginAccountLine.setBackgroundColor(getResources().getColor(R.color.login_register_color));
                loginAccountTv.setTextColor(getResources().getColor(R.color.login_register_color));
                loginQuickLine.setBackgroundColor(getResources().getColor(R.color.white));
                loginQuickTv.setTextColor(getResources().getColor(R.color.c_390));
                loginAccountPhoneLl.setVisibility(View.VISIBLE);
                loginAccountPasswordLl.setVisibility(View.VISIBLE);
                loginQuickPhoneLl.setVisibility(View.GONE);
                loginQuickCodeLl.setVisibility(View.GONE);
                break;
            case 2:
                loginAccountLine.setBackgroundColor(getResources().getColor(R.color.white));
                loginAccountTv.setTextColor(getResources().getColor(R.color.c_390));
                loginQuickLine.setBackgroundColor(getResources().getColor(R.color.login_register_color));
                loginQuickTv.setTextColor(getResources().getColor(R.color.login_register_color));
                loginAccountPhoneLl.setVisibility(View.GONE);
                loginAccountPasswordLl.setVisibility(View.GONE);
                loginQuickPhoneLl.setVisibility(View.VISIBLE);
                loginQuickCodeLl.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }


    @Override
    public void showUserName(LoginRegisterDataBean bean) {
        // The push alias is bound to the id number before any profile value is saved.
        setAlias(bean.getIdnumber());
        // Each value is saved under a fixed key. memberid and joblevel become Strings by
        // concatenation, and the about-app id is stored under "softwareid".
        Config.setStringValue(this, "username", bean.getUsername());
        Config.setStringValue(this, "realname", bean.getRealname());
        Config.setStringValue(this, "mobile", bean.getMobile());
        Config.setStringValue(this, "email", bean.getEmail());
        Config.setStringValue(this, "token", bean.getToken());
        Config.setStringValue(this, "memberid", bean.getMemberid() + "");
        Config.setStringValue(this, "logofile", bean.getLogofile());
        Config.setStringValue(this, "branchname", bean.getBranchname());
        Config.setStringValue(this, "stations", bean.getStations());
        Config.setStringValue(this, "jobstate", bean.getJobstate());
        Config.setStringValue(this, "sex", bean.getSex());
        Config.setStringValue(this, "ethnicgroup", bean.getEthnicgroup());
        Config.setStringValue(this, "politicalstatus", bean.getPoliticalstatus());
        Config.setStringValue(this, "joblevel", bean.getJoblevel() + "");
        Config.setStringValue(this, "idnumber", bean.getIdnumber());
        Config.setStringValue(this, "address", bean.getAddress());
        Config.setStringValue(this, "softwareid", bean.getAboutappid());
        Config.setStringValue(this, "contactusid", bean.getContactusid());
        // Event(3) is posted before Event(1), and only then does the screen close.
        RxBus.getInstance().post(new Event(3));
        RxBus.getInstance().post(new Event(1));
        finish();
    }


    /**
     * 登录成功后绑定别名
     *
     * @param idnumber
     */
    private void setAlias(String idnumber) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        // The shared static sequence is incremented first, so this request is handed a new number
        // together with the bean.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = idnumber;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }


    @Override
    public void showMobileCode(String smsCode, String message) {
        // The countdown starts only on a successful code request. Its ticks keep the button
        // unclickable, which was already set in the click handler.
        time.start();
        ToastUtils.show(message);
        hideSoftKeyboard();
    }

    @Override
    public void showError() {
        // Network errors show no toast on this screen; they only make the send button clickable
        // again.
        loginSendCodeTv.setClickable(true);
    }

    @Override
    public void showFailsMsg(String msgString) {
        ToastUtils.show(msgString);
        // These also run for failed logins. If the countdown is running, its next onTick makes the
        // button unclickable again within a second.
        loginSendCodeTv.setClickable(true);
    }

    @Override
    public void showFailsMsg(String msgString, boolean reLogin) {
        ToastUtils.show(msgString);
        loginSendCodeTv.setClickable(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same Event(4) as the default branch of the back button in the header.
        RxBus.getInstance().post(new Event(4));
        finish();
    }

    /**
     * Same countdown as on the forgot-password screen, bound to loginSendCodeTv. The text shows
     * whole seconds left, so 12700 ms shows as 12, and the finish restores the retry label and
     * clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            loginSendCodeTv.setText("重新获取验证码");
            loginSendCodeTv.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            loginSendCodeTv.setText(millisUntilFinished / 1000 + "秒后可重新发送");
            loginSendCodeTv.setClickable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in initViews and cancels the countdown, so no tick
        // touches views after destruction.
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // Either a missing decor view or a missing window token skips hiding, because
        // hideSoftInputFromWindow needs the attached window's token.
        View view = getWindow().peekDecorView();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
    }

}
