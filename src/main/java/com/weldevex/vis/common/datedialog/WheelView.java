/*
 * Turns touch input into item changes. A drag sends its distance straight to doScroll, while a
 * fling starts the Scroller, and computeScroll feeds the Scroller's per-frame deltas into
 * doScroll. doScroll accumulates the distance in scrollingOffset and, once a whole row has been
 * covered, moves currentItem through changeItem, which notifies the listeners. When the finger
 * lifts with no fling running, or when a fling ends, justify starts a short scroll that snaps the
 * offset to a whole row. Each Scroller start resets lastScrollY to 0 because computeScroll works
 * with differences between frames.
 */
package com.weldevex.vis.common.datedialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直拉轮：画出WheelAdapter的几项，中间一项是当前值，右边跟着标签（年、月…）。
 * 上下拖动或甩动换项，停下时对齐到整项；当前项变了就通知OnWheelChangedListener(wheel, 旧值, 新值)。
 */
public class WheelView extends View {

	/** 可见行数 */
	private static final int VISIBLE_ITEMS = 5;
	/** 文字大小(sp) */
	private static final int TEXT_SIZE = 18;
	/** 对齐动画时长(ms) */
	private static final int JUSTIFY_DURATION = 300;

	/**
	 * Null means empty: getItemsCount then returns 0, touches are ignored and nothing is drawn.
	 */
	private WheelAdapter adapter;
	private int currentItem = 0;
	private String label;
	private boolean cyclic = false;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private Paint itemPaint;
	private Paint valuePaint;
	private Paint labelPaint;
	private Paint bandPaint;
	/**
	 * Row height in pixels, 2.2 times the text size. At scaledDensity 2 the text is 36px, so rows
	 * are (int) 79.2 = 79px.
	 */
	private int itemHeight;
	/** 还没折算成整项的拖动距离，正值表示内容往下移（露出前面的项） */
	private float scrollingOffset;
	private GestureDetector gestureDetector;
	private Scroller scroller;
	/**
	 * The Scroller's y at the previous frame. computeScroll subtracts it from the current y to get
	 * that frame's delta.
	 */
	private int lastScrollY;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float textSize = TEXT_SIZE * getResources().getDisplayMetrics().scaledDensity;
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextSize(textSize);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setColor(0xFF999999);
		valuePaint = new Paint(itemPaint);
		valuePaint.setColor(0xFF111111);
		labelPaint = new Paint(valuePaint);
		labelPaint.setTextAlign(Paint.Align.LEFT);
		bandPaint = new Paint();
		bandPaint.setColor(0x3333A0E0);
		// Rows get extra height around the glyphs so neighbouring rows do not touch.
		itemHeight = (int) (textSize * 2.2f);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Touching the wheel stops any running fling or snap, so the finger takes over
				// from the current position.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the old y minus the new y. Negating it makes a downward finger
				// movement positive, which moves the content down.
				doScroll(-distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The fling may travel at most one full set of rows in either direction.
				int max = itemHeight * getItemsCount();
				lastScrollY = 0;
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
				postInvalidateOnAnimation();
				return true;
			}
		});
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Any half-scrolled offset belonged to the old data, so it is dropped.
		scrollingOffset = 0;
		int count = getItemsCount();
		if (count > 0 && currentItem >= count) {
			// 新数据更短（如31日换到30日的月份），当前项落到最后一项
			changeItem(count - 1);
		}
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** 直接选中第index项（循环时越界就绕回，否则取最近的一端） */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		// Wrap-around example with count 12: -1 becomes ((-1 % 12) + 12) % 12 = 11. Without
		// wrap-around, 15 is clamped to 11.
		index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
		// Stops any fling or snap, so the animation cannot move the wheel away from the item just
		// set.
		scroller.forceFinished(true);
		scrollingOffset = 0;
		if (index != currentItem) {
			changeItem(index);
		}
		invalidate();
	}

	/** 当前项右边的标签 */
	public void setLabel(String newLabel) {
		if (newLabel == null ? label != null : !newLabel.equals(label)) {
			label = newLabel;
			requestLayout();
			invalidate();
		}
	}

	/** 是否首尾相接 */
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private void changeItem(int index) {
		int old = currentItem;
		currentItem = index;
		// Iterates over a copy, so a listener may register another listener during the callback
		// without breaking the loop.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, index);
		}
		invalidate();
	}

	/** 把拖动距离累加进偏移，满一项就换项 */
	private void doScroll(float delta) {
		// With no items there is no row to move to, and the delta is discarded.
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		scrollingOffset += delta;
		// The cast truncates toward zero. With itemHeight 80, an offset of 100 gives 1 row and one
		// of -100 gives -1, so a partial row stays in the offset.
		int rows = (int) (scrollingOffset / itemHeight);
		int pos = currentItem - rows;
		if (cyclic) {
			pos = ((pos % count) + count) % count;
			// Example: an offset of 100 with 1 row becomes 20, and the item moves back by one.
			scrollingOffset -= rows * itemHeight;
		} else {
			pos = Math.max(0, Math.min(pos, count - 1));
			// Only the rows actually moved are removed from the offset. When the clamp stops at an
			// end, the leftover is handled by the end check below.
			scrollingOffset -= (currentItem - pos) * itemHeight;
			// 到头就停住
			if ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0)) {
				scrollingOffset = 0;
				scroller.forceFinished(true);
			}
		}
		if (pos != currentItem) {
			changeItem(pos);
		}
		invalidate();
	}

	/** 停下后对齐到最近的整项 */
	private void justify() {
		// Rounding the offset makes the snap target an exact whole number of pixels.
		int offset = Math.round(scrollingOffset);
		scrollingOffset = offset;
		int target = 0;
		// With itemHeight 80, an offset of 50 exceeds 40, so the target is 80. The scroller then
		// adds 30, and doScroll turns the resulting 80 into one row change with no offset left. An
		// offset of 30 snaps back to 0 instead.
		if (Math.abs(offset) > itemHeight / 2) {
			target = offset > 0 ? itemHeight : -itemHeight;
		}
		// At the first or last item there is no neighbour to snap to, so the wheel returns to the
		// centre.
		if (!cyclic && ((target > 0 && currentItem == 0) || (target < 0 && currentItem == getItemsCount() - 1))) {
			target = 0;
		}
		// When the offset is already on target, no scroll is started. This ends the chain, because
		// computeScroll calls justify again after every scroll it finishes.
		if (target != offset) {
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, target - offset, JUSTIFY_DURATION);
			postInvalidateOnAnimation();
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset is true while a fling or snap is running; each frame moves the
		// content by the change in y since the previous frame.
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			doScroll(y - lastScrollY);
			lastScrollY = y;
			// A finished fling is followed by a snap. A finished snap calls justify once more,
			// which finds the offset on target and stops.
			if (scroller.isFinished()) {
				justify();
			} else {
				postInvalidateOnAnimation();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled or empty wheel still consumes the event, so touches never pass through it.
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		// The detector runs first because onFling fires on the up event. A fling started there
		// makes the isFinished check below false, and the snap then waits for computeScroll.
		gestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		// A cancelled gesture also snaps, so the wheel never rests between two rows.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			justify();
		}
		return true;
	}

	/** 数值最宽处的宽度 */
	private float getValueWidth() {
		// Width is the width of "0" times the longest item length, with room for at least two
		// digits. A four-digit value gets four widths of "0".
		int length = adapter == null ? 0 : adapter.getMaximumLength();
		return valuePaint.measureText("0") * Math.max(length, 2);
	}

	private float getLabelWidth() {
		// Adds a gap of a quarter of the text size before the label; onDraw places the label after
		// the same gap.
		return label == null ? 0 : labelPaint.measureText(label) + labelPaint.getTextSize() / 4;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// One text size of width is added as horizontal margin around the value and the label.
		int width = (int) (getValueWidth() + getLabelWidth() + valuePaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
		// Asks for exactly VISIBLE_ITEMS rows of height; resolveSize lets the parent's constraints
		// override this.
		int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		// Highlights the centre row band, where the current item rests once it has snapped.
		float centerY = getHeight() / 2f;
		canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, bandPaint);
		float valueWidth = getValueWidth();
		float left = (getWidth() - valueWidth - getLabelWidth()) / 2;
		float textX = left + valueWidth / 2;
		Paint.FontMetrics fm = valuePaint.getFontMetrics();
		// Moves the baseline so that the glyphs are vertically centred on y rather than sitting on
		// it.
		float baseShift = -(fm.ascent + fm.descent) / 2;
		// Three rows are drawn on each side, one more than half the visible count, so rows sliding
		// in at the top and bottom edges are drawn while scrolling.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			// scrollingOffset shifts every row together, showing the partial movement that has not
			// yet become an item change.
			float y = centerY + i * itemHeight + scrollingOffset;
			// Whichever row lies within half a row of the centre is drawn in the dark value
			// colour; all others are grey.
			canvas.drawText(text, textX, y + baseShift, Math.abs(y - centerY) < itemHeight / 2f ? valuePaint : itemPaint);
		}
		if (label != null) {
			// The label stays fixed at the centre row and does not scroll with the values.
			canvas.drawText(label, left + valueWidth + labelPaint.getTextSize() / 4, centerY + baseShift, labelPaint);
		}
	}
}
