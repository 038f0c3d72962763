/*
 * Runs two web service queries for a generic list screen and keeps their results in public fields
 * that listeners read. chaXList fetches one page of ListData and the server's total page count.
 * getXiangXXX fetches a list of detail strings. Both methods call pd.show(), then start a
 * WebserviceCallback whose setWebservice makes the CommonWebservice call. On completion they call
 * pd.dismiss() and then either notify listeners through OnHttpResponse with the same trancode or
 * call errorCallback(null, null), so list, pageCount and xiangXXX should only be read after that
 * trancode arrives.
 */
package com.weldevex.vis.zonghchx.congyjshychx.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.zonghchx.congyjshychx.domain.ListData;
import com.weldevex.vis.zonghchx.congyjshychx.domain.RtnList;
import com.weldevex.vis.zonghchx.congyjshychx.webservice.CommonWebservice;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 通用列表的model
 */
public class CommonModel extends AppModel {

	
	
	public CommonModel(Context context) {
		super(context);
	}

	
	/**
	 * Each successful chaXList call replaces this list, so it holds only the latest page, never
	 * pages added together.
	 */
	public List<ListData> list;

	public List<String> xiangXXX;
	
	/**
	 * Nothing in this class reads or writes this field.
	 */
	public List<List<String>> gengDXX;
	//服务器返回的总页数
	public int pageCount;
	
	
	/**
	 * @Description:  列表的查询方法
	 */
	public void chaXList(final String trancode, final String mingCh, final String xuKZhH, final String type,
			final int pageSize, final int page) {

		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnList rtnlist = null;
				rtnlist = CommonWebservice.chaXList(mContext, trancode, mingCh, xuKZhH, type, pageSize, page);
				return rtnlist;
			}
			
			@Override
			public void handleWebservice(Object result) {
				CommonModel.this.pd.dismiss();
				if (result != null) {
					RtnList rtnlist = (RtnList) result;
					// Only a return code of exactly "1000" counts as success. Any other code shows
					// the server's message as a toast and leaves list and pageCount as they were.
					// A null result does nothing beyond pd.dismiss(), so no listener is told.
					if (rtnlist != null && "1000".equals(rtnlist.getRtnCode())) {
						if (list == null) {
							list = new ArrayList<ListData>();
						}
						list = rtnlist.getList();
						pageCount  = rtnlist.getPage();
						Log.i("总页数的值是：", pageCount+"");
						OnHttpResponse(trancode, null);
					} else {
						DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
					}
				}
			}
			
			@Override
			public void handleWebserviceError() {
				CommonModel.this.pd.dismiss();
				errorCallback(null, null);
				
			}
		};
		wc.start();
	}
	
	
	
	
	
	
	
	/**
	 * @Description:  查看详细信息
	 */
	public void getXiangXXX(final String trancode, final String id, final String type, final String congYLB) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnXiangXXX rtn = CommonWebservice.getXiangXXX(mContext, trancode, id, type, congYLB);
				return rtn;
			}
			
			@Override
			public void handleWebservice(Object result) {
				CommonModel.this.pd.dismiss();
				if (result != null) {
					RtnXiangXXX rtn = (RtnXiangXXX) result;
					if (xiangXXX == null) {
						xiangXXX = new ArrayList<String>();
					}
					// Any non-null return code counts as success here, unlike the exact-code check
					// in chaXList. With a null code, nothing is stored and no listener is
					// notified.
					if (rtn.getRtnCode() != null) {
						xiangXXX = rtn.getItem();
						OnHttpResponse(trancode, null);
					}
					
				}
			}
			
			@Override
			public void handleWebserviceError() {
				CommonModel.this.pd.dismiss();
				errorCallback(null, null);
				
			}
		};
		wc.start();
	}
	
}
