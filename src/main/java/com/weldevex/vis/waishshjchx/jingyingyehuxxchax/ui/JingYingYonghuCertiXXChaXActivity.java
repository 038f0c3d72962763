/*
 * Activity for business-owner licence information whose HTTP response handler takes no action for
 * any path or payload.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.ui;

import com.weldevex.vis.common.ui.activity.CommonActivity;

//   经营户 许可证信息
public class JingYingYonghuCertiXXChaXActivity extends CommonActivity {
    @Override
    public void OnHttpResponse(String path, String json) {

    }
}
