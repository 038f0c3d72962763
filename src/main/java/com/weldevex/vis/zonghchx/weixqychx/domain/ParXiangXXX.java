/*
 * Holds an id and a type, both set only by the constructor.
 */
package com.weldevex.vis.zonghchx.weixqychx.domain;

public class ParXiangXXX {
	private String id;
	private String type;

	public ParXiangXXX(String id, String type) {
		super();
		this.id = id;
		this.type = type;
	}
}
