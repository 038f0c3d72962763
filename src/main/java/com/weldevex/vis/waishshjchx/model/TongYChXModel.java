/*
 * Runs one paged query through TongYChXWebservice and reports back through the AppModel listener
 * mechanism. A success replaces the public form and notifies listeners with the service id; any
 * other result shows a toast, and a failed call goes to the error callback.
 */
package com.weldevex.vis.waishshjchx.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.waishshjchx.util.domain.TongYChXForm;
import com.weldevex.vis.waishshjchx.webservice.TongYChXWebservice;

/**
 * 没有专用回复类的外省查询 (部委协同、物理线路、线路标志牌)
 */
public class TongYChXModel extends AppModel {
	/** 车牌颜色下拉 (waishcheyanse) 的位置 → 号牌颜色代码: 不限, 黄2, 蓝1, 黑3, 白4, 其他9 */
	public static final String[] YANSDM = { "", "2", "1", "3", "4", "9" };
	/** 最近一次成功的结果 */
	public TongYChXForm form = new TongYChXForm();

	public TongYChXModel(Context context) {
		super(context);
	}

	/**
	 * 查询第 page 页: 返回码 0000 时存下结果并以 serviceId 回调, 否则提示返回信息
	 */
	public void chaX(final String serviceId, final Object par, final int page) {
		// The progress dialog is dismissed in both the result handler and the error handler, so
		// each started query closes it.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			@Override
			public Object setWebservice() throws Exception {
				return TongYChXWebservice.chaX(mContext, serviceId, par, page);
			}

			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				TongYChXForm rtn = (TongYChXForm) result;
				if ("0000".equals(rtn.getRtnCode())) {
					// Only a 0000 result replaces form; on any other code the previous result
					// stays in place.
					form = rtn;
					OnHttpResponse(serviceId, null);
				} else {
					DialogUtil.showToastShort(mContext, rtn.getRtnMsg());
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
