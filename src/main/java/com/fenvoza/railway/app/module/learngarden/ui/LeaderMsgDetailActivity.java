/*
 * Shows one leader message with its paged list of replies and lets the user post a reply from a
 * bottom popup. Every load goes through getLeaderMsgDetailData, which sends messageId and
 * pageIndex to LeaderMsgDetailPresenter. The presenter answers with showLeaderMsgDetailDatas,
 * showError or showNoMoreData, which use pageIndex to decide whether to end a pull-to-refresh or a
 * load-more and whether to replace or append mList. Pull-to-refresh, onResume, a successful reply
 * and an RxBus event with code 3 all reset pageIndex to 0; load-more increments it and showError
 * steps it back. A reply sends the popup's text with username, token and messageId.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.LeaderMsgDetailBean;
import com.fenvoza.railway.app.module.learngarden.adapter.LeaderMsgDetailAdapter;
import com.fenvoza.railway.app.module.learngarden.presenter.LeaderMsgDetailContract;
import com.fenvoza.railway.app.module.learngarden.presenter.LeaderMsgDetailPresenter;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * description:领导留言的详情页面
 */

public class LeaderMsgDetailActivity extends BaseActivity implements LeaderMsgDetailContract.View {
	@BindView( R.id.head_back_iv )
	ImageView    headBackIv;
	@BindView( R.id.head_title_tv )
	TextView     headTitleTv;
	@BindView( R.id.head_more_iv )
	ImageView    headMoreIv;
	@BindView( R.id.leader_msg_detail_ptr )
	PtrClassicFrameLayout leaderMsgDetailPtr;
	@BindView( R.id.leader_msg_avatar_iv )
	CircleImageView       leaderMsgAvatarIv;
	@BindView( R.id.leader_msg_detail_title_tv )
	TextView              leaderMsgDetailTitleTv;
	@BindView( R.id.leader_msg_author_tv )
	TextView              leaderMsgAuthorTv;
	@BindView( R.id.leader_msg_time_tv )
	TextView              leaderMsgTimeTv;
	@BindView( R.id.leader_msg_content_tv )
	TextView              leaderMsgContentTv;
	@BindView( R.id.leader_msg_detail_rv )
	RecyclerViewFinal     leaderMsgDetailRv;
	@BindView( R.id.comment_count_tv )
	TextView              commentCountTv;
	@BindView( R.id.like_count_tv )
	TextView              likeCountTv;
	@BindView( R.id.add_comment_tv )
	TextView              addCommentTv;
	@BindView( R.id.comment_bottom_view )
	View                  commentBottomView;
	/**
	 * The adapter is given this same list, so it is only ever changed in place and then followed
	 * by notifyDataSetChanged.
	 */
	List<LeaderMsgDetailBean.ReplyBean> mList;
	LeaderMsgDetailAdapter              mListAdapter;
	String                              messageId;
	/**
	 * Zero-based page number sent to the server; 0 means the reply list is replaced rather than
	 * appended to.
	 */
	int    pageIndex = 0;
	/**
	 * Sent as the page size, while showLeaderMsgDetailDatas compares against the literal 10 to
	 * detect the last page, so both must change together.
	 */
	String pageSize  = "10";
	/**
	 * 提交回复
	 */
	private View          mAddCommentView;
	EditText              mAddComment_et;
	TextView              mSubmitComment_tv;
	private PopupWindow mPopupComment;
	String token;
	String username;
	private int from = 0;

	/**
	 * 网络请求类
	 */
	private LeaderMsgDetailPresenter presenter;

	@Override
	protected int getLayoutId () {
		return R.layout.module_ac_leadermsg_detail;
	}

	@Override
	protected void initViews () {
		presenter = new LeaderMsgDetailPresenter();
		presenter.attachView(this);
		initData();
	}

	private void initData () {
		headTitleTv.setText(getResources().getString(R.string.lead_msg_detail));
		headMoreIv.setVisibility(View.INVISIBLE);
		commentCountTv.setVisibility(View.GONE);
		likeCountTv.setVisibility(View.GONE);
		addCommentTv.setText(getResources().getString(R.string.reply_message));
		username = Config.getStringValue(LeaderMsgDetailActivity.this, "username");
		token = Config.getStringValue(LeaderMsgDetailActivity.this, "token");
		messageId = getIntent().getStringExtra("messageId");
		// The reply popup view is built before any click can open it, and the refresh listeners
		// are set before initCommentListRv starts an autoRefresh.
		initAddReply();
		setSwipeRefreshInfo();
		initCommentListRv();
		updateData();

	}

