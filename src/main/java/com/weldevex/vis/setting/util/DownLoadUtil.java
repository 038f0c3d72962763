/*
 * Static helpers that manage the app-wide download queue and the DownloadService that works
 * through it. addToDownload appends a DownloadFile to the list held by ProjectNameApp, skipping a
 * URL already queued, and then starts DownloadService. isDownloading asks ActivityManager whether
 * that service is running. getDownloadFileNum and isDownloadFinish read such a list to find an
 * entry by URL and to tell whether any file is still in state "0", and showExitDownloadDialog lets
 * the user send the app to the background.
 */
package com.weldevex.vis.setting.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.weldevex.base.activity.BaseActivity;
import com.weldevex.base.app.APP;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ProjectNameApp;
import com.weldevex.vis.common.ui.view.TPCCustomDialog;
import com.weldevex.vis.setting.domain.DownloadFile;
import com.weldevex.vis.setting.service.DownloadService;

import java.util.ArrayList;
import java.util.List;

public class DownLoadUtil {
    //显示退出的dialog
    public static void showExitDownloadDialog(final BaseActivity context) {
        TPCCustomDialog.Builder builder = new TPCCustomDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.downloading_exit_str));
        builder.setTitle(context.getResources().getString(R.string.exit_str));
        builder.setPositiveButton(context.getResources().getString(R.string.exit_str), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The dialog itself does not stop DownloadService; it only calls
                // exitAppToBackground before closing.
                context.exitAppToBackground();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Passes false to the builder's cancelable setting, so the two buttons are the intended
        // way to close the dialog.
        builder.setCancleable(false);
        builder.create().show();
    }

    //根据下载的fileurl，返回在下载集合中的位置
    public static int getDownloadFileNum(List<DownloadFile> downloadFiles, String fileUrl) {
        // Defaults to 0, so a URL missing from the list yields the same index as the first entry.
        int mCurrentFileNum = 0;
        for (int i = 0; i < downloadFiles.size(); i++) {
            if (downloadFiles.get(i).getFileUrl().equals(fileUrl)) {
                mCurrentFileNum = i;
                break;
            }
        }
        return mCurrentFileNum;
    }

    //判断下载是否全部执行完毕
    public static boolean isDownloadFinish(List<DownloadFile> downloadFiles) {
        // Starts true, so a null or empty list counts as finished.
        boolean isFinish = true;
        if (downloadFiles != null) {
            for (int i = 0; i < downloadFiles.size(); i++) {
                // Only state "0" marks an unfinished file; a null state or any other value counts
                // as done. States [null, "1"] give true, ["1", "0"] give false.
                if (downloadFiles.get(i).getFileState() != null && downloadFiles.get(i).getFileState().equals("0")) {
                    isFinish = false;
                }
            }
        }
        return isFinish;
    }

    //判断下载服务是否已经启动
    public static boolean isDownloading(Context context) {
        boolean mark = false;
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices(30) returns at most 30 entries, so only those are checked.
        ArrayList<ActivityManager.RunningServiceInfo> mServiceList = (ArrayList<ActivityManager.RunningServiceInfo>) mActivityManager
                .getRunningServices(30);
        for (int i = 0; i < mServiceList.size(); i++) {
            // Matches by fully qualified class name, so any running DownloadService counts.
            if (mServiceList.get(i).service.getClassName().toString()
                    .equals(DownloadService.class.getName())) {
                mark = true;
                break;
            }
        }
        return mark;
    }

    /**
     * 每次添加要做两步：
     * 第一步：添加到DownFiles
     * 第二步：启动Dlservice
     *
     * @param activity
     * @param fileName
     * @param fileUrl
     */
    public static void addToDownload(APP activity, String fileName, String fileUrl) {
        // The APP argument must be a ProjectNameApp, or the cast throws ClassCastException.
        System.out.println("downloadfileSize:" + ((ProjectNameApp) activity).getDownFiles().size());
        if (((ProjectNameApp) activity).getDownFiles().size() == 0) {
            Log.i("gethere================","=============");
            // Only name and URL are set; the other three fields start null.
            DownloadFile df = new DownloadFile(fileName, fileUrl, null, null, null);
            ((ProjectNameApp) activity).getDownFiles().add(df);
        } else {
            // 同一个fileUrl只加入一次
            boolean isAdded = false;
            // Scans the whole list: a matching URL sets isAdded, and other entries only have
            // progress, state and pause flag printed.
            for (int i = 0; i < ((ProjectNameApp) activity).getDownFiles().size(); i++) {
                if (!((ProjectNameApp) activity).getDownFiles().get(i).getFileUrl().equals(fileUrl)) {
                    System.out.println("pro:" + ((ProjectNameApp) activity).getDownFiles().get(i).getProgress());
                    System.out.println("state:" + ((ProjectNameApp) activity).getDownFiles().get(i).getFileState());
                    System.out.println("ispaused:" + ((ProjectNameApp) activity).getDownFiles().get(i).isPaused());
                } else {
                    isAdded = true;
                }
            }
            if (!isAdded) {
                DownloadFile df = new DownloadFile(fileName, fileUrl, null, null, null);
                ((ProjectNameApp) activity).getDownFiles().add(df);
            }

        }
        System.out.println("准备启动下载服务");
        // Runs even when the URL was already queued, so calling again for a queued file still
        // starts DownloadService.
        Intent service = new Intent(activity, DownloadService.class);
        activity.startService(service);

    }

}
