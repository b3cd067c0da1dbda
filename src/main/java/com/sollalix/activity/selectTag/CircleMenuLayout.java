/*
 * Square ViewGroup that places one icon view per tag evenly on a circle and can also center an
 * ImageView. setMenuItems rebuilds the item views along with a parallel list of their data.
 * Tapping an item selects it, which swaps its icon for the hint icon, before the listener is
 * notified. Tapping the center view reports whichever tag is currently selected. onMeasure sizes
 * each item to a quarter of the side and the center view to a third; onLayout then places the
 * items clockwise starting from the top.
 */
package com.sollalix.activity.selectTag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sollalix.R;

import java.util.ArrayList;

/**
 * 圆形标签菜单：每个标签一个图标，均匀排在圆周上；中心图片点击时回调当前选中的标签（未选为 null）
 */
public class CircleMenuLayout extends ViewGroup {

	public interface OnMenuItemClickListener {
		void onItemClick(View view, int pos, SelectTagItemData dataItem);

		void onItemCenterClick(View view, SelectTagItemData dataItem);
	}

	// 菜单项、中心图片的边长占控件边长的比例
	private static final float RADIO_CHILD = 1 / 4f;
	private static final float RADIO_CENTER = 1 / 3f;

	/**
	 * mItemViews and mItemDatas are parallel lists: index i in both refers to the same tag, and
	 * select depends on this.
	 */
	private final ArrayList<SelectTagItemView> mItemViews = new ArrayList<SelectTagItemView>();
	private final ArrayList<SelectTagItemData> mItemDatas = new ArrayList<SelectTagItemData>();
	/**
	 * Null until an item is tapped, and reset to null by every setMenuItems call.
	 */
	private SelectTagItemData mSelected;
	private ImageView mCenterView;
	private OnMenuItemClickListener mOnMenuItemClickListener;

	public CircleMenuLayout(Context context) {
		super(context);
	}

	public CircleMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleMenuLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	/** 中心图片（可以是本控件的子视图，也可以在外面） */
	public void setCenterViewId(ImageView centerView) {
		mCenterView = centerView;
		// The listener reads mSelected at click time, so it reports the latest selection rather
		// than the one at setup.
		mCenterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnMenuItemClickListener != null) {
					mOnMenuItemClickListener.onItemCenterClick(v, mSelected);
				}
			}
		});
	}

	public void setMenuItems(ArrayList<SelectTagItemData> items) {
		// The loop runs backwards so that removing a child does not shift the indices still to be
		// visited. The center view is kept if it is a child.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			if (getChildAt(i) != mCenterView) {
				removeViewAt(i);
			}
		}
		mItemViews.clear();
		mItemDatas.clear();
		mSelected = null;
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < items.size(); i++) {
			final int pos = i;
			final SelectTagItemData data = items.get(i);
			SelectTagItemView itemView = new SelectTagItemView(inflater, this, R.layout.circle_menu_item);
			itemView.mIvIcon.setImageResource(data.mIconId);
			itemView.mView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// select runs before the callback, so the listener sees the icons and selected
					// state already updated.
					select(pos);
					if (mOnMenuItemClickListener != null) {
						mOnMenuItemClickListener.onItemClick(v, pos, data);
					}
				}
			});
			mItemViews.add(itemView);
			mItemDatas.add(data);
			addView(itemView.mView);
		}
	}

	// 选中的标签显示提示图标
	private void select(int pos) {
		mSelected = mItemDatas.get(pos);
		for (int i = 0; i < mItemViews.size(); i++) {
			SelectTagItemView itemView = mItemViews.get(i);
			itemView.mView.setSelected(i == pos);
			// Selecting pos 2 of 5 gives item 2 its mIconIdHint, and the other four go back to
			// mIconId.
			itemView.mIvIcon.setImageResource(i == pos ? mItemDatas.get(i).mIconIdHint : mItemDatas.get(i).mIconId);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int size;
		// When the height is unconstrained, the side follows the width; when the width is
		// unconstrained, it follows the height; otherwise the smaller size wins. A 1080×1500 space
		// therefore gives a 1080 square.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			size = width;
		} else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			size = height;
		} else {
			size = Math.min(width, height);
		}
		setMeasuredDimension(size, size);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// With a side of 1080, the center view is measured at 360 and each item at 270, both
			// exactly.
			int childSize = (int) (size * (child == mCenterView ? RADIO_CENTER : RADIO_CHILD));
			int spec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
			child.measure(spec, spec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int center = getMeasuredWidth() / 2;
		// Recomputed from the measured width with the same ratio used in onMeasure, so it matches
		// the children's measured size.
		int childSize = (int) (getMeasuredWidth() * RADIO_CHILD);
		// The radius keeps every item inside the square. With width 1080, center 540 and item 270,
		// the radius is 405, so the top item spans 0 to 270 vertically.
		int radius = center - childSize / 2;
		int count = mItemViews.size();
		for (int i = 0; i < count; i++) {
			View child = mItemViews.get(i).mView;
			// 从正上方开始顺时针排列
			double angle = Math.toRadians(-90 + 360.0 * i / count);
			int cx = center + (int) (radius * Math.cos(angle));
			int cy = center + (int) (radius * Math.sin(angle));
			child.layout(cx - childSize / 2, cy - childSize / 2, cx + childSize / 2, cy + childSize / 2);
		}
		// The center view is positioned here only when it is a child of this layout; otherwise its
		// own parent places it.
		if (mCenterView != null && mCenterView.getParent() == this) {
			int half = mCenterView.getMeasuredWidth() / 2;
			mCenterView.layout(center - half, center - half, center + half, center + half);
		}
	}
}