	@Override
	public void showError () {
		dismissWaitingDialog();
		ToastUtils.show(getResources().getString(R.string.net_msg));
		// pageIndex tells which indicator is running: 0 means pull-to-refresh, anything else means
		// load-more.
		if (pageIndex == 0) {
			leaderMsgDetailPtr.onRefreshComplete();
		} else {
			leaderMsgDetailRv.onLoadMoreComplete();
		}
		// Undoes the increment made by loadMore, so the next load-more asks for the same page: a
		// failure at page 2 goes back to 1, and the next attempt requests 2 again.
		if (pageIndex > 0) {
			pageIndex--;
		}
	}

	/**
	 * Ends the same indicator as showError but shows no toast and leaves pageIndex unchanged.
	 */
	public void showNoMoreData () {
		dismissWaitingDialog();
		if (pageIndex == 0) {
			leaderMsgDetailPtr.onRefreshComplete();
		} else {
			leaderMsgDetailRv.onLoadMoreComplete();
		}
	}

	@Override
	public void complete () {

	}

	@Override
	public void showFailsMsg (String msg) {
		ToastUtils.show(msg);
	}

	@Override
	public void showFailsMsg (String msg, boolean hasLogin) {
		if (hasLogin) {
			reLogin(); //跳转到登陆页面重新登陆
		} else {
			ToastUtils.show(msg);
		}
	}

	@Override
	public void showLeaderMsgDetailDatas (LeaderMsgDetailBean bean) {
		dismissWaitingDialog();
		// The header fields are rewritten from every response, including load-more pages.
		Glide.with(this)
		     .load(bean.getAuthorlogofile())
		     .apply(AppContext.glideAvatarOptions)
		     .into(leaderMsgAvatarIv);
		leaderMsgDetailTitleTv.setText(bean.getBranchname());
		leaderMsgAuthorTv.setText(bean.getRealname() + "    " + bean.getAuthorbranchname());
		leaderMsgTimeTv.setText(bean.getAddtime());
		leaderMsgContentTv.setText(bean.getContent());
		// Page 0 replaces the whole reply list; later pages append to it.
		if (pageIndex == 0) {
			mList.clear();
			if (bean.getReply() != null) {
				mList.addAll(bean.getReply());
			}
			mListAdapter.notifyDataSetChanged();
			leaderMsgDetailPtr.onRefreshComplete();
			// Fewer than 10 replies, or none, marks the last page and turns load-more off. A page
			// of exactly 10 leaves it on, so one more request follows, and its empty result turns
			// it off.
			if (( bean.getReply() != null && bean.getReply().size() < 10 ) || bean.getReply() == null) {
				leaderMsgDetailRv.setHasLoadMore(false);
			} else {
				leaderMsgDetailRv.setHasLoadMore(true);
			}
		} else {
			if (bean.getReply() != null) {
				mList.addAll(bean.getReply());
			}
			mListAdapter.notifyDataSetChanged();
			leaderMsgDetailRv.onLoadMoreComplete();
			if (( bean.getReply() != null && bean.getReply().size() < 10 ) || bean.getReply() == null) {
				leaderMsgDetailRv.setHasLoadMore(false);
			} else {
				leaderMsgDetailRv.setHasLoadMore(true);
			}
		}
	}

	@Override
	public void showLeaderMsgReplyResult (String msg) {
		// After a successful reply the popup closes, the input is cleared and the first page is
		// reloaded so the new reply appears.
		mPopupComment.dismiss();
		mAddComment_et.setText("");
		ToastUtils.show(msg);
		pageIndex = 0;
		getLeaderMsgDetailData();
	}

	private void getReplyMsgData (String reply) {
		// Parameters for the reply request; the saved token is sent along with the username.
		Map<String, String> map = new HashMap<>();
		map.put("userName", username);
		map.put("token", token);
		map.put("messageID", messageId);
		map.put("content", reply);
		map.put("apiToken", AppContext.APIToken);
		presenter.getLeaderMsgReplyData(map);
	}

	/**
	 * pageIndex is sent as a decimal string; messageId and pageSize are the same for every page.
	 */
	private void getLeaderMsgDetailData () {
		Map<String, String> map = new HashMap<>();
		map.put("messageID", messageId);
		map.put("apiToken", AppContext.APIToken);
		map.put("pageSize", pageSize);
		map.put("pageIndex", pageIndex + "");
		presenter.getLeaderMsgDetailData(map);
	}

	@Override
	public void onResume () {
		super.onResume();
		// Rereads username, but not token, on every resume, then fetches the first page again.
		username = Config.getStringValue(this, "username");
		pageIndex = 0;
		getLeaderMsgDetailData();
	}

