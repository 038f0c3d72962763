/*
 * Sends a line permit request through XianLXKWebService and reports the outcome to the model's
 * listeners. xianLPermit shows the progress dialog and starts a WebserviceCallback. The callback's
 * setWebservice makes the call, and its handlers close the dialog and then report either success
 * or an error.
 */
package com.weldevex.vis.keygl.xianlxk.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.Rtn;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.keygl.xianlxk.webservice.XianLXKWebService;

//提交
public class XianLXKModel extends AppModel {

    public XianLXKModel(Context context) {
        super(context);
    }

    public void xianLPermit(
            final String permit_apicode,
             final String xianlid,
             final String selectDanweiId,
             final String begintime,
            final String endtime,
             final String staffId,final String departmentId) {

        pd.show();

        WebserviceCallback wc = new WebserviceCallback() {


            public Object setWebservice() throws Exception {
                // Passes the arguments on in the same order they arrive, with the stored context
                // in front.
                Rtn rtn = XianLXKWebService.getXianLXKpermit(
                        mContext, permit_apicode ,
                        xianlid,selectDanweiId,begintime,endtime,staffId,departmentId);

                return rtn;
            }

            public void handleWebservice(Object result) {
                pd.dismiss();
                // A null result only closes the dialog, so no listener hears about it.
                if (result != null) {
                    Rtn rtnmenu = (Rtn) result;
                    // Success means the return code equals the ok_rtncode_str resource; any other
                    // code is passed on with the server's message.
                    if (rtnmenu.getRtnCode().equals(
                            mContext.getResources().getString(
                                    R.string.ok_rtncode_str))) {

                        // Listeners get just the api code as the tranCode and null data.
                        OnHttpResponse(permit_apicode, null);
                    } else {

                        errorCallback(rtnmenu.getRtnCode(),
                                rtnmenu.getRtnMsg());
                    }
                }
            }

            @Override
            public void handleWebserviceError() {
                pd.dismiss();
                // Null code and message tell the error handler that the call itself failed, not
                // the server.
                errorCallback(null, null);
            }

        };
        wc.start();
    }
}
