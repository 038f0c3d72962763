/*
 * Supplies the wheel with the consecutive integers from minValue to maxValue, turning a row index
 * into its value by adding minValue and formatting it as text.
 */
package com.weldevex.vis.common.datedialog;

/**
 * 数字拉轮的数据：min..max 的整数，可给格式（如"%02d"）。
 */
public class NumericWheelAdapter implements WheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		// An inclusive range, so 1..12 gives 12 rows. If maxValue is below minValue the count is
		// zero or negative, and the wheel then treats the adapter as empty.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		// Any index outside 0..count-1 yields null, and WheelView skips a row whose text is null.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		int value = minValue + index;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	@Override
	public int getMaximumLength() {
		if (getItemsCount() <= 0) {
			return 0;
		}
		// Only the first and last rows are measured. For example, 1..31 with "%02d" gives "01" and
		// "31", so the result is 2.
		return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
	}
}
