/*
 * Region helpers for the UI. getShengFBM turns a Chinese region name into a numeric code string,
 * and setSpinnerItemSelectedByValue selects the Spinner entry whose text equals a given value.
 */
package com.weldevex.vis.waishshjchx.util;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

public class ShengFen {
	/**
	 * Matches by exact string equality, checked top to bottom. For example, "北京市" returns
	 * "110000". Most names map to six-digit codes, but "太原市" yields the four-digit "1401", and
	 * "组织机构" yields the same code as "山西省". An unlisted name returns the empty string, and a null
	 * argument throws NullPointerException at the first equals call.
	 */
	public static String getShengFBM(String shengFen) {
		String bianM = "";
		if (shengFen .equals("山西省")) {
			bianM = "140000";
		} else if (shengFen .equals("组织机构")) {
			bianM = "140000";
		} else if (shengFen .equals("北京市")) {
			bianM = "110000";
		} else if (shengFen .equals("太原市")) {
			bianM = "1401";
		} else if (shengFen .equals("天津市")) {
			bianM = "120000";
		} else if (shengFen .equals("河北省")) {
			bianM = "130000";
		} else if (shengFen .equals("内蒙古自治区")) {
			bianM = "150000";
		} else if (shengFen .equals("辽宁省")) {
			bianM = "210000";
		} else if (shengFen .equals("吉林省")) {
			bianM = "220000";
		} else if (shengFen .equals("黑龙江省")) {
			bianM = "230000";
		} else if (shengFen .equals("上海市")) {
			bianM = "310000";
		} else if (shengFen .equals("江苏省")) {
			bianM = "320000";
		} else if (shengFen .equals("浙江省")) {
			bianM = "330000";
		} else if (shengFen .equals("安徽省")) {
			bianM = "340000";
		} else if (shengFen .equals("福建省")) {
			bianM = "350000";
		} else if (shengFen .equals("江西省")) {
			bianM = "360000";
		} else if (shengFen .equals("山东省")) {
			bianM = "370000";
		} else if (shengFen .equals("河南省")) {
			bianM = "410000";
		} else if (shengFen .equals("湖北省")) {
			bianM = "420000";
		} else if (shengFen .equals("湖南省")) {
			bianM = "430000";
		} else if (shengFen .equals("广东省")) {
			bianM = "440000";
		} else if (shengFen .equals("广西壮族自治区")) {
			bianM = "450000";
		} else if (shengFen .equals("海南省")) {
			bianM = "460000";
		} else if (shengFen .equals("重庆市")) {
			bianM = "500000";
		} else if (shengFen .equals("四川省")) {
			bianM = "510000";
		} else if (shengFen .equals("贵州省")) {
			bianM = "520000";
		} else if (shengFen .equals("云南省")) {
			bianM = "530000";
		} else if (shengFen .equals("西藏自治区")) {
			bianM = "540000";
		} else if (shengFen .equals("陕西省")) {
			bianM = "610000";
		} else if (shengFen .equals("甘肃省")) {
			bianM = "620000";
		} else if (shengFen .equals("青海省")) {
			bianM = "630000";
		} else if (shengFen .equals("宁夏回族自治区")) {
			bianM = "640000";
		} else if (shengFen .equals("新疆维吾尔自治区")) {
			bianM = "650000";
		} else if (shengFen .equals("台湾省")) {
			bianM = "710000";
		} else if (shengFen .equals("香港特别行政区")) {
			bianM = "810000";
		} else if (shengFen .equals("澳门特别行政区")) {
			bianM = "820000";
		}
		return bianM;
	}
	/**
	 * Compares value with each adapter item's toString() in order, and selects the first match
	 * with animation (the second argument is true). If nothing matches, the current selection
	 * stays. value and every item compared must be non-null.
	 */
	public static void setSpinnerItemSelectedByValue(Spinner spinner,String value){
        SpinnerAdapter apsAdapter= spinner.getAdapter(); //得到SpinnerAdapter对象
        int k= apsAdapter.getCount();
        for(int i=0;i<k;i++){
            if(value.equals(apsAdapter.getItem(i).toString())){
            	// The break keeps the first match when several items have the same text.
            	spinner.setSelection(i,true);// 默认选中项
                break;
            }
        }
    }
}
