/*
 * Shows a full-screen, swipeable gallery of images passed to it in the launching intent's extras:
 * a list of PhotoBean under IMAGE and a start index under POSITION. onCreate first builds a black
 * layout whose only child is a ViewPager, and then reads the extras. It finishes at once when the
 * extras or the list are missing or empty. Otherwise an anonymous PagerAdapter makes one
 * ZoomImageView per page, loads that PhotoBean's imagePath into it and removes it when the pager
 * drops the page. onPageSelected keeps curPosition in step with the page the user swipes to.
 */
package com.sollalix.activity.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.sollalix.widget.ZoomImageView;
import com.elratro.image.MyImageDownLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends Activity implements android.support.v4.view.ViewPager.OnPageChangeListener,View.OnClickListener {
	/**
	 * Id given to the root layout in onCreateLayout; onClick finishes only for a view carrying
	 * this id.
	 */
	private static final int							ID			= 7589;
	public static final String							POSITION	= "position";
	public static final String							IMAGE		= "Images";
	private int											curPosition	= 0;
	private ViewPager									vp;
	private PagerAdapter								adapter;
	private List< PhotoBean >							imageList;
	/**
	 * Sample image addresses that testData turns into PhotoBean entries.
	 */
	String[] urls={

	        "http://h.hiphotos.baidu.com/image/h%3D200/sign=fb7bced119950a7b6a3549c43ad0625c/14ce36d3d539b6008d809a50ed50352ac75cb78f.jpg",
			"http://img.1985t.com/uploads/attaches/2014/01/13381-VXjAcM.jpg",
			"http://img.1985t.com/uploads/attaches/2014/10/24165-dmw0DD.jpg",
			"http://www.7160.com/uploads/allimg/140625/9-140625113117.jpg",
			"http://www.7160.com/uploads/allimg/140625/9-140625113121.jpg",
			"http://www.7160.com/uploads/allimg/140625/9-140625113125.jpg",
			"http://www.7160.com/uploads/allimg/140625/9-140625113127.jpg",
			"http://www.7160.com/uploads/allimg/140625/9-140625113130.jpg",
			"http://www.7160.com/uploads/allimg/140625/9-140625113134.jpg",
			"http://www.7160.com/uploads/allimg/140625/9-140625113136.jpg",
	
	};
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Creates vp, so it has to run before the adapter code below calls vp.setAdapter.
		LinearLayout llLayout = onCreateLayout();
		setContentView(llLayout);
		 Bundle mBundle = getIntent().getExtras();  
         if (mBundle!=null) { 
             // The extra must be a serialized List of PhotoBean; any other type under IMAGE fails
             // this unchecked cast or a later element access.
             imageList = (List<PhotoBean>) mBundle.get(IMAGE);  
             if(imageList==null||imageList.size()==0)
             {
				finish();
             }
             else
             {
     	         // Falls back to 0 when absent, e.g. POSITION 3 with ten images opens on the
     	         // fourth image.
     	         curPosition = mBundle.getInt(POSITION, 0);  
     	         
     	         
     	         adapter = new PagerAdapter()
     	         {
     				@Override
     				public Object instantiateItem(ViewGroup container, int position)
     				{
     					// A new view is made each time the pager asks for a page; views are not
     					// recycled between pages.
     					ZoomImageView iv = new ZoomImageView(PreviewActivity.this);
     					iv.setCanClickToFinish(true);
     					MyImageDownLoader.displayImage_Pic(imageList.get(position).imagePath, iv, 0);
     					container.addView(iv);
     					return iv;
     				}
     
     				@Override
     				public void destroyItem(ViewGroup container, int position, Object object)
     				{
     					// The object is the ZoomImageView returned by instantiateItem, so removing
     					// it undoes the addView there.
     					container.removeView((ZoomImageView) object);
     				}
     
     				@Override
     				public boolean isViewFromObject(View arg0, Object arg1)
     				{
     					// Each page's key object is its view itself, so identity comparison is
     					// enough.
     					return arg0 == arg1;
     				}
     
     				@Override
     				public int getCount()
     				{
     					// Read live from imageList, so the page count always matches the list
     					// passed in.
     					return imageList.size();
     				}
     			};
     			vp.setAdapter(adapter);
     			vp.setOnPageChangeListener(this);
     			// Called after setAdapter so the pager already has pages to jump to.
     			vp.setCurrentItem(curPosition);
             }
         	 
         	 
         }  
	    else  
         {  
		  
             // No extras at all means nothing to show.
             finish();

         }  
		
	}
	/**
	 * 测试使用数据
	 */
	private Bundle testData()
	{
		
        // Builds a Bundle in the exact shape onCreate reads: PhotoBean ids are the index as text
        // ("0", "1", …) and paths come from urls in order.
        Bundle mBundle=new Bundle();
        List<PhotoBean> list=new ArrayList<PhotoBean>();
        for (int i = 0; i < urls.length; i++) {
        	
		
		PhotoBean photoBean=new PhotoBean();
		photoBean.id=i+"";
		photoBean.imagePath=urls[i];
		list.add(photoBean);
        }
        // ArrayList and PhotoBean are both Serializable, so the whole list can travel in the
        // Bundle.
        mBundle.putSerializable(IMAGE, (Serializable)list);
		return mBundle;
		
		
	}
	
	
	private LinearLayout onCreateLayout()
	{
		LinearLayout llLayout = new LinearLayout(this);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		llLayout.setOrientation(LinearLayout.VERTICAL);
		llLayout.setBackgroundResource(android.R.color.black);
		llLayout.setLayoutParams(layoutParams);
		vp = new ViewPager(this);
		// Zero height with weight 1 lets the pager take all the vertical space of the parent.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		params.weight = 1f;
		vp.setLayoutParams(params);

		llLayout.addView(vp);

		llLayout.setId(ID);
		return llLayout;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
		
	}
	@Override
	public void onPageSelected(int arg0) {

		curPosition = arg0;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		
			case ID:
				finish();
				break;
		}
	}
	
	
	/**
	 * 图片数据类型
	 *
	 */
    public static class PhotoBean implements Serializable {
    
    /**
     * Fixed so serialized PhotoBean lists read back with this class definition.
     */
    private static final long serialVersionUID = 1692379528730968237L;
    public String id;   
    public String imagePath;
}

}
