/*
 * Pairs a HeaderList with a body kept as a plain String. Unlike HeaderList, it does not implement
 * Serializable.
 */
package com.weldevex.vis.waishshjchx.util.domain;

public class Transaction {
	private HeaderList header;
	private String body;

	public HeaderList getHeader() {
		return header;
	}

	public String getBody() {
		return body;
	}

	public void setHeader(HeaderList header) {
		this.header = header;
	}

	public void setBody(String body) {
		this.body = body;
	}

}
