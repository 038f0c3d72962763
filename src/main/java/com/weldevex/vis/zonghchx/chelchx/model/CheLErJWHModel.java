/*
 * Fetches the cheLErJWH records for one vehicle: setWebservice calls webservice.CheLErJWH, and
 * handleWebservice copies the list out of the returned RtnCheLErJWH via getCheLErJWHList. Success
 * is reported through OnHttpResponse with the same trancode, failure through errorCallback with
 * null arguments.
 */
package com.weldevex.vis.zonghchx.chelchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLErJWH;
import com.weldevex.vis.zonghchx.chelchx.domain.cheLErJWH;
import com.weldevex.vis.zonghchx.chelchx.webservice.webservice;

import java.util.List;

public class CheLErJWHModel extends AppModel {

	 /**
	  * Null until a non-null response is handled; the getter is spelled getcheLErJWHList with a
	  * lowercase c, unlike the setter.
	  */
	 private List<cheLErJWH>cheLErJWHList;

	public List<cheLErJWH> getcheLErJWHList() {
		return cheLErJWHList;
	}

	public void setCheLErJWHList(List<cheLErJWH> cheLErJWHList) {
		this.cheLErJWHList = cheLErJWHList;
	}

	public CheLErJWHModel(Context context) {
		super(context);
	}
	
	public void cheLErJWH(final String trancode, final String cheLID){
		
		// Balanced by pd.dismiss() on both the success and error paths.
		pd.show();
		WebserviceCallback wc=new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnCheLErJWH rtnCheLErJWH=webservice.CheLErJWH(mContext, trancode, cheLID);
				return rtnCheLErJWH;
			}
			
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				
				// With a null result neither OnHttpResponse nor errorCallback runs, and the
				// previous list is kept.
				if(result != null){
					RtnCheLErJWH rtnCheLErJWH=(RtnCheLErJWH)result;
					cheLErJWHList=rtnCheLErJWH.getCheLErJWHList();
			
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
