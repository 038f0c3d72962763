/*
 * Runs three vehicle review calls through BanXChLShHWebService and reports the outcome through the
 * OnHttpResponse and errorCallback methods inherited from AppModel. Each public method shows the
 * inherited progress dialog pd, builds a WebserviceCallback whose setWebservice makes the call,
 * and starts it. Both handlers dismiss pd before reporting. The query stores its vehicle list and
 * page count, and the rejection stores its return code, in fields the caller reads after being
 * notified with the trancode it passed in.
 */
package com.weldevex.vis.keygl.banxchlshh.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.keygl.banxchlshh.webservice.BanXChLShHWebService;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLChX;

import java.util.ArrayList;
import java.util.List;

public class BanXChLShHModel extends AppModel {

    //页数
    private int pageCount;
    //返回值
    private String rtnCode;


    /**
     * Each successful query replaces this list rather than appending to it, so it holds only the
     * latest page; it is empty before any query.
     */
    private List<CheLInfo> reCheLList = new ArrayList<CheLInfo>();

    public List<CheLInfo> getReCheLList() {
        return reCheLList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public BanXChLShHModel(Context context) {
        super(context);
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    /**
     * 车辆查询
     */

    public void getCheliangchaxun(final String banxchlshhTrancode, final int zitouCode, final int yanseCode, final String chepaihaoma, final String yehmch,
                                  final String departmentID, final int cheLFLBZh, final int cheLZhL, final int page, final int pageSize) {
        // The dialog is shown before the call starts and is dismissed in both the result handler
        // and the error handler.
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                RtnCheLChX rtn = BanXChLShHWebService.
                        getCheliangchaxun(mContext, banxchlshhTrancode, zitouCode, yanseCode, chepaihaoma, yehmch, departmentID, cheLFLBZh, cheLZhL, page, pageSize);
                return rtn;
            }

            @Override
            public void handleWebservice(Object object) {
                pd.dismiss();
                // A null result only closes the dialog: neither OnHttpResponse nor errorCallback
                // fires, so nothing is reported.
                if (object != null) {
                    RtnCheLChX rtn = (RtnCheLChX) object;
                    // The list and page count are updated before the notification goes out.
                    reCheLList = rtn.getCheLXXList();
                    pageCount = rtn.getPage();
                    OnHttpResponse(banxchlshhTrancode, null);
                }
            }

            @Override
            public void handleWebserviceError() {
                pd.dismiss();
                // A null code and message mark a failed call, unlike the non-success branch of
                // chelshhtg, which passes the service's own code and message.
                errorCallback(null, null);
            }
        };
        wc.start();
    }


    /**
     * 领导审批车辆信息
     */
    public void chelshhtg(final String shenh_apicode, final String deptID, final String staffID, final String cheLID, final String xuKDeptID) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {


            @Override
            public Object setWebservice() throws Exception {
                // The arguments go out in the order cheLID, deptID, staffID, xuKDeptID, which
                // differs from this method's own parameter order.
                Rtn rtn = BanXChLShHWebService.
                        getCheLShH(mContext, shenh_apicode, cheLID, deptID, staffID, xuKDeptID);
                return rtn;
            }

            @Override
            public void handleWebservice(Object object) {
                pd.dismiss();
                if (object != null) {
                    Rtn rtnmenu = (Rtn) object;
                    // Success means the reply code exactly equals the ok_rtncode_str resource; any
                    // other code is passed to errorCallback with the reply's message.
                    if (rtnmenu.getRtnCode().equals
                            (mContext.getResources().getString(R.string.ok_rtncode_str))) {
                        OnHttpResponse(shenh_apicode, null);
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
     * 领导审核驳回车辆信息
     *
     * @param trancode
     * @param cheLID
     * @param staffID
     * @param yuany
     */
    public void chelshhbtg(final String trancode, final String cheLID, final String staffID, final String yuany) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                Rtn rtn = BanXChLShHWebService.
                        shenHBTG(mContext, trancode, cheLID, staffID, yuany);
                return rtn;
            }

            @Override
            public void handleWebservice(Object object) {
                pd.dismiss();
                if (object != null) {
                    Rtn rtn = (Rtn) object;
                    // Unlike chelshhtg, this handler does not check the code. It stores the code
                    // and fires OnHttpResponse for any non-null reply, so the listener must read
                    // getRtnCode to tell acceptance from refusal.
                    rtnCode = rtn.getRtnCode();
                    OnHttpResponse(trancode, null);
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
