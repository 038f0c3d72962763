/*
 * Downloads the application's list of files in the background and keeps their state in the list
 * held by the application object. On each start it installs a DownLoadCallback on the
 * DownloadManager for the package's storage folder, deletes any old file at each entry's
 * index-prefixed path and queues every entry whose state is not 1. The callback updates state and
 * progress, shows a toast, forwards loading and success events to each listener in
 * downloadHandlerList, and stops the service once DownLoadUtil reports all downloads finished.
 */
package com.weldevex.vis.setting.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.weldevex.base.http.download.DownLoadCallback;
import com.weldevex.base.http.download.DownloadManager;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.common.ProjectNameApp;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.setting.domain.DownloadFile;
import com.weldevex.vis.setting.util.DownLoadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service
{
    /**
     * Read from the application object on each start; the callbacks find entries by position in
     * it.
     */
    private List<DownloadFile>	downloadFiles;
    /**
     * Being static, it lets other code add listeners without binding, which onBind does not
     * support since it returns null; listeners hear of progress and success but not of failures.
     */
    public static ArrayList<DownloadCallback> downloadHandlerList = new ArrayList<DownloadService.DownloadCallback>();
    private DownloadManager downloadManager;

    @Override
    public IBinder onBind(Intent intent)
    {
    	return null;
    }
    
    public int onStartCommand(Intent intent, int flags, int startId)
    {
    	 Log.i("onStartCommand先执行","onStartCommand==="+ ProjectNameApp.SDCARD_ROOT+MobileUtil.getPackageName(DownloadService.this));
    	downloadFiles= ((ProjectNameApp)ProjectNameApp.getAPP()).getDownFiles();
        downloadManager = DownloadManager.getDownloadManager(ProjectNameApp.SDCARD_ROOT+MobileUtil.getPackageName(DownloadService.this));
    	// The callback is installed before any handler is added, so it is in place for every
    	// download queued below.
    	downloadCallBack(DownloadService.this, downloadManager);
    	 	for (int i = 0; i < this.downloadFiles.size(); i++)
            {
            	 final DownloadFile df = downloadFiles.get(i);
            	 System.out.println("DownloadFile 中对象下载" + df.getFileUrl()+"=====>"+i);
            	 // The index is put before the name, so entry 2 named a.apk maps to
            	 // root/package/2a.apk.
            	 File file = new File(ProjectNameApp.SDCARD_ROOT+MobileUtil.getPackageName(DownloadService.this)+"/"+i+df.getFileName());
            	if (!file.exists()) {

				}
            	Log.i("onStartCommand先执行","onStartCommand==="+ProjectNameApp.SDCARD_ROOT+MobileUtil.getPackageName(DownloadService.this)+"/"+i+df.getFileName());
            	 // Any file already at that path is removed on every start, even for entries
            	 // already marked finished.
            	 deleteFile(file);
            	 // A null state, or any state but 1, queues the download; state 1 only shows a
            	 // toast.
            	 if (df.getFileState()!=null)
				{
            		if (!df.getFileState().equals("1"))
            		{
            			Log.i("testhere", df.getFileState());
            			 downloadManager.addHandler(df.getFileUrl(),df.getFileName());
            		}else {
            	    	System.out.println("下载已完成！");
            	    	DialogUtil.showToast(DownloadService.this, "文件"+df.getFileName()+"下载完成");
					}
				}else {
	            	 downloadManager.addHandler(df.getFileUrl(),df.getFileName());
				}
            }
    	return super.onStartCommand(intent, flags, startId);
    }

    private void downloadCallBack(final Context context, final DownloadManager downloadManager)
    {
    	downloadManager.setDownLoadCallback(new DownLoadCallback()
        {
            @Override
            public void onLoading(String fileName, long totalSize, long currentSize,
                    long speed)
            {
                Log.i("onLoading执行", "==========================");
                for (int i = 0; i < downloadHandlerList.size(); i++)
                {
                    downloadHandlerList.get(i).onLoading(fileName, totalSize, currentSize, speed);
                }
                super.onLoading(fileName, totalSize, currentSize, speed);
            }

            @Override
            public void onSuccess(String binaryData, String url)
            {
            	Log.i("downloadCallBack回调函数中url=====", binaryData);
            	
            	// The first argument, not url, is the key used to find the entry in downloadFiles.
            	int position = DownLoadUtil.getDownloadFileNum(downloadFiles, binaryData);
            	String fileName = downloadFiles.get(position).getFileName();
				DialogUtil.showToast(DownloadService.this, "文件"+fileName+"下载完成");
            	
            	((ProjectNameApp)ProjectNameApp.getAPP()).getDownFiles().get(position).setFileState("1");
            	((ProjectNameApp)ProjectNameApp.getAPP()).getDownFiles().get(position).setProgress("100");
                for (int i = 0; i < downloadHandlerList.size(); i++)
                {
                    downloadHandlerList.get(i).onSuccess(binaryData, url);
                }
                // The service stops itself once DownLoadUtil finds every entry finished.
                if (DownLoadUtil.isDownloadFinish(downloadFiles))
                {
                	DownloadService.this.stopSelf();
                	System.out.println("任务完成，下载服务关闭");
				}
                super.onSuccess(binaryData);
            }

            @Override
            public void onFailure(String url, String strMsg)
            {
                System.out.println("失败信息：" + strMsg);
            	int position = DownLoadUtil.getDownloadFileNum(downloadFiles, url);
            	// An empty list skips the toast, the state change and the stop check.
            	if (downloadFiles.size()!=0) {
            		String fileName = downloadFiles.get(position).getFileName();
                	String failureTips= "文件"+fileName+"读取失败，请检查网络后再次重新下载";
                	DialogUtil.showToast(DownloadService.this, failureTips);
        
                	((ProjectNameApp)ProjectNameApp.getAPP()).getDownFiles().get(position).setFileState("0");
                	
                	if (DownLoadUtil.isDownloadFinish(downloadFiles))
                    {
                    	DownloadService.this.stopSelf();
                    	System.out.println("任务完成，下载服务关闭");
                	}
				}
                super.onFailure(url, strMsg);
            }
        });
    }

    /*
     * 删除文件
     */
    private void deleteFile(File file)
    {
        if (file.exists())
        {
            file.delete();
        }
    }

    public static interface DownloadCallback
    {
        public void onLoading(String fileName, long totalSize, long currentSize,
                long speed);

        public void onSuccess(String binaryData, String url);
    }
}
