/*
 * Drives the login screen: it checks for an app update, restores saved credentials, validates
 * input, logs in through MainModel and opens MainActivity on success. onCreateAfter starts the
 * update check, then init builds the model, preferences and click handlers, and initUser fills the
 * fields. Update and download events arrive through static handler lists that the activity joins
 * in onResume and leaves in onPause. Two flags, stored in the userInfo preferences as ISCHECK and
 * AUTO_ISCHECK, hold remember-password and auto-login; the click handlers keep auto-login from
 * being on without remember-password.
 */
package com.weldevex.vis.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ProjectNameApp;
import com.weldevex.vis.common.domain.UpdateInfo;
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.main.domain.Menu;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.main.model.MainModel;
import com.weldevex.vis.setting.service.DownloadService;
import com.weldevex.vis.setting.util.DownLoadUtil;
import com.weldevex.vis.setting.util.UpdateUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 登录页面
 */
public class LoginActivity extends CommonActivity implements View.OnClickListener,
        DownloadService.DownloadCallback, UpdateUtil.UpdateCallback {

    //***********************软件更新****************/
    private UpdateUtil updateUtil;
    /**
     * Set through the updateInfo callback; the download handlers and the stop dialog read its URL
     * and APK name.
     */
    private UpdateInfo updateInfo;
    //***********************软件更新****************/

    @AppInjectorResource(id = R.string.login_trancode)
    private String login_trancode;
    @AppInjectorView(id = R.id.username_et)
    private EditText usernameEt;
    @AppInjectorView(id = R.id.password_et)
    private EditText passwordEt;
    @AppInjectorView(id = R.id.img_mmqh)
    private ImageView img_mmqh;
    @AppInjectorView(id = R.id.login_btn)
    private Button loginBtn;
    @AppInjectorView(id = R.id.stop_iv)
    private ImageView stopIv;
    @AppInjectorView(id = R.id.download_proressbar)
    private ProgressBar downloadProBar;
    private SharedPreferences sp;
    @AppInjectorView(id = R.id.banBHM)
    private TextView banBHM;
    @AppInjectorView(id = R.id.rememberpasswordchb)
    private RelativeLayout rememberchb;
    @AppInjectorView(id = R.id.rememberpwimageview)
    private ImageView rememberpwimageview;
    @AppInjectorView(id = R.id.autologinchb)
    private RelativeLayout autologinchb;
    @AppInjectorView(id = R.id.autologinimageview)
    private ImageView autologinimageview;
    //密码暗码的状态：
    private Boolean passwordBoolean = false;
    /**
     * Mirrors AUTO_ISCHECK; kept in step with the checkbox image by onClick and initUser.
     */
    private Boolean autoLoginBoolean = false;
    /**
     * Mirrors ISCHECK; set to true whenever auto-login is switched on.
     */
    private Boolean rememberpwBoolean = false;
    private MainModel mainModel;
    private String Version; //APP版本号
    private List<Menu> menus;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // The update check runs before init, so it sees the injected views but not yet mainModel
        // or sp.
        checkUpdate(updateUtil);
        init();
    }

    @Override
    public void OnHttpResponse(String apiCode, String status) {
        // Uses reference equality, which holds because login_trancode is the very string passed to
        // mainModel.login and handed back as apiCode. Code 1000 opens the main screen, 1001 and
        // 1010 show the server message, and any other code does nothing here.
        if (apiCode == login_trancode) {
            if (mainModel.getRtnCode().equals("1000")) {//如果 返回代码1000为登陆成功
                loginSuccess();
            }
            if (mainModel.getRtnCode().equals("1001")) {
                Toast.makeText(this, mainModel.getRtnMsg().toString(), Toast.LENGTH_LONG).show();
            }
            if (mainModel.getRtnCode().equals("1010")) {
                Toast.makeText(this, mainModel.getRtnMsg().toString(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the static lists on pause means update and download events only reach the screen
        // while it is in the foreground; onResume adds it back.
        UpdateUtil.eventHandlerList.remove(this);
        DownloadService.downloadHandlerList.remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UpdateUtil.eventHandlerList.add(this);
        DownloadService.downloadHandlerList.add(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a download runs, back shows the exit-update dialog instead of the quit prompt.
            // The key is consumed either way by returning true.
            if (DownLoadUtil.isDownloading(this)) {
                updateUtil.showExitUpdateDialog(getAPP(), updateInfo);
            } else {
                new SweetAlertDialog(this)
                        .setTitleText("确定退出系统吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener
                                (new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        exitApp();
                                    }
                                })
                        .show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Divides by screen density and adds 0.5 so the cast rounds to the nearest whole value: 100 px
     * at density 1.5 gives 66.67 + 0.5 = 67.17, so 67.
     */
    public static int px2dip(Context context, float pxValue) {  //像素转density单位
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Turning auto-login on also turns on remember-password, in view, flag and preference.
            // Turning it off leaves remember-password as it was.
            case R.id.autologinchb:
                if (autoLoginBoolean) {
                    autologinimageview.setImageResource(R.drawable.check);
                    sp.edit().putBoolean("AUTO_ISCHECK", false).commit();
                } else {
                    autologinimageview.setImageResource(R.drawable.check_on);
                    rememberpwimageview.setImageResource(R.drawable.check_on);
                    sp.edit().putBoolean("ISCHECK", true).commit();
                    sp.edit().putBoolean("AUTO_ISCHECK", true).commit();
                    rememberpwBoolean = true;
                }
                autoLoginBoolean = !autoLoginBoolean;
                break;
            case R.id.img_mmqh:
                // passwordBoolean true means the password is currently shown in plain text, so
                // this branch masks it again.
                if (passwordBoolean) {//现在是明码显示
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_mmqh.setImageResource(R.drawable.ic_mm_bxs);
                } else {//现在是暗码显示
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_mmqh.setImageResource(R.drawable.ic_mm_xs);
                }
                passwordBoolean = !passwordBoolean;
                break;
            case R.id.login_btn:
                // loginSystem may return early on empty fields, but the global username and
                // download path below are still set. The path is SDCARD_ROOT, then the package
                // name, then the username, each followed by a slash.
                loginSystem();
                //全局设置用户名
                String username = usernameEt.getText().toString();
                ((ProjectNameApp) ProjectNameApp.getAPP()).setUsername(username);
                //全局设置下载路劲
                ((ProjectNameApp) ProjectNameApp.getAPP()).setUserDownLoadPath(
                        ProjectNameApp.SDCARD_ROOT +
                                MobileUtil.getPackageName(getApplicationContext()) + "/"
                                + ((ProjectNameApp) ProjectNameApp.getAPP()).getUsername() + "/"
                );
                break;
            case R.id.stop_iv:
                // The login button, stop icon and progress bar are passed so the dialog can change
                // them when the download is cancelled.
                updateUtil.showStopDialog(this, getResources().getString(R.string.iscancel_update_str), loginBtn, stopIv, downloadProBar, updateInfo.getUpdateUrl());
                break;
            case R.id.rememberpasswordchb:
                // Unchecking remember-password also clears auto-login, keeping the rule that
                // auto-login needs remember-password.
                if (rememberpwBoolean) {
                    rememberpwimageview.setImageResource(R.drawable.check);
                    autologinimageview.setImageResource(R.drawable.check);
                    sp.edit().putBoolean("ISCHECK", false).commit();
                    sp.edit().putBoolean("AUTO_ISCHECK", false).commit();
                    autoLoginBoolean = false;
                } else {
                    rememberpwimageview.setImageResource(R.drawable.check_on);
                    sp.edit().putBoolean("ISCHECK", true).commit();

                }
                rememberpwBoolean = !rememberpwBoolean;
                break;
            default:
                break;
        }

    }

    private void init() {
        // The version name is sent with the login request and also shown in banBHM.
        Version = getVersion(this.getApplicationContext());
        loginBtn.setOnClickListener(this);
        stopIv.setOnClickListener(this);
        downloadProBar.setMax(100);
        img_mmqh.setOnClickListener(this);
        banBHM.setText(getVersion(getApplicationContext()));
        rememberchb.setOnClickListener(this);
        autologinchb.setOnClickListener(this);
        // The model is created only once and this screen is registered as its listener, so login
        // replies come back to OnHttpResponse.
        if (mainModel == null) {
            mainModel = new MainModel(this);
        }
        mainModel.addResponseListener(this);
        // sp must be obtained before initUser, which reads both checkbox preferences.
        sp = getSharedPreferences("userInfo", 0);
        initUser();
    }

    public void loginSuccess() {  //登陆成功
        // The returned staff record is cached in the app config, where initUser reads it on the
        // next start.
        saveUser(mainModel.getStaff());//缓存用户信息
        menus = mainModel.getMenus();
        Bundle bundle = new Bundle();
        // The cast requires the menu list from the reply to be Serializable. MainActivity receives
        // it under the key menus inside the extra named bundle.
        bundle.putSerializable("menus", (Serializable) menus);
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), MainActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void loginSystem() {
        String username = usernameEt.getText().toString();
        String password = passwordEt.getText().toString();

        System.out.println("username:" + username);

        // Empty username or password only shows a toast and sends nothing.
        if (username.equals("") || password.equals("")) {
            DialogUtil.showToast(this, "用户名和密码不能为空");
            return;
        } else {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("username", username);
            param.put("password", password);
            System.out.println("login_trancode===" + login_trancode);
            // The same login_trancode instance comes back as apiCode, which the reference check in
            // OnHttpResponse relies on.
            mainModel.login(login_trancode, username, password, Version);
        }
    }

    private void saveUser(Staff staff) {
        getAPP().getAppConfig().setConfig(staff);
    }

    private void initUser() {
        // 获取本地缓存
        Staff staff = getAPP().getAppConfig().getConfig(Staff.class);
        // Clears the id on the cached copy before the fields are filled.
        staff.setId("");//不保存用户id
        String username = staff.getLoginName();
        String password = staff.getPassword();
        Log.i("用户名", username);
        usernameEt.setText(username);
        // Puts the cursor after the restored username.
        usernameEt.setSelection(username.length());
        //判断记住密码多选框的状态
        if (sp.getBoolean("ISCHECK", false)) {
            //设置默认是记录密码状态
            passwordEt.setText(password);
            rememberpwimageview.setImageResource(R.drawable.check_on);
            rememberpwBoolean = true;
        }
        //判断自动登陆多选框状态
        if (sp.getBoolean("AUTO_ISCHECK", false)) {
            // A saved auto-login state also marks remember-password, matching the click rule.
            autologinimageview.setImageResource(R.drawable.check_on);
            rememberpwimageview.setImageResource(R.drawable.check_on);
            autoLoginBoolean = true;
            rememberpwBoolean = true;
        }
    }

    //***********************软件更新****************/
    private void checkUpdate(UpdateUtil updateUtil) {  //软件更新
        // The argument is replaced by the shared UpdateUtil instance and stored in the field, so
        // later handlers use the same object.
        updateUtil = UpdateUtil.getInstance();
        this.updateUtil = updateUtil;
        //开始初始化
        updateUtil.init(this.getAPP(), this, loginBtn);
        //开始检测
        updateUtil.checkUpdate(true, "LOGIN");
    }

    @Override
    public void onUpdate() {
        // An optional update shows both the progress bar and the stop icon, so the user can
        // cancel.
        downloadProBar.setVisibility(View.VISIBLE);
        stopIv.setVisibility(View.VISIBLE);
        DownLoadUtil.addToDownload(this.getAPP(), updateInfo.getApkName(), updateInfo.getUpdateUrl());
    }

    @Override
    public void onUpdateForced() {
        downloadProBar.setVisibility(View.VISIBLE);
        // A forced update shows only the progress bar, with no stop icon, so it cannot be
        // cancelled from here.
        DownLoadUtil.addToDownload(this.getAPP(), updateInfo.getApkName(), updateInfo.getUpdateUrl());
    }

    @Override
    public void onNoNeedUpdate() {
        // Makes the login button clickable when no update is needed; onSuccess does the same after
        // a download.
        loginBtn.setClickable(true);
    }

    //***********************下载****************/
    @Override
    public void onLoading(String url, long total, long current, long speed) {
        // Events for other downloads are ignored.
        if (url.equals(updateInfo.getUpdateUrl())) {
            // The percentage is computed in long arithmetic before the cast: 512 of 2048 bytes
            // gives 51200 / 2048 = 25. A total of zero throws ArithmeticException.
            int percent = (int) (current * 100 / total);
            downloadProBar.setProgress(percent);
        }
    }

    @Override
    public void onSuccess(String url, String filePath) {
        if (url.equals(updateInfo.getUpdateUrl())) {
            downloadProBar.setVisibility(View.GONE);
            stopIv.setVisibility(View.GONE);
            loginBtn.setClickable(true);
            Log.i("dengtest------filepath", filePath);
            // Hides the download controls, re-enables login and hands the downloaded file to the
            // installer.
            MobileUtil.installAPK(this, filePath);
        }
    }
    //***********************下载****************/

    @Override
    public void updateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * @Title: getVersion
     * @Description: 获取软件的版本号
     */
    public static String getVersion(Context context) {// 获取版本号

        // Returns the package's versionName, or the version_unknown string when the package cannot
        // be found.
        String versionName = null;

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo( context.getPackageName(), 0);
            versionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = context.getString(R.string.version_unknown);
        }

        return versionName;

    }
}
