/*
 * Wraps three web service calls: a paged list query, a detail lookup, and a licence
 * grant-or-refuse operation. Each builds a WebserviceCallback whose setWebservice result is handed
 * to handleWebservice. That handler stores the result in a public field and then calls
 * OnHttpResponse with the caller's transaction code and null data. Listeners read list, pageCount,
 * xiangXXX or xuKCZRtn from this model once their code arrives. Failures go to errorCallback.
 */
package com.weldevex.vis.huoyzhchgl.huoyzhchxk.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.huoyzhchgl.huoyzhchxk.webservice.CommonWebservice;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {
	
	/**
	 * Rows from the most recent successful chaXList; each response replaces the list rather than
	 * appending a page.
	 */
	public List<ListData> list;
	public List<String> xiangXXX;
	public Rtn xuKCZRtn;
	/**
	 * Total page count reported by the last list response.
	 */
	public int pageCount;
	
	public CommonModel(Context context) {
		super(context);
	}
	/**
	 * 查询列表
	 * @param trancode
	 * @param zhanChMCh
	 * @param deptId
	 * @param pageSize
	 * @param page
	 */
	public void chaXList(final String trancode,final String zhanChMCh,final String deptId,final int pageSize,final int page){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnList rtnlist = CommonWebservice.chaXList(
						mContext, trancode,zhanChMCh,deptId,pageSize,page);
				return rtnlist;
			}

			@Override
			public void handleWebservice(Object result) {
		        pd.dismiss();
				if (result != null) {
					RtnList rtnlist = (RtnList) result;
					if (rtnlist!=null) {
						//请求正常返回
						if (list == null) {
							list = new ArrayList<ListData>();
						}
						// The returned list replaces the field outright, so rows from an earlier
						// page are dropped; a paging caller must gather them itself.
						list=rtnlist.getList();
						pageCount=rtnlist.getPage();
						Log.i("总页数的值是：", ""+pageCount);
						// Data is passed as null; listeners take the results from this model's
						// fields.
						OnHttpResponse(trancode, null);
					} else {
						DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
					}
				}
			}
			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				// Errors carry no code or data, so a listener cannot tell which of the three calls
				// failed.
				errorCallback(null, null);
			}
		};
		wc.start();
	}
	/**
	 * 获取详情详细信息
	 * @param trancode
	 * @param zhCH
	 * @param caoM
	 */
	public void getXiangXXX(final String trancode,final String zhCH,final String caoM){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnXiangXXX rtn = CommonWebservice.getXiangXXX(
						mContext, trancode,zhCH,caoM);
				return rtn;
			}

			@Override
			public void handleWebservice(Object result) {
		        pd.dismiss();
				if (result != null) {
					RtnXiangXXX rtn = (RtnXiangXXX) result;
					if (xiangXXX == null) {
						xiangXXX = new ArrayList<String>();
					}
					// Items are stored and listeners notified only when the return code is
					// non-null; otherwise no callback fires and the screen receives nothing.
					if (rtn.getRtnCode()!=null) {
						//请求正常返回
						xiangXXX=rtn.getItem();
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
	 * 货运车辆许可操作
	 * @param tranCode
	 * @param zhCH
	 * @param caoZLX 1许可 2不许可
	 * @param buYXKYY
	 * @param zhiXR
	 * @param deptId
	 */
	public void xuKCZ(final String tranCode,final String zhCH,final String caoZLX,final String buYXKYY,final String zhiXR,final String deptId){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				Rtn rtn = CommonWebservice.XuKCZ(
						mContext, tranCode,zhCH,caoZLX,buYXKYY,zhiXR,deptId);
				return rtn;
			}

			@Override
			public void handleWebservice(Object result) {
		        pd.dismiss();
				if (result != null) {
					Rtn rtn = (Rtn) result;
					if (rtn!=null) {
						// Only "1000" stores the result and notifies listeners; any other code
						// just shows rtnMsg as a toast.
						if ("1000".equals(rtn.getRtnCode())) {
							//请求正常返回
							if (xuKCZRtn == null) {
								xuKCZRtn = new Rtn();
							}
							xuKCZRtn=rtn;
							OnHttpResponse(tranCode, null);
						} else {
							DialogUtil.showToast(mContext, rtn.getRtnMsg());
						}
					} else {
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
