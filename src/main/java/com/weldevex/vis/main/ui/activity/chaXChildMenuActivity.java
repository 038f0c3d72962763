/*
 * Shows a drill-down list of nested Menu items passed in the intent extra "childmenus", titled by
 * the extra "name". ssmenus works as a stack of menu levels, and backStrs and titleStrs are pushed
 * and popped in step with it. Tapping an item that has children pushes its child list and shows
 * it. Tapping a leaf starts the activity named in its path. The back bar (lujing) and the
 * chaX_back_btu arrow each pop one level. The arrow also finishes the activity when only the root
 * level is left.
 */
package com.weldevex.vis.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.main.domain.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询
 */
public class chaXChildMenuActivity extends CommonActivity implements AdapterView.OnItemClickListener, View.OnClickListener{
	   private Button cancleBtn ;
	   private TextView titleTv;
	   private Button okBtn;
	   private ListView listView;
	   private MyAdapter myAdapter;
	   /**
	    * Back-bar labels, one for each level pushed above the root, so its size is always
	    * ssmenus.size() - 1.
	    */
	   private   List<String> backStrs;
	   private String titleName;
	   /**
	    * Titles with the root title at index 0, so it always holds one more entry than backStrs
	    * and popping never empties it.
	    */
	   private List<String> titleStrs;
	   private   LinearLayout backLayout;
	   private Button backBtn;
	   /**
	    * Stack of menu lists: index 0 is the root list from the intent, and the last entry is the
	    * level currently shown.
	    */
	   private List<List<Menu>> ssmenus;
	   private List<Menu> remenus;
	   @AppInjectorView(id = R.id.chaX_back_btu)
	   private ImageView chaX_back_btn;
	   
