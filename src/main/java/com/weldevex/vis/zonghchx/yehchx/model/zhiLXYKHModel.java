/*
 * Requests a list for one yeHID through yeHXXChXWebService.yeHNSh in a WebserviceCallback and
 * stores the returned list in yeHNShList. It then calls OnHttpResponse with the trancode so
 * listeners can read the list through getYeHNShList.
 */
package com.weldevex.vis.zonghchx.yehchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnyeHNSh;
import com.weldevex.vis.zonghchx.enterprise.domain.yeHNSh;
import com.weldevex.vis.zonghchx.yehchx.webservice.yeHXXChXWebService;

import java.util.List;

/**
 * 年审信息model
 */
public class zhiLXYKHModel extends AppModel {

	private List<yeHNSh> yeHNShList;
	
	public List<yeHNSh> getYeHNShList() {
		return yeHNShList;
	}

	public void setYeHNShList(List<yeHNSh> yeHNShList) {
		this.yeHNShList = yeHNShList;
	}

	
	
	public zhiLXYKHModel(Context context) {
		super(context);
	}
	
	/**
	 * yeHNShList is replaced only by a non-null response; an error or a null result leaves the
	 * earlier list in place.
	 */
	public void yeHNSh(final String trancode, final String yeHID) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
				RtnyeHNSh rtnyeHNSh = yeHXXChXWebService.yeHNSh(mContext, trancode,
						yeHID);
				return rtnyeHNSh;
			}

			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				if (obj != null) {
					RtnyeHNSh rtnyeHNSh = (RtnyeHNSh) obj;
					yeHNShList = rtnyeHNSh.getYeHNShList();
					OnHttpResponse(trancode, null);
				}
			}

			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				// errorCallback receives null for both arguments, so no error details reach the
				// listener from this model.
				errorCallback(null, null);
			}

		};
		wc.start();
	}
	
	
}
