/*
 * Runs a paged search through yeHXXChXWebService.yeHXXChX on a WebserviceCallback, forwarding
 * yeHMCh, xuKZhH, leib, pageSize and page unchanged. It keeps the returned list and page count for
 * getYeHXXs and getPageCount, then fires OnHttpResponse.
 */
package com.weldevex.vis.zonghchx.yehchx.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;
import com.weldevex.vis.zonghchx.enterprise.domain.YeHListData;
import com.weldevex.vis.zonghchx.yehchx.webservice.yeHXXChXWebService;

import java.util.List;

/**
 * @ClassName: yeHXXChXModel
 * @Description: 业户信息查询底层功能接口
 */
public class yeHXXChXModel extends AppModel {
	/**
	 * 存储查到的信息列表
	 */
	private List<YeH> operators;

	public List<YeH> getYeHXXs() {
		return operators;
	}

	/**
	 * 总页数
	 */
	private int pageCount;

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setYeHXXs(List<YeH> yeHXXs) {
		this.operators = yeHXXs;
	}

	public yeHXXChXModel(Context context) {
		super(context);
	}

	/**
	 * Each call replaces the stored list with only the page requested, so a caller that shows
	 * several pages together must accumulate the getYeHXXs results itself.
	 */
	public void yeHXXChX(final String trancode,final String yeHMCh,final String xuKZhH,
			final String leib, final int pageSize, final int page) {
		pd.show();
		WebserviceCallback wc = new WebserviceCallback() {

			@Override
			public Object setWebservice() throws Exception {
				YeHListData rtnyeHXX = yeHXXChXWebService.yeHXXChX(mContext,
						trancode, yeHMCh, xuKZhH, leib, pageSize, page);
				return rtnyeHXX;
			}

			@Override
			public void handleWebservice(Object obj) {
				pd.dismiss();
				if (obj != null) {
					YeHListData rtnyeHXX = (YeHListData) obj;
					operators = rtnyeHXX.getYeHList();
					// pageCount comes from the response's getPage and is kept until the next
					// non-null response. A failed or null result therefore leaves the previous
					// page count and list in place.
					pageCount = rtnyeHXX.getPage();
					Log.i("总页数的值是：", pageCount+"");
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