	   @Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		  /* 设置无标题窗口*/
	      requestWindowFeature(Window.FEATURE_NO_TITLE);	//取消标题栏
	      setContentView(R.layout.fileselectionactivity);	
	      init();
	}	
	private void init(){
		ssmenus = new ArrayList<List<Menu>>();
		remenus = (List<Menu>) this.getIntent().getSerializableExtra("childmenus");
		// The root list becomes the bottom of the stack, which the back handlers never pop.
		ssmenus.add(remenus);
		for (Menu menu : remenus) {
			System.out.println(menu.getName()+"----------------");
		}
        titleName = this.getIntent().getStringExtra("name");

		titleTv = (TextView) findViewById(R.id.select_title_tv );
		titleTv.setText(titleName);
        listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
        backBtn = (Button)findViewById(R.id.back_btn);
     
        backLayout = (LinearLayout)findViewById(R.id.lujing);
        // Hidden at the root level because there is nothing to go back to yet.
        backLayout.setVisibility(View.GONE);
        backLayout.setOnClickListener(this);
		chaX_back_btn.setOnClickListener(this);
		backStrs = new ArrayList<String>();
		titleStrs = new ArrayList<String>();
		// Seeds the root title so popping back to the root can restore it from the stack.
		titleStrs.add(titleName);
		initlistview(remenus);
	}
	/**
	 * Builds a fresh adapter over the given list on each level change instead of swapping data in
	 * the old one.
	 */
	public void initlistview(List<Menu> menus){
		myAdapter = new MyAdapter(this,menus);
		listView.setAdapter(myAdapter);
		myAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
     * 网络调用成功后回调方法
     */
	@Override
	public void OnHttpResponse(String apiCode, String status) {
			
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		//判断是否有孩子路径
		if(ssmenus.get(ssmenus.size()-1).get(position).getMenus().size()>0){ 
			backLayout.setVisibility(View.VISIBLE);
			// Label, title and child list are each pushed once here, which keeps the three stacks
			// aligned for the back handlers.
			backBtn.setText("返回"+"      "+ssmenus.get(ssmenus.size()-1).get(position).getName());
			backStrs.add(backBtn.getText().toString());
			titleTv.setText(ssmenus.get(ssmenus.size()-1).get(position).getName());
			titleStrs.add(titleTv.getText().toString());
			ssmenus.add(ssmenus.get(ssmenus.size()-1).get(position).getMenus());
			initlistview(ssmenus.get(ssmenus.size()-1));
		}else if(ssmenus.get(ssmenus.size()-1).get(position).getMenus().size()==0){
			Menu menu = ssmenus.get(ssmenus.size()-1).get(position);
			String menuPath = menu.getPath();
	        // An empty path makes the tap do nothing.
	        if(!menuPath.equals("")){
	        	try {
					// Path format is "class@key=value!key=value": for example "a.B@x=1!y=2" starts
					// a.B with string extras x="1" and y="2".
					String[] menuPaths = menuPath.split("@");
					Class<?> classType = Class.forName(menuPaths[0]);
					if(classType!=null){
						Intent intent = new Intent(this,classType);
						intent.putExtra("title_title_tv", menu.getName());
						if(menuPaths.length>1){
							String[] menuPaths_c = menuPaths[1].split("!");
							for(int i=0;i<menuPaths_c.length;i++){
							  String[] menuPaths_c_c = menuPaths_c[i].split("=");
							  // Each pair needs an '=', otherwise index 1 does not exist.
							  intent.putExtra(menuPaths_c_c[0], menuPaths_c_c[1]);
							}
						}
						startActivity(intent);
					}
			   } catch (ClassNotFoundException e) {
				 // An unknown class name is only printed and the tap is ignored.
				 e.printStackTrace();
			   }
	        }
		}else{
			 myAdapter.notifyDataSetInvalidated();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {   
		case R.id.chaX_back_btu:
			 // Pops only above the root; at the root the arrow closes the screen instead.
			 if(ssmenus.size()>1){
				 	ssmenus.remove(ssmenus.size()-1);
					if(backStrs.size()>0){
						
						backStrs.remove(backStrs.size()-1);
						titleStrs.remove(titleStrs.size()-1);
						// After the pop, the new top title belongs to the level now shown.
						titleTv.setText(titleStrs.get(titleStrs.size()-1));
						if(backStrs.size()!=0){
						  backBtn.setText(backStrs.get(backStrs.size()-1));
						}else{
							backLayout.setVisibility(View.GONE);
						}
					}
					initlistview(ssmenus.get(ssmenus.size()-1));
				}else{
					this.finish();
				}
			break;
		// Same pop as the arrow, but at the root level it does nothing.
		case R.id.lujing:
			if(ssmenus.size()>1){
				 	ssmenus.remove(ssmenus.size()-1);
					if(backStrs.size()>0){
						
						backStrs.remove(backStrs.size()-1);
						titleStrs.remove(titleStrs.size()-1);
						titleTv.setText(titleStrs.get(titleStrs.size()-1));
						if(backStrs.size()==0){
							backLayout.setVisibility(View.GONE);
						}else{
						  backBtn.setText(backStrs.get(backStrs.size()-1));
						}
					}
					initlistview(ssmenus.get(ssmenus.size()-1));
				}
			break;
		}
	}


	
   /**
    * Row adapter for one menu level, marking rows that have children with an arrow icon.
    */
   public class MyAdapter extends BaseAdapter {
	   private LayoutInflater mInflater;
	   private List<Menu> menus;
	   public MyAdapter(Context context,List<Menu> remenus){
			this.mInflater = LayoutInflater.from(context);
			this.menus = remenus;
	   }

		@Override
		public int getCount() {
			return menus.size();
		}

		@Override
		public Menu getItem(int position) {
			return menus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			 // Inflates and caches child views only for new rows; recycled rows reuse the holder
			 // stored in their tag.
			 if (convertView == null) {
	                convertView = mInflater.inflate(R.layout.demo_item_menus, parent, false);
	                viewHolder = new ViewHolder();
	                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.file_img);
	                viewHolder.textView = (TextView) convertView
	                        .findViewById(R.id.file_tv);
	                convertView.setTag(viewHolder);
	            } else {
	                viewHolder = (ViewHolder) convertView.getTag();
	            }
			  	
			  	// Only a non-null, non-empty child list gets the arrow; background 0 clears the
			  	// icon left on a recycled row.
			  	if(menus.get(position).getMenus()!=null&&menus.get(position).getMenus().size()!=0){
			  		viewHolder.imageView.setBackgroundResource(R.drawable.ic_h_arrow);
				}else{
			  		viewHolder.imageView.setBackgroundResource(0);
				}
			  	viewHolder.textView.setText(menus.get(position).getName());
			  	
			return convertView;
		}
		  public final class ViewHolder {
		        private ImageView imageView;
		        private TextView textView;
		    }
   }
}
