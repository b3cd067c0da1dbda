/*
 * Opens the eggs tab and waits for its two-entry list. It then taps the first entry's image and
 * checks that a web view screen starts. The url that screen gets is the first egg's url with a url
 * query parameter holding the server's base address appended.
 */
package com.sollalix.activity.maintab_eggs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import com.elratro.activityBase.MyBaseWebViewActivity;
import com.sollalix.AppTestBase;
import com.sollalix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sollalix.activity.Signed;

public class EggsActivityTest extends AppTestBase {

	@Test
	public void theEggsListOpensAnEggsPage() throws Exception {
		EggsActivity a = Robolectric.buildActivity(EggsActivity.class).setup().get();
		AdapterView<?> list = a.findViewById(R.id.activity_egg_lv_list);
		waitFor(() -> Signed.rows(list) == 2);
		Signed.row(list, 0).findViewById(R.id.listview_item_egg_iv_image).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MyBaseWebViewActivity.class.getName(), next.getComponent().getClassName());
		// The expected extra is built as egg url + "?url=" + server.base, so any change in how the
		// app joins these parts fails here.
		assertEquals(server.eggs.get(0).url + "?url=" + server.base, next.getStringExtra("url"));
	}
}
