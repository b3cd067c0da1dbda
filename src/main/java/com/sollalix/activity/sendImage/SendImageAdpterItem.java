/*
 * Builds one cell of the photo grid. It inflates the cell layout, forces the photo view to a
 * square about 30% of MyPhoneInfo.mIntKuangDu, tags the view with this holder, and resets both
 * images to defaults with the state icon hidden.
 */
package com.sollalix.activity.sendImage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.phoneInfo.MyPhoneInfo;

public class SendImageAdpterItem extends MyBaseAdapterItem
{
	protected RelativeLayout mRl_All = null;
	protected ImageView mIv_Photo = null; // image photo
	protected ImageView mIv_State = null; // image state

	private int mIntWH = 0; // 宽度和高度；相等；

	private RelativeLayout.LayoutParams layoutParams = null; // 宽和高

	public SendImageAdpterItem(Context context)
	{
		super(context);
		// The side length is truncated to int; a value of 1080 gives a 324 by 324 cell.
		mIntWH = (int) (MyPhoneInfo.mIntKuangDu * 0.3);
	}

	@Override
	public View myFindView(int position, View convertView)
	{
		View view = myGetResourceLayou(R.layout.gridview_item_photo);
		
		mRl_All = (RelativeLayout) view.findViewById(R.id.gridview_item_photo_rl_all);
		mIv_Photo = (ImageView) view.findViewById(R.id.gridview_item_photo_iv_photo);
		mIv_State = (ImageView) view.findViewById(R.id.gridview_item_photo_iv_state);

		// The params object is taken once from the first inflated view and then reused, so every
		// later cell gets that same instance with width and height rewritten.
		if (layoutParams == null)
		{
			layoutParams = (RelativeLayout.LayoutParams) mIv_Photo.getLayoutParams();
		}

		layoutParams.width = mIntWH;
		layoutParams.height = mIntWH;
		mIv_Photo.setLayoutParams(layoutParams);

		view.setTag(this);

		myFormatView();
		return view;
	}

	@Override
	public void myFormatView()
	{
		mIv_State.setImageResource(R.drawable.ss_icon_quxiaosuosou);
		mIv_Photo.setImageResource(R.drawable.icon_default_pic);
		
		mIv_State.setVisibility(View.GONE); // 选中状态默认隐藏；
	}
}
