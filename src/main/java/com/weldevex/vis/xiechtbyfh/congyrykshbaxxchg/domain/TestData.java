/*
 * Builds fixed sample records for the screens in this package. Each method returns a new list
 * holding exactly one ListDataItem, whose data lines use the "label@value" format. The info screen
 * reads the first element of getYHListData directly.
 */
package com.weldevex.vis.xiechtbyfh.congyrykshbaxxchg.domain;

import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class TestData {
	/**
	 * 从业人员信息列表数据
	 */
	public static List<ListDataItem> getListData(){
		List<ListDataItem> rtn=new ArrayList<ListDataItem>();
		List<String> listData=new ArrayList<String>();
		// Each line joins a label and its value with "@"; detail screens receive these lines
		// unchanged.
		listData.add("姓名@王五");
		listData.add("性别@男");
		listData.add("身份证号@000000000000000000");
		listData.add("从业类别@道路货物运输驾驶员");
		listData.add("资格证号@0000000000000000000");
		listData.add("有效期限@2022年03月23日");
		listData.add("发证机关@吕梁市道路运输管理处");
		ListDataItem item =new ListDataItem("王五", "0000000000000000000", listData);
		rtn.add(item);
		return rtn;
	}
	//业户信息
	public static List<ListDataItem> getYHListData(){
		List<ListDataItem> rtn=new ArrayList<ListDataItem>();
		List<String> listData=new ArrayList<String>();
		listData.add("业户名称@示范运输集团");
		listData.add("许可证号@样字货000000000001");
		listData.add("地址@示例区示例路1号");
		listData.add("经济性质@有限责任");
		listData.add("经营范围@道路普通货物运输");
		listData.add("管理单位@离石区道路运输管理所");
		listData.add("许可单位@离石区道路运输管理所");
		listData.add("许可日期@2006年06月28日");
		// Both leading arguments are blank here, unlike getListData, which passes the name and
		// certificate-number values.
		ListDataItem item =new ListDataItem("", "", listData);
		rtn.add(item);
		return rtn;
	}
}
