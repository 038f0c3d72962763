/*
 * Runs a vehicle query through webservice.getCheliangchaxun with a trancode, leib, two int codes
 * and a chepaihaoma string, then keeps the CheLInfo list from the returned RtnCheLChX.
 * OnHttpResponse keyed by cheliangTrancode announces the new list and errorCallback reports
 * failure.
 */
package com.weldevex.vis.zonghchx.chelchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;
import com.weldevex.vis.zonghchx.chelchx.domain.RtnCheLChX;
import com.weldevex.vis.zonghchx.chelchx.webservice.webservice;

import java.util.ArrayList;
import java.util.List;

public class SpinnerModel extends AppModel {

	/**
	 * Starts as an empty ArrayList, so the getter returns an empty list rather than null before
	 * any response; a response swaps in whatever list it carries.
	 */
	private List<CheLInfo> reCheLList=new ArrayList<CheLInfo>(); 

	public List<CheLInfo> getReCheLList() {
		return reCheLList;
	}

	public SpinnerModel(Context context) {
		super(context);
	}
	public void getCheliangchaxun(final String cheliangTrancode,final String leib,final int zitouCode,final int yanseCode,final String chepaihaoma){
		
		// Matched by pd.dismiss() on both the success and error paths.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnCheLChX rtnLogin = webservice.getCheliangchaxun(mContext, cheliangTrancode, leib,zitouCode,yanseCode,chepaihaoma);
				return rtnLogin;
			}
			
			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				
				// A null result sends no notification and leaves reCheLList as it was, empty on
				// the first call.
				if(obj != null){
					RtnCheLChX rtnLogin = (RtnCheLChX) obj;
				    reCheLList = rtnLogin.getCheLXXList();					
					OnHttpResponse(cheliangTrancode, null);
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
