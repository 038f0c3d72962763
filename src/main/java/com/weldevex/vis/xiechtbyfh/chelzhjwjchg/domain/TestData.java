/*
 * Builds a fixed one-item list of ListDataItem records, each with a title, a subtitle and detail
 * lines written as "label@value" strings, which the list screen shows as its rows.
 */
package com.weldevex.vis.xiechtbyfh.chelzhjwjchg.domain;

import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class TestData {
    public static List<ListDataItem> getListData() {
        List<ListDataItem> rtn = new ArrayList<>();

        ListDataItem item = new ListDataItem();
        item.setBiaoT("晋A0231D9蓝色");
        item.setFuBT("货字14011315711");

        // Each entry joins a field label and its value with '@'. The list is an ArrayList because
        // the list screen casts getData() to ArrayList when it passes the lines on to the details
        // screen.
        List<String> listData = new ArrayList<>();
        listData.add("管理机构@太原市道路运输管理局河西管理所");
        listData.add("许可机构@太原市道路运输管理局河西管理所");
        listData.add("车牌号牌@晋A021D9蓝");
        listData.add("业户名称@李明");
        listData.add("地址@示例省示例市示例区样板路1号");
        listData.add("核定吨位@0.79");
        listData.add("运输证号@货字14011315711");
        listData.add("车辆经营范围@道路普通货物运输");
        listData.add("配发日期@2014年04月17日");
        listData.add("车辆档案编号@140113");
        item.setData(listData);

        rtn.add(item);

        return rtn;
    }
}
