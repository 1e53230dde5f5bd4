/*
 * Base fragment that inflates the subclass layout without attaching it, binds ButterKnife to that
 * root and then calls initViews. The binding is released in onDestroyView. The root stays in mView
 * behind a findViewById shortcut, and a lazily created wait dialog mirrors BaseActivity's.
 */
package com.fenvoza.railway.app.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @ClassName: BaseFragment
 * @Description:
 * @ProjectName: railway
 */
public abstract class BaseFragment extends Fragment{

    private Unbinder unbinder;

    protected abstract int getLayoutId();
    protected abstract void initViews();
    protected View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    /**
     * Only meaningful after onCreateView. mView is never cleared, so after the view is destroyed
     * this still searches the old hierarchy.
     */
    protected View findViewById(int id) {
        return mView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before unbinding, so it doesn't outlive the fragment's view.
        dismissWaitingDialog();
        if (unbinder!=null)unbinder.unbind();
    }

    ProgressDialog waitDialog;
    public void showWaitingDialog() {
        if (waitDialog == null){
            // Built on getActivity(), so this must be called while the fragment is attached.
            waitDialog = new ProgressDialog(getActivity());
            waitDialog.setMessage("请稍等...");
        }
        waitDialog.show();

    }

    public void dismissWaitingDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
