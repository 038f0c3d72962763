/*
 * Fetches one page of vehicle query results through WaiShShJWebservice.getCheLChX and keeps the
 * last successful reply in the public cheLXX field. getCheLXX shows pd and starts a
 * WebserviceCallback: setWebservice makes the call, and handleWebservice dismisses pd, then either
 * stores the reply and calls OnHttpResponse with the caller's tranCode, or shows the reply's
 * message. Listeners should read cheLXX only after that notification.
 */
package com.weldevex.vis.waishshjchx.cheliangchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.waishshjchx.cheliangchx.domain.CheLXXForm;
import com.weldevex.vis.waishshjchx.webservice.WaiShShJWebservice;

public class CheLChXModel extends AppModel {
	
	public CheLChXModel(Context context) {
		super(context);
	}
	
	public CheLXXForm cheLXX;
	/**
	 * tranCode is never sent to the service; it is only echoed back to listeners so they can tell
	 * which request finished.
	 */
	public void getCheLXX(final String tranCode,
			final String zit,
			final String yans,
			final String cheph,
			final String yunshzhz,
			final String yunshzhh,
			final String targetservice,
			final String sourceservice,
			final int page){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				CheLXXForm  cheLXX = WaiShShJWebservice.getCheLChX(mContext,
						zit,yans,cheph,yunshzhz,yunshzhh,targetservice,sourceservice,page);
				return cheLXX;
			}

			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				if (result != null) {
					CheLXXForm rtnlist = (CheLXXForm) result;
					if(rtnlist.getRtnCode().equals("0000")){
						if(cheLXX==null){
							cheLXX = new CheLXXForm();
						}
						cheLXX = rtnlist;
						CheLChXModel.this.OnHttpResponse(tranCode, null);
					}else{
						DialogUtil.showToastShort(mContext,rtnlist.getRtnMsg());
					}
				}
			}
			
			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				CheLChXModel.this.errorCallback(null, null);
			}
		};
		wc.start();	
	
	}


}
