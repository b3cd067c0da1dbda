/*
 * Offers a bottom popup with take-photo, pick-from-gallery and cancel buttons, or a direct camera
 * launch through star. Results reach the calling activity's onActivityResult under
 * PhotoOrSelectPic's request codes. show first checks external storage; photoDialog then inflates
 * the layout into a PopupWindow, shows it at the bottom of the parent view, and only then attaches
 * the click and dismiss listeners. Each camera launch writes a fresh file name into the static
 * PhotoOrSelectPic.mStrFileName, which PhotoOrSelectPic reads to find the captured picture.
 */
package com.elratro.MyPop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.log.MyLog;
import com.elratro.sdCard.MySDCard;
import com.elratro.toast.MyToast;

import java.io.File;
import java.util.Date;

public abstract class MyPopPhotosOrImages extends MyPopBaseView{
	
	//标题
	private TextView mTvTitle = null;
	private Button mBtnPaiZhao = null;
	private Button mBtnXuanTu = null;
	private Button mBtnQuXiao = null;
	
	
	private final String PAGETAG = "PaiZhaoHuoXuanTu";
	
	private String mStrNoSdCard = "您的SD卡没有安装或是不可用!";
	//成员变量
	public String mStrTitle = "更换头像";
	
	public MyPopPhotosOrImages(Context context, Activity activity,View parentLayou) {
		super(context, activity,parentLayou);
		// Hides the soft keyboard of the focused view; with no focused view there is no window
		// token and this step is skipped.
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusView = activity.getCurrentFocus();
		if(focusView != null){
			imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	} //end public MyPopPhotosOrImages(Context context, Activity activity,View parentLayou)

	
	/**
	 * 给pop showView上的标题，提示语句设置内容
	 */
	protected String mySetTitle(){
		// Read once in myFindView when the popup is built, so changing mStrTitle after show does
		// not retitle an open popup; subclasses may override this to supply another title.
		return mStrTitle;
	} //end protected String mySetTitle()
	
	
	
	public MyPopPhotosOrImages show(){
		// Without external storage the popup is not built; a toast is shown and the dimmed
		// background cleared.
		if(MySDCard.isSDCardExist()){
			photoDialog();
			onPopShow(true);
		} //end if(MySDCard.isSDCardExist())
		else{
			MyToast.showToast(mContext, mStrNoSdCard);
			myDismiss();
		} //end else
		return this;
	} //end public MyPopPhotosOrImages show()
	
	/**
	 * 对外接口，提供Activity并直接拍照
	 */
	public void star(Activity activity){
		// Replaces the activity given at construction, so the camera result goes to this
		// activity's onActivityResult with request code mInt_Pai_Zhao.
		mActivity = activity;
		if(MySDCard.isSDCardExist()){
			MyLog.d(PAGETAG,"star():【拍照】");
			try {
				PhotoOrSelectPic.mStrFileName = "";
				// The name is the current time in milliseconds plus .jpg, e.g. 12345 gives
				// 12345.jpg. PhotoOrSelectPic rebuilds the same path from this static field when
				// the camera returns.
				PhotoOrSelectPic.mStrFileName = String.valueOf(new Date().getTime())+".jpg";
				File picDir = MySDCard.FILE_PIC_CUT;
				if (!picDir.exists()) {
					picDir.mkdirs();
				}
				Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				// 指定照相机拍照后返回文件的存储路径
				File mFile = new File(picDir, PhotoOrSelectPic.mStrFileName);
				Uri imageUri = Uri.fromFile(mFile);
				intent.putExtra("orientation", 0);
				// EXTRA_OUTPUT asks the camera app to write the picture to that file rather than
				// return it in the result intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
				mActivity.startActivityForResult(intent, PhotoOrSelectPic.mInt_Pai_Zhao);
			} catch (ActivityNotFoundException e) {
				// When no app handles the capture intent, the exception is only printed and no
				// toast is shown.
				e.printStackTrace();
			} //end catch (ActivityNotFoundException e)

		} //end if(MySDCard.isSDCardExist())
		else{
			MyToast.showToast(mContext, mStrNoSdCard);
		} //end else
	} //end public void star(Activity activity)
	
	
	
	
	
	
	private void photoDialog(){
		
		// Order matters: myFindView creates mPopupWindow, myInitData shows it, and myOnClick sets
		// listeners on the views and window those two produced.
		myFindView();
		myInitData();
		myOnClick();
		
	} //end private void photoDialog()


	/**
	 * 查找选项控件
	 */
	@SuppressWarnings("deprecation")
	private void myFindView(){
		//弹出层布局
	 	mLayoutInflater = LayoutInflater.from(mContext); 
		mView = mLayoutInflater.inflate(R.layout.wrm_pop_layout_myphotosorimages_item, null);
		
		//标题
		mTvTitle = (TextView) mView.findViewById(R.id.wrm_pop_layout_myphotosorimages_item_tv_title);
		mTvTitle.setText(mySetTitle());
		//选图
		mBtnXuanTu = (Button) mView.findViewById(R.id.wrm_pop_layout_myphotosorimages_item_btn_xuan_tu);
		mBtnXuanTu.setBackgroundResource(R.drawable.tanchu_bottom);
		//拍照
		mBtnPaiZhao = (Button) mView.findViewById(R.id.wrm_pop_layout_myphotosorimages_item_btn_pai_zhao);
		mBtnPaiZhao.setBackgroundResource(R.drawable.tanchu_top);
		//取消
		mBtnQuXiao = (Button) mView.findViewById(R.id.wrm_pop_layout_myphotosorimages_item_btn_qu_xiao);
		mBtnQuXiao.setBackgroundResource(R.drawable.tanchu_cancel);
		
		// The last argument makes the window focusable, so it takes touch and key input while
		// shown.
		mPopupWindow = new PopupWindow(mView, 
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT, 
				true);
		
		
	} //end private void myFindView()
	
	/**
	 * 初始化数据，系统本身的一些东西
	 */
	private void myInitData(){
		// mPopupWindow was just created by myFindView, so this check passes on each show call.
		if (!mPopupWindow.isShowing()) {
			
			// 动画效果 特别注意
			mPopupWindow.setAnimationStyle(R.style.wrm_styles_MyPopupFromBelowToTop); 
			
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			
			mPopupWindow.showAtLocation(mParentLayou, Gravity.BOTTOM, 0, 0);
			
		} //end if(!mPopupWindow.isShowing())
	} //end private void myInitData()
	
	
	/**
	 * 开启相册选择照片
	 */
	protected void selectImages(){
		Intent intent = new Intent();   
		intent.setAction(Intent.ACTION_PICK);   
		intent.setType("image/*");   
		// The chosen picture arrives at onActivityResult with request code mInt_Xuan_Tu and its
		// URI in the intent data.
		mActivity.startActivityForResult(intent, PhotoOrSelectPic.mInt_Xuan_Tu);
	} //end protected void selectImages()
	
	
	/**
	 * 响应
	 */
	private void myOnClick(){
		//选图
		mBtnXuanTu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyLog.d(PAGETAG,"【手机相册选择图片】");
				// Dismissing first fires the dismiss listener, which clears the background and
				// nulls mPopupWindow before the gallery opens.
				mPopupWindow.dismiss();
				selectImages();
			} //end public void onClick(View v)
		});
		
		//拍照
		mBtnPaiZhao.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyLog.d(PAGETAG,"【拍照】");
				mPopupWindow.dismiss();
				try {
					PhotoOrSelectPic.mStrFileName = "";
					PhotoOrSelectPic.mStrFileName = String.valueOf(new Date().getTime())+".jpg";
					File picDir = MySDCard.FILE_PIC_CUT;
					if (!picDir.exists()) {
						picDir.mkdirs();
					}
					Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					// 指定照相机拍照后返回文件的存储路径
					File mFile = new File(picDir, PhotoOrSelectPic.mStrFileName);
					Uri imageUri = Uri.fromFile(mFile);
					intent.putExtra("orientation", 0);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
					mActivity.startActivityForResult(intent, PhotoOrSelectPic.mInt_Pai_Zhao);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				} //end catch (ActivityNotFoundException e)
			} //end public void onClick(View v)
		});
		
		//取消
		mBtnQuXiao.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			} //end public void onClick(View v)
		});
		
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
	        @Override
			public void onDismiss() {
	        	// Runs on every dismissal, whether a button or anything else closed the window, so
	        	// each path restores the background and calls onPopDismiss(false). Nulling the
	        	// window means the next show builds a new one.
	        	myDismiss();
	        	mPopupWindow = null;
	        } //end public void onDismiss()
	    }); //end mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() 
	} //end private void myOnClick()
	
	
} //end public class MyPopPhotosOrImages extends MyPopBaseView
