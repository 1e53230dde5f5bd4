/*
 * Shows one of four text pages in a WebView, picked by the "from" intent extra: software info with
 * the app version, contact details, the credit rule, or the point rule. initViews chooses the
 * content id and title, attaches an AboutSoftwarePresenter and starts the request.
 * showContentDetail then fills a raw HTML template with the returned body. The waiting dialog
 * opened after the request is closed by whichever success, failure or error callback runs.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.fenvoza.railway.app.model.entity.NewsDetailBean;
import com.fenvoza.railway.app.module.personal.presenter.AboutSoftwareContract;
import com.fenvoza.railway.app.module.personal.presenter.AboutSoftwarePresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class AboutSoftWareActivity extends BaseActivity implements AboutSoftwareContract.View {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.about_software_content_wb)
    WebView aboutSoftwareContentWb;
    @BindView(R.id.about_software_versionname_tv)
    TextView aboutSoftwareVersionnameTv;

    /**
     * Selects the page: "1", "2", "3", or anything else, including null, for the point rule.
     */
    String from;
    AboutSoftwarePresenter presenter;
    String id;
    String token;
    String userName;
    final String mineType = "text/html";
    final String encoding = "utf-8";
    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_about_software;
    }

    @Override
    protected void initViews() {
        from = getIntent().getStringExtra("from");
        headMoreIv.setVisibility(View.INVISIBLE);
        presenter = new AboutSoftwarePresenter();
        presenter.attachView(this);
        token=Config.getStringValue(this,"token");
        userName=Config.getStringValue(this,"username");
        if ("1".equals(from)) {
            // Pages "1" and "2" read their content id from saved settings; page "3" and the rest
            // take the "ruleid" extra, which is null when absent.
            id=Config.getStringValue(this,"softwareid");
            headTitleTv.setText(getResources().getString(R.string.about_soft_txt));
            String versionname = "";
            try {
                versionname = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, "1.0" is used, so the label reads "当前版本:v1.0".
                versionname = "1.0";
                e.printStackTrace();
            }
            aboutSoftwareVersionnameTv.setVisibility(View.VISIBLE);
            aboutSoftwareVersionnameTv.setText("当前版本:v"+versionname);
        } else if("2".equals(from)){
            id=Config.getStringValue(this,"contactusid");
            headTitleTv.setText(getResources().getString(R.string.about_us_txt));
        }else if("3".equals(from)){
            id= getIntent().getStringExtra("ruleid");
            headTitleTv.setText(getResources().getString(R.string.how_win_credit));
        }else{
            id= getIntent().getStringExtra("ruleid");
            headTitleTv.setText(getResources().getString(R.string.how_win_point));
        }
        getContentDetail();
        // The dialog opens after the request is queued; each of the three callbacks below
        // dismisses it.
        showWaitingDialog();
    }

    /**
     * Reads the id set by initViews, so it must run after that choice; apiToken, token and
     * userName go in the request map.
     */
    public void getContentDetail(){
        Map<String,String> params=new HashMap<>();
        params.put("apiToken", AppContext.APIToken);
        params.put("token",token);
        params.put("userName",userName);
        presenter.getContentDetail(id,params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and the back-button click handler of this
        // activity from its decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detachView();
        }
    }

    @OnClick({R.id.head_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String message) {
        dismissWaitingDialog();
        ToastUtils.show(message);
    }

    @Override
    public void showFailsMsg(String message, boolean needLogin) {
        dismissWaitingDialog();
        // Unlike the bind-mobile screen, needLogin does not trigger a login here; only the message
        // is shown.
        ToastUtils.show(message);
    }

    @Override
    public void showContentDetail(NewsDetailBean bean) {
        dismissWaitingDialog();
        WebSettings settings=aboutSoftwareContentWb.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        String bodyText = bean.getBodytext();
        // When StringUtil.isNotNull rejects the body, the WebView is left unloaded even though the
        // dialog has already closed.
        if (StringUtil.isNotNull(bodyText)) {
            // Wrap the article body in the raw HTML reader template
            try (InputStream inputStream = getResources().openRawResource(R.raw.reader)) {
                String template = IOUtils.toString(inputStream, "UTF-8");
                // Every "{{article}}" marker in the template is replaced by the body; for example,
                // a template "<div>{{article}}</div>" with body "Hi" gives "<div>Hi</div>".
                String data = template.replace("{{article}}", bodyText);
                aboutSoftwareContentWb.loadDataWithBaseURL(null, data, mineType, encoding, null);
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void complete() {

    }
}
