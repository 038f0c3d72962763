/*
 * Application subclass that stores itself in a static field and lazily creates the shared activity
 * manager, injectors, layout loader, configuration and file cache. Activities reach it through
 * getApplication and call its getters during their own setup. The activity manager is created in
 * onCreate, so exitApp can use the field directly. Setters let a replacement injector or loader be
 * installed before the first getter call creates the default.
 */
package com.weldevex.base.app;

import android.app.Application;

import com.weldevex.base.annotation.AppFragmentInjector;
import com.weldevex.base.annotation.AppInjector;
import com.weldevex.base.cache.AppFileCache;
import com.weldevex.base.config.AppConfig;
import com.weldevex.base.config.AppPreferenceConfig;
import com.weldevex.base.config.AppPropertiesConfig;
import com.weldevex.base.loader.AppLayoutLoader;
import com.weldevex.base.loader.LayoutLoader;
import com.weldevex.base.util.AppManager;

public class APP extends Application {
	
	/**配置属性文件类型-sharedpreference**/
	public static final int PREFERENCECONFIG = 0;
	/**配置属性文件类型-properties**/
	public static final int PROPERTIESCONFIG = 1;
	/**系统缓存名称**/
	private static final String SYSTEMCACHE = "app";
	
	/**系统运行单例**/
	private static APP app;
	
	/**系统运行调度管理类**/
	private AppManager appManager;
	/**系统注射器-Activity**/
	private AppInjector injector;
	/**系统注射器-Fragment**/
	private AppFragmentInjector fragmentInjector;
	/**布局载入器**/
	private LayoutLoader layoutLoader;
	/**系统配置**/
	private AppConfig appConfig;
	
	/**系统缓存**/
	private AppFileCache fileCache;
	
	@Override
    public void onCreate() {
        super.onCreate();
        // Holds the instance for the static getAPP, which returns null until this runs.
        app = this;
        // Creates the manager up front so that exitApp, which reads the field without the getter,
        // finds it set.
        getAppManager();
    }
	
	public static APP getAPP() {
		return app;
	}
	
	public AppManager getAppManager() {
		if (appManager == null) {
			appManager = AppManager.getAppManager();
		}
		
		return appManager;
	}
	
	/**
	 * Created only on first use; a value given earlier through setInjector is kept.
	 */
	public AppInjector getInjector() {
		if (injector == null) {
			injector = AppInjector.getInstance();
		}
		return injector;
	}
	
	public void setInjector(AppInjector injector) {
		this.injector = injector;
	}
	
	public AppFragmentInjector getFragmentInjector() {
		if (fragmentInjector == null) {
			fragmentInjector = AppFragmentInjector.getInstance();
		}
		return fragmentInjector;
	}
	
	public void setFragmentInjector(AppFragmentInjector fragmentInjector) {
		this.fragmentInjector = fragmentInjector;
	}
	
	public LayoutLoader getLayoutLoader() {
		if (layoutLoader == null) {
			layoutLoader = AppLayoutLoader.getInstance(this);
		}
		
		return layoutLoader;
	}
	
	public void setLayoutLoader(LayoutLoader layoutLoader) {
		this.layoutLoader = layoutLoader;
	}
	
	public void exitApp(boolean isBackground) {
		appManager.AppExit(this, isBackground);
	}
	
	public AppConfig getPreferenceConfig() {
		return getConfig(PREFERENCECONFIG);
	}
	
	public AppConfig getPropertiesConfig() {
		return getConfig(PROPERTIESCONFIG);		
	}
	
	public AppConfig getConfig(int configType) {
		// The config file name is the last package segment, e.g. "com.weldevex.demo" gives "demo".
		String fileName = getPackageName().split("\\.")[getPackageName().split("\\.").length-1];
		// Each call builds or fetches a config and replaces the stored appConfig, so getAppConfig
		// returns whichever type was requested last.
		if(configType == PREFERENCECONFIG) {
			appConfig = AppPreferenceConfig.getPreferenceConfig(this,fileName); 
		} else if(configType == PROPERTIESCONFIG){
			appConfig = AppPropertiesConfig.getPropertiesConfig(this);
		} else {
			// Any unknown type falls back to the properties config.
			appConfig = AppPropertiesConfig.getPropertiesConfig(this);
		}
		
		// Loads only once per config object, so later calls reuse the loaded values.
		if(!appConfig.isLoadConfig()) {
			appConfig.loadConfig();
		}
		
		return appConfig;
	}
	
	public AppConfig getAppConfig() {
		// With nothing fetched yet, the preference config becomes the default.
		if (appConfig == null)
			getPreferenceConfig();
		return appConfig;
	}
	
	public AppFileCache getFileCache() {
		if(fileCache == null) {
			// The cache is named "app" and stored through setFileCache on first request.
			AppFileCache.APPCacheParams cacheParams = new AppFileCache.APPCacheParams(this,SYSTEMCACHE);
			AppFileCache filecache = new AppFileCache(cacheParams);
			this.setFileCache(filecache);
		}
		
		return fileCache;
	}

	public void setFileCache(AppFileCache fileCache) {
		this.fileCache = fileCache;
	}
	
}
