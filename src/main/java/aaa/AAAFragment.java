/*
 * Gives fragment_aaa as the layout to inflate, and in myOnCreate calls the find, init, set-view
 * and listener hooks in that order.
 */
package aaa;

import android.view.View;

import com.sollalix.R;
import com.elratro.activityBase.MyBaseFragment;

public class AAAFragment extends MyBaseFragment{

	@Override
	protected void myOnCreate() {
				
		myFindView();
		myInitData();
		mySetView();
		mySetClickListener();
	}
	
	@Override
	protected int myInflateLayoutId() {
		return R.layout.fragment_aaa;
	}

	@Override
	protected void myFindView() {

	}

	@Override
	protected void myInitData() {
		
	}

	@Override
	protected void mySetView() {
		
	}
	
	@Override
	protected void mySetClickListener() {
		
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
