/*
 * Renders JavaBeanCommunityVideoData posts as item_content timeline rows with year and month-day,
 * text, a grid of up to nine pictures and an optional video preview. Row taps and the delete icon
 * reach the nested Callback, set with addCallback, as onDetail and onDelete with the record and
 * position. A size callback on the card keeps a vertical line as tall as the card plus its top and
 * bottom margins.
 */
package com.sollalix.adapter.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.PictureAdapter;
import com.sollalix.widget.OnSizeChangedLineaLayout;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.selvobex.adapter.GoldenProportionPictureAdapter;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.elratro.application.AppActivitysManager;
import com.elratro.image.MyImageDownLoader;

public class ContentAdapter extends WBaseAdapter<JavaBeanCommunityVideoData>{
	/**
	 * Null until addCallback; both click handlers check it and do nothing while it is unset.
	 */
	private Callback mCallback;
	  public void addCallback(Callback callback){
		 mCallback = callback;
	 }
	public interface Callback{
		void onDetail(JavaBeanCommunityVideoData data,int position);
		
		void onDelete(JavaBeanCommunityVideoData data,int position);
	}
	
	public ContentAdapter(Context context) {
		super(context);
	}
	@Override
	protected int getLayout() {
		return R.layout.item_content;
	}
	
	@Override
	protected void setView(View view,final JavaBeanCommunityVideoData bean,final int position) {
		 final View lineVertical = ViewHolder.get(view, R.id.item_content_line_vertical);
		 final OnSizeChangedLineaLayout card = ViewHolder.get(view, R.id.item_content_card);
		 card.addCallback(new OnSizeChangedLineaLayout.SizeChangedCallback() {
			public void onSizeChanged(int w, int h, int oldw, int oldh) {
				// stretch the vertical line to the card height including its margins
				RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) lineVertical.getLayoutParams();
				// Both views must sit in a RelativeLayout or these casts throw ClassCastException.
				// For example, a card height of 200 with margins 10 and 12 gives the line a height
				// of 222.
				h+=((RelativeLayout.LayoutParams)card.getLayoutParams()).topMargin;
				ll.height = h+((RelativeLayout.LayoutParams)card.getLayoutParams()).bottomMargin;
				lineVertical.setLayoutParams(ll);
			}
		});
		 
		 
		View root = ViewHolder.get(view, R.id.item_content_root);
		root.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if(mCallback != null){
					mCallback.onDetail(bean,position);
				}
			}
		});
		ImageView delete = ViewHolder.get(view, R.id.item_content_iv_delete);
		delete.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if(mCallback != null){
					mCallback.onDelete(bean, position);
				}
			}
		});
		
		TextView day = ViewHolder.get(view, R.id.item_content_tv_day);
		TextView year = ViewHolder.get(view, R.id.item_content_tv_year);
		// Expects a value shaped like yyyy-MM-dd...: characters 0 to 3 become the year and 5 to 9
		// the "MM-dd" day text. A null or shorter value throws inside the try, and the exception
		// is swallowed, so the two views keep the text they already held.
		String date = bean.createDate;
		try {
			String y = date.substring(0,4);
			year.setText(y);
			String d = date.substring(5,10);
			day.setText(d);
		} catch (Exception e) {
		}
		
		
		TextView text = ViewHolder.get(view, R.id.item_content_tv_text);
		text.setText(bean.content);
		
		
		GridView pics = ViewHolder.get(view, R.id.item_content_gv_pics);
		String[] images;
		// Null or empty imageUrl gives no array. Otherwise the trimmed string is split on commas,
		// so "a.jpg,b.jpg" yields two entries.
		if(TextUtils.isEmpty(bean.imageUrl)){
			images = null;
		}else{
			images = bean.imageUrl.trim().split(",");
		}
		if(images!=null && images.length>0){
			pics.setVisibility(View.VISIBLE);
			setImageToGridView(pics, images);
		}else{
			pics.setVisibility(View.GONE);
		}
		
		
		View videoLayout = ViewHolder.get(view, R.id.item_content_rl_video);
		ImageView preview = ViewHolder.get(view, R.id.item_content_iv_video_preview);
		// The preview is loaded only when an icon URL exists; otherwise the ImageView keeps
		// whatever it showed before.
		if(!TextUtils.isEmpty(bean.videoUrl)){
			videoLayout.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(bean.videoIconUrl)){
				MyImageDownLoader.displayImage_VideoIcon(bean.videoIconUrl, preview,1);
			}
		}else{
			videoLayout.setVisibility(View.GONE);
		}
	}
	
	private void setImageToGridView(GridView gridview,String[] images){

		// Indexed by picture count, with index 0 unused. One picture gets one column, two and four
		// get two columns (four form a 2x2 grid), and three and five to nine get three columns.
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
		
		if (images != null  && !TextUtils.isEmpty(images[0])  && images.length!=0) {
			// More than nine pictures clears the adapter and hides the grid.
			if (images.length > 0 && images.length <= 9) {
				gridview.setVisibility(View.VISIBLE);
				int columns = numColumns[images.length];
				gridview.setNumColumns(columns);
				
				// A single picture uses GoldenProportionPictureAdapter and two or more use
				// PictureAdapter. Both are built with the current activity from
				// AppActivitysManager and the chosen column count.
				if (images.length == 1) {
					gridview.setAdapter(new GoldenProportionPictureAdapter(AppActivitysManager.getAppManager().currentActivity(), 
							images,  columns));
				} else {
					gridview.setAdapter( new PictureAdapter(AppActivitysManager.getAppManager().currentActivity(), 
							images, columns));
				}
			} else {
				gridview.setAdapter(null);
				gridview.setVisibility(View.GONE);
			}
		} else {
			gridview.setVisibility(View.GONE);
		}
	
		
		
		
	}
	
}
