/*
 * Main screen fragment: a one-image banner ViewPager, a grid of top-level menus read from the
 * activity's intent, and an app update check. Tapping a grid item that has children opens
 * chaXChildMenuActivity with those children; tapping one without children shows a notice. While
 * resumed, the fragment is registered in the static handler lists of UpdateUtil and
 * DownloadService. Through them it receives update info, shows download progress for that
 * package's URL, and installs the downloaded APK only if its package name and signatures match the
 * installed app.
 */
package com.weldevex.vis.main.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.UpdateInfo;
import com.weldevex.vis.common.ui.fragment.CommonFragment;
import com.weldevex.vis.main.domain.Menu;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.main.model.MainModel;
import com.weldevex.vis.main.ui.activity.chaXChildMenuActivity;
import com.weldevex.vis.setting.service.DownloadService;
import com.weldevex.vis.setting.ui.activity.SettingActivity;
import com.weldevex.vis.setting.util.DownLoadUtil;
import com.weldevex.vis.setting.util.UpdateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainFragment extends CommonFragment  implements  View.OnClickListener, AdapterView.OnItemClickListener, DownloadService.DownloadCallback, UpdateUtil.UpdateCallback{
	@AppInjectorResource(id = R.string.login_trancode)
	private String login_trancode;
	private MainModel dmodel;
	@AppInjectorView(id = R.string.demo_apicode)
	private String demoTrancode;
	@AppInjectorView(id = R.id.title_title_tv)
    private TextView titleTv;
	@AppInjectorView(id = R.id.title_back_btn)
    private ImageButton titleBackBtn;
	@AppInjectorView(id = R.id.gridView)
    private GridView gridView;
	/** 保存所有元素 **/
	private List<Menu> remenus;
	private String userId ="";
	@AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton settingImagbtn;
	private AppAdapter mAdapter;
	
	@AppInjectorView(id = R.id.title_notify_btn)
	private ImageButton titleNotifyBtn;
	@AppInjectorView(id = R.id.textViewcurrenttv)
	private TextView currentUserTv;
	/**升级相关******/
	private UpdateUtil updateUtil;
	/**
	 * Set by the updateInfo callback; onUpdate, onLoading and onSuccess read its URL and apk name.
	 */
	private UpdateInfo updateInfo;
	@AppInjectorView(id = R.id.download_proressbar)
	private ProgressBar downloadProBar;
	@AppInjectorView(id = R.id.stop_iv)
	private ImageView stopIv;
	

	/**广告******/
	private int[] imageResId; // 图片IDs
	private List<View> dots; // 存放点
	private List<ImageView> imageViews; // 存放图片
	
	private ViewPager viewPager;
	/**
	 * Page index last selected; the handler scrolls the pager back to it.
	 */
	private int currentItem = 0;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Banner first, then menus and user, then the update check.
		Init_GuangG();
		init();	
		this.checkUpdate(updateUtil);
	}
	
	//判断升级
	private void checkUpdate(UpdateUtil updateUtil){
		// Uses the UpdateUtil singleton, initialises it with this app and activity, then starts a
		// check with the "LOGIN" code.
		updateUtil = UpdateUtil.getInstance();
		updateUtil.init(getAPP(),getActivity(),null);
		updateUtil.checkUpdate(true, "LOGIN");
	}
	private void init(){
		//设置查询信息按钮不显示
		titleNotifyBtn.setVisibility(View.GONE);
		// Id and name come from the Staff entry in the app config.
		userId = getAPP().getAppConfig().getConfig(Staff.class).getId();
		String username = getAPP().getAppConfig().getConfig(Staff.class).getStaffName();
		currentUserTv.setText("当前用户："+username);
		remenus = new ArrayList<Menu>();
		// Menus come from the "menus" entry of the "bundle" extra; this replaces the empty list
		// created above.
		remenus = (List<Menu>) getActivity().getIntent().getBundleExtra("bundle").get("menus");
		gridView.setOnItemClickListener(this);
		gridView.setVerticalScrollBarEnabled(false);
		
		settingImagbtn.setOnClickListener(this);
		getMenuData();
	}
	private void getMenuData() {
		System.out.println("remenus==="+remenus);
		// The adapter reads remenus directly, so it must be assigned before this runs.
		mAdapter = new AppAdapter();
		gridView.setAdapter(mAdapter);
	}

	
	private void Init_GuangG() {
		// Only one banner image, so the pager has a single page.
		imageResId = new int[] { R.drawable.guanggao_img };

		imageViews = new ArrayList<ImageView>();

		// 初始化图片资源
		for (int i = 0; i < imageResId.length; i++) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setImageResource(imageResId[i]);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageViews.add(imageView);
		}

		viewPager = (ViewPager) fragmentView.findViewById(R.id.vp);
		viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器
		// 设置一个监听器，当ViewPager中的页面改变时调用
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	private Handler handler = new Handler() {
		// Any message just shows the page at currentItem.
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);// 切换当前显示的图片
		};
	};

	/**
	 * 网络调用成功后回调方法
	 */
	@Override
	public void OnHttpResponse(String apiCode, String status) { 
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(remenus.get(position).getMenus().size()>0){
			Intent intent = new Intent();
			intent.setClass(getActivity(), chaXChildMenuActivity.class);
			// The child list is cast to Serializable for the extra; chaXChildMenuActivity reads it
			// back under "childmenus" and uses "name" as its title.
			intent.putExtra("childmenus", (Serializable)remenus.get(position).getMenus());
			intent.putExtra("name", remenus.get(position).getName());
			startActivity(intent);
		}else{
			Toast.makeText(getActivity(), "系统正在建设中。", Toast.LENGTH_LONG).show();
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	      case R.id.title_menu_btn:
	    	startActivity(SettingActivity.class); 
	      }
	}
	@Override
	public void onUpdate() {
		// Optional update: shows the progress bar and stop icon, then queues the apk from
		// updateInfo for download.
		downloadProBar.setVisibility(View.VISIBLE);
		stopIv.setVisibility(View.VISIBLE);
		//首先需要一个等待界面,并初始化数据加载更新服务包信息等
		DownLoadUtil.addToDownload(getAPP(),updateInfo.getApkName(),updateInfo.getUpdateUrl());
	}

	@Override
	public void onUpdateForced() {
		// Forced update shows only the progress bar, without the stop icon.
		downloadProBar.setVisibility(View.VISIBLE);
		DownLoadUtil.addToDownload(getAPP(),updateInfo.getApkName(),updateInfo.getUpdateUrl());
	}

	@Override
	public void onNoNeedUpdate() {
		
	}
	@Override
	public void onLoading(String url, long totalSize, long currentSize,long speed) {
		// The download service reports every download, so only progress for this update's URL is
		// shown.
		if(url.equals(updateInfo.getUpdateUrl())){
			// Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
			// 2048 = 25 percent.
			long downloadPercent = 100 * currentSize / totalSize;
			downloadProBar.setProgress((int)downloadPercent);
		}
		
	}

	@Override
	public void onSuccess(String url, String filePath) {
		if(url.equals(updateInfo.getUpdateUrl())){
			downloadProBar.setVisibility(View.GONE);
			stopIv.setVisibility(View.GONE);
			Log.i("dengtest------filepath", filePath);
			// Installs only after the archive passes the signature comparison; otherwise it only
			// logs a warning.
			if(isSignedLikeThisApp(filePath)){
				MobileUtil.installAPK(getActivity(), filePath);
			}else{
				Log.w("MainFragment", "update package signature does not match: " + filePath);
			}
		}
		
	}

	/**
	 * Returns true only when the APK parses, carries signatures, has this app's package name and
	 * has signatures equal to the installed app's.
	 */
	private boolean isSignedLikeThisApp(String filePath) {
		PackageManager pm = getActivity().getPackageManager();
		// Returns null for a file the package manager cannot parse, and that counts as no match.
		PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares element by element, so the signature count and order must
			// both match.
			return installed.packageName.equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void updateInfo(UpdateInfo updateInfo) {
		this.updateInfo = updateInfo;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistering while paused stops update and download callbacks from reaching a fragment
		// that is not visible.
		UpdateUtil.eventHandlerList.remove(this);
		DownloadService.downloadHandlerList.remove(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		UpdateUtil.eventHandlerList.add(this);
		DownloadService.downloadHandlerList.add(this);
	}
	
	/**
	 * Banner pager adapter: each page is the ImageView itself, which also serves as the page key
	 * checked by isViewFromObject.
	 */
	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageResId.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViews.get(position));
			return imageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			// Returns null, so no pager state is saved.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {

		}

	}

	/**
	 * Moves the focused dot from the previous page to the newly selected one.
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		private int oldPosition = 0;

		/**
		 * This method will be invoked when a new page becomes selected.
		 * position: Position index of the new selected page.
		 */
		@Override
		public void onPageSelected(int position) {
			// Stored so the handler can return to this page.
			currentItem = position;
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}
	}
	

	
	/**
	 * Grid adapter over remenus, showing each menu's icon and name.
	 */
	class AppAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return remenus.size();
		}

		@Override
		public Menu getItem(int position) {
			return remenus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// 返回一个子View,用来显示指定位置的列表项(即一行)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only new cells are inflated and sized; recycled cells keep their layout parameters
			// and their holder tag.
			if (convertView == null) {
 				// 优化 class复用
				// 通过Built相关属性 获取填充器
				convertView = View.inflate(getActivity().getApplicationContext(), 
						R.layout.mainfragment_item_new_layout, null);
				// 初始化类对象本身 所有引用都是容器的根节点 所以只在装载的时候初始一次
				ViewHolder holder = new ViewHolder(convertView);
				// 把holder设置为Tag 供优化使用
				
				
				//主要是为了设置每个子View层的宽高
				WindowManager wm = (WindowManager) MainFragment.this.getActivity().getSystemService(Context.WINDOW_SERVICE);  
				int width = wm.getDefaultDisplay().getWidth();
				// Each cell is a square one third of the display width; on a 1080 px wide display
				// it is 360 by 360.
				android.widget.AbsListView.LayoutParams param=new android.widget.AbsListView.LayoutParams(width/3,width/3);
				  
				convertView.setLayoutParams(param);
			}
			// 获取Holder
			ViewHolder holder = (ViewHolder) convertView.getTag();
			// 获取资源布局中 对应的控件 进行适配即可 布局中可见多少条 holder都只实例化那么多条 使用时调用布局
			// 控件 进行适配
			String imagepath = remenus.get(position).getImgPath();
			// Looks up a drawable by the menu's image name; a name that is not found yields 0,
			// which leaves the icon without a background.
			int resId=getResources().getIdentifier(imagepath, "drawable", "com.weldevex.vis");
			//图片
			holder.iv_icon.setBackgroundResource(resId);
			//标题
			holder.tv_name.setText(remenus.get(position).getName());
			return convertView;
		}
		// 基于优化吧所有实例引用都放在一个容器中管理 少去很多显示Try catch等语句负载
		class ViewHolder {
			ImageView iv_icon;
			TextView tv_name;
			LinearLayout llllayout;
			 /**
			  * The holder stores itself as the view's tag, which getView reads back for both new
			  * and recycled cells.
			  */
			 public ViewHolder(View view) {
				 llllayout = (LinearLayout) view.findViewById(R.id.llllllayout); 		
				// 图标控件
				iv_icon = (ImageView) view.findViewById(R.id.imageView_11);
				// icon标题
				tv_name = (TextView) view.findViewById(R.id.textView_22);
				 view.setTag(this);
			 }
		}
	}
}
