/*
 * Checked exception with a fixed message saying that no layout file was found.
 */
package com.weldevex.base.exception;

/**
 * 没有找到对应名称的布局文件
 */
public class AppNoSuchLayoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppNoSuchLayoutException() {
		super("没有找到对应的布局文件");
	}
}
