/*
 * Runs three remote calls through CommonWebservice, each wrapped in a WebserviceCallback:
 * setWebservice makes the call and returns its result, and handleWebservice or
 * handleWebserviceError then receives it. Each method shows the pd dialog before starting and
 * dismisses it in both outcomes. Results are written into the public fields, and OnHttpResponse is
 * then called with the transaction code. Listeners should therefore read list, pageCount, xiangXXX
 * or xuKCZRtn from inside their response handler. A failed call goes to errorCallback instead.
 */
package com.weldevex.vis.jiaxgl.jiaxxk.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.jiaxgl.jiaxxk.webservice.CommonWebservice;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {

	/**
	 * Replaced, not appended, by each successful page fetch, so it holds only the latest page.
	 */
	public List<ListData> list;
	public List<String> xiangXXX;
	/**
	 * Total page count from the last list reply; callers compare their page number against it.
	 */
	public int pageCount;
	public Rtn xuKCZRtn;

	public CommonModel(Context context) {
		super(context);
	}

	/**
	 * Fetches one page filtered by name and department. A non-null reply replaces list and
	 * pageCount and then notifies with trancode.
	 */
	public void chaXList(final String trancode, final String zhanChMCh,
			final String deptId, final int pageSize, final int page) {
		pd.show();

		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				RtnList rtnlist = CommonWebservice.chaXList(mContext, trancode,
						zhanChMCh, deptId, pageSize, page);
				return rtnlist;
			}

			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				if (obj != null) {
					RtnList rtnlist = (RtnList) obj;
					if (rtnlist != null) {
						if (list == null) {
							list = new ArrayList<ListData>();
						}
						list = rtnlist.getList();
						pageCount = rtnlist.getPage();
						Log.i("总页数的值是：", pageCount+"");
						// The rtnCode argument is null, so listeners can tell these calls apart
						// only by trancode.
						OnHttpResponse(trancode, null);
					} else {
						DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
					}
				}
			}

			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				// A failed call reports through errorCallback with no details and never reaches
				// OnHttpResponse.
				errorCallback(null, null);
			}
		};
		wc.start();
	}

	/**
	 * Loads detail strings for an id and type. Listeners are notified only when the reply carries
	 * a non-null return code; otherwise nothing happens after the dialog closes.
	 */
	public void getXiangXXX(final String trancode, final String id,
			final String type) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				RtnXiangXXX rtn = CommonWebservice.getXiangXXX(mContext,
						trancode, id, type);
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
					if (rtn.getRtnCode() != null) {
						xiangXXX = rtn.getItem();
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
	 * Sends the id, type, buYXKYY, staff id and both department ids. The reply reaches listeners
	 * only through xuKCZRtn, and only on success.
	 */
	public void xuKCZ(final String tranCode,final String id,
			final String type,final String buYXKYY,final String staffId,final String deptId,final String departmentId) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				Rtn rtn = CommonWebservice.XuKCZ(mContext,
						tranCode, id, type, buYXKYY, staffId,deptId,departmentId);
				return rtn;
			}

			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				if (obj != null) {
					Rtn rtn = (Rtn) obj;
					if (rtn != null) {
						// Only return code "1000" stores the result and notifies listeners; any
						// other code shows its message.
						if ("1000".equals(rtn.getRtnCode())) {
							if (xuKCZRtn == null) {
								xuKCZRtn = new Rtn();
							}
							xuKCZRtn = rtn;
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
