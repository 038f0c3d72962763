/*
 * Runs the staff information query through a WebserviceCallback. The progress dialog pd is shown,
 * setWebservice fetches a CongYRYForm from WaiShShJWebservice, and handleWebservice dismisses the
 * dialog. On return code "0000" the form is stored in congYRY and listeners receive OnHttpResponse
 * with the caller's tranCode; any other code shows rtnMsg as a toast. On a failure the dialog is
 * dismissed and errorCallback is called instead.
 */
package com.weldevex.vis.waishshjchx.congyerychx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.waishshjchx.congyerychx.domain.CongYRYForm;
import com.weldevex.vis.waishshjchx.webservice.WaiShShJWebservice;

/**********************************************************
 *
 * 从业人员信息查询
 * 
 **********************************************************/
public class CongYRYModel extends AppModel{

	/**
	 * Null until the first successful query. Listeners should read it only after receiving
	 * OnHttpResponse for their tranCode, because each success replaces it.
	 */
	public CongYRYForm congYRY;

	public CongYRYModel(Context context) {
		super(context);
	}
	
	/******************************************************************
	 * 
	 * 从业人员信息查询
	 * 
	 * 参数：tranCode 交易码
	 * 		身份证号、从业人员资格证号
	 * 		目标服务省简码
	 * 		发起服务省简码
	 * 		页码
	 * 
	 ******************************************************************/
	public void getCongYRYXX(final String tranCode,final String shenfzhh,final String 
			congyzgzhh,final String targetservice,final String sourceservice, final int page ){
		// Every path out of the callback (success, null result, error) dismisses this dialog, so
		// it never stays on screen.
		pd.show();
		/**
		 * setWebservice：处理耗时操作，此函数处于会话线程
		 * handleWebservice：根据setWebservice返回结果进行处理
		 */
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				// 耗时操作
				CongYRYForm congYRYXX = WaiShShJWebservice.getCongYRYChX(mContext,shenfzhh,congyzgzhh,targetservice,sourceservice,page);
				return congYRYXX;
			}
			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				// A null result only closes the dialog: no toast appears and no listener is
				// notified.
				if(result!=null){
					CongYRYForm rtnlist = (CongYRYForm) result;
					// 查询成功
					if (rtnlist.getRtnCode().equals("0000")) {
						// 初始化
						if(congYRY==null){
							congYRY=new CongYRYForm();
						}
						congYRY=rtnlist;
						// Passes no result string; the listener identifies the request by tranCode
						// and reads the data from congYRY.
						OnHttpResponse(tranCode,null);
					}else{
						DialogUtil.showToastShort(
								mContext, rtnlist.getRtnMsg());
					}
				}
			}
			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				errorCallback(null, null);
			}
		};
		// Nothing runs until start is called, so the callback object must be fully built first.
		wc.start();
	}
}
