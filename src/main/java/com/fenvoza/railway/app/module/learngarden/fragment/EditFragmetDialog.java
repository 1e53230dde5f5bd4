/*
 * Shows a bottom-anchored input dialog for typing a message or comment and passes the text to a
 * static method of one of three activities. The host creates it with getInstance, which stores the
 * page type and content id as arguments. onCreateView binds the views and reads those arguments
 * back, initView loads the login values from Config, and onActivityCreated stretches the window
 * along the screen bottom. On submit the text is trimmed, empty input gets a toast, and the text
 * is sent to the target chosen by type before the dialog closes.
 */
package com.fenvoza.railway.app.module.learngarden.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnAidsActivity;
import com.fenvoza.railway.app.module.learngarden.ui.SeniorManageActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TheoryReadingActivity;

/**
 * 说明: 底部弹出编辑Dialog
 */

public class EditFragmetDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.edit_fragment_dialog)
    EditText editFragmentDialog;
    @BindView(R.id.tv_fragment_dialog_submit)
    TextView tvFragmentDialogSubmit;
    Unbinder unbinder;
    /**
     * Chooses both the hint and the submit target: 0 and 3 show the message hint and every other
     * value shows the comment hint, while only 1, 2 and 3 send anything.
     */
    private int type;//对应的页面
    String cmntContent;//输入内容
    String contentId;
    String memberId;
    String apiToken;
    String token, username;
    private BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity or this cast throws ClassCastException; onAttach runs
        // before initView, so mActivity is set by the time Config is read.
        mActivity = (BaseActivity) context;
    }

    /**
     * Values in the arguments bundle are restored with the fragment after recreation, and
     * onCreateView reads them back under the same "type" and "contentID" keys.
     */
    public static EditFragmetDialog getInstance(int type, String contentId) {
        EditFragmetDialog dialog = new EditFragmetDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("contentID", contentId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, type stays 0 and contentId stays null, so submit sends nothing and
        // only closes.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            contentId = getArguments().getString("contentID", "");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        token = Config.getStringValue(mActivity, "token");
        apiToken = AppContext.APIToken;
        memberId = Config.getStringValue(mActivity, "memberid");
        username = Config.getStringValue(mActivity, "username");
        tvFragmentDialogSubmit.setOnClickListener(this);
        try {
            if (type == 0 || type == 3) {
                editFragmentDialog.setHint("请输入留言内容");
            } else {
                editFragmentDialog.setHint("请输入评论内容");
            }

            editFragmentDialog.requestFocus();
            // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the
            // bottom-anchored input stays visible above it.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeThisDialog() {
        dismiss();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the dialog window exists; full width plus BOTTOM gravity
        // pins the dialog to the bottom edge.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);
        this.getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind call would throw IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fragment_dialog_submit) {
            submit();
        }
    }

    private void submit() {
        // Only leading and trailing whitespace is removed, so "a b" is sent as "a b";
        // input made only of whitespace counts as empty.
        String cmntContent = editFragmentDialog.getText().toString().trim();
        if (TextUtils.isEmpty(cmntContent)) {
            if (type == 0 || type == 3) {
                ToastUtils.show("请填写留言内容");
            } else {
                ToastUtils.show("请填写评论内容");
            }
            return;
        }
        //理论学习 type==1   学习辅助 type==2  高级管理 type==3
        if (type != 0) {
            if (type == 1) {
                TheoryReadingActivity.getAddCommentData(memberId, cmntContent, contentId, token, apiToken);
            } else if (type == 2) {
                LearnAidsActivity.getAddCommentData(memberId, cmntContent, contentId, token, apiToken);
            } else if (type == 3) {
                SeniorManageActivity.getAddLeaveMessageData(contentId, cmntContent, token, username);
            }
        }
        // Reached only with non-empty text; the dialog closes right after dispatch without waiting
        // for any request result.
        closeThisDialog();
    }
}
