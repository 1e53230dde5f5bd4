/*
 * Shows one article: it requests the detail through ArticleDetailPresenter with intent extras and
 * stored credentials, fills the header views, and loads the body into a WebView through an HTML
 * template. The results come back through the ArticleDetailContact.View callbacks. A bottom dialog
 * toggles favorite, text zoom and day/night mode, and selecting text offers a bookmark that
 * records the current scroll offset. Speech reading plays the plain-text body chunk by chunk: each
 * RxBus event with code 8 advances speakPosition. The dialog and popup views must be inflated in
 * initViews before setReadMode or voiceStop touch their widgets.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.shuyu.action.web.ActionSelectListener;
import com.shuyu.action.web.CustomActionWebView;
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;
import com.fenvoza.railway.app.module.learngarden.presenter.ArticleDetailContact;
import com.fenvoza.railway.app.module.learngarden.presenter.ArticleDetailPresenter;
import com.fenvoza.railway.app.module.news.voice.Speak;
import com.fenvoza.railway.app.module.news.voice.StringSplit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 高级管理者详情
 */
public class SeniorManagerDetailActivity extends BaseActivity implements ArticleDetailContact.View {
    private static final String TAG = "SeniorManagerDetail";
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.ll_top_background)
    LinearLayout llTopBackground;
    @BindView(R.id.senior_manager_detail_title_tv)
    TextView seniorManagerDetailTitleTv;
    @BindView(R.id.senior_manager_detail_author_tv)
    TextView seniorManagerDetailAuthorTv;
    @BindView(R.id.senior_manager_detail_publishdate_tv)
    TextView seniorManagerDetailPublishdateTv;
    @BindView(R.id.senior_manager_detail_video_iv)
    ImageView seniorManagerDetailVideoIv;
    @BindView(R.id.senior_manager_detail_content_wb)
    CustomActionWebView seniorManagerDetailContentWb;

    /**
     * Read from Config in initViews and read again when an RxBus event with code 3 arrives, so
     * later requests use the refreshed values.
     */
    String userName;
    String token;
    String memberid;

    /**
     * Stays 0 unless the loaded detail carries a non-empty praise count.
     */
    int likeCount = 0;
    int fontSize;
    String author;
    String publishdate;
    String contentTitle;
    String contentType;
    final String mineType = "text/html";
    final String encoding = "utf-8";
    WebSettings webSetting;
    String title;
    String articleId;
    String resType;
    /**
     * Vertical scroll offset in pixels, kept as a string; onPageFinished parses it and scrolls
     * there, so it must hold an integer.
     */
    String markPostion = "0";
    String readmode;

    /**
     * Picker labels; their index order must match the branches in setFontSizeOptions (0→100, 1→80,
     * 2→120, else 160).
     */
    ArrayList<String> list = new ArrayList<>();
    ArticleDetailPresenter articleDetailPresenter;
    Subscription subscription;

    Speak speak;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_senior_manager_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; those fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    /**
     * Order matters here: the option dialog and voice popup are built before setReadMode and any
     * voiceStop call use their widgets, and the RxBus subscription starts after the first detail
     * request is sent.
     */
    @Override
    protected void initViews() {
        speak = new Speak(this);
        articleDetailPresenter = new ArticleDetailPresenter();
        articleDetailPresenter.attachView(this);
        articleId = getIntent().getStringExtra("articleId");
        resType = getIntent().getStringExtra("resType");
        title = getIntent().getStringExtra("title");
        markPostion = getIntent().getStringExtra("markPostion");
        // When StringUtil.isNull reports the extra missing, the offset falls back to "0", so the
        // restore after page load scrolls to the top.
        markPostion = StringUtil.isNull(markPostion) ? "0" : markPostion;
        if (StringUtil.isNull(title)) {
            headTitleTv.setText(getResources().getString(R.string.learn_secretary));
        } else {
            headTitleTv.setText(title);
        }

        userName = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        memberid = Config.getStringValue(this, "memberid");
        setFontSizeListData();
        initWebView();
        // Creates ivDialogReadMode and tvDialogReadMode, which setReadMode below writes to;
        // calling setReadMode first would hit null views.
        initOptionShow();
        initVoicePopup();
        getArticleDetailData();
        updateData();

        //阅读模式
        readmode = Config.getStringValue(this, "readmode");
        readmode = StringUtil.isNull(readmode) ? "day" : readmode;
        setReadMode(readmode);
    }

    /**
     * Only the exact string "night" shows the top background and offers the switch back to day;
     * any other value, null included, gives the day layout.
     */
    private void setReadMode(String mode) {
        if ("night".equals(mode)) {
            ivDialogReadMode.setImageResource(R.mipmap.start_day_mode_icon);
            tvDialogReadMode.setText("日间模式");
            llTopBackground.setVisibility(View.VISIBLE);
        } else {
            ivDialogReadMode.setImageResource(R.mipmap.start_night_mode_icon);
            tvDialogReadMode.setText("夜间模式");
            llTopBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the content WebView once: JavaScript on for the selection menu, zoom off, no
     * cache, DOM and database storage enabled, scrollbars hidden.
     */
    private void initWebView() {
        webSetting = seniorManagerDetailContentWb.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        seniorManagerDetailContentWb.setFocusable(true);
        seniorManagerDetailContentWb.requestFocus();
        seniorManagerDetailContentWb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        seniorManagerDetailContentWb.getSettings().setDomStorageEnabled(true);
        seniorManagerDetailContentWb.getSettings().setDatabaseEnabled(true);
        seniorManagerDetailContentWb.setHorizontalScrollBarEnabled(false);//水平不显示
        seniorManagerDetailContentWb.setVerticalScrollBarEnabled(false); //垂直不显示
        seniorManagerDetailContentWb.setBackgroundResource(R.color.white);

        String fontsize = Config.getValue(SeniorManagerDetailActivity.this, "fontsize");
        // The stored zoom is a percentage string; with "120" stored, fontSize becomes 120 and text
        // is drawn at 120%, and with nothing stored it becomes 100.
        fontsize = (StringUtil.isNull(fontsize) ? "100" : Config.getValue(SeniorManagerDetailActivity.this, "fontsize"));
        fontSize = Integer.parseInt(fontsize);
        webSetting.setTextZoom(fontSize);

        // Attaches the WebViewClient and the selection menu; both must be in place before
        // showArticleDetail loads the body.
        setWebViewCopy();
    }

    /**
     * articleId is passed apart from the query map; userName is read from the field, so after an
     * event with code 3 the refreshed name is sent.
     */
    private void getArticleDetailData() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("resType", resType);
        map.put("apiToken", AppContext.APIToken);
        articleDetailPresenter.getArticleDetail(articleId, map);
    }

    @Override
    public void showArticleDetail(NewsDetailBean nbBean) {
        contentTitle = nbBean.getTitle();
        author = nbBean.getAuthor();
        publishdate = nbBean.getPublishdate();
        contentType = nbBean.getContenttypeid();
        seniorManagerDetailTitleTv.setText("" + contentTitle);
        seniorManagerDetailAuthorTv.setText("作者：" + author);
        seniorManagerDetailPublishdateTv.setText("" + publishdate);
        // Both fields are kept for later: isCollect drives the favorite icon and toggle,
        // cleartagcontent is the text the speech reader splits and speaks.
        isCollect = nbBean.getCollect();
        cleartagcontent = nbBean.getCleartagcontent();
        setCollect();
        if (!TextUtils.isEmpty(nbBean.getPraisenum())) {
            likeCount = Integer.parseInt(nbBean.getPraisenum());
        }
        // The raw template is read as UTF-8 and its {{article}} placeholder replaced by the body
        // HTML; if reading fails the stack trace is printed and the body stays unloaded while the
        // header fields are already set.
        try (InputStream readerStream = getResources().openRawResource(R.raw.reader)) {
            String zhengwen = IOUtils.toString(readerStream, "UTF-8");
            zhengwen = zhengwen.replace("{{article}}", nbBean.getBodytext());
            // Loading this document fires the CustomWebViewClient callbacks, whose onPageFinished
            // restores markPostion.
            seniorManagerDetailContentWb.loadDataWithBaseURL(null, zhengwen, mineType, encoding, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the exact string "true" shows the collected icon; "false", null or anything else shows
     * the empty one.
     */
    private void setCollect() {
        if ("true".equals(isCollect)) {
            collectIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collected));
        } else {
            collectIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_not_collected));
        }
    }

    @OnClick({R.id.head_back_iv, R.id.head_more_iv, R.id.senior_manager_detail_video_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.head_more_iv:
                showOption();
                break;
            case R.id.senior_manager_detail_video_iv:
                showVoicePopup();
                break;
        }
    }

    LinearLayout collectionLL, fontSizeLL, setNightLL;
    ImageView collectIv,ivDialogReadMode;
    TextView cancleTv,tvDialogReadMode;
    View contentView;
    Dialog bottomDialog;

    /**
     * Builds the bottom dialog once; showOption reuses the same dialog and views on every open.
     */
    private void initOptionShow() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        collectionLL = contentView.findViewById(R.id.dialog_collection_ll);
        fontSizeLL = contentView.findViewById(R.id.dialog_fontsize_ll);
        setNightLL = contentView.findViewById(R.id.dialog_night_ll);
        cancleTv = contentView.findViewById(R.id.dialog_cancle);
        collectIv = contentView.findViewById(R.id.dialog_collection_iv);
        ivDialogReadMode = contentView.findViewById(R.id.iv_dialog_read_mode);
        tvDialogReadMode = contentView.findViewById(R.id.tv_dialog_read_mode);

        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The content width is set to the full screen width before each show, and the window is pinned
     * to the bottom with the slide style.
     */
    private void showOption() {
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();


        // Runs after every show, so each open sets fresh listeners on the same views in place of
        // the old ones.
        setListener(bottomDialog);
    }

    public void setListener(Dialog bottomDialog) {
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        collectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "false" requests add; any other value, including null
                // before the detail arrives, requests cancel.
                if ("false".equals(isCollect)) {
                    getFavoriteData("add");
                } else {
                    getFavoriteData("cancel");
                }
            }
        });
        fontSizeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                setFontSizeOptions();
            }
        });

        setNightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The toggle is driven by the stored preference, not the readmode field. Only
                // "day", which an unset value counts as, switches to night, and any other stored
                // value sets day.
                readmode = Config.getStringValue(SeniorManagerDetailActivity.this, "readmode");
                readmode = StringUtil.isNull(readmode) ? "day" : readmode;
                if ("day".equals(readmode)) {
                    setReadMode("night");
                    Config.setStringValue(SeniorManagerDetailActivity.this, "readmode", "night");
                } else {
                    setReadMode("day");
                    Config.setStringValue(SeniorManagerDetailActivity.this, "readmode", "day");
                }
            }
        });

    }


    /**
     * Builds a new picker on each call; a choice sets the WebView zoom at once and saves it under
     * "fontsize", where initWebView reads it on the next open.
     */
    private void setFontSizeOptions() {
//条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: choosing the third label, index 2, gives fontSize 120, so text is drawn
                // at 120% and "120" is stored.
                if (options1 == 0) {
                    fontSize = 100;
                } else if (options1 == 1) {
                    fontSize = 80;
                } else if (options1 == 2) {
                    fontSize = 120;
                } else {
                    fontSize = 160;
                }
                webSetting.setTextZoom(fontSize);
                Config.setValue(SeniorManagerDetailActivity.this, "fontsize", "" + fontSize);
            }
        })
                .setTitleText("字体设置")
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.c_390))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.c_395))
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void setFontSizeListData() {
        list.add("标准字体");
        list.add("小号字体");
        list.add("中号字体");
        list.add("大号字体");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * With showErrorMsg true the inherited reLogin runs in place of the toast, so msg is not
     * shown.
     */
    @Override
    public void showFailsMsg(String msg, boolean showErrorMsg) {
        if (showErrorMsg) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showLearnRecord(BaseBean bean) {

    }

    @Override
    public void showRecommondRes(BaseBean bean) {

    }


    /**
     * contentType comes from the loaded detail, so it is only set once showArticleDetail has run;
     * type is passed through as "add" or "cancel".
     */
    private void getFavoriteData(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("resourceID", articleId);
        map.put("resourceType", resType);
        map.put("contentType", contentType);
        articleDetailPresenter.getFavoriteData(type, map);
    }

    String isCollect;


    /**
     * The flag flips from its prior value whenever a result arrives: "false" becomes "true", and
     * "true" or null becomes "false". The icon is redrawn and the server message shown.
     */
    @Override
    public void showFavoriteResult(BaseBean bean) {
        if ("false".equals(isCollect)) {
            isCollect = "true";
        } else {
            isCollect = "false";
        }
        setCollect();
        ToastUtils.show(bean.getMessage());
    }

    @Override
    public void showAddCommentResult(BaseBean bean) {

    }

    @Override
    public void showAddMarkResult(BaseBean bean) {
        ToastUtils.show(bean.getMessage());
    }

    /**
     * Detaches the presenter and ends the RxBus subscription so no callback reaches the closed
     * activity, then releases the speech engine that initViews created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (articleDetailPresenter != null) {
            articleDetailPresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        speak.Destroy();
    }

    /**
     * Subscribes to Event objects from the RxBus; on error it logs and calls itself, which stores
     * a new subscription in the same field, so onDestroy cancels the latest one.
     */
    public void updateData() {
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("onError", "" + e);
                updateData();
            }

            @Override
            public void onNext(Event event) {
                int code = event.getEventCode();
                switch (code) {
                    case 3:
                        // Reloads the stored credentials and requests the detail again, so the
                        // page reflects the current account.
                        userName = Config.getStringValue(SeniorManagerDetailActivity.this, "username");
                        token = Config.getStringValue(SeniorManagerDetailActivity.this, "token");
                        memberid = Config.getStringValue(SeniorManagerDetailActivity.this, "memberid");
                        getArticleDetailData();
                        break;
                    case 8:
                        Log.e(TAG, "VIDEO_SPEECH_FINISH===:8");

                        // The body is split with the same chunk length the reader uses; with 3
                        // chunks, finishing chunk 0 speaks chunk 1, finishing chunk 1 speaks chunk
                        // 2, and finishing chunk 2 fails 3 < 3 and calls voiceStop, which resets
                        // to chunk 0.
                        List<String> splitList = StringSplit.getStrList(cleartagcontent, AppContext.Speak_Length);
                        if (speakPosition + 1 < splitList.size()) {
                            speakPosition = speakPosition + 1;
                            speak.speak(cleartagcontent, speakPosition);
                        } else {
                            voiceStop();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 设置选中文字后的菜单，选择“添加书签”时保存书签
     */
    @SuppressLint("NewApi")
    private void setWebViewCopy() {
        List<String> actionList = new ArrayList<>();
        actionList.add("添加书签");
        seniorManagerDetailContentWb.setWebViewClient(new CustomWebViewClient());
        seniorManagerDetailContentWb.setActionList(actionList);
        seniorManagerDetailContentWb.linkJSInterface();
        seniorManagerDetailContentWb.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {
                getAddMarkData(selectText);

            }
        });
    }

    /**
     * positionY is the WebView's current vertical scroll in pixels, the same unit markPostion is
     * restored in; positionX is always "0". The title is the intent's title, not the loaded
     * article title.
     */
    private void getAddMarkData(String selectText) {
        Map<String, String> map = new HashMap<>();
        map.put("positionY", "" + seniorManagerDetailContentWb.getScrollY());
        map.put("positionX", "0");
        map.put("summary", selectText);
        map.put("resTitle", title);
        map.put("resType", resType);
        map.put("resID", articleId);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("userName", userName);
        articleDetailPresenter.getAddMarkData(map);
    }

    /**
     * Tracks whether the current load reported an error, so the scroll restore runs only after a
     * load with no reported error.
     */
    private class CustomWebViewClient extends WebViewClient {

        private boolean mLastLoadFailed = false;

        /**
         * Loads every navigated URL in this same WebView and returns true.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset at each page start, so an earlier error does not block the restore for a later
            // load.
            mLastLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The saved offset is restored and the selection JS is relinked only when no load
            // error was reported since the page started loading.
            if (!mLastLoadFailed) {
                CustomActionWebView topicWebView = (CustomActionWebView) view;
                topicWebView.linkJSInterface();
                Log.e("position", "===p:" + markPostion);
                seniorManagerDetailContentWb.scrollTo(0, Integer.parseInt(markPostion));

            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Makes the next onPageFinished skip relinking and the scroll restore.
            mLastLoadFailed = true;
        }
    }


    //语音

    TextView tvVoicePlayPause;
    TextView tvVoiceStop;

    private View mVoiceView;
    private PopupWindow mPopupVoice;

    private String cleartagcontent;
    /**
     * Reading state: 1 idle, 2 speaking, 3 paused; voiceStop returns it to 1.
     */
    int playStatus = 1;
    Drawable drawable = null;//图片
    /**
     * Index of the chunk being spoken, moved forward by the event with code 8 and reset to 0 by
     * voiceStop.
     */
    int speakPosition = 0;

    /**
     * Inflates the popup view once; showVoicePopup wraps this same view in a new PopupWindow each
     * time it opens.
     */
    public void initVoicePopup() {
        mVoiceView = LayoutInflater.from(this)
                .inflate(R.layout.layout_popup_voice_play, null);

        tvVoicePlayPause = (TextView) mVoiceView.findViewById(R.id.tv_voice_play_pause);
        tvVoiceStop = (TextView) mVoiceView.findViewById(R.id.tv_voice_stop);
        tvVoicePlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From idle it speaks from speakPosition and closes the popup; from speaking it
                // pauses; from paused it resumes. Each branch sets the label and icon for the next
                // press.
                if (playStatus == 1) {
                    speak.speak(cleartagcontent, speakPosition);
                    playStatus = 2;
                    tvVoicePlayPause.setText("暂停语音阅读");
                    drawable = getResources().getDrawable(R.mipmap.voice_pause_icon);
                    mPopupVoice.dismiss();
                } else if (playStatus == 2) {
                    speak.pause();
                    playStatus = 3;
                    tvVoicePlayPause.setText("恢复语音阅读");
                    drawable = getResources().getDrawable(R.mipmap.voice_play_icon);
                } else if (playStatus == 3) {
                    speak.resume();
                    playStatus = 2;
                    tvVoicePlayPause.setText("暂停语音阅读");
                    drawable = getResources().getDrawable(R.mipmap.voice_pause_icon);
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);
            }
        });
        tvVoiceStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceStop();
                mPopupVoice.dismiss();
            }
        });
    }

    /**
     * Resets the chunk index to 0 and the state to idle, stops the engine, and puts back the start
     * label and play icon.
     */
    public void voiceStop() {
        speakPosition = 0;
        speak.stop();
        playStatus = 1;
        tvVoicePlayPause.setText("开始语音阅读");
        drawable = getResources().getDrawable(R.mipmap.voice_play_icon);
        //此为必须写的设置图片大小，前两个参数表示图片的x,y,而后面两个
        //是图片宽与高，若不设置这里面只能看见一个空白的东西
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The window behind is dimmed to 0.5 while the popup shows, and the dismiss listener sets it
     * back to 1.
     */
    public void showVoicePopup() {
        mPopupVoice = new PopupWindow(mVoiceView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);
        mPopupVoice.setBackgroundDrawable(new BitmapDrawable());
        mPopupVoice.setFocusable(true);

        mPopupVoice.showAtLocation(this.getLayoutInflater().inflate(R.layout.module_ac_news_detail, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
        mPopupVoice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha 1f为不透明，0f为全透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
