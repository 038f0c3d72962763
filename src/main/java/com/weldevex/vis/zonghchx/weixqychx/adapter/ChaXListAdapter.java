/*
 * Binds a list of XiangX rows, owned by the caller, to a ListView, showing each row's getBiaoT and
 * getFuBT text. The list is kept by reference, so rows the caller adds appear once the caller
 * notifies the adapter. Row views are recycled: a new row is inflated only when convertView is
 * null, and its ViewHolder stores itself as the view's tag. Later binds read the two TextViews
 * back from that tag instead of looking them up again.
 */
package com.weldevex.vis.zonghchx.weixqychx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldevex.vis.R;
import com.weldevex.vis.zonghchx.weixqychx.domain.XiangX;

import java.util.List;

/**
 * 查询列表：每行显示标题和副标题（item_list_app）。列表由调用方持有，追加后notifyDataSetChanged即可
 */
public class ChaXListAdapter extends BaseAdapter {
	private Context context;
	private List<XiangX> list;

	public ChaXListAdapter(Context context, List<XiangX> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public XiangX getItem(int position) {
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
			// The result is not kept because the constructor attaches itself to the view as its
			// tag, and the cast on the next line relies on that.
			new ViewHolder(convertView);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		XiangX xx = getItem(position);
		holder.name.setText(xx.getBiaoT());
		holder.fname.setText(xx.getFuBT());
		return convertView;
	}

	class ViewHolder {
		TextView name, fname;

		public ViewHolder(View view) {
			name = (TextView) view.findViewById(R.id.tv_name);
			fname = (TextView) view.findViewById(R.id.tv_fname);
			view.setTag(this);
		}
	}
}
