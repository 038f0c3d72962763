/*
 * Runs three review web-service calls (the paged business list, approve and reject) and keeps
 * their results in fields for the screen to read. Each call shows the progress dialog, wraps the
 * service call in a WebserviceCallback and starts it. On a non-null result the dialog is
 * dismissed, the fields are filled and OnHttpResponse is fired with the transaction code, which
 * tells the caller which getter to read. A null result only dismisses the dialog, so no response
 * callback is raised and earlier field values stay. Errors dismiss the dialog and go to
 * errorCallback.
 */
package com.weldevex.vis.keygl.yehshch.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.keygl.yehshch.webservice.YeHShChWebService;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;
import com.weldevex.vis.zonghchx.enterprise.domain.YeHListData;

import java.util.List;

/**
 * 行业审查（线路） 列表
 *
 */
public class YeHShCH_XKModel extends AppModel {
    private List<YeH> yeHXXs;	//行业信息
    /**
     * Set from the list response's getPage() value, which is logged as the total page count.
     */
    private int pageCount;
    /**
     * Return code of the last approve or reject call; the list call never changes it.
     */
    private String rtnCode;

    public List<YeH> getYeHXXs() {
        return yeHXXs;
    }

    public int getPageCount() { return pageCount;}

    public void setPageCount(int pageCount){this.pageCount = pageCount;}

    public void setYeHXXs(List<YeH> yeHXXs) {
        this.yeHXXs = yeHXXs;
    }

    public YeHShCH_XKModel(Context context) {
        super(context);
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    /**
     *
     * @param trancode 交易编码
     */
    public void yehshch_xk(final String trancode, final String yeHMCh,final String departmentID,final int yeHFLBZh,
                        final int biaoZh,final int pageSize, final int page){
        // The signature takes pageSize before page and forwards them to YeHShChWebService.yeHSHCh
        // in that same order.
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                YeHListData rtnyeHXX= YeHShChWebService.yeHSHCh(mContext,trancode,yeHMCh,departmentID,
                        yeHFLBZh,biaoZh,pageSize,page);
                return rtnyeHXX;
            }

            @Override
            public void handleWebservice(Object result) {
                pd.dismiss();
                if (result != null) {
                    YeHListData rtnyeHXX = (YeHListData) result;
                    // Replaces the list instead of appending, so each page request overwrites the
                    // entries held before.
                    yeHXXs = rtnyeHXX.getYeHList();
                    pageCount = rtnyeHXX.getPage();
                    Log.i("总页数的值是：",""+pageCount);
                    OnHttpResponse(trancode, null);
                }
            }

            @Override
            public void handleWebserviceError() {
                pd.dismiss();
                // errorCallback gets no details, so the screen learns only that the call failed.
                errorCallback(null, null);
            }
        };
        wc.start();
    }

    /**
     * 审查通过
     *  @param trancode 交易编码
     * @param yeHID 企业信息Id  传参
     * @param staffID staffID
     */
    public void shenChTG(final String trancode,final String yeHID, final String staffID){
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {
            @Override
            public Object setWebservice() throws Exception {
                Rtn rtn=YeHShChWebService.shenChTG(mContext,trancode,yeHID,staffID);
                return rtn;
            }

            @Override
            public void handleWebservice(Object result) {
                pd.dismiss();
                if (result != null) {
                    Rtn rtn = (Rtn) result;
                    // Approve and reject both store only rtnCode; the caller tells them apart by
                    // the transaction code passed to OnHttpResponse.
                    rtnCode = rtn.getRtnCode();
                    Log.i("trancode", trancode);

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


    /**
     * 审查不通过
     * @param trancode 交易编码
     * @param yeHID 企业信息Id  传参
     * @param staffID 员工ID  传参
     * @param yuany 不予业户审核原因  传参
     */
    public void shenChBTG(final String trancode,final String yeHID, final String staffID,final String yuany){
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {
            @Override
            public Object setWebservice() throws Exception {
                // The rejection reason yuany travels with the IDs; of the three calls, this is the
                // only one that sends free text.
                Rtn rtn=YeHShChWebService.shenChBTG(mContext,trancode,yeHID,staffID,yuany);
                return rtn;
            }

            @Override
            public void handleWebservice(Object result) {
                pd.dismiss();
                if (result != null) {
                    Rtn rtn = (Rtn) result;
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
