/*
 * Runs the route review web service calls (a paged query, a pass and a reject) and holds their
 * results for the screens that listen to it. Each public method shows the progress dialog `pd`,
 * then starts a `WebserviceCallback`. Both its result handler and its error handler dismiss the
 * dialog. On a result, the fields are stored first and listeners are then notified through
 * `OnHttpResponse` with the request's code. Listeners therefore read the getters only after that
 * callback. Failures reach listeners through `errorCallback`.
 */
package com.weldevex.vis.keygl.xianlshch.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.keygl.xianlshch.domain.RtnXianLShenCh;
import com.weldevex.vis.keygl.xianlshch.domain.XianLShenCh;
import com.weldevex.vis.keygl.xianlshch.webservice.XianlushenchaWebService;

import java.util.List;

public class XianlushenchaModel extends AppModel {
	
	/**
	 * Holds only the rows of the last successful page query, and each success replaces it, so a
	 * caller that wants all pages must append them itself, as `XianLShChActivity` does.
	 */
	private List<XianLShenCh> rexianlushenchList;
	/**
	 * Return code of the latest pass or reject call, stored whether or not it signals success; the
	 * detail screen compares it with "1000".
	 */
	private String rtnCode;
	/**
	 * Total page count reported by the last successful page query, and zero until one succeeds.
	 */
	private int pageCount;

	public String getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public int getPageCount() {
        return pageCount;
    }


	public XianlushenchaModel(Context context) {
		super(context);
	}
	
	public List<XianLShenCh> getRexianlushenchList() {
		return rexianlushenchList;
	}

	/**
	 * `biaozhi`, `pageSize` and `page` go to the web service unchanged; the list screen always
	 * passes 0 for `biaozhi` and a page counter starting at 1.
	 */
	public void xianlushencha(final String apiCode,final String qidianStr,final String zhongdianStr,final String yehuEditStr,final String departmentID,final int biaozhi,
			final int pageSize,final int page){
		this.pd.show();
		
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				RtnXianLShenCh rtnxianl=XianlushenchaWebService.yeHSHCh(mContext, apiCode,qidianStr, zhongdianStr,yehuEditStr,departmentID,biaozhi, pageSize, page);
				return rtnxianl;
			}
			
			@Override
			public void handleWebservice(Object o) {
				pd.dismiss();
				if(o!=null){
					RtnXianLShenCh rtnxianl=(RtnXianLShenCh)o;
					// Only a return code equal to the `ok_rtncode_str` resource stores results.
					// Any other code goes to `errorCallback` with the server's code and message,
					// and the earlier list and page count stay as they were.
					if (rtnxianl.getRtnCode().equals(mContext.getResources().getString(R.string.ok_rtncode_str))){
						rexianlushenchList=((RtnXianLShenCh) o).getXianLList();
						pageCount = rtnxianl.getPage();
						// Listeners are notified only after both fields are set, so they can read
						// the getters inside `OnHttpResponse`.
						OnHttpResponse(apiCode, null);
					}else{
						errorCallback(rtnxianl.getRtnCode(), rtnxianl.getRtnMsg());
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
	
	public void shenChTG(final String trancode,final String xianLID,final String staffID){
		this.pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				Rtn rtn=XianlushenchaWebService.shenChTG(mContext, trancode, xianLID, staffID);
				
				return rtn;
			}
			
			@Override
			public void handleWebservice(Object o) {
				pd.dismiss();
				if(o!=null){
					Rtn rtn=(Rtn)o;
					// Unlike the page query, there is no success check here: any code is stored
					// and listeners are notified, and the caller decides what the code means.
					rtnCode=rtn.getRtnCode();
					Log.i("trancode", trancode); 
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
	
	public void shenChBTG(final String trancode,final String yeHID,final String staffID,final String yuany){
		this.pd.show();
		WebserviceCallback wc = new WebserviceCallback() {
			
			@Override
			public Object setWebservice() throws Exception {
				Rtn rtn=XianlushenchaWebService.shenChBTG(mContext, trancode, yeHID, staffID, yuany);
				
				return rtn;
			}
			
			@Override
			public void handleWebservice(Object o) {
				pd.dismiss();
				if(o!=null){
					Rtn rtn=(Rtn)o;
					rtnCode=rtn.getRtnCode();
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
