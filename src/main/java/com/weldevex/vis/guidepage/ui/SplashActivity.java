/*
 * Shows a splash layout and then routes the user onward. If both saved auto-login flags are set,
 * it logs in with the stored staff credentials and opens MainActivity with the returned menus.
 * Otherwise it posts a delayed message that mHandler turns into a switch to LoginActivity three
 * seconds later. The login reply arrives in OnHttpResponse, which picks the main screen, clears
 * the flags and goes to login, or falls back to the handler path. onDestroy cancels any pending
 * switch message.
 */
package com.weldevex.vis.guidepage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.main.domain.Menu;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.main.model.MainModel;
import com.weldevex.vis.main.ui.activity.LoginActivity;
import com.weldevex.vis.main.ui.activity.MainActivity;

import java.io.Serializable;
import java.util.List;

public class SplashActivity extends CommonActivity {

	private static final String SHAREDPREFERENCES_NAME = "my_pref"; 
	private static final String KEY_GUIDE_ACTIVITY = "guide_activity";
	/**
	 * Despite its name, this code makes handleMessage open LoginActivity; SWITCH_GUIDACTIVITY has
	 * no case there and falls to default.
	 */
	private static final int SWITCH_MAINACTIVITY = 1000;
	private static final int SWITCH_GUIDACTIVITY = 1001;

	@AppInjectorResource(id = R.string.login_trancode)
    private String login_trancode;
	private SharedPreferences sp;
	private List<Menu> menus;
	private MainModel mainModel;
	private String Version;
	private int mFirst = 0;
	
	/**
	 * A Handler built with no arguments binds to the looper of the thread creating the activity,
	 * so handleMessage runs on the UI thread, where starting activities is allowed.
	 */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
			case SWITCH_MAINACTIVITY:
				Intent mIntent = new Intent();
				mIntent.setClass(SplashActivity.this, LoginActivity.class);
				SplashActivity.this.startActivity(mIntent);
				// Finishing removes the splash from the back stack, so Back from the login screen
				// does not return here.
				SplashActivity.this.finish();
				break;
			default:
			break;
			}
			super.handleMessage(msg);
		};
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashactivity);
		Version=getVersion(getApplicationContext());
		// Mode 0 is private; auto-login needs both AUTO_ISCHECK and ISCHECK true, and each
		// defaults to false when never written.
		sp=getSharedPreferences("userInfo", 0);			
		if(sp.getBoolean("AUTO_ISCHECK", false)&&sp.getBoolean("ISCHECK", false)){
			Log.i("autologin", "执行自动登录");
			AutoLogin();
		}else{
			mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 3000);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Drops a still-pending delayed switch so the three-second message cannot start
		// LoginActivity after this activity is destroyed.
		mHandler.removeMessages(SWITCH_MAINACTIVITY);
		super.onDestroy();
	}
	
	/**
	 * Returns false for a null context or a null or empty class name. It also returns false when
	 * the stored guide value equals "false", ignoring case; any other stored value, or none, gives
	 * true. className is only checked here and is not part of the lookup.
	 */
	private boolean isFirstEnter(Context context, String className) {  
	    if (context == null || className == null ||  
	            "".equalsIgnoreCase(className))  
	        return false;   
	    String mResultStr = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_WORLD_READABLE)  
	            .getString(KEY_GUIDE_ACTIVITY, "");
	   
	    if (mResultStr.equalsIgnoreCase("false"))  
	        return false;  
	    else  
	        return true;  
	}  
	
	/**
	 * 自动登录
	 */
	public void AutoLogin(){
		// The model is created once and reused; registering this activity as listener routes the
		// login result back into OnHttpResponse.
		if(mainModel == null){
			mainModel = new MainModel(this);
		}
		mainModel.addResponseListener(this);
		Staff staff = getAPP().getAppConfig().getConfig(Staff.class);
		String username = staff.getLoginName();
		String password = staff.getPassword();
		mainModel.login(login_trancode, username, password,Version);
	}
	
	@Override
	public void OnHttpResponse(String tranCode, String data) {
		if(tranCode == login_trancode){
			
			// On "1000" the menus travel to MainActivity inside a Bundle stored under the "bundle"
			// extra; the Serializable cast needs the runtime list type to be serializable.
			if(mainModel.getRtnCode().equals("1000")){
				menus = mainModel.getMenus();
				Bundle bundle = new Bundle();
                bundle.putSerializable("menus",(Serializable) menus);
			    Intent intent=new Intent();
			    intent.setClass(getApplicationContext(), MainActivity.class);
			    intent.putExtra("bundle", bundle);
			    startActivity(intent);
			    finish();
			}
			// On "1001" both auto-login flags are reset, so the next launch takes the delayed path
			// instead of logging in again.
			if(mainModel.getRtnCode().equals("1001")){
	    		Toast.makeText(this,mainModel.getRtnMsg().toString(), Toast.LENGTH_LONG).show();
	    		sp=getSharedPreferences("userInfo", 0);
				sp.edit().putBoolean("ISCHECK", false).commit();
				sp.edit().putBoolean("AUTO_ISCHECK", false).commit();
		        Intent mIntent = new Intent(this, LoginActivity.class);
				startActivity(mIntent);
				finish();
	    	}
			if(mainModel.getRtnCode().equals("1010")){
	    		Toast.makeText(this,mainModel.getRtnMsg().toString(), Toast.LENGTH_LONG).show();
	    	}
			// Every code other than "1000" and "1001", including "1010" after its toast, sends the
			// switch message at once with no delay.
			if(!mainModel.getRtnCode().equals("1000") && !mainModel.getRtnCode().equals("1001")){
				mHandler.sendEmptyMessage(SWITCH_MAINACTIVITY);
			}
			
		}
	
	}
	
	/**
	 * Reads versionName for this package; if the package manager cannot find it, the
	 * version_unknown string resource is returned instead.
	 */
	public static String getVersion(Context context){//获取版本号  
	    try {  
	        PackageInfo pi= context.getPackageManager().getPackageInfo(context.getPackageName(), 0);  
	   
	        return pi.versionName;  
	         } catch (PackageManager.NameNotFoundException e) {  
	              e.printStackTrace();  
	             return context.getString(R.string.version_unknown);  
	              }  
	    } 

}
