/*
 * Runs three asynchronous webservice requests and stores their results in public fields that the
 * caller reads after being notified. Each method shows the progress dialog pd and starts a
 * WebserviceCallback: setWebservice performs the CommonWebservice call, and handleWebservice or
 * handleWebserviceError first dismisses the dialog. A usable result is assigned to list and
 * pageCount, xiangXXX or xuKCZRtn before OnHttpResponse fires with that request's trancode, so the
 * fields hold fresh data when that notification arrives. Failures go to errorCallback with no
 * detail.
 */
package com.weldevex.vis.keyzhchgl.keyzhchxk.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.keyzhchgl.keyzhchxk.webservice.CommonWebservice;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {

	//定义请求库存的变量
	public List<ListData> list;
	//定义请求项目的变量
	public List<String> xiangXXX;
	//定义续卡操作返回类
	public Rtn xuKCZRtn;	

	/**
	 * Total page count from the last chaXList reply; it keeps its old value until a reply arrives.
	 */
	public int pageCount;
	
	public CommonModel(Context context) {
		super(context);
	}

	/**
	 * 描述：查询库存
	 */
	public void chaXList(final String trancode, final String zhanChMCh, final String deptId,final int pageSize, final int page) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnList rtnlist = CommonWebservice.chaXList(mContext,trancode, zhanChMCh, deptId, pageSize, page);
				return rtnlist;
			}
			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				// A null result only closes the dialog: neither OnHttpResponse nor errorCallback
				// is called.
				if (obj != null) {
					final RtnList rtnlist = (RtnList) obj;
					if (rtnlist != null) {
						// The empty list created here is replaced at once, so list ends up
						// referring to the reply's own list, which may be null.
						if (list == null) {
							list = new ArrayList<ListData>();
						}
						list=rtnlist.getList();
						pageCount=rtnlist.getPage();
						Log.i("总页数的值是：",pageCount+"");
						// The trancode is passed back as the key so a listener can tell which
						// request finished; no data object is sent.
						OnHttpResponse(trancode, null);
					}else{
						DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
					}
					
				}
			}
			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				// The dialog is closed on this path as well, then errorCallback is called with
				// both arguments null.
				errorCallback(null, null);
			}
		};
		wc.start();	
	}
	
	/**
	 * 描述：查看站场项目项目
	 */
	public void getXiangXXX(final String trancode, final String id, final String type) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnXiangXXX rtn = CommonWebservice.getXiangXXX(mContext,trancode, id, type);
				return rtn;
			}
			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				if (obj != null) {
					RtnXiangXXX rtn = (RtnXiangXXX) obj;
						if (xiangXXX == null) {
							xiangXXX = new ArrayList<String>();
						}
					// Any non-null code, not only a success code, stores the items and notifies; a
					// null code leaves xiangXXX unchanged and sends nothing.
					if (rtn.getRtnCode()!=null) {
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
	 * 描述：续卡
	 */
	public void xuKCZ(final String tranCode,final String id, final String type, final String buYXKYY,final String staffId, final String deptId) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				Rtn rtn = CommonWebservice.XuKCZ(mContext, tranCode, id, type, buYXKYY, staffId, deptId);
				return rtn;
			}
			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				if (obj != null) {
					Rtn rtn = (Rtn) obj;
					if (rtn!=null) {
						// Only code "1000" stores the result and notifies. Other codes show the
						// returned message.
						if ("1000".equals(rtn.getRtnCode())) {
							if (xuKCZRtn == null) {
								xuKCZRtn = new Rtn();
							}
							xuKCZRtn=rtn;
							OnHttpResponse(tranCode, null);
						} else {
							DialogUtil.showToast(mContext, rtn.getRtnMsg());
						}
					}
					else{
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
