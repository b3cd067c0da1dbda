/*
 * Base class that holds an activity and a context for screen helper classes, with empty find, set
 * and click hooks that subclasses override to wire up their views and handle clicks.
 */
package com.elratro.includeBase;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class MyActivityUiView implements View.OnClickListener
{
	protected Context mMyContext_MyActivityUiView = null;
	protected Activity mMyActivity_MyActivityUiView = null;
	
	public MyActivityUiView(Activity myActivity, Context myContext)
	{
		mMyContext_MyActivityUiView = myContext;
		mMyActivity_MyActivityUiView = myActivity;

	}
	
	public void myFindView()
	{
		
	}
	
	public void mySetView()
	{
		
	}
	
	public void mySetClickView()
	{
		
	}
	
	@Override
	public void onClick(View v)
	{

	}
}
