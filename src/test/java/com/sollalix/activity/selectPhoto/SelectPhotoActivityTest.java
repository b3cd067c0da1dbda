/*
 * Tests SelectPhotoActivity against an in-memory media store. Gallery is a ContentProvider
 * registered under the "media" authority; it keeps inserted rows, gives each an _ID equal to its
 * 1-based position, and answers queries column by column. It returns no rows for thumbnail Uris.
 * photos writes a real PNG per album name and inserts its row, and open builds the picker and
 * waits until the all-photos grid holds the photos plus one camera tile. tap and cell click grid
 * cells by position, and picked reads the paths from the result intent.
 */
package com.sollalix.activity.selectPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The photo picker over MediaStore (all photos, albums, camera tile), within the caller's maximum. */
public class SelectPhotoActivityTest extends AppTestBase {

	/** The phone's media store: the rows inserted through the ContentResolver (or scanned), no thumbnails. */
	public static class Gallery extends ContentProvider {
		/**
		 * Rows stay in insertion order and the row at index i has _ID i + 1; delete never removes
		 * one, so ids stay aligned with positions.
		 */
		private final List<ContentValues> rows = new ArrayList<ContentValues>();

		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			// Any path containing "thumbnails" yields an empty cursor, so no photo in the store
			// has a thumbnail.
			List<ContentValues> found = uri.getPath().contains("thumbnails") ? new ArrayList<ContentValues>() : rows;
			// A Uri ending in digits is a single-row lookup: for _ID 3 the sublist runs from index
			// 2 to 3, the third row, and an id past the end throws IndexOutOfBoundsException.
			if (uri.getLastPathSegment().matches("\\d+"))
				found = rows.subList((int) ContentUris.parseId(uri) - 1, (int) ContentUris.parseId(uri));
			for (ContentValues values : found) {
				Object[] row = new Object[columns.length];
				for (int i = 0; i < columns.length; i++)
					row[i] = values.get(columns[i]);
				cursor.addRow(row);
			}
			// selection, args and order are ignored, so rows always come back in insertion order.
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The id is set before the add, so the first insert gets 1, and the returned Uri ends
			// in that same number, which query's digit branch maps back to this row.
			values.put(MediaStore.Images.Media._ID, rows.size() + 1);
			rows.add(values);
			return ContentUris.withAppendedId(uri, rows.size());
		}

