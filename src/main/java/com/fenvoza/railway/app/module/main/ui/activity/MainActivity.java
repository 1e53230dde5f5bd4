package com.fenvoza.railway.app.module.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.presenter.MsgCountContract;
import com.fenvoza.railway.app.module.main.presenter.MsgCountPresenter;
import com.fenvoza.railway.app.module.main.ui.LaunchOtherApp;
import com.fenvoza.railway.app.module.main.ui.fragment.DiscoveryFragment;
import com.fenvoza.railway.app.module.main.ui.fragment.HomeFragment;
import com.fenvoza.railway.app.module.main.ui.fragment.MsgFragment;
import com.fenvoza.railway.app.module.personal.ui.fragment.PersonalFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Main screen. One container holds four fragments (home, message, discovery, personal), switched
 * with show/hide. The bottom bar has five entries; the fourth starts an external app instead of
 * showing a fragment.
 */
public class MainActivity extends BaseActivity implements MsgCountContract.View {

    private static final String TAG = "MainActivity";

    @BindView(R.id.ac_main_content)
    FrameLayout acMainContent;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.iv_discovery)
    ImageView ivDiscovery;
    @BindView(R.id.tv_discovery)
    TextView tvDiscovery;
    @BindView(R.id.ll_discovery)
    LinearLayout llDiscovery;
    @BindView(R.id.iv_hairfellow)
    ImageView ivHairfellow;
    @BindView(R.id.tv_hairfellow)
    TextView tvHairfellow;
    @BindView(R.id.ll_hairfellow)
    LinearLayout llHairfellow;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ac_main_ll)
    LinearLayout acMainLl;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;



    Subscription subscription;

    HomeFragment homeFragment;
    DiscoveryFragment discoveryFragment;
    MsgFragment msgFragment;
    PersonalFragment personalFragment;

    FragmentManager fragmentManager;

    private MsgCountPresenter presenter;
    String token, username;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

        // These flags record which tab was tapped while logged out. The event 3 handler reads them
        // to pick the tab to show once login succeeds. They are cleared here so a stale choice
        // from before does not apply.
        AppContext.isMsgLogin = false;
        AppContext.isPersonalLogin = false;
        AppContext.isDiscoveryLogin = false;

        presenter = new MsgCountPresenter();
        presenter.attachView(this);
        // The window pans when the soft keyboard opens instead of being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        fragmentManager = getSupportFragmentManager();

        initTab();

        updateTab();

        getMsgCount();

    }

    /**
     * The request carries the values last read by getMsgCount, plus the global API token.
     */
    private void getMsgCountData() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);
        presenter.getMsgCountData(map);
    }


    /**
     * 初始化tab
     */
    private void initTab() {
        // After the activity is recreated, the fragment manager restores the fragments under these
        // tags. Looking them up first avoids adding a second copy of each. The tags must stay
        // identical to the ones passed to addFragment below.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
        msgFragment = (MsgFragment) fragmentManager.findFragmentByTag("msg");
        discoveryFragment = (DiscoveryFragment) fragmentManager.findFragmentByTag("discovery");
        personalFragment = (PersonalFragment) fragmentManager.findFragmentByTag("personal");

        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            addFragment(R.id.ac_main_content, homeFragment, "home");
        }
        if (msgFragment == null) {
            msgFragment = new MsgFragment();
            addFragment(R.id.ac_main_content, msgFragment, "msg");
        }
        if (discoveryFragment == null) {
            discoveryFragment = new DiscoveryFragment();
            addFragment(R.id.ac_main_content, discoveryFragment, "discovery");
        }
        if (personalFragment == null) {
            personalFragment = new PersonalFragment();
            addFragment(R.id.ac_main_content, personalFragment, "personal");
        }
        // Every selection first calls 6 to reset all five entries, then marks one entry. Selecting
        // alone would leave the previous tab highlighted.
        setSelectStatus(6);
        setSelectStatus(1);
        // This transaction is committed after the four add transactions on the same manager, so it
        // runs after them and can hide fragments that were just added.
        fragmentManager.beginTransaction().show(homeFragment).hide(msgFragment).hide(discoveryFragment).hide(personalFragment).commitAllowingStateLoss();
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(containerViewId, fragment, tag);
        beginTransaction.commit();
    }

    /**
     * This flag is static, so it is shared by every instance of this activity. The timer clears it
     * again after 2000 ms.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, returns false without calling the superclass. For back,
        // exitBy2Click decides whether to finish.
        if (keyCode == event.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        Timer timer;
        // The first press shows a hint and arms the flag. A second press within 2000 ms finishes
        // the activity. Each first press creates a new Timer, whose task runs off the main thread.
        if (isExit == false) {
            isExit = true;
            ToastUtils.show("再按一次退出程序");
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }

    /**
     * Codes: 1 home, 2 message, 3 discovery, 4 the external-app entry, 5 personal. Code 6 marks
     * all five as unselected. Any other value changes nothing.
     */
    private void setSelectStatus(int type) {
        switch (type) {
            case 1:
                tvHome.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                ivHome.setImageDrawable(getResources().getDrawable(R.mipmap.home_selected));
                break;
            case 2:
                tvMsg.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                ivMsg.setImageDrawable(getResources().getDrawable(R.mipmap.msg_selected));
                break;
            case 3:
                tvDiscovery.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                ivDiscovery.setImageDrawable(getResources().getDrawable(R.mipmap.discovery_selected));
                break;
            case 4:
                tvHairfellow.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                ivHairfellow.setImageDrawable(getResources().getDrawable(R.mipmap.hairfellow_selected));
                break;
            case 5:
                tvPersonal.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                ivPersonal.setImageDrawable(getResources().getDrawable(R.mipmap.personal_selected));
                break;
            case 6:
                tvHome.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                ivHome.setImageDrawable(getResources().getDrawable(R.mipmap.home_unselected));
                tvMsg.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                ivMsg.setImageDrawable(getResources().getDrawable(R.mipmap.msg_unselected));
                tvDiscovery.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                ivDiscovery.setImageDrawable(getResources().getDrawable(R.mipmap.discovery_unselected));
                tvHairfellow.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                ivHairfellow.setImageDrawable(getResources().getDrawable(R.mipmap.hairfellow_unselected));
                tvPersonal.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                ivPersonal.setImageDrawable(getResources().getDrawable(R.mipmap.personal_unselected));
                break;
        }
    }

    public void updateTab() {
        // The subscription is kept so onDestroy can end it. Event codes other than 1, 3 and 4 are
        // ignored. An error ends this RxJava 1 subscription, so onError logs it and subscribes
        // again, and later events are still received.
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {//订阅
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("onError", "" + e);
                updateTab();
            }

            @Override
            public void onNext(Event data) {
                int eventCode = data.getEventCode();
                switch (eventCode) {
                    case 1://首页消息数刷新
                        getMsgCount();
                        break;
                    case 4://退出登录
                        setSelectStatus(6);
                        setSelectStatus(1);

                        // Logout drops any tab remembered for after login and forces the home tab.
                        AppContext.isPersonalLogin = false;
                        AppContext.isMsgLogin = false;
                        AppContext.isDiscoveryLogin = false;
                        fragmentManager.beginTransaction()
                                .hide(msgFragment)
                                .hide(discoveryFragment)
                                .hide(personalFragment)
                                .show(homeFragment)
                                .commitAllowingStateLoss();
                        // This hides the unread badge on the message tab so a count from the old
                        // session is not left showing.
                        QBadgeView qBadgeView = new QBadgeView(MainActivity.this);
                        qBadgeView.bindTarget(llMsg).hide(true);

                        break;
                    case 3:
                        // 登录成功
                        if (AppContext.isPersonalLogin) {
                            AppContext.isPersonalLogin = false;
                            setSelectStatus(6);
                            setSelectStatus(5);
                            fragmentManager.beginTransaction()
                                    .hide(homeFragment)
                                    .hide(discoveryFragment)
                                    .hide(msgFragment)
                                    .show(personalFragment)
                                    .commitAllowingStateLoss();

                        } else if (AppContext.isMsgLogin) {
                            AppContext.isMsgLogin = false;
                            setSelectStatus(6);
                            setSelectStatus(2);
                            fragmentManager.beginTransaction()
                                    .hide(homeFragment)
                                    .hide(discoveryFragment)
                                    .hide(personalFragment)
                                    .show(msgFragment)
                                    .commitAllowingStateLoss();

                        } else if (AppContext.isDiscoveryLogin) {
                            AppContext.isDiscoveryLogin = false;
                            setSelectStatus(6);
                            setSelectStatus(3);
                            fragmentManager.beginTransaction()
                                    .hide(homeFragment)
                                    .hide(msgFragment)
                                    .hide(personalFragment)
                                    .show(discoveryFragment)
                                    .commitAllowingStateLoss();

                        } else {
                            setSelectStatus(6);
                            setSelectStatus(1);
                            fragmentManager.beginTransaction()
                                    .hide(discoveryFragment)
                                    .hide(msgFragment)
                                    .hide(personalFragment)
                                    .show(homeFragment)
                                    .commitAllowingStateLoss();

                        }
                        // The message count is refetched because getMsgCount reads the username
                        // and token saved for the new session.
                        getMsgCount();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is null if initViews never ran.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean relogin) {
        dismissWaitingDialog();
        // When relogin is true, reLogin runs and the message is not shown.
        if (relogin)
            reLogin();
        else
            ToastUtils.show(msg);
    }

    @Override
    public void showMsgCountDatas(String msgCountDatas) {
        // An empty or null count hides the badge. Any other value must parse as an int; a
        // non-numeric string makes Integer.parseInt throw NumberFormatException.
        if (StringUtil.isNull(msgCountDatas)) {
            Log.e("showMsgCountDatas", "-=========");
            QBadgeView qBadgeView = new QBadgeView(MainActivity.this);
            qBadgeView.bindTarget(llMsg).hide(true);
        } else {
            QBadgeView qBadgeView = new QBadgeView(this);
            qBadgeView.bindTarget(llMsg).setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(15, 0, true).setExactMode(false)
                    .setShowShadow(false).setBadgeNumber(Integer.parseInt(msgCountDatas));
        }
    }

    public void getMsgCount() {
        // Credentials are reread on every call, so a login or logout since the last call is picked
        // up. Without a username, no request is sent.
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        if (StringUtil.isNotNull(username)) {
            getMsgCountData();
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_msg, R.id.ll_discovery, R.id.ll_hairfellow, R.id.ll_personal})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_home:  // 首页
                setSelectStatus(6);
                setSelectStatus(1);
                AppContext.isMsgLogin = false;
                AppContext.isPersonalLogin = false;
                AppContext.isDiscoveryLogin = false;
                fragmentManager.beginTransaction()
                        .hide(msgFragment)
                        .hide(discoveryFragment)
                        .hide(personalFragment)
                        .show(homeFragment)
                        .commitAllowingStateLoss();
                break;
            case R.id.ll_msg:  // 消息
                setSelectStatus(6);
                setSelectStatus(2);
                // The flag is set before the login check. If login is required, the event 3
                // handler will open this tab afterwards. The bar shows this tab as selected even
                // while the login screen opens.
                AppContext.isMsgLogin = true;
                AppContext.isPersonalLogin = false;
                AppContext.isDiscoveryLogin = false;
                username = Config.getStringValue(this, "username");
                if (StringUtil.isNull(username)) {
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    fragmentManager.beginTransaction()
                            .hide(homeFragment)
                            .hide(discoveryFragment)
                            .hide(personalFragment)
                            .show(msgFragment)
                            .commitAllowingStateLoss();
                }
                break;
            case R.id.ll_discovery:  // 发现
                setSelectStatus(6);
                setSelectStatus(3);
                AppContext.isMsgLogin = false;
                AppContext.isPersonalLogin = false;
                AppContext.isDiscoveryLogin = true;
                username = Config.getStringValue(this, "username");
                if (StringUtil.isNull(username)) {
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    fragmentManager.beginTransaction()
                            .hide(homeFragment)
                            .hide(msgFragment)
                            .hide(personalFragment)
                            .show(discoveryFragment)
                            .commitAllowingStateLoss();
                }
                break;
            // Selection state and the login flags are left unchanged here, so the current fragment
            // stays visible.
            case R.id.ll_hairfellow:  // 启动钉钉
                LaunchOtherApp.launchDingdingApp(this);
                break;
            case R.id.ll_personal:  // 个人中心
                setSelectStatus(6);
                setSelectStatus(5);
                AppContext.isMsgLogin = false;
                AppContext.isPersonalLogin = true;
                AppContext.isDiscoveryLogin = false;
                username = Config.getStringValue(this, "username");
                if (StringUtil.isNull(username)) {
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    fragmentManager.beginTransaction()
                            .hide(homeFragment)
                            .hide(discoveryFragment)
                            .hide(msgFragment)
                            .show(personalFragment)
                            .commitAllowingStateLoss();
                }
                break;
        }
    }


}
