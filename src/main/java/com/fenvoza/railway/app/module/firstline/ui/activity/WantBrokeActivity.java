/*
 * Lets the user write a submission, or edit a returned one, with a title, a body and one image or
 * video, and uploads it as a multipart request. initViews reads the username and token from
 * Config, attaches WantBrokePresenter and sizes the preview. When the intent carries a contentID,
 * it also loads that item to prefill the form. Picking media through Matisse sets filePath, and
 * submit checks title, body and filePath before setFileData builds the file part and
 * getWantBrokeData adds the text parts. The presenter callbacks re-enable submit on failure and
 * close the screen on success, while an RxBus subscription reloads the credentials when event code
 * 3 arrives.
 */
package com.fenvoza.railway.app.module.firstline.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.fenvoza.framework.utility.DensityUtil;
import com.fenvoza.framework.utility.FileUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.BrokeDetailBean;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.firstline.presenter.WantBrokeContract;
import com.fenvoza.railway.app.module.firstline.presenter.WantBrokePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

public class WantBrokeActivity extends BaseActivity implements WantBrokeContract.View, View.OnTouchListener {
    public static final String TAG = "WantBrokeActivity";

    @BindView(R.id.text_head_back_iv)
    ImageView textHeadBackIv;
    @BindView(R.id.text_head_title_tv)
    TextView textHeadTitleTv;
    @BindView(R.id.text_head_cancel_tv)
    TextView textHeadCancelTv;
    @BindView(R.id.want_broke_title_et)
    EditText wantBrokeTitleEt;
    @BindView(R.id.want_broke_content_et)
    EditText wantBrokeContentEt;
    @BindView(R.id.want_broke_resource_iv)
    ImageView wantBrokeResourceIv;
    @BindView(R.id.want_broke_resource_icon_iv)
    ImageView wantBrokeResourceIconIv;
    @BindView(R.id.want_broke_resource_rl)
    RelativeLayout wantBrokeResourceRl;
    @BindView(R.id.want_broke_submit_tv)
    TextView wantBrokeSubmitTv;
    @BindView(R.id.want_broke_resource_ll)
    LinearLayout wantBrokeResourceLl;

    /**
     * This holds either a local path from the picker or a server URL from the loaded item;
     * setFileData tells them apart by the http prefix.
     */
    String filePath;
    String username;
    String token;
    /**
     * The title and content fields are filled both by showBrokeDetailDatas and from the edit
     * fields on submit.
     */
    String title;
    String content;
    String contentID;
    /**
     * A null value means no new file is sent, and the existing one is kept.
     */
    MultipartBody.Part filePart;

    WantBrokePresenter presenter;

