/*
 * Sets up a screen that inflates activity_aaa, then runs the base activity's find, init, set-view
 * and click steps in that order. myFindView builds an AAAActivityUI subclass, and its Mi-button
 * hook starts a request through onAAAAT. That request's response string is parsed with Gson.
 */
package aaa;

import android.os.Bundle;

import com.sollalix.R;
import com.google.gson.Gson;
import com.pridaLio.AAAAT;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.string.MyString;

import java.util.HashMap;
import java.util.Map;

public class AAAActivity extends MyBaseActivity{
	
	AAAActivityUI mAAAActivityUI = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aaa);
				
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void myFindView() {
		// The UI constructor finds its views and registers clicks itself, so this must run after
		// setContentView has inflated the layout.
		mAAAActivityUI = new AAAActivityUI(mActivity,mContext) {
			
			@Override
			protected void onBtn_Start(int select) {
				
			}
			
			@Override
			protected void onBtn_Nv() {
				
			}
			
			@Override
			protected void onBtn_Nan() {
				
			}
			
			@Override
			protected void onBtn_Mi() {
				
				onAAAAT();
			}
		};
	}
	
	private void onAAAAT(){
		
		// The anonymous AAAAT subclass supplies the request parameters through getMapRequest and
		// gets the response text back in result.
		new AAAAT("tag"){

			@Override
			protected void result(String result) {

				if (!MyString.isEmptyStr(result)) {
					// An anonymous MyTypeToken subclass lets getType carry the generic
					// MyBaseJavaBean<Object> type to Gson.
					MyBaseJavaBean bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>(){}.getType());
				}
			}

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("", "");
				return map;
			}
		}.execute("");
	}
}
