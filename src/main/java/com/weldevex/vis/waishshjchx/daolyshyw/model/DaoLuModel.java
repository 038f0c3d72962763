/*
 * Runs the organization query through a WebserviceCallback and keeps the last successful reply for
 * the screen to read. setWebservice makes the call and handleWebservice receives its result. Only
 * a reply with return code "0000" is stored and announced to listeners through OnHttpResponse with
 * the same apiCode. Any other code shows the reply's message as a short toast instead.
 */
package com.weldevex.vis.waishshjchx.daolyshyw.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.waishshjchx.daolyshyw.domain.RespInfo;
import com.weldevex.vis.waishshjchx.daolyshyw.webservices.DaoLuWebServices;

/**
 * 类名：DaoLuModel
 */
public class DaoLuModel extends AppModel {
	public DaoLuModel(Context context) {
		super(context);
	}
	private RespInfo respInfo;
	
	
	
	public RespInfo getRespInfo() {
		return respInfo;
	}
	public void setRespInfo(RespInfo respInfo) {
		this.respInfo = respInfo;
	}
	/**
	 * 功能描述: 道路运输管理机构信息查询
	 * @param apiCode
	 * @param manageOrganName
	 * @param manageOrganCode
	 * @param shengFBM
	 * @param page
	 */
	public void getDaoLuYunShuGuanLiJGXX(final String apiCode,final String manageOrganName, final String manageOrganCode, final String shengFBM, final int page){
		// Shown here and dismissed in both the error callback and the result callback, so every
		// path of the request closes it again.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				errorCallback(null, null);				
			}
			@Override
			public Object setWebservice() throws Exception {
				Object obj=DaoLuWebServices.getDaoLuYunShuGuanLiJGXX(mContext, apiCode,manageOrganName,manageOrganCode,shengFBM,page);
				return obj;
			}
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				// A null result ends the request quietly: no listener is notified and respInfo
				// keeps whatever reply it held before.
				if(result==null){
					return;
				}
				RespInfo info=(RespInfo) result;
				if(info.getRtnCode().equals("0000")){
					// Stored before notifying, so a listener that calls getRespInfo inside
					// OnHttpResponse reads this reply rather than the previous one.
					respInfo=info;
					OnHttpResponse(apiCode, null);
				}else{
					DialogUtil.showToastShort(mContext, info.getRtnMsg());
				}
			}
		};
		wc.start();
	}

}
