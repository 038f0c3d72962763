package com.weldevex.base.http.download;

/**
 * 下载回调（在主线程调用），默认什么都不做，按需重写
 */
public class DownLoadCallback {

	/**
	 * 下载中
	 * @param url 下载地址
	 * @param total 文件总大小（字节）
	 * @param current 已下载大小（字节）
	 * @param speed 速度（KB/s）
	 */
	public void onLoading(String url, long total, long current, long speed) {
	}

	/** 下载完成 */
	public void onSuccess(String url) {
	}

	/**
	 * 下载完成，先于 onSuccess(url) 调用
	 * @param filePath 保存的文件路径
	 */
	public void onSuccess(String url, String filePath) {
	}

	/** 下载失败 */
	public void onFailure(String url, String msg) {
	}
}
