/*
 * Runs the licence and vehicle requests through callbacks and keeps their latest results in public
 * fields for the screen that owns this model. Each method shows the inherited progress dialog and
 * starts a WebserviceCallback. Its setWebservice makes the CommonWebservice call; its
 * handleWebservice dismisses the dialog, stores the result and calls OnHttpResponse with the
 * transaction code, so the listener knows which field to read. chaXList and cheLChXList share list
 * and pageCount, and xuKCZ and cheLXKCZ share xuKCZRtn, so a later response overwrites an earlier
 * one. On failure the dialog is dismissed and errorCallback is called.
 */
package com.weldevex.vis.zulqygl.zulqyxk.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;
import com.weldevex.vis.zulqygl.zulqyxk.webservice.CommonWebservice;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {

	public CommonModel(Context context) {
		super(context);
	}
	/**
	 * Taken from the page value of the last accepted list reply.
	 */
	public int pageCount;// 总页数
	public List<ListData> list;
	

	/**
	 * 车辆信息列表及条件查询
	 * @param trancode
	 * @param zhanChMCh  站长名称
	 * @param deptId   创建部门的ID
	 * @param pageSize 每页显示条数
	 * @param page	当前页数
	 */
	public void chaXList(final String trancode, final String zhanChMCh, final String deptId,
			final int pageSize, final int page) {
		// The dialog stays up until one of the handlers runs; both dismiss it before doing
		// anything else.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			public Object setWebservice() throws Exception {
				RtnList rtnlist = CommonWebservice.chaXList(mContext, trancode, zhanChMCh,deptId, pageSize,page);
				return rtnlist;
			}

			@SuppressWarnings("unchecked")
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					RtnList rtnlist = (RtnList) o;
					if(rtnlist!=null){
					
						if (list == null) {
							list = new ArrayList<ListData>();
						}
						// The response list replaces the previous contents rather than extending
						// them, so a paging screen holds only the latest page.
						list = rtnlist.getList();
						pageCount = rtnlist.getPage();
						Log.i("总页数的值是：",""+pageCount);
						// No return-code check is made here, unlike cheLChXList; any non-null
						// reply notifies the listener.
						OnHttpResponse(trancode, null);
						
					}else{
						DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
					}
				}
			}

			public void handleWebserviceError() {
				pd.dismiss();
				errorCallback(null, null);
			}

		};
		wc.start();
	}

	/**
	 * Holds the string items of the last getXiangXXX reply whose return code was present.
	 */
	public List<String> xiangXXX;
	/**
	 * 获得获得流向（目的地）信息/变更信息
	 * @param trancode
	 * @param id           车辆ID
	 * @param type           为0时，为获得动态信息 1  为静态信息
	 */
	public void getXiangXXX(final String trancode, final String id,final String type) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			public Object setWebservice() throws Exception {
				RtnXiangXXX rtn = CommonWebservice.getXiangXXX(mContext, trancode,id,type);
				return rtn;
			}

			@SuppressWarnings("unchecked")
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					RtnXiangXXX rtn  = (RtnXiangXXX)o;
						if(xiangXXX==null){
							xiangXXX = new ArrayList<String>();
						}
						// Any non-null return code counts as success. A null code leaves xiangXXX
						// unchanged and sends no notification or toast, so the caller only sees
						// the dialog close.
						if(rtn.getRtnCode()!= null){
							xiangXXX = rtn.getItem();
							OnHttpResponse(trancode, null);
						}
					}

			}

			public void handleWebserviceError() {
				pd.dismiss();
				errorCallback(null, null);
			}

		};
		wc.start();
	}
	
	/**
	 * Holds the last accepted reply of either xuKCZ or cheLXKCZ; the transaction code passed to
	 * OnHttpResponse tells which one set it.
	 */
	public Rtn xuKCZRtn;
	/**
	 * 经营许可证操作
	 * @param tranCode
	 * @param id
	 * @param type           0为后台创建车辆经营许可证信息，此时，不用记录证件信息,在创建车辆经营信息时，后台自动创建零售经营许可信息，
	 * 1为零售经营许可证信息
	 * @param buYXKYY         2为零售经营许可撤销信息，3为零售经营许可吊销信息，经营许可证创建时，此处为系统自动添加（初始创建）,0为普通货运许可证
	 * @param staffId   创建部门的ID  站点 
	 * @param qiYZZh             普通货运经营许可证号
	 * */
	
	public void xuKCZ(final String tranCode, final String id,
			final String type, final String buYXKYY,
			final String staffId,final String deptId, final String qiYZZh, final String xuKRQ) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			public Object setWebservice() throws Exception {
				Rtn rtn = CommonWebservice.XuKCZ(mContext, tranCode,id,type,buYXKYY,
						staffId,deptId,qiYZZh,xuKRQ);
				return rtn;
			}

			@SuppressWarnings("unchecked")
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					Rtn rtn = (Rtn) o;
					if(rtn!=null){
						// Codes 1000, 1001 and 1010 are accepted. For example, a reply with code
						// 1010 is stored and reported, while one with 2000 shows its message as a
						// toast and leaves xuKCZRtn as it was.
						if("1000".equals(rtn.getRtnCode())||"1001".equals(rtn.getRtnCode())||"1010".equals(rtn.getRtnCode())){
							if(xuKCZRtn==null){
								xuKCZRtn = new Rtn();
							}
							xuKCZRtn = rtn;
							OnHttpResponse(tranCode, null);
						}else{
							DialogUtil.showToast(mContext, rtn.getRtnMsg());
						}
			
					}else{
						DialogUtil.showToast(mContext, rtn.getRtnMsg());
					}
				}
				
			}

			public void handleWebserviceError() {
				pd.dismiss();
				errorCallback(null, null);
			}

		};
		wc.start();
	}

	/**
	 * 车辆经营许可查询
	 * @param trancode
	 * @param ziT 0持批发零售许可证,1只持有批发许可证,2只持有零售许可证,3都没有,8撤销,9吊销
	 * @param yanS 索引 0、未验审超3个月(含车辆永久检车传感器失效1个月以上），1、未验审3个月(含车辆永久检车传感器失效半月以上），2、未验审1个月（含车辆永久检车传感器失效一周以上），3、未验审(含车辆永久检车传感器失效二周),4、车辆验审正常(与营运证书有效期以验车年度为准)
	 * @param chePHM 车牌号码 模糊匹配 
	 * @param yeHMCh 业户名称
	 * @param deptId   创建部门ID
	 */
	public void cheLChXList(final String trancode, final String ziT, final String yanS,final String chePHM, final String yeHMCh,
			final String deptId,final int pageSize, final int page) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			public Object setWebservice() throws Exception {
				// ziT, yanS, plate, owner name and department ID are all passed as strings, with
				// the paging values last.
				RtnList rtnlist = CommonWebservice.cheLChXList(mContext, trancode,ziT,yanS,chePHM,yeHMCh,deptId,
						pageSize,page);
				return rtnlist;
			}

			@SuppressWarnings("unchecked")
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					RtnList rtnlist = (RtnList) o;
					if(rtnlist!=null){
						// Only 1000 and 1002 are accepted here; other codes show the server
						// message and keep the previous list and pageCount.
						if("1000".equals(rtnlist.getRtnCode())||"1002".equals(rtnlist.getRtnCode())){
							if (list == null) {
								list = new ArrayList<ListData>();
							}
							list = rtnlist.getList();
							pageCount = rtnlist.getPage();
							OnHttpResponse(trancode, null);
						}else{
							DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
						}
			
					}else{
						DialogUtil.showToast(mContext, rtnlist.getRtnMsg());
					}
				}
			}

			public void handleWebserviceError() {
				pd.dismiss();
				errorCallback(null, null);
			}

		};
		wc.start();
	}
	
	
	/**
	 * 零售经营许可创建
	 * @param tranCode
	 * @param id
	 * @param type           1 为零售经营许可信息，2为零售经营许可撤销信息 3 为零售经营许可吊销信息
	 * @param buYXKYY            经营许可证申请原因   type为2或3时可传入   默认为违规操作   请自行换算为二进制字符串
	 * @param staffId   创建部门的ID  站点 
	 * @param deptId             部门ID
	 * @param youXQSh   注册日期
	 * @param youXQZh  届满日期
	 * */
	public void cheLXKCZ(final String tranCode, final String id,
			final String type, final String buYXKYY,
			final String staffId,final String deptId, final String youXQSh, final String youXQZh) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			public Object setWebservice() throws Exception {
				Rtn rtn = CommonWebservice
						.cheLXKCZ(mContext, tranCode,id,type,buYXKYY,
								staffId,deptId,youXQSh,youXQZh);
				return rtn;
			}

			@SuppressWarnings("unchecked")
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					Rtn rtn = (Rtn) o;
					if(rtn!=null){
						// This operation accepts 1000 and 1001 but not 1010, unlike xuKCZ.
						if("1000".equals(rtn.getRtnCode())||"1001".equals(rtn.getRtnCode())){
							if(xuKCZRtn==null){
								xuKCZRtn = new Rtn();
							}
							xuKCZRtn = rtn;
							OnHttpResponse(tranCode, null);
						}else{
							DialogUtil.showToast(mContext, rtn.getRtnMsg());
						}
			
					}else{
						DialogUtil.showToast(mContext, rtn.getRtnMsg());
					}
					
				}
			}

			// errorCallback gets null for both arguments rather than the transaction code.
			public void handleWebserviceError() {
				pd.dismiss();
				errorCallback(null, null);
			}

		};
		wc.start();
	}


}
