/*
 * Lists lines for permitting, loaded page by page through XianlushenchaModel with the trancode
 * from resources, and opens XianLXKXXActivity when one is tapped. The search button and
 * pull-to-refresh reset the list and the inherited page counter to 1. Load-more asks for the next
 * page. Each reply arrives in OnHttpResponse, which appends the model's rows to xianLList and sets
 * load-more and an end-of-list footer from the model's page count. onResume also refreshes, so the
 * list reloads when the screen first appears and each time the user comes back from the details
 * screen.
 */
package com.weldevex.vis.keygl.xianlxk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.xianlshch.domain.XianLShenCh;
import com.weldevex.vis.keygl.xianlshch.model.XianlushenchaModel;
import com.weldevex.vis.main.domain.Staff;

import java.util.ArrayList;
import java.util.List;

/**
 * 線路許可
 */
public class XianLXKActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener {

	/**
	 * OnHttpResponse compares against this field with ==, so the model has to pass back this same
	 * String instance for a reply to be handled.
	 */
	@AppInjectorResource(id = R.string.xianlu_trancode)
	private String xianluxkTrancode;
	private YeHCXAdapter mAdapter;
	private SwipeMenuRefreshListView mListView;
	private LinearLayout appendItem;
	/**
	 * The same list instance is handed to the adapter, so clearing or appending here changes the
	 * rows once the adapter is notified.
	 */
	private List<XianLShenCh> xianLList;
	private XianlushenchaModel xianlshchmodel;
	/**
	 * These query strings are saved at search time and reused by refresh and load-more; they are
	 * still null on the first request, which onResume sends before any search.
	 */
	private String qidianStr;
	private String zhongdianStr;
	private String yehuEditStr;
	private String departmentID;
	
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;

