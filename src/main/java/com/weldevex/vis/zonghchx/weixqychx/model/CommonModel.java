/*
 * Runs three web service queries through CommonWebservice and stores their results in public
 * fields that listening activities read: chaXList fills list and pageCount, getXiangXXX fills
 * xiangXXX, and getGengDXX fills gengDXX. Each method shows pd and starts a WebserviceCallback.
 * Its setWebservice makes the request, and its handleWebservice dismisses pd, checks the return
 * code and calls OnHttpResponse with the trancode it was given, so a listener tells the queries
 * apart by that value. Errors dismiss pd and go to errorCallback. Each field holds only the latest
 * accepted response of its kind.
 */
package com.weldevex.vis.zonghchx.weixqychx.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.zonghchx.weixqychx.domain.RtnGengDXX;
import com.weldevex.vis.zonghchx.weixqychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weixqychx.domain.RtnXiangXXX;
import com.weldevex.vis.zonghchx.weixqychx.domain.XiangX;
import com.weldevex.vis.zonghchx.weixqychx.webservice.CommonWebservice;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {
	public List<XiangX> list;
	public List<String> xiangXXX;
	public List<List<String>> gengDXX;
	/**
	 * Set from the response's getPage value; WeiXQYChXListActivity compares its current page
	 * against it to stop loading more.
	 */
	public int pageCount;
	public CommonModel(Context context) {
		super(context);
	}

	/**
	 * 查询列表信息
	 */
	public void chaXList(final String trancode, final String mingCh, final String xuKZhH, final String type, final int pageSize, final int page) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnList rtnlist=CommonWebservice.chaXList(mContext, trancode,mingCh,xuKZhH,type, pageSize,page);
				return rtnlist;
			}

			@Override
			public void handleWebservice(Object data) {
				pd.dismiss();
				if (data != null) {
					RtnList rtnlist=(RtnList)data;

					// Only "1000" counts as success. Any other code shows the returned message as
					// a toast and skips OnHttpResponse, so listeners hear nothing.
					if(rtnlist!=null&&"1000".equals(rtnlist.getRtnCode())){
						if (list == null) {
							list = new ArrayList<>();
						}
						// The returned page replaces the field rather than being appended;
						// WeiXQYChXListActivity gathers the pages itself.
						list=rtnlist.getList();
						pageCount=rtnlist.getPage();
						Log.i("总页数的值是：",""+pageCount);
						OnHttpResponse(trancode, null);
					}else{
						DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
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
	 * 详细信息
	 */
	public void getXiangXXX(final String trancode, final String id, final String type) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnXiangXXX rtn =CommonWebservice.getXiangXXX(mContext, trancode, id, type);
				return rtn;
			}

			@Override
			public void handleWebservice(Object data) {
				pd.dismiss();
				if (data != null) {
					RtnXiangXXX rtn=(RtnXiangXXX)data;
					if (xiangXXX == null) {
						xiangXXX = new ArrayList<>();
					}
					// Any non-null return code is accepted here, unlike the "1000" check in the
					// other two queries.
					if(rtn.getRtnCode()!=null){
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
	 * 更多的信息
	 */
	public void getGengDXX(final String trancode, final String id, final String type) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnGengDXX rtn =CommonWebservice.getGengDXX(mContext, trancode, id, type);
				return rtn;
			}

			@Override
			public void handleWebservice(Object data) {
				pd.dismiss();
				if (data != null) {
					RtnGengDXX rtn=(RtnGengDXX)data;
					if (gengDXX == null) {
						gengDXX = new ArrayList<>();
					}
					if(rtn.getRtnCode()!=null&&rtn.getRtnCode().equals("1000")){
						gengDXX=rtn.getItems();
					}
					// Called even when the code isn't "1000". gengDXX then keeps its earlier
					// value, or the empty list created above on the first call.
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
