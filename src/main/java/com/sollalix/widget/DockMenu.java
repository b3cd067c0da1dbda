/*
 * A radial pop-out menu. Child 0 is the trigger button, pinned to one edge by mPosition, and every
 * later child is a menu item stacked on the button's centre. The container starts gone: open()
 * fades it in and sends each item out along an arc between startDegrees and endDegrees at mRadius,
 * and close() plays the reverse and hides it. A tap on the button toggles the menu, a tap on the
 * container closes it, and a tap on an item plays an exit, reports that item and hides the menu.
 * mCurrentStatus gates open() and close() and is flipped before each animation starts.
 */
package com.sollalix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.sollalix.R;
import com.elratro.log.MyLog;

@SuppressLint("NewApi")
public class DockMenu extends RelativeLayout implements View.OnClickListener {
	private static final String TAG = "DockMenu";

	/**
	 * Told which item was tapped once that item's exit animation ends; it may be null.
	 */
	private OnMenuItemClickListener onMenuItemClickListener;

	/** 按钮位置 */
	private Position mPosition = Position.BOTTOM;
	/** 开始度数 */
	private float startDegrees = 180;
	/** 结束度数 */
	private float endDegrees = 360;
	/** 选择动画 */
	private MenuAnimation mMenuAnimation = MenuAnimation.NONE;
	/** 子菜单离主菜单距离 */
	private int mRadius = 100;
	/** 菜单的状态 */
	private Status mCurrentStatus = Status.CLOSE;

	/** 按钮 */
	private View mButton;
	/**
	 * Centre of the button in this view's coordinates, set by layoutButton. Items are laid out
	 * centred here, and the translations in open() and close() are measured from this point.
	 */
	private int mBtnL = 0, mBtnT = 0;

	public DockMenu(Context context) {
		this(context, null);
	}

