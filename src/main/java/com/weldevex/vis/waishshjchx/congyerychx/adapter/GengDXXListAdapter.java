package com.weldevex.vis.waishshjchx.congyerychx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.weldevex.vis.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多信息列表: 每条一组 "名称@值" (如一张证照), 一组一行; 组内各项由 GengDXXListItemAdapter 生成,
 * 依次放进行内的 gdxxLv_item
 */
public class GengDXXListAdapter extends BaseAdapter {

	private Context context;
	private List<List<String>> list;

	/** list 为 null 时当作空列表 */
	public GengDXXListAdapter(Context context, List<List<String>> list) {
		this.context = context;
		this.list = list == null ? new ArrayList<List<String>>() : list;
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
		LinearLayout group = (LinearLayout) convertView.findViewById(R.id.gdxxLv_item);
		group.removeAllViews();
		GengDXXListItemAdapter items = new GengDXXListItemAdapter(context, getItem(position));
		for (int i = 0; i < items.getCount(); i++) {
			group.addView(items.getView(i, null, group));
		}
		return convertView;
	}
}
