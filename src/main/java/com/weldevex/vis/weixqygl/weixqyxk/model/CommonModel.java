/*
 * Runs three web service calls through WebserviceCallback: a paged list query, a detail lookup and
 * a permit or no-permit action. Each call shows the progress dialog pd, performs the
 * CommonWebservice request in setWebservice, then dismisses pd in either the result or the error
 * handler. On success it stores the result in a public field (list and pageCount, xiangXXX, or
 * xuKCZRtn) and then calls OnHttpResponse with the trancode, so listeners read that field after
 * being notified. Failures go to errorCallback with null arguments.
 */
package com.weldevex.vis.weixqygl.weixqyxk.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.weixqygl.weixqyxk.webservice.CommonWebservice;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {

	//查询列表
	public List<ListData> list;
	/**
	 * Total pages from the last successful list response, overwritten on each one.
	 */
	public int pageCount; //总页数
	//查询详细信息
	public List<String> xiangXXX;
	//不许可、申办许可操作
	public  Rtn xuKCZRtn;
	
	public CommonModel(Context context) {
		super(context);
	}
	
	
	/** 
	 * 查询列表
	 */
	public void  chaXList(final String trancode, final String qiYMCh, final String deptId, final int pageSize, final int page){
		// Every path through handleWebservice and handleWebserviceError dismisses this dialog
		// first.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				// The returned RtnList is what handleWebservice receives as result.
				RtnList rtnlist = CommonWebservice.chaXList(mContext, trancode, qiYMCh, deptId, pageSize, page);
				return rtnlist;
			}
			
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				if(result != null){
					RtnList rtnlist = (RtnList) result;
					if(rtnlist != null){
						if (list == null) {
							list = new ArrayList<ListData>();
						}
						// The field is replaced, not appended to, so it holds only the latest
						// page; callers that need all pages must collect them.
						list = rtnlist.getList();
						pageCount = rtnlist.getPage();
						Log.i("总页数的值是：",pageCount+"");
						// 响应
						OnHttpResponse(trancode, null);
					}else{
						DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
					}
				}
			}
			
			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				// Errors pass no trancode or response to errorCallback.
				errorCallback(null, null);
				
			}
		};
		// Results reach callers only through OnHttpResponse and the public fields, not through a
		// return value.
		wc.start();
	}
	
	/**
	 *  详细信息
	 */
	public void getXiangXXX(final String trancode,final String id,final String type ){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnXiangXXX rtn = CommonWebservice.getXiangXXX(mContext, trancode, id, type);
				return rtn;
			}
			
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				
				if(result != null){
					RtnXiangXXX rtn = (RtnXiangXXX) result;
					if (xiangXXX == null) {
						xiangXXX = new ArrayList<String>();
					}
					// Details are stored and listeners notified only when a return code is
					// present; otherwise xiangXXX keeps its earlier value, or an empty list after
					// the first result.
					if (rtn.getRtnCode() != null) {
						xiangXXX = rtn.getItem();
						// 响应
						OnHttpResponse(trancode, null);
					} 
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
	
	/**
	 *  不许可、申办许可操作
	 */
	public void xuKCZ(final String tranCode, final String id, final String type,final String buYXKYY,final String staffId,final String deptId){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				// All six action inputs are forwarded unchanged to the service call.
				Rtn rtn = CommonWebservice.XuKCZ(mContext, tranCode, id, type, buYXKYY, staffId, deptId);
				return rtn;
			}
			
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				if(result != null){
					Rtn rtn = (Rtn)result;
					if(rtn != null ){
						// Only codes "1000" and "1001" store the result and notify listeners. Any
						// other code shows the returned message.
						if ("1000".equals(rtn.getRtnCode())||"1001".equals(rtn.getRtnCode())) {
							if (xuKCZRtn == null) {
								xuKCZRtn = new Rtn();
							}
							xuKCZRtn = rtn;
							// 响应
							OnHttpResponse(tranCode, null);
						} else {
							DialogUtil.showToast(mContext, rtn.getRtnMsg());
						}
					}else{
						DialogUtil.showToast(mContext, rtn.getRtnMsg());
					}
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
