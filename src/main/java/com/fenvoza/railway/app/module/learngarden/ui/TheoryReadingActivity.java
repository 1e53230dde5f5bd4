/*
 * Shows one learning-garden article in a WebView, times how long it is read, and reports that time
 * and the user's actions through an ArticleDetailPresenter. initViews builds the views, dialogs
 * and voice popup, then requests the article detail; showArticleDetail fills the fields, renders
 * the body into an HTML template, and starts a one-second Timer unless the learn status is "2".
 * Each timer tick goes to a main-thread Handler, which advances learnTime in seconds against
 * readTime in minutes. That Handler sends a learn record at each whole minute and when the target
 * is reached. Favorites, likes, bookmarks from selected text, comments, font size, night mode and
 * chunked text-to-speech (advanced by RxBus events) share this activity's fields, and presenter
 * results come back through the ArticleDetailContact.View callbacks.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.shuyu.action.web.ActionSelectListener;
import com.shuyu.action.web.CustomActionWebView;
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.framework.utility.DateUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;
import com.fenvoza.railway.app.module.learngarden.fragment.EditFragmetDialog;
import com.fenvoza.railway.app.module.learngarden.presenter.ArticleDetailContact;
import com.fenvoza.railway.app.module.learngarden.presenter.ArticleDetailPresenter;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
import com.fenvoza.railway.app.module.news.voice.Speak;
import com.fenvoza.railway.app.module.news.voice.StringSplit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.IOUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 学习园地－理论阅读 Activity.
 */
public class TheoryReadingActivity extends BaseActivity implements ArticleDetailContact.View {

