/*
 * Runs the password change request and reports the result: modifyPassword shows the progress
 * dialog, then a WebserviceCallback calls ModifyPassWordWebservice.modifypassword and hands the
 * reply to handleWebservice, or calls handleWebserviceError on failure; each path dismisses the
 * dialog first.
 */
package com.weldevex.vis.setting.model;

import android.content.Context;

import com.weldevex.base.http.response.WebserviceCallback;
import com.weldevex.vis.R;
import com.weldevex.vis.common.model.AppModel;
import com.weldevex.vis.setting.domain.RtnModifyPassword;
import com.weldevex.vis.setting.webservice.ModifyPassWordWebservice;

public class ModifyPasswordModel extends AppModel
{

	public ModifyPasswordModel(Context context)
	{
		super(context);
	}

	public void modifyPassword(final String apiCode, final String staffId, final String xinmima)
	{
		pd.show();
		WebserviceCallback wc = new WebserviceCallback()
		{
			@Override
			public Object setWebservice() throws Exception
			{
				RtnModifyPassword rtn = ModifyPassWordWebservice.modifypassword(mContext, apiCode, staffId, xinmima);
				return rtn;
			}

			@Override
			public void handleWebservice(Object o)
			{
				pd.dismiss();
				// A null reply only closes the dialog; no success or error callback is made.
				if (o != null)
				{
					RtnModifyPassword rtnClientVersion = (RtnModifyPassword) o;
					// Success means the return code equals the ok_rtncode_str resource; otherwise
					// code and message go to errorCallback.
					if (rtnClientVersion.getRtnCode().equals(mContext.getResources().getString(R.string.ok_rtncode_str)))
					{
                        OnHttpResponse(apiCode, null);
					}
					else
					{
						errorCallback(rtnClientVersion.getRtnCode(), rtnClientVersion.getRtnMsg());
					}
				}
			}

			@Override
			public void handleWebserviceError()
			{
				pd.dismiss();

				errorCallback(null, null);
			}
		};
		wc.start();
	}
}
