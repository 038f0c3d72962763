package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu;

/**
 * @Title: RtnYehuXianLu.java
 * @Package com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu
 * 类描述:业户线路返回  返回数据
 *
 */
public class RtnYehuXianLu {
}
