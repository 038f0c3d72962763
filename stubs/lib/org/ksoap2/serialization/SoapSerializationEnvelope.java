/*
 * Stand-in for the ksoap2-android library (org.ksoap2), not served by any registry here.
 * A small version written from the app's calls: only the members the app uses.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/**
 * 序列化信封: dotNet=true 时参数写在方法的命名空间内
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	/** .NET 服务风格 (参数元素带方法命名空间) */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** 响应体的第一个属性, 没有时为 null */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		if (bodyIn instanceof SoapObject && ((SoapObject) bodyIn).getPropertyCount() > 0) {
			return ((SoapObject) bodyIn).getProperty(0);
		}
		return null;
	}
}
