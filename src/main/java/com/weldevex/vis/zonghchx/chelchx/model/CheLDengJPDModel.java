/*
 * Fetches the cheLDengJPD records for one vehicle: setWebservice calls webservice.cheLDengJPD with
 * the trancode and cheLID, and handleWebservice stores the list from the returned RtnCheLDengJPD.
 * Listeners learn of success through OnHttpResponse keyed by trancode and of failure through
 * errorCallback.
 */
package com.weldevex.vis.zonghchx.chelchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLDengJPD;
import com.weldevex.vis.zonghchx.chelchx.domain.cheLDengJPD;
import com.weldevex.vis.zonghchx.chelchx.webservice.webservice;

import java.util.List;

public class CheLDengJPDModel extends AppModel {
	
	/**
	 * Null until a non-null response is handled; the getter is spelled getcheLDengJPDList with a
	 * lowercase c, unlike the setter.
	 */
	private List<cheLDengJPD>cheLDengJPDList;
	
	public List<cheLDengJPD> getcheLDengJPDList() {
		return cheLDengJPDList;
	}

	public void setCheLDengJPDList(List<cheLDengJPD> cheLDengJPDList) {
		this.cheLDengJPDList = cheLDengJPDList;
	}

	public CheLDengJPDModel(Context context) {
		super(context);
	}
	public void cheLDengJPD(final String trancode, final String cheLID){
		
		// Every path that ends the request calls pd.dismiss() to match this pd.show().
		pd.show();
		WebserviceCallback wc=new WebserviceCallback() {
			
		
			
			@Override
			public Object setWebservice() throws Exception {
				RtnCheLDengJPD rtnCheLDengJPD=webservice.cheLDengJPD(mContext,trancode, cheLID);
				return rtnCheLDengJPD;
			}
			
			@Override
			public void handleWebservice(Object result) {
                pd.dismiss();
				
				// A null result skips both callbacks, so a listener waiting on this trancode hears
				// nothing and the old list stays.
				if(result != null){
					RtnCheLDengJPD rtnCheLDengJPD=(RtnCheLDengJPD)result;
					cheLDengJPDList=rtnCheLDengJPD.getDengJPDList();
					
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
