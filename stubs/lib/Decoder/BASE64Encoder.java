/*
 * Stand-in for the Decoder Base64 classes (Decoder.BASE64Encoder), not served by any registry
 * here. Written from the app's calls; it hands on to java.util.Base64.
 */
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 编码 (与原库一样每 76 个字符换行)
 */
public class BASE64Encoder {
	public String encode(byte[] data) {
		return new String(Base64.getMimeEncoder(76, new byte[] { '\n' }).encode(data), StandardCharsets.US_ASCII);
	}
}
