/*
 * Builds fixed sample rows for the vehicle-transfer reply list: one item with a plate string as
 * title, an authority name as subtitle, and data lines in label@value form, several with nothing
 * after the @.
 */
package com.weldevex.vis.xiechtbyfh.chelzhjhh.domain;

import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class TestData {

	public static List<ListDataItem> getListData() {
		List<ListDataItem> rtn = new ArrayList<ListDataItem>();
		ListDataItem item = new ListDataItem();
		
		item.setBiaoT("辽A12345黄色");
		item.setFuBT("辽宁省道路运输管理局");
		
		List<String> listData = new ArrayList<String>();
		listData.add("机构名称@辽宁省道路运输管理局");
		listData.add("省份@辽宁省");
		listData.add("车牌号牌@辽A12345黄色");
		listData.add("发函时间@2016年05月10日");
		listData.add("转籍结果@");
		listData.add("回函时间@");
		listData.add("文件说明@车辆照片,车辆转籍证明");
		listData.add("文件列表@");

		item.setData(listData);
		rtn.add(item);
		
		return rtn;
	}
}
