/*
 * Fills a settings list in which each row shows a label and an image taken from two parallel
 * arrays at the same position. Rows reuse recycled views through a holder stored in the view's
 * tag.
 */
package com.weldevex.vis.setting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldevex.vis.R;

/**
 *设置列表适配器
 */
public class SettingAdapter extends BaseAdapter{

		private LayoutInflater	lf;
		/**
		 * Row labels; their length sets the row count.
		 */
		private String[] settingItems;
		/**
		 * Background resources matched to the labels by index, so this array must be at least as
		 * long as settingItems.
		 */
		private int[] settingImgs;
		
		public SettingAdapter(){
		}
		
		public SettingAdapter(Context context , String[] settingItems,int[] settingImgs){
			lf = LayoutInflater.from(context);
			this.settingItems = settingItems;
			this.settingImgs = settingImgs;
		}
		
		@Override
		public int getCount() {
			return settingItems.length;
		}

		@Override
		public Object getItem(int position) {
			// No item object is exposed; rows are identified by position only.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder ;
			// A new row is inflated only when there is nothing to recycle; its holder goes into
			// the tag so later calls skip the findViewById lookups.
			if(convertView == null){
				convertView = lf.inflate(R.layout.setting_list_item, null);
				holder = new ViewHolder();
				holder.settingItem = (TextView)convertView.findViewById(R.id.setting_tv);
				holder.settingImg  = (ImageView)convertView.findViewById(R.id.setting_iv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			holder.settingItem.setText(settingItems[position]);
			holder.settingImg.setBackgroundResource(settingImgs[position]);
			return convertView ;
		}
		
		static class ViewHolder{
			TextView settingItem ;
			ImageView settingImg ;
		}

}
