/*
 * Application subclass that holds process-wide state and starts shared services. onCreate records
 * itself as the static instance, starts NetworkStateService and configures the shared ImageLoader.
 * exitApp stops that service before handing off to the base class. Session fields (first-run flag,
 * username, download path, download lists) are plain mutable values shared through getters and
 * setters. getDownloadManager places downloads in a folder named after the package under external
 * storage.
 */
package com.weldevex.vis.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.weldevex.base.app.APP;
import com.weldevex.base.http.download.DownloadManager;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.util.NetworkStateService;
import com.weldevex.vis.setting.domain.DownloadFile;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 根BASE
 * 
 * 
 */
public class ProjectNameApp extends APP {
	/**
	 * Computed once when the class loads and ends with a slash so names can be appended directly,
	 * as getDownloadManager does with the package name.
	 */
	public static String SDCARD_ROOT = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/";

	/**
	 * Normally returns the object assigned in onCreate; called earlier, it creates a separate
	 * object with no platform-attached Context, which onCreate later replaces.
	 */
	public static ProjectNameApp getInstance() {
		if (instance == null) {
			instance = new ProjectNameApp();
		}

		return instance;
	}

	/** 应用程序单例 */
	private static ProjectNameApp instance;
	private boolean isFirst = true;
	private ArrayList<HashMap<Integer, String>> downLoadDataList = new ArrayList<HashMap<Integer, String>>();
	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public ArrayList<HashMap<Integer, String>> getDownLoadDataList() {
		return downLoadDataList;
	}

	public void setDownLoadDataList(
			ArrayList<HashMap<Integer, String>> downLoadDataList) {
		this.downLoadDataList = downLoadDataList;
	}

	private String userDownLoadPath;

	public String getUserDownLoadPath() {
		return userDownLoadPath;
	}

	public void setUserDownLoadPath(String userDownLoadPath) {
		this.userDownLoadPath = userDownLoadPath;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	private String username;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned here so getInstance hands out the system-created application instead of
		// building its own.
		instance = this;
		Intent intent = new Intent(getApplicationContext(),
				NetworkStateService.class);
		startService(intent);
		initImageLoader(getApplicationContext());
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * 退出应用
	 */
	@Override
	public void exitApp(boolean isBackground) {
		// 结束服务
		Intent intent = new Intent(getApplicationContext(),
				NetworkStateService.class);
		stopService(intent);
		super.exitApp(isBackground);
	}

	/** 下载文件列表 **/
	private List<DownloadFile> downFiles;

	/**
	 * Creates an empty list on first use, so callers get a list even after setDownFiles was given
	 * null.
	 */
	public List<DownloadFile> getDownFiles() {
		if (this.downFiles == null)
			this.downFiles = new ArrayList<DownloadFile>();
		return this.downFiles;
	}

	public void setDownFiles(List<DownloadFile> downFiles) {
		this.downFiles = downFiles;
	}

	/**
	 * Each call passes the same root plus package name to DownloadManager.getDownloadManager, so
	 * the download folder depends only on the package.
	 */
	public DownloadManager getDownloadManager() {
		DownloadManager manager = DownloadManager.getDownloadManager(SDCARD_ROOT
				+ MobileUtil
						.getPackageName(getApplicationContext()));
		return manager;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs in attachBaseContext, before onCreate, so classes held in secondary dex files can
		// load before any other app code needs them.
		MultiDex.install(this);
	}


	/**
	 * 初始化imageloader
	 */
	public void initImageLoader(Context context) {

		// The cache folder is resolved through StorageUtils.getOwnCacheDirectory with the relative
		// path imageloader/Cache.
		File cacheDir = StorageUtils.getOwnCacheDirectory(
				getApplicationContext(), "imageloader/Cache");

		// 配置
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.NONE) // 设置图片的缩放方式
				.showImageOnLoading(R.drawable.ic_img)// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.ic_img)// 设置图片Uri为空或是错误的时候显示的图片
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.build();

		DiskCache diskCache;
		// The bounded cache allows 50 * 1024 * 1024 = 52,428,800 bytes and 100 files; if its
		// constructor throws IOException, an unbounded cache on the same folder is used instead.
		try {
			// 本地缓存的最大值 50MB, 最多缓存的File数量 100
			diskCache = new LruDiskCache(cacheDir, null,
					new HashCodeFileNameGenerator(), 50 * 1024 * 1024, 100);
		} catch (IOException e) {
			diskCache = new UnlimitedDiskCache(cacheDir);
		}

		// 初始化
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.defaultDisplayImageOptions(defaultOptions)
				.diskCache(diskCache)
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
				// 定义了一个线程池大小。默认为3，每一个都有线程优先级
				.threadPoolSize(3)
				// 这个主要控制加载显示的线程
				.threadPriority(Thread.NORM_PRIORITY - 2)
				// 缓存内保存多个URL映射同一个bitmap的情况
				.denyCacheImageMultipleSizesInMemory()
				// 逆序线程池执行队列
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();

		// Every ImageLoader.getInstance() caller shares this setup: 5 s connect and 30 s read
		// timeouts, three loader threads and newest-first task order. onCreate runs it before any
		// screen can request an image.
		ImageLoader.getInstance().init(config);
	}
}
