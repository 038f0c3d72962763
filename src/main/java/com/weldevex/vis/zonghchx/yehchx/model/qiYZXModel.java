/*
 * Fetches a list for one yeHID through yeHXXChXWebService.qiYZXs inside a WebserviceCallback and
 * keeps the result in recordList. getqiYZXList reads that list, and setYeHNShList replaces it.
 */
package com.weldevex.vis.zonghchx.yehchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnqiYZX;
import com.weldevex.vis.zonghchx.enterprise.domain.qiYZX;
import com.weldevex.vis.zonghchx.yehchx.webservice.yeHXXChXWebService;

import java.util.List;

/**
 * 企业注销信息model
 */
public class qiYZXModel extends AppModel {

    private List<qiYZX> recordList;

    public List<qiYZX> getqiYZXList() {
        return recordList;
    }

    public void setYeHNShList(List<qiYZX> qiYZXList) {
        this.recordList = qiYZXList;
    }


    public qiYZXModel(Context context) {
        super(context);
    }

    /**
     * pd.show() here is matched by pd.dismiss() at the start of both handleWebservice and
     * handleWebserviceError, so both callbacks dismiss it before doing anything else.
     */
    public void qiYZX(final String trancode, final String yeHID) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                // setWebservice declares Exception, so a failure in qiYZXs propagates out to
                // WebserviceCallback instead of being caught here.
                System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
                RtnqiYZX rtnyeHNSh = yeHXXChXWebService.qiYZXs(mContext, trancode,
                        yeHID);
                return rtnyeHNSh;
            }

            @Override
            public void handleWebservice(Object obj) {
                pd.dismiss();
                if (obj != null) {
                    // The cast relies on obj being the RtnqiYZX returned by setWebservice.
                    // recordList is replaced by the response's list, not merged with it.
                    RtnqiYZX rtnyeHNSh = (RtnqiYZX) obj;
                    recordList = rtnyeHNSh.getQiYZXList();
                    System.out.println("qiYZXList=====" + recordList.size());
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
