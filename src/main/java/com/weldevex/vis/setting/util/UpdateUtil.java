/*
 * Checks the server for a newer app version and drives the dialogs around updating. A screen calls
 * getInstance, then init with its own context and optional login button, then checkUpdate;
 * UpdataVersionModel answers through OnHttpResponse, which compares the server version with the
 * installed version code and either shows the update prompt or reports that no update is needed.
 * The user's choice goes to every UpdateCallback in the static eventHandlerList. Other dialogs
 * cancel a running download by deleting its DownloadManager handler, dropping it from the shared
 * download list and stopping DownloadService.
 */
package com.weldevex.vis.setting.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.weldevex.base.app.APP;
import com.weldevex.base.http.download.DownloadManager;
import com.weldevex.base.http.response.HttpResponse;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ProjectNameApp;
import com.weldevex.vis.common.domain.UpdateInfo;
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.common.ui.view.TPCCustomDialog;
import com.weldevex.vis.main.model.UpdataVersionModel;
import com.weldevex.vis.setting.domain.DownloadFile;
import com.weldevex.vis.setting.service.DownloadService;

import java.util.ArrayList;
import java.util.List;

public class UpdateUtil implements HttpResponse {

    /**
     * Created lazily by getInstance and then reused, so fields set by init carry over between
     * screens until the next init.
     */
    private static UpdateUtil INSTANCE;

    /**
     * Receives check results: updateInfo before the prompt, then onUpdate, onUpdateForced or
     * onNoNeedUpdate.
     */
    public static interface UpdateCallback {

        void onUpdate();

        void onUpdateForced();

        void updateInfo(UpdateInfo uinfo);

        void onNoNeedUpdate();

    }

    /**
     * Shared by all callers; each notification loop calls every registered callback in insertion
     * order, and nothing in this class removes them.
     */
    public static ArrayList<UpdateCallback> eventHandlerList = new ArrayList<UpdateUtil.UpdateCallback>();

