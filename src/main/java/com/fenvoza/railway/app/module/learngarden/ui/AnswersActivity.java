/*
 * Shows an already-answered question set one question at a time for review. initViews reads the
 * saved username and token and the intent extras, asks OnLineTestPresenter for the answer data,
 * and subscribes to RxBus. The presenter answers through showPaper, which fills listData and draws
 * the question at index page. The prev/next buttons and horizontal flings both go through
 * addQuestionNum and subQuestionNum, which keep page inside listData and redraw QuestionView and
 * the progress text. An RxBus event with code 3 rereads the credentials and requests the data
 * again, and onDestroy detaches the presenter and cancels the subscription.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.QuestionBean;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;
import com.fenvoza.railway.app.module.learngarden.model.QuestionEntity;
import com.fenvoza.railway.app.module.learngarden.presenter.OnLineTestContract;
import com.fenvoza.railway.app.module.learngarden.presenter.OnLineTestPresenter;
import com.fenvoza.railway.app.module.learngarden.views.QuestionView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 查看答案界面
 */
public class AnswersActivity extends BaseActivity implements View.OnClickListener, OnLineTestContract.View {
	@BindView(R.id.head_title_iv)
	ImageView headTitleIv;
	@BindView(R.id.head_title_tv)
	TextView headTitleTv;
	@BindView(R.id.rl_search)
	RelativeLayout rlSearch;
	@BindView(R.id.head_right_iv)
	ImageView headRightIv;
	@BindView(R.id.head_right_tv)
	TextView headRightTv;
	@BindView(R.id.rl_right_btn)
	RelativeLayout rlRightBtn;
	@BindView(R.id.questionView)
	QuestionView questionView;
	@BindView(R.id.btn_answer_previous)
	TextView btnAnswerPrevious;
	@BindView(R.id.btn_answer_next)
	TextView btnAnswerNext;
	@BindView(R.id.tv_answer_progress)
	TextView tvAnswerProgress;
	@BindView(R.id.lin_answer_bottom)
	LinearLayout linAnswerBottom;
	private OnLineTestPresenter presenter;
	/**
	 * Total question count as the server sends it, used only as the text after the slash;
	 * navigation is bounded by listData.size(), not by this value.
	 */
	private String questionnum;
	/**
	 * Zero-based index into listData of the question on screen; it starts at 0 and showPaper does
	 * not reset it when data is reloaded.
	 */
	private int page;
	private List<QuestionBean.DataBean> listData = new ArrayList<>();
	private List<QuestionEntity> listResult = new ArrayList<>();

	private String username;
	private String token;
	private String userAnswers;
	private boolean evalPerson;
	private String themeID;

