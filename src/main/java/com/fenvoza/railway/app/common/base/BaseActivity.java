/*
 * Base for app screens. onCreate sets the subclass layout, registers with AppManager, colours the
 * status bar and binds ButterKnife before calling initViews, so bound fields are usable there. It
 * offers a reused wait dialog, a toolbar helper and foreground tracking through
 * AppContext.isForeground: onResume sets it, and onStop clears it when no foreground process
 * matches the package. reLogin shows a dialog that either sends the user to LoginActivity or wipes
 * the stored profile, finishes all activities and opens MainActivity. onDestroy unbinds views,
 * dismisses the dialog and cancels the stored subscription.
 */
package com.fenvoza.railway.app.common.base;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.umeng.analytics.MobclickAgent;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.AppManager;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.statusbar.StatusBarCompat;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;

import java.util.List;

import rx.Subscription;

/**
 * @ClassName: BaseActivity
 * @Description:
 * @ProjectName: railway
 */
public abstract class BaseActivity extends AppCompatActivity{

    /**
     * True between onResume and onPause.
     */
    protected boolean isResumed;
    Unbinder unbinder;
    protected abstract int getLayoutId();
    protected abstract void initViews();
    /**
     * onDestroy unsubscribes whatever subscription is stored here, if any.
     */
    Subscription subscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        //绑定页面到堆栈
        AppManager.getAppManager().addActivity(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));



        // The returned Unbinder is kept so onDestroy can release the bindings.
        unbinder=ButterKnife.bind(this);
        initViews();
        //右滑关闭（此处关闭）
        SwipeBackHelper.onCreate(this);
        // Swipe-back is set up but disabled here; the sensitivity and offset apply only if a
        // screen turns it on.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)//设置是否可滑动
                .setSwipeSensitivity(0.5f)//对横向滑动手势的敏感程度。0为迟钝 1为敏感
                .setSwipeRelateEnable(false)//是否与下一级activity联动(微信效果)
                .setSwipeRelateOffset(300);//activity联动时的偏移量
    }



    /**
     * Starts from the uikit primary colour and replaces it with the theme's uikit_statusbar_color
     * attribute when one is defined. The TypedArray is recycled after one read. onCreate does not
     * call this; it uses colorPrimary.
     */
    public int getStatusBarColor() {
        int statusBarColor = getResources().getColor(R.color.uikit_color_colorPrimary);
        Log.e( "getStatusBarColor: ",""+statusBarColor );
        TypedArray typedArray = obtainStyledAttributes(new int[]{
                R.attr.uikit_statusbar_color
        });
         statusBarColor = typedArray.getColor(0, statusBarColor);
        typedArray.recycle();
        Log.e( "getStatusBarColor: ",""+statusBarColor );
        return statusBarColor;
    }

    protected void initToolBar(Toolbar toolbar){
        setSupportActionBar(toolbar);
        // After setSupportActionBar the action bar is the toolbar, so this hides its built-in
        // title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * 等待对话框
     */
    ProgressDialog waitDialog;

    /**
     * 显示进度条对话框
     */
    public void showWaitingDialog() {
        // One dialog is created lazily and reused. This overload sets the default message only
        // when it creates the dialog, so a message set earlier by the other overload stays.
        if (waitDialog == null){
            waitDialog = new ProgressDialog(this);
            waitDialog.setMessage("请稍等...");
        }
        waitDialog.show();
    }

    /**
     * 显示进度条对话框
     */
    public void showWaitingDialog(String message) {
        if (waitDialog == null){
            waitDialog = new ProgressDialog(this);
        }
        // The concatenation turns a null message into the text "null" instead of passing null.
        waitDialog.setMessage(""+message);
        waitDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissWaitingDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity's window.
        if (unbinder!=null)unbinder.unbind();
        //移除view
        dismissWaitingDialog();
        //右滑
        SwipeBackHelper.onDestroy(this);
        //取消订阅
        if (null!=subscription)subscription.unsubscribe();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume after the app went to the background flips the flag and logs the
        // change.
        if (AppContext.getInstance().isForeground == false) {
            AppContext.getInstance().isForeground = true;
            System.out.println("进入前台");
        }

        isResumed = true;

        // Paired with MobclickAgent.onPause for Umeng session statistics.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause(){

        super.onPause();

        isResumed = false;

        MobclickAgent.onPause(this);

    }

    @Override
    protected void onStop(){
        super.onStop();

        // One screen can stop while another of this app's screens is on top, so process importance
        // is checked before marking the app as background.
        if (isAppOnForeground() == false) {
            AppContext.getInstance().isForeground = false;
            System.out.println("进入后台");
        }
    }

    /**
     * Scans running processes for one whose name equals the package name and whose importance is
     * IMPORTANCE_FOREGROUND. A null list counts as not in the foreground, and processes with other
     * names are ignored.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaced on each reLogin call.
     */
    AlertDialog.Builder builder;
    public void reLogin(){
        builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage("检测到您的账号需要重新登录");
        builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only token and username are cleared, dialogs are closed and LoginActivity is
                // pushed on top; the existing activity stack is kept.
                Config.setValue(BaseActivity.this, "token", "");
                Config.setValue(BaseActivity.this, "username", "");
                AppManager.getAppManager().finishAllDialog();
                startActivity(new Intent(BaseActivity.this, LoginActivity.class));
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                resetUserInfo();
                // Exit wipes the whole profile, finishes every tracked activity and then starts
                // MainActivity from this one.
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(BaseActivity.this,MainActivity.class));
            }
        });
        AlertDialog dialog = builder.create();
        // Registering the dialog lets AppManager.finishAllDialog close it along with any other
        // registered dialogs.
        AppManager.getAppManager().addDialog(dialog);

        if (!dialog.isShowing())
            dialog.show();

    }

    /**
     * Blanks the stored profile keys, including stations, which the splash reset leaves alone.
     * Afterwards it posts an Event with code 4 to RxBus subscribers.
     */
    public void resetUserInfo(){
        Config.setStringValue(this,"username","");
        Config.setStringValue(this,"realname","");
        Config.setStringValue(this,"mobile","");
        Config.setStringValue(this,"email","");
        Config.setStringValue(this,"token","");
        Config.setStringValue(this,"memberid","");
        Config.setStringValue(this,"logofile","");
        Config.setStringValue(this,"branchname","");
        Config.setStringValue(this,"stations","");
        Config.setStringValue(this,"jobstate","");
        Config.setStringValue(this,"sex","");
        Config.setStringValue(this,"ethnicgroup","");
        Config.setStringValue(this,"politicalstatus","");
        Config.setStringValue(this,"joblevel","");
        Config.setStringValue(this,"idnumber","");
        Config.setStringValue(this,"address","");
        Config.setStringValue(this,"softwareid","");
        Config.setStringValue(this,"contactusid","");
        RxBus.getInstance().post(new Event(4));
    }


}
