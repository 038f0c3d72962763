/*
 * Runs three remote calls and keeps their replies: each public method calls pd.show(), builds a
 * WebserviceCallback whose setWebservice calls the matching JiChGLWebService method with mContext
 * and the given trancode, then starts it. On a reply, handleWebservice dismisses pd, stores a
 * non-null result in a public field and reports through OnHttpResponse with the same trancode;
 * handleWebserviceError dismisses pd and calls errorCallback. Callers read xianChXXRtn, list,
 * pageCount or anJSHPRtn once OnHttpResponse arrives for their trancode.
 */
package com.weldevex.vis.jichgl.xianchxx.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.jichgl.xianchxx.domain.LiAShP;
import com.weldevex.vis.jichgl.xianchxx.domain.ParAnJShP;
import com.weldevex.vis.jichgl.xianchxx.domain.ParChaX;
import com.weldevex.vis.jichgl.xianchxx.webservice.JiChGLWebService;
import com.weldevex.vis.zonghchx.weixqychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weixqychx.domain.XiangX;

import java.util.List;

public class JiChGLModel extends AppModel {
	/**
	 * Each field is overwritten by the latest successful call of its method and keeps its old
	 * value when a call errors or returns null.
	 */
	public Rtn xianChXXRtn;
	public Rtn anJSHPRtn;
	public List<XiangX> list;
	public int pageCount;
	
		public JiChGLModel() {
		};

		public JiChGLModel(Context context) {
			super(context);
		}
		
		/* 现场信息接口 */
		public void xianChXX(final String trancode,final LiAShP liAShP) {
			pd.show();
			WebserviceCallback wc = new WebserviceCallback() {
				@Override
				public Object setWebservice() throws Exception {
					Rtn rtn = JiChGLWebService.xianChXX(mContext, trancode, liAShP);
					return rtn;
				}
				
				@Override
				public void handleWebservice(Object result) {
					pd.dismiss();
					// A null reply still dismisses pd but triggers neither OnHttpResponse nor
					// errorCallback, so a listener waiting on trancode gets no signal.
					if(result != null) {
						Rtn rtn = (Rtn) result;
						xianChXXRtn = rtn;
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
		
		/* 案件查询接口 */
		public void anJChX(final String trancode,final ParChaX parchx) {
			pd.show();
			WebserviceCallback wc = new WebserviceCallback() {
				@Override
				public Object setWebservice() throws Exception {
					RtnList rtnlist = JiChGLWebService.anJChX(mContext, trancode, parchx);
					return rtnlist;
				}
				
				@Override
				public void handleWebservice(Object result) {
					pd.dismiss();
					if(result != null) {
						RtnList rtnlist = (RtnList) result;
						// Replaces rather than appends, so list holds only the rows of the last
						// reply, and pageCount takes that reply's page value.
						list = rtnlist.getList();
						pageCount = rtnlist.getPage();
						Log.i("总页数的值是：", pageCount+"");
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

		/* 案件审批接口 */
		public void anJShP(final String trancode, final ParAnJShP anJSHP) {
			pd.show();
			WebserviceCallback wc = new WebserviceCallback() {
				@Override
				public Object setWebservice() throws Exception {
					Rtn rtn =  JiChGLWebService.anJShP(mContext, trancode, anJSHP);
					return rtn;
				}
				
				@Override
				public void handleWebservice(Object result) {
					pd.dismiss();
					if(result != null) {
						Rtn rtn =  (Rtn) result;
						anJSHPRtn = rtn;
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
