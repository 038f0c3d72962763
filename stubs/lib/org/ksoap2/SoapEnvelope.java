/*
 * Stand-in for the ksoap2-android library (org.ksoap2), not served by any registry here.
 * A small version written from the app's calls: only the members the app uses.
 */
package org.ksoap2;

/**
 * SOAP信封: 版本号与请求/响应体
 */
public class SoapEnvelope {
	/** SOAP 1.0 (ksoap2: 与1.1同一个信封命名空间) */
	public static final int VER10 = 100;
	/** 信封命名空间 */
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	/** xsi命名空间 */
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/** 请求体 */
	public Object bodyOut;
	/** 响应体 (SoapObject) */
	public Object bodyIn;
	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
