/*
 * Shows a full-screen dialog for picking a managing department from a tree. On creation it
 * registers with YeHXKModel and requests the top-level departments. The HTTP callback pushes that
 * list onto departmentLists and shows it. Tapping a name that has sub-departments pushes the
 * children list and shows a back bar, and the back bar pops one level. The last entry of
 * departmentLists is the list on screen. backStrs and titleStrs grow and shrink with it. The
 * select button reports the row's name and id to XuanZGLDWListener and dismisses the dialog.
 */
package com.weldevex.vis.keygl.yehxk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.http.response.HttpResponse;
import com.weldevex.vis.R;
import com.weldevex.vis.keygl.yehxk.domain.Department;
import com.weldevex.vis.keygl.yehxk.model.YeHXKModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择管理单位
 */
public class XuanZGLDWDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener,
		HttpResponse {

	/** 管辖单位数据集合 */
	private List<Department> departmentList;
	/** 层级管辖单位数据集合 */
	private List<List<Department>> departmentLists;
	/** 返回按钮文字集合 */
	private List<String> backStrs;
	/** 标题按钮文字集合 */
	private List<String> titleStrs;
	/** 管辖单位 list view控件 */
	private ListView guanLDWListView;
	/** 管辖单位数据模型 */
	private YeHXKModel dmodel;
	/** 标题按钮*/
	private ImageButton titleBackBtn;
	/** 管辖单位模型 回调标志 */
	private String companyTranCode;

	/** 返回上级单位 */
	private LinearLayout backLayout;
	private Context context;
	private Button backBtn;
	private TextView tv;
	private MyAdapter myAdapter;
	private TextView titletv;
	/** 当前选中的单位 */
	private String selectDanwei = "";
	private String selectDanweiId = "";
	/** 标题 */
	private String titleName;
	/** 用户ID */
	private String staffId;
	/** 单位ID */
	private String departmentId;
	
	private XuanZGLDWListener listener;

	public XuanZGLDWDialog(Context context,String staffID, String departmentID,XuanZGLDWListener listener) {
		super(context, android.R.style.Theme);
		this.staffId = staffID;
		this.departmentId = departmentID; 
		this.listener=listener;
		// The cast requires an Activity context; any other Context throws ClassCastException here.
		this.setOwnerActivity((Activity) context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectgldw);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		companyTranCode = getContext().getResources().getString(R.string.company_select_apicode);
		titleBackBtn = (ImageButton) findViewById(R.id.chaX_back_btu);
		titletv = (TextView) findViewById(R.id.select_title_tv);
		guanLDWListView = (ListView) findViewById(R.id.listview);
		// Reuses an existing model, so the dialog is registered as its response listener again on
		// each call of init.
		if (dmodel == null ) {
			dmodel = new YeHXKModel(getContext());
		}
		dmodel.addResponseListener(this);
		titletv.setText("选择管理单位");
		titleBackBtn.setOnClickListener(this);
		titleStrs = new ArrayList<String>();

		backBtn = (Button) findViewById(R.id.back_btn);
		backLayout = (LinearLayout) findViewById(R.id.lujing);
		// Hidden at the root level; it appears only after drilling into a sub-department.
		backLayout.setVisibility(View.GONE);
		backLayout.setOnClickListener(this);
		backStrs = new ArrayList<String>();
		titleStrs = new ArrayList<String>();
		departmentLists = new ArrayList<List<Department>>();
		// 获取管辖单位信息
		dmodel.getselectcompany(companyTranCode, staffId, departmentId);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chaX_back_btu:
			dismiss();
			break;

		case R.id.lujing:
			// Pops only while more than one level exists, so the root list is never removed; for
			// example, a depth of 3 becomes 2 and the parent list is shown.
			if (departmentLists.size() > 1) {
				departmentLists.remove(departmentLists.size() - 1);
				if (backStrs.size() > 0) {
					backStrs.remove(backStrs.size() - 1);
					titleStrs.remove(titleStrs.size() - 1);
					// An empty backStrs means the root is showing again, so the back bar is
					// hidden.
					if (backStrs.size() == 0) {
						backLayout.setVisibility(View.GONE);
					} else {
						String btnStr = backStrs.get(backStrs.size()-1);
						backBtn.setText(btnStr);
					}
				}

				initlistview(departmentLists.get(departmentLists.size() - 1));
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void OnHttpResponse(String tranCode, String result) {
		// Only replies to the department query are handled; the reply list is pushed as a new
		// level and displayed.
		if (tranCode == companyTranCode) {
			departmentList=dmodel.getRemenus();
			departmentLists.add(departmentList);
			titleStrs.add(titleName);
			initlistview(departmentList);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	public void initlistview(List<Department> menus) {
		// Each level gets a new adapter, so myAdapter, which the row listeners use, always wraps
		// the list now on screen.
		myAdapter = new MyAdapter(menus);
		guanLDWListView.setAdapter(myAdapter);
		myAdapter.notifyDataSetChanged();
	}
	 

	/**
	 * adapter
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater = LayoutInflater.from(getContext());
		View view = mInflater.inflate(R.layout.selectgldw, null);


		private List<Department> menus;

		public MyAdapter(List<Department> remenus) {
			this.menus = remenus;
		}

		@Override
		public int getCount() {
			return menus.size();
		}

		@Override
		public Department getItem(int position) {
			return menus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.danwxz_item_layout, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.imageView = (ImageView) convertView.findViewById(R.id.file_img);
				viewHolder.XuanZh = (Button) convertView.findViewById(R.id.XuanZh);
				viewHolder.textView = (TextView) convertView.findViewById(R.id.file_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// 复用的行也要绑定当前位置
			viewHolder.XuanZh.setOnClickListener(new MyXuanZANClickListener(position, viewHolder));
			viewHolder.textView.setOnClickListener(new MyDanWMChClickListener(position, viewHolder));
			// The arrow marks rows with sub-departments; resource 0 clears it on recycled rows
			// that have none.
			if (menus.get(position).getDepartments() == null || menus.get(position).getDepartments().size() == 0) {
				viewHolder.imageView.setBackgroundResource(0);
				
			} else {
				viewHolder.imageView.setBackgroundResource(R.drawable.ic_h_arrow);
			}
			viewHolder.textView.setText(menus.get(position).getName());
			return convertView;
		}

		/**
		 * 选择按钮 事件监听
		 * 
		 */
		class MyXuanZANClickListener implements View.OnClickListener {

			private int pos;
			private ViewHolder viewHolder;

			public MyXuanZANClickListener(int pos, ViewHolder viewHolder) {
				this.pos = pos;
				this.viewHolder = viewHolder;
			}

			@Override
			public void onClick(View v) {
				// The item comes from the current adapter, which holds the same list as the top of
				// departmentLists.
				Department dp = myAdapter.getItem(pos);

				selectDanwei = dp.getName();
				selectDanweiId = dp.getId();
				
				// The listener receives the chosen department's name and id before the dialog
				// closes.
				listener.refreshPriorityUI(selectDanwei,selectDanweiId);

				dismiss();
			}
		}

		/**
		 * 单位名称点击事件监听
		 * 
		 */
		class MyDanWMChClickListener implements View.OnClickListener {
			private int pos;
			private ViewHolder viewHolder;

			public MyDanWMChClickListener(int pos, ViewHolder viewHolder) {
				this.pos = pos;
				this.viewHolder = viewHolder;
			}

			@Override
			public void onClick(View v) {
				// 没有下级单位
				if (departmentLists.get(departmentLists.size() - 1).get(pos).getDepartments() == null
						|| departmentLists.get(departmentLists.size() - 1).get(pos).getDepartments().size() <= 0) {
					// 提示没有下级单位
					Toast.makeText(getContext(), "该机构没有下级单位。", Toast.LENGTH_SHORT).show();
					
					// 记录选中单位
					selectDanwei = departmentLists.get(departmentLists.size() - 1).get(pos).getName();
					// A leaf name is recorded as selected, but the dialog stays open until its
					// select button is tapped.
					selectDanweiId = departmentLists.get(departmentLists.size() - 1).get(pos).getId(); 
					
					// Redraws the current list without changing levels.
					myAdapter.notifyDataSetInvalidated();

				} else {
					selectDanwei = departmentLists.get(departmentLists.size() - 1).get(pos).getName();
					// The tapped department is also recorded when drilling down, so the last
					// tapped name is kept.
					selectDanweiId = departmentLists.get(departmentLists.size() - 1).get(pos).getId(); 
					
					backLayout.setVisibility(View.VISIBLE);

					backBtn.setText("返回上级单位 ");
					// Each level pushed adds one entry here; the back-bar handler removes one per
					// pop and hides the bar when none are left.
					backStrs.add(backBtn.getText().toString());
					titleStrs.add(titletv.getText().toString());

					// Pushes the children list as the new top level, which is then displayed.
					departmentLists.add(departmentLists.get(departmentLists.size() - 1).get(pos).getDepartments());

					initlistview(departmentLists.get(departmentLists.size() - 1));
				}

			}
		}

		/**
		 * ViewHolder
		 * 
		 */
		public final class ViewHolder {
			/** 右箭头 */
			private ImageView imageView;
			/** 名字 */
			private TextView textView;
			/** 选择按钮 */
			private Button XuanZh;
		}
	}
	
	/**
	 * 接口回调
	 * 
	 */
	public interface XuanZGLDWListener {
		// 回传选中的单位名称和ID
		void refreshPriorityUI(String selectGLDW,String ID);

	}

}
