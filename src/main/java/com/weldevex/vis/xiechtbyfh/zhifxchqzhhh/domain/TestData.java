/*
 * Builds a fixed one-item list of ListDataItem records that the request-letter list screen shows
 * as its data.
 */
package com.weldevex.vis.xiechtbyfh.zhifxchqzhhh.domain;

import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class TestData {

	public static List<ListDataItem> getListData(){
		List<ListDataItem> rtn = new ArrayList<ListDataItem>();
		List<String> listData = new ArrayList<String>();
		// Each entry is a label, then '@', then its value; the last entry ends right after '@', so
		// its value is empty.
		listData.add("省份@辽宁省");
		listData.add("机构名称@辽宁省道路运输管理局");
		listData.add("案件编号@辽交运管罚案[2016]100号");
		listData.add("执法人员姓名@李明");
		listData.add("执法人员代码@A12963547");
		listData.add("原流水号@23000020160512120101000000000100");
		listData.add("标题@关于辽交运管罚案[2016]100号案件协查取证的函");
		listData.add("正文内容@我处辽交运管罚案[2016]100号案件（车牌号晋A13245）需要你处提供车辆等级评定和运输证件相关证明材料，请你方积极配合。");
		listData.add("发函时间@2016年05月12日");
		listData.add("回函时间@");
		// The first two arguments repeat the title and organisation values already stored in the
		// list above.
		ListDataItem item = new ListDataItem("关于辽交运管罚案[2016]100号案件协查取证的函","辽宁省道路运输管理局",listData);
		rtn.add(item);
		return rtn;
	}
	
}
