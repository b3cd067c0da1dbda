/*
 * Checks the image loader end to end. A server image must be displayed into an ImageView, which
 * the test waits for as a bitmap one pixel wide. It must then be found in the cache, and both
 * memory and disk caches must report a size above zero. clearCache must bring both sizes to zero
 * and drop the cached bitmap.
 */
package com.elratro.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sollalix.AppTestBase;
import com.sollalix.activity.about.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An image from the network is shown, kept in the memory and disk caches, and the caches clear. */
public class MyImageDownLoaderTest extends AppTestBase {

	@Test
	public void anImageIsShownCachedAndTheCachesClear() throws Exception {
		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
		ImageView view = new ImageView(screen);
		String url = server.base + "/files/seed/pic.png";
		MyImageDownLoader.displayImage_Pic(url, view, 0);
		waitFor(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 1);
		assertNotNull(MyImageDownLoader.getCacheBitmap(url, view, 0));
		assertTrue(MyImageDownLoader.getMemoryCacheSize() > 0);
		assertTrue(MyImageDownLoader.getDiskCacheSize() > 0);

		MyImageDownLoader.clearCache();
		// The trailing 0 is the allowed delta, so the size must be exactly zero.
		assertEquals(0, MyImageDownLoader.getMemoryCacheSize(), 0);
		assertEquals(0, MyImageDownLoader.getDiskCacheSize(), 0);
		assertNull(MyImageDownLoader.getCacheBitmap(url, view, 0));
	}
}
