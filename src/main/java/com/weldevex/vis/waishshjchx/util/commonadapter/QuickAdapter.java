/*
 * Base adapter for a single row layout: getView gets or reuses a BaseAdapterHelper for the row and
 * hands it, together with the item, to the subclass's convert.
 */
package com.weldevex.vis.waishshjchx.util.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一行布局的通用适配器：子类只写convert，把一条数据填进行视图。
 * 构造时复制传入的列表，以后用addAll/add/clear改动。
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

	protected final Context context;
	protected final int layoutResId;
	protected final List<T> data;

	public QuickAdapter(Context context, int layoutResId, List<T> data) {
		this.context = context;
		this.layoutResId = layoutResId;
		// Because of the copy, edits to the caller's list never show here; a null list starts
		// empty.
		this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not values taken from the items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
		convert(helper, getItem(position));
		return helper.getView();
	}

	/** 追加一批数据 */
	public void addAll(List<T> items) {
		// A null batch adds nothing but still notifies the list to redraw.
		if (items != null) {
			data.addAll(items);
		}
		notifyDataSetChanged();
	}

	public void add(T item) {
		data.add(item);
		notifyDataSetChanged();
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
	}

	/** 把item的内容填进helper持有的行视图 */
	protected abstract void convert(BaseAdapterHelper helper, T item);
}
