/*
 * Wraps activity_aaa's views: a title include plus three choice buttons and a start button. The
 * choice buttons work as a single selection. Each click stores the choice, redraws the button
 * backgrounds and calls an abstract hook, so the activity decides what the click does. The start
 * hook fires only after some choice has been made.
 */
package aaa;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;

public abstract class AAAActivityUI extends MyActivityUiView{
	
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	
	private LinearLayout mIv_big = null;
	private Button mBtn_Nv = null;
	private Button mBtn_Nan = null;
	private Button mBtn_Mi = null;
	private Button mBtn_start = null;
	
	/**
	 * 0 means nothing is chosen yet, and 1, 2 and 3 stand for the Nv, Nan and Mi buttons. It
	 * starts at 0 on each new instance.
	 */
	private int mInt_select = 0;
	
	public AAAActivityUI(Activity activity, Context context) {
		super(activity, context);
		
		// The order matters, because mySetView and mySetClickView use the fields that myFindView
		// assigns, and would fail on null views if run before it.
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();
		
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_aaa_include_tittle) {
			
			@Override
			protected String setTitle() {
				return "蛋白启动页";
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		mIv_big = (LinearLayout)mMyActivity_MyActivityUiView.findViewById(R.id.activity_aaa_ll_big);
		mBtn_Nv = (Button)mMyActivity_MyActivityUiView.findViewById(R.id.activity_aaa_btn_nv);
		mBtn_Nan = (Button)mMyActivity_MyActivityUiView.findViewById(R.id.activity_aaa_btn_nan);
		mBtn_Mi = (Button)mMyActivity_MyActivityUiView.findViewById(R.id.activity_aaa_btn_mi);
		mBtn_start = (Button)mMyActivity_MyActivityUiView.findViewById(R.id.activity_aaa_btn_start);
	}
	
	
	@Override
	public void mySetView() {
		super.mySetView();
		
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		
		refresh();
		
	}
	
	/**
	 * Every button is first reset to the plain background, and at most one is then given the
	 * highlight. For example, after clicking Mi, mInt_select is 3 and only mBtn_Mi is highlighted.
	 * A value of 0, or any value outside 1 to 3, leaves all three plain.
	 */
	private void refresh(){
		
		mBtn_Nv.setBackgroundResource(R.drawable.danbai_bg_c8_c1_2_yuan_jiao);
		mBtn_Nan.setBackgroundResource(R.drawable.danbai_bg_c8_c1_2_yuan_jiao);
		mBtn_Mi.setBackgroundResource(R.drawable.danbai_bg_c8_c1_2_yuan_jiao);
		
		switch (mInt_select) {
		case 0:

			
			break;
		case 1:
			mBtn_Nv.setBackgroundResource(R.drawable.danbai_bg_c4_c1_2_yuan_jiao);
			
			break;
		case 2:
			mBtn_Nan.setBackgroundResource(R.drawable.danbai_bg_c4_c1_2_yuan_jiao);
			
			break;
		case 3:
			mBtn_Mi.setBackgroundResource(R.drawable.danbai_bg_c4_c1_2_yuan_jiao);
			
			break;
			
		default:
			
			
			break;
		}
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		
		mBtn_Nv.setOnClickListener(this);
		mBtn_Nan.setOnClickListener(this);
		mBtn_Mi.setOnClickListener(this);
		mBtn_start.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		
		switch (view.getId()) {
		case R.id.activity_aaa_btn_nv:
			
			// The choice is stored before refresh so the highlight matches it, and only then is
			// the subclass hook called.
			mInt_select = 1;
			refresh();
			
			onBtn_Nv();
			break;
		case R.id.activity_aaa_btn_nan:
			
			mInt_select = 2;
			refresh();
			
			onBtn_Nan();
			break;
		case R.id.activity_aaa_btn_mi:
			
			mInt_select = 3;
			refresh();
			
			onBtn_Mi();
			break;
		case R.id.activity_aaa_btn_start:
			// While mInt_select is still 0, clicks on start are ignored.
			if (mInt_select != 0) {
				onBtn_Start(mInt_select);
			}
			break;

		default:
			break;
		}
		
	}
	
	protected abstract void onBtn_Start(int select);
	protected abstract void onBtn_Nv();
	protected abstract void onBtn_Nan();
	protected abstract void onBtn_Mi();
}
