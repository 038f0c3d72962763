/*
 * Base activity that hides the title bar, registers itself with the application's activity
 * manager, injects fields and resources, and loads a layout whose name comes from its own class
 * name. onCreate runs onCreatePre, super.onCreate, registration, initActivity and onCreateAfter in
 * that order. Every setContentView overload then injects views and calls setContentViewAfter.
 * finish unregisters the activity, and the remaining helpers forward exit and navigation requests
 * to APP.
 */
package com.weldevex.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.weldevex.base.app.APP;

@SuppressLint("DefaultLocale")
public class BaseActivity extends Activity {
	
	/**
	 * A null or empty name makes getLayoutName derive one from the class name, so setLayoutName
	 * only takes effect if called before initActivity, for example from onCreatePre.
	 */
	private String layoutName = "";
	
	/*baseActivity数据翻页暂时使用20， 需要时进行重写**/
	protected int pageSize = 20;
	protected int page = 1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this precedes
		// super.onCreate and the layout loading.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		onCreatePre(savedInstanceState);
        super.onCreate(savedInstanceState);
        getAPP().getAppManager().addActivity(this);
        initActivity();
        onCreateAfter(savedInstanceState);
    }
	
	public APP getAPP() {
		return (APP) getApplication();
	}
	
	protected void onCreatePre(Bundle savedInstanceState) {
		
	}
	
	private void initActivity() {	// 初始化
		this.getLayoutName();	// 获取布局名称
		this.initInjector();	// 注入器初始化
		this.loadDefaultLayout();	// 加载默认布局
	}
	
	protected void onCreateAfter(Bundle savedInstanceState) {

	}
	
	private String getLayoutName() {
		if (layoutName == null || layoutName.equalsIgnoreCase("")) {
			// Takes the last dot-separated part of the full class name and lowercases it, e.g.
			// com.example.MainActivity becomes mainactivity.
			String[] arrays = this.getClass().getName().substring(0, this.getClass().getName().length()).split("\\.");
			layoutName = arrays[arrays.length-1].toLowerCase();
		}
		return layoutName;
	}
	
	public void setLayoutName(String layoutName){
		this.layoutName = layoutName;
	}
	
	private void initInjector() {
		APP app = getAPP();
		app.getInjector().injectResource(this);
		app.getInjector().inject(this);
	}
	
	private void loadDefaultLayout() {
		try {
			// A failed lookup or inflation is only printed, so onCreate goes on with no content
			// view.
			int layoutID = getAPP().getLayoutLoader().getLayoutID(layoutName);
			setContentView(layoutID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void setContentView (int layoutResID){
		super.setContentView(layoutResID);
		
		// Views exist only once content is set, so view injection is repeated on every
		// setContentView call.
		getAPP().getInjector().injectView(this);
		
		setContentViewAfter();
	}
	@Override
	public void setContentView (View view, ViewGroup.LayoutParams params){
		super.setContentView(view, params); 
		
		getAPP().getInjector().injectView(this);
		
		setContentViewAfter();
	}
	@Override
	public void setContentView (View view){
		super.setContentView(view); 
		
		getAPP().getInjector().injectView(this);
		
		setContentViewAfter();
	}
	
	protected void setContentViewAfter() {
		
	}
	
	@Override
	public void finish() {
		getAPP().getAppManager().removeActivity(this);
		super.finish();
	}
	
	public void exitApp(boolean isBackground) {
		getAPP().exitApp(isBackground);
	}
	
	/**
     * 退出应用
     */
    protected void exitApp() {
    	getAPP().exitApp(false);
    }
    
    public void exitAppToBackground() {
    	getAPP().exitApp(true);
    }
    
	public final void startActivity(Class<?> descActivity) {
	    startActivity(descActivity, null);
	}
	
	public final void startActivity(Class<?> descActivity, Bundle bundle) {
	    Intent intent = new Intent();
	    // Extras are copied only when a bundle is given; null starts the target with no extras.
	    if (bundle != null) {
			intent.putExtras(bundle); 
		}
	    intent.setClass(this, descActivity);
	    startActivity(intent);
	}
}
