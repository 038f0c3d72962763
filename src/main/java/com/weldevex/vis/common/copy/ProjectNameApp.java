/*
 * Application subclass that holds process-wide state: a static instance, the user's name and
 * download path, a first-run flag, and lists of download data and files. onCreate records the
 * instance and starts NetworkStateService, and exitApp stops that service before handing over to
 * the base class exit. getDownloadManager builds a DownloadManager rooted at a folder named after
 * the package on external storage.
 */
package com.weldevex.vis.common.copy;

import android.content.Intent;
import android.os.Environment;

import com.weldevex.base.app.APP;
import com.weldevex.base.http.download.DownloadManager;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.common.util.NetworkStateService;
import com.weldevex.vis.setting.domain.DownloadFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用入口
 * 
 *
 */
public class ProjectNameApp extends APP {

	/**
	 * Set to the framework-created application in onCreate, so getInstance can reach it from
	 * anywhere in the process.
	 */
	private static ProjectNameApp instance;
	public static String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

	private boolean isFirst = true;
	private ArrayList<HashMap<Integer, String>> downLoadDataList = new ArrayList<HashMap<Integer, String>>();
	private String userDownLoadPath;
	private String username;
	private List<DownloadFile> downFiles;

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public ArrayList<HashMap<Integer, String>> getDownLoadDataList() {
		return downLoadDataList;
	}

	public void setDownLoadDataList(ArrayList<HashMap<Integer, String>> downLoadDataList) {
		this.downLoadDataList = downLoadDataList;
	}

	public String getUserDownLoadPath() {
		return userDownLoadPath;
	}

	public void setUserDownLoadPath(String userDownLoadPath) {
		this.userDownLoadPath = userDownLoadPath;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	/**
	 * Returns the instance recorded by onCreate; if called before onCreate has run, a new instance
	 * is built directly, and onCreate later overwrites the field with the framework's one.
	 */
	public static ProjectNameApp getInstance() {
		if (instance == null)
			instance = new ProjectNameApp();
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// 打开网路状态监测服务
		Intent intent = new Intent(getApplicationContext(), NetworkStateService.class);
		startService(intent);
		
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void exitApp(boolean isBackground) {
		// 关闭网络状态监测服务
		Intent intent = new Intent(getApplicationContext(), NetworkStateService.class);
		// Stops the service that onCreate started, and does so before the base class exit runs.
		stopService(intent);
		super.exitApp(isBackground);
	}

	
	
	public List<DownloadFile> getDownFiles() {
		// Created lazily so callers get a list even if setDownFiles stored null; in that case the
		// next call replaces it with an empty list.
		if(downFiles==null){
			downFiles=new ArrayList<>();
		}
		return downFiles;
	}

	public void setDownFiles(List<DownloadFile> downFiles) {
		this.downFiles = downFiles;
	}

	/**
	 * 获取DownloadManager
	 */
	public DownloadManager getDownloadManager(){
		// Download directory is the storage root plus the package name, e.g. "/sdcard/" +
		// "com.weldevex.vis".
		DownloadManager dm = DownloadManager.getDownloadManager(SDCARD_ROOT + MobileUtil.getPackageName(getApplicationContext()));
		return dm;
	}
}