	public DockMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Converts the default radius of 100 from dp to pixels, then overrides position, animation,
	 * angles and radius from any XML attributes that are present.
	 */
	public DockMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mRadius = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,//复杂的单位
				mRadius,//数值
				getResources().getDisplayMetrics() //display metric
		);
		
		// getIndex returns each attribute's index in the DockMenu styleable array, and the switch
		// matches those indices; only attributes with values are visited, so unset ones keep the
		// field defaults.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.DockMenu, defStyle, 0);
		int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = a.getIndex(i);
			switch (attr) {
				case 0: // 按钮位置
					// A value outside 0 to 3 leaves mPosition at its current value.
					int val = a.getInt(attr, 0);
					switch (val) {
						case 0: 
							mPosition = Position.LEFT;
							break;
						case 1: 
							mPosition = Position.TOP;
							break;
						case 2: 
							mPosition = Position.RIGHT;
							break;
						case 3: 
							mPosition = Position.BOTTOM;
							break;
					}
					break;
				case 2: // 开始度数
					startDegrees = a.getFloat(attr, 180f);
					break;
				case 3: // 结束度数
					endDegrees = a.getFloat(attr, 360f);
					break;
				case 1: // 动画
					 // val is scoped to the whole outer switch block, so it is reused here and
					 // assigned before it is read.
					 val = a.getInt(attr, 0);
					switch(val){
					case 0: 
						mMenuAnimation = MenuAnimation.NONE;
						break;
					case 1: 
						mMenuAnimation = MenuAnimation.ROTATE;
						break;
					case 2: 
						mMenuAnimation = MenuAnimation.TRANSLATE;
						break;
					case 3: 
						mMenuAnimation = MenuAnimation.SCALE;
						break;
					}
					break;
				case 4: // 半径
					// The radius is converted to pixels; when absent it falls back to 100dp again.
					mRadius = a.getDimensionPixelSize(attr,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,100f, getResources().getDisplayMetrics()));
					break;
			}
		}
		// The TypedArray goes back to the framework pool and must not be read after this.
		a.recycle();
	}

	/** 将角度转换为弧度制 */
	private static float getRadianByAngle(float angle) {
		// For example, 90 gives π/2.
		return (float) (Math.PI * angle / 180);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Positions are recomputed only when the bounds change; otherwise nothing is laid out
		// again.
		if (changed) {
			layoutButton();// 对子view布局
			int cCount = getChildCount();
			// Items all sit on the button centre and only translation moves them, so a 60×60 item
			// with the centre at (200,570) is laid out at 170,540 to 230,600.
			for (int i = 0; i < cCount - 1; i++) {
				View child = getChildAt(i + 1);// 按钮与自身不处理
				int cl = 0, ct = 0, cr = 0, cb = 0;
				int cWidth = child.getMeasuredWidth();// 子View的宽度
				int cHeight = child.getMeasuredHeight();// 子View的高度

				cl = mBtnL - cWidth / 2;
				ct = mBtnT - cHeight / 2;
				cr = mBtnL + cWidth / 2;
				cb = mBtnT + cHeight / 2;
				child.layout(cl, ct, cr, cb);
			}
		}
	}

	/**
	 * Places child 0 against the edge named by mPosition, centred on the other axis, and records
	 * its centre. For example, a 400×600 menu with a 60×60 button at BOTTOM gets l=170 and t=540,
	 * so the centre is (200,570). It also registers this view as the click listener for itself and
	 * the button.
	 */
	private void layoutButton() {
		View cButton = getChildAt(0);
		setOnClickListener(this);
		cButton.setOnClickListener(this);

		int w = cButton.getMeasuredWidth();
		int h = cButton.getMeasuredHeight();

		int l = 0, t = 0;
		int btnCenterVertical = (getMeasuredHeight() - h) / 2;
		int btnCenterHorizontal = (getMeasuredWidth() - w) / 2;
		switch (mPosition) {
			case LEFT:  
				l = 0;
				t = btnCenterVertical;
				break;
			case TOP:  
				l = btnCenterHorizontal;
				t = 0;
				break;
			case RIGHT: 
				l = getMeasuredWidth() - w;
				t = btnCenterVertical;
				break;
			case BOTTOM:  
				l = btnCenterHorizontal;
				t = getMeasuredHeight() - h;
				break;
		}

		// Integer halving means an odd width such as 61 puts the centre at l+30.
		mBtnL = w / 2 + l;
		mBtnT = h / 2 + t;
		Log.e(TAG, l + " , " + t + " , " + (l + w) + " , " + (t + h));
		cButton.layout(l, t, l + w, t + h);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (mButton == null) {
			// mButton stays bound to whichever view was child 0 at inflation.
			mButton = getChildAt(0);
		}
		// The menu is hidden until open() shows it.
		setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// The container's own clicks come from the listener set in layoutButton, so a tap outside
		// the items dismisses the menu.
		if (v == this) {
			close();
		} else if (v == mButton) {
			if (mCurrentStatus == Status.OPEN) {
				close();
			} else if (mCurrentStatus == Status.CLOSE) {
				open();
			}
		}
	}

	@Deprecated
	public static float getAnglePosition(int position, int totalCount,float startDegrees, float endDegrees) {
		return (getRadianByAngle(endDegrees) - getRadianByAngle(startDegrees)) / totalCount * position +getRadianByAngle(startDegrees);
	}

	/**
	 * Returns the centre of the position-th of totalCount equal slots between the two angles, in
	 * radians, with position counted from 1. For 180 to 360 and 3 items each slot is 60°, which
	 * gives 210°, 270° and 330°.
	 */
	public static float getAnglePositionV2(int position, int totalCount,float startDegrees, float endDegrees) {
		float singleAngleRange = (getRadianByAngle(endDegrees) - getRadianByAngle(startDegrees))/totalCount;
		float result = getRadianByAngle(startDegrees) + (position * 2 - 1) * singleAngleRange / 2;
		return result;
	}

	/**
	 * Does nothing unless the menu is closed. Each item gets one animator that moves it from the
	 * button centre to its arc point. The same animator fades and scales the item from 0.4 to 1
	 * and spins it two turns, and the items start one after another in a stagger.
	 */
	public void open() {
		if (mCurrentStatus == Status.CLOSE) {
			// The status flips at once, so a second tap before the animation starts sees OPEN.
			changeStatus();
			setVisibility(View.VISIBLE);
			int cCount = getChildCount();

			// These holders are shared by every item's animator and by the container fade.
			PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.4f, 1.0f);
			PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat("rotation", 0f, 720f);
			PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",0.4f, 1.0f);
			PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY",0.4f, 1.0f);

			
			for (int i = 1; i < cCount; i++) {
				View childView = getChildAt(i);
				childView.setVisibility(View.VISIBLE);

				// 计算每一个子View的位置
				float angle = getAnglePositionV2(i, cCount - 1, startDegrees,
						endDegrees);
				// Screen y grows downward, so at 270° sin is −1 and the item moves mRadius pixels
				// above the button.
				int positionX = (int) (mRadius * Math.cos(angle));
				int positionY = (int) (mRadius * Math.sin(angle));
				Log.d(TAG, "positionX:" + positionX + "; positionY:"	+ positionY);

				// 位移动画，让子View从按钮处移动开来
				PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0, positionX);
				PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, positionY);

				final ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(
						childView, translationX, translationY, alpha, scaleX,
						scaleY, rotate).setDuration(300);
				

				// Overshoot tension 4 makes items fly past their slot and settle back.
				oa.setInterpolator(new OvershootInterpolator(4f));
				childView.setClickable(true);
				childView.setFocusable(true);

				// Fades the whole container, button included, from 0.4 to full alpha.
				final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(this, alpha).setDuration(300);
				// Captured for the click listener; it is the item's child index, so the first item
				// is 1.
				final int index = i;
				// Only the first item's animator drives the background fade, so it runs once
				// per open, not once per item.
				if (index == 1) {
					oa.addListener(new AnimatorListenerAdapter() {

						@Override
						public void onAnimationStart(Animator animation) {
							oa2.start();//背景色渐变
							MyLog.d("menuDebug","开始播放开启动画 当前：" + mCurrentStatus + "; 可视化"+ (getVisibility() == View.VISIBLE ? "YES": "NO") + "; item项可视化"+ (childView.getVisibility() == View.VISIBLE ? "YES" : "NO"));
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							if (mCurrentStatus == Status.OPEN) {
								MyLog.d("menuDebug","结束播放开启动画 当前：" + mCurrentStatus + "; 可视化"+ (getVisibility() == View.VISIBLE ? "YES": "NO") + "; item项可视化"+ (childView.getVisibility() == View.VISIBLE ? "YES" : "NO"));
							}

						}
					});
				}
				// The delays spread over 100 ms by index: with 3 items, integer division gives 33,
				// 66 and 100 ms.
				oa.setStartDelay(i * 100 / (cCount - 1));
				oa.start();

				// A tap plays the exit animation and flips the status to CLOSE without running
				// close(); the exit animators hide the container.
				childView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						menuItemAnim(index);
						changeStatus();
					}
				});
			}
		}
	}

	/**
	 * Reverses open(): each item slides from its arc point back to the button while fading to 0,
	 * shrinking to 0.4 and spinning. Its tap handler is then cleared. A single container fade to 0
	 * is shared and started by the first item's animator.
	 */
	public void close() {
		if (mCurrentStatus == Status.OPEN) {
			changeStatus();
			int cCount = getChildCount();

			PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha",1.0f, 0.0f);
			PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat("rotation", 0f, 720f);
			PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",1f, 0.4f);
			PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY",1f, 0.4f);

			final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(this, alpha).setDuration(300);


			for (int i = 1; i < cCount; i++) {
				final View childView = getChildAt(i);
				childView.setVisibility(View.VISIBLE);

				// The arc point is recomputed the same way as in open(), so it is the start of the
				// return slide.
				float angle = getAnglePositionV2(i, cCount - 1, startDegrees,endDegrees);
				int left = (int) (mRadius * Math.cos(angle));
				int ct = (int) (mRadius * Math.sin(angle));
				Log.d(TAG, "left:" + left + "; ct:" + ct);

				PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", left, 0);
				PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", ct, 0);

				ObjectAnimator oa = ObjectAnimator
						.ofPropertyValuesHolder(childView, translationX, translationY,
								alpha, scaleX, scaleY, rotate).setDuration(300);
				childView.setClickable(false);
				childView.setFocusable(false);
				final int index = i;
				if (index == 1) {
					oa.addListener(new AnimatorListenerAdapter() {

						@Override
						public void onAnimationStart(Animator animation) {
							oa2.start();//背景色渐变
							MyLog.d("menuDebug","开始播放关闭动画 当前：" + mCurrentStatus +

							"; 可视化"+ (getVisibility() == View.VISIBLE ? "YES": "NO") + "; item项可视化"+ (childView.getVisibility() == View.VISIBLE ? "YES" : "NO"));
						}
						@Override
						public void onAnimationEnd(Animator animation) {
							// The status was flipped in close(), so CLOSE here means no reopen
							// happened mid-animation; only the first item is hidden, the container
							// being gone hides the rest.
							if (mCurrentStatus == Status.CLOSE) {
								setVisibility(View.GONE);
								childView.setVisibility(View.GONE);

								MyLog.d("menuDebug","结束播放关闭动画  当前：" + mCurrentStatus + "; 可视化"
										+ (getVisibility() == View.VISIBLE ? "YES": "NO") + "; item项可视化"+ (childView.getVisibility() == View.VISIBLE ? "YES" : "NO"));
							}
						}
					});
				}
				// The same stagger as open(), so items return in the same order they left.
				oa.setStartDelay(i * 100 / (cCount - 1));
				oa.start();
				// Clears the tap handler that open() installed.
				childView.setOnClickListener(null);
			}
			Log.e(TAG, mCurrentStatus.name());
		}
	}

	/** 执行点击菜单动画 */
	public void doClickMenu() {
		// Runs the button animation chosen by the animation attribute.
		tryToPlayMenuAnimation();
	}

	public interface OnMenuItemClickListener {
		public void onClick(View view, int pos);
	}

	/**
	 * Only ROTATE starts anything, spinning the button one full turn in 300 ms; the other values
	 * leave it still.
	 */
	private void tryToPlayMenuAnimation() {
		if(null!=mMenuAnimation){
			switch (mMenuAnimation) {
			case ROTATE:
				rotateView(mButton,0,360, 300);
				break;
			case TRANSLATE:
				break;
			case SCALE:
				break;
			}
		}
	}



	/**
	 * Rotation runs from the given start value, so a view already at 360 snaps to fromDegrees as
	 * the animation begins.
	 */
	public static void rotateView(View view,float fromDegrees,float toDegrees,int duration) {
		ObjectAnimator oa = ObjectAnimator
				.ofFloat(view, "rotation",new float[] { fromDegrees, toDegrees })
				.setDuration(duration);
		oa.setInterpolator(new AccelerateDecelerateInterpolator());
		oa.start();
	}
	
	/**
	 * Called before the animations start, so the status already shows the target state while they
	 * run.
	 */
	private void changeStatus() {
		mCurrentStatus = (mCurrentStatus == Status.CLOSE ? Status.OPEN
				: Status.CLOSE);
	}

	/** 点击的菜单项放大消失，其余菜单项缩小消失 */
	private void menuItemAnim(int posi) {
		// The tapped item grows to four times its size while fading out, and every other item
		// shrinks to nothing. All items stop taking clicks and focus, and every animator hides the
		// container when it ends.
		for (int i = 1; i < getChildCount(); i++) {
			View childView = getChildAt(i);
			if (i == posi) {
				scaleView(i, childView, 1.0f, 4.0f, 1.0f, 0.0f, 300);
			} else {
				scaleView(childView, 1.0f, 0.0f, 1.0f, 0.0f, 300);
			}
			childView.setClickable(false);
			childView.setFocusable(false);
		}
	}

	/**
	 * This is the only overload that reports the tap: when the growth ends, the listener gets the
	 * view and its child index, and then the container is hidden.
	 */
	private void scaleView(final int index, final View view, float start,
			float end, float alphaStart, float alphaEnd, int duration) {
		PropertyValuesHolder x = PropertyValuesHolder.ofFloat("scaleX", start, end);
		PropertyValuesHolder y = PropertyValuesHolder.ofFloat("scaleY", start, end);
		PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha",
				alphaStart, alphaEnd);
		final ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view,
				x, y, alpha).setDuration(duration);

		// Fades the container over the same alpha range as the item, so the whole menu fades out
		// with it.
		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(this, alpha).setDuration(duration);

		oa.setInterpolator(new OvershootInterpolator(2f));
		oa.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				oa2.start();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (onMenuItemClickListener != null) {
					onMenuItemClickListener.onClick(view, index);
				}
				setVisibility(View.GONE);
			}
		});
		oa.start();
	}

	/**
	 * Works like the overload above but does not notify the listener.
	 */
	private void scaleView(View view, float start, float end, float alphaStart,
			float alphaEnd, int duration) {
		PropertyValuesHolder x = PropertyValuesHolder.ofFloat("scaleX", start,
				end);
		PropertyValuesHolder y = PropertyValuesHolder.ofFloat("scaleY", start,
				end);
		PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha",
				alphaStart, alphaEnd);
		final ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view,
				x, y, alpha).setDuration(duration);

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(this,
				alpha).setDuration(duration);

		oa.setInterpolator(new OvershootInterpolator(2f));
		oa.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				oa2.start();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				setVisibility(View.GONE);
			}
		});
		oa.start();
	}

	public Position getmPosition() {
		return mPosition;
	}

	/**
	 * Read only by layoutButton, which runs when the bounds change, so a new position appears only
	 * after such a layout pass.
	 */
	public void setmPosition(Position mPosition) {
		this.mPosition = mPosition;
	}

	public int getmRadius() {
		return mRadius;
	}

	/**
	 * open() and close() use this value as pixels, with no dp conversion.
	 */
	public void setmRadius(int mRadius) {
		this.mRadius = mRadius;
	}

	public Status getmCurrentStatus() {
		return mCurrentStatus;
	}

	/**
	 * Sets the state that open() and close() check, without animating anything or changing
	 * visibility.
	 */
	public void setmCurrentStatus(Status mCurrentStatus) {
		this.mCurrentStatus = mCurrentStatus;
	}

	public OnMenuItemClickListener getOnMenuItemClickListener() {
		return onMenuItemClickListener;
	}

	public void setOnMenuItemClickListener(
			OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	/**
	 * The ordinals match the values read from the animation attribute, as the Position ordinals do
	 * for the position attribute.
	 */
	public static enum MenuAnimation {
		NONE, ROTATE, TRANSLATE, SCALE
	}
	
	public static enum Status {
		OPEN, CLOSE
	}

	public static enum Position {
		LEFT, TOP, RIGHT, BOTTOM
	}

}
