/*
 * Test/run stand-in for the app's servers (not part of the app): the files the settings' download
 * list (DownloadActivity) fetches, served under StandIn.DOWN_PATH. The version check and the
 * password change of the settings are answered by MainHandlers.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * 下载管理的文件: 一个文本、一张图片, 另有 StandIn 自带的升级包 update.apk
 */
public final class SettingHandlers {
	private SettingHandlers() {
	}

	/** 下载列表的文件 (都在 {@link StandIn#DOWN_PATH} 下) */
	static final String[] FILES = { "shiyong.txt", "tupian.png", "update.apk" };

	public static void register(StandIn s) throws Exception {
		s.file(FILES[0], text());
		s.file(FILES[1], png(64, 64));
	}

	/** 使用说明 shiyong.txt: 约 200 KB 的文本 (测试也用它核对下载的文件) */
	public static byte[] text() {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= 4000; i++) {
			sb.append("道路运输管理客户端使用说明，第").append(i).append("行。\n");
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** 一张 w×h 的蓝色 PNG */
	static byte[] png(int w, int h) throws IOException {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
			for (int y = 0; y < h; y++) {
				z.write(0);
				for (int x = 0; x < w; x++) {
					z.write(new byte[] { 0x15, 0x65, (byte) 0xC0 });
				}
			}
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bos);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(ihdr);
		d.writeInt(w);
		d.writeInt(h);
		d.write(new byte[] { 8, 2, 0, 0, 0 });
		chunk(out, "IHDR", ihdr.toByteArray());
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return bos.toByteArray();
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeInt(data.length);
		out.write(t);
		out.write(data);
		out.writeInt((int) crc.getValue());
	}

	// ---- 测试与运行用 ----

	/**
	 * 下载列表的地址. 应用的 DownloadUrls.url 写的是外部主机, 测试与运行把它改指这些地址.
	 */
	public static String[] downloadUrls(StandIn s) {
		String[] urls = new String[FILES.length];
		for (int i = 0; i < FILES.length; i++) {
			// s is null when the stand-in runs in another process, on its default port
			urls[i] = s != null ? s.url(StandIn.DOWN_PATH + FILES[i]) : "http://127.0.0.1:" + StandIn.PORT + StandIn.DOWN_PATH + FILES[i];
		}
		return urls;
	}
}
