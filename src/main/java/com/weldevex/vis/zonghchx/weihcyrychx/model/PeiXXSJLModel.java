/*
 * Queries records for a shenqid and keeps them in mPeiXXSJLList. peixxsjl shows pd and starts a
 * WebserviceCallback that calls CommonWebservice.peixxsjlcxs. On reply it stores the list and
 * calls OnHttpResponse with the same trancode, so callers read getPeiXXSJLList from that response.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.PeiXXSJL;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnPeiXXSJL;
import com.weldevex.vis.zonghchx.weihcyrychx.webservice.CommonWebservice;

import java.util.List;

/**
 * 培训时间
 */
public class PeiXXSJLModel extends AppModel {

    public PeiXXSJLModel(Context context) {
        super(context);
    }

    private List<PeiXXSJL> mPeiXXSJLList;

    public List<PeiXXSJL> getPeiXXSJLList() {
        return mPeiXXSJLList;
    }

    public void setPeiXXSJLList(List<PeiXXSJL> peiXXSJLList) {
        mPeiXXSJLList = peiXXSJLList;
    }

    public void peixxsjl(final String trancode, final String shenqid) {

        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
                RtnPeiXXSJL rtnyeHNSh = CommonWebservice.peixxsjlcxs(mContext, trancode, shenqid);
                return rtnyeHNSh;
            }

            @Override
            public void handleWebservice(Object object) {
                pd.dismiss();
                // A null reply only dismisses the dialog; no callback fires.
                if (object != null) {
                    RtnPeiXXSJL rtnyeHNSh = (RtnPeiXXSJL) object;
                    // No rtnCode is checked, so whatever list the reply holds, even null, replaces
                    // the previous one.
                    mPeiXXSJLList = rtnyeHNSh.getPeiXJLList();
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
