/*
 * Lists the device's photo albums in a fragment. On creation it starts a GetAlbumInfoAT load; when
 * the result arrives it passes the list to the host activity, hides the loading layout, shows the
 * no-data text for an empty list and binds a PhotoFolderAdapter. A tap on a row is forwarded to
 * the host by position. The host activity must therefore implement OnPhotoFolderListener, which
 * onAttach stores.
 */
package com.sollalix.activity.selectPhoto.folderPhotoFragment;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.util.localphotodemo.bean.AlbumInfo;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolderFragment extends MyBaseFragment
{
	private TextView tvNotData;// 没数据文字显示
	private LinearLayout loadingLay;
	private ListView listView;
	private PhotoFolderAdapter listAdapter;
	/**
	 * Starts empty and is replaced by the loaded list rather than filled, so the adapter and the
	 * host are given that same list object.
	 */
	private List<AlbumInfo> mList_AlbumInfo = new ArrayList<AlbumInfo>();

	//=====onCreate==================================================/
	@Override
	protected void myOnCreate()
	{
		tvNotData = (TextView) mContentView.findViewById(R.id.fragment_photofolder_tv_not_data);
		listView = (ListView) mContentView.findViewById(R.id.fragment_photofolder_listView);
		loadingLay = (LinearLayout) mContentView.findViewById(R.id.fragment_photofolder_loadingLay);

		new GetAlbumInfoAT(mActivity)
		{

			@Override
			protected void onResult(List<AlbumInfo> list)
			{
				mList_AlbumInfo = list;
				onPageLodingClickListener.onList_AlbumInfo(mList_AlbumInfo);
				loadingLay.setVisibility(View.GONE);
				MyLog.d(this, "XXXXXlist.size() = " + list.size() + ";");
				if (mList_AlbumInfo == null || mList_AlbumInfo.size() == 0)
				{
					tvNotData.setVisibility(View.VISIBLE);
				}
				else
				{
					tvNotData.setVisibility(View.GONE);
				}
				// The load can finish after the fragment is detached; getActivity() is then null
				// and no adapter is built.
				if (getActivity() != null)
				{
					listAdapter = new PhotoFolderAdapter(getActivity(), mList_AlbumInfo);
					listView.setAdapter(listAdapter);
				}
			}
		}.execute();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position is the row index in the adapter built from the list that was also
				// passed to onList_AlbumInfo.
				if(onPageLodingClickListener != null)
				onPageLodingClickListener.onPhotoFolderListener(position);
			}
		});

	}

	public interface OnPhotoFolderListener
	{

		void onPhotoFolderListener(int position);

		void onList_AlbumInfo(List<AlbumInfo> list);
	}

	private OnPhotoFolderListener onPageLodingClickListener;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Only the first attached activity is kept, and a later attach leaves the earlier listener
		// in place. The cast throws ClassCastException if the activity does not implement the
		// interface.
		if (onPageLodingClickListener == null)
		{
			onPageLodingClickListener = (OnPhotoFolderListener) activity;
		}
	}

	//=====onInflateLayoutId==================================================/
	@Override
	protected int myInflateLayoutId()
	{
		return R.layout.fragment_photofolder;
	}

}
