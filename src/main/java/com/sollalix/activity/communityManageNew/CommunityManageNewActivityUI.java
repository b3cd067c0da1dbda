/*
 * Finds and fills the views of the community management screen. The constructor runs myFindView,
 * then mySetView, then mySetClickView, so every view exists before defaults and listeners are
 * applied to it. mySetView blanks every value cell, hides the four fixed XiaoMi rows and hides the
 * manage-XiaoMi button. setData later fills the cells from a community detail and shows that
 * button only when access equals "0". Clicks on the three text buttons are routed through onClick
 * to the abstract callbacks, which the activity supplies in an anonymous subclass.
 */
package com.sollalix.activity.communityManageNew;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyInclude1Text1Line1Row;
import com.sollalix.inculde.MyInclude2Text1Line1Row;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.sollalix.utils.communityAllTags.CommunityTagIdOrName;
import com.sollalix.utils.getImagesList.GetImagsToList;
import com.caldaRen.JavaBeanCommunityDetail;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.roundedImageView.RoundedImageView;
import com.elratro.string.MyString;

import java.util.ArrayList;

public abstract class CommunityManageNewActivityUI extends MyActivityUiView {

	public CommunityManageNewActivityUI(Activity activity, Context context) {
		super(activity, context);
		myFindView();
		mySetView();
		mySetClickView();
	}

	protected MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	protected RoundedImageView mIv_HeadIcon = null;

	/** 社团名称 **/
	protected MyInclude2Text1Line1Row mMyInclude_CommunityName = null;
	/** 社团ID **/
	protected MyInclude2Text1Line1Row mMyInclude_CommunityId = null;
	/** 社团用户 **/
	protected MyInclude2Text1Line1Row mMyInclude_CommunityUser = null;
	/** 社团简介 **/
	protected MyInclude2Text1Line1Row mMyInclude_CommunityInfo = null;
	/** 社团标签 **/
	protected MyInclude2Text1Line1Row mMyInclude_CommunityTag = null;
	/** 社团地址 **/
	protected MyInclude2Text1Line1Row mMyInclude_CommunityAddress = null;
	/** 社团联系方式 **/
	protected MyInclude2Text1Line1Row mMyInclude_CommunityPhone = null;

	/** 管理详情 **/
	protected TextView mTv_manage_detail = null;

	/** 管理小蜜栏目 **/
	protected MyInclude2Text1Line1Row mMyInclude_XiaoMi_info = null;
	protected ListView mLv_XiaoMi = null;
	protected MyInclude1Text1Line1Row mMyInclude_XiaoMi_0 = null;
	protected MyInclude1Text1Line1Row mMyInclude_XiaoMi_1 = null;
	protected MyInclude1Text1Line1Row mMyInclude_XiaoMi_2 = null;
	protected MyInclude1Text1Line1Row mMyInclude_XiaoMi_3 = null;

	/** 管理小蜜 **/
	protected TextView mTv_manage_xiaomi = null;
	/** 删除内容 **/
	protected TextView mTv_del_content = null;

	@Override
	public void myFindView() {
		super.myFindView();

		// The anonymous subclass only supplies the title text, and the include binds its views in
		// the myFindView call that follows.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_tittle) {

			@Override
			protected String setTitle() {
				return "管理社团";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();

		mIv_HeadIcon = (RoundedImageView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_manage_new_iv_headView);

		mMyInclude_CommunityName = new MyInclude2Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_community_name);
		mMyInclude_CommunityName.myFindView();

		mMyInclude_CommunityId = new MyInclude2Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_community_id);
		mMyInclude_CommunityId.myFindView();

