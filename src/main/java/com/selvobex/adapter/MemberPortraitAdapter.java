/*
 * Binds a list of portrait URLs to image views, loading each through the image downloader's
 * head-image routine. Rows only display the picture and set no click handling.
 */
package com.selvobex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sollalix.R;
import com.elratro.image.MyImageDownLoader;

public class MemberPortraitAdapter extends WBaseAdapter<String> {

	public MemberPortraitAdapter(Context context) {
		super(context);
	}

	protected int getLayout() {
		return R.layout.item_sub_member;
	}

	protected void setView(View view, final String portraitUrl, final int position) {

		// ** 头像
		ImageView portrait = ViewHolder.get(view, R.id.item_sub_member_portrait);
		MyImageDownLoader.displayImage_Head(portraitUrl, portrait, 2);

	}
}
