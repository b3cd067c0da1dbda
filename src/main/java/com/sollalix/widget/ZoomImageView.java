/*
 * Image view driven entirely by its own Matrix. fitImage sets the base fit-and-center scale
 * whenever the drawable or the view size changes, which also resets any zoom. Pinch and double-tap
 * go through zoom, which keeps the scale between that base and four times it, while drags
 * translate the matrix directly. Both paths end with fixBounds, which centers the image or aligns
 * it to the edges. onTouchEvent feeds both detectors and tells the parent not to intercept while
 * more than one finger is down or while the zoomed image can still pan sideways.
 */
package com.sollalix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、双击放大/还原、放大后拖动的图片（大图预览）；setCanClickToFinish(true) 时单击关闭所在的 Activity
 */
public class ZoomImageView extends ImageView {

	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	private final Matrix mMatrix = new Matrix();
	/**
	 * Scratch array reused to read the matrix values without allocating each time.
	 */
	private final float[] mValues = new float[9];
	// 图片适应控件时的缩放比例
	private float mInitScale = 1f;
	private boolean mCanClickToFinish = false;
	private ScaleGestureDetector mScaleDetector;
	private GestureDetector mGestureDetector;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The MATRIX scale type is required for setImageMatrix to take effect.
		super.setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// Called only for taps that turn out not to be part of a double tap. The view
				// closes its screen only when its context is an Activity; otherwise the tap
				// becomes a normal click.
				if (mCanClickToFinish && getContext() instanceof Activity) {
					((Activity) getContext()).finish();
					return true;
				}
				return performClick();
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// Toggles the zoom. Below twice the base scale, with 0.01 of slack for float
				// error, it zooms to 2×; otherwise it returns to the base. With a base of 0.5, a
				// scale of 0.5 goes to 1.0 and a scale of 1.0 goes back to 0.5.
				float target = scale < mInitScale * DOUBLE_TAP_SCALE - 0.01f ? mInitScale * DOUBLE_TAP_SCALE : mInitScale;
				zoom(target / scale, e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Scroll distances are the previous position minus the current one, so they are
				// negated to move the image with the finger.
				mMatrix.postTranslate(-distanceX, -distanceY);
				fixBounds();
				setImageMatrix(mMatrix);
				return true;
			}
		});
	}

	public void setCanClickToFinish(boolean canClickToFinish) {
		mCanClickToFinish = canClickToFinish;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Refits whenever the drawable changes, which discards any previous zoom.
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	// 图片等比缩放后居中显示
	private void fitImage() {
		Drawable d = getDrawable();
		// 父类构造方法中可能先调用 setImageDrawable，此时本类字段还未初始化
		if (mMatrix == null || d == null || getWidth() == 0 || getHeight() == 0
				|| d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			// Before the first layout the view is 0×0, and onSizeChanged calls this again once a
			// size is known. A drawable without an intrinsic size keeps the current matrix.
			return;
		}
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		// For a 1080×1920 view and a 2000×1000 image, the scale is min(0.54, 1.92) = 0.54. The
		// image becomes 1080×540 and is translated by (0, 690).
		mInitScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
		mMatrix.reset();
		mMatrix.postScale(mInitScale, mInitScale);
		mMatrix.postTranslate((getWidth() - dw * mInitScale) / 2, (getHeight() - dh * mInitScale) / 2);
		setImageMatrix(mMatrix);
	}

	private float getScale() {
		mMatrix.getValues(mValues);
		// Only MSCALE_X is read, because this class only ever scales uniformly and never rotates.
		return mValues[Matrix.MSCALE_X];
	}

	private void zoom(float factor, float focusX, float focusY) {
		if (getDrawable() == null) {
			return;
		}
		float scale = getScale();
		// With a base of 0.54, a current scale of 2.0 and a factor of 1.2, the request of 2.4 is
		// capped at 2.16, so a ratio of 1.08 is applied about the focus point.
		float target = Math.max(mInitScale, Math.min(mInitScale * MAX_SCALE, scale * factor));
		mMatrix.postScale(target / scale, target / scale, focusX, focusY);
		fixBounds();
		setImageMatrix(mMatrix);
	}

	// 图片比控件小的方向居中，比控件大的方向不留白边
	private void fixBounds() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		// Maps the drawable's bounds through the matrix to find the image's on-screen rectangle.
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mMatrix.mapRect(rect);
		float dx = 0;
		float dy = 0;
		// For a 1080 wide view and a 540 wide rectangle whose left edge is at 100, dx = 270 − 100
		// = 170, which centers it. For a wider rectangle whose left edge is at 30, dx = −30 closes
		// the gap.
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		mMatrix.postTranslate(dx, dy);
	}

	// 放大后图片还能向手指方向移动时，不让 ViewPager 拦截滑动
	private boolean canPanHorizontally() {
		Drawable d = getDrawable();
		if (d == null) {
			return false;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mMatrix.mapRect(rect);
		// The 1 px tolerance keeps rounding error at the fitted scale from counting as room to
		// pan.
		return rect.left < -1 || rect.right > getWidth() + 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		// The gesture detector is skipped during a pinch so that the fingers' movement is not also
		// read as a scroll or a tap.
		if (!mScaleDetector.isInProgress()) {
			mGestureDetector.onTouchEvent(event);
		}
		if (getParent() != null) {
			boolean zoomed = event.getPointerCount() > 1 || canPanHorizontally();
			// Recomputed on every event, so the parent can intercept again once a single finger
			// remains and the image cannot pan any further sideways.
			getParent().requestDisallowInterceptTouchEvent(zoomed);
		}
		// Always consumes the event so that the rest of the gesture keeps arriving here.
		return true;
	}
}
