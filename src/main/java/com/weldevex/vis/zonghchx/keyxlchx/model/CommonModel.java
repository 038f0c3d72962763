/*
 * Runs the paged list query through a web service callback and keeps its result in public fields.
 * A progress dialog is shown before the call starts and is dismissed in both the success and error
 * handlers. On a success code, the rows go to list and the total page count to pageCount, and
 * listeners are then told through OnHttpResponse with the same trancode. Callers read both fields
 * inside that callback. Any other code shows the server message as a toast and sends no
 * notification.
 */
package com.weldevex.vis.zonghchx.keyxlchx.model;

import android.content.Context;
import android.util.Log;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.zonghchx.keyxlchx.webservice.CommonWebservice;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.RtnList;

import java.util.ArrayList;
import java.util.List;

public class CommonModel extends AppModel {

    /**
     * 查询列表
     **/
    public List<ListData> list;
    /**
     * Total number of pages as reported by the server; it is overwritten on each successful
     * response.
     */
    public int pageCount;

    public CommonModel(Context context) {
        super(context);
    }

    /**
     * 查询列表接口
     *
     * @param trancode
     * @param xingM
     * @param shenFZhH
     * @param ziGZhH
     * @param pageSize
     * @param page
     */
    public void chaXList(final String trancode, final String xingM, final String shenFZhH, final String ziGZhH, final int pageSize, final int page) {
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {
                // All six arguments are passed straight through, so page numbering and page size
                // are entirely up to the caller.
                RtnList rtnlist = CommonWebservice.chaXList(mContext, trancode, xingM, shenFZhH, ziGZhH, pageSize, page);
                return rtnlist;
            }

            @Override
            public void handleWebservice(Object o) {
                pd.dismiss();
                if (o != null) {
                    RtnList rtnlist = (RtnList) o;
                    // Only the return code "1000" counts as success; listeners are notified only
                    // on that branch.
                    if (rtnlist != null && "1000".equals(rtnlist.getRtnCode())) {
                        if (list == null) {
                            list = new ArrayList<ListData>();
                        }
                        // Replaces the field with this page's rows instead of appending, so the
                        // caller is responsible for accumulating pages.
                        list = rtnlist.getList();
                        pageCount = rtnlist.getPage();
                        Log.i("总页数的值是：", "" + pageCount);
                        // The result argument is always null here; listeners tell responses apart
                        // only by trancode.
                        OnHttpResponse(trancode, null);
                    }else {
                        DialogUtil.showToast(mContext,rtnlist.getRtnMsg());
                    }
                    }
            }

            @Override
            public void handleWebserviceError() {
                pd.dismiss();
                // Network or parse failure: the dialog is closed first so it cannot stay on
                // screen, then the error path runs.
                errorCallback(null,null); }
        };
            wc.start();
        }

    }
