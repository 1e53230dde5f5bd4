/*
 * Shows the detail of one item fetched by the id passed in the Intent. It fills the title, author,
 * summary and either an image or a video player. Readers can like, collect or uncollect, add
 * comments, open the comment list, change font size and day/night mode, and have the summary read
 * aloud. BrokeDetailPresenter sends the requests and reports back through the
 * BrokeDetailContract.View callbacks, which update shared state such as isCollect, isPraise,
 * likeCount and content. initViews must call initOptionShow before setReadMode, because
 * setReadMode and setCollect write to views that the bottom dialog inflates. Reading aloud moves
 * from chunk to chunk when speech events arrive on RxBus.
 */
package com.fenvoza.railway.app.module.firstline.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.BrokeDetailBean;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.firstline.presenter.BrokeDetailContract;
import com.fenvoza.railway.app.module.firstline.presenter.BrokeDetailPresenter;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
import com.fenvoza.railway.app.module.news.voice.Speak;
import com.fenvoza.railway.app.module.news.voice.StringSplit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as the presenter's view: the presenter calls showBrokeDetailDatas, showFavoriteResult,
 * showAddLikeResult, showAddCommentResult and the error callbacks when its requests finish.
 */
public class BrokeDetailActivity extends BaseActivity implements BrokeDetailContract.View {
    @BindView(R.id.first_line_detail_title_tv)
    TextView firstLineDetailTitleTv;
    @BindView(R.id.first_line_detail_author_tv)
    TextView firstLineDetailAuthorTv;
    @BindView(R.id.first_line_detail_info_tv)
    TextView firstLineDetailInfoTv;
    /**
     * Created and attached in initViews, detached in onDestroy.
     */
    BrokeDetailPresenter presenter;
    @BindView(R.id.first_line_detail_info_iv)
    ImageView firstLineDetailInfoIv;
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.like_count_tv)
    TextView likeCountTv;
    @BindView(R.id.comment_count_tv)
    TextView commentCountTv;
    @BindView(R.id.first_line_detail_audio_iv)
    ImageView firstLineDetailAudioIv;
    @BindView(R.id.first_line_detail_collect_iv)
    ImageView firstLineDetailCollectIv;
    @BindView(R.id.first_line_detail_info_video_player)
    JzvdStd firstLineDetailInfoVideoPlayer;
    @BindView(R.id.add_comment_tv)
    TextView addCommentTv;
    @BindView(R.id.ll_top_background)
    LinearLayout llTopBackground;
    /**
     * Inflated once in initAddComment and reused by every comment popup, so typed text stays in
     * mAddComment_et until a successful submit clears it.
     */
    private View mAddCommentView;
    EditText mAddComment_et;
    TextView mSubmitComment_tv;
    private PopupWindow mPopupComment;
    private PopupWindow mPopupVoice;
    private static final String TAG = "BrokeDetailActivity";

    String articleId;
    String title;
    String username;
    String token;
    String memberid;
    /**
     * isCollect and isPraise hold the server's "true"/"false" strings and are compared with string
     * literals, so a null value falls into the else branches.
     */
    String isCollect;
    String isPraise;
    /**
     * Starts as the Intent's resType and is replaced by the server's restype once the detail
     * arrives; getFavoriteData sends it.
     */
    String resType;
    String contentType;
    BrokeDetailBean detailBean;
    /**
     * Set from the server's praisenum, then raised by one locally on each successful like, without
     * a refetch.
     */
    int likeCount = 0;
    /**
     * Lets onResume skip the first resume, because initViews has already asked for the detail.
     */
    boolean isFirstLoad = true;
    /**
     * Labels for the font picker; a label's index is the option number that setFontSize handles (0
     * standard, 1 small, 2 medium, 3 large).
     */
    ArrayList<String> list = new ArrayList<>();
    private int from = 0;
    /**
     * Reading-aloud state: 1 stopped, 2 playing, 3 paused.
     */
    int playStatus = 1;
    Drawable drawable = null;

    /**
     * Index of the chunk of content being spoken; reset to 0 by voiceStop.
     */
    int speakPosition = 0;
    Speak speak;

    /**
     * RxBus subscription made by updateSpeakStatus and released in onDestroy.
     */
    Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_firstline_detail;
    }

    @Override
    protected void initViews() {
        // Created before anything else because onDestroy calls speak.Destroy without a null check.
        speak = new Speak(this);
        //获取传值
        Intent intent = getIntent();
        articleId = intent.getStringExtra("id");
        resType = intent.getStringExtra("resType");
        title = intent.getStringExtra("title");
        // Credentials come from stored Config values; onResume reloads them later so a login made
        // in LoginActivity takes effect.
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        memberid = Config.getStringValue(this, "memberid");

        // With no title in the Intent, the header falls back to the generic string resource.
        if (StringUtil.isNull(title)) {
            headTitleTv.setText(getResources().getString(R.string.first_line));
        } else {
            headTitleTv.setText(title + "");
        }
        presenter = new BrokeDetailPresenter();
        // Attached before the first request so the callbacks have a view to update.
        presenter.attachView(this);
        getArticleDetailData();
        initAddComment();
        initVoicePopup();
        // Must come before setReadMode and before any detail callback, since it inflates the
        // dialog views that setReadMode and setCollect write to.
        initOptionShow();
        readmode = Config.getStringValue(this, "readmode");
        // An unset read mode counts as "day".
        readmode = StringUtil.isNull(readmode) ? "day" : readmode;
        setReadMode(readmode);
        // Runs once per activity, so the picker list holds exactly four labels.
        setFontSizeListData();
        // The stored value is one of "80", "100", "120" or "160", as written by setFontSize, and
        // "100" when unset; setFontSize accepts these percentages as well as picker indices, so a
        // stored "120" sets text size 19.
        fontSize = Integer.parseInt(StringUtil.isNull(Config.getValue(this, "fontsize")) ? "100" : Config
                .getValue(this, "fontsize"));
        setFontSize(fontSize);
        // Subscribes to speech events so reading can move on to the next chunk.
        updateSpeakStatus();
    }

    /**
     * Only "night" shows the top overlay; any other value counts as day. The dialog item shows the
     * mode a tap switches to, not the current one.
     */
    private void setReadMode(String readmode) {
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
     * 获取文章详情
     */
    private void getArticleDetailData() {
        // Sent on start, on each resume after the first, and after a comment is added, so the
        // counts and flags are refreshed.
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);
        presenter.getBrokeDetailData(articleId, map);
    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean isTokenInvalid) {
        if (isTokenInvalid) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showBrokeDetailDatas(BrokeDetailBean detailBean) {
        // Stored so the comment-list click can read the title and author from it later.
        this.detailBean = detailBean;
        //isPraise  isCollect
        isCollect = detailBean.getCollect();
        isPraise = detailBean.getPraise();
        // With an empty praisenum, likeCount keeps its previous value, which is 0 on the first
        // load.
        if (!TextUtils.isEmpty(detailBean.getPraisenum())) {
            likeCount = Integer.parseInt(detailBean.getPraisenum());
        }
        // Updates both the inline collect icon and the icon in the options dialog.
        setCollect();
        // contentType and resType from this response are what the like, favorite and comment
        // requests send.
        contentType = detailBean.getContenttypeid();
        resType = detailBean.getRestype();
        commentCountTv.setText("" + detailBean.getCommentnum());
        likeCountTv.setText("" + likeCount);
        firstLineDetailTitleTv.setText("" + detailBean.getTitle());
        firstLineDetailAuthorTv.setText("发布者：" + detailBean.getAuthorrealname() + "   " + detailBean.getPublishdate());
        // The summary is also the text that reading aloud speaks.
        content = detailBean.getSummary();

        // The eight spaces indent the first line of the paragraph.
        firstLineDetailInfoTv.setText("        " + content);
        String ispic = detailBean.getPicture();
        String isvideo = detailBean.getVideo();
        // The picture flag is checked first, so when both flags are "true" only the image shows.
        if (StringUtil.isNotNull(ispic) && "true".equals(ispic)) {
            firstLineDetailInfoIv.setVisibility(View.VISIBLE);
            firstLineDetailInfoVideoPlayer.setVisibility(View.GONE);
            Glide.with(this).load(detailBean.getSourceurl()).apply(AppContext.glideOptions).into(firstLineDetailInfoIv);
        } else if (StringUtil.isNotNull(isvideo) && "true".equals(isvideo)) {
            firstLineDetailInfoIv.setVisibility(View.GONE);
            firstLineDetailInfoVideoPlayer.setVisibility(View.VISIBLE);
            // These are static fields of JzvdStd, so the orientations apply to every player in the
            // app.
            JzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            JzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            JzvdStd jzVideoPlayerStandard = (JzvdStd) findViewById(R.id.first_line_detail_info_video_player);
            jzVideoPlayerStandard.setUp(detailBean.getSourceurl(), detailBean.getTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
            // The video's thumbnail comes from logofile, while the stream itself comes from
            // sourceurl.
            Glide.with(this).load(detailBean.getLogofile()).apply(AppContext.glideOptions).into(jzVideoPlayerStandard.thumbImageView);
        } else {
            firstLineDetailInfoIv.setVisibility(View.GONE);
            firstLineDetailInfoVideoPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * 加载收藏状态
     */
    private void setCollect() {
        // Only the exact string "true" shows the collected icons.
        if ("true".equals(isCollect)) {
            firstLineDetailCollectIv.setImageDrawable(getResources().getDrawable(R.mipmap.collected_icon));
            collectIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collected));
        } else {
            firstLineDetailCollectIv.setImageDrawable(getResources().getDrawable(R.mipmap.collection_icon));
            collectIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_not_collected));
        }
    }

    @Override
    public void showFavoriteResult(BaseBean baseBean) {
        // Flips the local flag rather than reading state from the response: "false" becomes
        // "true", and anything else, null included, becomes "false".
        if ("false".equals(isCollect)) {
            isCollect = "true";
        } else {
            isCollect = "false";
        }
        setCollect();
        ToastUtils.show(baseBean.getMessage());
    }

    @Override
    public void showAddCommentResult(BaseBean baseBean) {
        // Closes the popup and clears the input, then refetches the detail so the comment count
        // updates.
        mPopupComment.dismiss();
        mAddComment_et.setText("");
        getArticleDetailData();
        ToastUtils.show(baseBean.getMessage());
    }

    /**
     * 点赞成功回调
     */
    @Override
    public void showAddLikeResult(BaseBean baseBean) {
        // Setting isPraise to "true" makes later taps show the already-liked tip instead of
        // sending a request.
        isPraise = "true";
        likeCount += 1;
        likeCountTv.setText("" + likeCount);
        ToastUtils.show(baseBean.getMessage());

    }

    @Override
    public void complete() {

    }

    @OnClick({R.id.add_comment_tv, R.id.comment_count_tv, R.id.first_line_detail_audio_iv, R.id.first_line_detail_collect_iv, R.id.head_back_iv, R.id.head_more_iv, R.id.like_count_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_line_detail_audio_iv://音频播放
                showVoicePopup();
                break;
            case R.id.first_line_detail_collect_iv://收藏/取消收藏
                username = Config.getStringValue(this, "username");
                if (StringUtil.isNull(username)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                } else {
                    // Only the exact string "false" sends "add"; any other value sends "cancel".
                    if ("false".equals(isCollect)) {//未收藏
                        getFavoriteData("add");
                    } else {
                        getFavoriteData("cancel");
                    }
                }
                break;
            case R.id.comment_count_tv://评论列表
                // Does nothing until the detail has loaded, because the title and author passed on
                // come from detailBean.
                if (detailBean == null) {
                    break;
                }
                // Pauses the video before the comment list opens.
                Jzvd.goOnPlayOnPause();
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("id", articleId);
                intent.putExtra("title", detailBean.getTitle() + "");
                intent.putExtra("author", detailBean.getAuthorrealname() + "    " + detailBean.getPublishdate());
                startActivity(intent);
                break;
            case R.id.head_back_iv://返回
                // Releases the players before finishing so playback stops with the page.
                Jzvd.releaseAllVideos();
                finish();
                break;
            case R.id.head_more_iv://更多
                showOption();
                break;
            case R.id.like_count_tv://点赞
                // Likes only when the server said "false"; a null or "true" flag shows the tip.
                if ("false".equals(isPraise)) {
                    getAddLikeData();
                } else {
                    ToastUtils.show(getResources().getString(R.string.add_like_tip));
                }
                break;
            case R.id.add_comment_tv://写评论
                username = Config.getStringValue(this, "username");
                if (StringUtil.isNull(username)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                } else {
                    showWriteCommentPopup();
                }
                break;
            default:
                break;
        }
    }

    /**
     * opertype is "add" or "cancel"; resourceType and contentType come from the last loaded
     * detail.
     */
    private void getFavoriteData(String opertype) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("resourceID", articleId);
        map.put("resourceType", resType);
        map.put("contentType", contentType);
        presenter.getFavoriteData(opertype, map);
    }

    /**
     * 点赞
     */
    private void getAddLikeData() {
        // contentType is the value from the last detail response, so it is null until the first
        // response arrives.
        Map<String, String> map = new HashMap<>();
        map.put("contentID", articleId);
        map.put("contentType", contentType);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("memberID", memberid);
        Log.e(TAG, map.toString());
        presenter.getAddLikeData(map);
    }

    /**
     * 添加评论
     */
    private void getAddCommentData(String comment) {
        // The comment text has already been trimmed and checked to be non-empty by the submit
        // listener.
        Map<String, String> map = new HashMap<>();
        map.put("memberID", memberid);
        map.put("contentID", articleId);
        map.put("cmntContent", comment);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        presenter.getAddCommentData(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        //防止页面重新加载两次
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            username = Config.getStringValue(this, "username");
            token = Config.getStringValue(this, "token");
            memberid = Config.getStringValue(this, "memberid");
            getArticleDetailData();
        }
    }

    /**
     * 初始化评论框
     */
    public void initAddComment() {
        // Built once; the submit listener trims the input, shows a toast for empty text, and
        // otherwise sends the comment, with success handled in showAddCommentResult.
        mAddCommentView = LayoutInflater.from(this).inflate(R.layout.module_include_news_add_comment, null);
        mAddComment_et = (EditText) mAddCommentView.findViewById(R.id.add_comment_et);
        mSubmitComment_tv = (TextView) mAddCommentView.findViewById(R.id.submit_comment_tv);
        mSubmitComment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = mAddComment_et.getText().toString().trim();
                if (StringUtil.isEmpty(comment)) {
                    ToastUtils.show(getResources().getString(R.string.comment_content_not_isempty));
                } else {
                    getAddCommentData(comment);
                }
            }
        });
    }

    /**
     * 写评论
     */
    public void showWriteCommentPopup() {
        from = BrokeDetailActivity.Location.BOTTOM.ordinal();
        // Each call makes a new PopupWindow around the same reused view; focusable so the EditText
        // can take keyboard input.
        mPopupComment = new PopupWindow(mAddCommentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // Dims the window to half alpha; the dismiss listener sets it back to 1.0.
        setBackgroundAlpha(0.5f);
        mPopupComment.setBackgroundDrawable(new BitmapDrawable());
        mPopupComment.setFocusable(true);
        // Resizes for the soft keyboard so the input stays above it.
        mPopupComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupComment.showAtLocation(getLayoutInflater().inflate(R.layout.module_ac_firstline_detail, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, which the popups use to dim the page behind
     * them.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public enum Location {LEFT, RIGHT, TOP, BOTTOM}

    @Override
    public void onDestroy() {
        // Dismisses an open comment popup before the activity goes, so it does not outlive the
        // window.
        if (mPopupComment != null && mPopupComment.isShowing()) {
            mPopupComment.dismiss();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Ends the RxBus subscription and then the speech engine so no speech event drives speak
        // after destruction.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        speak.Destroy();

    }

    @Override
    public void onBackPressed() {
        // When the video player handles Back itself, the activity stays.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players on pause, so a video does not keep playing in the background and
        // starts again from scratch.
        Jzvd.releaseAllVideos();
    }

    // ============ 阅读模式对话框 {
    Dialog bottomDialog;
    /**
     * These dialog views are found by hand in initOptionShow rather than bound by ButterKnife,
     * because they live in the dialog's own layout.
     */
    View contentView;
    TextView cancleTv;
    ImageView collectIv;
    LinearLayout collectionLL;
    LinearLayout setNightLL;
    LinearLayout fontSizeLL;
    ImageView ivDialogReadMode;
    TextView tvDialogReadMode;

    String readmode;
    int fontSize;

    // }

    private void initOptionShow() {
        // 底部弹出框
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        // Builds the bottom dialog once; its click listeners are set each time it is shown, in
        // setListener.
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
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
     * 显示选项
     */
    private void showOption() {
        // 获取Dialog布局
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // 设置Dialog最小宽度为手机屏幕宽度
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Stretches the dialog content to the full screen width before showing it at the bottom.
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);// 设置Dialog位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 设置Dialog动画
        // 显示Dialog
        bottomDialog.show();
        // 设置Dialog Item的点击事件
        setListener(bottomDialog);
    }

    /**
     * 设置Dialog事件
     */
    public void setListener(final Dialog bottomDialog) {
        // Setting listeners again on each show replaces the previous ones, so each view keeps just
        // one.
        cancleTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // Collect leaves the dialog open, so the dialog icon that setCollect updates can be seen
        // changing.
        collectionLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 添加收藏
                username = Config.getStringValue(BrokeDetailActivity.this, "username");
                if (StringUtil.isNull(username)) {
                    startActivity(new Intent(BrokeDetailActivity.this, LoginActivity.class));
                    return;
                }
                if ("false".equals(isCollect)) {//未收藏
                    getFavoriteData("add");
                } else {
                    getFavoriteData("cancel");
                }
            }
        });
        // Closes the dialog before opening the font picker.
        fontSizeLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // 设置字体
                setFontSizeOptions();
            }
        });
        setNightLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // 日夜切换
                readmode = Config.getStringValue(BrokeDetailActivity.this, "readmode");
                readmode = StringUtil.isNull(readmode) ? "day" : readmode;
                // Only "day", which an unset value counts as, switches to night. Any other value
                // switches to day and stores it.
                if ("day".equals(readmode)) {
                    setReadMode("night");
                    // Saving the mode lets initViews restore it the next time the page opens.
                    Config.setStringValue(BrokeDetailActivity.this, "readmode", "night");
                } else {
                    setReadMode("day");
                    Config.setStringValue(BrokeDetailActivity.this, "readmode", "day");
                }
            }
        });
    }

    /**
     * 设置字体 {
     */
    private void setFontSizeOptions() {
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picked index in list; setFontSize maps it to a size, with index
                // 3 going to the default case.
                setFontSize(options1);

            }
        })
                .setTitleText("字体设置")
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.c_390))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.c_395))
                .build();
        // Shows the four labels from setFontSizeListData in a single column.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 设置字体大小
     */
    private void setFontSize(int options1) {
        // Takes either a picker index or a stored percentage: 0 or 100 gives 16, 1 or 80 gives 13,
        // 2 or 120 gives 19, and anything else, index 3 and 160 included, gives 26 with fontSize
        // 160. For example, index 1 stores "80" and sets 13.
        switch (options1) {
            case 0:
            case 100:
                fontSize = 100;
                firstLineDetailInfoTv.setTextSize(16);
                break;
            case 80:
            case 1:
                fontSize = 80;
                firstLineDetailInfoTv.setTextSize(13);
                break;
            case 120:
            case 2:
                fontSize = 120;
                firstLineDetailInfoTv.setTextSize(19);
                break;
            default:
                fontSize = 160;
                firstLineDetailInfoTv.setTextSize(26);
                break;
        }
        //保存当前设置字体大小
        Config.setValue(this, "fontsize", fontSize + "");
    }

    /**
     * 准备字体大小档数据
     */
    private void setFontSizeListData() {
        // The order must match the cases in setFontSize: index 0 is standard, 1 small, 2 medium, 3
        // large.
        list.add("标准字体");
        list.add("小号字体");
        list.add("中号字体");
        list.add("大号字体");
    }

    // O=====================================语音阅读

    String content;
    private View mVoiceView;

    TextView tvVoicePlayPause;
    TextView tvVoiceStop;

    public void initVoicePopup() {
        // Play/pause works as a cycle over playStatus: 1 starts from speakPosition and closes the
        // popup, 2 pauses, and 3 resumes. Each step then sets the matching label and icon.
        mVoiceView = LayoutInflater.from(this).inflate(R.layout.layout_popup_voice_play, null);
        tvVoicePlayPause = (TextView) mVoiceView.findViewById(R.id.tv_voice_play_pause);
        tvVoiceStop = (TextView) mVoiceView.findViewById(R.id.tv_voice_stop);
        tvVoicePlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1：停止 2：播放 3：暂停
                if (playStatus == 1) {
                    speak.speak(content, speakPosition);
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
                // setCompoundDrawables draws with the bounds as they are, so the bounds have to be
                // set first or the icon would not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getMinimumHeight());
                tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);
            }
        });
        tvVoiceStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop resets reading to the first chunk and closes the popup.
                voiceStop();
                mPopupVoice.dismiss();
            }
        });
    }

    public void voiceStop() {
        // Resetting to 0 means the next start reads from the beginning, not from where it stopped.
        speakPosition = 0;
        speak.stop();
        playStatus = 1;
        tvVoicePlayPause.setText("开始语音阅读");
        drawable = getResources().getDrawable(R.mipmap.voice_play_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getMinimumHeight());
        tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 语音阅读
     */
    public void showVoicePopup() {
        // Like the comment popup, this makes a new window around the reused view and dims the page
        // until dismissed.
        mPopupVoice = new PopupWindow(mVoiceView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        setBackgroundAlpha(0.5f);
        mPopupVoice.setBackgroundDrawable(new BitmapDrawable());
        mPopupVoice.setFocusable(true);
        mPopupVoice.showAtLocation(getLayoutInflater().inflate(R.layout.module_ac_firstline_detail, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupVoice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 更新文章朗读状态
     */
    public void updateSpeakStatus() {
        // Listens to every Event on RxBus and reacts only to code 8. When the source signals an
        // error it stops sending, so onError subscribes again and replaces the subscription field.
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
                        Log.e("onNext", event.getEventCode() + "");
                        if (event.getEventCode() == 8) {
                            Log.e(TAG, "VIDEO_SPEECH_FINISH===:" + event.getEventCode());
                            // Splits content with the same chunk length each time; this local list
                            // hides the field that holds the font labels.
                            List<String> list = StringSplit.getStrList(content, AppContext.Speak_Length);
                            // Moves to the next chunk while one remains. With 3 chunks, positions
                            // go 0, then 1, then 2; at 2, 3 < 3 fails and voiceStop resets to 0.
                            if (speakPosition + 1 < list.size()) {//不是最后一个
                                speakPosition = speakPosition + 1;
                                speak.speak(content, speakPosition);
                            } else {//最后一个
                                voiceStop();
                            }
                        }
                    }
                });
    }

}
