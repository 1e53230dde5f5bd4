/*
 * Shows one message's detail. initViews reads the saved token and username, and again on later
 * onResume calls. If the username is empty it opens the login screen; otherwise initData takes
 * msgId, msgType and type from plain intent extras (type "app") or from the push extra JSON,
 * attaches a fresh presenter and requests the detail. The presenter answers through showMsgDetail,
 * which fills the label, background, favourite icon and a WebView built from a raw HTML template,
 * or through a failure callback. Tapping the favourite row sends add or cancel by hasPriv, and
 * showCollectionRes flips hasPriv locally; both success paths post Event(1) on RxBus.
 */
package com.fenvoza.railway.app.module.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.CommonBean;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.presenter.MsgDetailContract;
import com.fenvoza.railway.app.module.main.presenter.MsgDetailPresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心详情
 */

public class MsgDetailActivity extends BaseActivity implements MsgDetailContract.View {
    @BindView(R.id.head_title_iv)
    ImageView headTitleIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.msg_detail_title_tv)
    TextView msgDetailTitleTv;
    @BindView(R.id.msg_detail_collection_iv)
    ImageView msgDetailCollectionIv;
    @BindView(R.id.item_fm_msg_bg_ll)
    RelativeLayout itemFmMsgBgLl;
    @BindView(R.id.msg_detail_content_wv)
    WebView msgDetailContentWv;
    @BindView(R.id.msg_detail_collection_ll)
    LinearLayout msgDetailCollectionLl;
    @BindView(R.id.msg_detail_station_name_tv)
    TextView msgDetailStationNameTv;

    /**
     * Replaced on every initData run, and the previous instance is detached first, so only one
     * presenter is attached to this view at a time.
     */
    MsgDetailPresenter msgDetailPresenter;
    Bundle bundle;
    public static final String TAG = "MsgDetailActivity";
    String msgId;
    String msgType;
    String type;
    String hasPriv;
    /**
     * Set from the detail response in showMsgDetail, and sent as resourceID by
     * addOrCancleCollection; until a detail has arrived it is still null.
     */
    String resId;//供收藏使用
    /**
     * Sent unchanged as resourceType with every add or cancel favourite request.
     */
    String resType = "6";

    String token;
    String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_msg_detail;
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.VISIBLE);
        headTitleIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        headTitleTv.setText(this.getResources().getString(R.string.msg_detail));

        // Both values go into every request map built by getMsgDetail and addOrCancleCollection.
        token=Config.getStringValue(this,"token");
        userName = Config.getStringValue(this, "username");
        // Login is started without finishing this activity, so on return the second onResume
        // rereads the username and loads the message if one is now saved.
        if (StringUtil.isNull(userName)) {
            startActivity(new Intent(this, LoginActivity.class).putExtra("from", "msgPush"));
        }else{
            initData();
        }


    }

    private void initData(){
        // With type "app" the ids arrive as separate extras, and type is then cleared to "" so the
        // request's type parameter is empty; any other value, null included, is read from the push
        // extra JSON.
        type = getIntent().getStringExtra("type");
        if ("app".equals(type)) {
            msgId = getIntent().getStringExtra("msgId");
            msgType = getIntent().getStringExtra("msgType");
            hasPriv =getIntent().getStringExtra("hasPriv");
            type="";
        }else{
            bundle = getIntent().getExtras();
            getBundleData();
        }

        // initData can run again from onResume, so the old presenter is detached before a new one
        // is attached.
        if (msgDetailPresenter != null) {
            msgDetailPresenter.detachView();
        }
        msgDetailPresenter = new MsgDetailPresenter();
        msgDetailPresenter.attachView(this);

        // Applies the incoming msgType and hasPriv at once; showMsgDetail calls this again with
        // the server's values.
        setMsgBackground();
        getMsgDetail();
        // Each failure callback and showMsgDetail dismiss this dialog; showCollectionRes and
        // complete do not.
        showWaitingDialog();
    }

    //从推送附带的extra数据中读取消息信息
    private void getBundleData() {
        try {
            // The JSON keys MsgTopicId, MsgType and Type are read in order; a missing key throws
            // JSONException, which is only printed, so fields after the failing key keep their
            // previous values (null on the first load).
            JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            msgId = jsonObject.getString("MsgTopicId");
            msgType = jsonObject.getString("MsgType");
            type = jsonObject.getString("Type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG,"id:"+msgId+"msgtype:"+msgType+"type:"+type);
    }

    /**
     * Only "0", "1" and "2" change the background; any other msgType leaves the current one. Only
     * exactly "true" shows the collected icon, and null or any other text shows the uncollected
     * one.
     */
    public void setMsgBackground() {
        if ("0".equals(msgType)) {
            itemFmMsgBgLl.setBackgroundResource(R.mipmap.daily_bg);
        } else if ("1".equals(msgType)) {
            itemFmMsgBgLl.setBackgroundResource(R.mipmap.import_bg);
        } else if ("2".equals(msgType)) {
            itemFmMsgBgLl.setBackgroundResource(R.mipmap.urgent_bg);
        }
        if("true".equals(hasPriv)){
            msgDetailCollectionIv.setImageResource(R.mipmap.msgdetail_collected);
        }else{
            msgDetailCollectionIv.setImageResource(R.mipmap.msgdetail_uncollection);
        }
    }

    /**
     * type is "" for the "app" path or the push Type value, and msgId travels as a separate
     * argument to the presenter.
     */
    public void getMsgDetail() {
        Map<String, String> configs = new HashMap<>();
        configs.put("apiToken", AppContext.APIToken);
        configs.put("token", token);
        configs.put("userName",userName);
        configs.put("type",type);
        msgDetailPresenter.getMsgDetail(msgId, configs);
    }

    @Override
    public void showMsgDetail(CommonBean commonBean) {
        dismissWaitingDialog();
        // Server values replace those from the intent, so later favourite taps and labels follow
        // the response.
        msgType = commonBean.getMsgtype();
        hasPriv=commonBean.getHasfav();
        setMsgBackground();
        String title = commonBean.getTitle();
        String senderbranch = commonBean.getSenderbranch();
        // Same three codes as setMsgBackground, e.g. msgType "2" with branch X gives "【紧急】 【X推送】";
        // other codes leave the label text unchanged.
        if ("0".equals(msgType)) {
            msgDetailStationNameTv.setText("【日常】 【" + senderbranch + "推送】");
        } else if ("1".equals(msgType)) {
            msgDetailStationNameTv.setText("【重要】 【" + senderbranch + "推送】");
        } else if ("2".equals(msgType)) {
            msgDetailStationNameTv.setText("【紧急】 【" + senderbranch + "推送】");
        }
        resId = commonBean.getId();
        WebSettings settings = msgDetailContentWv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        msgDetailContentWv.setBackgroundResource(R.color.white);

        msgDetailContentWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String content = commonBean.getContent();

        try {
            // The whole raw template is read as UTF-8, then "{{title}}" and "{{article}}" are
            // replaced with every occurrence of the title and the content HTML.
            InputStream inputStream = this.getResources().openRawResource(R.raw.message_detail);
            String html = IOUtils.toString(inputStream, "UTF-8");
            inputStream.close();
            String replace = html.replace("{{title}}", title);
            final String result = replace.replace("{{article}}", content);
            // A null base URL is passed; mineType and encoding are instance fields declared below,
            // and they are already set when any method runs.
            msgDetailContentWv.loadDataWithBaseURL(null, result, mineType, encoding, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Posted after each successful detail load, and again after each favourite change in
        // showCollectionRes.
        RxBus.getInstance().post(new Event(1));
    }

    final String mineType = "text/html";
    final String encoding = "utf-8";

    @Override
    public void showCollectionRes(String msg) {
        // The reply text is ignored and hasPriv is toggled locally: "true" becomes "false", and
        // "false" or null becomes "true", which setMsgBackground then shows as the icon.
        if("true".equals(hasPriv)){
            hasPriv="false";
        }else{
            hasPriv="true";
        }
        setMsgBackground();
        RxBus.getInstance().post(new Event(1));
    }

    @Override
    public void showFailsMsg(String errorMsg) {
        dismissWaitingDialog();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showFailsMsg(String errorMsg, boolean needReLogin) {
        dismissWaitingDialog();

        if (needReLogin) {
            reLogin();
        } else {
            ToastUtils.show(errorMsg);
        }
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(this.getResources().getString(R.string.net_msg));
    }

    @Override
    public void complete() {

    }

    /**
     * Both the back area and the favourite row go through this one handler, keyed by view id.
     */
    @OnClick({R.id.rl_search, R.id.msg_detail_collection_ll})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_search:
                finish();
                break;
            case R.id.msg_detail_collection_ll:
                // The current hasPriv picks the operation: "true" cancels the favourite, anything
                // else adds it.
                if("true".equals(hasPriv)){
                    addOrCancleCollection("cancel",resId,resType);
                }else{
                    addOrCancleCollection("add",resId,resType);
                }
                break;
        }
    }

    /**
     * The operation is passed to the presenter apart from the parameter map, which carries the
     * user, both tokens and the resource id and type.
     */
    public void addOrCancleCollection(String operation, String id, String resourceType) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("apiToken", AppContext.APIToken);
        params.put("token", token);
        params.put("resourceID", id);
        params.put("resourceType", resourceType);
        msgDetailPresenter.addOrCancleCollected(operation,params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null here only if initData never ran, for example when the login screen
        // was opened instead.
        if(msgDetailPresenter!=null){
            msgDetailPresenter.detachView();
        }

    }
    /**
     * The first onResume is skipped because initViews has just loaded everything; later resumes,
     * such as returning from login, reload the user and the message.
     */
    private boolean isFirstLoad=true;
    @Override
    public void onResume() {
        super.onResume();
        if(isFirstLoad){
            isFirstLoad=false;
        }else{
            token=Config.getStringValue(this,"token");
            userName = Config.getStringValue(this, "username");
            if (StringUtil.isNull(userName)) {
                // Unlike initViews, this login intent carries no "from" extra.
                startActivity(new Intent(this, LoginActivity.class));
            }else{
                initData();
            }
        }
    }
}
