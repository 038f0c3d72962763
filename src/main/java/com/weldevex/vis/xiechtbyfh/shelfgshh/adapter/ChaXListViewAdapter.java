/*
 * Binds ListDataItem objects to item_list_app rows; getView reuses a recycled row when given one
 * and sets the icon from icon() and the two texts from the item.
 */
package com.weldevex.vis.xiechtbyfh.shelfgshh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldevex.vis.R;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.List;

/**
 * 协查通报查询列表适配器：每行图标、标题 (biaoT)、副标题 (fuBT)。
 * 持有调用者的 list（不复制），调用者清空后 notifyDataSetChanged 即显示为空。
 */
public class ChaXListViewAdapter extends BaseAdapter {
	private Context context;
	private List<ListDataItem> list;

	public ChaXListViewAdapter(Context context, List<ListDataItem> list) {
		this.context = context;
		this.list = list;
	}

	/** 行图标：函件、人员用业户图标 */
	protected int icon() {
		return R.drawable.yh_img;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public ListDataItem getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_list_app, null);
		}
		// Texts are set on every bind, so a reused row does not keep the previous item's title.
		ListDataItem item = list.get(position);
		((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(icon());
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getBiaoT());
		((TextView) convertView.findViewById(R.id.tv_fname)).setText(item.getFuBT());
		return convertView;
	}
}
