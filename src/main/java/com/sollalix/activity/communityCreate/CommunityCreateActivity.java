/*
 * Lets the user create a community from a photo, a set of tags and a name. The UI subclass's
 * callbacks open the photo picker or the tag screen, or start a send, and onActivityResult routes
 * each result back by its request code. A picked photo is uploaded at once and its URL is kept in
 * mActivityData. On send, the distinct tag parent ids are joined into favCode and createCommnity
 * posts the accumulated fields. On success, the detail screen opens, and its return closes this
 * screen with RESULT_OK.
 */
package com.sollalix.activity.communityCreate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communitySelectTag.CommunitySelectTagSetResultList;
import com.sollalix.activity.communitySelectTag.Expandable.CommunitySelectTagNewActivity;
import com.sollalix.activity.selectPhoto.SelectPhotoActivity;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.communityAllTags.CommunityTagData;
import com.google.gson.Gson;
import com.pridaLio.CreateCommunitListAT;
import com.caldaRen.JavaBeanCommunityCreateData;
import com.qiniu.upload.UpLoadImageList;
import com.qiniu.upload_result.UpLoadResult;
import com.util.localphotodemo.bean.PhotoInfo;
import com.util.localphotodemo.bean.PhotoSerializable;
import com.elratro.Preference.MySPCreateCommunityTime;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.image.MyImageDownLoader;
import com.elratro.image.PictureUtil;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityCreateActivity extends MyBaseActivity
{
    private CommunityCreateActivityUI ui = null;
    /**
     * Request code for the tag-selection screen; the tag list is replaced only when that screen
     * returns RESULT_OK.
     */
    private final int                 mInt_toCommunityTagActivity  = 2000201;
    /**
     * Request code for the detail screen opened after a successful create; any return under this
     * code finishes this screen with RESULT_OK, whatever resultCode was.
     */
    private final int                 mInt_toCommunityDetailActivity  = 2000202;

    /**
     * Accumulates the request: image is set by a successful upload, name, createUser and favCode
     * are set on send, and communitId and name are overwritten from the server reply.
     */
    private JavaBeanCommunityCreateData mActivityData = null;

    private CommunityCreateAdpterTT    mAdpter              = null;
    /**
     * Tags currently chosen; onBtn_Send reads it, while the tag-result branch and the adapter's
     * remove listener both replace it.
     */
    private ArrayList<CommunityTagData> mArrayList          = null;

    /**
     * Request code for the photo picker, which is asked for at most one photo.
     */
    private final int                 mInt_toSelectPhotoActivity  = 1000101;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_create);

        // Order matters: myInitData reads ui.mGv_tag, so the UI must exist first, and mySetView
        // needs the adapter that myInitData creates.
        myFindView();
        myInitData();
        mySetView();
        myOnClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case mInt_toSelectPhotoActivity:

                // This branch does not check resultCode; it relies on the "photo" extra being
                // present, and only the first photo in the list is uploaded.
                if (data != null && data.hasExtra("photo"))
                {
                    PhotoSerializable photoSerializable = (PhotoSerializable) data.getSerializableExtra("photo");
                    ArrayList<PhotoInfo> mTempListData = (ArrayList<PhotoInfo>) photoSerializable.getList();
                    if (mTempListData.size() > 0)
                    {
                        PhotoInfo photoInfo = mTempListData.get(0);
                        String path = photoInfo.getPath_absolute();
                        uploadImageByHttp(path);
                    }
                }
                break;
            case mInt_toCommunityTagActivity:
                if (resultCode == RESULT_OK)
                {

                    mArrayList.clear();
                    // The new selection is read from CommunitySelectTagSetResultList rather than
                    // from the returned intent, then handed to the adapter.
                    mArrayList = CommunitySelectTagSetResultList.getArrayListContextSelect();

                    MyLog.d(this, "mArrayList.size():"+mArrayList.size());

                    mAdpter.mySetList(mArrayList);
                }
                break;
            case mInt_toCommunityDetailActivity:
                // Passes success on to whoever started this screen once the user leaves the new
                // community's detail screen.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void myFindView()
    {
        ui = new CommunityCreateActivityUI(mActivity, mContext)
        {

            @Override
            protected void onBtn_HeadView()
            {
                Intent intent = new Intent(CommunityCreateActivity.this.mContext, SelectPhotoActivity.class);
                intent.putExtra("MaxCount", 1);
                startActivityForResult(intent, mInt_toSelectPhotoActivity);
            }

            @Override
            protected void onBtn_Send(String strName)
            {
                // A null or empty tag list ends in a toast plus ui.sendComplete(), which releases
                // the UI's send guard; otherwise the create request's callback releases it.
                if(mArrayList!=null){
                    if(mArrayList.size()>=1){
                        StringBuffer stringBuffer=new StringBuffer();
                        List<String> tempList=new ArrayList<String>();
                        // Collects distinct parent ids in first-seen order, compared as strings;
                        // for example, tags whose parents are 3, 5, 3 give the list "3", "5".
                        for(int i=0;i<mArrayList.size();i++){
                            if(!tempList.contains(mArrayList.get(i).mIv_tagParentId + "")){
                                tempList.add(mArrayList.get(i).mIv_tagParentId + "");
                            }
                        }
                        // Joins with commas and no trailing separator, so the example above gives
                        // favCode "3,5".
                        for(int j = 0; j < tempList.size(); j++){
                            if(j==0){
                                stringBuffer.append(tempList.get(j));
                            }else{
                                stringBuffer.append("," + tempList.get(j));
                            }
                        }

                        mActivityData.name = strName;
                        mActivityData.createUser = mJavaBean_UserInfo.userId;
                        mActivityData.favCode = stringBuffer.toString();


                        createCommnity();
                        MyLog.d("strName：" + strName+"_"+stringBuffer.toString());
                    }else{
                        MyToast.showToast("社团标签不能为空！");
                        ui.sendComplete();
                    }
                }else{
                    MyToast.showToast("社团标签不能为空！");
                    ui.sendComplete();
                }
            }

            @Override
            protected void onBtn_selectTag()
            {
                Intent intent = new Intent(CommunityCreateActivity.this.mContext, CommunitySelectTagNewActivity.class);
                startActivityForResult(intent, mInt_toCommunityTagActivity);
            }
        };
    }

    @Override
    protected void myInitData()
    {
        mActivityData = new JavaBeanCommunityCreateData();
        mArrayList = new ArrayList<CommunityTagData>();
        mAdpter = new CommunityCreateAdpterTT(mContext, mActivity)
        {
            @Override
            public void mySetOnClick(CommunityTagData itemData, final CommunityCreateAdpterItem myBaseAdapterItem, final int position)
            {
                myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mList.remove(position);
                        CommunityCreateActivity.this.mArrayList = (ArrayList<CommunityTagData>) mList;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void myAddPageData(int pages)
            {

            }
        };
        ui.mGv_tag.setAdapter(mAdpter);
    }

    @Override
    protected void mySetView()
    {
        mAdpter.mySetList(mArrayList);
    }

    /**
     * Blocks a second upload while one is running; both upload callbacks clear it.
     */
    private boolean uploading = false;

    private void uploadImageByHttp(String path)
    {
        if (!uploading)
        {
            // The picked image goes through PictureUtil.saveBitmapSmall and is named with the
            // current milliseconds, a dash, the user id and ".jpg".
            UpLoadResult result = new UpLoadResult(PictureUtil.saveBitmapSmall(path), System.currentTimeMillis() + "-" + MyAppLication.getUserId_2() + ".jpg", 1);
            uploading = true;
            ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();
            list.add(result);
            new UpLoadImageList()
            {
                @Override
                protected void onUpLoadFailure(ArrayList<UpLoadResult> mListUpLoadResultComplete)
                {
                    uploading = false;
                    MyToast.showToast("上传失败");
                }

                @Override
                protected void onUpLoadComplete(ArrayList<UpLoadResult> mListUpLoadResultComplete)
                {
                    uploading = false;
                    if (mListUpLoadResultComplete != null)
                    {
                        // Only the first result is used, matching the single photo submitted; an
                        // empty Url shows a failure toast and leaves any earlier image in place.
                        for (int i = 0; i < mListUpLoadResultComplete.size(); i++)
                        {
                            if (i == 0)
                            {
                                UpLoadResult tempUpLoadResult = mListUpLoadResultComplete.get(i);
                                if (tempUpLoadResult != null && !MyString.isEmptyStr(tempUpLoadResult.Url))
                                {
                                    MyToast.showToast("上传头像成功");
                                    mActivityData.image = tempUpLoadResult.Url;
                                    MyImageDownLoader.displayImage_Head(tempUpLoadResult.Url,ui.mIv_HeadView,1);
                                }
                                else
                                {
                                    MyToast.showToast("上传头像失败");
                                }
                            }
                        }
                    }
                }
            }.start(list);
        }
    }

    private void createCommnity()
    {
        // Posts the map from getMapRequest; result always calls ui.sendComplete first, so the send
        // button is released whatever the reply.
        new CreateCommunitListAT("创建社团 ")
        {
            @Override
            protected void result(String result)
            {
                ui.sendComplete();
                if (MyString.isEmptyStr(result))
                {
                    MyToast.showToast("创建社团失败！");
                }
                else
                {
                    // Code 0 is success, code 1 shows the server's message, and any other code is
                    // ignored without feedback.
                    MyBaseJavaBean<JavaBeanCommunityCreateData> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<JavaBeanCommunityCreateData>>()
                    {
                    }.getType());
                    if (bean != null)
                    {
                        switch (bean.code)
                        {
                            case 0:
                                MyToast.showToast("创建社团成功！");
                                // The id and name from the reply replace the local ones before
                                // they are passed to the detail screen.
                                mActivityData.communitId = bean.data.communitId;
                                mActivityData.name = bean.data.name;
                                // Called only on a successful create.
                                MySPCreateCommunityTime.getInstance().setCreateTiem();
                                // Started under mInt_toCommunityDetailActivity so that its return
                                // lands in onActivityResult and closes this screen.
                                IntentHelper.openCommunityDetailV2Activity(mActivityData.communitId, mActivityData.name, mInt_toCommunityDetailActivity);
                                break;
                            case 1:
                                MyToast.showToast(bean.message);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            protected Map<String, Object> getMapRequest()
            {
                // Values are whatever mActivityData holds when the request builds its map.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", mActivityData.name);
                map.put("createUser", mActivityData.createUser);
                map.put("image", mActivityData.image);
                map.put("favCode", mActivityData.favCode);
                return map;
            }
        }.execute();
    }

}