		/** MediaStore.scanFile, as Intent asks for a camera's file:// output: the file joins the store, its content Uri comes back. */
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// Only DATA is set, so a scanned photo has no BUCKET_DISPLAY_NAME.
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, path);
			Bundle out = new Bundle();
			// The new row's content Uri goes back under EXTRA_STREAM.
			out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Puts one photo on the phone for each album name given (a file and its MediaStore row); returns their paths. */
	public static List<String> photos(String... albums) throws Exception {
		// "media" is the MediaStore authority, so the picker's MediaStore queries reach Gallery.
		Robolectric.setupContentProvider(Gallery.class, "media");
		List<String> paths = new ArrayList<String>();
		for (String album : albums) {
			// Names and widths use the running count, so every photo has its own file and size:
			// the first 40x30, the second 41x30.
			File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + paths.size() + ".png");
			ImageIO.write(new BufferedImage(40 + paths.size(), 30, BufferedImage.TYPE_INT_RGB), "png", file);
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
			// Inserting through the ContentResolver gives each row the _ID the picker will read
			// back.
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			paths.add(file.getAbsolutePath());
		}
		return paths;
	}

	/** The picker as a caller opens it, once its grid holds the photos (and the camera tile). */
	public static Activity open(Intent request, int tiles) throws Exception {
		// tiles includes the camera tile, so three photos mean 4.
		Activity select = Robolectric.buildActivity(SelectPhotoActivity.class, request).setup().get();
		AdapterView<?> grid = select.findViewById(R.id.fragment_all_photo_gridview);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == tiles);
		return select;
	}

	/** The cell the user sees at this position of a list or grid. */
	public static View cell(View list, int position) {
		// Idling first runs pending layout so the list's children exist.
		shadowOf(Looper.getMainLooper()).idle();
		AdapterView<?> view = (AdapterView<?>) list;
		// getChildAt takes an index among the attached children, so the adapter position is
		// shifted by the first visible position; a position outside that range returns null.
		return view.getChildAt(position - view.getFirstVisiblePosition());
	}

	public static void tap(Activity a, int grid, int... positions) {
		for (int p : positions)
			cell(a.findViewById(grid), p).findViewById(R.id.gridview_item_photo_iv_photo).performClick();
	}

	/** The paths the picker handed back to its caller. */
	public static List<String> picked(Activity select) {
		// Fails unless the picker set RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		List<String> paths = new ArrayList<String>();
		// The "photo" extra holds a PhotoSerializable whose list order is what the tests compare.
		for (PhotoInfo p : ((PhotoSerializable) shadowOf(select).getResultIntent().getSerializableExtra("photo")).getList())
			paths.add(p.getPath_absolute());
		return paths;
	}

	private static String count(Activity select) {
		return ((TextView) select.findViewById(R.id.activity_add_photo_tv_count)).getText().toString();
	}

	@Test
	public void allPhotosPickNoMoreThanTheCallersMaximumAndHandThemBack() throws Exception {
		List<String> paths = photos("相机", "相机", "相机");
		// A MaxCount of 2, and 4 tiles: three photos plus the camera.
		Activity select = open(new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class).putExtra("MaxCount", 2), 4);

		// With a maximum of 2, taps on 1 and 2 select, and the tap on 3 is refused with the toast,
		// leaving the count at 2.
		tap(select, R.id.fragment_all_photo_gridview, 1, 2, 3);
		assertTrue(ShadowToast.showedCustomToast("最多选择2张图片！", R.id.toast_name));
		assertEquals("2", count(select));
		// Tapping 1 deselects it (count 1), and tapping 3 selects it (count 2), leaving positions
		// 2 and 3 selected.
		tap(select, R.id.fragment_all_photo_gridview, 1, 3);
		assertEquals("2", count(select));

		select.findViewById(R.id.activity_add_photo_btn_right).performClick();
		assertTrue(select.isFinishing());
		// Positions 2 and 3 are the second and third photos, paths indices 1 and 2, hence
		// subList(1, 3).
		assertEquals(paths.subList(1, 3), picked(select));
	}

	@Test
	public void anAlbumShowsItsOwnPhotosToPickFrom() throws Exception {
		List<String> paths = photos("相机", "微信", "微信");
		// No MaxCount extra is given; three photos plus the camera tile make 4.
		Activity select = open(new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class), 4);

		// The title opens the album list, which has two entries because two album names were used.
		select.findViewById(R.id.activity_add_photo_tv_title).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AdapterView<?> albums = select.findViewById(R.id.fragment_photofolder_listView);
		waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 2);
		// Entry 1 is the second album in the list, expected to be "微信".
		View wechat = cell(albums, 1);
		albums.performItemClick(wechat, 1, 1);
		assertEquals("微信", ((TextView) select.findViewById(R.id.activity_add_photo_tv_title)).getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		AdapterView<?> album = select.findViewById(R.id.fragment_photoselect_gridview);
		// The album grid holds exactly the album's two photos, so it has no camera tile.
		assertEquals(2, album.getAdapter().getCount());

		// Without a camera tile, position 1 is the album's second photo, the third path overall,
		// hence subList(2, 3).
		tap(select, R.id.fragment_photoselect_gridview, 1);
		assertEquals("1", count(select));
		select.findViewById(R.id.activity_add_photo_btn_right).performClick();
		assertEquals(paths.subList(2, 3), picked(select));
	}

	@Test
	public void theCameraTileTakesAPhotoThatComesBackFirstWithThePickedOnes() throws Exception {
		List<String> paths = photos("相机");
		Activity select = open(new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class), 2);
		// Photo 1 is selected before the camera tile at 0 is tapped, so one pick exists when the
		// camera opens.
		tap(select, R.id.fragment_all_photo_gridview, 1, 0);

		Intent camera = shadowOf(select).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera writes where EXTRA_OUTPUT points: the file, or the media-store entry made for it.
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Cursor entry = RuntimeEnvironment.getApplication().getContentResolver().query(output, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// A null or empty cursor means the output has no store row, so the file path is taken from
		// the Uri itself.
		File shot = entry == null || !entry.moveToFirst() ? new File(output.getPath()) : new File(entry.getString(0));
		if (entry != null)
			entry.close();
		// Writes the shot where the picker asked the camera to put it.
		ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "jpg", shot);
		// RESULT_OK arrives with no data, so the picker has to find the shot through the output it
		// chose.
		shadowOf(select).receiveResult(camera, Activity.RESULT_OK, null);

		assertTrue(select.isFinishing());
		// The new shot comes first in the result, ahead of the photo picked earlier.
		assertEquals(shot.getAbsolutePath(), picked(select).get(0));
		// The earlier pick is the only other entry.
		assertEquals(paths, picked(select).subList(1, 2));
	}
}
