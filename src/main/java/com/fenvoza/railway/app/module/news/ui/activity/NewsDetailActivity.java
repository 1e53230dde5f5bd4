/*
 * Shows one article in an app screen. initViews reads the article id and options from the
 * launching Intent and the stored credentials from Config, sets up the presenter, the WebView and
 * three popups, then asks NewsDetailPresenter for the detail, which answers through the
 * NewsDetailContract.View callbacks. showNewDetailDatas fills the header, counters and
 * favourite/like flags and renders the body through a raw HTML template. Favourite, like, comment
 * and bookmark actions build parameter maps from the shared username, token and memberid fields
 * and return through presenter callbacks that update local state and toast the server message.
 * Text-to-speech walks cleartagcontent chunk by chunk, advancing on each RxBus event with code 8,
 * while font size and day/night mode are stored in Config and reapplied on the next open.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.EditText;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.news.presenter.NewsDetailContract;
import com.fenvoza.railway.app.module.news.presenter.NewsDetailPresenter;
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
 * 新闻详情页面
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailContract.View {

    private static final String TAG = "NewsDetailActivity";
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.news_detail_title_tv)
    TextView newsDetailTitleTv;
    @BindView(R.id.news_detail_author_tv)
    TextView newsDetailAuthorTv;
    @BindView(R.id.news_detail_collect_iv)
    ImageView newsDetailCollectIv;
    @BindView(R.id.news_detail_audio_iv)
    ImageView newsDetailAudioIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.news_detail_options_rl)
    RelativeLayout newsDetailOptionsRl;
    @BindView(R.id.news_detail_content_wb)
    CustomActionWebView newsDetailContentWb;
    @BindView(R.id.comment_count_tv)
    TextView commentCountTv;
    @BindView(R.id.like_count_tv)
    TextView likeCountTv;
    @BindView(R.id.add_comment_tv)
    TextView addCommentTv;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.ll_top_background)
    LinearLayout llTopBackground;
    NewsDetailPresenter newsDetailPresenter;
    /**
     * Sent to the presenter as the path id of the detail request and reused as resourceID,
     * contentID or resID in the favourite, like, comment and bookmark maps.
     */
    String articleId;
    /**
     * Starts as the Intent extra, then showNewDetailDatas replaces it with the server's restype,
     * so every later request carries the server value.
     */
    String resType;
    /**
     * username, token and memberid are snapshots of Config values; onResume and the login-gated
     * clicks re-read them so a login made in LoginActivity is picked up.
     */
    String username; //会员相关
    String memberid;
    String token;
    String from;
    private UMShareListener mShareListener;
    /**
     * Kept locally so a successful like can bump the shown count without refetching; reset only
     * when a fetched praisenum is non-empty.
     */
    int likeCount = 0;
    NewsDetailBean detailBean;
    /**
     * True until the first onResume, which only clears it because initViews has already issued the
     * first detail request.
     */
    boolean isFirstLoad = true;
    /**
     * isCollect and isPraise hold the server's string flags; the code only compares them against
     * the literals "true" and "false", never parsing them as booleans.
     */
    String isCollect;
    String isPraise;
    String showShare;
    String shareUrl;
    String shareSummary;
    private PopupWindow mPopupComment;
    private View mAddCommentView;
    EditText mAddComment_et;
    TextView mSubmitComment_tv;
    /**
     * Picker labels, filled once in initViews; their index order is what the picker callback maps
     * to zoom percentages.
     */
    ArrayList<String> list = new ArrayList<>();
    String contentType;
    /**
     * 语音阅读
     */
    private View mVoiceView;
    private PopupWindow mPopupVoice;
    TextView tvVoicePlayPause, tvVoiceStop;
    /**
     * Created in initViews only when null; onDestroy calls Destroy on it without a null check,
     * relying on initViews having run.
     */
    Speak speak;
    /**
     * Tag-free article text from the detail response; both the start button and the chunk-advance
     * handler pass it to Speak with speakPosition as the chunk index.
     */
    String cleartagcontent;
    /**
     * Initial vertical scroll in pixels, applied after each successful page load; an absent extra
     * becomes "0", so the page opens at the top.
     */
    String markPostion = "0";
    /*底部分类弹出按钮*/
    Dialog bottomDialog;
    View contentView;
    LinearLayout collectionLL, fontSizeLL, setNightLL;
    TextView cancleTv;
    String title;
    @BindView(R.id.add_comment_tv_news)
    TextView addCommentTvNews;
    ImageView collectIv, ivDialogReadMode;
    TextView tvDialogReadMode;
    /**
     * Holds "day" or "night"; a missing stored value is treated as "day" both here and in the
     * night-mode toggle.
     */
    String readmode;//日间 day 夜间 night

    /**
     * The same layout is also inflated afresh as the anchor view when the comment and voice popups
     * are shown.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_news_detail;
    }

    @Override
    protected void initViews() {

        // Every extra may be absent; only markPostion and title get fallbacks below, the others
        // stay null and go into request maps as null values.
        Intent intent = getIntent();
        articleId = intent.getStringExtra("id");
        resType = intent.getStringExtra("resType");
        title = intent.getStringExtra("title");
        markPostion = intent.getStringExtra("markPostion");
        from = intent.getStringExtra("from");
        markPostion = StringUtil.isNull(markPostion) ? "0" : markPostion;

        // Empty values here mean no login; the favourite and comment clicks check username again
        // before acting, since it can change while the screen is open.
        username = Config.getStringValue(NewsDetailActivity.this, "username");
        token = Config.getStringValue(NewsDetailActivity.this, "token");
        memberid = Config.getStringValue(NewsDetailActivity.this, "memberid");

        // addCommentTvNews is the comment entry wired in onViewClicked; addCommentTv is hidden so
        // only that one shows.
        addCommentTv.setVisibility(View.GONE);
        addCommentTvNews.setVisibility(View.VISIBLE);
        // A null or empty title falls back to the breaking_news string; otherwise the Intent title
        // is shown.
        if (StringUtil.isNull(title)) {
            headTitleTv.setText(getResources().getString(R.string.breaking_news));
        } else {
            headTitleTv.setText(title + "");
        }
        // The presenter must be attached before getArticleDetailData below, which calls into it
        // straight away.
        newsDetailPresenter = new NewsDetailPresenter();
        newsDetailPresenter.attachView(this);
        if (speak == null) {
            speak = new Speak(NewsDetailActivity.this);
        }

        // Order matters: initWebView must configure the WebView before data can arrive, and
        // initOptionShow must run before setReadMode, which sets icons and text on the dialog
        // views it creates; setCollect also needs collectIv from that dialog whenever detail data
        // arrives.
        setFontSizeListData();// 设置字体数据
        initWebView();
        getArticleDetailData();
        initAddComment();//初始化评论输入
        initVoicePopup();//初始化语音
        initOptionShow();//底部弹出
        //设置阅读模式
        readmode = Config.getStringValue(this, "readmode");
        readmode = StringUtil.isNull(readmode) ? "day" : readmode;
        setReadMode(readmode);
        // Subscribes to RxBus for the speech-finished events that advance playback; the
        // subscription is released in onDestroy.
        updateSpeakStatus();//监听语音播放完成
        // Only read when the share icon is clicked, so it just has to exist before any click.
        mShareListener = new CustomShareListener();
    }

    /**
     * 设置阅读模式
     * @param readmode
     */
    private void setReadMode(String readmode) {
        // Only the exact string "night" selects night mode; any other value, null included, gives
        // day. The dialog shows the icon and label of the mode the toggle would switch to, and
        // llTopBackground is visible only at night.
        if ("night".equals(readmode)) {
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
     * Static, so it holds no reference to the activity; every callback is empty, so share start,
     * success, error and cancel give the user no feedback.
     */
    private static class CustomShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results back to UMShareAPI so the share SDK can finish flows that return through
        // another app's activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void getArticleDetailData() {
        // Called from initViews, on every later resume and after a posted comment; each response
        // goes through showNewDetailDatas, which rebuilds all shown state.
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("token", token);
        map.put("resType", resType);
        map.put("apiToken", AppContext.APIToken);
        newsDetailPresenter.getNewsDetailData(articleId, map);
    }

    @Override
    public void showError() {
        // Network failure gives a generic toast and leaves current content in place; complete is
        // empty, so there is no loading state to clear.
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void complete() {
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean isRelogin) {
        // When the presenter flags the failure as needing re-login, the message is not shown and
        // the inherited reLogin runs instead.
        if (isRelogin) {
            reLogin();//重新登录
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * Kept as a field so the font picker can change text zoom later without asking the WebView for
     * its settings again.
     */
    WebSettings webSetting;
    final String mineType = "text/html";
    final String encoding = "utf-8";

    private void initWebView() {
        webSetting = newsDetailContentWb.getSettings();
        // SINGLE_COLUMN fits content to the screen width; zoom is off, so text size changes only
        // through setTextZoom.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        newsDetailContentWb.setWebViewClient(new CustomWebViewClient());
        newsDetailContentWb.setFocusable(true);
        newsDetailContentWb.requestFocus();
        // LOAD_NO_CACHE makes the WebView fetch every resource again rather than read it from
        // cache.
        newsDetailContentWb.getSettings().setCacheMode(
                WebSettings.LOAD_NO_CACHE);
        newsDetailContentWb.getSettings().setDomStorageEnabled(true);
        newsDetailContentWb.getSettings().setDatabaseEnabled(true);
        newsDetailContentWb.setHorizontalScrollBarEnabled(false);//滚动条水平不显示
        newsDetailContentWb.setVerticalScrollBarEnabled(false); //垂直不显示
        // The stored zoom percentage is used, or 100 when none is stored; for example a stored
        // "120" gives setTextZoom(120), which draws text at 120% of normal size.
        fontSize = Integer.parseInt(StringUtil.isNull(Config.getValue(NewsDetailActivity.this, "fontsize"))
                ? "100" : Config.getValue(NewsDetailActivity.this, "fontsize"));
        webSetting.setTextZoom(fontSize);
        // Must follow the settings above, as it hooks the custom selection menu into this same
        // WebView.
        setWebViewCopy();//设置复制

    }

    @Override
    public void showNewDetailDatas(NewsDetailBean newsDetailBean) {
        // Stored for later actions: sharing, opening comments and bookmarking all read title or
        // author from detailBean.
        detailBean = newsDetailBean;
        showShare = newsDetailBean.getSharepriv();
        // The share icon shows only when sharepriv is exactly "true"; any other value hides it,
        // including on a reload that turns sharing off.
        if (StringUtil.isNotNull(showShare) && "true".equals(showShare)) {//显示分享
            shareIv.setVisibility(View.VISIBLE);
        } else {
            shareIv.setVisibility(View.GONE);
        }
        shareUrl = newsDetailBean.getShareurl();
        shareSummary = newsDetailBean.getSummary();

        isCollect = newsDetailBean.getCollect();
        isPraise = newsDetailBean.getPraise();
        cleartagcontent = newsDetailBean.getCleartagcontent();

        // An empty praisenum leaves likeCount unchanged, so a reload keeps the earlier count; a
        // non-numeric value would throw from parseInt.
        if (!TextUtils.isEmpty(newsDetailBean.getPraisenum())) {
            likeCount = Integer.parseInt(newsDetailBean.getPraisenum());
        }
        setCollect();
        // contentType is needed by the favourite and like requests, so those only carry a value
        // after the first detail has arrived.
        contentType = detailBean.getContenttypeid();
        resType = detailBean.getRestype();
        commentCountTv.setText("" + newsDetailBean.getCommentnum());
        likeCountTv.setText("" + likeCount);
        newsDetailTitleTv.setText("" + newsDetailBean.getTitle());
        newsDetailAuthorTv.setText("发布者：" + newsDetailBean.getAuthor() + "   " + newsDetailBean.getPublishdate());
        //加载内容
        String bodytext = newsDetailBean.getBodytext();
        // The body is injected by plain text replacement of "{{article}}" in the reader template
        // and loaded with a null base URL; an empty body leaves the WebView showing whatever it
        // had before.
        if (StringUtil.isNotNull(bodytext)) {
            InputStream readerStream = getResources().openRawResource(R.raw.reader);
            try {
                String html = IOUtils.toString(readerStream, "UTF-8").replace("{{article}}", bodytext);
                newsDetailContentWb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(readerStream);
            }
        }
    }

    private void setCollect() {
        // Updates both the header icon and the matching icon in the bottom dialog, so the two
        // always show the same favourite state.
        if ("true".equals(isCollect)) {// 已收藏
            newsDetailCollectIv.setImageDrawable(getResources().getDrawable(R.mipmap.collected_icon));
            collectIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collected));
        } else {
            newsDetailCollectIv.setImageDrawable(getResources().getDrawable(R.mipmap.collection_icon));
            collectIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_not_collected));
        }
    }


    @Override
    public void showFavoriteResult(BaseBean baseBean) {
        // Flips the local flag rather than refetching: exact "false" becomes "true", any other
        // value becomes "false", after which both icons are refreshed.
        if ("false".equals(isCollect)) {
            isCollect = "true";
        } else {
            isCollect = "false";
        }
        setCollect();
        ToastUtils.show(baseBean.getMessage());
        //发送添加收藏的通知信息
        RxBus.getInstance().post(new Event(7));
    }

    @Override
    public void showAddCommentResult(BaseBean baseBean) {
        // The popup is closed and the input cleared, then the detail is fetched again so the
        // comment count matches the server.
        mPopupComment.dismiss();
        mAddComment_et.setText("");
        getArticleDetailData();//重新加载数据
        ToastUtils.show(baseBean.getMessage());
        RxBus.getInstance().post(new Event(7));
    }

    @Override
    public void showAddLikeResult(BaseBean baseBean) {
        // Marks the article as liked locally and adds one to the shown count; for example 12
        // becomes 13 with no refetch.
        isPraise = "true";
        likeCount += 1;
        likeCountTv.setText("" + likeCount);
        ToastUtils.show(baseBean.getMessage());
        RxBus.getInstance().post(new Event(7));
    }

    @Override
    public void showAddMarkResult(BaseBean baseBean) {
        // Bookmark success only toasts; unlike the favourite, comment and like results it posts no
        // RxBus event.
        ToastUtils.show("" + baseBean.getMessage());
    }

    @OnClick({R.id.head_back_iv, R.id.head_more_iv, R.id.news_detail_audio_iv, R.id.news_detail_collect_iv
            , R.id.share_iv, R.id.comment_count_tv, R.id.like_count_tv, R.id.add_comment_tv_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                // When opened from the start-up page, MainActivity is started before finishing so
                // leaving this screen lands on it.
                if (StringUtil.isNotNull(from) && "start_up_page".equals(from)) {
                    startActivity(new Intent(NewsDetailActivity.this, MainActivity.class));
                }
                finish();
                break;
            case R.id.head_more_iv:
                showOption();
                break;
            case R.id.news_detail_audio_iv:
                showVoicePopup();
                break;
            case R.id.news_detail_collect_iv:
                // Re-reads username first; with none, LoginActivity opens and no request is sent.
                // Only the exact string "false" sends an add request, any other value sends
                // cancel.
                username = Config.getStringValue(NewsDetailActivity.this, "username");
                if (StringUtil.isNull(username)) {
                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                } else {
                    if ("false".equals(isCollect)) {
                        getFavoriteData("add");//添加
                    } else {
                        getFavoriteData("cancel");//取消
                    }
                }
                break;
            case R.id.share_iv:
                // Builds the shared web card from shareUrl, detailBean's title and shareSummary,
                // all set by showNewDetailDatas, which is also the only code here that sets
                // shareIv visible.
                UMImage image = new UMImage(NewsDetailActivity.this,   R.mipmap.share_logo);//资源文件
                web = new UMWeb(shareUrl);
                web.setTitle(detailBean.getTitle());
                web.setThumb(image);  //缩略图
                web.setDescription(shareSummary);//描述
                new ShareAction(NewsDetailActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA).withMedia(web).setCallback
                        (mShareListener).open();
                break;
            case R.id.comment_count_tv:
                // Ignored until the first detail arrives, since the comment list needs the title,
                // author and date from detailBean.
                if (detailBean == null) {
                    break;
                }
                Intent intent = new Intent(NewsDetailActivity.this, CommentListActivity.class);
                intent.putExtra("id", articleId);
                intent.putExtra("title", "" + detailBean.getTitle());
                intent.putExtra("author", detailBean.getAuthor() + "    " + detailBean.getPublishdate());
                startActivity(intent);
                break;
            case R.id.like_count_tv:
                // A like request goes out only when isPraise is exactly "false"; otherwise,
                // including before any data arrives, the add_like_tip toast is shown.
                if ("false".equals(isPraise)) {
                    getAddLikeData();
                } else {
                    ToastUtils.show(getResources().getString(R.string.add_like_tip));
                }
                break;
            case R.id.add_comment_tv_news:
                // Same login gate as the favourite click: no stored username opens LoginActivity
                // instead of the comment popup.
                username = Config.getStringValue(NewsDetailActivity.this, "username");
                if (StringUtil.isNull(username)) {
                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                } else {
                    showWriteCommentPopup();
                }
                break;
        }
    }

    private void getFavoriteData(String type) {
        // type is "add" or "cancel", chosen by the callers from isCollect; the presenter receives
        // it next to the credential and resource map.
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("resourceID", articleId);
        map.put("resourceType", resType);
        map.put("contentType", contentType);
        newsDetailPresenter.getFavoriteData(type, map);
    }

    private void getAddLikeData() {
        // Likes and comments identify the user by memberID, while favourite and bookmark requests
        // use userName.
        Map<String, String> map = new HashMap<>();
        map.put("contentID", articleId);
        map.put("contentType", contentType);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("memberID", memberid);
        newsDetailPresenter.getAddLikeData(map);
    }

    private void getAddCommentData(String content) {
        // content arrives already trimmed and non-empty from the submit handler in initAddComment.
        Map<String, String> map = new HashMap<>();
        map.put("memberID", memberid);
        map.put("contentID", articleId);
        map.put("cmntContent", content);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        newsDetailPresenter.getAddCommentData(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as coming back from LoginActivity or CommentListActivity, refresh
        // credentials and refetch so favourite, like and comment state reflect any change.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {//重新加载数据
            username = Config.getStringValue(NewsDetailActivity.this, "username");
            token = Config.getStringValue(NewsDetailActivity.this, "token");
            memberid = Config.getStringValue(NewsDetailActivity.this, "memberid");
            getArticleDetailData();
        }
    }

    /**
     * 初始化添加评论
     */
    public void initAddComment() {
        // The comment view is inflated once and kept; each showWriteCommentPopup wraps this same
        // view in a new PopupWindow, so text typed earlier survives between openings until a post
        // succeeds.
        mAddCommentView = LayoutInflater.from(NewsDetailActivity.this).inflate(R.layout.module_include_news_add_comment, null);
        mAddComment_et = (EditText) mAddCommentView.findViewById(R.id.add_comment_et);
        mSubmitComment_tv = (TextView) mAddCommentView.findViewById(R.id.submit_comment_tv);
        mSubmitComment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so text made only of whitespace counts as empty and is
                // rejected with a toast.
                String content = mAddComment_et.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    ToastUtils.show(getResources().getString(R.string.comment_content_not_isempty));
                } else {
                    getAddCommentData(content);// 提交评论
                }

            }
        });
    }


    /**
     * 输入评论
     */
    public void showWriteCommentPopup() {
        // 创建PopupWindow对象
        // 指定宽度
        // 指定高度
        // 设置可以获取焦点
        mPopupComment = new PopupWindow(mAddCommentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dims the whole activity window while the popup is open; the dismiss listener below
        // restores full opacity however the popup closes.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        // 设置popWindow弹出窗体的背景
        mPopupComment.setBackgroundDrawable(new BitmapDrawable());
        mPopupComment.setFocusable(true);
        //显示在底部
        View viewRoot = getLayoutInflater().inflate(R.layout.module_ac_news_detail, null);
        mPopupComment.showAtLocation(viewRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // alpha applies to the activity window as a whole; 0.5f dims it to half while a popup is
        // open and 1f restores it.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        // The comment popup is dismissed before super.onDestroy so its window is not left attached
        // to the finishing activity.
        if (mPopupComment != null && mPopupComment.isShowing()) {
            mPopupComment.dismiss();
        }
        super.onDestroy();
        if (newsDetailContentWb != null) {
            newsDetailContentWb.destroy();
        }
        if (newsDetailPresenter != null) {
            newsDetailPresenter.detachView();
        }
        // Unsubscribing stops RxBus events from reaching this screen's speech handler after it is
        // gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        speak.Destroy();
    }

    /**
     * Replaced whenever updateSpeakStatus re-subscribes after an error, so onDestroy always
     * unsubscribes the latest one.
     */
    Subscription subscription;

    /**
     * 初始化语音播放
     */
    public void initVoicePopup() {
        // One handler drives a three-state cycle on playStatus: 1 starts speaking at speakPosition
        // and closes the popup, 2 pauses, 3 resumes; pause and resume leave the popup open.
        mVoiceView = LayoutInflater.from(NewsDetailActivity.this).inflate(R.layout.layout_popup_voice_play, null);
        tvVoicePlayPause = (TextView) mVoiceView.findViewById(R.id.tv_voice_play_pause);
        tvVoiceStop = (TextView) mVoiceView.findViewById(R.id.tv_voice_stop);
        tvVoicePlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // setCompoundDrawables needs explicit bounds, so they are set from the drawable
                // chosen by whichever branch ran.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);
            }
        });
        tvVoiceStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop resets to the start state and closes the popup.
                voiceStop();
                mPopupVoice.dismiss();
            }
        });
    }

    /**
     * Changed only by the play/pause handler and voiceStop; the chunk-advance handler does not
     * change it.
     */
    int playStatus = 1;//播放状态 1：初始状态 2：播放状态 3：暂停状态
    Drawable drawable = null;
    /**
     * Index of the text chunk being read, not a character offset; it rises by one per
     * speech-finished event.
     */
    int speakPosition = 0;//发音索引值

    public void voiceStop() {
        // Resetting speakPosition to 0 makes the next start read from the first chunk again;
        // called both by the stop button and when the last chunk finishes.
        speakPosition = 0;
        speak.stop();
        playStatus = 1;
        tvVoicePlayPause.setText("开始语音阅读");
        drawable = getResources().getDrawable(R.mipmap.voice_play_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * 语音阅读
     */
    public void showVoicePopup() {
        // 创建PopupWindow对象
        // 指定宽度
        // 指定高度
        // 设置可以获取焦点
        mPopupVoice = new PopupWindow(mVoiceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        // 设置popWindow弹出窗体的背景
        mPopupVoice.setBackgroundDrawable(new BitmapDrawable());
        mPopupVoice.setFocusable(true);
        //显示在底部
        View viewRoot = getLayoutInflater().inflate(R.layout.module_ac_news_detail, null);
        mPopupVoice.showAtLocation(viewRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupVoice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /*底部分类菜单*/

    private void initOptionShow() {
        // Builds the bottom dialog once and keeps references to its views; setCollect and
        // setReadMode update collectIv, ivDialogReadMode and tvDialogReadMode even while the
        // dialog is hidden.
        bottomDialog = new Dialog(NewsDetailActivity.this, R.style.BottomDialog);
        contentView = LayoutInflater.from(NewsDetailActivity.this).inflate(R.layout.dialog_content_normal, null);
        collectionLL = (LinearLayout) contentView.findViewById(R.id.dialog_collection_ll);
        fontSizeLL = (LinearLayout) contentView.findViewById(R.id.dialog_fontsize_ll);
        setNightLL = (LinearLayout) contentView.findViewById(R.id.dialog_night_ll);
        cancleTv = (TextView) contentView.findViewById(R.id.dialog_cancle);
        collectIv = (ImageView) contentView.findViewById(R.id.dialog_collection_iv);
        ivDialogReadMode = (ImageView) contentView.findViewById(R.id.iv_dialog_read_mode);
        tvDialogReadMode = (TextView) contentView.findViewById(R.id.tv_dialog_read_mode);
        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);
    }


    /**
     * 显示底部框
     */
    private void showOption() {
        // 设置弹出的model前景图出现的方向
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is reset to the full screen width on each show, and the window is pinned to the
        // bottom with the slide animation style.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        // 设置弹出的model动画
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Listeners are attached after show and again on every show; each setOnClickListener
        // replaces the previous one, so only one set is active.
        setListener(bottomDialog);
    }

    public void setListener(final Dialog dialog) {
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Like the header collect icon, this re-reads username and opens LoginActivity without
        // one instead of sending the request. It leaves the dialog open.
        collectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                username = Config.getStringValue(NewsDetailActivity.this, "username");
                if (StringUtil.isNull(username)) {
                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                    return;
                }
                if ("false".equals(isCollect)) {
                    getFavoriteData("add");//添加
                } else {
                    getFavoriteData("cancel");//取消
                }
            }
        });
        // Closes the dialog before opening the font picker, so only one sheet is on screen.
        fontSizeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFontSizeOptions();
            }
        });
        setNightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A stored "day", or nothing stored yet, switches to night. Anything else
                // switches to day and stores it. The choice is persisted, so the next article
                // opens in the same mode.
                readmode = Config.getStringValue(NewsDetailActivity.this, "readmode");
                readmode = StringUtil.isNull(readmode) ? "day" : readmode;
                if ("day".equals(readmode)) {//设置成夜间模式
                    setReadMode("night");
                    Config.setStringValue(NewsDetailActivity.this, "readmode", "night");
                } else {
                    setReadMode("day");
                    Config.setStringValue(NewsDetailActivity.this, "readmode", "day");
                }
            }
        });
    }

    int fontSize;

    /**
     * 选择字号
     */
    private void setFontSizeOptions() {
        // 条件选择器
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(NewsDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Maps picker index to zoom percentage in list order: 0 standard 100, 1 small 80,
                // 2 medium 120, any other index 160; for example picking "中号字体" gives index 2 and
                // 120%.
                if (options1 == 0) {//标准字号 100
                    fontSize = 100;
                } else if (options1 == 1) {//小号 80
                    fontSize = 80;
                } else if (options1 == 2) {//中号 120
                    fontSize = 120;
                } else {//大号 160
                    fontSize = 160;
                }
                // Applied at once to the current page and stored as a string, which initWebView
                // parses on the next open.
                webSetting.setTextZoom(fontSize);
                Config.setValue(NewsDetailActivity.this, "fontsize", "" + fontSize);
            }
        })

                .setTitleText("字体设置")
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.c_390))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.c_395))
                .build();
        // The picker reads list directly, so setFontSizeListData must already have filled it;
        // initViews ensures this.
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    /**
     * 设置字号的数据源
     */
    private void setFontSizeListData() {
        // Index order here must match the zoom mapping in setFontSizeOptions.
        list.add("标准字体");
        list.add("小号字体");
        list.add("中号字体");
        list.add("大号字体");
    }


    /**
     * 设置WebView文字可复制
     */
    @SuppressLint("NewApi")
    private void setWebViewCopy() {
        // Replaces the WebView's selection menu with a single bookmark action; choosing it sends
        // the selected text to getAddMarkData.
        List<String> actions = new ArrayList<>();
        actions.add("添加书签");
        newsDetailContentWb.setActionList(actions);
        newsDetailContentWb.linkJSInterface();
        newsDetailContentWb.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {
                getAddMarkData(selectText);//添加书签
            }
        });
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW with CATEGORY_BROWSABLE;
     * CustomWebViewClient sends every navigation here.
     */
    private void downloadByBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Rebuilt on each share click from the current share fields.
     */
    UMWeb web;

    /**
     * Reads detailBean's title, so it relies on the detail having loaded before text can be
     * selected in the WebView.
     */
    private void getAddMarkData(String summary) {
        Map<String, String> map = new HashMap<>();
        // positionY records the WebView's vertical scroll in pixels at the moment the bookmark is
        // made; positionX is always sent as "0".
        map.put("positionY", "" + newsDetailContentWb.getScrollY());//滚动高度
        map.put("positionX", "0");//默认为0
        map.put("summary", summary);//选中的内容
        map.put("resTitle", detailBean.getTitle());
        map.put("resType", resType);
        map.put("resID", articleId);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("userName", username);
        newsDetailPresenter.getAddMarkData(map);
    }

    private class CustomWebViewClient extends WebViewClient {
        /**
         * Set by onReceivedError and cleared by onPageStarted, so it describes the most recent
         * load only.
         */
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            // If a load error has been reported since the page started, the JS link and the
            // scroll restore are skipped.
            if (!mLastLoadFailed) {
                CustomActionWebView webView = (CustomActionWebView) view;
                webView.linkJSInterface();
                if (newsDetailContentWb != null) {//滚动WebView的距离
                    // markPostion is parsed on every successful finish, including reloads after a
                    // comment or resume, so the page returns to the same start offset each time.
                    newsDetailContentWb.scrollTo(0, Integer.parseInt(markPostion));
                }

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing here lets a later load succeed even after an earlier one failed.
            mLastLoadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This onReceivedError overload fires for failed subresources as well as the main
            // page, so one broken image is enough to skip the scroll restore.
            mLastLoadFailed = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation, such as tapping a link in the article, goes to an external
            // browser; returning true keeps the WebView on the article.
            downloadByBrowser(url);
            return true;
        }
    }

    /**
     * 更新语音动画
     */
    public void updateSpeakStatus() {
        // An error ends an Rx subscription, so onError calls this method again to resubscribe and
        // the field then holds the new subscription.
        subscription = RxBus.getInstance().toObserverable(Event.class)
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
                        // Code 8 marks the end of one spoken chunk; any other event code is only
                        // logged.
                        if (event.getEventCode() == 8) {
                            Log.e(TAG, "VIDEO_SPEECH_FINISH===:8");
                            // The chunk list is rebuilt from cleartagcontent with
                            // AppContext.Speak_Length on each event; with three chunks,
                            // speakPosition goes 0 to 1 to 2, and at 2 the check 3 < 3 fails so
                            // voiceStop resets playback.
                            List<String> list = StringSplit.getStrList(cleartagcontent, AppContext.Speak_Length);
                            if (speakPosition + 1 < list.size()) {
                                speakPosition += 1;
                                speak.speak(cleartagcontent, speakPosition);
                            } else {
                                voiceStop();
                            }
                        }
                    }
                });
    }
}
