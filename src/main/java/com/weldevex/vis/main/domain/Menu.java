/*
 * Menu node from the login reply; it can nest child menus of the same type and is Serializable, so
 * a whole menu tree can be put in an Intent.
 */
package com.weldevex.vis.main.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜单（登录返回的menu元素）：名称、路径(类全名[@键=值!键=值])、图标名和子菜单
 */
public class Menu implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;//菜单名称
	private String path;//打开的界面
	private String imgPath;//图标(drawable名)
	private List<Menu> menus;//子菜单

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getImgPath() {
		return imgPath;
	}

	/** 子菜单，没有时为空列表（不为null） */
	public List<Menu> getMenus() {
		// The new list is stored in the field, so items added to the returned list stay with this
		// menu.
		if (menus == null) {
			menus = new ArrayList<Menu>();
		}
		return menus;
	}

	public void setMenus(List<Menu> menus) {
		this.menus = menus;
	}
}
