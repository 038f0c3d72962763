/*
 * Binds a list of YeH records, owned by the caller, to item_list_app rows. Each row shows the
 * fixed yh_img icon and the getYeHMCh and getXuKZhH strings. Unlike ChaXListAdapter it keeps no
 * view holder, so each bind looks up the three child views again.
 */
package com.weldevex.vis.zonghchx.yehchx.adapter;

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
 * 业户查询列表的适配器：每行显示业户名称和许可证号（行布局 item_list_app）
 */
public class YeHCXAdapter extends BaseAdapter {
	private Context context;
	private List<YeH> list;

	public YeHCXAdapter(Context context, List<YeH> list) {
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
			// Only a missing row is inflated. A recycled row is rebound in place, which is correct
			// because all three child views are reset below.
			convertView = View.inflate(context, R.layout.item_list_app, null);
		}
		YeH yh = getItem(position);
		((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.yh_img);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(yh.getYeHMCh());
		((TextView) convertView.findViewById(R.id.tv_fname)).setText(yh.getXuKZhH());
		return convertView;
	}
}
