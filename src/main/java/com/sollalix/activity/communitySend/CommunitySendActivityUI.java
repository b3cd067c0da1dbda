/*
 * Wraps the post-composing layout: it looks up the views, configures them and routes taps to
 * abstract hooks that the owning activity implements. The constructor runs myFindView, mySetView
 * and mySetClickView in that order, because configuring and wiring need the views found first.
 * Image, video, tag and send taps are dispatched by view id in onClick. The send case trims and
 * checks the title and body before calling onBtn_Send, and the pin check box forwards its state
 * through onBtn_ZhiDing. Fields the activity updates after picker results are protected; the rest
 * stay private.
 */
package com.sollalix.activity.communitySend;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract class CommunitySendActivityUI extends MyActivityUiView
{
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	
	/**
	 * Protected so the activity can show the picked image preview and the upload count.
	 */
	protected ImageView mIv_Image = null;
	protected TextView mTv_Image = null;
	
	protected ImageView mIv_Video = null;
	protected TextView mTv_Video = null;
	
	private Button mBtn_Send = null;
	
	private EditText mEdit_Title = null;
	private EditText mEdit_Content = null;
	
	private TextView mTv_tag = null;
	
	/**
	 * The activity attaches the tag adapter to this grid.
	 */
	protected GridView mGv_tag = null;
	
	private CheckBox mCb_zhiDing = null;
	
	public CommunitySendActivityUI( Activity myActivity, Context context )
	{
		super( myActivity, context );

		myFindView();
		mySetView();
		mySetClickView();

	}

	
	@Override
	public void myFindView()
	{
		super.myFindView();
		
		// Title bar include, bound to its layout id and labelled by the overridden setTitle.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv( mMyActivity_MyActivityUiView, R.id.activity_community_send_include_tittle )
		{
			@Override
			protected String setTitle()
			{
				return "发布";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		mIv_Image = ( ImageView ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_iv_image ) ;
		
		mTv_Image = ( TextView ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_tv_image ) ;
		
		mIv_Video = ( ImageView ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_iv_video ) ;
		
		mTv_Video = ( TextView ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_tv_video ) ;

		mBtn_Send = ( Button ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_btn_send );
		
		mEdit_Title = ( EditText ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_edit_community_title );
		mEdit_Content = ( EditText ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_edit_community_content );
		
		mTv_tag = ( TextView ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_tv_community_tag );
		
		mGv_tag = ( GridView ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_gridview );
		
		mCb_zhiDing = ( CheckBox ) mMyActivity_MyActivityUiView.findViewById( R.id.activity_community_send_checkBox );
	}
	
	@Override
	public void mySetView()
	{
		super.mySetView();
		
		// Only the left button shows, with the arrow drawable; the right one is removed from the
		// layout.
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft( View.VISIBLE );

		mMyIncludeTitle2Btn1Tv.setVisibilityRight( View.GONE );
		
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId( R.drawable.jiantou );
		
		// The title watcher gets mEdit_Title as its target view, with a limit of 10, in the
		// same way the body watcher targets mEdit_Content.
		mEdit_Title.addTextChangedListener( new MyTextWatcher( 10, mEdit_Title ) );
		mEdit_Content.addTextChangedListener( new MyTextWatcher( 40, mEdit_Content ) );
		
		// Both previews start empty until a picker result arrives.
		mIv_Image.setImageDrawable( null );
		mIv_Video.setImageDrawable( null );
		
		// Spacing between tag cells, in pixels.
		mGv_tag.setHorizontalSpacing( 20 );
		mGv_tag.setVerticalSpacing( 20 );
	}
	
	@Override
	public void mySetClickView()
	{
		super.mySetClickView();
		
		mIv_Image.setOnClickListener( this );
		
		mIv_Video.setOnClickListener( this );
		
		mTv_tag.setOnClickListener( this );
		
		mBtn_Send.setOnClickListener( this );
		
		
		//置顶
		mCb_zhiDing.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged( CompoundButton buttonView,
					boolean isChecked )
			{
				// Passes the box's new state straight to the hook, which maps it to the isTop
				// value.
				onBtn_ZhiDing( isChecked );
			}
		} );
	}

	protected abstract void onBtn_ZhiDing( boolean isZhiDing );
	
	protected abstract void onBtn_selectTag();
	
	@Override
	public void onClick( View view )
	{
		// The base class handles its own clicks first. Ids not listed here fall to default and do
		// nothing.
		super.onClick( view );
		
		switch ( view.getId() )
		{
		//选择照片
		case R.id.activity_community_send_iv_image:
			onBtn_Image();
			break;
			
			//选择视频
		case R.id.activity_community_send_iv_video:
			onBtn_Video();
			break;
		//社团标签
		case R.id.activity_community_send_tv_community_tag:
			onBtn_selectTag();
			break;

		//发送
		case R.id.activity_community_send_btn_send:
			
			// Both values are trimmed before the emptiness check, so a title or body of only
			// spaces is tested as an empty string. A failed check shows a toast instead of calling
			// onBtn_Send.
			String strName = mEdit_Title.getText().toString().trim();
			String content = mEdit_Content.getText().toString().trim();
			
			if( MyString.isEmptyStr( strName ) || MyString.isEmptyStr( content ) )
			{
				MyToast.showToast( "标题或正文不能为空！" );
			}else
			{
				onBtn_Send( strName, content );
			}
			
			
			break;

		default:
			break;
		}
	}
	/**
	 * 照片
	 */
	protected abstract void onBtn_Image();
	
	/**
	 * 视频
	 */
	protected abstract void onBtn_Video();
	
	/**
	 * 发送
	 * @param name
	 * @param content
	 */
	protected abstract void onBtn_Send( String name, String content );
}
