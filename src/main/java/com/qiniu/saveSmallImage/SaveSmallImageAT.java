/*
 * Shrinks the images of a list of upload results on a background thread, then passes the list to a
 * subclass callback on the main thread. The list and the shrink flag come in through the
 * constructor, and the arguments given to execute are ignored.
 */
package com.qiniu.saveSmallImage;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.qiniu.upload_result.UpLoadResult;
import com.elratro.image.PictureUtil;

import java.util.ArrayList;

public abstract class SaveSmallImageAT extends AsyncTask<UpLoadResult, ProgressDialog, ArrayList<UpLoadResult>> {

    private ArrayList<UpLoadResult> mList = null;
    private boolean mIsToSmallImage = false;

    public SaveSmallImageAT(ArrayList<UpLoadResult> list, boolean isToSmallImage) {
        this.mList = list;
        this.mIsToSmallImage = isToSmallImage;
    }

	@Override
	protected ArrayList<UpLoadResult> doInBackground(UpLoadResult... params) {
		
		// When the list is null or shrinking is off, the original list is returned as is.
		// Otherwise each entry's Path is overwritten in place with the result of
		// PictureUtil.saveBitmapSmall(path, 100), and the same objects are gathered into a new
		// list.
		ArrayList<UpLoadResult> myList = mList;
		if (mList != null && mIsToSmallImage) {
			myList = new ArrayList<>();
			for (UpLoadResult upLoadResult : mList){
				upLoadResult.Path = PictureUtil.saveBitmapSmall(upLoadResult.Path,100);
				myList.add(upLoadResult);
			}

		}
		
		return myList;
	}
	
	
	@Override
	protected void onPostExecute(ArrayList<UpLoadResult> result) {
		super.onPostExecute(result);
		// AsyncTask runs this on the main thread after doInBackground and passes along its list,
		// which can be null.
		onComplete(result);
	}
	
	protected abstract void onComplete(ArrayList<UpLoadResult> result);
}
