/*
 * Fetches a list for one yeHID through yeHXXChXWebService.yeHZhJDY on a WebserviceCallback and
 * keeps it in zhengJDYList for getYeHZhJDYList. It signals success with OnHttpResponse or failure
 * with errorCallback.
 */
package com.weldevex.vis.zonghchx.yehchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.enterprise.domain.RtnYeHZhJDY;
import com.weldevex.vis.zonghchx.enterprise.domain.yeHZHJDY;
import com.weldevex.vis.zonghchx.yehchx.webservice.yeHXXChXWebService;

import java.util.List;

/**
 * 证件打印信息model
 */
public class zhengJDYModel extends AppModel {

	private List<yeHZHJDY> zhengJDYList;

	public List<yeHZHJDY> getYeHZhJDYList() {
		return zhengJDYList;
	}

	public void setYeHNShList(List<yeHZHJDY> zhengJDYList) {
		this.zhengJDYList = zhengJDYList;
	}


	public zhengJDYModel(Context context) {
		super(context);
	}

	/**
	 * trancode and yeHID are final so the anonymous WebserviceCallback can capture them; trancode
	 * goes to the service and back to OnHttpResponse.
	 */
	public void zhengJDY(final String trancode, final String yeHID) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				System.out.println("调用+yeHXXChXWebService.yeHZhJDY(mContext, trancode,yeHID)");
				RtnYeHZhJDY rtnYeHZhJDY = yeHXXChXWebService.yeHZhJDY(mContext, trancode,
						yeHID);
				return rtnYeHZhJDY;
			}

			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				if (obj != null) {
					RtnYeHZhJDY rtnYeHZhJDY = (RtnYeHZhJDY) obj;
					// The list comes from the response's getYeHXKZhDYList and replaces
					// zhengJDYList before OnHttpResponse runs. Because OnHttpResponse gets a null
					// second argument, listeners read the list through getYeHZhJDYList.
					zhengJDYList = rtnYeHZhJDY.getYeHXKZhDYList();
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
