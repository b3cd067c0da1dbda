/*
 * Binds the member screen's views: a title include with a fixed title, the back arrow shown and
 * the right button hidden, and the list view that the activity fills. The constructor runs lookup,
 * view setup and click setup in that order, so mListView is ready as soon as the object exists.
 */
package com.sollalix.activity.communitySheYuan;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;

public abstract class CommunitySheYuanActivityUI extends MyActivityUiView {

	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;

	protected ListView mListView = null;

	public CommunitySheYuanActivityUI(Activity activity,
			Context context) {
		super(activity, context);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView,R.id.activity_community_sheyuan_include_tittle) {
			
			// The right button is hidden in mySetView, so this handler has nothing to do.
			@Override
			protected void onClickRight() {
			}
			
			@Override
			protected String setTitle() {
				return "社团社员";
			}
		};
		
		// The include must look up its own views before mySetView changes their visibility and
		// drawable.
		mMyIncludeTitle2Btn1Tv.myFindView();		

		mListView = (ListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_sheyuan_listview);

	}

	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
	}
}
