/*
 * Shows a list of strings as two-column rows, splitting each string on "@" so the first part fills
 * the ziDMTv view and the second fills the ziDZhTv view. A part that is empty or the literal text
 * "null" is shown as blank. Row views are recycled: a ViewHolder is created once per inflated
 * view, stored as its tag, and fetched again when Android passes the view back as convertView.
 */
package com.weldevex.vis.waishshjchx.congyerychx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldevex.vis.R;

import java.util.List;

public class GengDXXListItemAdapter extends BaseAdapter{
	
	private Context context;  
	private List<String> list;
	
	public GengDXXListItemAdapter(Context context, List<String> list) {
		this.context=context;
		this.list=list;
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
		View view = convertView;
	  	ViewHolder holder;
	  	// A null convertView means nothing can be reused, so a new row is inflated and the
	  	// ViewHolder constructor attaches itself to it.
	  	if (view == null) { 
	      view = View.inflate(context, R.layout.commongdxxlistitem_item_layout, null);   
	      holder=new ViewHolder(view);
	    }else{
	      holder=(ViewHolder) view.getTag();
	    }
	  	if(list.size()>0){
			// For example, "A@B" splits into ["A", "B"] and "A" into ["A"]. Java's split drops
			// trailing empty strings, so "A@" also gives ["A"]. Only one- and two-part results set
			// the views below.
			String[] items=list.get(position).split("@");
			if(items.length==1){
				if(items[0].equals("null") || items[0].equals("")){
		  			holder.ziDMTv.setText("");
		  		}else{
					holder.ziDMTv.setText(items[0]);
		  		}
				// A one-part entry has no second value, so the second column is cleared.
				holder.ziDZhTv.setText("");
			}
	  		if(items.length==2){
	  			if(items[0].equals("null") || items[0].equals("")){
		  			holder.ziDMTv.setText("");
		  		}else{
		  			holder.ziDMTv.setText(items[0]);
		  		}
	  			if(items[1].equals("null") || items[1].equals("")){
	  				holder.ziDZhTv.setText("");
		  		}else{
		  			holder.ziDZhTv.setText(items[1]);
		  		}
	  		}
	  	 }
		return view;  
    }  
	
	class ViewHolder{
		TextView ziDMTv;
		TextView ziDZhTv;
		public ViewHolder(View convertView){
			ziDMTv=(TextView) convertView.findViewById(R.id.ziDM_tv);
			ziDZhTv=(TextView) convertView.findViewById(R.id.ziDZh_tv);
			// The holder is stored as the view's tag so that later getView calls with this view as
			// convertView can skip the findViewById lookups.
			convertView.setTag(this);
		}
	}
}
