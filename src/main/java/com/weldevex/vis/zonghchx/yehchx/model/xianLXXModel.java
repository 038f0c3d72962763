/*
 * Retrieves a list for one yeHID through yeHXXChXWebService.xianLXXs on a WebserviceCallback and
 * stores it in xianLXXList. Completion is reported with OnHttpResponse using the trancode;
 * failures go to errorCallback with no details.
 */
package com.weldevex.vis.zonghchx.yehchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnxianLXX;
import com.weldevex.vis.zonghchx.enterprise.domain.xianLXX;
import com.weldevex.vis.zonghchx.yehchx.webservice.yeHXXChXWebService;

import java.util.List;

/**
 * 线路信息model
 */
public class xianLXXModel extends AppModel {


    /**
     * Stays null until a non-null response is handled or setXianLXXList is called, so readers must
     * allow for null before the first response.
     */
    private List<xianLXX> xianLXXList;

    public List<xianLXX> getXianLXXList() {
        return xianLXXList;
    }

    public void setXianLXXList(List<xianLXX> xianLXXList) {
        this.xianLXXList = xianLXXList;
    }

    public xianLXXModel(Context context) {
        super(context);
    }

    public void xianLXX(final String trancode, final String yeHID) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
                RtnxianLXX rtnyeHNSh = yeHXXChXWebService.xianLXXs(mContext, trancode,
                        yeHID);
                return rtnyeHNSh;
            }

            @Override
            public void handleWebservice(Object obj) {
                pd.dismiss();
                if (obj != null) {
                    RtnxianLXX rtnyeHNSh = (RtnxianLXX) obj;
                    // The list comes from the response's getQiYZXList accessor. It replaces any
                    // earlier list before OnHttpResponse runs, so listeners reading getXianLXXList
                    // see this response.
                    xianLXXList = rtnyeHNSh.getQiYZXList();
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
