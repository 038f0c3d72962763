/*
 * Runs two remote queries through CommonWebservice and keeps their results in public fields for
 * the caller to read. Each method shows the pd dialog, builds a WebserviceCallback whose
 * setWebservice makes the call and whose handleWebservice stores the result, then starts it. Both
 * the result and error handlers dismiss the dialog first. A success is announced with
 * OnHttpResponse under the given trancode, so callers should read list, pageCount or xiangXXX in
 * that response. The error handler calls errorCallback(null, null).
 */
package com.weldevex.vis.zonghchx.weihcyrychx.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;
import com.weldevex.vis.zonghchx.weihcyrychx.webservice.CommonWebservice;
import com.weldevex.vis.zonghchx.zulchx.domain.RtnXiangXXX;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {

    public CommonModel(Context context) {
        super(context);
    }

    /**
     * Replaced wholesale on each successful chaXList, not appended to, so an earlier page is lost.
     */
    public List<ListData> list;

    /**
     * Page count reported by the last successful chaXList; stays at 0 before any success.
     */
    public int pageCount;

    public List<String> xiangXXX;

    public List<List<String>> gengDXX;

    public void chaXList(final String trancode, final String xingM, final String shenFZhH,
                         final String ziGZhH, final int pageSize, final int page) {

        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                RtnList rtnlist = CommonWebservice.chaXList(mContext, trancode, xingM, shenFZhH, ziGZhH, pageSize, page);
                return rtnlist;
            }

            @Override
            public void handleWebservice(Object object) {
                pd.dismiss();
                if (object != null) {
                    RtnList rtnlist = (RtnList) object;
                    // Only rtnCode 1000 counts as success. Any other code shows rtnMsg as a toast
                    // and leaves list and pageCount unchanged, and a null result triggers neither
                    // callback.
                    if (rtnlist != null && "1000".equals(rtnlist.getRtnCode())) {
                        if (list == null) {
                            list = new ArrayList<ListData>();
                        }
                        list = rtnlist.getList();
                        pageCount = rtnlist.getPage();
                        Log.i("总页数的值是：", "" + pageCount);
                        OnHttpResponse(trancode, null);
                    } else {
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

    public void getXiangXXX(final String trancode, final String id, final String type, final String congYLB) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                RtnXiangXXX rtn = CommonWebservice.getXiangXXX(mContext, trancode, id, type, congYLB);
                return rtn;
            }

            @Override
            public void handleWebservice(Object object) {
                pd.dismiss();
                if (object != null) {
                    RtnXiangXXX rtn = (RtnXiangXXX) object;
                    if (xiangXXX == null) {
                        xiangXXX = new ArrayList<String>();
                    }
                    // Unlike chaXList, any non-null rtnCode is accepted, whatever its value; with
                    // a null code the listener is not notified.
                    if (rtn.getRtnCode() != null) {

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
}
