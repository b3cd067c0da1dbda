/*
 * Header for a community detail page that shows the community avatar, VIP badge, name, creator,
 * id, address, intro, follower count, six member avatars and a two-tab switch between video and
 * moments. The constructor lets the base set up the root view, then myFindView looks up every
 * child, registers this object as the click listener on five controls and blanks them through
 * myFormat. onClick sends each click to one of five abstract hooks, and the two tab clicks first
 * recolour the tabs through onSwich. Callers fill the header afterwards with setData and
 * setPersonalIcon.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.utils.getNickName.GetNickName;
import com.caldaRen.JavaBeanCommunityDetail;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.roundedImageView.RoundedImageView;
import com.elratro.string.MyString;

import java.util.ArrayList;

public abstract class MyIncludeCommunityDetaiTitle extends MyBaseInclude {

	public RoundedImageView mIv_HeadView = null;
	public ImageView mIv_Vip = null;
	public TextView mTv_Name = null;
	public TextView mTv_Manage = null;
	public TextView mTv_Share = null;

	public TextView mTv_UserName = null;// 用户名
	public TextView mTv_Id = null;// 社团id
	public TextView mTv_Info = null;
	public TextView mTv_Address = null;
	public TextView mTv_Focus_num = null;// 关注数

	/**
	 * A plain View over the member-avatar row, so one listener covers the whole row instead of
	 * each avatar.
	 */
	private View mIv_personal_Click = null;// 社团主要成员点击事件
	public RoundedImageView mIv_personal_0 = null;// 第一个头像
	public RoundedImageView mIv_personal_1 = null;
	public RoundedImageView mIv_personal_2 = null;
	public RoundedImageView mIv_personal_3 = null;
	public RoundedImageView mIv_personal_4 = null;
	public RoundedImageView mIv_personal_5 = null;// 第六个头像

	public LinearLayout mLv_btns = null;// 视频 动态 按钮

	public TextView mTv_Video = null;// 小视频按钮
	private View mView_Video_line = null;// 小视频下划线
	public TextView mTv_Moment = null;// 动态按钮
	private View mView_Moment_line = null;// 动态下划线

	public MyIncludeCommunityDetaiTitle(Activity activity, int R_layout) {
		super(activity, R_layout);
		// Runs here so that every field is usable as soon as the constructor returns.
		myFindView();
	}

	@Override
	public void myFindView() {
		// If the base gave no root view, every field stays null and no listeners or defaults are
		// set.
		if (mView_MyBaseInclude != null) {
			mIv_HeadView = (RoundedImageView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_iv_comunity_headView);
			mIv_Vip = (ImageView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_iv_comunity_vip);
			mTv_Name = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_community_name);
			mTv_Manage = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_community_manege);
			mTv_Share = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_community_share);

			mTv_UserName = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_community_user);
			mTv_Id = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_community_id);

			mTv_Address = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_community_address);
			mTv_Info = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_community_info);
			mTv_Focus_num = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_community_focus_num);

			mIv_personal_Click = mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_view_personal);// 主要成员点击事件
			mIv_personal_0 = (RoundedImageView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_iv_personal_0);
			mIv_personal_1 = (RoundedImageView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_iv_personal_1);
			mIv_personal_2 = (RoundedImageView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_iv_personal_2);
			mIv_personal_3 = (RoundedImageView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_iv_personal_3);
			mIv_personal_4 = (RoundedImageView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_iv_personal_4);
			mIv_personal_5 = (RoundedImageView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_iv_personal_5);// 第六个头像

			mLv_btns = (LinearLayout) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_ll_btn);// 视频
																				// 动态
																				// 按钮

			mTv_Video = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_video);// 小视频按钮
			mView_Video_line = mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_view_line_video);// 小视频底部划线
			mTv_Moment = (TextView) mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_tv_moment);// 动态按钮
			mView_Moment_line = mView_MyBaseInclude
					.findViewById(R.id.include_community_headview_new_view_line_moment);// 动态底部划线

			// onClick tells these five controls apart by view id, so adding a clickable control
			// needs both a listener here and a case there.
			mTv_Manage.setOnClickListener(this);
			mTv_Share.setOnClickListener(this);
			mIv_personal_Click.setOnClickListener(this);

			mTv_Video.setOnClickListener(this);
			mTv_Moment.setOnClickListener(this);

			// Must come after the lookups, because myFormat dereferences every view found above.
			myFormat();
		}

	}

	private void myFormat() {
		mIv_HeadView.setImageDrawable(null);
		mIv_Vip.setVisibility(View.INVISIBLE);
		mTv_Name.setText("");
		mTv_UserName.setText("");
		mTv_Id.setText("");
		mTv_Address.setText("");
		mTv_Info.setText("");

		// The follower count starts as "0" rather than blank.
		mTv_Focus_num.setText("0");

		mIv_personal_0.setImageDrawable(null);
		mIv_personal_1.setImageDrawable(null);
		mIv_personal_2.setImageDrawable(null);
		mIv_personal_3.setImageDrawable(null);
		mIv_personal_4.setImageDrawable(null);
		mIv_personal_5.setImageDrawable(null);
		// The moments tab (position 1) is the initial selection, matching what a moments click
		// produces.
		onSwich(1);

	}

	public String setTitle() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_community_headview_new_tv_community_manege:
			onCommunityManage();
			break;
		case R.id.include_community_headview_new_tv_community_share:
			onCommunityShare();
			break;
		case R.id.include_community_headview_new_view_personal:
			onCommunityPersonal();
			break;
		case R.id.include_community_headview_new_tv_video:
			// The tab colours change before the subclass hook runs, so the hook sees the new
			// selection already drawn.
			onSwich(0);
			onCommunityVideo();
			break;
		case R.id.include_community_headview_new_tv_moment:
			onSwich(1);
			onCommunityMoment();
			break;

		default:
			break;
		}
	}

	/**
	 * Position 0 selects video and 1 selects moments; the selected tab gets one text colour and
	 * underline colour and the other tab gets the second pair, and any other value leaves both
	 * tabs unchanged.
	 */
	private void onSwich(int _position) {
		switch (_position) {
		case 0:// 视频
			mTv_Video.setTextColor(0xff666666);
			mView_Video_line.setBackgroundColor(0xffdf184d);
			mTv_Moment.setTextColor(0xff232323);
			mView_Moment_line.setBackgroundColor(0xffe5e5e5);
			break;

		case 1:// 动态
			mTv_Video.setTextColor(0xff232323);
			mView_Video_line.setBackgroundColor(0xffe5e5e5);
			mTv_Moment.setTextColor(0xff666666);
			mView_Moment_line.setBackgroundColor(0xffdf184d);
			break;

		default:
			break;
		}
	}

	public abstract void onCommunityManage();

	public abstract void onCommunityShare();

	public abstract void onCommunityPersonal();

	public abstract void onCommunityVideo();

	public abstract void onCommunityMoment();

	/**
	 * A null bean is replaced by a new empty one, so the setters below still run and show that
	 * bean's default field values.
	 */
	public void setData(JavaBeanCommunityDetail _data) {
		if (_data == null) {
			_data = new JavaBeanCommunityDetail();
		}
		MyImageDownLoader.displayImage_Head(_data.image, mIv_HeadView, 0);
		mTv_Name.setText(_data.name);
		// The creator, id, address and intro values each get two leading spaces, so a communitId
		// of 123 shows as "  123".
		mTv_UserName.setText("  " + GetNickName.getNickName(_data.createusername, _data.createUser));
		mTv_Id.setText("  " + _data.communitId);
		mTv_Address.setText("  " + _data.address);
		mTv_Info.setText("  " + _data.intro);

		mTv_Focus_num.setText(_data.count);

		// The badge is shown only when isVip is non-empty and not "0", for example "1"; this
		// method never hides it, so its only INVISIBLE state is the one myFormat sets at
		// construction.
		if (!MyString.isEmptyStr(_data.isVip) && !"0".equals(_data.isVip)) {
			mIv_Vip.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置 六个头像
	 **/
	public void setPersonalIcon(ArrayList<String> mList_User) {
		// The list index picks the avatar slot; with eight URLs, items 6 and 7 match no case and
		// are skipped, and with three URLs slots 3 to 5 keep whatever they showed before.
		for(int i=0;i<mList_User.size();i++){
			String strUrl = mList_User.get(i);
			switch (i) {
			case 0:
				MyImageDownLoader.displayImage_Head(strUrl, mIv_personal_0, 0);
				break;

			case 1:
				MyImageDownLoader.displayImage_Head(strUrl, mIv_personal_1, 0);
				break;

			case 2:
				MyImageDownLoader.displayImage_Head(strUrl, mIv_personal_2, 0);
				break;

			case 3:
				MyImageDownLoader.displayImage_Head(strUrl, mIv_personal_3, 0);
				break;

			case 4:
				MyImageDownLoader.displayImage_Head(strUrl, mIv_personal_4, 0);
				break;
			case 5:
				MyImageDownLoader.displayImage_Head(strUrl, mIv_personal_5, 0);
				break;
		
			}
		}

	}

}
