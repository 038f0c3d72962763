/*
 * Pairs an id with a type, both set only through the constructor.
 */
package com.weldevex.vis.zonghchx.zulchx.domain;

public class ParXiangXXX {
	private String id;
	private String type;
	public ParXiangXXX(String id, String type) {
		super();
		this.id = id;
		this.type = type;
	}

}