		mMyInclude_CommunityUser = new MyInclude2Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_community_user);
		mMyInclude_CommunityUser.myFindView();

		mMyInclude_CommunityInfo = new MyInclude2Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_community_info);
		mMyInclude_CommunityInfo.myFindView();

		mMyInclude_CommunityTag = new MyInclude2Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_community_tag);
		mMyInclude_CommunityTag.myFindView();

		mMyInclude_CommunityAddress = new MyInclude2Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_community_address);
		mMyInclude_CommunityAddress.myFindView();

		mMyInclude_CommunityPhone = new MyInclude2Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_community_phone);
		mMyInclude_CommunityPhone.myFindView();

		mTv_manage_detail = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_manage_new_tv_manege_detail);

		mMyInclude_XiaoMi_info = new MyInclude2Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_manage_xiaomi);
		mMyInclude_XiaoMi_info.myFindView();
		// Hides the divider under the XiaoMi header row, so the header sits directly on the XiaoMi
		// list.
		mMyInclude_XiaoMi_info.mView_Line.setVisibility(View.GONE);

		// The server XiaoMi entries are shown in this list through the activity's adapter,
		// separately from the four fixed rows below it.
		mLv_XiaoMi = (ListView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_manage_new_lv_xioamis);
		mMyInclude_XiaoMi_0 = new MyInclude1Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_xiaomi_0);
		mMyInclude_XiaoMi_0.myFindView();

		mMyInclude_XiaoMi_1 = new MyInclude1Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_xiaomi_1);
		mMyInclude_XiaoMi_1.myFindView();

		mMyInclude_XiaoMi_2 = new MyInclude1Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_xiaomi_2);
		mMyInclude_XiaoMi_2.myFindView();

		mMyInclude_XiaoMi_3 = new MyInclude1Text1Line1Row(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_manage_new_include_xiaomi_3);
		mMyInclude_XiaoMi_3.myFindView();

		mTv_manage_xiaomi = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_manage_new_tv_manege_xiaomi);

		mTv_del_content = (TextView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_manage_new_tv_del_content);
	}

	@Override
	public void mySetView() {
		mMyIncludeTitle2Btn1Tv
				.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv
				.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);

		mMyInclude_CommunityName.mTv_left.setText("社团名称");
		mMyInclude_CommunityId.mTv_left.setText("社团ID");
		mMyInclude_CommunityUser.mTv_left.setText("社长");
		mMyInclude_CommunityInfo.mTv_left.setText("社团简介");
		mMyInclude_CommunityTag.mTv_left.setText("社团标签");
		mMyInclude_CommunityAddress.mTv_left.setText("地址");
		mMyInclude_CommunityPhone.mTv_left.setText("联系方式");
		mMyInclude_XiaoMi_info.mTv_left.setText("社团小蜜");

		// The value cells stay blank until setData runs, so a failed detail request leaves the
		// screen showing labels only.
		mMyInclude_CommunityName.mTv_right.setText("");
		mMyInclude_CommunityId.mTv_right.setText("");
		mMyInclude_CommunityUser.mTv_right.setText("");
		mMyInclude_CommunityInfo.mTv_right.setText("");
		mMyInclude_CommunityTag.mTv_right.setText("");
		mMyInclude_CommunityAddress.mTv_right.setText("");
		mMyInclude_CommunityPhone.mTv_right.setText("");
		mMyInclude_XiaoMi_info.mTv_right.setText("");

		// These rows become visible only through setXiaoMi with a non-empty name.
		mMyInclude_XiaoMi_0.getView().setVisibility(View.GONE);
		mMyInclude_XiaoMi_1.getView().setVisibility(View.GONE);
		mMyInclude_XiaoMi_2.getView().setVisibility(View.GONE);
		mMyInclude_XiaoMi_3.getView().setVisibility(View.GONE);

		// Hidden by default, so the manage-XiaoMi action cannot be clicked until a detail with
		// access "0" arrives.
		mTv_manage_xiaomi.setVisibility(View.GONE);
	}

	public void setData(JavaBeanCommunityDetail data) {
		if (data != null) {
			// Comparing from the literal handles a null access, which falls to the hidden branch
			// together with every value other than "0".
			if ("0".equals(data.access)) {
				mTv_manage_xiaomi.setVisibility(View.VISIBLE);
			} else {
				mTv_manage_xiaomi.setVisibility(View.GONE);
			}

			MyImageDownLoader.displayImage_Head(data.image, mIv_HeadIcon, 0);
			mMyInclude_CommunityName.mTv_right.setText(data.name);
			mMyInclude_CommunityId.mTv_right.setText(data.communitId);
			mMyInclude_CommunityUser.mTv_right.setText(data.createusername);
			mMyInclude_CommunityInfo.mTv_right.setText(data.intro);
			// The tag cell shows names looked up from the ids in favCode, not the raw codes.
			mMyInclude_CommunityTag.mTv_right
					.setText(getStrTag(data.favCode));
			mMyInclude_CommunityAddress.mTv_right.setText(data.address);
			mMyInclude_CommunityPhone.mTv_right.setText(data.contact);

			// With empty names setXiaoMi changes nothing, so all four rows keep the hidden state
			// set in mySetView.
			setXiaoMi(mMyInclude_XiaoMi_0, "");
			setXiaoMi(mMyInclude_XiaoMi_1, "");
			setXiaoMi(mMyInclude_XiaoMi_2, "");
			setXiaoMi(mMyInclude_XiaoMi_3, "");
		}
	}

	/**
	 * Splits favCode through GetImagsToList.getImagsList, parses each piece as a long id and looks
	 * up its name with CommunityTagIdOrName.getName(id, 1). Each name is appended after two
	 * spaces. For pieces "3", "x" and "5", the result is "  <name of 3>  <name of 5>": "x" throws
	 * NumberFormatException, which is printed and skipped. An empty piece list gives "".
	 */
	private String getStrTag(String favCode) {
		StringBuffer buffer = new StringBuffer();

		String str = "";

		ArrayList<String> tempListFavCode = GetImagsToList.getImagsList(favCode);
		
		for (String string : tempListFavCode) {
			try {
				str = CommunityTagIdOrName.getName(
						Long.parseLong(string), 1);
				buffer.append("  "+str);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return buffer.toString();
	}

	/**
	 * Only ever makes a row visible and never hides one, so a row shown by an earlier call stays
	 * visible even when a later call passes an empty name.
	 */
	private void setXiaoMi(MyInclude1Text1Line1Row mMyInclude_XiaoMi, String name) {
		if (!MyString.isEmptyStr(name)) {
			mMyInclude_XiaoMi.getView().setVisibility(View.VISIBLE);
			mMyInclude_XiaoMi.mTv_left.setText(name);
		}
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();

		mTv_manage_detail.setOnClickListener(this);
		mTv_manage_xiaomi.setOnClickListener(this);
		mTv_del_content.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Ids other than the three buttons fall to default here, after super.onClick has already
		// seen the click.
		switch (v.getId()) {
		case R.id.activity_community_manage_new_tv_manege_detail:// 管理详情
			onEditDetail();
			break;
		case R.id.activity_community_manage_new_tv_manege_xiaomi:// 管理小蜜
			onManageXiaoMi();
			break;
		case R.id.activity_community_manage_new_tv_del_content:// 删除内容
			onDelContent();
			break;

		default:
			break;
		}
	}

	/**
	 * The activity implements these three callbacks by starting screens for a result.
	 */
	protected abstract void onDelContent();

	protected abstract void onEditDetail();

	protected abstract void onManageXiaoMi();
}
