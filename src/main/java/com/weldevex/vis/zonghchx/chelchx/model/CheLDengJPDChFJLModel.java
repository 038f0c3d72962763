/*
 * Fetches the DengJPDChFJL records for one vehicle: setWebservice calls
 * webservice.CheLDengJPDChFJL, and handleWebservice copies the list out of the returned
 * RtnDengJPDChFJL. Success reaches listeners through OnHttpResponse keyed by the same trancode,
 * failure through errorCallback, so the getter is only meaningful after the success notice.
 */
package com.weldevex.vis.zonghchx.chelchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.chelchx.domain.DengJPDChFJL;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnDengJPDChFJL;
import com.weldevex.vis.zonghchx.chelchx.webservice.webservice;

import java.util.List;

public class CheLDengJPDChFJLModel extends AppModel {
	/**
	 * Stays null until a non-null response is handled; each later response replaces it, as can the
	 * public setter.
	 */
	private   List<DengJPDChFJL>cheLDengJPDChFJLList;
	
	public List<DengJPDChFJL> getCheLDengJPDChFJLList() {
		return cheLDengJPDChFJLList;
	}

	public void setCheLDengJPDChFJLList(List<DengJPDChFJL> cheLDengJPDChFJLList) {
		this.cheLDengJPDChFJLList = cheLDengJPDChFJLList;
	}

	public CheLDengJPDChFJLModel(Context context) {
		super(context);
		
	}
	
	public void cheLDengJPDChFJL(final String trancode, final String cheLID){
		
		// The pd.show() here is balanced by pd.dismiss() in both handleWebservice and
		// handleWebserviceError.
		pd.show();
		WebserviceCallback wc=new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnDengJPDChFJL rtnDengJPDChFJL=webservice.CheLDengJPDChFJL(mContext, trancode, cheLID);
				return rtnDengJPDChFJL;
			}
			
			@Override
			public void handleWebservice(Object result) {
                pd.dismiss();
				
				// A null result ends the request with no notification, leaving the previous list
				// in place.
				if(result != null){
					RtnDengJPDChFJL rtnCheLDJPDChFJL=(RtnDengJPDChFJL)result;
					cheLDengJPDChFJLList=rtnCheLDJPDChFJL.getDengJPDChFJLList();
			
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
