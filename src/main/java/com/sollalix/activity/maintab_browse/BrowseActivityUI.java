/*
 * Builds the browse screen's UI from four parts: a title bar, a horizontal tag bar, a refreshable
 * main list and a back-to-top image. The title bar's title and right button hand off to the
 * abstract onSearch and onCreateCommunity. The tag bar and the back-to-top image slide away
 * together and return together. Two sources drive this: the list's top/down scroll callbacks, and
 * a repeating timer that posts AUTO_HIDDEN to a handler every five seconds. The autoHidden flag,
 * shared by the handler and the listeners, lets user activity postpone one timer-driven hide, and
 * isTop records which state is on screen.
 */
package com.sollalix.activity.maintab_browse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle3Btn;
import com.selvobex.animator.MyAnimatorLeftRight;
import com.selvobex.animator.MyAnimatorTopDown;
import com.elratro.application.MyAppLication;
import com.elratro.horizontalListView.HorizontalListView;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.RefreshListView;

@SuppressLint("ClickableViewAccessibility")
public abstract class BrowseActivityUI extends MyActivityUiView {

	/**
	 * The only message code the handler reacts to; the timer's tick is what posts it.
	 */
	private static final int AUTO_HIDDEN = 10001;
	private MyIncludeTitle3Btn mMyIncludeTitle3Btn = null;
	public RelativeLayout mRl_Horizontal = null;
	protected HorizontalListView mListView_Horizontal = null;
	public RefreshListView mListView = null;
	protected ImageView mIv_fanHuiDingBu = null;
	/**
	 * A touch on the tag bar or a scroll-down clears this flag. The next timer tick then sets it
	 * back to true instead of hiding, so the bar stays up for one more tick.
	 */
	private boolean autoHidden = true;
	/**
	 * Created with no Looper argument, so it binds to the looper of the thread building this
	 * object, and hiddenSomething runs there. When autoHidden is false a tick only re-arms the
	 * flag, so after user activity the hide comes one tick later, 5 to 10 seconds after it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == AUTO_HIDDEN) {
				if (autoHidden) {
					hiddenSomething();
				} else {
					autoHidden = true;
				}
			}
		};
	};

	// Ticks every 5 seconds to auto-hide the horizontal tag bar
	private CountDownTimer mTimer = new CountDownTimer(1000 * 60 * 60 * 24 * 7,
			1000 * 5) {

		@Override
		public void onTick(long millisUntilFinished) {
			mHandler.sendEmptyMessage(AUTO_HIDDEN);
		}

		@Override
		public void onFinish() {

		}
	};

	public BrowseActivityUI(Activity instanceActivity, Context instanceContext) {
		super(instanceActivity, instanceContext);
		// Views are looked up first because mySetView and mySetClickView dereference the fields
		// myFindView fills. The timer starts last, so its ticks find those fields set.
		myFindView();
		mySetView();
		mySetClickView();
		mTimer.start();
		
	}

	int btnWidth = 0;
	RelativeLayout.LayoutParams layoutParams = null;
	int heigt = MyAppLication.getMyDp(48);
	/**
	 * True while the tag bar is hidden. hiddenSomething and showSomething check and flip it, so
	 * repeated calls in the same direction don't replay an animation.
	 */
	boolean isTop = false;

	/**
	 * Slides the tag bar up and the back-to-top image right; once hidden, further calls do nothing
	 * until showSomething runs.
	 */
	private void hiddenSomething() {
		MyLog.d("setOnTopOrDownListener", "toTop:");
		if (!isTop) {
			isTop = true;
			MyAnimatorTopDown.toTopHIdden(mRl_Horizontal);
			MyAnimatorLeftRight.toRight(mIv_fanHuiDingBu);
		}
	}

	private void showSomething() {
		MyLog.d("setOnTopOrDownListener", "toDown:");
		if (isTop) {
			isTop = false;
			MyAnimatorTopDown.toDownShow(mRl_Horizontal);
			MyAnimatorLeftRight.toLeft(mIv_fanHuiDingBu);
		}
	}

	/** 页面销毁时停止计时，不再动画已销毁的视图 */
	public void onDestroy() {
		mTimer.cancel();
	}

	public void onResume() {
		btnWidth = mIv_fanHuiDingBu.getWidth();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		mMyIncludeTitle3Btn = new MyIncludeTitle3Btn(mMyActivity_MyActivityUiView,
						R.id.activity_browse_include_tittle) {
					@Override
					protected void onClickTitle() {
						onSearch();
					}

					@Override
					protected void onClickRight() {
						onCreateCommunity();
					}
				};
		mMyIncludeTitle3Btn.myFindView();

		mRl_Horizontal = (RelativeLayout) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_browse_rl_horizontal_listView);
		mListView_Horizontal = (HorizontalListView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_browse_horizontal_listView);
		// Returning false leaves the event to the list, so scrolling the tags still works; the
		// touch only defers the next auto-hide.
		mListView_Horizontal.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				autoHidden = false;
				return false;
			}
		});
		mListView = (RefreshListView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_browse_listView);
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mIv_fanHuiDingBu = (ImageView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_browse_iv_fanhuidingbu);
	}

	@Override
	public void mySetView() {
		super.mySetView();

		// The left button serves as a label only. Its text is set for getIntWangLuo values -1 and
		// 0, and any other value keeps the layout's text.
		if (MyLog.getIntWangLuo() == -1) {
			mMyIncludeTitle3Btn.getLeftBtn().setText("蛋白_内网");
		}
		if (MyLog.getIntWangLuo() == 0) {
			mMyIncludeTitle3Btn.getLeftBtn().setText("蛋白_beta");
		}
		mMyIncludeTitle3Btn.getLeftBtn().setClickable(false);
		mMyIncludeTitle3Btn.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle3Btn.setVisibilityRight(View.VISIBLE);

	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		mIv_fanHuiDingBu.setOnClickListener(this);
		// Scrolling toward the top hides the bar at once. Scrolling down shows it and also makes
		// the next timer tick skip its hide.
		mListView.setOnTopOrDownListener(new RefreshListView.OnTopOrDownListener() {
			@Override
			public void toTop() {
				hiddenSomething();
			}

			@Override
			public void toDown() {
				autoHidden = false;
				showSomething();
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_browse_iv_fanhuidingbu:
			// 回到列表顶部
			mListView.setSelection(0);
			// Follows setSelection(0) by selecting the first row after any header and then
			// clearing the view's own scroll offset with scrollTo.
			mListView.setSelectionAfterHeaderView();
			mListView.scrollTo(0, 0);
			break;
		default:
			break;
		}
	}

	protected abstract void onSearch();
	protected abstract void onCreateCommunity();
}
