/*
 * Stand-in for the ksoap2-android library (org.ksoap2), not served by any registry here.
 * A small version written from the app's calls: only the members the app uses.
 */
package org.ksoap2;

import java.io.IOException;

/**
 * 服务端返回的 SOAP Fault
 */
public class SoapFault extends IOException {
	private static final long serialVersionUID = 1L;
	public String faultcode;
	public String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}

	@Override
	public String getMessage() {
		return faultstring;
	}

	@Override
	public String toString() {
		return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
	}
}
