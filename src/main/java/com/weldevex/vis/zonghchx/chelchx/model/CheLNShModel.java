/*
 * Fetches the CheLNDShY records for one vehicle: setWebservice calls webservice.cheLNSh, and
 * handleWebservice copies the list out of the returned RtnCheLNDShY. OnHttpResponse keyed by
 * trancode signals success and errorCallback signals failure, so read the getter only after the
 * success notice.
 */
package com.weldevex.vis.zonghchx.chelchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLNDShY;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLNDShY;
import com.weldevex.vis.zonghchx.chelchx.webservice.webservice;

import java.util.List;

public class CheLNShModel extends AppModel {
	
	/**
	 * Null until a non-null response is handled; replaced by each later one.
	 */
	private List<CheLNDShY>cheLNShList;
	
	public List<CheLNDShY> getCheLNShList() {
		return cheLNShList;
	}

	public void setCheLNShList(List<CheLNDShY> cheLNShList) {
		this.cheLNShList = cheLNShList;
	}

	public CheLNShModel(Context context) {
		super(context);
	}
	
	public void cheLNSh(final String trancode, final String cheLID){
		
		// Both handleWebservice and handleWebserviceError call pd.dismiss() to match this
		// pd.show().
		pd.show();
		WebserviceCallback wc=new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnCheLNDShY rtnCheLNDShY=webservice.cheLNSh(mContext, trancode, cheLID);
				return rtnCheLNDShY;
			}
			
			@Override
			public void handleWebservice(Object result) {
                pd.dismiss();
				
				// A null result triggers neither callback and leaves the previous list unchanged.
				if(result != null){
					RtnCheLNDShY rtnCheLNDShY=(RtnCheLNDShY)result;
					cheLNShList=rtnCheLNDShY.getCheLNShList();
					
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
