/*
 * Runs the forgot-password screen. The user types a mobile number, asks for an SMS code, then
 * submits the number and code before moving on to ResetPasswordActivity. Clicks go through
 * onViewClicked, which checks the fields and builds parameter maps for ForgetPasswordPresenter,
 * and the presenter answers through the ForgetPasswordContract.View callbacks. A successful code
 * request starts a 60-second TimeCount that locks the send button, and a successful submit
 * forwards the username, code and mobile to the reset screen. The presenter is attached in
 * initViews before any click can reach it, and onDestroy detaches it and cancels the timer.
 */
package com.fenvoza.railway.app.module.login.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.fenvoza.railway.app.model.entity.ForgetPasswordBean;
import com.fenvoza.railway.app.module.login.presenter.ForgetPasswordContract;
import com.fenvoza.railway.app.module.login.presenter.ForgetPasswordPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */

public class ForgotPasswordActivity extends BaseActivity implements ForgetPasswordContract.View {


    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.bind_mobile_send_code_tv)
    TextView bindMobileSendCodeTv;
    @BindView(R.id.bind_phone_et)
    EditText bindPhoneEt;
    @BindView(R.id.bind_mobile_code_et)
    EditText bindMobileCodeEt;
    @BindView(R.id.bing_mobile_submit_tv)
    TextView bingMobileSubmitTv;

    ForgetPasswordPresenter presenter;
    TimeCount time;

    @Override
    protected int getLayoutId() {
        // Reuses the bind-mobile layout; initViews retitles it and relabels its submit button for
        // this flow.
        return R.layout.module_ac_personal_bind_mobile;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.find_password));
        // INVISIBLE rather than GONE keeps the icon's space in the header while hiding it.
        headMoreIv.setVisibility(View.INVISIBLE);
        bingMobileSubmitTv.setText(getResources().getString(R.string.next_step));
        presenter = new ForgetPasswordPresenter();
        presenter.attachView(this);
        // 60000 ms in total with 1000 ms ticks gives the send button a one-minute countdown,
        // started only from showMobileCode.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void complete() {

    }

    /**
     * Set by the submit click and read later in showForgetPassword, so they hold the values that
     * were actually submitted.
     */
    String phone, code;

    @OnClick({R.id.head_back_iv, R.id.bind_mobile_send_code_tv, R.id.bing_mobile_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.bind_mobile_send_code_tv:
                // Only emptiness is checked here; an empty number shows the wrong-number toast and
                // sends no request.
                String mobile = bindPhoneEt.getText().toString().trim();
                if (StringUtil.isNotNull(mobile)) {
                    getMobileCodeData(mobile);
                } else {
                    ToastUtils.show(getResources().getString(R.string.login_phone_wrong));
                }
                break;
            case R.id.bing_mobile_submit_tv:
                // The phone is checked before the code, so with both empty only the empty-phone
                // message appears.
                phone = bindPhoneEt.getText().toString().trim();
                code = bindMobileCodeEt.getText().toString().trim();
                if (StringUtil.isNull(phone)) {
                    ToastUtils.show(getResources().getString(R.string.login_phone_not_empty));
                } else if (StringUtil.isNull(code)) {
                    ToastUtils.show(getResources().getString(R.string.login_code_not_empty));
                } else {
                    getSubmitData(phone, code);
                }
                break;
            default:
                break;
        }
    }

    private void getSubmitData(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsCode", code);
        // Both requests carry the shared static AppContext.APIToken alongside the form values.
        map.put("apiToken", AppContext.APIToken);
        presenter.getForgetPassword(map);
    }

    private void getMobileCodeData(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("apiToken", AppContext.APIToken);
        presenter.getMobileCodeData(map);
    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String msgString) {
        ToastUtils.show(msgString);
    }

    @Override
    public void showFailsMsg(String msgString, boolean reLogin) {
        ToastUtils.show(msgString);
    }

    @Override
    public void showMobileCode(String smsCode, String message) {
        // The timer starts only after the presenter reports success, so a failed request leaves
        // the button usable.
        time.start();
        ToastUtils.show(message);
        hideSoftKeyboard();
    }

    @Override
    public void showForgetPassword(ForgetPasswordBean bean) {
        ToastUtils.show(bean.getMessage());
        // Concatenation turns the username into a String for the extra; a null reference becomes
        // the text "null".
        String name = bean.getUsername() + "";
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("username", name);
        // The reset screen receives the submitted code and number under the keys "code" and
        // "mobile".
        intent.putExtra("code", code);
        intent.putExtra("mobile", phone);
        startActivity(intent);
        // Finishing removes this screen, so going back from the reset screen does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView from initViews and stops the countdown, so no tick updates views
        // of a destroyed activity.
        if (presenter != null) {
            presenter.detachView();
        }
        if (time != null) {
            time.cancel();

        }
    }

    /**
     * Counts down on the send-code button: each tick shows the whole seconds left and keeps the
     * button unclickable, and the finish restores a retry label and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            bindMobileSendCodeTv.setText("重新获取验证码");
            bindMobileSendCodeTv.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, so 59400 ms left shows as 59.
            bindMobileSendCodeTv.setText(millisUntilFinished / 1000 + "秒后可重新发送");
            bindMobileSendCodeTv.setClickable(false);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // peekDecorView returns null before the window's decor exists, and the token is null when
        // the view is not attached, so either case skips hiding.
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
