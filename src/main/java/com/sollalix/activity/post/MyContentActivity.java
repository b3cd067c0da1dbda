/*
 * Shows the signed-in user's profile header and a paged list of their posts, with open and delete
 * actions for each row. onCreate binds the views and wires the adapter, pull-to-refresh and click
 * listeners to this activity. It then requests page 1 and fills the header from
 * mJavaBean_UserInfo. Every page request, whether from onCreate, onRefresh or the adapter's
 * onPageLoad, goes through getMyCommunitApplyListByHttp. That method shares mPageIndex and hasNext
 * with showListView, which uses them to choose between replacing and appending rows. onDelete asks
 * for confirmation before deletePostByHttp removes the row once the server accepts.
 */
package com.sollalix.activity.post;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.adapter.content.ContentAdapter;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.pridaLio.DeletePostAT;
import com.pridaLio.GetAllMyPostAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.selvobex.listener.OnPageLoadListener;
import com.selvobex.ptr.OnRefreshListener;
import com.selvobex.ptr.PullToRefreshView;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.image.MyImageDownLoader;
import com.elratro.location.MyCityCode;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyContentActivity extends MyBaseActivity implements OnPageLoadListener,OnRefreshListener,ContentAdapter.Callback{
	/**
	 * The annotated view fields are only assigned by ViewUtils.load(this) in onCreate, so none may
	 * be used before that call.
	 */
	@ViewLoader(R.id.activity_my_content_portrait)private ImageView mPortrait;
	@ViewLoader(R.id.activity_my_content_tv_nickname)private TextView mNickname;
	@ViewLoader(R.id.activity_my_content_iv_sex)private ImageView mSex;
	@ViewLoader(R.id.activity_my_content_tv_signture)private TextView mSignture;
	@ViewLoader(R.id.activity_my_content_tv_address)private TextView mAddress;
	@ViewLoader(R.id.activity_my_content_tv_delete)private View mDelete;
	@ViewLoader(R.id.activity_my_content_lv_contentList)private ListView mContentList;
	@ViewLoader(R.id.activity_my_content_ptr)private PullToRefreshView mPTR;
	@ViewLoader(R.id.activity_my_content_back)private View mBack;

	private ContentAdapter mAdapter;
	/**
	 * Updated from each successful page response; it turns false once the server total fits inside
	 * the pages already fetched.
	 */
	private boolean hasNext=true;
	/**
	 * The page most recently requested, starting at 1; showListView reads it to choose between
	 * replace and append.
	 */
	private int mPageIndex=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_content);
		ViewUtils.load(this);

		// The adapter reports both paging and row actions back to this activity, which implements
		// its listener and callback interfaces.
		mAdapter=new ContentAdapter(mContext);
		mAdapter.addLoadListener(this);
		mAdapter.addCallback(this);
		mContentList.setAdapter(mAdapter);
		mPTR.setOnRefreshListener(this);
		mBack.setOnClickListener(this);
		mDelete.setOnClickListener(this);
		mPageIndex=1;
		getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(),mPageIndex);
		setDataToUI();

	}
	private void setDataToUI(){
		if(mJavaBean_UserInfo!=null){
			MyImageDownLoader.displayImage_Head(mJavaBean_UserInfo.image,mPortrait,2);

			// With no name, the phone is masked as its first three characters, four asterisks,
			// then everything from index 7, e.g. "12345678901" becomes "123****8901"; phone must
			// be non-null with at least 7 characters or substring throws.
			String nickname=TextUtils.isEmpty(mJavaBean_UserInfo.name)?mJavaBean_UserInfo.phone.
					subSequence(0,3)+"****"+mJavaBean_UserInfo.phone.substring(7):mJavaBean_UserInfo.name;
			mNickname.setText(nickname);
			// An empty or "0" sex code and a "1" code each pick their own drawable; any other code
			// falls back to a third one.
			if(TextUtils.isEmpty(mJavaBean_UserInfo.sexCode)||"0".equals(mJavaBean_UserInfo.sexCode)){
				mSex.setImageResource(R.drawable.wd_xingbienv);
			} else if("1".equals(mJavaBean_UserInfo.sexCode)){
				mSex.setImageResource(R.drawable.wd_xingbienan);
			}else{
				mSex.setImageResource(R.drawable.wd_xingbiebuming);
			}
			// An empty signature and an empty city code each fall back to a fixed text; a
			// non-empty code is resolved to a name through MyCityCode.
			String signture=TextUtils.isEmpty(mJavaBean_UserInfo.signature)?"这家伙很懒什么都没留下":mJavaBean_UserInfo.signature;
			mSignture.setText(signture);
			String cityName = TextUtils.isEmpty(mJavaBean_UserInfo.cityCode) ? "杭州市" :
					new MyCityCode(this).getCityName(mJavaBean_UserInfo.cityCode);
			mAddress.setText(cityName);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_my_content_back:
			finish();
			break;
		case R.id.activity_my_content_tv_delete:
			MyToast.showToast("删除全部");
			break;
		default:
			// Ids not handled here go to the base class handler.
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDetail(JavaBeanCommunityVideoData data, int position) {
		Intent intent = new Intent(this, ContentDetailActivity.class);
		// The detail screen receives the post id under the key "postId", together with the
		// community id and type.
		intent.putExtra("postId", data.postId);
		intent.putExtra("communitId", data.communitId);
		intent.putExtra("type",data.type);
		startActivity(intent);
	}
	@Override
	public void onPageLoad(int pageIndex) {
		// Stored before requesting so showListView appends the returned rows instead of replacing
		// the list.
		mPageIndex=pageIndex;
		getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(),mPageIndex);

	}
	@Override
	public void onRefresh(PullToRefreshView parent) {
		// Resetting to 1 both bypasses the hasNext guard and makes showListView replace the list.
		mPageIndex=1;
		getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(),mPageIndex);
	}

	private void getMyCommunitApplyListByHttp(final String userId,final int pageIndex){
		// Page 1 is always fetched, so refresh still works after hasNext turns false; later pages
		// are fetched only while hasNext holds.
		if(hasNext||pageIndex==1){
			new GetAllMyPostAT(){

				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<>();
					map.put("userId", userId);
					map.put("pageIndex", pageIndex);
					return map;
				}

				@Override
				protected void result(String result) {
					super.result(result);
					// Ends the pull-to-refresh indicator for every response that reaches result,
					// after the base handling.
					mPTR.refreshComplete();
				}

				@Override
				public void onFailure(String errorMsg, int errorCode) {
					MyToast.showToast(errorMsg);
				}

				@Override
				public void onComplete(
						List<JavaBeanCommunityVideoData> mList, int pageTotalCount) {
					// Pages hold 10 rows: with 25 posts, page 2 gives 25 > 20 and hasNext stays
					// true, while page 3 gives 25 > 30, which is false.
					hasNext = pageTotalCount > pageIndex * 10;
					if (pageTotalCount > 0) {
						showListView(mList);
					} else {
						showEmptyView();
					}
				}

			}.execute();
		} else{
			// With no further pages, page 1 shows the empty state and later pages only log.
			if(pageIndex==1){
				showEmptyView();
			} else{
				MyLog.d("debug", "没有更多"+this);
			}
		}
	}
	protected void showEmptyView(){

	};
	protected void showListView(List<JavaBeanCommunityVideoData> mList){
		// A null list only adds a toast; it is still passed on to the adapter.
		if(mList==null){
			MyToast.showToast("没有更多数据了！");
		}
		// Uses the last requested page rather than the page this response belongs to.
		if(mPageIndex==1){
			mAdapter.setList(mList);
		} else{
			mAdapter.addList(mList);
		}
	}

	@Override
	public void onDelete(final JavaBeanCommunityVideoData data, final int position) {
		// The confirmation dialog is titled with the post content; only the positive button
		// triggers deletion, and the negative button has no listener.
		new MyBuilder1Image1Text2Btn(mContext){

			@Override
			public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
				MyBuilder1Image1Text2BtnData myBuilder2Btn1ImageData=new MyBuilder1Image1Text2BtnData();
				myBuilder2Btn1ImageData.myResId=R.drawable.tanchuangzhuyi;
				myBuilder2Btn1ImageData.myTitle="你要删除《"+data.content+"》咩？";
				myBuilder2Btn1ImageData.myOk="残忍删除";
				myBuilder2Btn1ImageData.myCancel="考虑考虑";
				return myBuilder2Btn1ImageData;
			}
		}.setPositiveButton(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				MyLog.d("你将删除"+data.content);
				// The position captured when the dialog opened is the row removed after a
				// successful delete.
				deletePostByHttp(data.postId,data.type,MyAppLication.getUserId_2(),position);
			}
		}).setNegativeButton(null).create().show();
	}

	private void deletePostByHttp(final String postId,final String type, final String userId, final int position) {
		new DeletePostAT(){

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map=new HashMap<>();
				map.put("userId", userId);
				map.put("type", type);
				map.put("postId", postId);

				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast("删除内容失败！");

			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast("删除内容成功！");
				// The row is removed locally only after the server reports success; a failure
				// leaves the list untouched.
				mAdapter.removeItem(position);
			}
		}.execute();
	}
}
