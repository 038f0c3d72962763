/*
 * Checked exception with a caller-given message for an empty webservice response.
 */
package com.weldevex.base.exception;

/**
 * Webservice返回为空
 */
public class AppWebserviceNoneException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppWebserviceNoneException(String msg) {
		super(msg);
	}
}
