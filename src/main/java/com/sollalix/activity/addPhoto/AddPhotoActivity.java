/*
 * Lets the user pick images toward a limit of nine, shows them in a grid that ends with an add
 * tile, and uploads them when the title's right button is pressed. The add tile is a placeholder
 * item whose PhotoInfo image id is -1. Tapping it opens SelectPhotoActivity for the remaining
 * slots, and a long press on a real image offers to delete it. Picker results are merged after the
 * old placeholder is dropped, and then a fresh placeholder is appended. On confirm, each item with
 * an upload path is named and passed to the upload helper. When the helper completes, the returned
 * URLs are joined and returned as this activity's result.
 */
package com.sollalix.activity.addPhoto;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

public class AddPhotoActivity extends MyBaseActivity {

    /**
     * 相册选取代码
     */
    private final int mInt_toSelectPhotoActivity = 300101;

    /**
     * Grid items. After setup and after each picker result, the last entry is the add-tile
     * placeholder with image id -1.
     */
    public ArrayList<AddPhotoActivityData> mListDataAll = null;

    private AddPhotoActivityUI mActivityUI = null;
    private AddPhotoAdpterTT mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);

        // Opens the picker at once with room for all nine. Its reply reaches onActivityResult only
        // after onCreate has finished, so the views and adapter below exist by then.
        toSelectPhoto(9);
        myFindView();
        myInitData();
        mySetView();
        myOnClick();
    }

    private void toSelectPhoto(int farSize) {
        // Requests above nine are dropped without opening the picker.
        if (farSize <= 9) {
            Intent intent = new Intent(mContext, SelectPhotoActivity.class);
            intent.putExtra("MaxCount", farSize);
            startActivityForResult(intent, mInt_toSelectPhotoActivity);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case mInt_toSelectPhotoActivity:

                if (resultCode == RESULT_OK) {

                    // Rebuilds the list without the placeholder, so new picks come after the kept
                    // images and before the fresh placeholder.
                    ArrayList<AddPhotoActivityData> mLastListDataAll = new ArrayList<AddPhotoActivityData>();
                    for (int i = 0; i < mListDataAll.size(); i++) {
                        AddPhotoActivityData myAddPhotoActivityData = mListDataAll
                                .get(i);
                        if (myAddPhotoActivityData.mPhotoInfo.getImage_id() != -1) {
                            mLastListDataAll.add(myAddPhotoActivityData);
                        }
                    }

                    // A reply without the "photo" extra leaves only the kept images, followed by a
                    // new placeholder.
                    if (intent.hasExtra("photo")) {
                        PhotoSerializable photoSerializable = (PhotoSerializable) intent
                                .getSerializableExtra("photo");
                        ArrayList<PhotoInfo> mTempListData = (ArrayList<PhotoInfo>) photoSerializable
                                .getList();
                        if (mTempListData != null) {

                            for (PhotoInfo photoInfo : mTempListData) {
                                AddPhotoActivityData myAddPhotoActivityData = new AddPhotoActivityData(
                                        photoInfo);
                                mLastListDataAll.add(myAddPhotoActivityData);

                            }

                        }
                    }
                    mListDataAll = mLastListDataAll;
                    // The count is read before the placeholder is added, so it shows only real
                    // images. For example, 2 kept plus 3 picked shows 5/9.
                    mActivityUI.setTitle("添加图片（" + mListDataAll.size() + "/9）");

                    PhotoInfo myPhotoInfo = new PhotoInfo();
                    myPhotoInfo.setImage_id(-1);
                    AddPhotoActivityData myAddPhotoActivityData = new AddPhotoActivityData(
                            myPhotoInfo);
                    mListDataAll.add(myAddPhotoActivityData);
                    mAdapter.mySetList(mListDataAll);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 图片上传路径
     */
    private String mImagePath = "";

    @Override
    protected void myFindView() {
        // The title's right button lands here. The button builds the upload batch from the current
        // list.
        mActivityUI = new AddPhotoActivityUI(mActivity, mContext) {

            @Override
            protected void onBtn_QueDing() {
                ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();
                for (int i = 0; i < mListDataAll.size(); i++) {
                    AddPhotoActivityData addPhotoActivityData = mListDataAll
                            .get(i);
                    // The first item's small-file path is the default result path. It is replaced
                    // on completion when upload entry 0 returns a URL.
                    if (i == 0
                            && !MyString.isEmptyStr(addPhotoActivityData.mPhotoInfo
                            .getPath_samll_file())) {
                        mImagePath = addPhotoActivityData.mPhotoInfo
                                .getPath_samll_file();
                    }
                    // Only items with a non-empty upload path are uploaded. In the name, time plus
                    // i is added numerically first, for example a time of 1000 and i of 2 give
                    // 1002, so items in one batch get different names.
                    if (!MyString.isEmptyStr(addPhotoActivityData.mUpLoadResult.Path)) {
                        addPhotoActivityData.mUpLoadResult.UrlName = System
                                .currentTimeMillis()
                                + i
                                + MyAppLication.getUserId_2();
                        list.add(addPhotoActivityData.mUpLoadResult);
                    }

                }
                onUploadImageList(list);

            }
        };
    }

    protected ProgressDialog mProgressDialog;

    private void onUploadImageList(ArrayList<UpLoadResult> list) {
        // The dialog stays up until the helper reports completion or failure. Both callbacks
        // dismiss it.
        mProgressDialog = ProgressDialog.show(mContext, "", "图片上传中...");
        mProgressDialog.show();

        new UpLoadImageList() {

            @Override
            protected void onUpLoadComplete(
                    ArrayList<UpLoadResult> mListUpLoadResultComplete) {
                mProgressDialog.dismiss();
                // A null result list dismisses the dialog but keeps the screen open and sets no
                // result.
                if (mListUpLoadResultComplete != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < mListUpLoadResultComplete.size(); i++) {
                        UpLoadResult myUpLoadResult = mListUpLoadResultComplete
                                .get(i);
                        if (myUpLoadResult != null
                                && !MyString.isEmptyStr(myUpLoadResult.Url)) {
                            String url = mListUpLoadResultComplete.get(i).Url;
                            // Entry 0 starts the list and supplies the returned path, and later
                            // entries are joined after a comma. For example, URLs a and b give
                            // "a,b".
                            if (i == 0) {
                                mImagePath = mListUpLoadResultComplete.get(i).Path;
                                stringBuffer.append(url);
                            } else {
                                stringBuffer.append("," + url);
                            }
                        }

                    }
                    Intent intent = new Intent();
                    intent.putExtra("imageUrl", stringBuffer.toString());
                    // size counts every returned entry, including entries skipped above because
                    // they have no URL.
                    intent.putExtra("size", mListUpLoadResultComplete.size());
                    intent.putExtra("path", mImagePath);
                    MyLog.d("UpLoadImageList", "imageUrl:"
                            + stringBuffer.toString() + ",size:"
                            + mListUpLoadResultComplete.size());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                return;
            }

            @Override
            protected void onUpLoadFailure(
                    ArrayList<UpLoadResult> mListUpLoadResultComplete) {
                // On failure the screen stays open with its list intact, so confirm can be pressed
                // again.
                MyToast.showToast("上传失败");
                mProgressDialog.dismiss();
            }
        }.start(list);
    }

    @Override
    protected void myInitData() {

        // Starts with only the placeholder, so the grid first shows the add tile and a count of
        // 0/9.
        mListDataAll = new ArrayList<AddPhotoActivityData>();
        mAdapter = new AddPhotoAdpterTT(mContext, mActivity) {

            @Override
            public void myAddPageData(int lastItemID) {
            }

            @Override
            public void mySetOnClick(final AddPhotoActivityData itemData,
                                     final AddPhotoAdpterItem myBaseAdapterItem, final int position) {

                myBaseAdapterItem.mIv_Photo
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Only the placeholder in the last position opens the picker. Taps
                                // on real images are ignored.
                                if (itemData.mPhotoInfo.getImage_id() == -1
                                        && position == mList.size() - 1) {
                                    // mList.size() includes the placeholder. For example, three
                                    // images plus the placeholder give a size of 4, and a request
                                    // for 9 - 4 + 1 = 6 more.
                                    toSelectPhoto(9 - mList.size() + 1);
                                }
                            }
                        });
                myBaseAdapterItem.mIv_Photo
                        .setOnLongClickListener(new View.OnLongClickListener() {

                            @Override
                            public boolean onLongClick(View v) {
                                // The placeholder never offers deletion, so it stays the last
                                // item.
                                if (itemData.mPhotoInfo.getImage_id() != -1) {
                                    new MyBuilder1Image1Text2Btn(mContext) {

                                        @Override
                                        public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
                                            MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
                                            itemData.myResId = R.drawable.tanchuanggou;
                                            itemData.myTitle = "你将删除该图片!";
                                            itemData.myOk = "残忍删除";
                                            itemData.myCancel = "考虑考虑";
                                            return itemData;
                                        }
                                    }.setPositiveButton(
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    MyToast.showToast("你已经将删除该图片!");
                                                    // Removes by the position captured when this row was
                                                    // bound. The title subtracts one for the placeholder
                                                    // that is still in the list.
                                                    mList.remove(position);
                                                    mActivityUI
                                                            .setTitle("添加图片（"
                                                                    + (mList
                                                                    .size() - 1)
                                                                    + "/9）");
                                                    notifyDataSetChanged();
                                                }
                                            }).setNegativeButton(null)
                                            .create().show();
                                }
                                // Returning false leaves the long press unconsumed.
                                return false;
                            }

                        });
            }
        };
        // The adapter is attached before the placeholder list is set, so mySetList fills a grid
        // that already shows it.
        mActivityUI.mGridView.setAdapter(mAdapter);
        mListDataAll.clear();
        mActivityUI.setTitle("添加图片（" + mListDataAll.size() + "/9）");
        PhotoInfo myPhotoInfo = new PhotoInfo();
        myPhotoInfo.setImage_id(-1);
        AddPhotoActivityData myAddPhotoActivityData = new AddPhotoActivityData(
                myPhotoInfo);
        mListDataAll.add(myAddPhotoActivityData);
        mAdapter.mySetList(mListDataAll);
    }

    @Override
    protected void mySetView() {

    }

    @Override
    protected void myOnClick() {

    }

}
