/*
 * Activity whose onCreate only calls the superclass and sets no layout.
 */
package com.sollanex.ui;

import android.app.Activity;
import android.os.Bundle;

public class LaunchActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
