/*
 * Clips whatever the ImageView would normally draw to an oval inside the padding. onDraw first
 * renders the stock image into an off-screen bitmap the size of the view. A BitmapShader over that
 * bitmap then fills the oval on the real canvas. The bitmap, its canvas and the shader are
 * replaced together, and only when the view size changes.
 */
package com.elratro.roundedImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像/图标：图片按 ImageView 的 scaleType 绘制后裁成圆形（带抗锯齿）
 */
public class RoundedImageView extends ImageView {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();
	private Bitmap mBitmap;
	private Canvas mBitmapCanvas;

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		// With no drawable or no size there is nothing to clip, so the plain ImageView drawing is
		// used.
		if (getDrawable() == null || w <= 0 || h <= 0) {
			super.onDraw(canvas);
			return;
		}
		// 先把 ImageView 本来的画面画到离屏位图，再用位图着色器画成椭圆
		if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			mBitmapCanvas = new Canvas(mBitmap);
			mPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		}
		// The bitmap is reused across frames, so it is cleared to transparent first; otherwise
		// pixels from the previous frame would show through transparent parts of the new image.
		mBitmap.eraseColor(0);
		super.onDraw(mBitmapCanvas);
		mRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
		canvas.drawOval(mRect, mPaint);
	}
}
