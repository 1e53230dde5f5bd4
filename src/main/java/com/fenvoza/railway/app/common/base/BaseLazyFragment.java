/*
 * Fragment base that defers loadData until the fragment is both created and visible, then runs it
 * once per view lifetime. onCreateView and setUserVisibleHint each try lazyLoad, and the first
 * call that finds all flags right triggers the load. onDestroyView resets the flags so a recreated
 * view loads again. It also reads stored credentials when the view is created, reports pages to
 * Umeng, and offers the same reLogin dialog and profile reset as BaseActivity.
 */
package com.fenvoza.railway.app.common.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.fenvoza.railway.app.AppManager;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;

/**
 * @ClassName: BaseLazyFragment
 * @Description: 懒加载
 * @ProjectName: railway
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Set only through setUserVisibleHint. A fragment that never gets a true hint never loads.
     */
    private boolean isVisibleToUser = false;
    private boolean isCreated = false;
    /**
     * Stops a second load within the same view lifetime.
     */
    private boolean hasLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Read on every view creation, so credentials saved later are seen only after the view is
        // recreated.
        passWord = Config.getValue(getActivity(),"pwd");
        userName = Config.getValue(getActivity(),"username");
        isCreated = true;
        // This runs before super inflates the layout and binds views. A load triggered here
        // executes before initViews, while bound fields are still unset.
        lazyLoad(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView. In that case isCreated is false, and the load
        // waits for onCreateView.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad(null);
    }

    /**
     * Example: a true hint arrives first (not created, so no load). onCreateView then sets
     * isCreated and loads. A later true hint does nothing because hasLoaded is set.
     */
    private void lazyLoad(Bundle savedInstanceState) {
        if (isVisibleToUser && !hasLoaded && isCreated){
            loadData();
            hasLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets the next onCreateView load again if the fragment is still
        // marked visible.
        isCreated = false;
        hasLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause for Umeng page statistics.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    public abstract void loadData();

    /**
     * Filled in onCreateView from the Config keys "username" and "pwd".
     */
    String userName,passWord;
    AlertDialog.Builder builder;
    /**
     * Same flow as BaseActivity.reLogin, but built on getActivity(), so the fragment must be
     * attached when this runs and when a button is tapped.
     */
    public void reLogin(){
        builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage("检测到您的账号需要重新登录");
        builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Config.setValue(getActivity(), "token", "");
                Config.setValue(getActivity(), "username", "");
                AppManager.getAppManager().finishAllDialog();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                resetUserInfo();
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(getActivity(),MainActivity.class));
            }
        });
        AlertDialog dialog = builder.create();
        AppManager.getAppManager().addDialog(dialog);

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Same key list as BaseActivity.resetUserInfo, followed by an Event with code 4 posted to
     * RxBus.
     */
    public void resetUserInfo(){
        Config.setStringValue(getActivity(),"username","");
        Config.setStringValue(getActivity(),"realname","");
        Config.setStringValue(getActivity(),"mobile","");
        Config.setStringValue(getActivity(),"email","");
        Config.setStringValue(getActivity(),"token","");
        Config.setStringValue(getActivity(),"memberid","");
        Config.setStringValue(getActivity(),"logofile","");
        Config.setStringValue(getActivity(),"branchname","");
        Config.setStringValue(getActivity(),"stations","");
        Config.setStringValue(getActivity(),"jobstate","");
        Config.setStringValue(getActivity(),"sex","");
        Config.setStringValue(getActivity(),"ethnicgroup","");
        Config.setStringValue(getActivity(),"politicalstatus","");
        Config.setStringValue(getActivity(),"joblevel","");
        Config.setStringValue(getActivity(),"idnumber","");
        Config.setStringValue(getActivity(),"address","");
        Config.setStringValue(getActivity(),"softwareid","");
        Config.setStringValue(getActivity(),"contactusid","");
        RxBus.getInstance().post(new Event(4));
    }

}