    /**
     * Log tag used by updateView, the WebView client and the speech event handler.
     */
    private static final String TAG = "TheoryReadingActivity";
    /**
     * Static so that the static getAddCommentData has a presenter to call; it points at whichever
     * activity last ran initViews or onResume.
     */
    static ArticleDetailPresenter articleDetailPresenter;
    /**
     * This instance's own presenter; onResume copies it back into the static field, and onDestroy
     * detaches it.
     */
    private ArticleDetailPresenter ownPresenter;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.head_title_iv)
    ImageView headTitleIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_right_tv)
    TextView headRightTv;
    @BindView(R.id.module_theory_reading_wb)
    CustomActionWebView moduleTheoryReadingWb;
    @BindView(R.id.comment_count_tv)
    TextView commentCountTv;
    @BindView(R.id.like_count_tv)
    TextView likeCountTv;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.iv_theory_reading_video)
    ImageView ivTheoryReadingVideo;
    @BindView(R.id.add_comment_tv)
    TextView addCommentTv;
    /**
     * 收藏
     */

    LinearLayout collectionLL, fontSizeLL, setNightLL;
    ImageView collectIv;

    /**
     * Builds the add-comment request from the caller's arguments and sends it through the static
     * presenter; the result arrives in showAddCommentResult of the activity currently held in
     * articleDetailPresenter.
     */
    public static void getAddCommentData(String memberId, String content, String contentId, String token, String apiToken) {
        Map<String, String> map;
        map = new HashMap<>();
        map.put("memberID", memberId);
        map.put("contentID", contentId);
        map.put("cmntContent", content);
        map.put("apiToken", apiToken);
        map.put("token", token);
        articleDetailPresenter.getAddCommentData(map);
    }

    /**
     * The comment input dialog; showBottomMenu dismisses and replaces it on every open, so at most
     * one instance is held.
     */
    private DialogFragment editFragmetDialog;//评论
    /**
     * 收藏所需参数
     */
    String extraScore;
    /**
     * articleId comes from the launching intent and keys the detail, favorite, like and bookmark
     * requests; the later contentId comes from the server bean and keys learn records and the
     * comment dialog.
     */
    String articleId, resType, userName, title, token, memberid;
    /**
     * Vertical scroll offset in pixels, kept as a string; onPageFinished parses it with
     * Integer.parseInt, so it must stay an integer string, and it defaults to "0".
     */
    String mainTitle, markPostion = "0";
    private PopupWindow mPopupVoice;
    WebSettings webSetting;
    final String mineType = "text/html";
    final String encoding = "utf-8";
    /**
     * Text zoom percentage for the WebView (100 means normal size), persisted under "fontsize".
     */
    int fontSize;
    /**
     * Local like count; showRecommondRes increments it without refetching the detail.
     */
    int likeCount = 0;
    /**
     * isPraise and isCollect hold the server's "true"/"false" strings; the click handlers compare
     * them against the exact literal "false".
     */
    String isPraise, isCollect, publishdate, contentId, contentType, readmode, bodyText, learnData, learnScore, totalScore;
    String cleartagcontent;
    String author;
    String availableData;
    /**
     * Required reading time in whole minutes; learnTime, by contrast, counts seconds, so every
     * comparison divides learnTime by 60.
     */
    int readTime;

    /**
     * 更新时间的Handler
     */
    private Handler handler = new Handler() {
        // Runs on the main thread for each timer tick. The first check stops the timer without
        // counting once the target is already met; otherwise one second is added. Example:
        // readTime 3, learnTime 179 — 179/60 is 2, so learnTime becomes 180, the second check sees
        // 180/60 == 3, and the completion branch runs. Completion fires only when whole minutes
        // equal readTime exactly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only startTimer's task sends messages, and they always use what == 0.
            if (msg.what == 0) {
                if (readTime == learnTime / 60) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                } else {
                    learnTime++;
                }
                Log.e("handleMessage: ", "readTime==" + readTime + "learnTime==" + learnTime);
                //判断是否到达阅读时间，如果是则弹出获得积分、学分的信息
                if (readTime == learnTime / 60) {
                    ToastUtils.show("时间到");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // Sends the total seconds read as the learn time.
                    addLearnRecord(userName, contentId, resType, String.valueOf(learnTime), AppContext.APIToken);
                    // With a deadline present, setGetScore may raise totalScore to score plus
                    // extra score before it is shown.
                    if (StringUtil.isNotNull(availableData))
                        setGetScore();
                    updateView(totalScore);
                } else {
                    // Progress report on each whole minute short of the target, e.g. at 60 and 120
                    // seconds; "0" is shown as the points earned so far.
                    if (learnTime % 60 == 0) {
                        addLearnRecord(userName, contentId, resType, String.valueOf(learnTime), AppContext.APIToken);
                        updateView("0");
                    }
                }
            }
        }
    };
    /**
     * RxBus subscription created by updateSpeakStatus and released in onDestroy.
     */
    Subscription subscription;
    TextView tvDialogReadMode;
    ImageView ivDialogReadMode;
    /**
     * Seconds read so far; seeded from the server's learntime in showArticleDetail, so every
     * detail reload resets it.
     */
    int learnTime;
    /**
     * Replaced by startTimer and set to null wherever it is cancelled, which is why every cancel
     * is guarded by a null check.
     */
    Timer timer = new Timer();
    @BindView(R.id.ll_top_background)
    LinearLayout llTopBackground;
    @BindView(R.id.rl_right_btn)
    RelativeLayout rlRightBtn;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_theory_reading_learn_status)
    TextView tvTheoryReadingLearnStatus;
    @BindView(R.id.tv_theory_reading_title)
    TextView tvTheoryReadingTitle;
    @BindView(R.id.tv_theory_reading_info)
    TextView tvTheoryReadingInfo;
    Dialog bottomDialog;
    View contentView;
    TextView cancleTv;
    TextView tvVoicePlayPause, tvVoiceStop;

    int chargingDate = 1;
    /**
     * Font-size labels whose positions map to zoom values in setFontSizeOptions;
     * setFontSizeListData fills it once in initViews.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_theory_reading;
    }

    @Override
    protected void initViews() {
        // Created first because the voice popup's handlers and the RxBus subscription use it.
        speak = new Speak(this);
        headTitleIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.VISIBLE);
        rlRightBtn.setVisibility(View.VISIBLE);
        headRightIv.setBackgroundResource(R.mipmap.function_icon);
        // The presenter is attached and published to the static field before getArticleDetailData
        // uses it at the end of this method.
        ownPresenter = new ArticleDetailPresenter();
        ownPresenter.attachView(this);
        articleDetailPresenter = ownPresenter;
        articleId = getIntent().getStringExtra("articleId");
        resType = getIntent().getStringExtra("resType");
        userName = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        memberid = Config.getStringValue(this, "memberid");
        mainTitle = getIntent().getStringExtra("title");

        markPostion = getIntent().getStringExtra("markPostion");
        // A missing bookmark position falls back to "0", keeping the later parseInt valid.
        markPostion = StringUtil.isNull(markPostion) ? "0" : markPostion;

        setFontSizeListData();
        initWebView();
        // Must run before setReadMode below and before showArticleDetail, because both write to
        // views that this dialog layout inflates.
        initOptionShow();
        // Creates tvVoicePlayPause, which voiceStop touches when an RxBus speech event arrives.
        initVoicePopup();
        Log.e("title", "maintitle:" + mainTitle);

        if (StringUtil.isNull(mainTitle)) {
            headTitleTv.setText(getResources().getString(R.string.learn_secretary));
        } else {
            headTitleTv.setText(mainTitle);
        }

        readmode = Config.getStringValue(TheoryReadingActivity.this, "readmode");
        // No stored preference counts as day mode.
        readmode = StringUtil.isNull(readmode) ? "day" : readmode;
        setReadMode(readmode);

        // Asynchronous; the response arrives in showArticleDetail, or in showError / showFailsMsg.
        getArticleDetailData();
        updateSpeakStatus();
    }

    /**
     * Only the exact string "night" turns on the top overlay and relabels the dialog item to offer
     * day mode; any other value gives day mode.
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
     * Configures the reader WebView and applies the stored zoom, e.g. a stored "120" renders text
     * at 120 percent.
     */
    private void initWebView() {
        webSetting = moduleTheoryReadingWb.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);//设置WebView属性,运行执行js脚本
        webSetting.setSupportZoom(false);//设置不支持缩放
        moduleTheoryReadingWb.setFocusable(true);
        moduleTheoryReadingWb.requestFocus();

        // The article is always loaded as inline data, and cache use is turned off for it.
        moduleTheoryReadingWb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        moduleTheoryReadingWb.getSettings().setDomStorageEnabled(true);
        moduleTheoryReadingWb.getSettings().setDatabaseEnabled(true);

        moduleTheoryReadingWb.setHorizontalScrollBarEnabled(false);
        moduleTheoryReadingWb.setVerticalScrollBarEnabled(false);

        // Missing "fontsize" falls back to "100" before parsing.
        fontSize = Integer.parseInt(StringUtil.isNull(Config.getValue(this, "fontsize")) ? "100" : Config.getValue(this, "fontsize"));
        webSetting.setTextZoom(fontSize);

        // Installs the WebViewClient and the text-selection action menu; this must come after the
        // settings above so that the client is in place before the first load.
        setWebViewCopy();
    }

    /**
     * Requests the article detail with the current credentials; called from initViews, from
     * onResume after the first resume, and after a comment is added.
     */
    private void getArticleDetailData() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("resType", resType);
        map.put("apiToken", AppContext.APIToken);
        articleDetailPresenter.getArticleDetail(articleId, map);
    }

    /**
     * Fills every per-article field from the server bean, redraws the counters, and renders the
     * article. Because it runs on every reload, it also restarts the timer and resets readTime and
     * learnTime from the server.
     */
    @Override
    public void showArticleDetail(final NewsDetailBean bean) {
        // Learn status "2" skips timing; any other value starts a fresh timer, cancelling the
        // previous one.
        if (!"2".equals(bean.getLearnstatus())) {
            startTimer();
        }
        author = bean.getAuthor();
        publishdate = bean.getPublishdate();
        contentId = bean.getId();
        resType = bean.getRestype();
        contentType = bean.getContenttypeid();
        isCollect = bean.getCollect();
        isPraise = bean.getPraise();
        // Empty or null readtime/learntime parse as 0; with readTime 0, the first tick satisfies
        // the handler's equality check immediately.
        readTime = Integer.parseInt(StringUtil.isNull(bean.getReadtime()) ? "0" : bean.getReadtime());
        learnTime = Integer.parseInt(StringUtil.isNull(bean.getLearntime()) ? "0" : bean.getLearntime());
        setCollect();

        // An empty praise count leaves the previous likeCount in place instead of parsing.
        if (!TextUtils.isEmpty(bean.getPraisenum()))
            likeCount = Integer.parseInt(bean.getPraisenum());

        Log.e("comment", "" + commentCountTv);

        commentCountTv.setText("" + bean.getCommentnum());
        likeCountTv.setText("" + likeCount);

        // Reapplies the single-column, script-enabled, no-zoom settings that initWebView already
        // set on this same WebView.
        WebSettings settings = moduleTheoryReadingWb.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);//设置WebView属性,运行执行js脚本
        settings.setSupportZoom(false);//设置不支持缩放

        moduleTheoryReadingWb.setBackgroundResource(R.color.white);

        WebSettings ws = moduleTheoryReadingWb.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        title = bean.getTitle();

        // learnData keeps readtime as the raw string for updateView's required-course text;
        // learnScore and totalScore both start from score, and only setGetScore can raise
        // totalScore.
        learnData = bean.getReadtime();
        bodyText = bean.getBodytext();
        learnScore = bean.getScore();
        totalScore = bean.getScore();
        availableData = bean.getRecommandtime();
        extraScore = bean.getExtrascore();
        tvTheoryReadingTitle.setText(bean.getTitle());
        cleartagcontent = bean.getCleartagcontent();
        try {
            // Read from the raw resource on each call; its {{article}} placeholder receives the
            // body HTML.
            String template = readTemplate();
            String info = "";

            // A screen titled with the required-course label words everything in points; any other
            // title uses credits and may add the deadline bonus line.
            if ("必读课程".equals(mainTitle)) {
                tvTheoryReadingLearnStatus.setText("已学习 " + (learnTime / 60) + "分钟   获得" + bean.getLearnscore() + "积分");
                info = "本篇文章学习时间 <font color='#df0e0e'>" + readTime + " 分钟,</font>" + "学习完毕可获得<font color='#df0e0e'>" + learnScore + " 积分。";
            } else {
                tvTheoryReadingLearnStatus.setText("已学习 " + (learnTime / 60) + "分钟   获得" + bean.getLearnscore() + "学分");
                // A deadline appends the extra-credit sentence with availableData and extraScore.
                if (StringUtil.isNotNull(availableData)) {
                    info = "本篇文章学习时间 <font color='#df0e0e'>" + readTime + " 分钟,</font>" + "学习完毕可获得<font color='#df0e0e'>" + learnScore + " 学分</font>。 <br>此课程需要在" + availableData +
                            "之前学习，按时学习完毕可额外获得 <font color='#df0e0e'>" + extraScore + " 学分</font>。";
                } else {
                    info = "本篇文章学习时间 <font color='#df0e0e'>" + readTime + " 分钟,</font>" + "学习完毕可获得<font color='#df0e0e'>" + learnScore + " 学分</font>。";
                }
            }
            // Html.fromHtml turns the font colour tags into coloured spans for the TextView.
            tvTheoryReadingInfo.setText(Html.fromHtml(info));

            String content = template.replace("{{article}}", bean.getBodytext());

            // No base URL; when loading finishes, onPageFinished scrolls to markPostion.
            moduleTheoryReadingWb.loadDataWithBaseURL(null, content, mineType, encoding, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新学习记录信息
     *
     * @param learnPoint
     */
    public void updateView(String learnPoint) {
        Log.e(TAG, "==learnPoint:" + learnPoint);
        try {
            String template = readTemplate();
            String info = "";

            if ("必读课程".equals(mainTitle)) {
                tvTheoryReadingLearnStatus.setText("已学习 " + (learnTime / 60) + "分钟   获得" + learnPoint + "积分");
                info = "本篇文章学习时间 <font color='#df0e0e'>" + learnData + " 分钟,</font>" + "学习完毕可获得<font color='#df0e0e'>" + learnScore + " 积分。";
            } else {
                tvTheoryReadingLearnStatus.setText("已学习 " + (learnTime / 60) + "分钟   获得" + learnPoint + "学分");
                if (StringUtil.isNotNull(availableData)) {
                    info = "本篇文章学习时间 <font color='#df0e0e'>" + readTime + " 分钟,</font>" + "学习完毕可获得<font color='#df0e0e'>" + learnScore + " 学分</font>。 <br>此课程需要在" + availableData +
                            "之前学习，按时学习完毕可额外获得 <font color='#df0e0e'>" + extraScore + " 学分</font>。";
                } else {
                    info = "本篇文章学习时间 <font color='#df0e0e'>" + readTime + " 分钟,</font>" + "学习完毕可获得<font color='#df0e0e'>" + learnScore + " 学分</font>。";
                }
            }
            tvTheoryReadingInfo.setText(Html.fromHtml(info));

            String content = template.replace("{{article}}", bodyText);
            // The current scroll is captured before the reload so that onPageFinished returns the
            // reader to the same spot rather than the top.
            markPostion = String.valueOf(moduleTheoryReadingWb.getScrollY());
            moduleTheoryReadingWb.loadDataWithBaseURL(null, content, mineType, encoding, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole template as UTF-8 text; the finally block closes the stream even when
     * reading throws.
     */
    private String readTemplate() throws IOException {
        InputStream in = getResources().openRawResource(R.raw.reader_record);
        try {
            return IOUtils.toString(in, "UTF-8");
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * A cancelled java.util.Timer cannot be rescheduled, so any old timer is cancelled and a new
     * one is created. This leaves one ticker, with the first tick after one second and then one
     * every second.
     */
    private void startTimer() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e("dddd", "========");

                // The task runs on the timer's background thread, so it only posts a message, and
                // the view and field updates happen in handleMessage on the main thread.
                handler.sendEmptyMessage(0);
            }
        };
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Status 1 marks the article as liked and bumps the displayed count locally; any other status
     * only shows the server message.
     */
    @Override
    public void showRecommondRes(BaseBean bean) {
        if (bean.getStatus() == 1) {
            isPraise = "true";
            likeCount++;
            likeCountTv.setText("" + likeCount);
        }
        ToastUtils.show(bean.getMessage());
    }

    @Override
    public void complete() {

    }

    /**
     * 添加评论添加成功后回调
     *
     * @param bean
     */
    @Override
    public void showAddCommentResult(BaseBean bean) {
        getArticleDetailData();
        ToastUtils.show("" + bean.getMessage());
    }

    /**
     * 添加学习记录成功后回调
     *
     * @param bean
     */
    @Override
    public void showLearnRecord(BaseBean bean) {
        Log.e("showLearnRecord: ", "学习记录添加成功！！！");
    }

    /**
     * 收藏/取消收藏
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

    /**
     * Flips the local flag: "false" becomes "true" and any other value, null included, becomes
     * "false". The icon is then redrawn.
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

    /**
     * 添加书签成功后回调
     *
     * @param bean
     */
    @Override
    public void showAddMarkResult(BaseBean bean) {
        ToastUtils.show("" + bean.getMessage());
    }


    /**
     * 收藏Ui处理
     */
    private void setCollect() {
        if ("true".equals(isCollect)) {
            collectIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collected));
        } else {
            collectIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_not_collected));
        }
    }

    /**
     * learnTime is the seconds count as a string; the token comes from the field rather than from
     * a parameter, and the result arrives in showLearnRecord.
     */
    public void addLearnRecord(String userName, String resourceId, String resourceType, String learnTime, String apiToken) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("resourceID", resourceId);
        map.put("resourceType", resourceType);
        map.put("learnTime", learnTime);
        map.put("apiToken", apiToken);
        map.put("token", token);
        articleDetailPresenter.getLearnRecord(map);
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
     * relogin true sends the user to reLogin instead of showing the message.
     */
    @Override
    public void showFailsMsg(String msg, boolean relogin) {
        if (relogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * 添加点赞
     */
    private void getAddLikeData() {
        Map<String, String> map = new HashMap<>();
        map.put("contentID", articleId);
        map.put("contentType", contentType);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("memberID", memberid);
        articleDetailPresenter.getRecommondData(map);
    }

    /**
     * rl_search acts as this screen's exit button; rl_right_btn opens the options sheet and the
     * video icon opens the voice popup.
     */
    @OnClick({R.id.add_comment_tv, R.id.comment_count_tv, R.id.like_count_tv, R.id.rl_search, R.id.rl_right_btn, R.id.iv_theory_reading_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_count_tv:
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("id", articleId);
                intent.putExtra("title", "" + title);
                intent.putExtra("author", author + "    " + publishdate);
                startActivity(intent);
                break;
            case R.id.like_count_tv:
                // Only the exact "false" sends a like; "true" or null shows the already-liked tip.
                if ("false".equals(isPraise))
                    getAddLikeData();
                else
                    ToastUtils.show(getResources().getString(R.string.add_like_tip));
                break;
            case R.id.add_comment_tv:
                showBottomMenu();
                break;
            case R.id.rl_search:
                // When minutes equal readTime, the handler has already sent the final record, so
                // it is only sent here for an unfinished session.
                if (readTime != learnTime / 60) {
                    addLearnRecord(userName, contentId, resType, String.valueOf(learnTime), AppContext.APIToken);
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                finish();
                break;
            case R.id.rl_right_btn:
                showOption();
                break;
            case R.id.iv_theory_reading_video:
                showVoicePopup();
                break;
        }
    }

    /**
     * Builds the bottom options dialog once; setReadMode and setCollect reach into its views, so
     * those calls depend on this having run.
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
     * Stretches the sheet to the screen width and anchors it to the bottom before showing, then
     * rebinds the item listeners.
     */
    private void showOption() {
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        setListener(bottomDialog);
    }

    /**
     * Binding again on each show replaces the earlier listeners with equivalent ones. The favorite
     * item leaves the dialog open so the icon can change in place when showFavoriteResult runs.
     */
    public void setListener(final Dialog bottomDialog) {
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        collectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("false".equals(isCollect))
                    getFavoriteData("add");
                else
                    getFavoriteData("cancel");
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
                readmode = Config.getStringValue(TheoryReadingActivity.this, "readmode");
                readmode = StringUtil.isNull(readmode) ? "day" : readmode;
                // Any stored value other than "day" switches to day mode; none counts as "day".
                if ("day".equals(readmode)) {
                    setReadMode("night");
                    Config.setStringValue(TheoryReadingActivity.this, "readmode", "night");
                } else {
                    setReadMode("day");
                    Config.setStringValue(TheoryReadingActivity.this, "readmode", "day");
                }
            }
        });
    }

    /**
     * The chosen position sets the zoom as 0→100, 1→80, 2→120, and any other position→160. The
     * value is applied at once and stored as a string for initWebView to read back.
     */
    private void setFontSizeOptions() {
        final OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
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
                Config.setValue(TheoryReadingActivity.this, "fontsize", fontSize + "");
            }
        })
                .setTitleText("字体设置")
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.c_390))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.c_395))
                .build();

        pickerView.setPicker(list);//一级选择器
        pickerView.show();
    }

    private void setFontSizeListData() {
        list.add("标准字体");
        list.add("小号字体");
        list.add("中号字体");
        list.add("大号字体");
    }

    /**
     * 显示底部弹出的菜单
     */
    private void showBottomMenu() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("menu");
        if (prev != null) {
            ft.remove(prev);
        }
        if (editFragmetDialog != null) {
            editFragmetDialog.dismiss();
            editFragmetDialog = null;
        }
        editFragmetDialog = EditFragmetDialog.getInstance(1, contentId);
        editFragmetDialog.show(ft, "menu");
    }

    /**
     * super finishes the activity first; the record and timer cleanup follow the same rule as the
     * exit button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (readTime != learnTime / 60) {
            addLearnRecord(userName, contentId, resType, String.valueOf(learnTime), AppContext.APIToken);

        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * initViews already requests the detail, so the first onResume skips the reload.
     */
    boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        // Reclaims the static presenter in case another instance of this activity replaced it
        // while this one was in the background.
        articleDetailPresenter = ownPresenter;
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            // Credentials are re-read from Config so that values stored while this screen was
            // paused are used in the reload.
            userName = Config.getStringValue(this, "username");
            token = Config.getStringValue(this, "token");
            memberid = Config.getStringValue(this, "memberid");
            getArticleDetailData();
        }
    }

    /**
     * Adds the extra score only while the current time is before the deadline parsed from
     * availableData. For example, score "2" and extrascore "1" give totalScore "3"; after the
     * deadline, totalScore stays at score. Empty scores count as 0.
     */
    public void setGetScore() {
        final String availData = availableData;
        Date date = DateUtil.parse(availData);
        Date now = new Date();
        if (now.getTime() < date.getTime()) {
            totalScore = (Integer.parseInt(StringUtil.isNull(learnScore) ? "0" : learnScore) + Integer.parseInt(StringUtil.isNull(extraScore) ? "0" : extraScore)) + "";
        }
    }

    /**
     * Tracks whether the current page load reported an error, and sends link clicks to external
     * apps.
     */
    private class CustomWebViewClient extends WebViewClient {
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // A load error reported since the page started skips the JS relinking and the
            // bookmark scroll.
            if (!mLastLoadFailed) {
                CustomActionWebView customActionWebView = (CustomActionWebView) webView;
                customActionWebView.linkJSInterface();
                moduleTheoryReadingWb.scrollTo(0, Integer.parseInt(markPostion));
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLastLoadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLastLoadFailed = true;
        }

        /**
         * Every link is handed to whatever app handles ACTION_VIEW, and true is returned, so the
         * WebView itself never navigates away from the article; with no such app, the link is only
         * logged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "no activity for url: " + url);
            }
            return true;
        }

    }

    /**
     * Sets the WebView client and a one-item selection menu whose only action is adding a
     * bookmark; choosing it passes the selected text to getAddMarkData.
     */
    @SuppressLint("NewApi")
    private void setWebViewCopy() {
        List<String> list = new ArrayList<>();
        list.add("添加书签");
        moduleTheoryReadingWb.setWebViewClient(new CustomWebViewClient());
        moduleTheoryReadingWb.setActionList(list);
        // Linked once here and again after each page finishes without error, since loading new
        // content needs the interface connected again.
        moduleTheoryReadingWb.linkJSInterface();

        moduleTheoryReadingWb.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {

                getAddMarkData(selectText);
            }
        });
    }

    /**
     * Stores the current vertical scroll in pixels as positionY, with X fixed at "0", along with
     * the selected text as the summary; the result appears in showAddMarkResult.
     */
    private void getAddMarkData(String selectText) {

        Map<String, String> map = new HashMap<>();
        map.put("positionY", "" + moduleTheoryReadingWb.getScrollY());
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
     * Voice state: 1 stopped, 2 speaking, 3 paused; the play/pause button moves 1→2, 2→3, 3→2, and
     * voiceStop returns it to 1.
     */
    int playStatus = 1;
    Drawable drawable = null;

    /**
     * 初始化声音播放弹出页面View
     */
    public void initVoicePopup() {
        mVoiceView = LayoutInflater.from(this).inflate(R.layout.layout_popup_voice_play, null);
        tvVoicePlayPause = mVoiceView.findViewById(R.id.tv_voice_play_pause);
        tvVoiceStop = mVoiceView.findViewById(R.id.tv_voice_stop);

        tvVoicePlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playStatus == 1) {
                    // Starts speaking the tag-free text from chunk speakPosition, which is 0 after
                    // a stop; later chunks are queued by the RxBus handler.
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
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set explicitly first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);
            }
        });
        tvVoiceStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceStop();
                mPopupVoice.dismiss();
            }
        });
    }

    /**
     * Index of the chunk being spoken, counted over StringSplit's split of cleartagcontent by
     * AppContext.Speak_Length.
     */
    int speakPosition = 0;

    /**
     * 停止播放语音
     */
    public void voiceStop() {
        speakPosition = 0;
        speak.stop();
        playStatus = 1;
        tvVoicePlayPause.setText("开始语音阅读");
        drawable = getResources().getDrawable(R.mipmap.voice_play_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);
    }

    private View mVoiceView;

    /**
     * 创建指示条弹出Popup
     */
    public void showVoicePopup() {
        mPopupVoice = new PopupWindow(mVoiceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);
        mPopupVoice.setBackgroundDrawable(new BitmapDrawable());
        mPopupVoice.setFocusable(true);
        View view = getLayoutInflater().inflate(R.layout.module_ac_news_detail, null);
        mPopupVoice.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        mPopupVoice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the activity's whole window, dimming everything behind the popup.
     */
    public void setBackgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Releases everything that could outlive the screen: the presenter view, the RxBus
     * subscription, the timer, queued tick messages that would otherwise reach destroyed views,
     * and the speech engine.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ownPresenter != null)
            ownPresenter.detachView();
        if (subscription != null)
            subscription.unsubscribe();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        speak.Destroy();
    }

    Speak speak;

    /**
     * Listens on RxBus for speech events. An Rx subscriber stops after onError, so onError
     * subscribes again. Event code 8 moves to the next chunk; for example, with three chunks the
     * positions run 0, 1, 2, and at 2 the check 3 < 3 fails and voiceStop resets.
     */
    public void updateSpeakStatus() {
        subscription = RxBus.getInstance()
                .toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        updateSpeakStatus();
                    }

                    @Override
                    public void onNext(Event event) {
                        Log.e("onNext", "" + event.getEventCode());
                        switch (event.getEventCode()) {
                            // 一段语音读完后继续读下一段
                            case 8:
                                Log.e(TAG, "VIDEO_SPEECH_FINISH===:8");
                                // The split is recomputed on each event from the current text and
                                // the same chunk length.
                                List<String> strList = StringSplit.getStrList(cleartagcontent, AppContext.Speak_Length);
                                if ((speakPosition + 1) < strList.size()) {
                                    speakPosition++;
                                    speak.speak(cleartagcontent, speakPosition);
                                } else {
                                    voiceStop();
                                }
                                break;
                            default:
                                break;

                        }
                    }
                });
    }

}
