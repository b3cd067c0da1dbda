/*
 * Screen for composing a community post: the user picks tags, an optional image and an optional
 * video, enters a title and body, and sends. Button taps arrive through the
 * CommunitySendActivityUI subclass built in myFindView, which opens picker screens with
 * startActivityForResult. onActivityResult copies each result into the shared SendItem and updates
 * the UI. The chosen tags live in mArrayList, which is the same list object the tag grid adapter
 * shows, so removing a tag in the grid also removes it from what is sent. On send, the first tag's
 * type id picks one of three request tasks, and each posts the same eight SendItem fields.
 */
package com.sollalix.activity.communitySend;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.addPhoto.AddPhotoActivity;
import com.sollalix.activity.communitySelectType.CommunitySelectTypeActivity;
import com.sollalix.activity.communitySelectType.CommunitySelectTypeSetResultList;
import com.sollalix.utils.communityAllTypes.CommunityTypeData;
import com.pridaLio.SendInsertPostActAT;
import com.pridaLio.SendInsertPostDynamicAT;
import com.pridaLio.SendInsertPostSecAT;
import com.qiniu.upload.UpLoadVideo;
import com.qiniu.upload_result.UpLoadResult;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;
import com.sollanex.ui.record.MediaRecorderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunitySendActivity extends MyBaseActivity
{
	/**
	 * Built in myFindView. Its abstract button hooks are implemented there and call back into this
	 * activity.
	 */
	private CommunitySendActivityUI mAAAActivityUI = null;
	
	/**
	 * Request codes for startActivityForResult; onActivityResult matches on them to tell which
	 * picker answered.
	 */
	private final int mInt_toCommunitySelectType = 2000201;
	private final int mInt_toAddPhotoActivity = 2000202;
	private final int mInt_toMediaRecorderActivity = 2000204;

	private CommunitySendAdpterTT mAdpter = null;
	/**
	 * Selected tags. The list must be non-empty before sending, and its first entry decides which
	 * request task runs.
	 */
	private ArrayList<CommunityTypeData> mArrayList = null;
	
	/**
	 * Collects everything the send request needs. It is created in myInitData and filled in step
	 * by step by picker results and button hooks.
	 */
	private SendItem mSendItem = null;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_community_send );

		// Order matters: myFindView creates the UI wrapper whose grid myInitData attaches the
		// adapter to, so swapping them would dereference a null mAAAActivityUI.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	
	protected ProgressDialog mProgressDialog;
	/**
	 * Uploads the recorded video at path and shows a progress dialog until onResult fires. The
	 * upload key joins the current time in milliseconds and the user id with a dash, as in
	 * <millis>-<userId>.
	 */
	private void onUploadVideo( String path )
	{
		mProgressDialog = ProgressDialog.show( mContext, "", "视频上传中..." );
		mProgressDialog.show();
		
		
		final UpLoadResult mUpLoadResultVideo = new UpLoadResult( 
				path, 
				System.currentTimeMillis() + "-" + MyAppLication.getUserId_2(), 
				3 );
		
		UpLoadVideo upLoadVideo = new UpLoadVideo( mUpLoadResultVideo )
		{
			@Override
			protected void onResult(UpLoadResult upLoadResult ) 
			{				
				// The dialog is dismissed first, so it closes on success and on failure alike.
				CommunitySendActivity.this.mProgressDialog.dismiss();
				// This log line runs before the null check below; a null result is logged as
				// "null".
				MyLog.d( this, "upLoadResult: " + upLoadResult );
				
				// Only a non-empty Url counts as success. Otherwise videoUrl keeps its previous
				// value, "" by default, so a failed upload adds no video to the post.
				if( upLoadResult != null && !MyString.isEmptyStr( upLoadResult.Url ) )
				{
					mSendItem.videoUrl = upLoadResult.Url;
					mAAAActivityUI.mTv_Video.setText( "已经上传一段视频" );
				}else
				{
					MyToast.showToast( "上传失败！" );
				}
			}
			
			@Override
			protected void tolog( String tag, String content )
			{
				MyLog.d( this, "tag:" + tag + ", content:" + content );
			}
		};
		
		upLoadVideo.start();
	}
	
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		// Cancelled pickers are ignored and leave SendItem unchanged.
		if( resultCode == RESULT_OK )
		{
			switch ( requestCode )
			{
			case mInt_toCommunitySelectType://选择标签
				// This empties the current list object, which the adapter also holds, before the
				// selection from CommunitySelectTypeSetResultList replaces it. The new list is
				// then handed to the adapter, so the grid and mArrayList match again.
				mArrayList.clear();
				mArrayList = CommunitySelectTypeSetResultList.getArrayListContextSelect();
				
				MyLog.d( this, "mArrayList.size():" + mArrayList.size() );
				
				mAdpter.mySetList( mArrayList );
				break;
				
			case mInt_toAddPhotoActivity://选择照片
				// A photo result counts only if it carries imageUrl. The count in size defaults to
				// 0, and path is used only for the local preview.
				if( data != null && data.hasExtra( "imageUrl" ) )
				{
					mSendItem.imageUrl = data.getStringExtra( "imageUrl" );
					
					int size = data.getIntExtra( "size", 0 );
					
					String mImagePath = data.getStringExtra( "path" );
					mAAAActivityUI.mIv_Image.setImageURI( Uri.parse( mImagePath ) );
					mAAAActivityUI.mTv_Image.setText( "已经上传" + size + "张图片" );
					
					MyLog.d( this, "imageUrl:[" + mSendItem.imageUrl + "]" );
				}
				
				break;
				
			case mInt_toMediaRecorderActivity://选择视频
				// The recorder returns a local file path, but the post carries the uploaded Url,
				// so the path goes through onUploadVideo first.
				if( data != null )
				{
					String path = data.getStringExtra( "path" );
					MyLog.d( "videoPath:[" + path + "]" );
					MyLog.d( this, "videoPath:[" + path + "]" );
					
					onUploadVideo( path );
				}
				
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void myFindView()
	{
		mAAAActivityUI = new CommunitySendActivityUI( mActivity, mContext )
		{
			@Override
			protected void onBtn_selectTag()
			{
				Intent intent = new Intent( CommunitySendActivity.this.mContext, CommunitySelectTypeActivity.class );
				CommunitySendActivity.this.startActivityForResult( intent, mInt_toCommunitySelectType );
			}

			@Override
			protected void onBtn_Image()
			{
				Intent intent = new Intent( CommunitySendActivity.this.mContext, AddPhotoActivity.class );
				CommunitySendActivity.this.startActivityForResult( intent, mInt_toAddPhotoActivity );
			}

			@Override
			protected void onBtn_Video()
			{
				MyLog.d( "上传视频" );
				Intent intent = new Intent( CommunitySendActivity.this.mContext, MediaRecorderActivity.class );
				CommunitySendActivity.this.startActivityForResult( intent, mInt_toMediaRecorderActivity );
			}

			@Override
			protected void onBtn_Send( String strName, String content )
			{
				// A null or empty tag list blocks sending. Title and content were already checked
				// as non-empty by the UI before this hook runs.
				if( mArrayList == null || mArrayList.size() < 1 )
				{
					MyToast.showToast( "社团标签不能为空！" );
					return;
				}
				
				// The comma-joined tag string only feeds the log line below and is not sent. For
				// two tags it reads as their toString values joined by a comma, as in "a,b".
				StringBuffer sb = new StringBuffer();
				for( int i = 0; i < mArrayList.size(); i++ )
				{
					if( i == 0 )
					{
						sb.append( mArrayList.get( i ) );
					}else
					{
						sb.append( "," + mArrayList.get( i ) );
					}
				}
				
				MyLog.d( "strName：" + strName + "_" + sb.toString() );
				
				// Only the first tag's mTypeId becomes the post type; onSendTieZi parses it back
				// to an int to choose the request.
				mSendItem.type = mArrayList.get( 0 ).mTypeId + "";
				
				// getStringExtra can yield null, so a null image is sent as an empty string
				// instead.
				if( mSendItem.imageUrl == null )
				{
					mSendItem.imageUrl = "";
				}
				
				mSendItem.title = strName;
				mSendItem.content = content;
				
				onSendTieZi();
			}

			@Override
			protected void onBtn_ZhiDing( boolean isZhiDing )
			{
				MyLog.d( "置顶：" + isZhiDing );
				// A checked box stores "0" and an unchecked box stores "1". myInitData starts the
				// value at "0", which matches the box, which starts checked.
				mSendItem.isTop = isZhiDing ? "0" : "1";
			}
			
		};
	}

	
	@Override
	protected void myInitData()
	{
		// A fresh SendItem is made on each creation; its createUser is read from the application
		// when it is constructed.
		mSendItem = new SendItem();
		
		if( getIntent() != null )
		{
			// Without the CommunitId extra, communitId stays empty.
			if( getIntent().hasExtra( "CommunitId" ) )
			{
				mSendItem.communitId = getIntent().getStringExtra( "CommunitId" );
			}
		}
		
		mSendItem.isTop = "0";
		
		mArrayList = new ArrayList<CommunityTypeData>();
		
		mAdpter = new CommunitySendAdpterTT( mContext, mActivity )
		{
			@Override
			public void mySetOnClick( final CommunityTypeData itemData, 
					CommunitySendAdpterItem myBaseAdapterItem, final int position )
			{
				// Tapping a tag cell removes that tag. mArrayList is re-pointed at the adapter's
				// list so the send check and the type choice both see the removal.
				myBaseAdapterItem.mRl_All.setOnClickListener( new View.OnClickListener()
				{
					@Override
					public void onClick( View v )
					{
						mList.remove( position );
						mArrayList = ( ArrayList<CommunityTypeData> )mList;
						notifyDataSetChanged();
					}
				} );
			}
			
			@Override
			public void myAddPageData( int pages )
			{

			}
		};
		mAAAActivityUI.mGv_tag.setAdapter( mAdpter );
	}
	
	@Override
	protected void mySetView()
	{
		// Shows the still-empty tag list, and the adapter now shares this list object.
		mAdpter.mySetList( mArrayList );
	}
	
	/**
	 * Field defaults apply until a picker or hook overwrites them. isTop is reset to "0" in
	 * myInitData, and the text fields start as empty strings.
	 */
	class SendItem
	{
		private String isTop = "1";
		private String type = "0";
		private String communitId = "";
		private String videoUrl = "";
		private String imageUrl = "";
		private String title = "";
		private String content = "";
		private String createUser = MyAppLication.getUserId_2();
		
		public SendItem()
		{
			
		}
	}
	
	//@ 发帖
	private void onSendTieZi()
	{
		// The type comes from the first tag's id: 0, 1 and 2 pick the three request tasks. Any
		// other value matches no case, so nothing is sent and no message appears.
		int type = Integer.parseInt( mSendItem.type );
		//0.闲聊，1动态，2活动
		switch ( type )
		{
		case 0://0.闲聊
			// The three branches build the same eight-key map from SendItem and differ only in the
			// task class. On completion the server message is shown, RESULT_OK goes back to the
			// caller and the screen closes. On failure only a toast appears and the form stays
			// open for another try.
			new SendInsertPostSecAT()
			{
				@Override
				protected Map<String, Object> getMapRequest()
				{
					Map<String, Object> map = new HashMap<String, Object>();
					map.put( "isTop", mSendItem.isTop );
					map.put( "type", mSendItem.type );
					map.put( "communitId", mSendItem.communitId );
					map.put( "videoUrl", mSendItem.videoUrl );
					map.put( "imageUrl", mSendItem.imageUrl );
					map.put( "title", mSendItem.title );
					map.put( "content", mSendItem.content );
					map.put( "createUser", mSendItem.createUser );
					return map;
				}

				@Override
				public void onFailure()
				{
					MyToast.showToast( "发送失败！" );
				}

				@Override
				public void onComplete( String msg )
				{
					MyToast.showToast( msg );
					
					CommunitySendActivity.this.setResult( RESULT_OK );
					CommunitySendActivity.this.finish();
				}
			}.execute();
			break;

		case 1://1动态
			new SendInsertPostDynamicAT()
			{
				@Override
				protected Map<String, Object> getMapRequest()
				{
					Map<String, Object> map = new HashMap<String, Object>();
					map.put( "isTop", mSendItem.isTop );
					map.put( "type", mSendItem.type );
					map.put( "communitId", mSendItem.communitId );
					map.put( "videoUrl", mSendItem.videoUrl );
					map.put( "imageUrl", mSendItem.imageUrl );
					map.put( "title", mSendItem.title );
					map.put( "content", mSendItem.content );
					map.put( "createUser", mSendItem.createUser );
					return map;
				}

				@Override
				public void onFailure()
				{
					MyToast.showToast( "发送失败！" );
				}

				@Override
				public void onComplete( String msg )
				{
					MyToast.showToast( msg );
					CommunitySendActivity.this.setResult( RESULT_OK );
					CommunitySendActivity.this.finish();
				}
			}.execute();
			break;

		case 2://2活动
			new SendInsertPostActAT()
			{
				@Override
				protected Map<String, Object> getMapRequest()
				{
					Map<String, Object> map = new HashMap<String, Object>();
					map.put( "isTop", mSendItem.isTop );
					map.put( "type", mSendItem.type );
					map.put( "communitId", mSendItem.communitId );
					map.put( "videoUrl", mSendItem.videoUrl );
					map.put( "imageUrl", mSendItem.imageUrl );
					map.put( "title", mSendItem.title );
					map.put( "content", mSendItem.content );
					map.put( "createUser", mSendItem.createUser );
					return map;
				}

				@Override
				public void onFailure()
				{
					MyToast.showToast( "发送失败！" );
				}

				@Override
				public void onComplete( String msg )
				{
					MyToast.showToast( msg );
					
					CommunitySendActivity.this.setResult( RESULT_OK );
					CommunitySendActivity.this.finish();
				}
			}.execute();
			break;

		default:
			break;
		}
	}
}
