/*
 * Builds fixed in-memory lists of ListDataItem records for the personnel query screens. Each call
 * creates new lists, and each list holds one record whose detail list is a run of "label@value"
 * strings. getListData feeds the transfer-file notification screen and getListData1 feeds the
 * transfer-receipt screen.
 */
package com.weldevex.vis.xiechtbyfh.congyry.domain;

import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class TestData {
	/**
	 * 从业人员数据封装在这里，模拟数据！
	 */
	public static List<ListDataItem> getListData() {
		List<ListDataItem> rtn = new ArrayList<ListDataItem>();
		List<String> listData = new ArrayList<String>();
		String name = "姓名";
		String sex = "性别";
		String sfzh = "身份证号";
		String cyly = "从业类别";
		String zgzh = "资格证号";
		String yxqx = "有效期限";
		String fzjg = "发证机关";
		// Each detail entry is the label, then "@", then the value.
		listData.add(name + "@" + "王明");
		listData.add(sex + "@" + "男");
		listData.add(sfzh + "@" + "110101199001010011");
		listData.add(cyly + "@" + "道路货物运输驾驶员");
		listData.add(zgzh + "@" + "1400000000000000001");
		listData.add(yxqx + "@" + "2022年01月25日");
		listData.add(fzjg + "@" + "忻州市交通运输局");
		// listData is an ArrayList, and the list screens cast the item's data to ArrayList<String>
		// before putting it in an intent. The two leading arguments repeat values that are already
		// in the detail list.
		ListDataItem fenGSHH = new ListDataItem("王明", "1400000000000000001", listData);
		rtn.add(fenGSHH);
		return rtn;
	}

	/**
	 * 从业人员数据封装在这里，模拟数据！
	 */
	public static List<ListDataItem> getListData1() {
		List<ListDataItem> rtn = new ArrayList<ListDataItem>();
		List<String> listData = new ArrayList<String>();
		String ShengF = "省份";
		String jigMC = "机构名称";
		String sfzh = "身份证号";
		String faHSJ = "发函时间";
		String ZhuaNJG = "转籍结果";
		String huiHSJ = "回函时间";
		String wenJSM = "文件说明";
		
		listData.add(ShengF + "@" + "辽宁省");
		listData.add(jigMC + "@" + "辽宁省道路运输管理局");
		listData.add(sfzh + "@" + "110101198001010022");
		listData.add(faHSJ + "@" + "2016年05月12日");
		// These two entries end right after "@", so their labels carry an empty value.
		listData.add(ZhuaNJG + "@" );
		listData.add(huiHSJ + "@" );
		listData.add(wenJSM + "@" +"人员照片,三年内无重大以上交通责任事故证明");
		ListDataItem fenGSHH = new ListDataItem("辽宁省道路运输管理局", "110101198001010022", listData);
		rtn.add(fenGSHH);
		return rtn;
	}

}
