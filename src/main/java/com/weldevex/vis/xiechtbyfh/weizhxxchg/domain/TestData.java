/*
 * Builds a fixed one-item list of sample case data: a ListDataItem holding two header strings and
 * seven entries, each a label and a value joined by '@'.
 */
package com.weldevex.vis.xiechtbyfh.weizhxxchg.domain;

import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class TestData {
	public static List<ListDataItem> getListData(){
		List<ListDataItem> rtn=new ArrayList<ListDataItem>();
		List<String> listData=new ArrayList<String>();
		// Each entry keeps the label@value form, with one '@' per string.
		listData.add("立案对象@样例市示范区宏达商行");
		listData.add("车辆号牌@样A00001大黄");
		listData.add("案件编号@晋忻府交运罚案[2016]414号");
		listData.add("案由@样例市示范区宏达商行涉嫌不按规定检测样A00001车案");
		listData.add("案件基本情况@2016年04月05日在后台程序中监督检查时发现该车年度审验超期，有效期为2016年03月31日。");
		listData.add("案件状态@未结案");
		listData.add("立案时间@20160405");
		
		ListDataItem fenGSHH=new ListDataItem("样例市示范区宏达商行", "样A00001大黄", listData);
		rtn.add(fenGSHH);
		return rtn;
	}
}
