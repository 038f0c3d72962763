/*
 * Holds one inflated row and a cache of its child views by id, so setText and setImageDrawable
 * look each child up only once per row.
 */
package com.weldevex.vis.waishshjchx.util.commonadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * QuickAdapter的行视图持有者：放在行视图的tag里随行复用，按id缓存找到过的子视图
 * （调用者会把子视图从行里移走再加回，所以找过一次就记住）。
 */
public class BaseAdapterHelper {

	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;

	private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
		// Inflating against parent with attachToRoot false keeps the parent's layout parameters
		// without adding the row to it; the tag is what get uses to recognise a reusable row.
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		convertView.setTag(this);
	}

	/** 有可复用的行就取它的helper，否则新建一行 */
	static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
		// A recycled view whose tag is not a helper is ignored, and a new row is inflated.
		if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
			return (BaseAdapterHelper) convertView.getTag();
		}
		return new BaseAdapterHelper(context, parent, layoutId);
	}

	/** 行视图 */
	View getView() {
		return convertView;
	}

	/** 行里id为viewId的子视图 */
	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			// A missing id stores null, so the lookup is repeated next time; a view of the wrong
			// type fails with ClassCastException in the caller.
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (V) view;
	}

	public BaseAdapterHelper setText(int viewId, String value) {
		TextView view = getView(viewId);
		view.setText(value);
		return this;
	}

	public BaseAdapterHelper setImageDrawable(int viewId, Drawable drawable) {
		ImageView view = getView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}
}
