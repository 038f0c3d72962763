/*
 * Stand-in for the Decoder Base64 classes (Decoder.BASE64Decoder), not served by any registry
 * here. Written from the app's calls; it hands on to java.util.Base64.
 */
package Decoder;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64 解码 (MIME 方式: 忽略换行等非 Base64 字符)
 */
public class BASE64Decoder {
	public byte[] decodeBuffer(String s) throws IOException {
		try {
			return Base64.getMimeDecoder().decode(s);
		} catch (IllegalArgumentException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
