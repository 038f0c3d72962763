/*
 * Login reply extending Rtn with the signed-in user's details and the top-level menus; unlike
 * Menu.getMenus, getMenus here can return null.
 */
package com.weldevex.vis.main.domain;

import com.weldevex.vis.common.domain.Rtn;

import java.util.List;

/**
 * 登录返回（根元素data）：用户信息和菜单
 */
public class RtnMenu extends Rtn {

	private static final long serialVersionUID = 1L;

	private Staff staff;//用户信息
	private List<Menu> menus;//菜单

	public Staff getStaff() {
		return staff;
	}

	public void setStaff(Staff staff) {
		this.staff = staff;
	}

	public List<Menu> getMenus() {
		return menus;
	}

	public void setMenus(List<Menu> menus) {
		this.menus = menus;
	}
}
