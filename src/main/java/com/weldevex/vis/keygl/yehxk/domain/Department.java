/*
 * Recursive tree node: each department may hold child departments of the same type, and that child
 * list may be null.
 */
package com.weldevex.vis.keygl.yehxk.domain;

import java.util.List;

/**
 * 管理单位（部门树的一个节点）：id、名称及下级单位 departments（XML元素 department）
 */
public class Department {
	private String id;
	private String name;
	/** 下级单位，没有时为空或null */
	private List<Department> departments;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<Department> getDepartments() {
		return departments;
	}
}
