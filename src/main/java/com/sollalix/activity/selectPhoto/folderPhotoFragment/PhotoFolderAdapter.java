/*
 * List adapter over AlbumInfo entries whose rows are built in code rather than inflated. createRow
 * lays out a square cover image, a stretching single-line name and a photo count, and keeps the
 * three views in a Holder stored as the row's tag. getView reuses that holder on recycled rows and
 * rebinds all three views every time, so nothing carries over from a previous album. The cover is
 * the small-file path of the album's first photo, with a default drawable when that path is absent
 * or empty.
 */
package com.sollalix.activity.selectPhoto.folderPhotoFragment;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.string.MyString;
import com.sollalix.R;
import com.util.localphotodemo.bean.AlbumInfo;
import com.util.localphotodemo.bean.PhotoInfo;

import java.util.List;

/**
 * 相册列表: 每行显示封面 (第一张照片的小图)、相册名和照片数; 行视图在代码中构建.
 */
public class PhotoFolderAdapter extends BaseAdapter {
	private Context mContext;
	private List<AlbumInfo> mList;

	public PhotoFolderAdapter(Context context, List<AlbumInfo> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids do not follow an album if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = createRow(holder);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		AlbumInfo albumInfo = mList.get(position);
		List<PhotoInfo> photos = albumInfo.getList();
		// An empty album gives a null cover and shows the default icon. The check also avoids
		// calling get(0) on an empty list.
		String cover = photos.isEmpty() ? null : photos.get(0).getPath_samll_file();
		if (MyString.isEmptyStr(cover)) {
			holder.ivCover.setImageResource(R.drawable.icon_default_pic);
		} else {
			holder.ivCover.setImageURI(Uri.parse(cover));
		}
		holder.tvName.setText(albumInfo.getName_album());
		// For example, 12 photos shows "12张".
		holder.tvCount.setText(photos.size() + "张");
		return convertView;
	}

	private View createRow(Holder holder) {
		int padding = dp(10);
		LinearLayout row = new LinearLayout(mContext);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(padding, padding, padding, padding);
		// The row is a direct child of the list, so it takes the list's LayoutParams type.
		row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		holder.ivCover = new ImageView(mContext);
		holder.ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
		row.addView(holder.ivCover, new LinearLayout.LayoutParams(dp(70), dp(70)));

		holder.tvName = new TextView(mContext);
		holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		holder.tvName.setSingleLine(true);
		// Width 0 with weight 1 gives the name all the space left after the 70 dp cover and the
		// count, which pushes the count to the right edge.
		LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		nameParams.leftMargin = padding;
		row.addView(holder.tvName, nameParams);

		holder.tvCount = new TextView(mContext);
		holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		row.addView(holder.tvCount, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return row;
	}

	private int dp(int dp) {
		// Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
		return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The fields are assigned once in createRow and reused for every album the row later shows.
	 */
	private static class Holder {
		ImageView ivCover;
		TextView tvName;
		TextView tvCount;
	}
}
