/*
 * Stand-in for the ksoap2-android library (org.ksoap2), not served by any registry here.
 * A small version written from the app's calls: only the members the app uses.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * SOAP 1.1 over HTTP: POST text/xml, 请求写自 bodyOut, 响应读入 bodyIn
 */
public class HttpTransportSE {
	protected String url;
	/** 连接/读取超时 (毫秒) */
	protected int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/**
	 * 发送请求并解析响应; 服务端返回 Fault 时抛出 SoapFault
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] req = writeRequest(envelope).getBytes(StandardCharsets.UTF_8);
		envelope.bodyIn = null;
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			con.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			con.setFixedLengthStreamingMode(req.length);
			OutputStream os = con.getOutputStream();
			os.write(req);
			os.close();
			int code = con.getResponseCode();
			InputStream in = code >= 400 ? con.getErrorStream() : con.getInputStream();
			if (in == null) {
				throw new IOException("HTTP request failed, HTTP status: " + code);
			}
			try {
				Object body;
				try {
					body = readResponse(in);
				} catch (XmlPullParserException e) {
					if (code == HttpURLConnection.HTTP_OK) {
						throw e;
					}
					throw new IOException("HTTP request failed, HTTP status: " + code);
				}
				envelope.bodyIn = body;
				if (body instanceof SoapFault) {
					throw (SoapFault) body;
				}
				if (code != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP request failed, HTTP status: " + code);
				}
			} finally {
				in.close();
			}
		} finally {
			con.disconnect();
		}
	}

	/** 写请求信封; dotNet 时参数在方法的默认命名空间内, 否则参数不带命名空间 */
	static String writeRequest(SoapEnvelope envelope) {
		boolean dotNet = envelope instanceof SoapSerializationEnvelope
				&& ((SoapSerializationEnvelope) envelope).dotNet;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<v:Envelope xmlns:i=\"").append(SoapEnvelope.XSI).append("\" xmlns:v=\"")
				.append(SoapEnvelope.ENV).append("\"><v:Header /><v:Body>");
		if (envelope.bodyOut instanceof SoapObject) {
			SoapObject so = (SoapObject) envelope.bodyOut;
			String tag = dotNet ? so.getName() : "n0:" + so.getName();
			sb.append('<').append(tag);
			if (so.getNamespace() != null) {
				sb.append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(so.getNamespace())).append('"');
			}
			sb.append('>');
			writeProperties(sb, so);
			sb.append("</").append(tag).append('>');
		}
		return sb.append("</v:Body></v:Envelope>").toString();
	}

	private static void writeProperties(StringBuilder sb, SoapObject so) {
		for (int i = 0; i < so.getPropertyCount(); i++) {
			String name = so.getPropertyName(i);
			Object value = so.getProperty(i);
			if (value == null) {
				sb.append('<').append(name).append(" i:nil=\"true\" />");
				continue;
			}
			sb.append('<').append(name).append('>');
			if (value instanceof SoapObject) {
				writeProperties(sb, (SoapObject) value);
			} else {
				sb.append(escape(value.toString()));
			}
			sb.append("</").append(name).append('>');
		}
	}

	private static String escape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\r': sb.append("&#13;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** 读响应信封: Body 的第一个元素 → SoapObject, 或 Fault → SoapFault; 空 Body → null */
	static Object readResponse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser p = factory.newPullParser();
		p.setInput(in, null);
		p.nextTag();
		p.require(XmlPullParser.START_TAG, null, "Envelope");
		// The Header and any other element before Body are skipped unread here, whereas ksoap2
		// parses the response Header into the envelope's headerIn.
		while (p.nextTag() == XmlPullParser.START_TAG && !"Body".equals(p.getName())) {
			skip(p);
		}
		if (p.getEventType() != XmlPullParser.START_TAG) {
			throw new XmlPullParserException("SOAP Body missing", p, null);
		}
		if (p.nextTag() != XmlPullParser.START_TAG) {
			return null;
		}
		if ("Fault".equals(p.getName())) {
			String code = null, msg = null;
			// Only faultcode and faultstring are kept in this stub; ksoap2's SoapFault also reads
			// faultactor and detail, which are skipped here.
			while (p.nextTag() == XmlPullParser.START_TAG) {
				if ("faultcode".equals(p.getName())) {
					code = p.nextText();
				} else if ("faultstring".equals(p.getName())) {
					msg = p.nextText();
				} else {
					skip(p);
				}
			}
			return new SoapFault(code, msg);
		}
		return readElement(p, true);
	}

	/**
	 * 读一个元素: 有子元素 → SoapObject (非顶层名为 anyType, 同 ksoap2 对无类型元素的处理),
	 * 只有文本 → SoapPrimitive, xsi:nil → null
	 */
	private static Object readElement(XmlPullParser p, boolean top) throws IOException, XmlPullParserException {
		String ns = p.getNamespace(), name = p.getName();
		boolean nil = "true".equals(p.getAttributeValue(SoapEnvelope.XSI, "nil"));
		SoapObject so = top ? new SoapObject(ns, name) : null;
		StringBuilder text = new StringBuilder();
		for (int e = p.next(); e != XmlPullParser.END_TAG; e = p.next()) {
			if (e == XmlPullParser.START_TAG) {
				if (so == null) {
					so = new SoapObject(null, "anyType");
				}
				String child = p.getName();
				so.addProperty(child, readElement(p, false));
			} else if (e == XmlPullParser.TEXT) {
				text.append(p.getText());
			} else if (e == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document", p, null);
			}
		}
		if (so != null) {
			return so;
		}
		return nil ? null : new SoapPrimitive(ns, name, text.toString());
	}

	private static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
		for (int depth = 1; depth > 0;) {
			int e = p.next();
			if (e == XmlPullParser.START_TAG) {
				depth++;
			} else if (e == XmlPullParser.END_TAG) {
				depth--;
			} else if (e == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document", p, null);
			}
		}
	}
}