    /**
     * The subscription is kept so that onDestroy can end it.
     */
    Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_firstline_want_broke;
    }

    @Override
    protected void initViews() {
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");

        wantBrokeResourceRl.setVisibility(View.GONE);

        presenter = new WantBrokePresenter();
        presenter.attachView(this);
        // An absent extra, or one StringUtil.isNull rejects, becomes "", so the contentID part
        // always gets a String.
        contentID = StringUtil.isNull(getIntent().getStringExtra("contentID")) ? "" : getIntent().getStringExtra("contentID");

        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The margin is subtracted from the screen width: for example, if it comes to 90px on a
        // 1080px screen, the width is 990 and the preview below is 495 tall.
        int width = dm.widthPixels - DensityUtil.dip2px(this, 30);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width / 2);
        wantBrokeResourceIv.setLayoutParams(linearParams);

        // The touch listener lets the body field scroll inside its scrolling parent.
        wantBrokeContentEt.setOnTouchListener(this);

        // Only edit mode fetches the existing item.
        if (StringUtil.isNotNull(contentID)) {
            getArticleDetailData();
        }
        updateUserData();
    }

    private void getArticleDetailData() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", username);
        params.put("token", token);
        params.put("apiToken", AppContext.APIToken);
        presenter.getBrokeDetailData(contentID, params);
    }

    private void getWantBrokeData() {
        String userName = username;
        String title = this.title;
        String summary = this.content;
        // Every submission from this screen uses this fixed alias.
        String loginCatalogAlias = "yxcf";

        // Every value is sent as a text/plain part; filePart goes separately and is null when the
        // old file is kept.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userName", convertToRequestBody(userName));
        params.put("title", convertToRequestBody(title));
        params.put("summary", convertToRequestBody(summary));
        params.put("collectCatalogAlias", convertToRequestBody(loginCatalogAlias));
        params.put("contentID", convertToRequestBody(contentID));
        params.put("token", convertToRequestBody(token));
        params.put("apiToken", convertToRequestBody(AppContext.APIToken));

        presenter.getWantBrokeData(params, filePart);
    }

    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    @Override
    public void showError() {
        // This re-enables the submit button that onViewClicked disabled before sending.
        wantBrokeSubmitTv.setClickable(true);
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String msg) {
        wantBrokeSubmitTv.setClickable(true);
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean tokenExpired) {
        wantBrokeSubmitTv.setClickable(true);
        if (tokenExpired){
            reLogin();
        }else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showBrokeResultDatas(String msg) {
        ToastUtils.show(msg);
        // On success the screen closes, and MyBrokeListActivity reloads page 0 when it resumes.
        finish();
    }

    @Override
    public void showBrokeDetailDatas(BrokeDetailBean mBean) {
        content = mBean.getSummary();//详情
        title = mBean.getTitle();//标题
        wantBrokeTitleEt.setText(title + "");
        wantBrokeContentEt.setText(content + "");
        // The video flag is checked first: a video uses the source URL as filePath with the play
        // icon shown, while an image uses the logo file for both. If neither flag is set, filePath
        // is left unchanged and the add-media area is shown.
        if (StringUtil.isNotNull(mBean.getVideo()) && "true".equals(mBean.getVideo())) {//视频
            filePath = mBean.getSourceurl() + "";
            wantBrokeResourceRl.setVisibility(View.VISIBLE);
            wantBrokeResourceLl.setVisibility(View.GONE);
            wantBrokeResourceIconIv.setVisibility(View.VISIBLE);
            Glide.with(this).load(mBean.getLogofile()).apply(AppContext.glideOptions).into(wantBrokeResourceIv);
        } else if (StringUtil.isNotNull(mBean.getPicture()) && "true".equals(mBean.getPicture())) {//图片
            filePath = mBean.getLogofile() + "";
            wantBrokeResourceRl.setVisibility(View.VISIBLE);
            wantBrokeResourceLl.setVisibility(View.GONE);
            wantBrokeResourceIconIv.setVisibility(View.GONE);
            Glide.with(this).load(mBean.getLogofile()).apply(AppContext.glideOptions).into(wantBrokeResourceIv);
        } else {
            wantBrokeResourceRl.setVisibility(View.GONE);
            wantBrokeResourceLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        // Ending the subscription stops onNext from touching this activity after it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @OnClick({R.id.text_head_back_iv, R.id.text_head_cancel_tv, R.id.want_broke_submit_tv, R.id.want_broke_resource_iv, R.id.want_broke_add_resource_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_head_back_iv:
                finish();
                break;
            case R.id.text_head_cancel_tv:
                finish();
                break;
            case R.id.want_broke_submit_tv:
                // Both fields are trimmed before the empty checks, so surrounding spaces are not
                // counted.
                title = wantBrokeTitleEt.getText().toString().trim();
                content = wantBrokeContentEt.getText().toString().trim();

                // The checks run in order, and only the first failure is shown.
                if (StringUtil.isNull(title)) {
                    ToastUtils.show(getResources().getString(R.string.want_broke_title_not_null));
                } else if (StringUtil.isNull(content)) {
                    ToastUtils.show(getResources().getString(R.string.want_broke_content_not_null));
                } else if (StringUtil.isNull(filePath)) {
                    ToastUtils.show(getResources().getString(R.string.want_broke_resource_not_null));
                } else {
                    // Submit is disabled before the parts are built to block a double send; it is
                    // re-enabled right here if setFileData refuses, otherwise by a failure
                    // callback.
                    wantBrokeSubmitTv.setClickable(false);
                    if (setFileData()) {
                        getWantBrokeData();
                    } else {
                        wantBrokeSubmitTv.setClickable(true);
                    }
                }
                break;
            case R.id.want_broke_resource_iv:
            case R.id.want_broke_add_resource_iv:
                go();
                break;
        }
    }

    /**
     * @return false：文件过大，未生成上传数据
     */
    private boolean setFileData() {
        // 修改退回的投稿而未重新选择文件时，filePath 是服务器地址：不再上传文件，沿用原文件
        if (filePath.startsWith("http")) {
            filePart = null;
            return true;
        }
        // create RequestBody instance from file
        File file = new File(filePath);
        // If getFileSizes throws, fileSize stays 0 and every size limit below passes.
        long fileSize = 0;
        try {
            fileSize = FileUtil.getFileSizes(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Above 10 MB this only shows a toast and carries on; the per-type limits below decide
        // whether to return false.
        if(fileSize > 1024 * 1024 * 10){
            ToastUtils.show("文件过大，请重新选择！");
        }
        // Images are capped at 1 MB (1048576 bytes), so a 2 MB picture is rejected. Any accepted
        // image is sent as image/png named addSpot.png in the spotImage field.
        if(FileUtil.containImage(filePath)){//是图片
            if(fileSize > 1024 * 1024){
                ToastUtils.show("文件过大，请重新选择！");
                return false;
            }
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/png"), file);

            filePart = MultipartBody.Part.createFormData("spotImage", "addSpot.png", requestFile);

        }else {//视频
            // Anything that is not an image is treated as video, capped at 200 MB (209715200
            // bytes), and sent as video/mp4 in the video field.
            if(fileSize > 1024 * 1024 * 200){
                ToastUtils.show("文件过大，请重新选择！");
                return false;
            }
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("video/mp4"), file);

            filePart = MultipartBody.Part.createFormData("video", "addSpot.mp4", requestFile);
        }
        return true;
    }

    void go() {
        // The picker allows any MIME type and a single selection, and its result returns to
        // onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private static final int REQUEST_CODE_CHOOSE = 23;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or an empty selection leaves filePath and the preview as they were.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && Matisse.obtainPathResult(data).size() > 0) {
            // A new local path replaces any server URL, so in edit mode setFileData will now
            // upload the new file.
            filePath = Matisse.obtainPathResult(data).get(0);
            wantBrokeResourceRl.setVisibility(View.VISIBLE);
            wantBrokeResourceLl.setVisibility(View.GONE);
            if(FileUtil.containImage(filePath)){
                wantBrokeResourceIconIv.setVisibility(View.GONE);
            }else {
                wantBrokeResourceIconIv.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(Uri.fromFile(new File(filePath))).apply(AppContext.glideOptions).into(wantBrokeResourceIv);
            Log.d("Matisse", "mSelected====: " + filePath);
        }
    }

    private void updateUserData() {
        // onError resubscribes by calling this method again, which replaces the subscription
        // field.
        subscription = RxBus.getInstance().toObserverable(Event.class).
                subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        updateUserData();
                    }

                    @Override
                    public void onNext(Event event) {
                        Log.e("onNext", "" + event.getEventCode());
                        // Only code 3 reloads the username and token; other codes are only logged.
                        if (event.getEventCode() == 3) {
                            username = Config.getStringValue(WantBrokeActivity.this, "username");
                            token = Config.getStringValue(WantBrokeActivity.this, "token");
                        }
                    }
                });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //触摸的是EditText而且当前EditText可以滚动则将事件交给EditText处理；否则将事件交由其父类处理
        if ((v.getId() == R.id.want_broke_content_et && canVerticalScroll(wantBrokeContentEt))) {
            // While the body field can scroll, the parent is asked not to intercept touches until
            // ACTION_UP releases it.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the event itself.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动  false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        // -1 checks upward and 1 checks downward, so this is true if the field can scroll either
        // way.
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    @Override
    public void complete() {

    }
}
