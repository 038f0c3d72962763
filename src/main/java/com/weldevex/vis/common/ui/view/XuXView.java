/*
 * Draws a gray dashed horizontal line across the view's full width at half its height; the paint
 * is set up once in the constructor, and the path is cleared and rebuilt on every draw.
 */
package com.weldevex.vis.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线：在视图竖直中间画一条1像素的灰色横向虚线（调用者把高度设成1px）。
 */
public class XuXView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	public XuXView(Context context) {
		this(context, null);
	}

	public XuXView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFBBBBBB);
		paint.setStrokeWidth(1);
		// Dash lengths scale with screen density: 4dp drawn, then a 3dp gap, so at density 2 that
		// is 8px on and 6px off.
		paint.setPathEffect(new DashPathEffect(new float[] { 4 * density, 3 * density }, 0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float y = getHeight() / 2f;
		path.reset();
		path.moveTo(0, y);
		path.lineTo(getWidth(), y);
		canvas.drawPath(path, paint);
	}
}
