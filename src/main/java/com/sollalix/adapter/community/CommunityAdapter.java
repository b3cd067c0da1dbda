/*
 * Binds one community record per list row into the item_community_my layout: two portraits,
 * community and creator names, community ID, count and an action label that depends on access. A
 * callback set through addCallback gets row taps via onDetail with the bound record and its
 * position. The editable flag is fixed at construction and decides whether the action label can
 * show at all.
 */
package com.sollalix.adapter.community;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.selvobex.behavier.Callback;
import com.elratro.image.MyImageDownLoader;

public class CommunityAdapter extends WBaseAdapter<JavaBeanMyCommunityAdpterData>{
	
	/**
	 * Stays null until addCallback runs, and row taps are dropped while it is null.
	 */
	private Callback<JavaBeanMyCommunityAdpterData> mCallback;
	  @Override
	  public void addCallback(Callback<JavaBeanMyCommunityAdpterData> callback){
		 mCallback = callback;
	 }
	
	
	/**
	 * Defaults to true with the one-argument constructor; false hides the action label on every
	 * row.
	 */
	private boolean editable = true;
	
	public CommunityAdapter(Context context) {
		super(context);
	}
	public CommunityAdapter(Context context,boolean editable) {
		super(context);
		this.editable = editable;
	}
	@Override
	protected int getLayout() {
		return R.layout.item_community_my;
	}
	
	@Override
	protected void setView(View view,final JavaBeanMyCommunityAdpterData bean,final int position) {
		
		// The listener is set again on each bind, so a recycled row reports the record and
		// position it shows now.
		View root = ViewHolder.get(view, R.id.item_community_my_root);
		root.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(mCallback != null){
					mCallback.onDetail(bean, position);
				}
			}
		});
		ImageView communityPortrait = ViewHolder.get(view, R.id.item_community_my_iv_community_icon);
		MyImageDownLoader.displayImage_Head(bean.image, communityPortrait,2);
		
		TextView communityName = ViewHolder.get(view, R.id.item_community_my_iv_community_name);
		communityName.setText(bean.name);
		
		TextView personalName = ViewHolder.get(view, R.id.item_community_my_iv_personal_name);
		personalName.setText(bean.createusername);
		
		TextView communityId = ViewHolder.get(view, R.id.item_community_my_iv_community_id);
		communityId.setText("社团ID:"+bean.communitId);
		
		
		
		TextView manageCommunity = ViewHolder.get(view, R.id.item_community_my_iv_community_focus);

		
		// Visibility is set back to VISIBLE first because rows are recycled and an earlier bind
		// may have hidden the label.
		if(editable){
			manageCommunity.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(bean.access)){
				// Access "0" and "1" get the same label, and "2" clears and hides it. Any other
				// non-empty value falls back to the same text that an empty or null access gets.
				switch (bean.access) {
				case "0":
					manageCommunity.setText("管理社团");
					break;
				case "1":
					manageCommunity.setText("管理社团");
					break;
				case "2":
					manageCommunity.setText("");
					manageCommunity.setVisibility(View.INVISIBLE);
					break;
				default:
					manageCommunity.setText("加入");
					break;
				}
			}else{
				manageCommunity.setText("加入");
			}
		}else{
			manageCommunity.setVisibility(View.INVISIBLE);
		}
		
		ImageView personalPortrait =ViewHolder.get(view, R.id.item_community_my_iv_personal_icon);
		
		MyImageDownLoader.displayImage_Head(bean.createUserImage, personalPortrait,2);
		
		TextView count = ViewHolder.get(view, R.id.item_community_my_iv_personal_count);
		count.setText(bean.count);
	}

}
