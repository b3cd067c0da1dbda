/*
 * Abstract adapter that binds JavaBeanBrowseData posts into item_moment rows with author portrait
 * and nickname, time text, an optional video cover, a picture grid capped at nine, joined title
 * and content, and view, like and comment counts. Row taps go to mCallback.onDetail. The like area
 * sends a request through InsertZanAT and, on success, animates the icon and raises the shown
 * count by one. The share area calls onShare, which each subclass implements.
 */
package com.sollalix.adapter.moment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.PictureAdapter;
import com.sollalix.utils.getNickName.GetNickName;
import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.pridaLio.InsertZanAT;
import com.caldaRen.JavaBeanBrowseData;
import com.selvobex.adapter.GoldenProportionPictureAdapter;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.selvobex.animator.WJBAnimator;
import com.selvobex.utils.ViewUtils;
import com.elratro.application.MyAppLication;
import com.elratro.image.MyImageDownLoader;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.Map;

public abstract class MomentAdapter extends WBaseAdapter<JavaBeanBrowseData>{


	public MomentAdapter(Context context) {
		super(context);
	}
	@Override
	protected int getLayout() {
		return R.layout.item_moment;
	}
	@Override
	protected void setView(View view, final JavaBeanBrowseData data, final int position) {
		// Set again on each bind so recycled rows report their current data and position; taps are
		// ignored while mCallback is null.
		View root = ViewHolder.get(view, R.id.item_moment_root);
		root.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(mCallback!=null)mCallback.onDetail(data,position);
			}
		});
		

		ImageView mUserPortrait = ViewHolder.get(view, R.id.item_moment_iv_userPortrait);
		MyImageDownLoader.displayImage_Head(data.createUserImage,mUserPortrait,2);
		
		TextView mPersonalName = ViewHolder.get(view, R.id.item_moment_tv_personalName);
		// The displayed name comes from GetNickName, given both the creator name and the post
		// creator id.
		mPersonalName.setText(GetNickName.getNickName(data.createUserName,data.postCreateUserId));
		
		TextView mPersonalTime = ViewHolder.get(view, R.id.item_moment_tv_personalTime);
		String time2 = GetTimeNum.getTimeNum(data.createDate);
		ViewUtils.setText(mPersonalTime, time2);
		
		  View mVideoLayout = ViewHolder.get(view, R.id.item_moment_rl_video);
		  ImageView mCover = ViewHolder.get(view, R.id.item_moment_iv_videoCover);
		 if(!TextUtils.isEmpty(data.videoUrl)){
			  mVideoLayout.setVisibility(View.VISIBLE);
			  MyImageDownLoader.displayImage_VideoIcon(data.videoIconUrl, mCover,1);
        }else{
        	mVideoLayout.setVisibility(View.GONE);
        }
		 
		  GridView mPicture = ViewHolder.get(view, R.id.item_moment_gvPic);
	      String[] images;
	      // A null or empty imageUrl gives a null array, which setImageToGridView hides. Otherwise
	      // the string is trimmed and split on commas.
	      if(TextUtils.isEmpty(data.imageUrl)){
	    	  images = null;
	      }else{
	    	   images = data.imageUrl.trim().split(",");
	      }

	      setImageToGridView(mPicture, images);
		
	      TextView mText = ViewHolder.get(view, R.id.item_moment_tv_info);
	  	  // Title and content are joined with no separator, so title "A" and content "B" show
	  	  // "AB". When both are empty the view gets an empty string.
	  	  String text = "";
	      if(!TextUtils.isEmpty(data.title)){
	    	  text+=data.title;
	      }
	      if(!TextUtils.isEmpty(data.content)){
	    	  text+=data.content;
	      }
	      ViewUtils.setText(mText, text);
	      
	      TextView mSee = ViewHolder.get(view, R.id.item_moment_tv_see);
	      // Missing counts show "0". The like count must stay a parseable integer for praise() to
	      // increment it later.
	      mSee.setText(TextUtils.isEmpty(data.chasingPeopleCount)?"0":data.chasingPeopleCount);
	      
	      final TextView mPraise = ViewHolder.get(view, R.id.item_moment_tv_praise);
	      final ImageView mPraiseImage = ViewHolder.get(view, R.id.item_moment_iv_praise);
	      View mPraiseLayout = ViewHolder.get(view, R.id.item_moment_ll_praise);
	      mPraise.setText(TextUtils.isEmpty(data.zanCount)?"0":data.zanCount);
	      mPraiseLayout.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
				// Each tap sends a new request with the current user id from
				// MyAppLication.getUserId_2(). The row's count text and icon are passed along so a
				// success can update them.
				insertZanByHttp(data.postId, MyAppLication.getUserId_2(), data.communitId, data.type, data.createUser, mPraise, mPraiseImage);
			}
		});
	      
	      TextView mComment = ViewHolder.get(view, R.id.item_moment_tv_comment);
	      mComment.setText(TextUtils.isEmpty(data.commentCount)?"0":data.commentCount);
	      
	      View mShareLayout = ViewHolder.get(view, R.id.item_moment_ll_share);
	      mShareLayout.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				onShare(data);
				
			}
		});
	}
	
	private void setImageToGridView(GridView gridview,String[] images){

		// Same column table as the content list: one picture gets one column, two and four get
		// two, and the other counts up to nine get three. Index 0 is unused.
		int[] numColumns = new int[10];
		numColumns[1] = 1;
		numColumns[2] = 2;
		numColumns[3] = 3;
		numColumns[4] = 2;
		numColumns[5] = 3;
		numColumns[6] = 3;
		numColumns[7] = 3;
		numColumns[8] = 3;
		numColumns[9] = 3;
		
		
		if (images != null && images.length!=0 && !TextUtils.isEmpty(images[0])) {
			if (images.length > 0) {
				// show at most nine pictures
				if(images.length>9){
					// Only the first nine entries are copied into a new array, so twelve URLs keep
					// indices 0 to 8 and the numColumns lookup stays in range.
					String[] temp = images;
					images = new String[9];
					System.arraycopy(temp, 0, images, 0, images.length);
				}

				gridview.setVisibility(View.VISIBLE);

				// A single picture uses GoldenProportionPictureAdapter and two or more use
				// PictureAdapter. Both are built with the adapter's own mContext.
				if (images.length == 1) {
					int columns = numColumns[images.length];
					GoldenProportionPictureAdapter adapter = new GoldenProportionPictureAdapter(mContext, images, columns);
					gridview.setNumColumns(columns);
					gridview.setAdapter(adapter);
				} else {

					int columns = numColumns[images.length];
					PictureAdapter adapter = new PictureAdapter(mContext, images, columns);
					gridview.setNumColumns(columns);
					gridview.setAdapter(adapter);
				}
			}
		} else {
			gridview.setVisibility(View.GONE);

		}
		
	}
	/**
	 * Builds the request map in an anonymous InsertZanAT and starts it with execute(). A failure
	 * toasts the error message; a success toasts the message and then runs praise() on the given
	 * views.
	 */
	private void insertZanByHttp(final String postId,final String userId,final String communitId,final String type,final String createUserId,final TextView praiseText,final ImageView praiseImage){
		new InsertZanAT(){
      		 
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("postId", postId);
					map.put("userId", userId);
					// countFlag is sent as the integer 1, while the other entries pass the given
					// strings through.
					map.put("countFlag", 1);
					map.put("communitId", communitId);
					map.put("type", type);
					map.put("createUserId", createUserId);
					return map;
				}
				@Override
				public void onFailure(String errorMsg, int errorCode) {
					MyToast.showToast(errorMsg);
				}
				
				@Override
				public void onComplete(String message) {
					MyToast.showToast(message);
					praise(praiseImage, praiseText);
				}
			}.execute();
	}

	/**
	 * Runs WJBAnimator.praise on the icon and adds one to the shown number only after the
	 * animation ends, so "7" becomes "8". The text must parse as an int, or parseInt throws
	 * NumberFormatException inside the listener.
	 */
	public 
	  void praise(final ImageView praiseImage,final TextView praiseText){
		WJBAnimator.praise(praiseImage, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				String old = praiseText.getText().toString();
				int oldInt = Integer.parseInt(old);
				praiseText.setText(""+(oldInt+1));
			}
		});
	}
	  
	  /**
	   * Receives the row's data when its share area is tapped; every concrete subclass must supply
	   * it.
	   */
	  protected abstract  void onShare(JavaBeanBrowseData data);
}
