/*
 * Wraps three remote calls for the yeH permit screens: loading a department list, sending a permit
 * with a string flag, and sending a permit with start and end times and an int flag. Each method
 * shows the inherited progress dialog before starting a WebserviceCallback and dismisses it in
 * both the result and the error handler. A result's code is compared with the ok_rtncode_str
 * resource. On a match the method's own api code is passed to OnHttpResponse. Otherwise the code
 * and message are passed to errorCallback. A transport failure calls errorCallback with two nulls.
 */
package com.weldevex.vis.puhgl.yehxk.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.keygl.yehxk.domain.Department;
import com.weldevex.vis.keygl.yehxk.domain.Departments;
import com.weldevex.vis.puhgl.yehxk.webservice.YeHXKWebService;

import java.util.ArrayList;
import java.util.List;

public class YeHXKModel extends AppModel {
    /**
     * Holds the departments from the last successful getselectcompany call and starts as an empty
     * list, so callers never read null before the first response.
     */
    private List<Department> remenus;

    public List<Department> getRemenus() {
        return remenus;
    }

    public void setRemenus(List<Department> remenus) {
        this.remenus = remenus;
    }

    public YeHXKModel(Context context) {
        super(context);
        remenus = new ArrayList<Department>();

    }

    /**
     * On success this replaces remenus with the returned list before calling OnHttpResponse, so
     * listeners reading getRemenus there see the new data.
     */
    public void getselectcompany(final String apiCode, final String staffId, final String departmentId) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                // The remote call happens here; its return value is the object cast back to
                // Departments in handleWebservice.
                Departments rtnmenu = YeHXKWebService.getmenu(mContext, apiCode, staffId, departmentId);
                return rtnmenu;
            }

            @Override
            public void handleWebservice(Object result) {
                pd.dismiss();
                // A null result only dismisses the dialog; neither OnHttpResponse nor
                // errorCallback fires in that case.
                if (result != null) {
                    Departments rtnmenu = (Departments) result;
                    if (rtnmenu.getRtnCode().equals(mContext.getResources().getString(R.string.ok_rtncode_str))) {
                        remenus = rtnmenu.getDepartments();
                        OnHttpResponse(apiCode, null);
                    } else {
                        errorCallback(rtnmenu.getRtnCode(), rtnmenu.getRtnMsg());
                    }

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

    /**
     * Sends the permit request with xukebiaozhi as a string flag. YeHXKActivity passes "xuk" or
     * "linshxk" here with the same api code, so the flag is the only thing that tells the two
     * apart.
     */
    public void tempPermit(final String permit_apicode, final String yehuid, final String selectDanweiId, final String xukebiaozhi, final String staffId, final String departmentId) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                Rtn rtn = YeHXKWebService.gettemppermit(mContext, permit_apicode, yehuid, selectDanweiId, xukebiaozhi, staffId, departmentId);
                return rtn;
            }

            @Override
            public void handleWebservice(Object result) {
                pd.dismiss();
                if (result != null) {
                    Rtn rtnmenu = (Rtn) result;
                    if (rtnmenu.getRtnCode().equals(mContext.getResources().getString(R.string.ok_rtncode_str))) {
                        // The second argument is always null, so listeners get only the api code;
                        // nothing else from the Rtn is kept.
                        OnHttpResponse(permit_apicode, null);
                    } else {
                        errorCallback(rtnmenu.getRtnCode(), rtnmenu.getRtnMsg());
                    }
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

    /**
     * Same flow as tempPermit, but it also sends begintime and endTimemypermit, and it takes the
     * flag as an int.
     */
    public void myPermit(final String permit_apicode, final String yehuid, final String selectDanweiId, final String begintime, final String endTimemypermit, final int xukebiaozhi, final String staffId, final String departmentId) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                Rtn rtn = YeHXKWebService.getpermit(mContext, permit_apicode, yehuid, selectDanweiId, begintime, endTimemypermit, xukebiaozhi, staffId, departmentId);
                return rtn;
            }

            @Override
            public void handleWebservice(Object result) {
                pd.dismiss();
                if (result != null) {
                    Rtn rtnmenu = (Rtn) result;
                    // The api code is compared by equals against the resource string; a mismatch,
                    // including any other code the server returns, goes to errorCallback with the
                    // server's code and message.
                    if (rtnmenu.getRtnCode().equals(mContext.getResources().getString(R.string.ok_rtncode_str))) {
                        OnHttpResponse(permit_apicode, null);
                    } else {
                        errorCallback(rtnmenu.getRtnCode(), rtnmenu.getRtnMsg());
                    }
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
