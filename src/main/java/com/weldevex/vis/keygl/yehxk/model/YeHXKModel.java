/*
 * Runs three web-service requests off the UI thread and reports each result to registered
 * listeners. Every method shows the progress dialog pd, then starts a WebserviceCallback whose
 * setWebservice makes the YeHXKWebService call. Its handleWebservice dismisses pd and checks the
 * returned code against the ok_rtncode_str resource. On a match the caller's apiCode goes to
 * OnHttpResponse; otherwise errorCallback gets the server's code and message. Only the company
 * lookup keeps data: it replaces remenus, which a listener reads through getRemenus once its
 * OnHttpResponse fires.
 */
package com.weldevex.vis.keygl.yehxk.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.keygl.yehxk.domain.Department;
import com.weldevex.vis.keygl.yehxk.domain.Departments;
import com.weldevex.vis.keygl.yehxk.webservice.YeHXKWebService;

import java.util.ArrayList;
import java.util.List;

public class YeHXKModel extends AppModel{

	public List<Department> getRemenus() {
		return remenus;
	}
	public void setRemenus(List<Department> remenus) {
		this.remenus = remenus;
	}

	/**
	 * Starts as an empty list so getRemenus never returns null before the first lookup; a
	 * successful lookup replaces it wholesale rather than merging.
	 */
	private List<Department> remenus=new ArrayList<Department>();
	public YeHXKModel(Context context) {
		super(context);
	}

	//获取管理单位列表的webservice函数库
	public void getselectcompany(final String apiCode, final String staffId,
			final String departmentId) {
		// Shown before the request starts; the success and error handlers both dismiss it first.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				Departments rtnmenu = YeHXKWebService.getmenu(mContext, apiCode, staffId, departmentId);
				return rtnmenu;
			}

			@Override
			public void handleWebservice(Object data) {
				pd.dismiss();
				// A null result only closes the dialog; neither OnHttpResponse nor errorCallback
				// is called, so the listener hears nothing.
				if (data != null) {
					Departments rtnmenu = (Departments) data;
					if (rtnmenu.getRtnCode().equals(
							mContext.getResources().getString(
									R.string.ok_rtncode_str))) {
						remenus=rtnmenu.getDepartments();
						// The apiCode passed in is handed back unchanged as the listener's key,
						// with no error message.
						OnHttpResponse(apiCode, null);
					} else {
						errorCallback(rtnmenu.getRtnCode(),
								rtnmenu.getRtnMsg());
					}
				}
			}

			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				// A failed call reports null code and null message, which a listener can tell
				// apart from a server-side rejection.
				errorCallback(null, null);
			}
		};
		wc.start();
	}

	//临时许可的webservice函数库方法
	public void tempPermit(final String permit_apicode, final String yehuid,
               final String selectDanweiId, final String begintime,
               final String endTimeTemppermit, final int xukebiaozhi,
               final String staffId, final String departmentId) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				// Differs from myPermit only in calling gettemppermit; every argument, including
				// xukebiaozhi, is passed through as received.
				Rtn rtn=YeHXKWebService.gettemppermit(mContext,permit_apicode,yehuid,selectDanweiId,begintime,endTimeTemppermit,xukebiaozhi,staffId, departmentId);
				return rtn;
			}

			@Override
			public void handleWebservice(Object data) {
				pd.dismiss();
				if (data != null) {
					Rtn rtnmenu = (Rtn) data;
					if (rtnmenu.getRtnCode().equals(
							mContext.getResources().getString(
									R.string.ok_rtncode_str))) {
						// Nothing from the reply is stored; only the apiCode is reported.
						OnHttpResponse(permit_apicode, null);
					} else {
						errorCallback(rtnmenu.getRtnCode(),
								rtnmenu.getRtnMsg());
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

	//长期许可的webservice函数库方法
	public void myPermit(final String permit_apicode, final String yehuid,
						 final String selectDanweiId, final String begintime,
						 final String endTimemypermit, final int xukebiaozhi,
						 final String staffId, final String departmentId) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				// Same flow as tempPermit but calls getpermit.
				Rtn rtn=YeHXKWebService.getpermit(mContext,permit_apicode,yehuid,selectDanweiId,begintime,endTimemypermit,xukebiaozhi,staffId, departmentId);
				return rtn;
			}

			@Override
			public void handleWebservice(Object data) {
				pd.dismiss();
				if (data != null) {
					Rtn rtnmenu = (Rtn) data;
					if (rtnmenu.getRtnCode().equals(
							mContext.getResources().getString(
									R.string.ok_rtncode_str))) {
						OnHttpResponse(permit_apicode, null);
					} else {
						errorCallback(rtnmenu.getRtnCode(),
								rtnmenu.getRtnMsg());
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
