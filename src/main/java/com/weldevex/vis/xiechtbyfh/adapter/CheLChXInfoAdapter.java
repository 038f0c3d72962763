/*
 * Shows a list of strings as label and value rows in the xiangxxx_lv_item layout. Each string is
 * split on '@'; the first part goes to the label view and the second part to the value view. An
 * empty part, or the text "null", is shown as blank. Rows are recycled through a ViewHolder kept
 * in the view's tag. Each bind rebuilds the row container so that it ends with a fresh dashed
 * divider.
 */
package com.weldevex.vis.xiechtbyfh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.view.XuXView;

import java.util.List;

public class CheLChXInfoAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public CheLChXInfoAdapter(Context context,  List<String> list) {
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
            convertView = View.inflate(context, R.layout.xiangxxx_lv_item, null);
            // The constructor stores itself with setTag, so the result needs no variable and
            // getTag below finds it.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        if (list.size() > 0) {
            // For example, "省份@辽宁省" gives ["省份","辽宁省"]. "回函时间@" gives length 1, because split
            // drops trailing empty strings, so its value view is cleared.
            String[] is = list.get(position).split("@");
            if(is.length==1){
                if(is[0].equals("null") || is[0].equals("")){
                    holder.ziDMTv.setText("");
                }else{
                    holder.ziDMTv.setText(is[0]);
                }
                holder.ziDZhTv.setText("");
            }
            if(is.length==2){
                if(is[0].equals("null") || is[0].equals("")){
                    holder.ziDMTv.setText("");
                }else{
                    holder.ziDMTv.setText(is[0]);
                }
                if(is[1].equals("null") || is[1].equals("")){
                    holder.ziDZhTv.setText("");
                }else{
                    holder.ziDZhTv.setText(is[1]);
                }
            }
        }
        // 动态添加虚线分割布局
        XuXView v =new XuXView(context);
        // The divider is 1 pixel tall and only as wide as its content.
        LinearLayout.LayoutParams para= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                1);
        para.setMargins(10, 0, 20, 0);
        v.setLayoutParams(para);
        // A recycled row already holds the divider from its last bind; clearing first and
        // re-adding fubujuLl2 keeps exactly one divider instead of adding one per reuse.
        holder.fubujuLl.removeAllViews();//先移除所有控件
        holder.fubujuLl.addView(holder.fubujuLl2); //重新添加出去的控件
        holder.fubujuLl.addView(v);
        return convertView;
    }


    class ViewHolder {
        ImageView item_iv;
        TextView ziDMTv;
        TextView ziDZhTv;
        LinearLayout fubujuLl;
        LinearLayout fubujuLl2;

        public ViewHolder(View view) {
            ziDMTv = (TextView) view.findViewById(R.id.ziDM_tv);
            ziDZhTv = (TextView) view.findViewById(R.id.ziDZh_tv);
            fubujuLl = (LinearLayout) view.findViewById(R.id.fubuju_ll);
            fubujuLl2 = (LinearLayout) view.findViewById(R.id.fubuju2_ll);
            view.setTag(this);
        }
    }

}
