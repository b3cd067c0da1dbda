/*
 * Wraps one view for a reusable layout piece. The view is taken from an activity, inflated from a
 * layout, or found inside a list row view, and the class exposes it along with visibility control.
 */
package com.elratro.includeBase;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class MyBaseInclude implements View.OnClickListener
{
	protected View mView_MyBaseInclude = null;
	protected Context mMyContext_MyBaseInclude = null;
	protected Activity mMyActivity_MyBaseInclude = null;
	
	public MyBaseInclude(Activity myActivity, int R_layout)
	{
		if (myActivity != null)
		{
			mMyActivity_MyBaseInclude = myActivity;
			mView_MyBaseInclude = myActivity.findViewById(R_layout);
		}
	}

	public MyBaseInclude(Context myContext, int layouId)
	{
		if(myContext != null)
		{
			mMyContext_MyBaseInclude = myContext;
			// Inflated with no parent, so the view is not attached to any hierarchy until the
			// caller adds it.
			mView_MyBaseInclude =  LayoutInflater.from(myContext).inflate(layouId, null);
		}
	}
	
	public MyBaseInclude(View convertView, int layouId)
	{
		if(convertView != null)
		{
			mView_MyBaseInclude = convertView.findViewById(layouId);
		}
	}
	
	public View getView()
	{
		return mView_MyBaseInclude;
	}
	
	public void setVisibility(int visibility)
	{
		// Needs a view: a null source in the constructor leaves it null, and this call then
		// throws.
		mView_MyBaseInclude.setVisibility(visibility);
	}

	abstract protected void myFindView();
}
