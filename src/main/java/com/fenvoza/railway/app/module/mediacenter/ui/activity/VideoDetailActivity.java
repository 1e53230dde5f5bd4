/*
 * Shows the detail screen for one video. It reads the video id from the launching intent, asks
 * VideoDetailPresenter for the detail, and fills the player, author, date, counts and share button
 * when the presenter calls back through the VideoDetailContract.View methods. Like, comment and
 * share actions all start from one click handler. Likes and comments go back through the same
 * presenter, and each success posts Event(7) on RxBus. The loadType field is state shared between
 * the comment flow and onResume: it decides whether returning to the screen refetches the detail
 * or resubmits a pending comment.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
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
import com.fenvoza.railway.app.model.entity.VideoDetailBean;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.mediacenter.presenter.VideoDetailContract;
import com.fenvoza.railway.app.module.mediacenter.presenter.VideoDetailPresenter;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:视频详情
 */
public class VideoDetailActivity extends BaseActivity implements VideoDetailContract.View {
    private static final String TAG="VideoDetailActivity";
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.video_detail_author_tv)
    TextView videoDetailAuthorTv;
    @BindView(R.id.video_detail_publishdate_tv)
    TextView videoDetailPublishdateTv;
    @BindView(R.id.add_comment_tv)
    TextView addCommentTv;
    @BindView(R.id.comment_count_tv)
    TextView commentCountTv;
    @BindView(R.id.like_count_tv)
    TextView likeCountTv;
    @BindView(R.id.video_bottom_view)
    View videoBottomView;
    @BindView(R.id.video_player)
    JzvdStd videoPlayer;
    /**
     * Created and attached in initViews, and detached in onDestroy after the popup is dismissed.
     */
    VideoDetailPresenter presenter;
    String id;
    @BindView(R.id.video_player_ll)
    LinearLayout videoPlayerLl;
    VideoDetailBean videoDetailData;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    /**
     * "article" makes a later onResume refetch the detail, and "comment" makes it resend
     * addCommentContent. It is reset to "article" after a comment succeeds and when the comment
     * list is opened.
     */
    String loadType="article";
    /**
     * Holds the last trimmed, non-empty comment text, which onResume reuses while loadType is
     * "comment".
     */
    String addCommentContent;
    String username;
    String token;
    String memberid;
    /**
     * Holds the praise flag from the server. Only the exact value "false" lets a like request go
     * out. Any other value, including null before the detail arrives, just shows a tip.
     */
    String isPraise;
    /**
     * Seeded from the detail's praise count and bumped locally after a like, so the label updates
     * without a refetch.
     */
    int likeCount=0;
    private UMShareListener mShareListener;
    private View mAddCommentView;//浮层布局
    EditText mAddComment_et;//写评论
    TextView mSubmitComment_tv;//提交
    private PopupWindow mPopupComment;
    private int from=0;
    String shareUrl;
    String shareSummary;
    UMWeb web;
    /**
     * Skips the first onResume, because initViews has already requested the detail.
     */
    boolean isFirstLoad=true;

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.video_center_txt));
        headMoreIv.setVisibility(View.INVISIBLE);
        presenter=new VideoDetailPresenter();
        presenter.attachView(this);
        id=getIntent().getStringExtra("id");
        username=Config.getStringValue(this,"username");
        token=Config.getStringValue(this,"token");
        memberid=Config.getStringValue(this,"memberid");
        // The detail request sends only the id and the app-wide API token. The user token and
        // member id are used only by the like and comment requests.
        presenter.getVideoDetailData(id,AppContext.APIToken);
        initAddComment();
        mShareListener = new VideoDetailActivity.CustomShareListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
   }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_mediacenter_video_detail;
    }

    @Override
    public void onDestroy() {
        if (mPopupComment != null && mPopupComment.isShowing()) {
            mPopupComment.dismiss();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showError() {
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
    public void showVideoDetailData(VideoDetailBean data) {
        videoDetailData=data;
        videoDetailAuthorTv.setText(""+data.getAuthor());
        videoDetailPublishdateTv.setText(""+data.getPublishdate());
        commentCountTv.setText(""+data.getCommentnum());
        likeCountTv.setText(""+data.getPraisenum());
        // For example, a praise count of "12" gives likeCount 12, and a null count gives "0" and
        // so 0.
        likeCount=Integer.parseInt(StringUtil.isNull(data.getPraisenum())?"0":data.getPraisenum());
        isPraise=data.getPraise();
        String sharepriv=data.getSharepriv();
        // The share icon appears only when sharepriv is exactly "true". Null, empty or any other
        // value uses GONE, which also removes the icon's space.
        if (StringUtil.isNotNull(sharepriv)&& "true".equals(sharepriv)){
            shareIv.setVisibility(View.VISIBLE);
        }else {
            shareIv.setVisibility(View.GONE);
        }
        // These are static Jzvd settings, so they affect every player: fullscreen is forced to
        // landscape, and normal mode follows the sensor in portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        //设置视频播放
        JzvdStd videoPlayer = (JzvdStd) findViewById(R.id.video_player);
        // Sets up the file path with the title in normal, non-fullscreen window mode. Glide then
        // loads the logo into the player's thumbnail, which is visible before playback starts.
        videoPlayer.setUp(data.getFilepath(),data.getTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
        Glide.with(this).load(data.getLogofile()).apply(AppContext.glideOptions).into(videoPlayer.thumbImageView);
    }

    @Override
    public void showAddCommentResult(BaseBean data) {
        mPopupComment.dismiss();
        mAddComment_et.setText("");
        loadType="article";
        //刷新页面
        presenter.getVideoDetailData(id,AppContext.APIToken);
        ToastUtils.show(data.getMessage());
        RxBus.getInstance().post(new Event(7));
    }

    @Override
    public void showAddLikeResult(BaseBean data) {
        isPraise="true";
        likeCount=likeCount+1;
        likeCountTv.setText(""+likeCount);
        ToastUtils.show(data.getMessage());
        RxBus.getInstance().post(new Event(7));
    }

    @Override
    public void showFailsMsg(String msg, boolean isReLogin) {
        if (isReLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    @OnClick({R.id.head_back_iv, R.id.add_comment_tv, R.id.comment_count_tv, R.id.like_count_tv, R.id.share_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                // Releases all players before finishing so that playback stops together with the
                // screen.
                Jzvd.releaseAllVideos();
                this.finish();
                break;
            case R.id.add_comment_tv:
                // Re-reads the username on each tap, because the user may have logged in since the
                // screen opened. A null or empty name opens the login screen instead of the popup.
                username = Config.getStringValue(this, "username");
                if (StringUtil.isNull(username)) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    showWriteCommentPopup();
                }
                break;
            case R.id.comment_count_tv:
                loadType="article";
                // The comment list needs the title and author from the detail, so a tap before the
                // detail arrives does nothing, although loadType has already been reset.
                if (videoDetailData == null) {
                    break;
                }
                Intent intent1=new Intent(this,CommentListActivity.class);
                intent1.putExtra("id",id);
                intent1.putExtra("title",""+videoDetailData.getTitle());
                // Author and publish date are passed as one extra, separated by four spaces.
                intent1.putExtra("author",videoDetailData.getAuthor()+"    "+videoDetailData.getPublishdate());
                startActivity(intent1);
                break;
            case R.id.like_count_tv:
                if ("false".equals(isPraise)){
                    getAddLikeData();
                }else {
                    ToastUtils.show(getResources().getString(R.string.add_like_tip));
                }
                break;
            case R.id.share_iv:
                // Builds a web link from the share URL, title and summary, with the app's share
                // logo as the thumbnail. The share dialog is limited to five platforms and reports
                // back to mShareListener.
                final UMImage image = new UMImage(VideoDetailActivity.this, R.mipmap.share_logo);//缩略图
                web = new UMWeb(videoDetailData.getShareurl());
                web.setTitle(videoDetailData.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(videoDetailData.getSummary());//描述
                new ShareAction(VideoDetailActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA
                        .WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                        .withMedia(web).setCallback(mShareListener).open();
                break;
        }
    }

    /**
     * Sends a like for this video. Token and memberID are the values from the last credential read
     * in initViews or onResume.
     */
    private void getAddLikeData() {
        Map<String, String> params = new HashMap<>();
        params.put("contentID", id);
        params.put("contentType", "Video");
        params.put("apiToken", AppContext.APIToken);
        params.put("token",token);
        params.put("memberID",memberid);
        Log.e(TAG,"contentID=" + id + ", contentType=Video");
        presenter.getAddLikeData(params);
    }

    /**
     * Posts the comment with the member id, content id and both tokens.
     */
    private void getAddCommentData(String content) {
        // Marks the pending action so that the next onResume repeats this submission, until it
        // succeeds, rather than refetching the detail.
        loadType="comment";
        Map<String, String> params = new HashMap<>();
        params.put("memberID", memberid);
        params.put("contentID", id);
        params.put("cmntContent", content);
        params.put("apiToken", AppContext.APIToken);
        params.put("token",token);
        presenter.getAddCommentData(params);
    }

    /**
     * Wires the submit button once. Input is trimmed, and blank text shows a toast and sends
     * nothing. The popup stays open until the comment succeeds.
     */
    public void initAddComment() {
        mAddCommentView = LayoutInflater.from(this).inflate(R.layout
                .module_include_news_add_comment, null);
        mAddComment_et = (EditText) mAddCommentView.findViewById(R.id.add_comment_et);
        mSubmitComment_tv = (TextView) mAddCommentView.findViewById(R.id.submit_comment_tv);
        mSubmitComment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCommentContent = mAddComment_et.getText().toString().trim();
                if (StringUtil.isEmpty(addCommentContent)) {
                    ToastUtils.show(getResources().getString(R.string
                            .comment_content_not_isempty));
                } else {
                    getAddCommentData(addCommentContent);
                }
            }
        });
    }

    /**
     * Builds a new focusable PopupWindow over the shared content view on each call. It dims the
     * window to 0.5 while shown and restores it to 1 on dismiss. SOFT_INPUT_ADJUST_RESIZE lets the
     * keyboard push the input up rather than cover it.
     */
    public void showWriteCommentPopup() {
        from = NewsDetailActivity.Location.BOTTOM.ordinal();
        mPopupComment = new PopupWindow(mAddCommentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);
        mPopupComment.setBackgroundDrawable(new BitmapDrawable());
        mPopupComment.setFocusable(true);
        mPopupComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View rootView=getLayoutInflater().inflate(R.layout.module_ac_mediacenter_video_detail, null);
        mPopupComment.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void setBackgroundAlpha(float bgAlpha) {
        //背景不透明度设置
        WindowManager.LayoutParams lp = getWindow().
                getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, such as by leaving
        // fullscreen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirstLoad){
            isFirstLoad=false;
        }else {
            username=Config.getStringValue(this,"username");
            token=Config.getStringValue(this,"token");
            memberid=Config.getStringValue(this,"memberid");
            if ("article".equals(loadType)){
                presenter.getVideoDetailData(id,AppContext.APIToken);
            }else if ("comment".equals(loadType)){
                getAddCommentData(addCommentContent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish share flows that returned from
        // platform apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * All callbacks are empty, so share outcomes are ignored. Because the class is static nested,
     * it holds no reference to the activity.
     */
    private static class CustomShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    }
}
