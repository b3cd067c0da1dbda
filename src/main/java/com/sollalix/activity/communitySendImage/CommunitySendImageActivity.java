/*
 * Publishes a community post made of an image reference, text and a pin flag. onCreate builds the
 * UI wrapper first, and its callbacks write into one shared CommunitySendImageItem. That item is
 * created next, holding the community id from the launching intent. Picking an image starts
 * AddPhotoActivity, whose result fills imageUrl and the preview. Pressing send posts the item
 * through SendInsertPostDynamicAT, and on success the page returns RESULT_OK to its opener and
 * closes.
 */
package com.sollalix.activity.communitySendImage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sollalix.R;
import com.sollalix.activity.addPhoto.AddPhotoActivity;
import com.pridaLio.SendInsertPostDynamicAT;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 社团图片发布页面
 */
public class CommunitySendImageActivity extends MyBaseActivity {
	protected ProgressDialog mProgressDialog;
	private CommunitySendImageActivityUI ui = null;
	/**
	 * Request code passed to startActivityForResult and matched again in onActivityResult to pick
	 * out the photo picker's reply.
	 */
	private final int mInt_toAddPhotoActivity = 2000202;
	private CommunitySendImageItem mSendItem = null;

	
	@Override
		protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_send_image);

		// The UI is built before mSendItem, which is safe because its callbacks only run on later
		// user clicks.
		myFindView();// 初始化控件
		myInitData();// 初始化数据
		mySetView();// 设置数据
		myOnClick();// 设置点击事件
	}

	/**
	 * 回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only RESULT_OK is handled, so a cancelled photo pick leaves the current image and text
		// unchanged.
		switch (resultCode) {
		case RESULT_OK:// 操作成功
		
			switch (requestCode) {
			case mInt_toAddPhotoActivity:
				if (intent != null && intent.hasExtra("imageUrl")) {
					if (intent.getStringExtra("imageUrl")!=null) {
						// A null imageUrl keeps the previous value instead of clearing it.
						mSendItem.imageUrl= intent.getStringExtra("imageUrl");
					}
					// With no size extra, the label reads 已经上传0张图片.
					int size = intent.getIntExtra("size", 0);
					String mImagePath = intent.getStringExtra("path");
					ui.mIv_Image.setImageURI(Uri.parse(mImagePath));// 图片地址
					ui.mTv_Image.setText("已经上传" + size + "张图片");
					MyLog.d(this, "imageUrl:[" + mSendItem.imageUrl + "]");

				}
				break;
			}
			break;
		}
	}
	
	@Override
	protected void myFindView() {
		ui = new CommunitySendImageActivityUI(mActivity, mContext) {

			@Override
			protected void onBtn_Image() {
				Intent mInt_AddPhoto = new Intent(CommunitySendImageActivity.this.mContext, AddPhotoActivity.class);
				startActivityForResult(mInt_AddPhoto, mInt_toAddPhotoActivity);
				
			}

			@Override
			protected void onBtn_Send(String content) {
				if (content != null) {
					mSendItem.content=content;
				}
				// Sends when either the image id or the trimmed text is non-empty; otherwise
				// sendComplete resets the UI's sending flag so the button works again.
				if (!MyString.isEmptyStr(mSendItem.imageUrl)||!MyString.isEmptyStr(mSendItem.content)) {
					onSendTieZi();
				}else {
					sendComplete();
					MyToast.showToast("内容不能为空！");
				}
				
			}

			@Override
			protected void onBtn_ZhiDing(boolean checked) {
				MyLog.d("置顶："+checked);
				// A checked box stores "0" and an unchecked one "1"; the item's default of "0"
				// matches the box, which starts checked.
				mSendItem.isTop=checked?"0":"1";
			}
		};
		
	}

	@Override
	protected void myInitData() {
		mSendItem=new CommunitySendImageItem();
		// Without the CommunitId extra, the id stays at the item's empty default.
		if (getIntent()!=null&&getIntent().hasExtra("CommunitId")) {//获取在社团传来的社团ID
			mSendItem.communitId=getIntent().getStringExtra("CommunitId");
		}
		
	}

	@Override
	protected void mySetView() {
		
	}

	private void onSendTieZi() {
		new SendInsertPostDynamicAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				// Keys here are the request field names; createUser was read once, when the item
				// was built.
				map.put("isTop", mSendItem.isTop);
				map.put("type", mSendItem.type);
				map.put("communitId", mSendItem.communitId);
				map.put("imageUrl", mSendItem.imageUrl);
				map.put("content", mSendItem.content);
				map.put("createUser", mSendItem.createUser);
				return map;
			}

			@Override
			public void onFailure() {
				// Both outcomes release the UI's sending flag; on success, RESULT_OK tells the
				// opener a post was made before the page closes.
				ui.sendComplete();
				MyToast.showToast("发送失败！");
			}

			@Override
			public void onComplete(String mStr_msg) {
				ui.sendComplete();
				MyToast.showToast(mStr_msg);
				setResult(RESULT_OK);
				finish();
			}

		}.execute();

	}
	
	
	

}
