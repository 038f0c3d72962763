/*
 * Starts two remote line queries: one for a line sign by plate, and one for physical lines by
 * start, end and transit place. Each builds an anonymous WebserviceCallback and launches it with
 * start(). The callback fetches a string from XianLuWebServices using the context inherited from
 * AppModel. It then closes the inherited progress dialog and reports either the result to
 * OnHttpResponse, tagged with apiCode, or a failure to errorCallback.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.model;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.waishshjchx.xianlxxchx.webservices.XianLuWebServices;

public class XianluModel extends AppModel {
	/**
	 * 描述：查询线路标志牌信息
	 * @param apiCode	接口代码
	 * @param vehicleNo	(必填)车牌号码
	 * @param plateColorCode	车牌颜色代码
	 */
	public void getXianLuBiaoZhiPai(final String apiCode,final String vehicleNo, final String plateColorCode) {
		// Shown before starting; both the error and success handlers dismiss it, so each outcome
		// closes it.
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				String result = XianLuWebServices.getXinaluBiaoZhiPai(mContext,apiCode, vehicleNo, plateColorCode);

				return result;
			}

			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				// The failure report carries no details: both arguments are null.
				XianluModel.this.errorCallback(null, null);

			}

			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				if (result != null) {
					// Listeners receive apiCode together with the fetched result.
					XianluModel.this.OnHttpResponse(apiCode, result.toString());
				}
			}
		};

		wc.start();
	}
	/**
	 * 描述：获取物理线路列表
	 * @param   apiCode	接口代码
	 * @param   startStationName	出发地点
	 * @param   endStationName	到达地点
	 * @param   lineTransPlace	途经地点
	 */
	public void getWuLiXianLu(final String apiCode,final String startStationName, final String endStationName, final String lineTransPlace) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				String result = XianLuWebServices.getWuliXianlu(mContext,apiCode, startStationName, endStationName,  lineTransPlace);

				return result;
			}

			@Override
			public void handleWebserviceError() {
				pd.dismiss();
				XianluModel.this.errorCallback(null, null);

			}

			@Override
			public void handleWebservice(Object result) {
				pd.dismiss();
				// A null result still dismisses the dialog but notifies no listener, neither
				// success nor error.
				if (result != null) {
					XianluModel.this.OnHttpResponse(apiCode, result.toString());
				}
			}
		};

		wc.start();
	}
}
