/*
 * Builds and holds the views of one cell in the photo grid. myFindView inflates the cell layout
 * and forces the photo to a square of mIntWH pixels. It then tags the root view with this holder
 * so a recycled view can hand it back, and calls myFormatView, which resets the cell to the
 * default picture with the state icon hidden.
 */
package com.sollalix.activity.addPhoto;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.phoneInfo.MyPhoneInfo;

public class AddPhotoAdpterItem extends MyBaseAdapterItem
{
	protected RelativeLayout mRl_All=null;

	protected ImageView mIv_Photo=null;
	
	protected ImageView mIv_State=null;
	
	
	
	private int mIntWH=0;
	
	
	private RelativeLayout.LayoutParams layoutParams=null;
	
	public AddPhotoAdpterItem(Context context)
	{
		super(context);
		
		//计算图片宽度和高度
		mIntWH=(int)(MyPhoneInfo.mIntKuangDu*0.30);
		
	}

	@Override
	public View myFindView(int position, View convertView)
	{
		View view=myGetResourceLayou(R.layout.gridview_item_photo);		
		
		mRl_All=(RelativeLayout) view.findViewById(R.id.gridview_item_photo_rl_all);	

		mIv_Photo=(ImageView) view.findViewById(R.id.gridview_item_photo_iv_photo);	
		
		mIv_State =(ImageView)view.findViewById(R.id.gridview_item_photo_iv_state); 

		//设置图片尺寸大小
		if(layoutParams==null)
		{
			layoutParams=(RelativeLayout.LayoutParams) mIv_Photo.getLayoutParams();
		}
	
		layoutParams.width=mIntWH;
		layoutParams.height=mIntWH;
		
		mIv_Photo.setLayoutParams(layoutParams);
		
		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView()
	{
		mIv_State.setImageResource(R.drawable.shanchu);
		mIv_Photo.setImageResource(R.drawable.icon_default_pic);
		mIv_State.setVisibility(View.GONE);
	}

}
