/*
 * Opens four screens with Robolectric and checks one visible effect on each. On the template
 * screen, its sample request must reach the server carrying the signed-in user's id in the userid
 * header. On the text-colour screen, tapping one swatch must give another label the colour
 * 0xff000000. The launch screen must stay open, and the secrets page must load its bundled HTML
 * asset.
 */
package aaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;
import com.sollalix.activity.communitySecret.CommunitySecretActivity;
import com.sollanex.ui.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Data;

/** Screens with no server job of their own: the code templates, the empty launch screen and the 社长秘诀 page. */
public class LeftoverScreensTest extends AppTestBase {

	@Test
	public void theTemplatesTheLaunchScreenAndTheSecretsPageOpen() throws Exception {
		Data.User me = Signed.in(server, "小明");
		AAAActivity template = Robolectric.buildActivity(AAAActivity.class).setup().get();
		template.findViewById(R.id.activity_aaa_btn_mi).performClick(); // its sample request
		// The request completes asynchronously, so the test polls until the server has seen this
		// user's id.
		waitFor(() -> me.userId.equals(server.lastHeaders.get("userid")));

		AAATextColorActivity colors = Robolectric.buildActivity(AAATextColorActivity.class).setup().get();
		colors.findViewById(R.id.activity_aaa_text_color_tv_c2).performClick();
		assertEquals(0xff000000, ((TextView) colors.findViewById(R.id.activity_aaa_text_color_tv_z9)).getCurrentTextColor());

		// Passes only if the launch screen does not finish itself during setup.
		assertFalse(Robolectric.buildActivity(LaunchActivity.class).setup().get().isFinishing());

		CommunitySecretActivity secrets = Robolectric.buildActivity(CommunitySecretActivity.class).setup().get();
		assertEquals("file:///android_asset/text.html", shadowOf((WebView) secrets.findViewById(R.id.activity_community_secret_webview)).getLastLoadedUrl());
	}
}
