/*
 * Fetches the training-hour records for one application id and holds them for the screen that
 * asked. peixxsjl calls pd.show() and runs CommonWebservice.peixxsjlcxs inside a
 * WebserviceCallback. On completion it calls pd.dismiss(). It then either stores the returned list
 * and calls OnHttpResponse with the caller's own trancode, or calls errorCallback(null, null) on
 * failure.
 */
package com.weldevex.vis.zonghchx.congyjshychx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_PeiXXSJL;
import com.weldevex.vis.zonghchx.congyjshychx.domain.CongYJSY_RtnPeiXXSJL;
import com.weldevex.vis.zonghchx.congyjshychx.webservice.CommonWebservice;

import java.util.List;

public class CongYJSY_PeiXXSJLModel extends AppModel {
	private List<CongYJSY_PeiXXSJL> mPeiXXSJLList;

	public List<CongYJSY_PeiXXSJL> getPeiXXSJLList() {
		return mPeiXXSJLList;
	}

	public void setPeiXXSJLList(List<CongYJSY_PeiXXSJL> mPeiXXSJLList) {
		this.mPeiXXSJLList = mPeiXXSJLList;
	}

	public CongYJSY_PeiXXSJLModel(Context context) {
		super(context);
	}

	/**
	 * 根据申请id查询培训学时记录
	 */
	public void peixxsjl(final String trancode, final String shenqid) {
		pd.show();
		// 创建回调对象
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				System.out.println("调用+yeHXXChXWebService.yeHNSh(mContext, trancode,yeHID)");
				CongYJSY_RtnPeiXXSJL rtnyeHNSh = null;
				rtnyeHNSh =CommonWebservice.peixxsjlcxs(
						mContext, trancode, shenqid);
				return rtnyeHNSh;
			}

			@Override
			public void handleWebservice(Object result) {
				CongYJSY_PeiXXSJLModel.this.pd.dismiss();
				if (result != null) {
					CongYJSY_RtnPeiXXSJL rtnyeHNSh = (CongYJSY_RtnPeiXXSJL) result;
					// The stored list may be null or empty; the caller checks both before binding
					// it. A null result skips both the store and the OnHttpResponse notification,
					// leaving only pd dismissed.
					mPeiXXSJLList = rtnyeHNSh.getJiaShYPXJLList();
				
					OnHttpResponse(trancode, null);
				}
				
			}

			@Override
			public void handleWebserviceError() {
				CongYJSY_PeiXXSJLModel.this.pd.dismiss();
				errorCallback(null, null);
			}
		};
		wc.start();
	}

}
