/*
 * Fetches a vehicle's BaoTXX records through a WebserviceCallback and keeps the whole
 * RtnBaoTXXList returned by webservice.getCheLBTXXList. Success is announced through
 * OnHttpResponse keyed by trancode, failure through errorCallback.
 */
package com.weldevex.vis.zonghchx.chelchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnBaoTXXList;
import com.weldevex.vis.zonghchx.chelchx.webservice.webservice;

public class CheLBTXXModel extends AppModel {
	/**
	 * Holds the whole response, not just its list; null until the first non-null result, and
	 * replaced by each later one.
	 */
	public RtnBaoTXXList rtnBaoTXXList; //传递外部服务的返回值
	
	public CheLBTXXModel(Context context) {
		super(context);
	}
	public void getChLBTXX(final String trancode,final String cheLID){
		
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnBaoTXXList rtn = webservice.getCheLBTXXList(mContext,trancode,cheLID);
				return rtn;
			}
			
			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				
				// A null result dismisses pd but calls neither OnHttpResponse nor errorCallback,
				// so the caller gets no notice at all.
				if(obj != null){
					RtnBaoTXXList rtn = (RtnBaoTXXList) obj;
					rtnBaoTXXList = rtn;					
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
