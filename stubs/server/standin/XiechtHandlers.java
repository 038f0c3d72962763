/*
 * Test/run stand-in for the app's servers (not part of the app): the part of the inter-province
 * letters (xiechtbyfh). Those screens call no service (their rows come from the app's own
 * TestData); this only adds their menus (data-xiecht.xml) and serves the image that the two
 * ShowActivity screens load from R.string.app_img_pre + DownLoadFilePath/2016-05/<uuid>.jpg.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * 协查通报: 菜单与转籍附件图片
 */
public final class XiechtHandlers {
	private XiechtHandlers() {
	}

	/** 两个 ShowActivity 加载的图片 (车辆转籍、从业人员转籍) */
	public static final String[] IMAGES = { "DownLoadFilePath/2016-05/2832a63a-0613-436a-8adb-44d2902a0388.jpg",
			"DownLoadFilePath/2016-05/5d73dfd3-577f-4e40-859a-732845a42744.jpg" };
	/** 图片的宽、高 (测试据此认出加载的是本图片) */
	public static final int IMAGE_W = 40, IMAGE_H = 30;

	public static void register(StandIn s) throws Exception {
		MainHandlers.addMenus(s, "data-xiecht.xml");
		byte[] png = png(IMAGE_W, IMAGE_H, 0x2E7D32);
		for (String name : IMAGES) {
			s.file(name, png);
		}
	}

	/** 单色 PNG */
	static byte[] png(int w, int h, int rgb) throws Exception {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