	String answerID;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_answer;
	}

	private GestureDetector detector;

	@Override
	protected void initViews() {
		username = Config.getStringValue(this, "username");
		token = Config.getStringValue(this, "token");
		headTitleTv.setVisibility(View.VISIBLE);
		headTitleTv.setText("查看答案");
		rlSearch.setVisibility(View.VISIBLE);
		rlRightBtn.setVisibility(View.GONE);
		headTitleIv.setVisibility(View.GONE);
		themeID = getIntent().getStringExtra("themeID");
		evalPerson = getIntent().getBooleanExtra("evalPerson", false);
		answerID = getIntent().getStringExtra("answerID");
		rlSearch.setOnClickListener(this);
		rlRightBtn.setOnClickListener(this);
		btnAnswerNext.setOnClickListener(this);
		btnAnswerPrevious.setOnClickListener(this);
		// Fed from dispatchTouchEvent, so it sees flings even when child views such as
		// QuestionView consume the touches.
		detector = new GestureDetector(new GestureListener());
		presenter = new OnLineTestPresenter();
		presenter.attachView(this);
		// The result arrives later through showPaper or one of the failure callbacks; updateData
		// then subscribes so a code-3 event can repeat this request.
		presenter.getReanswerData(answerID, token, username);
		updateData();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_search:
				finish();
				break;
			case R.id.btn_answer_next:
				addQuestionNum();
				break;
			case R.id.btn_answer_previous:
				subQuestionNum();
				break;
		}
	}

	/**
	 * Decrements first and clamps afterwards: from page 0 it becomes -1, is set back to 0, a toast
	 * is shown and nothing is redrawn; with an empty list it does nothing.
	 */
	private void subQuestionNum() {
		if (null != listData && !listData.isEmpty()) {
			page--;
			if (page < 0) {
				page = 0;
				ToastUtils.show("已经是第一题了！");
				return;
			}
			// The progress text is one-based, so page 2 shows "3/" followed by questionnum.
			tvAnswerProgress.setText(page + 1 + "/" + questionnum);
			questionView.setQuestionData(listData.get(page), page, true);
		}
	}

	/**
	 * Increments first and undoes it past the end: with 5 questions at page 4, page becomes 5,
	 * which is not below size 5, so it goes back to 4 and a toast is shown.
	 */
	private void addQuestionNum() {
		if (null != listData && !listData.isEmpty()) {
			page++;
			if (page >= listData.size()) {
				page--;
				ToastUtils.show("已经是最后一题了！");
				return;
			}
			tvAnswerProgress.setText(page + 1 + "/" + questionnum);
			questionView.setQuestionData(listData.get(page), page, true);
		}
	}

	@Override
	public void showError() {
		ToastUtils.show("请求失败");
	}

	@Override
	public void showFailsMsg(String msg) {
		ToastUtils.show(msg);
	}

	@Override
	public void showFailsMsg(String msg, boolean hasLogin) {
		// hasLogin true sends the user to log in again through BaseActivity's reLogin instead of
		// showing the message.
		if (hasLogin) {
			reLogin();
		} else {
			ToastUtils.show(msg);
		}
	}

	@Override
	public void showSubmitResult(QuestionResultBean bean) {

	}

	@Override
	public void showPaper(QuestionBean result) {
		// The list is replaced in place and page is kept, so a reload redraws the question at the
		// same index.
		if (null != result.getData() && !result.getData().isEmpty()) {
			listData.clear();
			listData.addAll(result.getData());
			questionnum = result.getQuestionnum();
			tvAnswerProgress.setText(page + 1 + "/" + questionnum);
			questionView.setQuestionData(listData.get(page), page, true);
		} else {
			questionnum = "0";
			// With no questions the text reads page/0, for example "0/0" when page is still 0.
			tvAnswerProgress.setText(page + "/" + 0);
		}
	}

	@Override
	public void complete() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
		// Cancels the RxBus subscription so events posted after destruction no longer reach this
		// activity or its presenter.
		if (null != subscription) {
			subscription.unsubscribe();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to the gesture detector first; its return value is ignored and the
		// event is still dispatched normally.
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	Subscription subscription;

	public void updateData() {
		// Each call replaces the field, so onDestroy cancels only the latest subscription.
		subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Log.e("onError", "" + e);
				// An Rx subscriber ends after onError, so calling updateData again subscribes
				// afresh and keeps listening for events.
				updateData();
			}

			@Override
			public void onNext(Event event) {
				// Only code 3 is handled: credentials are reread from Config because they may have
				// changed, then the same answerID is requested again.
				if (event.getEventCode() == 3) {
					username = Config.getStringValue(AnswersActivity.this, "username");
					token = Config.getStringValue(AnswersActivity.this, "token");
					presenter.getReanswerData(answerID, token, username);
				}
			}
		});
	}

	class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A fling counts only when horizontal travel exceeds 250 pixels: moving from x=600 to
			// x=300 goes to the next question, moving from 300 to 600 goes back, and shorter
			// flings do nothing.
			if (e1.getX() - e2.getX() > 250) {
				//向左滑动
				addQuestionNum();
			} else if (e2.getX() - e1.getX() > 250) {
				//向右滑动
				subQuestionNum();
			}
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return super.onDoubleTap(e);
		}
	}
}
