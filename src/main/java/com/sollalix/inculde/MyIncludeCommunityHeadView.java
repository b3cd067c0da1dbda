/*
 * Header for a community info page that holds a clickable info block, the community avatar, four
 * label/value rows, a notice text, a "joined" label, and join and invite buttons. myFindView looks
 * up the views, builds the four rows as MyInclude2Text1Row children of the root, registers this
 * object as the click listener on the block, avatar, join and invite views, and then sets the row
 * labels and clears their values. onClick sends each click to one of four protected hooks that do
 * nothing unless a subclass overrides them. The visibility and drawable setters let callers switch
 * the button area between its joined, join and invite states.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.roundedImageView.RoundedImageView;

public abstract class MyIncludeCommunityHeadView extends MyBaseInclude {

	public LinearLayout mLl_All=null;
	public TextView mTv_GongGao=null;
	public RoundedImageView mIv_HeadView=null;// 社团头像
	public TextView mTv_Joined=null;// 已加入按钮
	public Button mBtn_Join=null;// 加入按钮
	public Button mBtn_YaoQing=null;// 邀请好友状态按钮 
	public MyInclude2Text1Row mMyInclude_SheZhang=null;
	public MyInclude2Text1Row mMyInclude_ChengYuan=null;
	public MyInclude2Text1Row mMyInclude_ID;
	public MyInclude2Text1Row mMyInclude_Info=null;

	public MyIncludeCommunityHeadView(Activity activity, int R_layout) {
		// This constructor does not call myFindView, so every view field stays null until
		// myFindView runs; the visibility setters below do nothing in that case.
		super(activity, R_layout);
	}

	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mLl_All=(LinearLayout) mView_MyBaseInclude.findViewById(R.id.include_community_headview_ll_comunity_info);
			mIv_HeadView=(RoundedImageView) mView_MyBaseInclude.findViewById(R.id.include_community_headview_iv_comunity_headView);
			
			// Each row is an empty anonymous subclass bound to its id inside this root, and its
			// own myFindView has to run before mySetView reads mTv_left and mTv_right.
			mMyInclude_SheZhang = new MyInclude2Text1Row(mView_MyBaseInclude, R.id.include_community_headview_include_comunity_shezhang) {
			};
			mMyInclude_SheZhang.myFindView();
			
			mMyInclude_ChengYuan = new MyInclude2Text1Row(mView_MyBaseInclude, R.id.include_community_headview_include_comunity_chengyuan) {
			};
			mMyInclude_ChengYuan.myFindView();
			
			mMyInclude_ID = new MyInclude2Text1Row(mView_MyBaseInclude, R.id.include_community_headview_include_comunity_id) {
			};
			mMyInclude_ID.myFindView();
			
			mMyInclude_Info = new MyInclude2Text1Row(mView_MyBaseInclude, R.id.include_community_headview_include_comunity_info) {
			};
			mMyInclude_Info.myFindView();
			
			mTv_GongGao=(TextView) mView_MyBaseInclude.findViewById(R.id.include_community_headview_tv_community_gonggao);
			mTv_GongGao.setText("");
			
			mTv_Joined=(TextView) mView_MyBaseInclude.findViewById(R.id.include_community_headview_tv_community_joined);
			mBtn_Join=(Button) mView_MyBaseInclude.findViewById(R.id.include_community_headview_btn_community_join);
			mBtn_YaoQing=(Button) mView_MyBaseInclude.findViewById(R.id.include_community_headview_btn_community_yaoqing);
			// The invite button is visible from the start, whatever the layout declares.
			mBtn_YaoQing.setVisibility(View.VISIBLE);
			
			// mTv_Joined gets no listener, so it is display only.
			mLl_All.setOnClickListener(this);	
			
			mBtn_Join.setOnClickListener(this);
			mIv_HeadView.setOnClickListener(this);
			mBtn_YaoQing.setOnClickListener(this);
			// Must come last, because it writes into the row text views created just above.
			mySetView();
		}

	}

	private void mySetView(){
		mMyInclude_SheZhang.mTv_left.setText("社   长：");
		mMyInclude_ChengYuan.mTv_left.setText("成   员：");
		mMyInclude_ID.mTv_left.setText("社团ID：");
		mMyInclude_Info.mTv_left.setText("社团宣言：");
		
		mMyInclude_SheZhang.mTv_right.setText("");
		mMyInclude_ChengYuan.mTv_right.setText("");
		mMyInclude_ID.mTv_right.setText("");
		mMyInclude_Info.mTv_right.setText("");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_community_headview_ll_comunity_info:// 社团信息 点击事件
			onClickAll();
			break;
		case R.id.include_community_headview_iv_comunity_headView:// 社团头像 点击事件
			onClickHeadView();
			break;

		case R.id.include_community_headview_btn_community_join:// 加入社团 点击事件
			onClickJoin();
			break;

		case R.id.include_community_headview_btn_community_yaoqing:// 邀请好友
			onClickYaoQing();
			break;
		
		default:
			break;
		}
	}

	/**
	 * These default to no-ops, so a subclass overrides only the clicks it handles.
	 */
	protected void onClickAll(){};
	protected void onClickHeadView(){};
	protected void onClickJoin(){};
	protected void onClickYaoQing(){};

	public Button getBtnJoin() {
		return mBtn_Join;
	}

	public Button getBtnYaoQing() {
		return mBtn_YaoQing;
	}

	public void setVisibilityJoined(int _visibility) {//已加入
		if (mTv_Joined != null) {
			mTv_Joined.setVisibility(_visibility);
		}
	}

	public void setVisibilityJoin(int _visibility) {//加入社团
		if (mBtn_Join != null) {
			mBtn_Join.setVisibility(_visibility);
		}
	}
	public void setVisibilityYaoQing(int _visibility) {//邀请好友
		if (mBtn_YaoQing != null) {
			mBtn_YaoQing.setVisibility(_visibility);
		}
	}
	public void setVisibilityGongGao(int _visibility) {
		if (mTv_GongGao != null) {
			mTv_GongGao.setVisibility(_visibility);
		}
	}
	
	/**
	 * Unlike the visibility setters this has no null check, so myFindView must have run first.
	 */
	public void setGongGao(String text){
		mTv_GongGao.setText(text);
	}
	

	/**
	 * Clears the join button text and puts the given drawable resource on its left; the zeros
	 * leave the other three sides without a drawable, and passing 0 as _id removes the icon.
	 */
	public void setLeftDrawableId(int _id) {// 设置按钮的左边 图标
		getBtnJoin().setText("");
		getBtnJoin().setCompoundDrawablesWithIntrinsicBounds(_id, 0, 0, 0);
	}
	/**
	 * Same as above for the invite button, with the drawable on the right side.
	 */
	public void setRightDrawableId(int _id) {// 设置按钮的右边 图标
		getBtnYaoQing().setText("");
		getBtnYaoQing().setCompoundDrawablesWithIntrinsicBounds(0, 0, _id, 0);
	}


}
