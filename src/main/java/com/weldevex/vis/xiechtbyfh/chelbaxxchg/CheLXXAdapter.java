/*
 * Reuses ChaXListViewAdapter's rows and binding unchanged, overriding only icon() so every row
 * shows cl_img instead of yh_img.
 */
package com.weldevex.vis.xiechtbyfh.chelbaxxchg;

import android.content.Context;

import com.weldevex.vis.R;
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.List;

/**
 * 车辆信息列表适配器：标题为车牌号码+颜色，副标题为运输证号或机构；行图标为车辆图标。
 */
public class CheLXXAdapter extends ChaXListViewAdapter {

	public CheLXXAdapter(Context context, List<ListDataItem> list) {
		super(context, list);
	}

	@Override
	protected int icon() {
		return R.drawable.cl_img;
	}
}