    public static UpdateUtil getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new UpdateUtil();
        }
        // Reassigned on every call, not only on creation, so downFiles is set from the app before
        // showStopDialog edits it.
        downFiles = ((ProjectNameApp) ProjectNameApp.getAPP()).getDownFiles();
        Log.i("downFiles.size",String.valueOf(downFiles.size()));
        return INSTANCE;
    }

    private APP context;
    private Context dialogContext;
    private UpdataVersionModel updateModel;
    private UpdateInfo updateInfo;
    /**
     * Set by checkUpdate; when false, an up-to-date result shows no toast.
     */
    private boolean isShow = false;
    /**
     * Resource string used as the request tag; OnHttpResponse acts only on responses carrying it.
     */
    private String updateApiCode;
    /**
     * May be null; when present it is made clickable again after a non-forced cancel or a stopped
     * download.
     */
    private Button loginBtn;
    /**
     * Refers to the list returned by ProjectNameApp.getDownFiles, the same getter DownLoadUtil
     * adds to.
     */
    private static List<DownloadFile> downFiles;

    /**
     * Must run before checkUpdate or showNoticeDialog, which use updateModel, updateApiCode and
     * context. The model is built anew with each screen's dialogContext, so its loading dialog
     * shows on the screen that asks.
     */
    public void init(APP context, Context dialogContext, Button loginBtn) {
        this.context = context;
        this.dialogContext = dialogContext;
        this.loginBtn = loginBtn;
        updateModel = new UpdataVersionModel(dialogContext);
        updateModel.addResponseListener(this);
        updateApiCode = context.getResources().getString(R.string.update_apicode);
    }

    @Override
    public void OnHttpResponse(String ApiCode, String status) {
        if (ApiCode == updateApiCode) {
            Log.i("获取数据成功", "获取数据成功");
            updateInfo = new UpdateInfo();
            updateInfo.setApkName(context.getResources().getString(R.string.app_name) + ".apk");
            // Forced flag, download URL and version string come from the model's client version
            // data; the APK name is the app name plus ".apk".
            updateInfo.setIsForced(updateModel.getClientVersion().getIsMandatory());
            updateInfo.setUpdateUrl(updateModel.getClientVersion().getUrl());
            updateInfo.setVersion(updateModel.getClientVersion().getVersion());

            // The server version must be a decimal integer; parseInt throws NumberFormatException
            // otherwise.
            Integer version = Integer.parseInt(updateInfo.getVersion());
            if (version != null) {
                Integer clientVersion = MobileUtil.getVersionCode(context);
                // Update only when strictly newer: server 12 against installed 11 notifies
                // callbacks and shows the prompt, while 11 against 11 takes the no-update branch.
                if (version > clientVersion) {
                    // Callbacks get the UpdateInfo before the dialog appears, so they already hold
                    // the URL and version when the user confirms.
                    for (int i = 0; i < eventHandlerList.size(); i++) {
                        eventHandlerList.get(i).updateInfo(updateInfo);
                    }
                    // 弹出对话框通知用户更新程序
                    showDownloadDialog();
                } else {
                    // 提示用户已经是最新版本
                    if (isShow) {
                        // Status "tiSh" shows the toast; "noTSh" stays silent.
                        if (status.equals("tiSh")) {
                            Toast.makeText(context, "当前为最新版本", Toast.LENGTH_SHORT).show();
                        }
                        if (status.equals("noTSh")) {
                        }
                    }
                    // Sent whether or not the toast showed.
                    for (int i = 0; i < eventHandlerList.size(); i++) {
                        eventHandlerList.get(i).onNoNeedUpdate();
                    }
                }
            }

        }
    }

    /**
     * @param context 当前alertDialog的显示层次
     *                dialog 的内容
     *                按钮
     */
    public void showStopDialog(final Context context, String content,
                               final Button loginBtn, final ImageView stopIv, final ProgressBar progressBar, final String url) {
        // The manager is looked up under the SD card root plus package name, the same root
        // showExitUpdateDialog uses, so both reach handlers by the same URL.
        final DownloadManager downloadManager = DownloadManager.getDownloadManager(ProjectNameApp.SDCARD_ROOT
                + MobileUtil.getPackageName(context));
        TPCCustomDialog.Builder builder = new TPCCustomDialog.Builder(context);
        builder.setMessage(content);
        builder.setTitle(context.getResources().getString(R.string.cancel_download_str));
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_download_str),
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        downloadManager.deleteHandler(url);
                        for (int i = 0; i < downFiles.size(); i++) {
                            if (downFiles.get(i).getFileUrl().equals(url)) {
                                // The i-- keeps the index on the element that slid into the gap:
                                // with URLs [A, B, B] and url B, index 1 is removed, i drops to 0,
                                // and the loop checks the second B at index 1 next.
                                downFiles.remove(i--);
                            }
                        }
                        Intent service = new Intent(context, DownloadService.class);
                        // Stops DownloadService as a whole, not only the download for this URL.
                        context.stopService(service);
                        if (loginBtn != null) {
                            loginBtn.setClickable(true);
                        }
                        // Unlike loginBtn, stopIv and progressBar are used without a null check,
                        // so callers must pass both.
                        stopIv.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);

                        dialog.dismiss();
                    }
                });
        // Continuing only closes the dialog; the download and the queue are untouched.
        builder.setNegativeButton(context.getResources().getString(R.string.continue_download_str),
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setCancleable(false);
        builder.create().show();
    }

    public void checkUpdate(boolean show, String LaiY) {
        // Stored before the request so OnHttpResponse can later decide on the toast; LaiY goes to
        // the model unchanged.
        isShow = show;
        // Needs init first, since updateModel and updateApiCode are only set there.
        updateModel.checkUpdate(updateApiCode, LaiY);
    }

    /**
     * 弹出对话框通知用户更新程序
     */
    private void showDownloadDialog() {
        String content = "";
        // Only the string "1" means forced; any other value, such as "0", makes the update
        // optional.
        final boolean isForcedUpdate = updateInfo.getIsForced().equals("1") ? true
                : false;
        if (isForcedUpdate) {
            content = context.getResources().getString(R.string.update_mandatory_remind_str);
        } else {
            content = context.getResources().getString(R.string.update_remind_str);
        }
        // Built on dialogContext, the screen from the latest init, while the message text comes
        // from the application context.
        SweetAlertDialog sDialog = new SweetAlertDialog(dialogContext)
                .setTitleText(dialogContext.getResources().getString(R.string.version_check_str))
                .setContentText(content)
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancelling a forced update exits the app; cancelling an optional one
                        // re-enables the login button and closes the dialog.
                        if (updateInfo.getIsForced().equals("1")) {
                            context.exitApp(true);
                        } else {
                            if (loginBtn != null)
                                loginBtn.setClickable(true);
                            sDialog.dismiss();
                        }
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Confirming only notifies callbacks; this class starts no download here.
                        if (updateInfo.getIsForced().equals("1")) {
                            for (int i = 0; i < eventHandlerList.size(); i++) {
                                eventHandlerList.get(i).onUpdateForced();
                            }
                        } else {
                            for (int i = 0; i < eventHandlerList.size(); i++) {
                                eventHandlerList.get(i).onUpdate();
                            }
                        }
                        sDialog.dismiss();
                    }
                });
        sDialog.show();

    }

    /**
     * The context parameter shadows the field, so strings, DownloadManager lookup and stopService
     * use the caller's APP while the dialog uses dialogContext.
     */
    public void showExitUpdateDialog(final APP context, final UpdateInfo updateInfo) {
        String content = "";
        final DownloadManager downloadManager = DownloadManager.getDownloadManager(ProjectNameApp.SDCARD_ROOT
                + MobileUtil.getPackageName(context));
        final boolean isForcedUpdate = updateInfo.getIsForced().equals("1") ? true
                : false;
        if (isForcedUpdate) {
            content = context.getResources().getString(R.string.update_exitapp_str);
        } else {
            content = context.getResources().getString(R.string.update_exit_str);
        }
        // 对话框须建在界面上（Application 上 show 会抛 BadTokenException）：用最近 init 的界面
        new SweetAlertDialog(dialogContext)
                .setTitleText(
                        context.getResources().getString(
                                R.string.cancel_download_str))
                .setContentText(content)
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancel leaves the download running.
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Confirming deletes the handler for the update URL and stops
                        // DownloadService; a forced update also exits the app.
                        downloadManager.deleteHandler(updateInfo.getUpdateUrl());
                        Intent service = new Intent(context, DownloadService.class);
                        context.stopService(service);
                        if (isForcedUpdate) {
                            context.exitApp(true);
                        }
                        sDialog.dismiss();
                    }
                }).show();
    }

    //显示无需更新对话框
    public void showNoticeDialog(String content) {
        // Shows fixed up-to-date text whatever content is passed; both buttons only dismiss, and
        // dialogContext must have been set by init.
        new SweetAlertDialog(dialogContext)
                .setTitleText("检查新版本")
                .setContentText("当前为最新版本，不需要更新！")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).show();
    }

}
