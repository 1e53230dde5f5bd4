/*
 * Binds a phone number to the logged-in account in two steps: a send-code tap asks the presenter
 * for an SMS code, and a submit tap sends the phone, the code and saved credentials. A successful
 * code request starts a 60-second TimeCount that locks the send button and shows the seconds left.
 * A successful bind stores the phone in Config and closes the screen. Failures that need login
 * trigger reLogin, and onDestroy detaches the presenter and cancels the timer.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.content.Context;
import android.os.CountDownTimer;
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
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.module.personal.presenter.BindMobileContract;
import com.fenvoza.railway.app.module.personal.presenter.BindMobilePresenter;

import java.util.HashMap;
import java.util.Map;

public class BindMobileActivity extends BaseActivity implements BindMobileContract.View {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.bind_mobile_send_code_tv)
    TextView bindMobileSendCodeTv;
    @BindView(R.id.bind_mobile_code_et)
    EditText bindMobileCodeEt;
    @BindView(R.id.bind_phone_et)
    EditText bindPhoneEt;
    @BindView(R.id.bing_mobile_submit_tv)
    TextView bingMobileSubmitTv;

    String token;
    String username;
    BindMobilePresenter presenter;
    /**
     * Created once in initViews; showMobileCode starts it.
     */
    TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_bind_mobile;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.bingding_phone_txt));
        headMoreIv.setVisibility(View.INVISIBLE);
        presenter = new BindMobilePresenter();
        presenter.attachView(this);
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        // 60000 ms in total with 1000 ms ticks gives a countdown of about sixty one-second steps.
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.head_back_iv,R.id.bind_mobile_send_code_tv,R.id.bing_mobile_submit_tv})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.bind_mobile_send_code_tv:
                String phone = bindPhoneEt.getText().toString().trim();
                // Only a non-empty number is required here; no format test is made on the client.
                if(StringUtil.isNotNull(phone)){
                    getMobileCodeData(phone);
                }else {
                    ToastUtils.show(getResources().getString(R.string.login_phone_wrong));
                }
                break;
            case R.id.bing_mobile_submit_tv:
                String telephone = bindPhoneEt.getText().toString().trim();
                String code = bindMobileCodeEt.getText().toString().trim();
                // Phone is validated before code, so with both empty only the phone message
                // appears.
                if (StringUtil.isNull(telephone)) {
                    ToastUtils.show(getResources().getString(R.string.login_phone_not_empty));
                } else if (StringUtil.isNull(code)) {
                    ToastUtils.show(getResources().getString(R.string.login_code_not_empty));
                } else {
                    getSubmitData(telephone, code);
                }
                break;
        }
    }

    /**
     * Puts the entered number and code together with the saved username, token and apiToken in one
     * request map.
     */
    private void getSubmitData(String telephone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", telephone);
        params.put("authCode", code);
        params.put("userName", username);
        params.put("token", token);
        params.put("apiToken",AppContext.APIToken);
        presenter.getBindMobileData(params);
    }

    /**
     * The code request carries only the number and apiToken, with no user credentials.
     */
    private void getMobileCodeData(String telephone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", telephone);
        params.put("apiToken",AppContext.APIToken);
        presenter.getMobileCodeData(params);
    }


    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showFailsMsg(String message, boolean needLogin) {
        // A true needLogin sends the user to log in instead of showing the message.
        if(needLogin){
            reLogin();
        }else{
            ToastUtils.show(message);
        }
    }

    @Override
    public void showMobileCode(String smsCode, String msg) {
        // The countdown starts only once the server confirms a code was sent, so a failed request
        // leaves the button usable.
        time.start();
        ToastUtils.show(msg);
        hideSoftKeyboard();
    }

    @Override
    public void showBindMobile(String msg) {
        ToastUtils.show(msg);
        // Saves the text currently in the phone field, read again at success time rather than the
        // value that was submitted.
        Config.setStringValue(this, "mobile", bindPhoneEt.getText().toString().trim());
        finish();
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds left use integer division, so 59400 ms shows 59, and the button stays
            // unclickable until onFinish.
            bindMobileSendCodeTv.setText((millisUntilFinished / 1000) + "秒后可重新发送");
            bindMobileSendCodeTv.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the send button and resets its text once the 60 seconds run out.
            bindMobileSendCodeTv.setText("重新获取验证码");
            bindMobileSendCodeTv.setClickable(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detachView();
        }
        // Cancelling stops ticks that would otherwise write to the views of a destroyed activity.
        if(time!=null){
            time.cancel();
        }
    }

    public void hideSoftKeyboard() {
        View v = getWindow().peekDecorView();
        // peekDecorView returns null before a decor exists, and a view not yet attached has no
        // token; in either case hiding is skipped.
        if (null != v && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void complete() {

    }
}
