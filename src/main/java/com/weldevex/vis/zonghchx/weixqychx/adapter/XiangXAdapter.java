/*
 * Adapts a list of strings for a ListView, showing each entry as two fields of xiangxxx_lv_item
 * split at "@". A part that is the literal text "null" or is empty shows as blank. A view is
 * inflated only when no recycled one is given, and its ViewHolder, stored as the view's tag,
 * supplies the two TextViews.
 */
package com.weldevex.vis.zonghchx.weixqychx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldevex.vis.R;

import java.util.List;

public class XiangXAdapter extends BaseAdapter{
	private Context context;
	private List<String> list;

	public XiangXAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public String getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.xiangxxx_lv_item, null);
			// The holder needs no variable: its constructor tags the view, and getTag fetches it
			// for both fresh and recycled views.
			new ViewHolder(convertView);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (list.size() > 0) {
			// "A@B" fills the fields with "A" and "B"; the limit keeps trailing empty parts, so "A@"
			// yields two elements, while an entry without "@" yields only one.
			String str[]=list.get(position).split("@", -1);
			if(str[0].equals("null")||str[0].equals("")){
				holder.ziDMTv.setText("");
			}else{
				holder.ziDMTv.setText(str[0]);
			}
			// Parts past the second are ignored, so "A@B@C" shows A and B.
			if(str.length<2||str[1].equals("null")||str[1].equals("")){
				holder.ziDZhTv.setText("");
			}else{
				holder.ziDZhTv.setText(str[1]);
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView ziDMTv,ziDZhTv;

		public ViewHolder(View view) {
			ziDMTv = (TextView) view.findViewById(R.id.ziDM_tv);
			ziDZhTv = (TextView) view.findViewById(R.id.ziDZh_tv);
			view.setTag(this);
		}
	}
}
