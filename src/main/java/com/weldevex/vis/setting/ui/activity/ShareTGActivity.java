/*
 * Shares an image received as a byte array in the "bitmap" extra. init decodes it, inserts it into
 * the system image store and builds an ACTION_SEND intent with the resulting URI. The activities
 * that can handle that intent are cut down to at most one for each of two specific packages and
 * shown in a grid through AppAdapter. Tapping a cell points the intent at that activity, starts it
 * and closes this screen. When the image insert fails, or neither package offers a target, the
 * screen finishes without showing the grid.
 */
package com.weldevex.vis.setting.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareTGActivity extends CommonActivity implements View.OnClickListener{
	private Intent shareIntent ;
	private List<ResolveInfo> resolveInfoList,resolveInfoList2;
	private Bitmap bitmap;
	@AppInjectorView(id = R.id.kexyy_gv)
	private GridView kexyy_gv;
	/**
	 * Flags that stop a second activity from the same package being added; they start false for
	 * each new instance.
	 */
	private Boolean weixin_exist = false,Qq_exist = false;
	private AppAdapter mAdapter;

	@Override
	protected void onCreateAfter(Bundle paramBundle) {
		super.onCreateAfter(paramBundle);
		init();
	}

	private void init() {
		setContentView(R.layout.gongxtgactivity);
		byte[] bis=getIntent().getByteArrayExtra("bitmap");
		bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
		// insertImage returns a content URI string, or null when the insert fails.
		String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null,null);
		if (imagePath == null) {
			finish();
			return;
		}
		Uri uriToImage = Uri.parse(imagePath);
		shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
		shareIntent.setType("image/*");
		resolveInfoList = new ArrayList<ResolveInfo>();
		resolveInfoList2 = new ArrayList<ResolveInfo>();
		PackageManager packageManager = getPackageManager();
		// The list returned here replaces the empty one created above, and its order decides the
		// order of the grid cells.
		resolveInfoList = packageManager.queryIntentActivities(shareIntent, PackageManager.GET_INTENT_FILTERS);
		// Keep only the first QQ and the first WeChat share target
		for (int i = 0; i < resolveInfoList.size(); i++) {
			if (TextUtils.equals(resolveInfoList.get(i).activityInfo.packageName, "com.tencent.mobileqq")&&!Qq_exist) {
				resolveInfoList2.add(resolveInfoList.get(i));
				Qq_exist = true;
			}
			if (TextUtils.equals(resolveInfoList.get(i).activityInfo.packageName, "com.tencent.mm") && !weixin_exist) {
				resolveInfoList2.add(resolveInfoList.get(i));
				weixin_exist = true;
			}
		}
		if(resolveInfoList2.size() > 0 ) {
			mAdapter = new AppAdapter();
			kexyy_gv.setAdapter(mAdapter);
			kexyy_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ComponentName componentName = null;
					for (int i = 0; i < resolveInfoList2.size(); i++) {
						// Finds the first entry with the clicked entry's package. As the filtered
						// list holds at most one entry per package, this is the clicked entry
						// itself.
						if (TextUtils.equals(resolveInfoList2.get(i).activityInfo.packageName,resolveInfoList2.get(position).activityInfo.packageName)) {
							componentName = new ComponentName(resolveInfoList2.get(i).activityInfo.packageName,resolveInfoList2.get(i).activityInfo.name);
							break;
						}
					}

					if (componentName != null) {
						// Setting an explicit component sends the intent straight to that activity
						// instead of through the system chooser.
						shareIntent.setComponent(componentName);
						startActivity(shareIntent);
						finish();
					}
				}
			});
		}
		else {
			// Reached when the query found no activity from either package.
			finish();
			Toast.makeText(this,"请安装QQ或者微信。",Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void OnHttpResponse(String tranCode, String data) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	class  AppAdapter  extends  BaseAdapter {
		@Override
		public  int  getCount() {
			return  resolveInfoList2 .size();
		}

		@Override
		public  ResolveInfo getItem( int  position) {
			return  resolveInfoList2 .get(position);
		}

		@Override
		public  long  getItemId( int  position) {
			return  position;
		}

		@Override
		public  View getView( int  position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			if  (convertView == null ){
				//初始化view
				view = View.inflate(getApplicationContext(),R.layout.sharegridview_item,null );
				WindowManager  wm =(WindowManager) getSystemService(WINDOW_SERVICE);
				int  width = wm.getDefaultDisplay().getWidth();
				// Each cell is a square a third of the display width, for example 360 by 360
				// pixels on a display 1080 pixels wide.
				view.setLayoutParams( new  AbsListView.LayoutParams(width/3,width/3 ));
				//初始化holder
				holder =  new  ViewHolder(view);
			} else {
				view = convertView;
			}
			//设置数据
			holder = (ViewHolder)view.getTag();
			holder.tv_name .setText(resolveInfoList2 .get(position).activityInfo.loadLabel(getPackageManager()).toString());
			// The label and icon are loaded from the package manager each time a cell is bound.
			holder.iv_icon .setBackground(resolveInfoList2 .get(position).activityInfo.loadIcon(getPackageManager()));
			return  view;
		}
		/**
		 * Caches the icon and name views of one cell and attaches itself to the cell view as its
		 * tag.
		 */
		class  ViewHolder {
			public  ImageView iv_icon;
			TextView tv_name ;
			public  ViewHolder(View view){
				iv_icon = (ImageView)view.findViewById(R.id.yingy_image);
				tv_name = (TextView)view.findViewById(R.id.yingy_name);
				view.setTag( this );
			}
		}
	}

}
