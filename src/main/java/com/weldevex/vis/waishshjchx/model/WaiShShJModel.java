/*
 * Runs four web service queries and keeps their results for the UI. Each query follows the same
 * flow: show the inherited progress dialog pd, start a WebserviceCallback whose setWebservice
 * calls WaiShShJWebservice, then dismiss pd in either the result handler or the error handler. A
 * good result is stored in info, resWeiXInfo or retInfo, and then OnHttpResponse is called with
 * the request's code, so callers should read the field after that notification. Both line queries
 * write the same info field, so the later result replaces the earlier one.
 */
package com.weldevex.vis.waishshjchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.RespInfo;
import com.weldevex.vis.waishshjchx.webservice.WaiShShJWebservice;
import com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu.XianLFrom;
import com.weldevex.vis.waishshjchx.zhifaxxchax.domain.WeiZRespInfo;

public class WaiShShJModel extends AppModel {

	/**
	 * Public, and replaced whole by a stored getXianLu or getXianLu2 result. It starts as an empty
	 * XianLFrom rather than null.
	 */
	public XianLFrom info = new XianLFrom();

	
	/**
	 * resWeiXInfo and retInfo also start as empty objects. The queries replace them only on return
	 * code "0000", and the setters below can overwrite them at any time.
	 */
	private WeiZRespInfo resWeiXInfo = new WeiZRespInfo();		//违章结果集
	private RespInfo retInfo = new RespInfo(); 		

	public WaiShShJModel(Context context) {
		super(context);
	}

	/**
	 * The arguments are final because the anonymous callback captures them. apiCode is sent to the
	 * service and also echoed through OnHttpResponse. Note that the service call takes
	 * targetservice before ownerName, the reverse of this method's parameter order.
	 */
	public void getXianLu(final String apiCode, final String ownerName,final String targetservice,
			final int page) {
		// Shown before the call starts, and dismissed in both handlers below.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				XianLFrom rtnlist = WaiShShJWebservice.getYehuXianlu(
						mContext, apiCode,targetservice, ownerName, page);
				return rtnlist;

			}

			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				// Failures report no detail: both arguments are null.
				errorCallback(null, null);
			}

			@Override
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					XianLFrom rtnlist = (XianLFrom) o;
					// Only code "0000" replaces info and notifies. Any other code leaves info
					// unchanged, shows rtnMsg as a short toast and skips OnHttpResponse. A null
					// result does neither.
					if (rtnlist.getRtnCode().equals("0000")) {
						info = rtnlist;
						OnHttpResponse(apiCode, null);
					} else {
						DialogUtil.showToastShort(mContext, rtnlist.getRtnMsg());
					}
				}
			}
		};
		wc.start();
	}

	/**
	 * Same flow as getXianLu, but the query is built from the three station names and the page.
	 */
	public void getXianLu2(final String apiCode, final String startStationName,final String endStationName,final String lineTransStation,
			final int page) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				XianLFrom rtnlist = WaiShShJWebservice.getYehuXianlu2(
						mContext, apiCode,startStationName, endStationName, lineTransStation, page);
				return rtnlist;

			}

			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				errorCallback(null, null);
			}

			@Override
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					XianLFrom rtnlist = (XianLFrom) o;
					
						// Unlike the other queries, any non-null result is stored and reported
						// without checking its return code.
						info = rtnlist;
						OnHttpResponse(apiCode, null);
						
					
				}
			}
		};
		wc.start();
	}

	public WeiZRespInfo getResWeiXInfo() {
		return resWeiXInfo;
	}

	public void setResWeiXInfo(WeiZRespInfo resWeiXInfo) {
		this.resWeiXInfo = resWeiXInfo;
	}
	
	/**
	 * tranCode is not sent to the service; it is only echoed to OnHttpResponse. The other seven
	 * arguments go to getWaiShZFXXChX in the same order.
	 */
	public void getWaiShZFXXChX(final String tranCode,final String targetservice,  final String caseId, final String vehicleNo,
			final String yanS,final String certificateCode,final String roadOwnerName,final int page) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				WeiZRespInfo rtnlist = WaiShShJWebservice.getWaiShZFXXChX(
						mContext,targetservice,caseId,vehicleNo,yanS,certificateCode,roadOwnerName,page);
				return rtnlist;

			}

			@Override
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					WeiZRespInfo rtnlist = (WeiZRespInfo) o;
					// The same "0000" check as getXianLu decides between storing resWeiXInfo with
					// notification and showing a toast.
					if (rtnlist.getRtnCode().equals("0000")) {
						resWeiXInfo = rtnlist;
						OnHttpResponse(tranCode, null);
					} else {
						DialogUtil.showToastShort(mContext, rtnlist.getRtnMsg());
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

	public RespInfo getRetInfo() {
		return retInfo;
	}

	public void setRetInfo(RespInfo retInfo) {
		this.retInfo = retInfo;
	}
	
	/**
	 * tranCode is only echoed to OnHttpResponse. The other six arguments are passed to the service
	 * in the order they are declared.
	 */
	public void getJingYingYeHuXX(final String tranCode, final String ownerName,final String licenseWord,final String licenseCode,
			final String targetservice,final String sourceservice,final int page) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				RespInfo rtnlist = WaiShShJWebservice.getJingYingYeHuXX(
						mContext,ownerName,licenseWord,licenseCode,targetservice,sourceservice,page);
				return rtnlist;

			}

			@Override
			public void handleWebservice(Object o) {
				pd.dismiss();
				if (o != null) {
					RespInfo rtnlist = (RespInfo) o;
					if (rtnlist.getRtnCode().equals("0000")) {
						retInfo = rtnlist;
						OnHttpResponse(tranCode, null);
					} else {
						DialogUtil.showToastShort(mContext, rtnlist.getRtnMsg());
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
