/*
 * Builds fixed sample data: a new ArrayList holding one ListDataItem whose string list holds
 * entries of the form label@value.
 */
package com.weldevex.vis.xiechtbyfh.shelfgshh.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试数据
 */
public class TestData {

    /**
     * 获得测试用的数据
     */
    public static List<ListDataItem> getListData() {
        List<ListDataItem> rtn = new ArrayList<>();
        List<String> listData = new ArrayList<>();
        listData.add("省份@辽宁省");
        listData.add("机构名称@辽宁省道路运输管理局");
        listData.add("业户名称@恒通远达辽宁分公司");
        listData.add("原流水号@232323234234");
        listData.add("发函时间@2016年05月10日");
        // Nothing follows the @ here, so this entry carries only its label.
        listData.add("回函时间@");
        listData.add("标题@关于山西恒通远达设立分公司的同意函");
        listData.add("正文内容@我处已受理恒通远达客运公司在本地设立分公司的请求，特向你方进行咨询");

        // listData is an ArrayList, which SheLFGSHHActivity.ToInfo relies on when it casts
        // getData() to ArrayList.
        ListDataItem fenGSHH =new ListDataItem("关于山西恒通远达设立分公司的同意函","辽宁省道路运输管理局", listData);
        rtn.add(fenGSHH);
        return rtn;
    }

}
