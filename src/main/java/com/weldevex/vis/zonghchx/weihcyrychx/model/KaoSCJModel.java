/*
 * Queries records for a shenqid and keeps them in mKaoscjList. kaoscjcx shows pd and starts a
 * WebserviceCallback that calls CommonWebservice.kaoscjcxs. On reply it stores the list and calls
 * OnHttpResponse with the same trancode, so callers read getKaoscjList from that response.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.Kaoscj;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnKaoscj;
import com.weldevex.vis.zonghchx.weihcyrychx.webservice.CommonWebservice;

import java.util.List;

/**
 * 考试成绩
 */
public class KaoSCJModel extends AppModel {

    public KaoSCJModel(Context context) {
        super(context);
    }

    private List<Kaoscj> mKaoscjList;

    public List<Kaoscj> getKaoscjList() {
        return mKaoscjList;
    }

    public void setKaoscjList(List<Kaoscj> kaoscjList) {
        mKaoscjList = kaoscjList;
    }

    /**
     * 查询考试成绩
     */
    public void kaoscjcx(final String trancode, final String shenqid) {

        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
                RtnKaoscj rtnyeHNSh = CommonWebservice.kaoscjcxs(mContext, trancode, shenqid);
                return rtnyeHNSh;
            }

            @Override
            public void handleWebservice(Object object) {
                pd.dismiss();
                // A null reply only dismisses the dialog; no callback fires.
                if (object != null) {
                    RtnKaoscj rtnyeHNSh = (RtnKaoscj) object;
                    // No rtnCode is checked, so whatever list the reply holds, even null, replaces
                    // the previous one.
                    mKaoscjList = rtnyeHNSh.getKaoShChJList();
                    OnHttpResponse(trancode, null);
                }
            }

            @Override
            public void handleWebserviceError() {
                // Errors close the dialog and then call errorCallback(null, null).
                pd.dismiss();
                errorCallback(null, null);
            }
        };
        wc.start();
    }
}
