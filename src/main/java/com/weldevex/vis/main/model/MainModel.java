/*
 * Runs the login request in the background and keeps what it returns (return code, message, menus
 * and staff) for the screen to read afterwards. login shows the progress dialog, calls
 * MainWebService.login inside a WebserviceCallback and dismisses the dialog in both the result and
 * error handlers. Listeners get OnHttpResponse with the api code only when the reply contains a
 * staff record. Every other outcome goes to errorCallback.
 */
package com.weldevex.vis.main.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.main.domain.Menu;
import com.weldevex.vis.main.domain.RtnMenu;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.main.webservice.MainWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面的数据请求
 */
public class MainModel extends AppModel {
    private String rtnCode;//返回代码
    private String rtnMsg;//返回信息
    private List<Menu> menus;//菜单信息
    /**
     * Starts as an empty Staff, so getStaff returns an object even before any login.
     */
    private Staff staff = new Staff();//用户信息

    public String getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public MainModel(Context context) {
        super(context);
        // Menus start as an empty list, so getMenus is not null before a successful login.
        menus = new ArrayList<Menu>();
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    /**
     * 登录webservice
     *
     * @param Version
     */
    public void login(final String apiCode,
                      final String userName, final String password,
                      final String Version) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                // Runs inside the callback's setWebservice, which is where the request is made;
                // any exception it throws leads to handleWebserviceError.
                RtnMenu rtnLogin = MainWebService.login(mContext, apiCode, userName, password, Version);
                return rtnLogin;
            }

            @Override
            public void handleWebservice(Object result) {
                pd.dismiss();
                if (result != null) {
                    RtnMenu rtnLogin = (RtnMenu) result;
                    // Success is judged by a non-null staff record, not by the return code. The
                    // screen then reads rtnCode itself to decide what to do.
                    if (rtnLogin.getStaff() != null) {
                        staff = rtnLogin.getStaff();
                        menus = rtnLogin.getMenus();
                        rtnCode = rtnLogin.getRtnCode();
                        rtnMsg = rtnLogin.getRtnMsg();
                        // Fields are filled before notifying, so listeners can read the staff,
                        // menus and return code in OnHttpResponse.
                        OnHttpResponse(apiCode, null);
                    } else {
                        rtnCode = rtnLogin.getRtnCode();
                        rtnMsg = rtnLogin.getRtnMsg();
                        // A reply without staff still stores its code and message before passing
                        // them to errorCallback.
                        errorCallback(rtnCode, rtnMsg);
                    }
                } else {
                    // A null result gives no code or message to errorCallback.
                    errorCallback(null, null);
                }
            }

            @Override
            public void handleWebserviceError() {
                pd.dismiss();
                errorCallback(null, null);
            }
        };
        wc.start();
    }

}
