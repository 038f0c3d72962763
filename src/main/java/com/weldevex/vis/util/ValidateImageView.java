/*
 * Captcha-style view. getValidataAndSetImage stores the digits, picks a random tilt and colour for
 * each digit plus four random noise lines, and asks for a redraw. onDraw then places the digits in
 * equal-width cells over a light background and draws the lines on top of them.
 */
package com.weldevex.vis.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * 验证码图片：把给定的几个数字稍加歪斜、配上干扰线画出来。
 */
public class ValidateImageView extends View {

	private static final int[] COLORS = { 0xFF1565C0, 0xFFC62828, 0xFF2E7D32, 0xFF6A1B9A, 0xFFEF6C00 };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random random = new Random();
	private final float density;
	private String[] codes = new String[0];
	/** 每个数字的旋转角度和颜色 */
	private float[] angles = new float[0];
	private int[] colors = new int[0];
	/** 干扰线端点（以宽高的比例记） */
	private final float[] lines = new float[4 * 4];

	public ValidateImageView(Context context) {
		super(context);
		density = getResources().getDisplayMetrics().density;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setFakeBoldText(true);
	}

	/**
	 * 换成给定的数字重画。
	 * @return 画上的数字（即调用者要核对的验证码）
	 */
	public String[] getValidataAndSetImage(String[] digits) {
		// The passed array itself is kept and returned, not a copy; null becomes an empty array,
		// which draws only the background.
		codes = digits == null ? new String[0] : digits;
		angles = new float[codes.length];
		colors = new int[codes.length];
		for (int i = 0; i < codes.length; i++) {
			// nextInt(41) gives 0 to 40, so each tilt lies between -20 and 20 degrees inclusive.
			angles[i] = random.nextInt(41) - 20;
			colors[i] = COLORS[random.nextInt(COLORS.length)];
		}
		// Sixteen values make four lines of x1, y1, x2, y2, kept as fractions from 0 to 1 so they
		// scale with the view's current size.
		for (int i = 0; i < lines.length; i++) {
			lines[i] = random.nextFloat();
		}
		invalidate();
		return codes;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize((int) (100 * density), widthMeasureSpec),
				resolveSize((int) (40 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		canvas.drawColor(0xFFEEF3F8);
		if (codes.length == 0) {
			return;
		}
		paint.setTextSize(h * 0.7f);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Centres the glyphs vertically: ascent is negative, so subtracting the average of ascent
		// and descent moves the baseline down from the middle.
		float baseline = h / 2f - (fm.ascent + fm.descent) / 2;
		// For example, a width of 300 with 4 digits gives 75px cells centred at 37.5, 112.5, 187.5
		// and 262.5.
		float cell = (float) w / codes.length;
		for (int i = 0; i < codes.length; i++) {
			float x = cell * (i + 0.5f);
			paint.setColor(colors[i]);
			canvas.save();
			canvas.rotate(angles[i], x, h / 2f);
			canvas.drawText(codes[i], x, baseline, paint);
			canvas.restore();
		}
		paint.setStrokeWidth(density);
		paint.setColor(0xFF90A4AE);
		for (int i = 0; i < lines.length; i += 4) {
			canvas.drawLine(lines[i] * w, lines[i + 1] * h, lines[i + 2] * w, lines[i + 3] * h, paint);
		}
	}
}
