/*
 * Fetches a list for one yeHID through yeHXXChXWebService.cheLXXs on a WebserviceCallback and
 * stores it in the model. It then notifies through OnHttpResponse with the trancode, and the list
 * is read afterwards through getCheLXXList.
 */
package com.weldevex.vis.zonghchx.yehchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.enterprise.domain.RtncheLXX;
import com.weldevex.vis.zonghchx.enterprise.domain.cheLXX;
import com.weldevex.vis.zonghchx.yehchx.webservice.yeHXXChXWebService;

import java.util.List;

/**
 * 车辆信息model
 */
public class cheLXXModel extends AppModel {
	private List<cheLXX> cheLXXList;
	
	public List<cheLXX> getCheLXXList() {
		return cheLXXList;
	}

	public void setCheLXXList(List<cheLXX> cheLXXList) {
		this.cheLXXList = cheLXXList;
	}

	public cheLXXModel(Context context) {
		super(context);
	}

	/**
	 * trancode and yeHID are final because the anonymous callback captures them. trancode is sent
	 * to the service and also echoed to OnHttpResponse, so listeners can tell which request
	 * finished.
	 */
	public void cheLXX(final String trancode, final String yeHID) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
				RtncheLXX rtnyeHNSh = yeHXXChXWebService.cheLXXs(mContext, trancode,
						yeHID);
				return rtnyeHNSh;
			}

			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				if (obj != null) {
					RtncheLXX rtnyeHNSh = (RtncheLXX) obj;
					cheLXXList = rtnyeHNSh.getCheLXXList();
					// The second argument is null, so the data is not handed over here and must be
					// read from getCheLXXList.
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
