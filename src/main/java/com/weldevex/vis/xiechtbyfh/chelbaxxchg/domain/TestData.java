/*
 * Builds a one-item sample list: a ListDataItem with a title and a subtitle, plus ten detail
 * strings.
 */
package com.weldevex.vis.xiechtbyfh.chelbaxxchg.domain;

import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class TestData {

	/***
	 * 列表数据
	 * @return
	 */
	public static List<ListDataItem> getListData(){
		List<ListDataItem>list1=new ArrayList<ListDataItem>();
		ListDataItem item1=new ListDataItem();
		item1.setBiaoT("晋A1234X5蓝色");
		item1.setFuBT("货字14010000001");
		List<String>data1=new ArrayList<String>();
		// Each detail string holds a label and a value joined by "@".
		data1.add("管理机构@太原市道路运输管理局河西管理所");
		data1.add("许可机构@太原市道路运输管理局河西管理所");
		data1.add("车牌号牌@晋A1234X5蓝");
		data1.add("业户名称@李明");
		data1.add("地址@山西省太原市示例路8号");
		data1.add("核定吨位@0.79");
		data1.add("运输证号@货字14010000001");
		data1.add("车辆经营范围@道路普通货物运输");
		data1.add("配发日期@2014年04月17日");
		data1.add("车辆档案编号@140113");
		item1.setData(data1);
		
		list1.add(item1);
		return list1;
	}
}
