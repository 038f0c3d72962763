/*
 * Fetches the ErWChFJL records for one vehicle: setWebservice calls webservice.CheLErWChFJL with
 * trancode and cheLID, and handleWebservice stores the list from the returned RtnCheLErWChFJL.
 * OnHttpResponse, keyed by that trancode, tells listeners the list is ready, and errorCallback
 * reports a failed call.
 */
package com.weldevex.vis.zonghchx.chelchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.chelchx.domain.ErWChFJL;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLErWChFJL;
import com.weldevex.vis.zonghchx.chelchx.webservice.webservice;

import java.util.List;

public class CheLErWChFJLModel extends AppModel {
	
	/**
	 * Null until the first non-null response; each later response, or a call to the public setter,
	 * replaces it.
	 */
	private List<ErWChFJL>cheLErWChFJLList;
	
	public List<ErWChFJL> getCheLErWChFJLList() {
		return cheLErWChFJLList;
	}

	public void setCheLErWChFJLList(List<ErWChFJL> cheLErWChFJLList) {
		this.cheLErWChFJLList = cheLErWChFJLList;
	}

	public CheLErWChFJLModel(Context context) {
		super(context);
	}
	public void cheLErWChFJL(final String trancode, final String cheLID){
		
		// Each ending path, success or error, calls pd.dismiss() to undo this pd.show().
		pd.show();
		WebserviceCallback wc=new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnCheLErWChFJL rtnCheLErWChFJL=webservice.CheLErWChFJL(mContext, trancode, cheLID);
				return rtnCheLErWChFJL;
			}
			
			@Override
			public void handleWebservice(Object result) {
	            pd.dismiss();
				
				// A null result sends no notification, so callers keep whatever list was stored
				// before.
				if(result != null){
					RtnCheLErWChFJL rtnCheLErWChFJL=(RtnCheLErWChFJL)result;
					cheLErWChFJLList=rtnCheLErWChFJL.getErWChFJLList();
					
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
