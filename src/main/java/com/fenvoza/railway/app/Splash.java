/*
 * Launch screen. At view setup it blanks stored profile fields on a first run, then asks
 * GuidePresenter for the start-up page. If data arrives, after one second it writes first-run
 * reading defaults, then opens GuideActivity when the bean's isShow is "true" and MainActivity
 * otherwise. Any error or failure callback goes straight to MainActivity. The Config flag IsFirst
 * links initSystemSeting, the delayed runnable and onDestroy, and onDestroy sets it even when the
 * runnable never ran.
 */
package com.fenvoza.railway.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.model.entity.StartUpPageBean;
import com.fenvoza.railway.app.module.GuideActivity;
import com.fenvoza.railway.app.module.guide.presenter.GuideContract;
import com.fenvoza.railway.app.module.guide.presenter.GuidePresenter;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;

/**
 * @ClassName: Splash
 * @Description: 开启页面
 * @ProjectName: railway
 */

public class Splash extends BaseActivity implements GuideContract.View {


    GuidePresenter presenter;

    /**
     * Pending callbacks on this main-thread handler are cleared in onDestroy, so the delayed
     * navigation can't fire after the activity is gone.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_splash;
    }

    @Override
    protected void initViews() {


        // Runs while IsFirst is still unset on a first launch; the runnable and onDestroy both set
        // it later.
        initSystemSeting();


        presenter = new GuidePresenter();
        presenter.attachView(this);
        //获取启动页图片
        presenter.getStartUpPage();


    }


    /**
     * dataBean must be non-null because getIsShow is called on it. isShow is compared with the
     * literal "true", so null or any other value sends the user to MainActivity.
     */
    private void initStart(final StartUpPageBean dataBean){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("isfirst",":"+Config.getBooleanValue(Splash.this,"IsFirst"));
                if (!Config.getBooleanValue(Splash.this,"IsFirst")){
                    // First launch only: sets the flag, then stores font size 100, day read mode,
                    // speak mode 0 and speed 5, all as strings.
                    Config.setBooleanValue(Splash.this,"IsFirst",true);
                    Config.setValue(Splash.this,"fontsize","100");
                    Config.setValue(Splash.this,"readmode","day");
                    Config.setValue(Splash.this,"speakmode","0");
                    Config.setValue(Splash.this,"speakspeed","5");


                }
                // Example: isShow "true" opens GuideActivity; "false", "TRUE" or null all go to
                // MainActivity.
                if ("true".equals(dataBean.getIsShow())){
                    Intent intent = new Intent(Splash.this, GuideActivity.class);
                    Bundle mBundle = new Bundle();
                    // The bean goes into a nested Bundle under the extra key "bundle" instead of
                    // straight onto the intent, and it must be Parcelable.
                    mBundle.putParcelable("dataBean", dataBean);
                    intent.putExtra("bundle", mBundle);
                    startActivity(intent);
                    // Finishing removes the splash, so Back from the next screen can't return to
                    // it.
                    finish();
                }else{
                    startMainAct();
                }
            }
        },1000);
    }

    private void startMainAct() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * On a first launch it blanks the listed profile and login keys. It never sets IsFirst itself,
     * so the check holds until the runnable or onDestroy runs.
     */
    private void initSystemSeting() {
        if (!Config.getBooleanValue(this,"IsFirst")){
            Config.setValue(getApplicationContext(), "username", "");
            Config.setValue(getApplicationContext(), "realname", "");
            Config.setValue(getApplicationContext(), "mobile", "");
            Config.setValue(getApplicationContext(), "email", "");
            Config.setValue(getApplicationContext(), "token", "");
            Config.setValue(getApplicationContext(), "memberid", "");
            Config.setValue(getApplicationContext(), "logofile", "");
            Config.setValue(getApplicationContext(), "branchname", "");
            Config.setValue(getApplicationContext(), "jobstate", "");
            Config.setValue(getApplicationContext(), "sex", "");
            Config.setValue(getApplicationContext(), "ethnicgroup", "");
            Config.setValue(getApplicationContext(), "politicalstatus", "");
            Config.setValue(getApplicationContext(), "joblevel", "");
            Config.setValue(getApplicationContext(), "idnumber", "");
            Config.setValue(getApplicationContext(), "address", "");
            Config.setValue(getApplicationContext(), "softwareid", "");
            Config.setValue(getApplicationContext(), "contactusid", "");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the one-second runnable if it is still pending.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null)
            presenter.detachView();
        // IsFirst is also set here. If initStart did not run, the reading defaults are written first.
        if (!Config.getBooleanValue(getApplicationContext(),"IsFirst")){
            Config.setValue(getApplicationContext(),"fontsize","100");
            Config.setValue(getApplicationContext(),"readmode","day");
            Config.setValue(getApplicationContext(),"speakmode","0");
            Config.setValue(getApplicationContext(),"speakspeed","5");
        }
        // This is unconditional, so once any splash instance is destroyed, initSystemSeting and
        // both defaults blocks are skipped on every later launch.
        Config.setBooleanValue(getApplicationContext(),"IsFirst",true);
    }

    @Override
    public void showLogoData(StartUpPageBean dataBean) {
        // The one-second delay starts from this callback, not from activity creation.
        initStart(dataBean);
    }

    @Override
    public void showError() {
        // Failure paths skip the runnable entirely, so the first-run defaults are written only by
        // onDestroy.
        startMainAct();
    }

    @Override
    public void showFailsMsg(String msg) {
        startMainAct();
    }

    /**
     * Nothing to do here; navigation is driven by the data and failure callbacks.
     */
    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg, boolean type) {
        startMainAct();
    }
}
