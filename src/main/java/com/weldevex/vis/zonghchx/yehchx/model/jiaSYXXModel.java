/*
 * Loads a list for one yeHID. pd.show() comes first, then WebserviceCallback runs
 * yeHXXChXWebService.jiasyxxs in setWebservice. handleWebservice stores the response's list in
 * jiaSYXXList before calling OnHttpResponse with the trancode.
 */
package com.weldevex.vis.zonghchx.yehchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnjiaSYXX;
import com.weldevex.vis.zonghchx.enterprise.domain.jiaSYXX;
import com.weldevex.vis.zonghchx.yehchx.webservice.yeHXXChXWebService;

import java.util.List;

/**
 * 驾驶员信息model
 *
 */
public class jiaSYXXModel extends AppModel {


	/**
	 * Null until a non-null response has been handled or the setter is used; each handled response
	 * replaces it rather than appending to it.
	 */
	private List<jiaSYXX> jiaSYXXList;

	public List<jiaSYXX> getJiaSYXXList() {
		return jiaSYXXList;
	}

	public void setJiaSYXXList(List<jiaSYXX> jiaSYXXList) {
		this.jiaSYXXList = jiaSYXXList;
	}

	public jiaSYXXModel(Context context) {
		super(context);
	}

	public void jiasyxx(final String trancode, final String yeHID) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
                RtnjiaSYXX rtnyeHNSh = yeHXXChXWebService.jiasyxxs(mContext, trancode,
                        yeHID);
                return rtnyeHNSh;
            }

            @Override
            public void handleWebservice(Object obj) {
                pd.dismiss();
                // A null result only dismisses pd: the list is not changed, and neither
                // OnHttpResponse nor errorCallback is called.
                if (obj != null) {
                    RtnjiaSYXX rtnyeHNSh = (RtnjiaSYXX) obj;
                    jiaSYXXList = rtnyeHNSh.getJiaShYList();
                    OnHttpResponse(trancode, null);
                }
            }

            @Override
            public void handleWebserviceError() {
                pd.dismiss();
                // errorCallback gets no details here, so listeners learn only that the call
                // failed.
                errorCallback(null, null);
            }

        };
        wc.start();
    }

}
