/*
 * Drives an ImageView through two matrices. baseMatrix fits the image into the view, and
 * suppMatrix holds the user's zoom and pan. Gestures change suppMatrix, and checkAndApply then
 * combines the two into drawMatrix, keeps the image from leaving gaps at the edges, and hands the
 * result to the view. update rebuilds the fit and clears the zoom, and it runs whenever
 * onGlobalLayout or onTouch sees that the drawable or the view size differs from the last one
 * recorded. Scale is read from suppMatrix alone, so 1 means the fitted size.
 */
package com.weldevex.vis.common.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.weldevex.vis.common.photoview.gestures.OnGestureListener;

/**
 * 给ImageView加上看图手势：图片先居中适配视图，双指缩放（1到3倍）、放大后拖动、双击放大/还原，
 * 单击图片回调OnPhotoTapListener。通过ImageView的矩阵（ScaleType.MATRIX）显示。
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener,
		ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Zooming never goes below the fitted size.
	 */
	private static final float MIN_SCALE = 1f;
	private static final float MID_SCALE = 2f;
	private static final float MAX_SCALE = 3f;

	private final ImageView imageView;
	/** 居中适配视图的矩阵 */
	private final Matrix baseMatrix = new Matrix();
	/** 用户缩放、拖动的矩阵 */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * The combined matrix, base followed by the user's changes. It is reused on every call and
	 * passed to the ImageView.
	 */
	private final Matrix drawMatrix = new Matrix();
	/**
	 * A reused rectangle. getDisplayRect returns this same object, so each call overwrites what
	 * the previous call returned.
	 */
	private final RectF displayRect = new RectF();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private OnPhotoTapListener photoTapListener;
	/** 上次算基础矩阵时的图片和视图大小，变了就重算 */
	private Drawable lastDrawable;
	private int lastWidth;
	private int lastHeight;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		// Matrix mode is required, because any other scale type ignores setImageMatrix.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		// Layout passes report size changes, which must trigger a new fit.
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The detector's scale factor is relative to the previous event, so onScale
				// multiplies it onto the current scale.
				PhotoViewAttacher.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				RectF rect = getDisplayRect();
				if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
					// The tap is expressed as a fraction of the shown image. With left 0, width
					// 1000 and a tap at x 250, x is 0.25.
					photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
							(e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// Below 2x the image zooms to 2x, otherwise it returns to 1x. At 1.5 the factor is
				// 2/1.5 ≈ 1.33; at 2.5 it is 1/2.5 = 0.4.
				float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
				suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
				checkAndApply();
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// While two fingers are pinching, scroll events are ignored so the image does not
				// jump.
				if (!scaleDetector.isInProgress()) {
					onDrag(-distanceX, -distanceY);
				}
				return true;
			}
		});
		// Usually the view has not been laid out yet, so this only records a size of zero.
		// onGlobalLayout fits the image once the real size is known.
		update();
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	/** 按当前图片和视图大小重新居中适配，清掉缩放 */
	public void update() {
		Drawable d = imageView.getDrawable();
		lastDrawable = d;
		lastWidth = imageView.getWidth();
		lastHeight = imageView.getHeight();
		baseMatrix.reset();
		suppMatrix.reset();
		// Without a real image size or view size there is nothing to fit, and baseMatrix stays the
		// identity.
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && lastWidth > 0 && lastHeight > 0) {
			// CENTER keeps the aspect ratio, so the whole image fits inside the view and is
			// centred along its spare axis.
			baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, lastWidth, lastHeight), Matrix.ScaleToFit.CENTER);
		}
		checkAndApply();
	}

	@Override
	public void onGlobalLayout() {
		// Compares by reference, so setting a new drawable on the view triggers a refit even when
		// its size is unchanged.
		if (imageView.getDrawable() != lastDrawable || imageView.getWidth() != lastWidth
				|| imageView.getHeight() != lastHeight) {
			update();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The drawable can change between layouts; refitting before handling the touch keeps the
		// gesture math on the current image.
		if (imageView.getDrawable() != lastDrawable) {
			update();
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Consuming every event keeps the whole gesture coming here.
		return true;
	}

	/** 放大后拖动 */
	@Override
	public void onDrag(float dx, float dy) {
		// At the fitted size the image already fits the view, so it is never panned.
		if (getScale() > MIN_SCALE) {
			suppMatrix.postTranslate(dx, dy);
			checkAndApply();
		}
	}

	/** 不做惯性滑动 */
	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
	}

	/** 以焦点为中心缩放，限在MIN_SCALE..MAX_SCALE */
	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		float scale = getScale();
		// The result is clamped to 1..3. For example, 2.5 × 1.5 = 3.75 becomes 3, so a factor of
		// 1.2 is applied around the focus point.
		float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
		suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
		checkAndApply();
	}

	private float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		// The X scale is valid for both axes because only equal-axis postScale and postTranslate
		// are ever applied to suppMatrix.
		return values[Matrix.MSCALE_X];
	}

	/** 图片在视图里的位置；没有图片时为null */
	private RectF getDisplayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		// Besides returning the rectangle, this fills drawMatrix, which checkAndApply then passes
		// to the view.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		// Maps the image's own bounds through the combined matrix to get where it appears on
		// screen.
		displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}

	/** 不让图片拖出空边：比视图小就居中，比视图大就贴住边，然后交给ImageView */
	private void checkAndApply() {
		RectF rect = getDisplayRect();
		int w = imageView.getWidth();
		int h = imageView.getHeight();
		if (rect != null && w > 0 && h > 0) {
			// Example with a view 1000 wide: an image 600 wide at left 100 moves by 200 - 100 =
			// 100 and is centred. A wider image is pulled so its left edge is at or left of 0 and
			// its right edge is at or right of 1000.
			float dx = rect.width() <= w ? (w - rect.width()) / 2 - rect.left
					: rect.left > 0 ? -rect.left : rect.right < w ? w - rect.right : 0;
			float dy = rect.height() <= h ? (h - rect.height()) / 2 - rect.top
					: rect.top > 0 ? -rect.top : rect.bottom < h ? h - rect.bottom : 0;
			// The correction goes into suppMatrix so that later gestures start from the corrected
			// position.
			suppMatrix.postTranslate(dx, dy);
			// Recomputed so that drawMatrix includes the correction just added.
			getDisplayRect();
		}
		// Runs even when there is no image or size, so the view always receives the latest
		// drawMatrix.
		imageView.setImageMatrix(drawMatrix);
	}

	/** 单击图片的回调 */
	public interface OnPhotoTapListener {
		/**
		 * @param view 图片所在的视图
		 * @param x 点击处在图片宽度上的比例（0..1）
		 * @param y 点击处在图片高度上的比例（0..1）
		 */
		void onPhotoTap(View view, float x, float y);
	}
}
