/*
 * List adapter that shows each vehicle's plate number and owner name next to a fixed icon, reading
 * straight from the list object the page passed in.
 */
package com.weldevex.vis.keygl.banxchlshh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

import java.util.List;

/**
 * 车辆审核列表的适配器：每行车牌号码和业户名称（item_list_app）。
 * 持有页面自己的列表，页面增删后 notifyDataSetChanged 即可。
 */
public class CheLShHAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Must not be null, because getCount calls size() on it directly.
	 */
	private List<CheLInfo> list;

	public CheLShHAdapter(Context context, List<CheLInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CheLInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are; every field is rewritten below, so no text from an
		// earlier row is left behind.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_list_app, null);
		}
		CheLInfo cl = list.get(position);
		((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.cl_img);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(cl.getChepHM());
		((TextView) convertView.findViewById(R.id.tv_fname)).setText(cl.getYeHMCh());
		return convertView;
	}
}
