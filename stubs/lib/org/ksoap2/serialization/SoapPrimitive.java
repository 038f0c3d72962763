/*
 * Stand-in for the ksoap2-android library (org.ksoap2), not served by any registry here.
 * A small version written from the app's calls: only the members the app uses.
 */
package org.ksoap2.serialization;

/**
 * 只含文本的返回元素, toString() 即文本
 */
public class SoapPrimitive {
	private final String namespace;
	private final String name;
	private final String value;

	public SoapPrimitive(String namespace, String name, String value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return value;
	}
}