	public void initAddReply () {
		// 添加回复
		mAddCommentView = LayoutInflater.from(this).inflate(R.layout.module_include_news_add_comment, null);
		mAddComment_et = ( EditText ) mAddCommentView.findViewById(R.id.add_comment_et);
		mAddComment_et.setHint(getResources().getString(R.string.reply_contenttip));
		mSubmitComment_tv = ( TextView ) mAddCommentView.findViewById(R.id.submit_comment_tv);

		mSubmitComment_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View view) {
				// The text is trimmed before the emptiness check, so surrounding whitespace is
				// never sent.
				addCommentContent = mAddComment_et.getText().toString().trim();
				if (StringUtil.isEmpty(addCommentContent)) {
					ToastUtils.show(getResources().getString(R.string.reply_content_not_isempty));
				} else {
					getReplyMsgData(addCommentContent);
				}
			}
		});
	}

	String addCommentContent;

	public void showAddReplyPopup (View v) {
		from = NewsDetailActivity.Location.BOTTOM.ordinal();
		// A new PopupWindow is created on each open, wrapping the shared view; focusable is true
		// so the EditText can take keyboard input.
		mPopupComment = new PopupWindow(mAddCommentView,
		                                ViewGroup.LayoutParams.MATCH_PARENT,
		                                ViewGroup.LayoutParams.WRAP_CONTENT,
		                                true);
		// Dims the whole activity window while the popup is open; the dismiss listener below
		// restores full opacity however the popup is closed.
		setBackgroundAlpha(0.5f);
		mPopupComment.setBackgroundDrawable(new BitmapDrawable());
		mPopupComment.setFocusable(true);
		View rootview = getLayoutInflater().inflate(R.layout.module_ac_comment_list, null);
		mPopupComment.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		mPopupComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss () {
				setBackgroundAlpha(1f);
			}
		});
	}


	/**
	 * Sets the alpha of the activity's whole window: 0.5 while the reply popup is open and 1 when
	 * it closes.
	 */
	public void setBackgroundAlpha (float f) {
		WindowManager.LayoutParams lp = LeaderMsgDetailActivity.this.getWindow().getAttributes();
		lp.alpha = f;
		LeaderMsgDetailActivity.this.getWindow().setAttributes(lp);
	}

	public void initCommentListRv () {
		mList = new ArrayList<>();
		leaderMsgDetailRv.setHasFixedSize(true);
		leaderMsgDetailRv.setNestedScrollingEnabled(false);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setAutoMeasureEnabled(true);
		leaderMsgDetailRv.setLayoutManager(linearLayoutManager);
		mListAdapter = new LeaderMsgDetailAdapter(mList, this);
		leaderMsgDetailRv.setAdapter(mListAdapter);
		// autoRefresh fires the onRefreshBegin listener set in setSwipeRefreshInfo, which loads
		// page 0.
		leaderMsgDetailPtr.autoRefresh();

	}

	private void setSwipeRefreshInfo () {
		leaderMsgDetailPtr.setOnRefreshListener(new OnDefaultRefreshListener() {
			@Override
			public void onRefreshBegin (PtrFrameLayout frame) {
				// A pull-to-refresh always starts again from the first page.
				pageIndex = 0;
				getLeaderMsgDetailData();
			}
		});
		leaderMsgDetailPtr.setLastUpdateTimeRelateObject(this);
		leaderMsgDetailRv.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore () {
				// Incremented before the request; showError decrements it if the page fails to
				// load.
				pageIndex++;
				getLeaderMsgDetailData();
			}
		});
		leaderMsgDetailPtr.autoRefresh();
	}


	@Override
	protected void onDestroy () {
		super.onDestroy();
		if (null != presenter) {
			presenter.detachView();
		}
		// Cancels the RxBus subscription so a later event does not trigger a request for a
		// destroyed activity.
		if (null != subscription) {
			subscription.unsubscribe();
		}
	}

	/**
	 * ButterKnife routes clicks on the back arrow and on the bottom reply text to this method.
	 */
	@OnClick( { R.id.head_back_iv, R.id.add_comment_tv } )
	public void onViewClicked (View view) {
		switch (view.getId()) {
			case R.id.head_back_iv:
				finish();
				break;
			case R.id.add_comment_tv:
				showAddReplyPopup(commentBottomView);
				break;
		}
	}

	/**
	 * 更新界面
	 */
	Subscription subscription;

	/**
	 * An event with code 3 rereads username and token from Config and reloads the first page.
	 */
	public void updateData () {
		subscription = RxBus.getInstance().toObserverable(Event.class)
		                    .subscribe(new Subscriber<Event>() {
			                    @Override
			                    public void onCompleted () {

			                    }

			                    @Override
			                    public void onError (Throwable e) {
				                    Log.e("onError", "" + e);
				                    // A subscriber ends after onError, so calling updateData again
				                    // subscribes afresh and keeps receiving refresh events.
				                    updateData();
			                    }

			                    @Override
			                    public void onNext (Event event) {
				                    if (event.getEventCode() == 3) {
					                    username = Config.getStringValue(LeaderMsgDetailActivity.this,
					                                                     "username");
					                    token = Config.getStringValue(LeaderMsgDetailActivity.this, "token");
					                    pageIndex = 0;
					                    getLeaderMsgDetailData();
				                    }
			                    }
		                    });
	}
}
