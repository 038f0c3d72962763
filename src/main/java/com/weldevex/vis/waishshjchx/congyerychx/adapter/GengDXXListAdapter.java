package com.weldevex.vis.waishshjchx.congyerychx.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多信息列表: 每条一组 "名称@值" (如一张证照), 一组一行; 行的做法与综合查询的同名适配器相同
 */
public class GengDXXListAdapter extends com.weldevex.vis.zonghchx.weixqychx.adapter.GengDXXListAdapter {

	/** list 为 null 时当作空列表 */
	public GengDXXListAdapter(Context context, List<List<String>> list) {
		super(context, list == null ? new ArrayList<List<String>>() : list);
	}
}
