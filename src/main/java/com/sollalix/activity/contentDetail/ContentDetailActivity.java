/*
 * Shows one community post with its author, counts, text, images or video, the community it
 * belongs to and a paged comment list, and lets the user like, comment, reply, share and follow
 * the community. onCreate reads type, communitId and postId from the intent extras into mData,
 * paints an empty placeholder, and then myInitData fires four independent requests. Their replies
 * fill the views through setDataToUI, setCommunityDetail and the comment adapter. mData is
 * replaced by each detail reply, so later likes, comments, refreshes and page loads use the
 * reply's fields. Video playback toggles on the play icon's visibility: VISIBLE means stopped and
 * INVISIBLE means playing.
 */
package com.sollalix.activity.contentDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.PictureAdapter;
import com.sollalix.adapter.comment.CommentAdapter;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getImagesList.GetImagsToList;
import com.sollalix.utils.getNickName.GetNickName;
import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.google.gson.Gson;
import com.pridaLio.GetCommentListAT;
import com.pridaLio.GetCommunitDetailAT;
import com.pridaLio.GetUserStateInCommunityAT;
import com.pridaLio.GetVideoPlayCountAT;
import com.pridaLio.InsertCommentAT;
import com.pridaLio.InsertZanAT;
import com.pridaLio.JoinCommunitAT;
import com.pridaLio.QueryPostActAT;
import com.pridaLio.QueryPostDynamicAT;
import com.pridaLio.QueryPostSecAT;
import com.pridaLio.QueryShortVideoAT;
import com.caldaRen.JavaBeanCommunityDetail;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.selvobex.adapter.GoldenProportionPictureAdapter;
import com.selvobex.animator.WJBAnimator;
import com.selvobex.listener.OnPageLoadListener;
import com.selvobex.ptr.OnRefreshListener;
import com.selvobex.ptr.PullToRefreshView;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.NetWork.MyNetWork;
import com.elratro.Preference.UserBehavierPrefrence;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.AppActivitysManager;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides handling clicks on its views, the activity is the adapter's page-load and reply listener
 * and the VideoView's prepared and completion listener, so paging, reply taps and playback state
 * changes all come back to methods of this class.
 */
