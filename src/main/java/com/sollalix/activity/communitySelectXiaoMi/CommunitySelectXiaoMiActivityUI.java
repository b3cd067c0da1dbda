/*
 * Builds the view layer of the member-picking screen. It finds the title bar, the selected-info
 * area, two lists and the search widgets, configures them and routes clicks. Search, search cancel
 * and invite are left to a subclass through three abstract hooks. The constructor runs find, then
 * set, then click wiring, because the later steps use fields the first step fills. The
 * right-button handler and the search buttons both read the one search EditText.
 */
package com.sollalix.activity.communitySelectXiaoMi;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

/**
 * 小蜜选择
 */
public abstract class CommunitySelectXiaoMiActivityUI extends MyActivityUiView {
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;

	protected LinearLayout mLl_selectedInfo = null; //选择小蜜数
	protected ListView mListView_selected = null;
	
	
	private EditText mEdit_search = null; //搜索
	private ImageButton mIb_clean = null; //清除
	private ImageButton mIb_search = null; //搜索
	

	protected ListView mListView = null;

	
	public CommunitySelectXiaoMiActivityUI(Activity activity, Context mContext) {
		super(activity, mContext);
		myFindView();
		mySetView();
		mySetClickView();
	}
	
	
	@Override
	public void myFindView() {
		super.myFindView();
		
		//标题
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_community_select_xiaomi_include_tittle) {
			@Override
			protected String setTitle() {
				return "小蜜管理";
			}
			
			// Trims the search text. When it is empty, only a toast appears; otherwise onYaoQing
			// is called, and the text itself is not passed on.
			protected void onClickRight() {
				String strName = CommunitySelectXiaoMiActivityUI.this.mEdit_search.getText().toString().trim();
				if (MyString.isEmptyStr(strName)) {
					MyToast.showToast("邀请！");
				} else {
					CommunitySelectXiaoMiActivityUI.this.onYaoQing();
				}
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		
		//选择小蜜数
		mLl_selectedInfo = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_select_xiaomi_ll_info);
		
		//选择小蜜列表
		mListView_selected = (ListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_select_xiaomi_listview_selected);
		
		//搜索查询
		mEdit_search = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_select_xiaomi_edit_search);
		mIb_clean = (ImageButton) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_select_xiaomi_ib_clean);
		mIb_search = (ImageButton) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_select_xiaomi_ib_search);
		
		//好友列表
		mListView = (ListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_select_xiaomi_listview);
		
	}

	
	@Override
	public void mySetView() {
		super.mySetView();
		// The right button starts hidden, though its label is still set to the invite text.
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.getRightBtn().setText("邀请");
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		
	}
	
	@Override
	public void mySetClickView() {
		super.mySetClickView();
		mIb_clean.setOnClickListener(this);
		mIb_search.setOnClickListener(this);
		// Keeps the clear button in step with the field. It is visible for any non-empty text,
		// including whitespace only, and hidden when the field is empty.
		mEdit_search.addTextChangedListener(new MyTextWatcher(-1,mEdit_search) {
			
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				if (s.length() > 0) {
					mIb_clean.setVisibility(View.VISIBLE);
				} else {
					mIb_clean.setVisibility(View.GONE);
				}
			}
			
		});
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.activity_community_select_xiaomi_ib_clean:   // 清除搜索
			
			// The clear button always hides here. The field is emptied and onCancleSearch called
			// only when the trimmed text was non-empty, so whitespace-only input stays in place
			// with no callback.
			mIb_clean.setVisibility(View.GONE);
			
			String tempSearch = mEdit_search.getText().toString().trim();
			if (!MyString.isEmptyStr(tempSearch)) {
				mEdit_search.setText("");
				onCancleSearch();
			}
			
			break;
			
		case R.id.activity_community_select_xiaomi_ib_search:    //搜索
			// The trimmed text is passed as it is, so an empty string still reaches onSearch and
			// the subclass decides what to do with it.
			String strContent = mEdit_search.getText().toString().trim();
			mEdit_search.addTextChangedListener(new MyTextWatcher(10, mEdit_search));
			onSearch(strContent);
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * 搜索内容
	 * @param strContent
	 */
	protected abstract void onSearch(String strContent);
	/**
	 * 取消搜索处理
	 */
	
	protected abstract void onCancleSearch();
	
	/**
	 * Called from the title bar's right button, and only when the search field holds non-blank
	 * text.
	 */
	protected abstract void onYaoQing();

}
