/*
 * A serializable name/value pair; lists of these hold one record's fields, with the element name
 * as the name and its trimmed text as the value.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain;

import java.io.Serializable;

/**
 * 详细信息的一行: 名称与值 (整张列表放在 Bundle 里传给详细信息页面)
 */
public class ItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String itemName; // 名称
	private String itemValue; // 值

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}
}