public class ContentDetailActivity extends MyBaseActivity implements
		OnPageLoadListener, CommentAdapter.OnReplyListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener {
	/**
	 * Created anew by setShareData on every share tap and kept so onActivityResult can pass
	 * results to it; it stays null until the first share.
	 */
	private ShareUtils mShareUtils = null;
	private MyIncludeTitle2Btn1TvNew mTitle;// 标题
	@ViewLoader(R.id.activity_content_detail_ll_share)
	private LinearLayout mShareLayout;
	@ViewLoader(R.id.activity_content_detail_iv_share)
	private ImageView mShare;
	@ViewLoader(R.id.activity_content_detail_ll_praise)
	private LinearLayout mPraiseLayout;
	@ViewLoader(R.id.activity_content_detail_ll_comment)
	private LinearLayout mCommentLayout;
	@ViewLoader(R.id.activity_content_detail_pb_loading)
	private ProgressBar mLoading;
	@ViewLoader(R.id.activity_content_detail_ptr)
	private PullToRefreshView mRefreshView;
	@ViewLoader(R.id.activity_content_detail_edit_content)
	private EditText mCommentContent;
	@ViewLoader(R.id.activity_content_detail_btn_send)
	private TextView mSendComment;
	/**
	 * Created in onCreate after loading() has run, which is why setDataToUI checks it for null. It
	 * is filled by both the detail reply (the post's commentList) and getCommentListByHttp, and a
	 * successful comment adds one row at a time.
	 */
	private CommentAdapter mCommentAdapter;// 评论列表

	/** 跟随数 */
	@ViewLoader(R.id.activity_content_detail_tv_see)
	private TextView mSee;
	/** 点赞数 */
	@ViewLoader(R.id.activity_content_detail_tv_praise)
	private TextView mPraise;
	/** 评论数 */
	@ViewLoader(R.id.activity_content_detail_tv_comment)
	private TextView mComment;
	/** 评论数 */
	@ViewLoader(R.id.activity_content_detail_tv_commentCount)
	private TextView mCommentCount;
	/** 点赞小红心 */
	@ViewLoader(R.id.activity_content_detail_iv_praise)
	private ImageView mPraiseImage;

	/** 发布时间 */
	@ViewLoader(R.id.activity_content_detail_tv_time)
	private TextView mTime;
	/** 发布人头像 */
	@ViewLoader(R.id.activity_content_detail_iv_postPortrait)
	private ImageView mPostPortrait;
	/** 发布人 */
	@ViewLoader(R.id.activity_content_detail_tv_postName)
	private TextView mPostName;
	/** 文字内容 */
	@ViewLoader(R.id.activity_content_detail_tv_text)
	private TextView mText;
	/** 视频内容 */
	@ViewLoader(R.id.activity_content_detail_vv_video)
	private VideoView mVideo;
	/** 视频背景 */
	@ViewLoader(R.id.activity_content_detail_iv_cover)
	private ImageView mCover;
	/** 播放按钮 */
	@ViewLoader(R.id.activity_content_detail_iv_play)
	private View mPlay;
	/** 播放按钮图片 */
	@ViewLoader(R.id.activity_content_detail_iv_playIcon)
	private ImageView mPlayIcon;
	/** 视频layout */
	@ViewLoader(R.id.activity_content_detail_rl_videoLayout)
	private RelativeLayout mVideoLayout;

	/** 图片内容 */
	@ViewLoader(R.id.activity_content_detail_gv_pic)
	private GridView mPicture;

	/** 标题内容 */
	@ViewLoader(R.id.activity_content_detail_ll_titleLayout)
	private View mTextTitleLayout;
	/** 标题 */
	@ViewLoader(R.id.activity_content_detail_tv_title)
	private TextView mTextTitle;
	/** 标签 */
	@ViewLoader(R.id.activity_content_detail_tv_tag)
	private TextView mTags;
	/** 标签layout */
	@ViewLoader(R.id.activity_content_detail_ll_tagLayout)
	private View mTagsLayout;

	/**
	 * Starts as an empty bean holding only the intent ids; setDataToUI swaps in the whole reply
	 * bean, so from then on every id sent to the server comes from that reply. mReceiverComment
	 * below is set by openReply or send, captured by insertCommentByHttp and cleared after a
	 * successful comment. hasNext starts true so the first page is requested.
	 */
	private JavaBeanCommunityVideoData mData = new JavaBeanCommunityVideoData();

	/** 正在回复的评论 */
	private JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment mReceiverComment;
	/** 是否有下一页 */
	private boolean hasNext = true;

	/**
	 * One-based comment page. It is set to 1 by pull-to-refresh, to the requested page by
	 * onPageLoad, and to the reply's page when a comment page arrives; showListView reads it to
	 * choose between replacing and appending.
	 */
	private int mPageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content_detail);

		Bundle bundle = getIntent().getExtras();
		// Without extras there are no ids to query, so the activity shows a toast and closes; the
		// return keeps the rest of setup from running on a finishing activity.
		if (bundle == null) {
			MyToast.showToast("内容异常");
			finish();
			return;
		}

		// Missing extras fall back to "0"; a type of "0" routes queryDetail to queryPostSecByHttp.
		mData.type = bundle.getString("type", "0");
		MyLog.d(this, "mStr_Type:" + mData.type);
		mData.communitId = bundle.getString("communitId", "0");
		mData.postId = bundle.getString("postId", "0");

		ViewUtils.load(this);
		// Paints the empty placeholder and hides the community block before any reply arrives;
		// mCommentAdapter is still null at this point, so setDataToUI skips the comment list.
		loading();
		mTitle = new MyIncludeTitle2Btn1TvNew(this,
				R.id.activity_content_detail_include_title) {

			@Override
			protected String setTitle() {
				return "详情";
			}
		};
		mTitle.setLeftDrawableId("", R.drawable.jiantou);

		mPlay.setOnClickListener(this);
		mVideo.setOnPreparedListener(this);
		mVideo.setOnCompletionListener(this);
		mCommentAdapter = new CommentAdapter(this);
		mCommentAdapter.addLoadListener(this);
		// Only these two clicks are wired here; the other click listeners are set inside
		// setDataToUI each time data is applied, starting with the placeholder pass in loading().
		mCommunityLayout.setOnClickListener(this);
		mPostPortrait.setOnClickListener(this);
		mCommentAdapter.addReplyListener(this);
		mComments.setAdapter(mCommentAdapter);

		mRefreshView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshView parent) {
				// A refresh restarts paging at page 1 and repeats all four requests; the refresh
				// indicator is ended by the detail request's result().
				mPageIndex = 1;
				myInitData();

			}
		});

		myInitData();
	}

	/**
	 * Results are forwarded to the share helper only once one exists, that is, after the share
	 * popup has been opened at least once.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mShareUtils != null) {
			mShareUtils.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Chooses the share image: the first entry GetImagsToList returns for imageUrl, replaced by
	 * videoIconUrl whenever that is present, so a video post shares its icon even when it also has
	 * images. The share link gets the author, title, post id and type. A null bean shows nothing.
	 */
	private void setShareData(JavaBeanCommunityVideoData data) {
		if (data != null) {
			String imageUrl = "";
			if (!MyString.isEmptyStr(data.imageUrl)) {
				ArrayList<String> listImages = GetImagsToList
						.getImagsList(data.imageUrl);
				if (listImages.size() > 0) {
					imageUrl = listImages.get(0);
				}
			}
			if (!MyString.isEmptyStr(data.videoIconUrl)) {
				imageUrl = data.videoIconUrl;
			}

			ShareItem shareItem = new ShareItem(mActivity, imageUrl);
			shareItem.setContentUrl(data.createUser, data.createUserName,
					data.title, data.postId, data.type);
			mShareUtils = new ShareUtils(mActivity, shareItem);
			mShareUtils.showPop();
		}
	}

	/**
	 * Shows an empty detail and hides the community block without touching mData, because
	 * setDataToUI keeps mData when given null. It then requests the play count with the intent's
	 * post id and type.
	 */
	private void loading() {
		setDataToUI(null);
		setCommunityDetail(null);

		// One play count per opening, with the intent's ids. A missing or non-numeric follower
		// count falls back to 0 before it is passed to the play-count request.
		String  countStr = mData.chasingPeopleCount;
		int chasingPeopleCount = 0;
		try {
			chasingPeopleCount = Integer.parseInt(countStr);
		} catch (Exception e) {
		}
		onGetVideoPlayCountAtByHttp(chasingPeopleCount, mData.postId, mData.type);
	}

	/**
	 * 播放
	 * 
	 * @param url
	 */
	private void play(String url) {
		// Starting playback marks the icon INVISIBLE, which play() reads as playing, and shows the
		// spinner; onPrepared later hides the spinner and the cover.
		mVideo.setVideoPath(url);
		mVideo.start();
		mLoading.setVisibility(View.VISIBLE);
		mPlayIcon.setVisibility(View.INVISIBLE);
	}

	private void stop() {
		// Restores the icon to VISIBLE and shows the cover again, so the next tap on play starts
		// the video again.
		mVideo.stopPlayback();
		mPlayIcon.setVisibility(View.VISIBLE);
		mCover.setVisibility(View.VISIBLE);
	}

	@Override
	protected void myInitData() {
		// The four asynchronous requests can answer in any order: detail by type, community, the
		// current comment page and the user's standing in the community. All of them read mData,
		// so after the first detail reply they use the reply's ids.
		queryDetail(mData.postId, mData.type);
		getConmmunityDetailByHttp(mData.communitId);
		getCommentListByHttp(mData.postId, mData.type, mPageIndex);
		judgeRelationshipBetweenUserAndCommunityByHttp(mData.communitId);
	}

	/**
	 * Hook called when a comment page reports no rows; nothing is shown.
	 */
	protected void showEmptyView() {
	}

	/**
	 * Null means placeholder: an empty bean is painted but mData is left as it was. A real bean
	 * becomes mData and, when it carries a video URL, playback starts through onPalyVideo, which
	 * may first ask for confirmation when not on Wi-Fi. A blank count is shown as "0" rather than
	 * empty text; praise() and insertCommentByHttp later parse these views.
	 */
	private void setDataToUI(JavaBeanCommunityVideoData data) {
		if (data == null) {
			data = new JavaBeanCommunityVideoData();
		} else {
			mData = data;
			if (!TextUtils.isEmpty(mData.videoUrl)) {
				onPalyVideo();
			}
		}
		MyImageDownLoader.displayImage_Head(data.createUserImage, mPostPortrait, 2);
		mPostName.setText(GetNickName.getNickName(data.createUserName,
				data.createUser));
		ViewUtils.setText(mTime, GetTimeNum.getTimeNum(data.createDate));
		// The same comment count feeds both the plain counter and the bracketed one by the list
		// header; a new comment later increments both from the plain counter's text.
		String commentCount = TextUtils.isEmpty(data.commentCount) ? "0"
				: data.commentCount;
		mComment.setText(commentCount);
		ViewUtils.setText(mCommentCount, "(" + commentCount + ")");
		mSee.setText(TextUtils.isEmpty(data.chasingPeopleCount) ? "0"
				: data.chasingPeopleCount);
		mPraise.setText(TextUtils.isEmpty(data.zanCount) ? "0" : data.zanCount);

		mPraiseLayout.setOnClickListener(this);
		// This tests mData rather than data, so the placeholder pass reflects whatever bean mData
		// holds at that moment.
		if (!TextUtils.isEmpty(mData.videoUrl)) {
			mVideoLayout.setVisibility(View.VISIBLE);
			MyImageDownLoader.displayImage_VideoIcon(data.videoIconUrl,
					mCover, 0);
		} else {
			mVideoLayout.setVisibility(View.GONE);
		}

		// Images arrive as one comma-separated string: "a.jpg,b.jpg" splits into two entries and a
		// two-column grid, while a blank string becomes null and hides the grid.
		final String[] images = TextUtils.isEmpty(data.imageUrl) ? null : data.imageUrl
				.trim().split(",");
		setImageToGridView(mPicture, images);
		ViewUtils.setText(mText, data.content);
		// Only type "3" shows the title row, through ViewUtils.setText with its layout, and the
		// tag text is always passed as null; every other type hides both rows.
		if ("3".equals(mData.type)) {
			ViewUtils.setText(mTextTitle, data.title, mTextTitleLayout);
			ViewUtils.setText(mTags, null, mTagsLayout);
		} else {
			mTextTitleLayout.setVisibility(View.GONE);
			mTagsLayout.setVisibility(View.GONE);
		}

		mJoinCommunity.setOnClickListener(this);
		mSendComment.setOnClickListener(this);
		mCommentLayout.setOnClickListener(this);
		mShareLayout.setOnClickListener(this);

		// Null on the first call from loading(). Both the detail reply's commentList and a page-1
		// reply from getCommentListByHttp replace the adapter's list, so whichever arrives last is
		// what is shown.
		if (mCommentAdapter != null) {
			mCommentAdapter.setList(data.commentList);
		}

	}

	/**
	 * 设置社团信息
	 * 
	 * @param bean
	 */
	private void setCommunityDetail(JavaBeanCommunityDetail bean) {
		// A null bean, as passed by loading(), hides the block. A real one is stored in
		// mCommunityData, which onClick uses to open the community, and the block becomes visible.
		if (bean == null) {
			mCommunityLayout.setVisibility(View.GONE);
		} else {
			mCommunityData = bean;
			mCommunityLayout.setVisibility(View.VISIBLE);
			MyImageDownLoader.displayImage_Head(mCommunityData.image,
					mCommunityPortrait, 2);
			mCommunityName.setText(mCommunityData.name);
			mCommunityId.setText("社团ID:" + mCommunityData.communitId);
		}
	}

	/** 社团信息 */
	@ViewLoader(R.id.activity_content_detail_ll_communityLayout)
	private View mCommunityLayout;
	/** 关注社团 */
	@ViewLoader(R.id.activity_content_detail_btn_joinCommunity)
	private TextView mJoinCommunity;
	/** 社团头像 */
	@ViewLoader(R.id.activity_content_detail_iv_communityPortrait)
	private ImageView mCommunityPortrait;
	/** 社团名 */
	@ViewLoader(R.id.activity_content_detail_tv_communityName)
	private TextView mCommunityName;
	/** 社团ID */
	@ViewLoader(R.id.activity_content_detail_tv_communityId)
	private TextView mCommunityId;
	/** 社团数据 */
	private JavaBeanCommunityDetail mCommunityData = new JavaBeanCommunityDetail();

	/** 评论列表 */
	@ViewLoader(R.id.activity_content_detail_lv_comments)
	private ListView mComments;

	@Override
	public void onClick(View v) {
		// Routes taps by view id; ids not listed here go to MyBaseActivity's handler.
		switch (v.getId()) {
		case R.id.activity_content_detail_btn_joinCommunity:// 关注社团
			joinCommunitByHttp(mData.communitId);
			break;
		case R.id.activity_content_detail_ll_praise:
			// Likes with the current user's id from MyAppLication and the post author's id; the
			// count on screen rises only when the server reports success.
			insertZanByHttp(mData.postId, MyAppLication.getUserId_2(),
					mData.communitId, mData.type, mData.createUser);
			break;
		case R.id.activity_content_detail_ll_comment:
			openReply(null);
			break;
		case R.id.activity_content_detail_ll_communityLayout:// 社团点击
			// The community block is visible only after setCommunityDetail has stored a reply, so
			// this opens the community from that reply.
			IntentHelper.openCommunityDetailV2Activity(mCommunityData.communitId, mCommunityData.name);
			break;
		case R.id.activity_content_detail_iv_play:
			// Same path as the automatic start in setDataToUI, so a tap while playing stops the
			// video.
			onPalyVideo();
			break;
		case R.id.activity_content_detail_iv_postPortrait:
			IntentHelper.openSomeoneCommunityInfo(mData.createUser);
			break;
		case R.id.activity_content_detail_ll_share:
			setShareData(mData);
			break;
		case R.id.activity_content_detail_btn_send:
			send();
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	private void onPalyVideo() {
		// The confirmation dialog appears only when all three hold: the connection is not Wi-Fi,
		// the saved play preference is still true, and the icon is VISIBLE, meaning this call
		// would start playback. Stopping never asks. Choosing play saves false, so later non-Wi-Fi
		// starts skip the dialog; the cancel button is given no listener.
		if ((MyNetWork.getConnectState() != MyNetWork.NetWorkState.WIFI)
				&& UserBehavierPrefrence.getInstance().getPlayBehavier()
				&& (mPlayIcon.getVisibility() == View.VISIBLE)) {
			MyBuilder1Image1Text2Btn builder = new MyBuilder1Image1Text2Btn(
					mContext) {
				@Override
				public MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
					MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData();
					itemData.myTitle = "当前为非Wifi环境，直接播放？";
					itemData.myOk = "播放";
					itemData.myCancel = "暂不播放";
					return itemData;
				}
			};
			builder.setPositiveButton(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					UserBehavierPrefrence.getInstance().savePlayBehavier(false);
					play();
				}
			}).setNegativeButton(null).create().show();
		} else {
			play();
		}
	}

	 /**
	  * Toggles playback on the icon's visibility: VISIBLE starts mData.videoUrl and INVISIBLE
	  * stops; GONE does neither.
	  */
	 void play() {
		if (mPlayIcon.getVisibility() == View.VISIBLE) {
			play(mData.videoUrl);
		} else if (mPlayIcon.getVisibility() == View.INVISIBLE) {
			stop();
		}
	}

	/**
	 * 评论
	 */
	private void openReply(
			JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment bean) {
		// A null bean, from the comment button, means a reply to the post author, so a comment
		// bean is built with the author's createUser and createUserName. A bean from the list
		// targets that comment's writer, whose name and createUser go into the hint. Either way
		// the edit box takes focus and the keyboard opens; send() then reads mReceiverComment.
		mReceiverComment = bean;
		if (mReceiverComment != null) {
			mCommentContent.setHint("回复:"
					+ GetNickName.getNickName(mReceiverComment.name,
							mReceiverComment.createUser));
			mReceiverComment = bean;
		} else {
			mCommentContent.setHint("回复:"
					+ GetNickName.getNickName(mData.createUserName,
							mData.createUser));
			mReceiverComment = new JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment();
			mReceiverComment.createUser = mData.createUser;
			mReceiverComment.createUserName = mData.createUserName;
		}
		mCommentContent.requestFocus();
		showKeybord();
	}

	/**
	 * 发送评论
	 */
	private void send() {
		// Runs only when IntentHelper.isLoginedToActivity accepts mJavaBean_UserInfo. Empty text
		// shows a toast and sends nothing. The text is captured before the box is cleared. A
		// receiver that is missing or has no createUser falls back to the post author, so a plain
		// comment targets the author's id.
		String content = mCommentContent.getText().toString();
		if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
			if (TextUtils.isEmpty(content)) {
				MyToast.showToast("请输入评论内容!");
				return;
			}
			hiddenKeybord();
			cleanCommentContent();
			if (mReceiverComment == null
					|| (mReceiverComment != null && TextUtils
							.isEmpty(mReceiverComment.createUser))) {
				mReceiverComment = new JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment();
				mReceiverComment.createUser = mData.createUser;
				mReceiverComment.createUserName = mData.createUserName;
			}
			insertCommentByHttp(mData.postId, content,
					MyAppLication.getUserId_2(), mData.type, mData.communitId,
					mReceiverComment.createUser);
		}

	}

	/**
	 * 清除评论内容
	 */
	private void cleanCommentContent() {
		// Empties the edit box; its hint is left unchanged.
		mCommentContent.setText("");
	}

	/**
	 * 图片内容放入grid view
	 * 
	 * @param gridview
	 */
	private void setImageToGridView(GridView gridview, String[] images) {
		// The table maps image count to grid columns, with index 0 unused: one image gets 1
		// column, two get 2, three get 3, four get 2 (a 2×2 grid), and five to nine get 3. More
		// than nine images are cut to the first nine with arraycopy, so the index never passes 9.
		// One image uses GoldenProportionPictureAdapter and several use PictureAdapter; both get
		// the current activity from AppActivitysManager. A null or empty array, or one whose first
		// entry is blank, hides the grid.
		final int[] numColumns = new int[10];
		numColumns[1] = 1;
		numColumns[2] = 2;
		numColumns[3] = 3;
		numColumns[4] = 2;
		numColumns[5] = 3;
		numColumns[6] = 3;
		numColumns[7] = 3;
		numColumns[8] = 3;
		numColumns[9] = 3;
		if (images != null && images.length != 0
				&& !TextUtils.isEmpty(images[0])) {
			int length = images.length;
			if (length > 0) {
				String[] temp;
				if (images.length > 9) {
					temp = images;
					images = new String[9];
					System.arraycopy(temp, 0, images, 0, images.length);
				}
				gridview.setVisibility(View.VISIBLE);
				int columns = numColumns[images.length];
				gridview.setNumColumns(columns);
				if (images.length == 1) {
					gridview.setAdapter(new GoldenProportionPictureAdapter(
							AppActivitysManager.getAppManager()
									.currentActivity(), images, columns));
				} else {
					gridview.setAdapter(new PictureAdapter(
							AppActivitysManager.getAppManager()
									.currentActivity(), images, columns));
				}
			}
		} else {
			gridview.setVisibility(View.GONE);
		}
	}

	protected void showListView(
			List<JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment> list) {
		// A null page is only logged; it is still handed to the adapter.
		if (list == null) {
			MyLog.d("debug", "没有更多" + this);
		}
		// Page 1 replaces the whole comment list and later pages are appended; mPageIndex holds the
		// page of the reply being shown.
		if (mPageIndex == 1) {
			mCommentAdapter.setList(list);
		} else {
			mCommentAdapter.addList(list);
		}
	}

	/**
	 * Plays the like animation and, when it ends, adds one to the number shown in mPraise, so "7"
	 * becomes "8". Only the displayed text changes; mData.zanCount keeps its old value.
	 */
	public void praise() {
		WJBAnimator.praise(mPraiseImage, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				String old = mPraise.getText().toString();
				int oldInt = Integer.parseInt(old);
				mPraise.setText(++oldInt + "");
			}
		});
	}

	/**
	 * @param id
	 * @param type
	 */
	private void queryDetail(String id, String type) {
		// Picks the detail request from the type string, one of "0", "1", "2" or "3"; any other
		// value sends no detail request.
		MyLog.d("type:" + type);
		switch (type) {
		case "0":
			queryPostSecByHttp(id);
			break;
		case "1":
			queryPostDynamicByHttp(id);
			break;
		case "2":
			queryPostActByHttp(id);
			break;
		case "3":
			queryShortVideoByHttp(id);
			break;
		}
	}

	/**
	 * postId is the only parameter. result() runs the base handling and then ends the
	 * pull-to-refresh indicator. errorCode 1 closes the activity after the toast, while other
	 * failures leave it open. A null bean leaves the current display unchanged.
	 */
	private void queryPostSecByHttp(final String postId) {
		new QueryPostSecAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
				mRefreshView.refreshComplete();
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
				if (errorCode == 1) {
					finish();
				}
			}

			@Override
			public void onComplete(JavaBeanCommunityVideoData data) {
				if (data != null) {
					setDataToUI(data);
				}

			}

		}.execute();
	}

	/**
	 * Same flow as queryPostSecByHttp, sent through QueryPostDynamicAT for type "1".
	 */
	private void queryPostDynamicByHttp(final String postId) {
		new QueryPostDynamicAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
				mRefreshView.refreshComplete();
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
				if (errorCode == 1) {
					finish();
				}
			}

			@Override
			public void onComplete(JavaBeanCommunityVideoData data) {
				if (data != null) {
					setDataToUI(data);
				}

			}

		}.execute();
	}

	/**
	 * Same flow as queryPostSecByHttp, sent through QueryPostActAT for type "2".
	 */
	private void queryPostActByHttp(final String postId) {
		new QueryPostActAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
				mRefreshView.refreshComplete();
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
				if (errorCode == 1) {
					finish();
				}
			}

			@Override
			public void onComplete(JavaBeanCommunityVideoData data) {
				if (data != null) {
					setDataToUI(data);
				}

			}

		}.execute();
	}

	/**
	 * Same flow as queryPostSecByHttp, sent through QueryShortVideoAT for type "3".
	 */
	private void queryShortVideoByHttp(final String postId) {
		new QueryShortVideoAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
				mRefreshView.refreshComplete();
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
				if (errorCode == 1) {
					finish();
				}
			}

			@Override
			public void onComplete(JavaBeanCommunityVideoData data) {
				if (data != null) {
					setDataToUI(data);
				}

			}

		}.execute();
	}

	/**
	 * 插入评论
	 * 
	 * @param postId
	 * @param content
	 * @param userId
	 * @param type
	 * @param communitId
	 * @param receiverUserId
	 */
	public void insertCommentByHttp(final String postId, final String content,
			final String userId, final String type, final String communitId,
			final String receiverUserId) {
		// mReceiverComment is copied now because another openReply may change it, or this reply
		// may clear it, before the server answers. On success the new comment is built locally
		// from the sent text and the current user and put at the top of the list without a reload.
		// The counters go up by one; a counter that does not parse is only logged. RESULT_OK is
		// set for the calling screen. In the map, createUser carries the sender's id and
		// createUserId carries the receiver's.
		final JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment receiver = mReceiverComment;
		new InsertCommentAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				map.put("content", content);
				map.put("createUser", userId);
				map.put("type", type);
				map.put("communitId", communitId);
				map.put("createUserId", receiverUserId);
				return map;
			}

			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast(message);
				JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment data = new JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment();
				data.communitId = communitId;
				data.content = content;
				data.postId = postId;
				data.createUser = data.userId = mJavaBean_UserInfo.userId;
				data.createUserId = receiver.userId;
				data.createUserName = receiver.name;

				data.name = mJavaBean_UserInfo == null ? ""
						: mJavaBean_UserInfo.name;
				data.userImage = mJavaBean_UserInfo == null ? ""
						: mJavaBean_UserInfo.image;
				data.createDate = DateFormat.format("yyyy-MM-dd HH:mm:ss",
						System.currentTimeMillis()).toString();
				mCommentAdapter.addData(0, data);
				try {
					int newCount = Integer.parseInt(mComment.getText()
							.toString().trim()) + 1;
					mComment.setText(newCount + "");
					mCommentCount.setText("(" + newCount + ")");
				} catch (Exception e) {
					MyLog.e("error", "数字转换错误");
				}

				mReceiverComment = null;
				mCommentContent.setText("");
				mCommentContent.setHint("在这里说点什么吧");
				setResult(RESULT_OK);
			}
		}.execute();
	}

	/**
	 * 获取评论列表
	 * 
	 * @param mId
	 * @param type
	 */
	private void getCommentListByHttp(final String mId, final String type,
			final int pageIndex) {
		// Page 1 is always requested; a later page is skipped once hasNext is false.
		if (!hasNext && pageIndex != 1) {
			if (pageIndex == 1) {
				showEmptyView();
			} else {
				MyLog.d("debug", "没有更多" + this);
			}
			return;
		}
		new GetCommentListAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", mId);
				map.put("type", type);
				// pageIndex goes into the map as a number, not a string.
				map.put("pageIndex", pageIndex);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
			}

			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(
					List<JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment> list,
					int totalCount) {
				// The reply's own page decides between replacing and appending: a later page may
				// have been asked for while this one was on its way.
				mPageIndex = pageIndex;
				// A total of 0 leaves the adapter untouched and calls the empty hook instead.
				if (totalCount > 0) {
					showListView(list);
				} else {
					showEmptyView();
				}
				// hasNext compares the server total with the rows the adapter holds once the reply
				// is shown.
				hasNext = totalCount > mCommentAdapter.getCount();
			}
		}.execute();
	}

	/**
	 * 点赞
	 * 
	 * @param postId
	 *            ;
	 * @param userId
	 * @param communitId
	 * @param type
	 */
	private void insertZanByHttp(final String postId, final String userId,
			final String communitId, final String type,
			final String createUserId) {
		// Sends the like with a fixed countFlag of 1. Success shows the server message and runs
		// praise(), which raises the displayed count after the animation; failure only shows the
		// error.
		new InsertZanAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				map.put("userId", userId);
				map.put("countFlag", 1);
				map.put("communitId", communitId);
				map.put("type", type);
				map.put("createUserId", createUserId);
				return map;
			}

			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast(message);
				praise();
			}
		}.execute();
	}

	/**
	 * 判断用户跟当前社团隶属于什么关系
	 * 
	 * @param communitId
	 */
	private void judgeRelationshipBetweenUserAndCommunityByHttp(
			final String communitId) {
		// Asked only for a logged-in user; otherwise the follow button keeps its layout state.
		if (IntentHelper.isLoginedNoToActivity(mJavaBean_UserInfo)) {
			new GetUserStateInCommunityAT() {
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("communitId", communitId);
					map.put("userId", MyAppLication.getUserId_2());
					return map;
				}

				@Override
				public void onFailure(String errorMsg, int errorCode) {
					MyToast.showToast(errorMsg);
				}

				@Override
				public void onComplete(String data) {
					// A reply that does not parse counts as 0. Values 0, 1 and 2 hide the follow
					// button and only 3 shows it; any other number leaves it as it is.
					int access = 0;
					try {
						access = Integer.parseInt(data);
					} catch (Exception e) {

					}
					switch (access) {
					case 0:
						mJoinCommunity.setVisibility(View.GONE);
						break;
					case 1:// 创建者
						mJoinCommunity.setVisibility(View.GONE);
						break;
					case 2:// 管理者
						mJoinCommunity.setVisibility(View.GONE);
						break;
					case 3:// 普通用户
						mJoinCommunity.setVisibility(View.VISIBLE);
						break;
					default:
						break;
					}
				}
			}.execute();

		}
	}

	/**
	 * 获取社团详情
	 * 
	 * @param strCommunitId
	 */
	private void getConmmunityDetailByHttp(final String strCommunitId) {
		// Overrides result() to parse the raw reply itself with Gson into MyBaseJavaBean of
		// JavaBeanCommunityDetail. An empty reply shows the generic error toast. A reply with no
		// data leaves the block as loading() left it, which is hidden on the first load.
		new GetCommunitDetailAT("社团的详情") {
			@Override
			protected void result(String result) {
				if (MyString.isEmptyStr(result)) {
					MyToast.showToastResultErr();
				} else {
					MyBaseJavaBean<JavaBeanCommunityDetail> bean = new Gson()
							.fromJson(
									result,
									new MyTypeToken<MyBaseJavaBean<JavaBeanCommunityDetail>>() {
									}.getType());
					if (bean.data != null) {
						setCommunityDetail(bean.data);
					}
				}
			}

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", strCommunitId);
				map.put("userId", MyAppLication.getUserId_2());
				return map;
			}
		}.execute();
	}

	/**
	 * 关注社团
	 * 
	 * @param communitId
	 */
	private void joinCommunitByHttp(final String communitId) {
		// Code 0 in the parsed reply counts as success and hides the follow button; any other code
		// shows the server's message. An empty reply, or one that fails to parse, shows the
		// failure toast.
		new JoinCommunitAT("关注社团 ") {
			@Override
			protected void result(String result) {
				if (MyString.isEmptyStr(result)) {
					MyToast.showToast("关注社团失败!");
				} else {
					try {
						MyBaseJavaBean<Object> bean = new Gson().fromJson(
								result,
								new MyTypeToken<MyBaseJavaBean<Object>>() {
								}.getType());
						if (bean != null) {
							switch (bean.code) {
							case 0:
								MyToast.showToast("关注社团成功!");
								mJoinCommunity.setVisibility(View.GONE);
								break;
							default:
								MyToast.showToast(bean.message);
								break;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						MyToast.showToast("关注社团失败!");
					}
				}
			}

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", communitId);
				map.put("userId", MyAppLication.getUserId_2());
				return map;
			}
		}.execute();
	}

	@Override
	public void onPageLoad(int pageIndex) {
		mPageIndex = pageIndex;
		getCommentListByHttp(mData.postId, mData.type, mPageIndex);
	}

	@Override
	public void onReply(
			JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment bean) {
		openReply(bean);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mLoading.setVisibility(View.GONE);
		mCover.setVisibility(View.GONE);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stop();
	}

	/**
	 * @param count
	 * @param postId
	 * @param postType
	 */
	private void onGetVideoPlayCountAtByHttp(final int count, final String postId,
			final String postType) {
		// The request is keyed by post id and type, so postId "12" with type "3" gives
		// "chasingPeopleCount_video_12_3". The reply's count string goes into mSee and
		// mData.chasingPeopleCount. A later detail reply that replaces mData redraws mSee from its
		// own value, so whichever reply arrives last decides what is shown.
		new GetVideoPlayCountAT(count, 0) {
			@Override
			protected Map<String, Object> getMapRequest() {
				HashMap<String, Object> tempMap = new HashMap<String, Object>();
				tempMap.put("key", "chasingPeopleCount_video_" + postId + "_" + postType);
				return tempMap;
			}

			@Override
			public void onComplete(String count, int position) {
				mSee.setText(count);
				mData.chasingPeopleCount = count;
			};

		}.execute();
	}
}
