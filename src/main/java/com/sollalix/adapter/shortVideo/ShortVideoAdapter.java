/*
 * Binds a mixed list in which date header rows sit between short video rows. Every row uses one
 * layout with both a timeline part and a content part, and setView shows one of them according to
 * isTimeline. Header rows show a month abbreviation and day built by getFormatDate. Video rows
 * show the view count, tag name, title and icon, and forward taps to the inherited mCallback when
 * it is set. load works out the next page from the number of video rows only.
 */
package com.sollalix.adapter.shortVideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.utils.communityAllTags.CommunityAllTagType;
import com.caldaRen.JavaBeanShortVideo;
import com.selvobex.adapter.ViewHolder;
import com.selvobex.adapter.WBaseAdapter;
import com.elratro.image.MyImageDownLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShortVideoAdapter extends WBaseAdapter<JavaBeanShortVideo> {
    /**
     * Indexed by Calendar.MONTH, which is zero-based, so index 0 is the first entry.
     */
    public static final String[] MONTH_ENGLISH = {"Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.",
            "Jy.", "Aug.", "Sept.", "Oct.", "Nov.", "Dec."};
    public static final String[] MONTH_CHINESE = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    @SuppressLint("SimpleDateFormat")
    private String getFormatDate(String date) {
        String result = "";
        try {
            String s = date.trim();
            // A date with no time part is padded to midnight so that it matches the full pattern.
            // If parsing fails, the stack trace is printed and an empty string is returned.
            if (s.length() <= 10) s += " 00:00:00";
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = sdf.parse(s);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // For example, month index 2 and day 5 give "Mar. 5"; the year is dropped.
            result = MONTH_ENGLISH[month] + " " + day;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public ShortVideoAdapter(Context context) {
        super(context);
    }

    /** The date headers are rows too: the next page is counted from the videos alone. */
    @Override
    protected void load(int pageNumber) {
        // The pageNumber argument is ignored. Dividing by ten and rounding up, then adding one,
        // gives the next page: 23 videos and 4 headers give (23 + 9) / 10 + 1 = 4.
        int videos = 0;
        for (JavaBeanShortVideo bean : mList) videos += bean.isTimeline ? 0 : 1;
        super.load((videos + 9) / 10 + 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_short_video;
    }

    @Override
    protected void setView(View view, final JavaBeanShortVideo bean, final int position) {
        // A null bean returns at once and leaves the recycled row as it was.
        if (null == bean) return;
        if (bean.isTimeline) {
            ViewHolder.get(view, R.id.item_short_video_timeline).setVisibility(View.VISIBLE);
            ViewHolder.get(view, R.id.item_short_video_content).setVisibility(View.GONE);
            TextView time = ViewHolder.get(view, R.id.item_short_video_tv_time);
            // The header uses isRecommendTime when it is non-empty and otherwise createDate.
            time.setText(getFormatDate(TextUtils.isEmpty(bean.isRecommendTime) ? bean.createDate : bean.isRecommendTime));
        } else {
            ViewHolder.get(view, R.id.item_short_video_timeline).setVisibility(View.GONE);
            View content = ViewHolder.get(view, R.id.item_short_video_content);
            content.setVisibility(View.VISIBLE);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mCallback) mCallback.onDetail(bean, position);
                }
            });
            TextView seeCount = ViewHolder.get(view, R.id.item_short_video_tv_seeCount);
            // An empty count is shown as "0".
            seeCount.setText(TextUtils.isEmpty(bean.chasingPeopleCount) ? "0" : bean.chasingPeopleCount);
            TextView tag = ViewHolder.get(view, R.id.item_short_video_tv_tag);
            tag.setText(CommunityAllTagType.switchTagName(bean.isRecommendFavCode));
            TextView title = ViewHolder.get(view, R.id.item_short_video_tv_title);
            title.setText(bean.title);
            ImageView pic = ViewHolder.get(view, R.id.item_short_video_iv_pic);
            MyImageDownLoader.displayImage_VideoIcon(bean.videoIconUrl, pic, 0);
        }
    }
}
