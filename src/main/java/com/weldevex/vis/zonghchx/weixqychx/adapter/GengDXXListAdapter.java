/*
 * Shows each group of strings as one row, building the group's item views through
 * GengDXXListItemAdapter and stacking them in the row's gdxxLv_item LinearLayout. The outer list
 * is kept by reference from the caller.
 */
package com.weldevex.vis.zonghchx.weixqychx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.weldevex.vis.R;

import java.util.List;

/**
 * 更多信息：每行是一组“字段名@字段值”，组内各项由GengDXXListItemAdapter生成，依次放进行内的gdxxLv_item
 */
public class GengDXXListAdapter extends BaseAdapter {
	private Context context;
	private List<List<String>> list;

	public GengDXXListAdapter(Context context, List<List<String>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public List<String> getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.commongdxxlistview_item_layout, null);
		}
		// 组内项不多，直接生成各项视图，免去列表套列表的高度问题
		LinearLayout group = (LinearLayout) convertView.findViewById(R.id.gdxxLv_item);
		// A recycled row still holds the views of the group it showed before, so clearing first
		// stops them piling up. A new item adapter is built on every bind, and each item view is
		// inflated fresh because null is passed as its convertView.
		group.removeAllViews();
		GengDXXListItemAdapter items = new GengDXXListItemAdapter(context, getItem(position));
		for (int i = 0; i < items.getCount(); i++) {
			group.addView(items.getView(i, null, group));
		}
		return convertView;
	}
}
