/*
 * Shows one learning article. It reads the article id, resource type, title and saved scroll
 * offset from the launching intent, asks the presenter for the article detail, and when
 * showArticleDetail receives it, fills the counters and title and loads the body, wrapped in an
 * HTML template, into the web view. Like, favorite, bookmark and comment requests all go through
 * the same presenter as string maps, built from login values cached from Config and from fields
 * the detail response fills. A bottom dialog toggles favorite, font zoom and day/night mode, and a
 * popup runs speech over the plain-text body chunk by chunk as RxBus events report each chunk
 * finished.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.fenvoza.railway.app.module.learngarden.fragment.EditFragmetDialog;
import com.fenvoza.railway.app.module.learngarden.presenter.ArticleDetailContact;
import com.fenvoza.railway.app.module.learngarden.presenter.ArticleDetailPresenter;
import com.fenvoza.railway.app.module.news.ui.activity.CommentListActivity;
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

public class LearnAidsActivity extends BaseActivity implements ArticleDetailContact.View {
    private static final String TAG = "LearnAidsActivity";
    @BindView(R.id.head_title_iv)
    ImageView headTitleIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.head_right_tv)
    TextView headRightTv;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.rl_right_btn)
    RelativeLayout rlRightBtn;

    @BindView(R.id.iv_learn_aids_video)
    ImageView ivLearnAidsVideo;

    @BindView(R.id.tv_learn_aids_info)
    TextView tvLearnAidsInfo;

    @BindView(R.id.like_count_tv)
    TextView likeCountTv;
    @BindView(R.id.comment_count_tv)
    TextView commentCountTv;
    @BindView(R.id.add_comment_tv)
    TextView addCommentTv;

    String userName;
    String token;
    String memberid;

    @BindView(R.id.tv_learn_aids_title)
    TextView tvLearnAidsTitle;

    @BindView(R.id.module_learn_aids_bottom_view)
    View moduleLearnAidsBottomView;
    @BindView(R.id.module_learn_aids_wb)
    CustomActionWebView moduleLearnAidsWb;

    WebSettings webSetting;

    int likeCount = 0;
    String articleId;
    String resType;
    String title;
    String isPraise;
    String isCollect;
    String author;
    String publishdate;
    String contentId;
    String contentType;
    String contentTitle;
    @BindView(R.id.ll_top_background)
    LinearLayout llTopBackground;

    //webView加载页面
    final String mineType = "text/html";
    /**
     * Passed with mineType to loadDataWithBaseURL when the filled template is shown.
     */
    final String encoding = "utf-8";

    Dialog bottomDialog;
    View contentView;
    LinearLayout fontSizeLL;
    LinearLayout setNightLL;

    LinearLayout collectionLL;
    TextView cancleTv;
    ImageView collectIv;
    private DialogFragment editFragmetDialog;

    //阅读模式
    ImageView ivDialogReadMode;
    TextView tvDialogReadMode;
    String readmode;

    /**
     * Vertical scroll offset in pixels to restore once the page finishes loading; kept as a string
     * because it arrives as an intent extra and is parsed only in onPageFinished, with a missing
     * extra replaced by "0".
     */
    String markPostion = "0";
    /**
     * Lets onResume skip its refetch on the first resume, because initViews has already requested
     * the detail.
     */
    boolean isFirstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_learn_aids;
    }

    Subscription subscription;

    /**
     * Static so the static getAddCommentData can reach a presenter without an activity instance;
     * every instance points it at its own presenter in initViews and again in onResume, so the
     * most recently created or resumed screen receives comment requests.
     */
    static ArticleDetailPresenter articleDetailPresenter;

    /**
     * The presenter this instance created and attached; onDestroy detaches only this one, whatever
     * the static field points to by then.
     */
    private ArticleDetailPresenter ownPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters: the speech engine must exist before the popup listeners can use it,
     * initOptionShow must run before setReadMode because setReadMode writes into the dialog's
     * views, and the Config login values must be loaded before getArticleDetailData builds its
     * request.
     */
    @Override
    protected void initViews() {
        speak = new Speak(LearnAidsActivity.this);
        headTitleIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.VISIBLE);
        headRightIv.setVisibility(View.VISIBLE);
        rlRightBtn.setVisibility(View.VISIBLE);
        headRightIv.setBackgroundResource(R.mipmap.function_icon);
        ownPresenter = new ArticleDetailPresenter();
        ownPresenter.attachView(this);
        articleDetailPresenter = ownPresenter;

        articleId = getIntent().getStringExtra("articleId");
        resType = getIntent().getStringExtra("resType");
        title = getIntent().getStringExtra("title");

        markPostion = getIntent().getStringExtra("markPostion");

        // A missing or empty extra falls back to "0" so the later Integer.parseInt in
        // onPageFinished gets a number.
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
        initOptionShow();
        initVoicePopup();

        readmode = Config.getStringValue(this, "readmode");
        // An unset preference counts as day mode.
        readmode = StringUtil.isNull(readmode) ? "day" : readmode;
        setReadMode(readmode);
        getArticleDetailData();

        updateSpeakStatus();
    }

    /**
     * Only "night" selects night mode; any other value, including null, falls through to day. The
     * dialog row always offers the opposite mode, so in night mode it shows the day icon and
     * label, and llTopBackground is visible only at night.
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
     * Zoom is disabled and text size is controlled only through setTextZoom, so the stored font
     * size fully decides how large the article text appears.
     */
    private void initWebView() {
        webSetting = moduleLearnAidsWb.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        moduleLearnAidsWb.setFocusable(true);

        moduleLearnAidsWb.requestFocus();
        moduleLearnAidsWb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        moduleLearnAidsWb.getSettings().setDomStorageEnabled(true);
        moduleLearnAidsWb.getSettings().setDatabaseEnabled(true);

        //webView的滚动条设置
        moduleLearnAidsWb.setHorizontalScrollBarEnabled(false);
        moduleLearnAidsWb.setVerticalScrollBarEnabled(false);
        // The stored value is a text zoom percentage; with nothing saved it starts at 100, meaning
        // unscaled text, and it is parsed with Integer.parseInt.
        String fontsize = Config.getValue(LearnAidsActivity.this, "fontsize");
        if (StringUtil.isNull(fontsize)) {
            fontsize = "100";
        }
        fontSize = Integer.parseInt(fontsize);

        webSetting.setTextZoom(fontSize);

        setWebViewCopy();
    }

    /**
     * Uses articleId and resType as they stand; after the first response resType holds the
     * detail's restype, so a refetch sends that value instead of the intent extra.
     */
    private void getArticleDetailData() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("resType", resType);
        map.put("apiToken", AppContext.APIToken);
        articleDetailPresenter.getArticleDetail(articleId, map);
    }

    /**
     * 点赞
     */
    private void getAddLikeData() {
        // contentType is filled only by showArticleDetail, so this request needs a detail to have
        // arrived; the like click guard already blocks it until isPraise is "false".
        Map<String, String> map = new HashMap<>();
        map.put("contentID", articleId);
        map.put("contentType", contentType);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("memberID", memberid);
        articleDetailPresenter.getRecommondData(map);
    }


    /**
     * 添加评论
     */
    static public void getAddCommentData(String memberId, String content, String contentId, String token, String apiToken) {
        // Static entry point: it uses whichever presenter articleDetailPresenter currently holds,
        // so at least one instance must have run initViews first; the result arrives in that
        // presenter's view through showAddCommentResult.
        Map<String, String> map = new HashMap<>();
        map.put("memberID", memberId);
        map.put("contentID", contentId);
        map.put("cmntContent", content);
        map.put("apiToken", apiToken);
        map.put("token", token);
        articleDetailPresenter.getAddCommentData(map);
    }

    /**
     * Copies the ids, flags and counts the other actions read, refreshes the favorite icon, shows
     * the credit line, then builds the page from the raw template.
     */
    @Override
    public void showArticleDetail(NewsDetailBean detailBean) {
        contentTitle = detailBean.getTitle();
        author = detailBean.getAuthor();
        publishdate = detailBean.getPublishdate();
        contentId = detailBean.getId();
        resType = detailBean.getRestype();
        contentType = detailBean.getContenttypeid();
        isCollect = detailBean.getCollect();
        isPraise = detailBean.getPraise();
        setCollect();

        // An empty praise count keeps the previous likeCount instead of failing in
        // Integer.parseInt; a non-numeric value would still throw.
        if (!TextUtils.isEmpty(detailBean.getPraisenum())) {
            likeCount = Integer.parseInt(detailBean.getPraisenum());
        }
        // Plain-text body read aloud by the speech popup; it is also re-split in the RxBus handler
        // to count chunks.
        cleartagcontent = detailBean.getCleartagcontent();
        commentCountTv.setText("" + detailBean.getCommentnum());
        likeCountTv.setText("" + likeCount);
        tvLearnAidsTitle.setText("" + detailBean.getTitle());

        WebSettings settings = moduleLearnAidsWb.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        moduleLearnAidsWb.setBackgroundResource(R.color.white);

        WebSettings settings2 = moduleLearnAidsWb.getSettings();
        settings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        try {
            // Resource type "16" hides the credit line; every other type shows it.
            if ("16".equals(resType)) {
                tvLearnAidsInfo.setVisibility(View.GONE);
            } else {
                tvLearnAidsInfo.setVisibility(View.VISIBLE);
                String b = "本篇文章学习完毕可获得 <font color='#df0e0e'>{{score}} 学分</font>。";

                // Missing score shows as 0, so a detail with score "5" gives the sentence with "5
                // 学分" shown in red through Html.fromHtml.
                String score = StringUtil.isNull(detailBean.getScore()) ? "0" : detailBean.getScore();
                b = b.replace("{{score}}", score);
                tvLearnAidsInfo.setText(Html.fromHtml(b));
            }

            Resources resources = getResources();
            // The raw "reader" resource is an HTML wrapper with an {{article}} placeholder; the
            // stream is closed in the finally block even when reading fails.
            InputStream inputStream = resources.openRawResource(R.raw.reader);
            String content;
            try {
                content = IOUtils.toString(inputStream, "UTF-8");
            } finally {
                inputStream.close();
            }
            // Only the first read-and-replace path can throw IOException; on failure the stack
            // trace is printed and the web view keeps its previous content.
            content = content.replace("{{article}}", detailBean.getBodytext());
            moduleLearnAidsWb.loadDataWithBaseURL(null, content, mineType, encoding, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecommondRes(BaseBean baseBean) {

        // Only status 1 counts as a successful like: isPraise becomes "true", which blocks further
        // likes, and the counter grows by one locally without a refetch, while the message is
        // shown in every case.
        if (baseBean.getStatus() == 1) {
            isPraise = "true";
            likeCount = likeCount + 1;
            likeCountTv.setText("" + likeCount);
        }
        ToastUtils.show(baseBean.getMessage());
    }

    /**
     * Refetching the whole detail is how the comment count is refreshed after a comment is added.
     */
    @Override
    public void showAddCommentResult(BaseBean baseBean) {
        //添加评论成功之后更新数据
        getArticleDetailData();
        ToastUtils.show("" + baseBean.getMessage());
    }

    @Override
    public void showLearnRecord(BaseBean baseBean) {
    }

    /**
     * All listed views are bound by ButterKnife; rl_search acts as the back button and simply
     * finishes the activity.
     */
    @OnClick({R.id.rl_search, R.id.like_count_tv, R.id.rl_right_btn, R.id.comment_count_tv, R.id.iv_learn_aids_video, R.id.add_comment_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                finish();
                break;

            case R.id.iv_learn_aids_video:
                showVoicePopup();
                break;
            case R.id.like_count_tv:
                // Only the exact string "false" sends a like; "true" and null, meaning the detail
                // has not arrived yet, both show the already-liked tip.
                if ("false".equals(isPraise)) {
                    getAddLikeData();
                } else {
                    ToastUtils.show(getResources().getString(R.string.add_like_tip));
                }
                break;
            case R.id.rl_right_btn:
                showOption();
                break;
            case R.id.comment_count_tv:
                // The comment list is keyed by the intent's articleId, and title and author are
                // concatenated so null values show as the text "null" instead of failing.
                Intent intent = new Intent(LearnAidsActivity.this, CommentListActivity.class);
                intent.putExtra("id", articleId);
                intent.putExtra("title", contentTitle + "");
                intent.putExtra("author", author + "    " + publishdate);
                startActivity(intent);
                break;
            case R.id.add_comment_tv:
                showBottomMenu();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the bottom dialog once; its views are kept in fields so showOption, setListener and
     * setReadMode can update them later.
     */
    private void initOptionShow() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        //初始化控件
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

    private void showOption() {
        // Stretches the dialog content to the full screen width each time before showing, since
        // the dialog window would otherwise size it on its own.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Listeners are re-attached on every show; setOnClickListener replaces the previous ones,
        // so they do not pile up.
        setListener(bottomDialog);
    }

    /**
     * The cancel, font and mode rows dismiss the dialog before acting; the favorite row leaves it
     * open so the icon change from setCollect stays visible.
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
                // Any value other than "false", including null before the detail arrives, sends a
                // "cancel" request.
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

                // The current mode is reread from Config rather than taken from the field, and the
                // new mode is written back so the next screen starts in it.
                readmode = Config.getStringValue(LearnAidsActivity.this, "readmode");
                readmode = StringUtil.isNull(readmode) ? "day" : readmode;
                if ("day".equals(readmode)) {
                    setReadMode("night");
                    Config.setStringValue(LearnAidsActivity.this, "readmode", "night");
                } else {
                    setReadMode("day");
                    Config.setStringValue(LearnAidsActivity.this, "readmode", "day");
                }
            }
        });

    }

    /**
     * 弹出编辑对话框
     */
    private void showBottomMenu() {
        // Removes any fragment still tagged "menu" in the same transaction that shows the new
        // dialog and dismisses the previous one, so only one editor is open at a time.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("menu");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        if (editFragmetDialog != null) {
            editFragmetDialog.dismiss();
            editFragmetDialog = null;
        }
        // contentId comes from the detail response, so before it arrives the dialog receives null.
        editFragmetDialog = EditFragmetDialog.getInstance(2, contentId);
        editFragmetDialog.show(fragmentTransaction, "menu");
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
     * When the presenter marks the failure as a login problem, the user is sent to log in again
     * instead of seeing the message.
     */
    @Override
    public void showFailsMsg(String msg, boolean isCheckLogin) {
        if (isCheckLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }


    /**
     * contrastState is "add" or "cancel" as chosen by the favorite row; the article is identified
     * by the intent's articleId plus the detail's resType and contentType.
     */
    private void getFavoriteData(String contrastState) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        //文章id
        map.put("resourceID", articleId);
        //文章分类
        map.put("resourceType", resType);
        map.put("contentType", contentType);
        articleDetailPresenter.getFavoriteData(contrastState, map);
    }

    /**
     * The local flag is flipped on every result callback, whatever the status, and then the icon
     * and message are refreshed; flipping "false" gives "true", any other value gives "false".
     */
    @Override
    public void showFavoriteResult(BaseBean baseBean) {
        if ("false".equals(isCollect)) {
            isCollect = "true";
        } else {
            isCollect = "false";
        }
        setCollect();
        ToastUtils.show(baseBean.getMessage());
    }

    @Override
    public void showAddMarkResult(BaseBean baseBean) {
        ToastUtils.show(baseBean.getMessage());
    }

    /**
     * Only "true" shows the collected icon; "false" and null both show the empty one.
     */
    private void setCollect() {
        if ("true".equals(isCollect)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collected);
            collectIv.setImageDrawable(drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_not_collected);
            collectIv.setImageDrawable(drawable);
        }
    }

    @Override
    public void complete() {

    }

    /**
     * Releases the three things this screen owns: the presenter's view reference, the RxBus
     * subscription, and the speech engine.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ownPresenter != null) {
            ownPresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        speak.Destroy();
    }

    /**
     * Re-points the shared presenter at this instance so comments added from here are reported
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        articleDetailPresenter = ownPresenter;
        // After the first resume, login values are reloaded from Config and the detail is fetched
        // again, so changes made on other screens show on return.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            userName = Config.getStringValue(this, "username");
            token = Config.getStringValue(this, "token");
            memberid = Config.getStringValue(this, "memberid");
            getArticleDetailData();
        }
    }

    /**
     * Current text zoom percentage, set from Config in initWebView and from the picker.
     */
    int fontSize;

    /**
     * Picker positions follow the labels added in setFontSizeListData: position 0 standard gives
     * 100, 1 small gives 80, 2 medium gives 120, and any other position, here 3 large, gives 160.
     */
    private void setFontSizeOptions() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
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
                // The zoom is applied at once and stored as a string under "fontsize", which
                // initWebView parses the next time the screen opens.
                webSetting.setTextZoom(fontSize);
                Config.setValue(LearnAidsActivity.this, "fontsize", fontSize + "");
            }
        })
                .setTitleText("字体设置")
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.c_390))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.c_395))
                .build();
        // The label list is the field filled in initViews, not the local list of the same name in
        // setWebViewCopy.
        pvOptions.setPicker(list);//添加数据
        pvOptions.show();

    }

    //字体大小选项
    ArrayList<String> list = new ArrayList<>();

    /**
     * Must run only once per instance, since each call appends four more labels to the picker.
     */
    private void setFontSizeListData() {
        list.add("标准字体");
        list.add("小号字体");
        list.add("中号字体");
        list.add("大号字体");
    }

    /**
     * Adds a single "add bookmark" action to the text-selection menu; picking it sends the
     * selected text with the current scroll offset as a bookmark.
     */
    @SuppressLint("NewApi")
    private void setWebViewCopy() {
        List<String> list = new ArrayList<>();
        list.add("添加书签");
        moduleLearnAidsWb.setWebViewClient(new CustomWebViewClient());
        moduleLearnAidsWb.setActionList(list);
        moduleLearnAidsWb.linkJSInterface();
        //添加监听，选择对应Item的监听
        moduleLearnAidsWb.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {
                //添加书签请求
                getAddMarkData(selectText);
            }
        });
    }

    /**
     * Tracks whether the current load failed, so the scroll restore and JS link run only after a
     * page loaded without error.
     */
    private class CustomWebViewClient extends WebViewClient {

        /**
         * Reset in onPageStarted and set in onReceivedError, so it reflects only the latest load.
         */
        private boolean mLastLoadFailed = false;

        /**
         * This overload takes a WebResourceRequest, which is why setWebViewCopy carries the NewApi
         * suppression.
         */
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLastLoadFailed = true;
        }

        /**
         * After a successful load the selection JS interface is linked again and the view scrolls
         * to markPostion; for example an intent extra of "1200" lands 1200 pixels down.
         */
        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            if (!mLastLoadFailed) {
                CustomActionWebView mWebView = (CustomActionWebView) view;
                mWebView.linkJSInterface();
                Log.e("position", "===p:" + markPostion);
                moduleLearnAidsWb.scrollTo(0, Integer.parseInt(markPostion));
            }
        }

        /**
         * Clearing the flag here lets a later successful load restore the scroll even after an
         * earlier failure.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLastLoadFailed = false;
        }

        /**
         * Returning true after loading the URL here keeps followed links inside this web view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用WebView加载显示url
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * 书签
     */
    private void getAddMarkData(String summary) {
        // positionY is the live scroll offset at the moment of selection; it is what a later
        // launch can hand back as markPostion to reopen at the same place.
        Map map = new HashMap();
        map.put("positionY", moduleLearnAidsWb.getScrollY() + "");
        map.put("positionX", "0");
        map.put("summary", summary);
        map.put("resTitle", contentTitle);
        map.put("resType", resType);
        map.put("resID", articleId);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("userName", userName);

        articleDetailPresenter.getAddMarkData(map);

    }


    //-------------------------------语音阅读---------------------------
    Speak speak;
    /**
     * Filled by showArticleDetail; speaking before the detail arrives passes null to the speech
     * engine.
     */
    private String cleartagcontent;

    private PopupWindow mPopupVoice;
    private View mVoiceView;
    TextView tvVoicePlayPause;//开始，暂停，恢复
    TextView tvVoiceStop;


    //1>开始播放，2>播放中，3>提示恢复
    int playStatus = 1;
    /**
     * Shared across the play and stop handlers to hold the icon for the next label.
     */
    Drawable drawable = null;

    /**
     * Inflates the popup view once; showVoicePopup wraps this same view in a new PopupWindow each
     * time.
     */
    public void initVoicePopup() {
        mVoiceView = LayoutInflater.from(this).inflate(R.layout.layout_popup_voice_play, null);
        tvVoicePlayPause = (TextView) mVoiceView.findViewById(R.id.tv_voice_play_pause);
        tvVoiceStop = (TextView) mVoiceView.findViewById(R.id.tv_voice_stop);

        tvVoicePlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State moves 1 to 2 (start from speakPosition), 2 to 3 (pause), 3 to 2 (resume);
                // only voiceStop returns it to 1.
                if (playStatus == 1) {
                    speak.speak(cleartagcontent, speakPosition);
                    playStatus = 2;
                    tvVoicePlayPause.setText("暂停语音阅读");
                    drawable = getResources().getDrawable(R.mipmap.voice_pause_icon);
                    // The popup closes only when playback starts; pause and resume keep it open.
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
                // setCompoundDrawables draws nothing without bounds, so each icon gets its
                // intrinsic width and minimum height first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvVoicePlayPause.setCompoundDrawables(drawable, null, null, null);
            }
        });

        tvVoiceStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束
                voiceStop();
                mPopupVoice.dismiss();
            }
        });
    }


    /**
     * Resets the chunk index to 0 so the next start reads from the beginning, stops speech, and
     * restores the start label and play icon.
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

    /**
     * Index of the chunk being read in the list StringSplit.getStrList builds from
     * cleartagcontent.
     */
    int speakPosition = 0;

    /**
     * Dims the activity window to half opacity while the popup shows; the dismiss listener
     * restores full opacity.
     */
    public void showVoicePopup() {
        mPopupVoice = new PopupWindow(mVoiceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);
        mPopupVoice.setBackgroundDrawable(new BitmapDrawable());
        mPopupVoice.setFocusable(true);

        View rootview = getLayoutInflater().inflate(R.layout.module_ac_news_detail, null);
        // The inflated layout is used only as the anchor view for showAtLocation.
        mPopupVoice.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupVoice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, which is what dims everything behind the
     * popup.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    /**
     * Subscribes to Event objects on the RxBus and keeps the subscription so onDestroy can end it.
     */
    public void updateSpeakStatus() {
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("onError", "" + e);
                // An error ends an Rx subscription, so the handler subscribes again to keep
                // receiving events; the new subscription replaces the stored one.
                updateSpeakStatus();
            }

            @Override
            public void onNext(Event event) {
                Log.e("onNext", event.getEventCode() + "");
                // Code 8 means one chunk finished, as the log tag says; all other codes are only
                // logged.
                if (event.getEventCode() == 8) {
                    //本条语音读完，继续读下一条语音
                    Log.e(TAG, "VIDEO_SPEECH_FINISH===:" + event.getEventCode());
                    List<String> strList = StringSplit.getStrList(cleartagcontent, AppContext.Speak_Length);
                    // The body is split again with AppContext.Speak_Length to count chunks: with 3
                    // chunks, positions 0 and 1 advance to the next one, while at position 2, 3 is
                    // not below 3, so voiceStop ends playback and resets to the start.
                    if ((speakPosition + 1) < strList.size()) {
                        speakPosition++;
                        speak.speak(cleartagcontent, speakPosition);
                    } else {
                        //播放完成
                        voiceStop();
                    }
                }
            }
        });
    }


}
