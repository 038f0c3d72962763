package com.weldevex.base.webservice;

import org.ksoap2.transport.HttpTransportSE;

/**
 * Webservice传输: 带超时的 HTTP SOAP 调用
 */
public class MyAndroidHttpTransport extends HttpTransportSE {

	/**
	 * @param url
	 *            webservice地址
	 * @param timeout
	 *            连接/读取超时(毫秒)
	 */
	public MyAndroidHttpTransport(String url, int timeout) {
		super(url, timeout);
	}
}
