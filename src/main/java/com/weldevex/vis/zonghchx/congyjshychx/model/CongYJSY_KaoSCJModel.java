/*
 * Fetches the exam score records for one application id and holds them for the screen that asked.
 * kaoscjcx calls pd.show() and runs CommonWebservice.kaoscjcxs inside a WebserviceCallback. On
 * completion it calls pd.dismiss(). It then either stores the returned list and calls
 * OnHttpResponse with the caller's own trancode, or calls errorCallback(null, null) on failure.
 */
package com.weldevex.vis.zonghchx.congyjshychx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_Kaoscj;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_RtnKaoscj;
import com.weldevex.vis.zonghchx.congyjshychx.webservice.CommonWebservice;

import java.util.List;

public class CongYJSY_KaoSCJModel extends AppModel {
	private List<CongYJSY_Kaoscj> mcongyjsy_KaoscjList;

	public List<CongYJSY_Kaoscj> getKaoscjList() {
		return mcongyjsy_KaoscjList;
	}

	public void setKaoscjList(List<CongYJSY_Kaoscj> mcongyjsy_KaoscjList) {
		this.mcongyjsy_KaoscjList = mcongyjsy_KaoscjList;
	}

	public CongYJSY_KaoSCJModel(Context context) {
		super(context);
	}

	/**
	 * 根据申请id查询考试成绩
	 */
	public void kaoscjcx(final String trancode, final String shenqid) {
		pd.show();
		// 创建回调对象
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
				CongYJSY_RtnKaoscj rtnyeHNSh = null;
				rtnyeHNSh =CommonWebservice.kaoscjcxs(
						mContext, trancode, shenqid);
				return rtnyeHNSh;
			}

			@Override
			public void handleWebservice(Object result) {
				CongYJSY_KaoSCJModel.this.pd.dismiss();
				if (result != null) {
					CongYJSY_RtnKaoscj rtnyeHNSh = (CongYJSY_RtnKaoscj) result;
					// The stored list may be null or empty; the caller checks both before binding
					// it. A null result skips both the store and the OnHttpResponse notification,
					// leaving only pd dismissed.
					mcongyjsy_KaoscjList = rtnyeHNSh.getJiaShYKSCJList();
				
					OnHttpResponse(trancode, null);
				}
				
			}

			@Override
			public void handleWebserviceError() {
				CongYJSY_KaoSCJModel.this.pd.dismiss();
				errorCallback(null, null);
			}
		};
		wc.start();
	}

}
