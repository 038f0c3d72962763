/*
 * Checked exception with a caller-given message for a failed webservice connection or parse.
 */
package com.weldevex.base.exception;

/**
 * Webservice连接或解析异常
 */
public class AppWebserviceHttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppWebserviceHttpException(String msg) {
		super(msg);
	}
}
