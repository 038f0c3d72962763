/*
 * Rtn reply for a detail view, holding a single list of field strings.
 */
package com.weldevex.vis.zonghchx.zulchx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 详细信息的返回：items/item/i，每个i为“字段名@字段值”
 */
public class RtnXiangXXX extends Rtn {
	private List<String> item;

	public List<String> getItem() {
		return item;
	}
}
