/*
 * Read-only query-list row with title, subtitle and id; ChaXListAdapter reads the first two.
 */
package com.weldevex.vis.zonghchx.weixqychx.domain;

/**
 * 查询列表的一行（XML元素xiangX）：标题、副标题和详情用的id
 */
public class XiangX {
	private String biaoT;
	private String id;
	private String fuBT;

	public String getBiaoT() {
		return biaoT;
	}

	public String getId() {
		return id;
	}

	public String getFuBT() {
		return fuBT;
	}
}
