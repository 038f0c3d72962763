/*
 * Binds a list of YeH to item_list_app rows with a fixed icon, the name as title and the
 * department name as subtitle.
 */
package com.weldevex.vis.weihgl.yehshch.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

import java.util.List;

/**
 * 业户审查/许可列表的适配器：每行业户名称和管理单位（item_list_app）。
 * 持有页面自己的列表，页面增删后 notifyDataSetChanged 即可。
 */
public class YeHShCh_XKAdapter extends BaseAdapter {
	private Context context;
	private List<YeH> list;

	public YeHShCh_XKAdapter(Context context, List<YeH> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public YeH getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is and only its icon and texts are reset; inflating with
			// a null parent gives the row no layout parameters from the list.
			convertView = View.inflate(context, R.layout.item_list_app, null);
		}
		// Each call looks up the three child views again, since no holder is kept.
		YeH yh = list.get(position);
		((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.yh_img);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(yh.getYeHMCh());
		((TextView) convertView.findViewById(R.id.tv_fname)).setText(yh.getDeptName());
		return convertView;
	}
}
