/*
 * Fetches the CheLZhJDYXX records for one vehicle: setWebservice calls webservice.cheLZhJDY, and
 * handleWebservice stores the list read by getZhengJDYList from the returned RtnCheLZhJDYXX.
 * Listeners learn of success through OnHttpResponse keyed by trancode and of failure through
 * errorCallback with null arguments.
 */
package com.weldevex.vis.zonghchx.chelchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLZhJDYXX;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLZhJDYXX;
import com.weldevex.vis.zonghchx.chelchx.webservice.webservice;

import java.util.List;

public class CheLZhJDYModel extends AppModel {

	/**
	 * Null until a non-null response is handled; each later response replaces it.
	 */
	private List<CheLZhJDYXX>cheLZhJDYList;
	
	public List<CheLZhJDYXX> getCheLZhJDYList() {
		return cheLZhJDYList;
	}

	public void setCheLZhJDYList(List<CheLZhJDYXX> cheLZhJDYList) {
		this.cheLZhJDYList = cheLZhJDYList;
	}

	public CheLZhJDYModel(Context context) {
		super(context);
	}
	
	public void cheLZhJDY(final String trancode, final String cheLID){
		
		// pd.dismiss() is called on both the success and error paths to match this pd.show().
		pd.show();
		WebserviceCallback wc=new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnCheLZhJDYXX rtnCheLZhJDYXX=webservice.cheLZhJDY(mContext, trancode, cheLID);
				return rtnCheLZhJDYXX;
			}
			
			@Override
			public void handleWebservice(Object result) {
                pd.dismiss();
				
				// A null result ends the request silently: no OnHttpResponse, no errorCallback,
				// and the old list stays.
				if(result != null){
					RtnCheLZhJDYXX rtnCheLZhJDYXX=(RtnCheLZhJDYXX)result;
					cheLZhJDYList=rtnCheLZhJDYXX.getZhengJDYList();
					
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
