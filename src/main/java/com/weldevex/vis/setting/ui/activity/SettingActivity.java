/*
 * Settings screen whose list rows start an update check, open the share screen, open the password
 * screen or go to login. init registers this activity in the static listener lists of UpdateUtil
 * and DownloadService, and onDestroy removes it, so update and download callbacks reach it only
 * while it exists. An update check runs from row 0 through the UpdateUtil singleton, which reports
 * the UpdateInfo and whether to update. onUpdate and onUpdateForced queue the APK download, and
 * the download callbacks for that URL drive the progress bar and install the finished file.
 */
package com.weldevex.vis.setting.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.UpdateInfo;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.main.model.UpdataVersionModel;
import com.weldevex.vis.main.ui.activity.LoginActivity;
import com.weldevex.vis.setting.service.DownloadService;
import com.weldevex.vis.setting.ui.adapter.SettingAdapter;
import com.weldevex.vis.setting.util.DownLoadUtil;
import com.weldevex.vis.setting.util.SettingUtil;
import com.weldevex.vis.setting.util.UpdateUtil;

/**
 * <code>根本设置界面</code>
 * 
 */
public class SettingActivity extends CommonActivity implements View.OnClickListener,AdapterView.OnItemClickListener,DownloadService.DownloadCallback, UpdateUtil.UpdateCallback {

	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton titleBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView titleText;
	@AppInjectorView(id = R.id.setting_lv)
	private ListView settingLv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_notify_btn)
	private ImageButton titleNotifyBtn;
	@AppInjectorView(id = R.id.download_proressbar)
	private ProgressBar downloadProBar;
	@AppInjectorView(id = R.id.logotv)
	private TextView logobanbentv;
	@AppInjectorView(id = R.id.stop_iv)
	private ImageView stopIv;
	private UpdataVersionModel updateModel;
	private UpdateUtil updateUtil;
	private UpdateInfo updateInfo;

	@Override
	protected void onCreateAfter(Bundle paramBundle) {
		super.onCreateAfter(paramBundle);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.stop_iv:
			// Cancelling uses the URL of the stored updateInfo, which is set through the
			// updateInfo callback.
			updateUtil.showStopDialog(this,getResources().getString(R.string.iscancel_update_str), null,
					stopIv, downloadProBar,updateInfo.getUpdateUrl());
			break;
		case R.id.title_back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	private UpdateUtil setUpdate(UpdateUtil updateUtil) {
		// Fetches the UpdateUtil singleton and inits it with the application and this activity as
		// callback before each check.
		updateUtil = UpdateUtil.getInstance();
		updateUtil.init(getAPP(),this,null);
		return updateUtil;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions index the rows built from SettingUtil.settingItem; positions above 3 do
		// nothing.
		switch (position) {
		case 0:
			updateUtil = setUpdate(updateUtil);
			// Results arrive through the UpdateCallback methods below.
			updateUtil.checkUpdate(true, "SETTING");
			break;
		case 1:
			startActivity(YiJShareActivity.class);
			break;
		case 2:
			startActivity(ModifyPasswordActivity.class);
			break;
		case 3:
			startActivity(LoginActivity.class);
			break;
		default:
			break;
		}
	}
	
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		titleNotifyBtn.setVisibility(View.GONE);
		titleText.setText(getResources().getString(R.string.setting_title_str));
		titleBtn.setOnClickListener(this);
		settingLv.setAdapter(new SettingAdapter(this, SettingUtil.settingItem,
				SettingUtil.settingImg));
		settingLv.setOnItemClickListener(this);
		// These static lists outlive the activity, so each add here is paired with a remove in
		// onDestroy.
		UpdateUtil.eventHandlerList.add(this);
		DownloadService.downloadHandlerList.add(this);
		logobanbentv.setText(getVersion(getApplicationContext()));
	}

	@Override
	protected void onDestroy() {
		UpdateUtil.eventHandlerList.remove(this);
		DownloadService.downloadHandlerList.remove(this);
		super.onDestroy();
	}

	/**
	 * Returns the versionName of this app's package, or the version_unknown string when the
	 * package lookup throws.
	 */
	public static String getVersion(Context context) {
		String version;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			version = context.getString(R.string.version_unknown);
		}
		return version;
	}

	public void OnHttpResponse(String tranCode, String data) {
	}

	@Override
	public void onUpdate() {
		downloadProBar.setVisibility(View.VISIBLE);
		stopIv.setVisibility(View.VISIBLE);
		DownLoadUtil.addToDownload(getAPP(), updateInfo.getApkName(),
				updateInfo.getUpdateUrl());
	}

	@Override
	public void onUpdateForced() {
		downloadProBar.setVisibility(View.VISIBLE);
		DownLoadUtil.addToDownload(getAPP(), updateInfo.getApkName(),
				updateInfo.getUpdateUrl());
	}

	@Override
	public void onNoNeedUpdate() {
	}

	/** 下载中途打开本界面时还没有 updateInfo（升级在登录或主界面开始） */
	@Override
	public void onLoading(String url, long totalSize, long currentSize,
			long speed) {
		if (updateInfo != null && url.equals(updateInfo.getUpdateUrl())) {
			// Multiplying before dividing keeps integer math from truncating: 512000 of 2048000
			// bytes gives 51200000 / 2048000 = 25.
			long downloadPercent = (100 * currentSize) / totalSize;
			this.downloadProBar.setProgress((int) downloadPercent);
		}
	}

	@Override
	public void onSuccess(String url, String filePath) {
		if (updateInfo != null && url.equals(updateInfo.getUpdateUrl())) {
			// The progress bar and stop icon are hidden before the installer is launched for the
			// file at filePath.
			downloadProBar.setVisibility(View.GONE);
			stopIv.setVisibility(View.GONE);
			Log.i("dengtest------filepath",filePath);
			MobileUtil.installAPK(this,filePath);
		}
	}

	@Override
	public void updateInfo(UpdateInfo updateInfo) {
		// Stores the update details used by onUpdate, onUpdateForced, the stop action and the URL
		// filters in the download callbacks.
		this.updateInfo = updateInfo;
	}
}
