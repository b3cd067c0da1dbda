/*
 * Shows a bottom popup of share buttons and, on a tap, posts already prepared content to the
 * chosen platform through the social service, closing itself when the post completes. initView
 * builds the layout in the constructor, onClick maps each button ID to a platform, and
 * performShare hands that platform to the service. The content itself comes from whatever was set
 * on the service beforehand, as ShareUtils does.
 */
package com.umeng.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.elratro.log.MyLog;

@SuppressLint("ViewConstructor")
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

	private Activity mActivity;
	/**
	 * Fetched with the same descriptor string ShareUtils uses when it loads the per-platform
	 * content, so the two strings should change together.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	private RelativeLayout mRl_wechat;
	private RelativeLayout mRl_wechat_circle;
	private RelativeLayout mRl_qq;
	private RelativeLayout mRl_qzone;
	private RelativeLayout mRl_sina;

	public CustomShareBoard(Activity activity) {
		super(activity);
		mActivity = activity;
		initView(mActivity);
	}

	@SuppressLint("InflateParams")
	private void initView(Context context) {
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.umeng_pop_custom_board, null);
		mRl_wechat = (RelativeLayout) rootView
				.findViewById(R.id.umeng_pop_custom_board_rl_wechat);
		mRl_wechat_circle = (RelativeLayout) rootView
				.findViewById(R.id.umeng_pop_custom_board_rl_wechat_circle);
		mRl_qq = (RelativeLayout) rootView
				.findViewById(R.id.umeng_pop_custom_board_rl_qq);
		mRl_qzone = (RelativeLayout) rootView
				.findViewById(R.id.umeng_pop_custom_board_rl_qzone);
		mRl_sina = (RelativeLayout) rootView
				.findViewById(R.id.umeng_pop_custom_board_rl_sina);

		// The QQ row starts hidden and nothing here shows it again; the Sina row shows only while
		// MyLog.isSina_OK is true.
		mRl_wechat.setVisibility(View.VISIBLE);
		mRl_wechat_circle.setVisibility(View.VISIBLE);
		mRl_qq.setVisibility(View.GONE);
		mRl_qzone.setVisibility(View.VISIBLE);
		mRl_sina.setVisibility(View.VISIBLE);

		if (!MyLog.isSina_OK) {
			mRl_sina.setVisibility(View.GONE);
		}

		// Listeners go on the inner button views, not the rows, so their IDs must match the cases
		// in onClick.
		rootView.findViewById(R.id.umeng_pop_custom_board_wechat)
				.setOnClickListener(this);
		rootView.findViewById(R.id.umeng_pop_custom_board_wechat_circle)
				.setOnClickListener(this);
		rootView.findViewById(R.id.umeng_pop_custom_board_qq)
				.setOnClickListener(this);
		rootView.findViewById(R.id.umeng_pop_custom_board_qzone)
				.setOnClickListener(this);
		rootView.findViewById(R.id.umeng_pop_custom_board_sina)
				.setOnClickListener(this);

		setContentView(rootView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focus plus a non-null background drawable let the popup close on the back key or a touch
		// outside it.
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.umeng_pop_custom_board_wechat:
			performShare(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.umeng_pop_custom_board_wechat_circle:
			performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.umeng_pop_custom_board_qq:
			performShare(SHARE_MEDIA.QQ);
			break;
		case R.id.umeng_pop_custom_board_qzone:
			performShare(SHARE_MEDIA.QZONE);
			break;
		case R.id.umeng_pop_custom_board_sina:
			performShare(SHARE_MEDIA.SINA);
			break;
		default:
			break;
		}

	}

	private void performShare(SHARE_MEDIA platform) {
		mController.postShare(mActivity, platform,
				new SocializeListeners.SnsPostListener() {

					@Override
					public void onStart() {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {

						// Dismissal happens only on completion, whatever eCode reports, so the
						// board stays open while the post runs and a failed post also closes it.
						CustomShareBoard.this.dismiss();
					}
				});
	}

}
