/*
 * Result of a paged query: the inherited return code and message, the records as lists of
 * name/value items, and the total page count, which starts at 1.
 */
package com.weldevex.vis.waishshjchx.util.domain;

import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有专用回复类的外省查询的结果: 返回码与信息, 每条记录一行 (元素名, 文本), 总页数
 */
public class TongYChXForm extends Rtn {
	private static final long serialVersionUID = 1L;
	private List<ArrayList<ItemInfo>> hangList = new ArrayList<ArrayList<ItemInfo>>(); // 记录
	private int totalpages = 1; // 总页数

	public List<ArrayList<ItemInfo>> getHangList() {
		return hangList;
	}

	public int getTotalpages() {
		return totalpages;
	}

	public void setTotalpages(int totalpages) {
		this.totalpages = totalpages;
	}
}
