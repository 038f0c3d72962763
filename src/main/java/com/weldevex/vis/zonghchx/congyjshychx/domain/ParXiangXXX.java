/*
 * Carries id, type and congYLB, which are fixed by the constructor. No getters are declared.
 */
package com.weldevex.vis.zonghchx.congyjshychx.domain;

public class ParXiangXXX {

	private String id;
	private String type;
	private String congYLB;
	
	public ParXiangXXX(String id, String type, String congYLB) {
		super();
		this.id = id;
		this.type = type;
		this.congYLB = congYLB;
	}
	
}
