/*
 * Holds the settings menu labels and their icon resources, paired by array index.
 */
package com.weldevex.vis.setting.util;

import com.weldevex.vis.R;

public class SettingUtil {


    public static String[] settingItem = {"新版本检测","一键分享","修改密码","退出登录"};
    public static int[] settingImg = {R.color.white,R.color.white,R.color.white,R.color.white};

}
