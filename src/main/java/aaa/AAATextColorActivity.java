/*
 * Shows a set of sample text views and a row of colour swatch views. Clicking a swatch sets one
 * fixed colour int as the text colour of all the samples at once. onCreate inflates the layout and
 * then runs myFindView before myOnClick, because the listeners are attached to the views that
 * myFindView looks up. The chosen colour is kept only in the text views themselves, and no field
 * records it.
 */
package aaa;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.activityBase.MyBaseActivity;

public class AAATextColorActivity extends MyBaseActivity{
	
	/**
	 * These nine are the sample views that setColor recolours together, and they register no click
	 * listener.
	 */
	private TextView mTv_Z9;
	private TextView mTv_Z10;
	private TextView mTv_Z11;
	private TextView mTv_Z12;
	private TextView mTv_Z14;
	private TextView mTv_Z15;
	private TextView mTv_Z16;
	private TextView mTv_Z17;
	private TextView mTv_Z20;
	/**
	 * These nine are the swatches, and a click on each one picks the colour for the samples.
	 */
	private TextView mTv_C1;
	private TextView mTv_C2;
	private TextView mTv_C3;
	private TextView mTv_C4;
	private TextView mTv_C5;
	private TextView mTv_C6;
	private TextView mTv_C7;
	private TextView mTv_C8;
	private TextView mTv_C9;
	
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aaa_text_color);
		
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void myFindView(){
		
		// The title's left button closes this activity, and its right button is hidden just after
		// the include finds its views.
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mActivity, R.id.activity_aaa_text_color_include_tittle) {
			
			@Override
			protected String setTitle() {
				return "字体颜色";
			}
			
			@Override
			protected void onClickLeft() {
				super.onClickLeft();
				AAATextColorActivity.this.finish();
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		mMyIncludeTitle2Btn1Tv.getRightBtn().setVisibility(View.GONE);
		
		mTv_Z9 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z9);
		mTv_Z10 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z10);
		mTv_Z11 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z11);
		mTv_Z12 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z12);
		mTv_Z14 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z14);
		mTv_Z15 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z15);
		mTv_Z16 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z16);
		mTv_Z17 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z17);
		mTv_Z20 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_z20);
		
		mTv_C1 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c1);
		mTv_C2 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c2);
		mTv_C3 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c3);
		mTv_C4 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c4);
		mTv_C5 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c5);
		mTv_C6 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c6);
		mTv_C7 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c7);
		mTv_C8 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c8);
		mTv_C9 = (TextView)findViewById(R.id.activity_aaa_text_color_tv_c9);
	}
	
	@Override
	protected void myOnClick() {
		super.myOnClick();
		
		// Only the swatches get this activity as their listener, so onClick only ever sees swatch
		// ids or ids that none of its cases match.
		mTv_C1.setOnClickListener(this);
		mTv_C2.setOnClickListener(this);
		mTv_C3.setOnClickListener(this);
		mTv_C4.setOnClickListener(this);
		mTv_C5.setOnClickListener(this);
		mTv_C6.setOnClickListener(this);
		mTv_C7.setOnClickListener(this);
		mTv_C8.setOnClickListener(this);
		mTv_C9.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Each swatch id maps to one fixed ARGB int of the kind setTextColor accepts. An int is
		// negative whenever the top bit of its alpha byte is set. Ids that match no case leave the
		// colours as they are.
		switch (view.getId()) {
		case R.id.activity_aaa_text_color_tv_c1:
			this.setColor(-2156467);
			break;
		case R.id.activity_aaa_text_color_tv_c2:
			this.setColor(-16777216);
			break;
		case R.id.activity_aaa_text_color_tv_c3:
			this.setColor(-14474461);
			break;
		case R.id.activity_aaa_text_color_tv_c4:
			this.setColor(-1);
			break;
		case R.id.activity_aaa_text_color_tv_c5:
			this.setColor(-1710619);
			break;
		case R.id.activity_aaa_text_color_tv_c6:
			this.setColor(-394759);
			break;
		case R.id.activity_aaa_text_color_tv_c7:
			this.setColor(-10066330);
			break;
		case R.id.activity_aaa_text_color_tv_c8:
			this.setColor(-6710887);
			break;
		case R.id.activity_aaa_text_color_tv_c9:
			this.setColor(-9318719);
			break;

		default:
			break;
		}
		
		
	}
	
	/**
	 * Applies the same colour to all nine sample views. The swatch views are never touched, so
	 * they keep their own appearance. Calling it again with a different value simply overwrites
	 * the previous colour.
	 */
	private void setColor(final int color){
		mTv_Z9.setTextColor(color);
		mTv_Z10.setTextColor(color);
		mTv_Z11.setTextColor(color);
		mTv_Z12.setTextColor(color);
		mTv_Z14.setTextColor(color);
		mTv_Z15.setTextColor(color);
		mTv_Z16.setTextColor(color);
		mTv_Z17.setTextColor(color);
		mTv_Z20.setTextColor(color);
		 
	}

}
