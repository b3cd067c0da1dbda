/*
 * Shows the photos picked for a video post as a list and keeps the last entry as an add-photo
 * button. mySetList cuts the incoming list to mIntPicMaxCount entries when that value is not -1,
 * stores it and refreshes the view. myInitItem builds a row or reuses a recycled one, recovering
 * its item object from the view tag, and passes it to the base class. mySetView then chooses
 * between the add-button state and a thumbnail loaded from the entry's small-file path.
 */
package com.sollalix.activity.sendVideo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class SendVideoAdpterTT extends MyBaseAdapterTT<SendVideoAdpterItem, SendVideoActivityData>
{
    private int mIntPicMaxCount = -1;

    public SendVideoAdpterTT(Context context, Activity activity)
    {
        super(context, activity);
    }

    public void myAddListData(int index)
    {
    }

    @Override
    public void mySetList(List<SendVideoActivityData> list)
    {
        if (list != null)
        {
            // A null list changes nothing: the old list stays and no refresh is fired.
            this.mList = this.setMaxList(list);
            super.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the first mIntPicMaxCount entries in their order, so a limit of 3 over 5 entries keeps
     * indexes 0 to 2. With -1 the same list object is returned unchanged.
     */
    private List<SendVideoActivityData> setMaxList(List<SendVideoActivityData> list)
    {
        if (this.mIntPicMaxCount != -1)
        {
            ArrayList<SendVideoActivityData> tempList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++)
            {
                if (i < this.mIntPicMaxCount)
                {
                    tempList.add(list.get(i));
                }

            }
            return tempList;
        }
        else
            return list;
    }

    @Override
    protected View myInitItem(int position, View convertView)
    {
        SendVideoAdpterItem myBaseAdapterItem;
        // A new row inflates its layout through the item; a recycled row casts its tag back to the
        // item and resets it with myFormatView, so nothing from its last position shows before
        // binding.
        if (convertView == null)
        {
            myBaseAdapterItem = new SendVideoAdpterItem(this.mContext);
            convertView = myBaseAdapterItem.myFindView(position, convertView);
        }
        else
        {
            myBaseAdapterItem = (SendVideoAdpterItem) convertView.getTag();
            myBaseAdapterItem.myFormatView();
        }
        super.setBaseItemT(myBaseAdapterItem, position, convertView);
        return convertView;
    }

    protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position)
    {
    }

    protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position)
    {
    }

    @Override
    public void mySetView(SendVideoActivityData itemData, SendVideoAdpterItem myBaseAdapterItem, int position)
    {
        // An entry counts as the add button only if it has image id -1 and is last. For example, 9
        // entries show the button and 10 hide it.
        if (itemData.mPhotoInfo.getImage_id() == -1 && position == this.mList.size() - 1)
        {
            // 是添加照片按钮
            myBaseAdapterItem.mIv_Photo.setImageResource(R.drawable.tianjiazhaopian);
            if (this.mList.size() < 10)
            {
                myBaseAdapterItem.mRl_All.setVisibility(View.VISIBLE);
            }
            else
            {
                myBaseAdapterItem.mRl_All.setVisibility(View.GONE);
            }
        }
        else
        {
            // Visibility is set here too because a recycled row may have been hidden while it
            // served as the add button.
            myBaseAdapterItem.mRl_All.setVisibility(View.VISIBLE);
            myBaseAdapterItem.mIv_Photo.setImageURI(Uri.parse(itemData.mPhotoInfo.getPath_samll_file()));
            myBaseAdapterItem.mIv_State.setVisibility(View.VISIBLE);
        }
    }
}
