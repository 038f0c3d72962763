/*
 * Asks the server for the latest client version in the background and keeps the version record for
 * the caller. checkUpdate shows the progress dialog, runs UpdataWebService.checkUpdate inside a
 * WebserviceCallback and dismisses the dialog in both handlers. On a success code with a version
 * record it notifies listeners with a status chosen by the laiY source tag. Error codes and
 * transport failures go to errorCallback.
 */
package com.weldevex.vis.main.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.R;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.main.domain.ClientVersion;
import com.weldevex.vis.main.domain.RtnClientVersion;
import com.weldevex.vis.main.webservice.UpdataWebService;

/**
 * 软件更新的数据请求
 */
public class UpdataVersionModel extends AppModel{
    private ClientVersion clientVersion;

    public ClientVersion getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(ClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }


    public UpdataVersionModel(Context context) {
        super(context);
    }

    /**
     * 软件更新webservice接口
     * @param apiCode
     */
    public void checkUpdate(final String apiCode,final String laiY){
        // The dialog is dismissed in both handlers, so each path closes it.
        pd.show();
        WebserviceCallback wc = new WebserviceCallback() {

            @Override
            public Object setWebservice() throws Exception {

                RtnClientVersion rtnClientVersion = UpdataWebService.checkUpdate(mContext,apiCode);
                return rtnClientVersion;

            }

            @Override
            public void handleWebservice(Object result) {
                pd.dismiss();
                // A null result only dismisses the dialog: no listener or error callback is
                // called.
                if (result != null) {
                    RtnClientVersion rtnClientVersion = (RtnClientVersion) result;
                    // Success means the return code equals the ok_rtncode_str resource; any other
                    // code is passed to errorCallback with the message.
                    if (rtnClientVersion.getRtnCode().equals(mContext.getResources().getString(R.string.ok_rtncode_str))) {
                        // A success reply without a version record notifies nobody.
                        if (rtnClientVersion.getClientVersion() != null) {
                            clientVersion = rtnClientVersion.getClientVersion();
                            // laiY picks the status: LOGIN gives noTSh and SETTING gives tiSh; any
                            // other value stores the version but sends no response.
                            if(laiY.equals("LOGIN")){
                                OnHttpResponse(apiCode, "noTSh");
                            }
                            if(laiY.equals("SETTING")){
                                OnHttpResponse(apiCode, "tiSh");
                            }
                        }
                    } else {
                        errorCallback(rtnClientVersion.getRtnCode(),
                                rtnClientVersion.getRtnMsg());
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
