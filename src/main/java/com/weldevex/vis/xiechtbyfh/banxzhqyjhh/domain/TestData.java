/*
 * Builds a fixed sample list with one ListDataItem. Its details are "label@value" strings in the
 * format that CheLChXInfoAdapter splits on '@'.
 */
package com.weldevex.vis.xiechtbyfh.banxzhqyjhh.domain;

import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class TestData {
	public static List<ListDataItem> getListData(){
		List<ListDataItem>  rtn = new ArrayList<ListDataItem>();

		List<String> listData = new ArrayList<String>();
		listData.add("省份@辽宁省");
		listData.add("机构名称@辽宁省道路运输管理局");
		listData.add("原流水号@23000020160510052601000000000100");
		listData.add("发函时间@2016年05月10日");
		// The empty value after '@' shows as a blank value when split by the adapter.
		listData.add("回函时间@");
		listData.add("标题@关于征求辽宁到太原增开线路的函");
		listData.add("正文内容@我处拟开一条线路由辽宁到太原的线路，营运车辆3辆，特征求你处意见");

		ListDataItem fenGSHH = new ListDataItem("关于征求辽宁到太原增开线路的函", "辽宁省道路运输管理局", listData) ;
		rtn.add(fenGSHH);

		return rtn;
	}

}
