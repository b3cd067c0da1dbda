/*
 * Holds the views of one row in the moment list. myFindView builds the row layout, looks up each
 * child view once into the fields, and stores this object as the view's tag, so a recycled row can
 * hand it back without another lookup. myFormatView returns the row to a blank default: the like
 * row, the comment separator and both comment rows are hidden, and texts and avatars are cleared,
 * so data from a previous row does not show through. myFindView calls it itself, the adapter calls
 * it again whenever it reuses a row, and the adapter's mySetView then fills in what the current
 * post needs.
 */
package com.sollalix.activity.communityDetailNew.momentFragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludePictureView;
import com.sollalix.inculde.MyIncludeSurfaceView;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class MomentCommunityNewAdpterItem extends MyBaseAdapterItem {
    public MomentCommunityNewAdpterItem(Context context) {
        super(context);
    }
    public LinearLayout mLlAll = null;
    /**
     * Wrappers that find and manage the video block and the picture block inside the row; each is
     * built in myFindView from the row view and an include id.
     */
    protected MyIncludeSurfaceView mMyIncludeSurfaceView = null;
    protected MyIncludePictureView mMyIncludePictureView;
    protected TextView mTextView;

    protected LinearLayout mLl_zan = null;
    protected ImageView mIv_zan = null;
    protected TextView mTv_zan = null;
    /**
     * Views for the post's creator: avatar, display name, time, comment count, chasing count and
     * the small content text used when the post has a video or images.
     */
    protected RoundedImageView mIv_zuoZheIcon = null;
    protected TextView mTv_zuoZheName = null;
    protected TextView mTv_zuoZheTime = null;
    protected TextView mTv_zuoZhePingLun = null;
    protected TextView mTv_zuoZheZuiZhui = null;
    protected TextView mTv_zuoZheJianJie = null;
    protected View mView_PingLunLine = null;

    /**
     * Two fixed rows for the first and second comment of a post; they always exist in the layout
     * and are only switched between visible and gone.
     */
    protected LinearLayout mLl_PingLun1 = null;
    protected RoundedImageView mIv_PingLun1ZheIcon = null;
    protected TextView mTv_PingLun1ZheName = null;
    protected TextView mTv_PingLun1ZheContent = null;
    protected LinearLayout mLl_PingLun2 = null;
    protected RoundedImageView mIv_PingLun2ZheIcon = null;
    protected TextView mTv_PingLun2ZheName = null;
    protected TextView mTv_PingLun2ZheContent = null;

    protected ImageView mIv_zhuangFa = null;
    protected ImageView mIv_liuYan = null;

    @Override
    public View myFindView(int position, View view) {
        // Whatever view was passed in is replaced by a freshly obtained layout, and position is
        // not used, so this is only meant for a row that has no view yet.
        view = myGetResourceLayou(R.layout.listview_item_state_new);
        mLlAll = (LinearLayout) view.findViewById(R.id.listview_item_state_new_ll_all);

        mMyIncludeSurfaceView = new MyIncludeSurfaceView(view, R.id.listview_item_state_new_include_surfaceView);
        mMyIncludePictureView = new MyIncludePictureView(view, R.id.listview_item_state_new_include_pictureView);

        mTextView = (TextView) view.findViewById(R.id.listview_item_state_new_include_textView);

        mLl_zan = (LinearLayout) view.findViewById(R.id.listview_item_state_new_ll_zan);
        mIv_zan = (ImageView) view.findViewById(R.id.listview_item_state_new_iv_zan);
        mTv_zan = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zan);
        mIv_zuoZheIcon = (RoundedImageView) view.findViewById(R.id.listview_item_state_new_iv_zuozhe_icon);
        mTv_zuoZheName = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_name);
        mTv_zuoZheTime = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_time);
        mTv_zuoZhePingLun = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_pinglun);
        mTv_zuoZheZuiZhui = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_zaizhui);
        mTv_zuoZheJianJie = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_jianjie);

        mView_PingLunLine = view.findViewById(R.id.listview_item_state_new_view_pinglun_1_line);
        mLl_PingLun1 = (LinearLayout) view.findViewById(R.id.listview_item_state_new_ll_pinglun_1);
        mIv_PingLun1ZheIcon = (RoundedImageView) view.findViewById(R.id.listview_item_state_new_iv_pinglun_1_icon);
        mTv_PingLun1ZheName = (TextView) view.findViewById(R.id.listview_item_state_new_tv_pinglun_1_name);
        mTv_PingLun1ZheContent = (TextView) view.findViewById(R.id.listview_item_state_new_tv_pinglun_1_content);
        mLl_PingLun2 = (LinearLayout) view.findViewById(R.id.listview_item_state_new_ll_pinglun_2);
        mIv_PingLun2ZheIcon = (RoundedImageView) view.findViewById(R.id.listview_item_state_new_iv_pinglun_2_icon);
        mTv_PingLun2ZheName = (TextView) view.findViewById(R.id.listview_item_state_new_tv_pinglun_2_name);
        mTv_PingLun2ZheContent = (TextView) view.findViewById(R.id.listview_item_state_new_tv_pinglun_2_content);

        mIv_liuYan = (ImageView) view.findViewById(R.id.listview_item_state_new_iv_liuyan);
        mIv_zhuangFa = (ImageView) view.findViewById(R.id.listview_item_state_new_iv_zhuanfa);
        // myInitItem gets this holder back from a recycled view through the tag; without it the
        // reuse path would get null and fail when blanking the row.
        view.setTag(this);
        // A new row starts from the same blank state that a reused row gets.
        myFormatView();
        return view;

    }

    @Override
    public void myFormatView() {

        // The like row starts hidden; mySetView shows it only for posts without a video, because
        // video posts show their count on the video block instead.
        mLl_zan.setVisibility(View.GONE);
        // Image and background are both cleared so an avatar from an earlier row does not remain
        // on this one.
        mIv_zuoZheIcon.setImageDrawable(null);
        mIv_zuoZheIcon.setBackgroundDrawable(null);
        mTv_zuoZheName.setText("");
        mTv_zuoZheTime.setText("");
        mTv_zuoZhePingLun.setText("");

        mTv_zuoZheJianJie.setText("");
        // The picture block and the chasing text are not reset here; mySetView resets the picture
        // block and overwrites that text on every bind.
        mMyIncludeSurfaceView.myFormatView();

        // The separator and both comment rows start hidden. mySetView shows only as many rows as
        // the post has comments, up to two, and relies on this reset for the rest.
        mView_PingLunLine.setVisibility(View.GONE);
        mLl_PingLun1.setVisibility(View.GONE);
        mIv_PingLun1ZheIcon.setImageDrawable(null);
        mIv_PingLun1ZheIcon.setBackgroundDrawable(null);
        mTv_PingLun1ZheName.setText("");
        mTv_PingLun1ZheContent.setText("");
        mLl_PingLun2.setVisibility(View.GONE);
        mIv_PingLun2ZheIcon.setImageDrawable(null);
        mIv_PingLun2ZheIcon.setBackgroundDrawable(null);
        mTv_PingLun2ZheName.setText("");
        mTv_PingLun2ZheContent.setText("");

    }
}
