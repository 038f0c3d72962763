/*
 * Response for picking a department: extends Rtn and adds the top-level departments, with their
 * children nested below them.
 */
package com.weldevex.vis.keygl.yehxk.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 管理单位选择的返回（根元素 data）：返回码、信息和顶层单位列表 departments
 */
public class Departments extends Rtn {
	private List<Department> departments;

	public List<Department> getDepartments() {
		return departments;
	}
}
