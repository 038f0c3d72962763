/*
 * Runs list, related-information and more-information queries and keeps the latest results in
 * public fields for the screen to read. Each public method shows the progress dialog pd and starts
 * a WebserviceCallback. Its setWebservice calls CommonWebservice, and its handleWebservice
 * dismisses pd, stores the result and calls OnHttpResponse with the tranCode.
 * handleWebserviceError dismisses pd and calls errorCallback. chaXList and cheLChXList share list
 * and pageCount, so the reply handled last determines what the screen sees.
 */
package com.weldevex.vis.zonghchx.zulchx.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.zonghchx.zulchx.domain.ListData;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnGengDXX;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnList;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;
import com.weldevex.vis.zonghchx.zulchx.webservice.CommonWebservice;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {
	
	public List<ListData> list;//列表
	public List<String> xiangXXX;//其它相关信息
	public List<List<String>> gengDXX;//更多
	/**
	 * Holds the total page count from the last successful list reply. It stays 0 until one
	 * arrives, and a failed reply leaves the old value.
	 */
	public int pageCount; //总页数
	
	public CommonModel(Context context) {
		super(context);
	
	}
	
	/**
	 * 列表查询（证件获得列表和车辆获得列表）
	 * @param tranCode 模块code码
	 * @param mingCh 名称
	 * @param xuKZhH 证号
	 * @param type 传入不同的type值区分查询的是哪一个列表
	 */
	public void chaXList(String tranCode, String mingCh, String xuKZhH, String type, int pageSize, int page){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnList rtnlist = CommonWebservice.chaXList(mContext, tranCode, mingCh, xuKZhH, type, pageSize, page);
				return rtnlist;
			}
			
			@Override
			public void handleWebservice(Object result) {
				// The dialog is dismissed first so it closes whatever the outcome.
				pd.dismiss();
				// A null result ends silently, with no toast and no OnHttpResponse, so the screen
				// keeps its old list.
				if (result!=null) {
					RtnList rtnlist=(RtnList)result;
					// Only rtnCode "1000" counts as success. A response without one is treated
					// as a failure.
					if (rtnlist!=null && "1000".equals(rtnlist.getRtnCode())) {
						if (list==null) {
							list=new ArrayList<ListData>();
						}
						list=rtnlist.getList();
						pageCount=rtnlist.getPage();
						Log.i("总页数的值是：", pageCount+"");
						OnHttpResponse(tranCode, null);
					}else {
						
						// Any code other than 1000 shows the server's rtnMsg as a toast and leaves
						// list and pageCount unchanged.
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
	 * 其它相关信息
	 * @param tranCode 模块code码
	 * @param id 业户id
	 * @param type 传入不同的type值区分查询的是哪一个列表
	 */
	public void getXiangXXX(String tranCode, final String id, final String type){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnXiangXXX rtn = CommonWebservice.getXiangXXX(mContext, tranCode, id, type);
				return rtn;
			}
			
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				if (result!=null) {
					RtnXiangXXX rtn=(RtnXiangXXX)result;
					if (xiangXXX==null) {
						xiangXXX=new ArrayList<String>();
					}
					// Unlike the list queries, any non-null rtnCode counts as success here, and a
					// null code gives no notification at all.
					if (rtn.getRtnCode()!=null) {					
					xiangXXX=rtn.getItem();
					OnHttpResponse(tranCode, null);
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
	 * 更多信息
	 * @param tranCode 模块code码
	 * @param id 业户id
	 * @param type 传入不同的type值区分查询的是哪一个列表
	 */
	public void getGengDXX(String tranCode, final String id, final String type){
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				RtnGengDXX rtn = CommonWebservice.getGengDXX(mContext, tranCode, id, type);
				return rtn;
			}
			
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				if (result!=null) {
					RtnGengDXX rtn=(RtnGengDXX)result;
					if (gengDXX==null) {
						gengDXX=new ArrayList<List<String>>();
					}
					// On a code other than 1000, gengDXX keeps its previous value, which is an
					// empty list on the first call. OnHttpResponse still fires, so the screen must
					// cope with stale or empty data.
					if (rtn.getRtnCode()!=null && rtn.getRtnCode().equals("1000")) {					
					gengDXX=rtn.getItems();
					}
					OnHttpResponse(tranCode, null);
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
	 * 查询车辆列表
	 * @param tranCode 模块code码
	 * @param ziT 车牌种类
	 * @param yanS 车牌颜色
	 * @param chePHM 车牌号码
	 * @param pageSize 当前页面显示的数据数量
	 * @param page 页数
	 */
	public void cheLChXList(String tranCode, int ziT, int yanS, String chePHM, int pageSize, int page){
		// Handled the same way as chaXList, but the query is by plate kind, colour and number, and
		// the results overwrite the same list and pageCount fields.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnList rtnlist = CommonWebservice.cheLChXList(mContext, tranCode, ziT, yanS, chePHM, pageSize, page);
				return rtnlist;
			}
			
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				if (result!=null) {
					RtnList rtnlist=(RtnList)result;
					if (rtnlist!=null && "1000".equals(rtnlist.getRtnCode())) {
						if (list==null) {
							list=new ArrayList<ListData>();
						}
						list=rtnlist.getList();
						pageCount=rtnlist.getPage();
						Log.i("总页数的值是：", pageCount+"");
						OnHttpResponse(tranCode, null);
					}else {
						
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

}
