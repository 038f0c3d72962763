/*
 * Shows query records in a list. Each record is a list of name/value items, and its row shows the
 * first value as title and the second as subtitle; xianShi puts each fetched page into the list
 * view.
 */
package com.weldevex.vis.waishshjchx.util;

import android.content.Context;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.waishshjchx.util.domain.TongYChXForm;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有专用回复类的外省查询的结果列表 (item_list_app): 一条记录一行, 显示它的前两个值
 */
public class TongYChXAdapter extends QuickAdapter<ArrayList<ItemInfo>> {
	private final int iconId;

	public TongYChXAdapter(Context context, List<ArrayList<ItemInfo>> data, int iconId) {
		super(context, R.layout.item_list_app, data);
		this.iconId = iconId;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, ArrayList<ItemInfo> item) {
		helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(iconId));
		// Records with fewer than two items leave the missing text empty instead of throwing.
		helper.setText(R.id.tv_name, item.size() > 0 ? item.get(0).getItemValue() : "");
		helper.setText(R.id.tv_fname, item.size() > 1 ? item.get(1).getItemValue() : "");
	}

	/**
	 * 把第 page 页结果放进列表: 第1页换成新的行, 之后各页追加; 没有行时显示 emptyView (暂无数据);
	 * 到 totalpages 为止可加载更多
	 */
	public static void xianShi(SwipeMenuRefreshListView listView, View emptyView, TongYChXForm form, int page, int iconId) {
		ListAdapter old = listView.getAdapter();
		// A list view with header or footer views returns a wrapper, so it is unwrapped to find
		// this adapter.
		if (old instanceof HeaderViewListAdapter) {
			old = ((HeaderViewListAdapter) old).getWrappedAdapter();
		}
		// A fresh adapter also replaces anything that is not a TongYChXAdapter; QuickAdapter
		// copies the rows, so later changes to form do not reach the list.
		if (page == 1 || !(old instanceof TongYChXAdapter)) {
			listView.setAdapter(new TongYChXAdapter(listView.getContext(), form.getHangList(), iconId));
		} else {
			((TongYChXAdapter) old).addAll(form.getHangList());
		}
		if (listView.getAdapter().isEmpty()) {
			listView.setEmptyView(emptyView);
		}
		// For example, page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
		listView.setPullLoadEnable(page < form.getTotalpages());
	}
}
