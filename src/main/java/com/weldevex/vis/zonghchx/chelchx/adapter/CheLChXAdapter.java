/*
 * Binds CheLInfo records to item_list_app rows with a fixed vehicle icon, the plate number as
 * title and the yeHMCh value as subtitle.
 */
package com.weldevex.vis.zonghchx.chelchx.adapter;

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
 * 车辆查询列表的适配器：每行显示车牌号码和业户名称（行布局 item_list_app）
 */
public class CheLChXAdapter extends BaseAdapter {
	private Context context;
	private List<CheLInfo> list;

	public CheLChXAdapter(Context context, List<CheLInfo> list) {
		this.context = context;
		// The caller's list is kept without copying, so it must be non-null, and edits show after
		// notifyDataSetChanged.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A null convertView means there is no row to recycle, so a new one is inflated;
			// otherwise the old row is rebound in place.
			convertView = View.inflate(context, R.layout.item_list_app, null);
		}
		CheLInfo cl = getItem(position);
		((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.che);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(cl.getChepHM());
		((TextView) convertView.findViewById(R.id.tv_fname)).setText(cl.getYeHMCh());
		return convertView;
	}
}
