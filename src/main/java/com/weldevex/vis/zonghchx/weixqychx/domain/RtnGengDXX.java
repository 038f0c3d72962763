/*
 * Rtn reply carrying the more-info groups, each an inner list of strings, with a getter only.
 */
package com.weldevex.vis.zonghchx.weixqychx.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 更多信息的返回：gengDXX/items/item/i，每个item是一组“字段名@字段值”
 */
public class RtnGengDXX extends Rtn {
	private List<List<String>> items;

	public List<List<String>> getItems() {
		return items;
	}
}
