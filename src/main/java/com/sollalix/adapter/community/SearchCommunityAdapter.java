/*
 * Binds community records into item_search_community rows with the community icon, name and a
 * follower count, and passes row taps to a registered callback's onDetail with the record and its
 * position.
 */
package com.sollalix.adapter.community;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.selvobex.behavier.Callback;
import com.elratro.image.MyImageDownLoader;

public class SearchCommunityAdapter extends WBaseAdapter<JavaBeanMyCommunityAdpterData>{

	/**
	 * Null until addCallback is called; taps do nothing while it is unset.
	 */
	private Callback<JavaBeanMyCommunityAdpterData> mCallback;
	@Override
	public void addCallback(Callback<JavaBeanMyCommunityAdpterData> callback){
		mCallback = callback;
	}
	
	
	public SearchCommunityAdapter(Context context) {
		super(context);
	}
	@Override
	protected int getLayout() {
		return R.layout.item_search_community;
	}
	@Override
	protected void setView(View view,final JavaBeanMyCommunityAdpterData bean,final int position) {
		
		// Reassigned on every bind so a recycled row reports its current record and position.
		View root = ViewHolder.get(view, R.id.item_search_community_root);
		root.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(mCallback != null){
					mCallback.onDetail(bean, position);
				}
			}
		});
		
		ImageView communityPortrait = ViewHolder.get(view, R.id.item_search_community_iv_community_icon);
		MyImageDownLoader.displayImage_Head(bean.image, communityPortrait,2);
		
		TextView communityName = ViewHolder.get(view, R.id.item_search_community_iv_community_name);
		communityName.setText(bean.name);
		
		TextView count = ViewHolder.get(view, R.id.item_search_community_tv_memberCount);
		// The suffix is appended to the count as it stands, so a count of "12" shows as "12人关注".
		count.setText(bean.count+"人关注");
		
		
	}

}