	@AppInjectorView(id = R.id.xukzhh_layout)
	private LinearLayout xukzhh_layout;
	@AppInjectorView(id = R.id.search_et_num)
	private EditText beginpoint;
	@AppInjectorView(id = R.id.search_begin)
	private EditText endpoint;
	@AppInjectorView(id = R.id.search_et_name)
	private EditText yehuEdit;
	
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.search_companyinfo)
	private LinearLayout search_button;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.xianlshchactivity);
		init();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		// The department is read once from the stored Staff config and sent with every query.
		departmentID = this.getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();

		xianLList = new ArrayList<XianLShenCh>();
		if (xianlshchmodel == null) {
			xianlshchmodel = new XianlushenchaModel(this);
		}
		// Registering as listener is what makes the model call OnHttpResponse on this activity.
		xianlshchmodel.addResponseListener(this);
		mListView = (SwipeMenuRefreshListView) findViewById(R.id.companyListInfoListView);
		String titlt = this.getIntent().getStringExtra("title_title_tv");
		title_title_tv.setText(titlt);

		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
	
		// 查询
		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Old results are cleared and load-more is disabled until the first page answers
				// and OnHttpResponse sets it again.
				if (xianLList.size() > 0) {
					xianLList.clear();
                    mAdapter.notifyDataSetChanged();
                    mListView.setPullLoadEnable(false);
				} 
				if(page != 1) {
					page = 1;
				}
				qidianStr = beginpoint.getText().toString();
				zhongdianStr = endpoint.getText().toString();
				yehuEditStr = yehuEdit.getText().toString();
		
			
				// The sixth argument is always 1 in this class, and the search always asks for
				// page 1.
				xianlshchmodel.xianlushencha(xianluxkTrancode, qidianStr, zhongdianStr, yehuEditStr,
									departmentID, 1, pageSize, page);
			}

		});
		// 返回
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 条目单击进入详细信息
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Subtracts one to turn the list view position into an adapter index, because the
				// list view's first position is not an adapter row.
				XianLShenCh xianlxx = mAdapter.getItem(position - 1);
				ToXianLShChXXActivity(xianlxx);
			}

		});
	}
	
	/*
	 * 线路许可详细信息
	 */
	public void ToXianLShChXXActivity(XianLShenCh xianlxx)
	{
		// The round bar stays up while the details screen opens and is dismissed in onResume when
		// the user comes back.
		showRoundBar();
		Intent intent = new Intent(this, XianLXKXXActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("xianLXX", xianlxx);
		intent.putExtras(b);
		intent.putExtra("xianLTitlt", "线路许可详细信息");
		startActivity(intent);
	}


	@Override
	public void OnHttpResponse(String tranCode, String data) {
		// Replies for any other trancode are ignored.
		if (tranCode == xianluxkTrancode) {
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// Rows are appended, so earlier pages stay in place; on page 1 the list was already
			// cleared by the search or refresh.
			for (int i = 0; i < xianlshchmodel.getRexianlushenchList().size(); i++) {
				xianLList.add(xianlshchmodel.getRexianlushenchList().get(i));
			}
			if (xianLList.size() == 0) {
				mListView.setEmptyView(emptyData_tv);
			} else {
				// Page 1 builds a fresh adapter; later pages only notify the existing one.
				if (page == 1) {
					UpdateListView();
				} else {
					mAdapter.notifyDataSetChanged();
				}
                // Once page reaches the server's page count, or there is only one page, load-more
                // is switched off.
                if(page >= xianlshchmodel.getPageCount()) {
                    mListView.setPullLoadEnable(false);
                    // Adds the end-of-list footer only when the list has exactly one footer, so
                    // repeated last-page replies don't stack it; for example, a page count of 3
                    // with page 3 adds it once.
                    if(mListView.getFooterViewsCount()==1)
                    {
                        appendItem = (LinearLayout)LinearLayout.inflate(this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                }else{
                    // More pages remain, so any end marker is removed and load-more is turned back
                    // on.
                    if (appendItem != null) {
                        mListView.removeFooterView(appendItem);
                        appendItem = null;
                    }
                    mListView.setPullLoadEnable(true);
                }
                if(xianlshchmodel.getPageCount()==1)
                {
                    mListView.setPullLoadEnable(false);
                    if(mListView.getFooterViewsCount()==1)
                    {
                        appendItem = (LinearLayout)LinearLayout.inflate(this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                }
			}

		}
	}

	/*
     * 更新数据
     */

	public void UpdateListView() {
		// A new adapter is made over the same shared list every time page 1 answers.
		mAdapter = new YeHCXAdapter(this, xianLList);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

    @Override
    public void onRefresh() {
        if (xianLList.size() > 0) {
            xianLList.clear();
            mAdapter.notifyDataSetChanged();
            mListView.setPullLoadEnable(false);

        }
        // Refresh always starts again from page 1, using the saved query strings.
        page = 1;
        xianlshchmodel.xianlushencha(xianluxkTrancode, qidianStr, zhongdianStr, yehuEditStr,
                departmentID, 1, pageSize, page);

    }

    @Override
    public void onLoadMore() {
        // The page is increased before the request, so by the time the reply arrives, page already
        // holds the number OnHttpResponse compares with the page count.
        xianlshchmodel.xianlushencha(xianluxkTrancode, qidianStr, zhongdianStr, yehuEditStr,
                departmentID, 1, pageSize, ++page);
    }

    //详细界面关闭后重新刷新数据
    @Override
    public void onResume() {
        // Runs on first display too, so the initial load comes from here.
        super.onResume();
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
        onRefresh();
    }
	/**
	 * Shows each XianLShenCh as an icon row with the line name and a second name field.
	 */
	public class YeHCXAdapter extends BaseAdapter {

		private Context context;
		private List<XianLShenCh> list;

		public YeHCXAdapter(Context context, List<XianLShenCh> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			Log.i("deng====size", String.valueOf(list.size()));
			return list.size();
		}

		@Override
		public XianLShenCh getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// The ViewHolder constructor stores itself as the view's tag, so the tag read below
			// finds the new holder for fresh views and the old one for recycled views.
			if (convertView == null) {

				convertView = View.inflate(context, R.layout.item_list_app,
						null);

				holder = new ViewHolder(convertView);
			}
			holder = (ViewHolder) convertView.getTag();
			if (list.size() > 0) {
				XianLShenCh ci = list.get(position);
				Log.i("yehu...====", String.valueOf(ci.getYeHMCh()));
				// Every row gets the same drawable; only the two texts change per item.
				holder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.xl_img));
				holder.tv_name.setText(ci.getXianLMCh());
				holder.tv_fname.setText(ci.getYeHMCh());
			}

			return convertView;
		}

		class ViewHolder {
			ImageView iv_icon;
			TextView tv_name;
			TextView tv_fname;

			public ViewHolder(View view) {
				iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
				tv_name = (TextView) view.findViewById(R.id.tv_name);
				tv_fname = (TextView) view.findViewById(R.id.tv_fname);
				view.setTag(this);
			}
		}
	}

}
