/*
 * Searches records by name and number and pages through the results in a pull-to-refresh list. A
 * search tap or a refresh resets the inherited page counter to 1, clears the shown list and calls
 * commonModel.chaXList, while onLoadMore asks for the next page. Each reply lands in
 * OnHttpResponse, which appends the model's rows to the local list, then turns further loading on
 * or off by comparing page with commonModel.pageCount. Tapping a row opens JiaXChXinfoActivity for
 * that row's id. The local list, the adapter and page are shared by all these paths.
 */
package com.weldevex.vis.zonghchx.jiax.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.weixqychx.adapter.ChaXListAdapter;
import com.weldevex.vis.zonghchx.weixqychx.domain.XiangX;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class JiaXChXListActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener  {

    @AppInjectorView(id = R.id.search_et_name)
    private EditText searchEtName;
    @AppInjectorView(id = R.id.search_et_num)
    private EditText searchEtNum;
    @AppInjectorView(id = R.id.search_tv)
    private TextView searchTv;
    @AppInjectorView(id = R.id.search_companyinfo)
    private LinearLayout searchCompanyinfo;
    @AppInjectorView(id = R.id.mingcheng_tv)
    private TextView mingchengtv;
   
    //驾校信息
    @AppInjectorView(id = R.id.companyListInfoListView)
    private SwipeMenuRefreshListView mListView;
    /**
     * Footer added after the last page arrives; it is kept non-null only while attached, so the
     * not-last-page branch knows whether there is one to remove.
     */
    private LinearLayout appendItem;
    //return
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    
    @AppInjectorResource(id = R.string.getjiaXChXList_trancode)
    private String getListtc;
    
    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;
    
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;


    /**
     * Accumulates every page of the current search; the adapter wraps this same object, so
     * appending rows only needs notifyDataSetChanged.
     */
    private List<XiangX> list;//驾校信息数据
    private ChaXListAdapter chaXListAdapter;
    private CommonModel commonModel;

    
    /**
     * Criteria of the last accepted search; onRefresh and onLoadMore reuse these rather than
     * rereading the text fields.
     */
    private String input_name = ""; // 驾校名称
    private String input_num = ""; // 驾校号
    
    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.weixqychxlistactivity);

        init();
        initData();
    }

    private void init() {

        titleMenuBtn.setVisibility(View.GONE);
        mingchengtv.setText("驾校名称");
        
        list = new ArrayList<XiangX>();
        mListView.setEmptyView(empty_layout);
        
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
    }
    
    private void initData() {
        
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        commonModel.addResponseListener(this);
        
        // 点击某一个项目时跳转（位置减去列表头）
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Row positions count the list header, so tapping position 1 opens item 0 of the
                // adapter.
                XiangX xx = chaXListAdapter.getItem(position - 1);

                ToyeHXXFragmnet(xx);

            }
        });
        // 查询
        searchCompanyinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input_name = searchEtName.getText().toString().trim();//驾校名称
                input_num = searchEtNum.getText().toString().trim();//驾校号
                
                // If both fields are blank after trimming, no query is sent; one filled field is
                // enough.
                if (input_name.equals("") && input_num.equals("")) {
                    Toast.makeText(JiaXChXListActivity.this, "请输入查询条件。", Toast.LENGTH_LONG)
                            .show();
                } else {
                    // Clearing before the request keeps the new results from being appended after
                    // old ones, and loading stays off until the reply decides.
                    if (list.size() > 0) {
                        list.clear();
                        chaXListAdapter.notifyDataSetChanged();
                        mListView.setPullLoadEnable(false);
                    }
                    if (page != 1) {
                        page = 1;
                    }
                    getListDate();
                }
            }
        });

        // 返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

    }
    
   
    private void getListDate() {

        commonModel.chaXList(getListtc, input_name,  input_num, "",pageSize,page);

        
    }

    // 接受服务器返回数据
    @Override
    public void OnHttpResponse(String trancode, String result) {
        if (trancode == getListtc) {
            // Both spinners are stopped whatever the reply holds, since this one handler serves
            // search, refresh and load-more.
            mListView.stopLoadMore();
            mListView.stopRefresh();
            if (commonModel.list.size() > 0) {
                // Rows from commonModel.list are appended, not substituted, so earlier pages stay
                // visible.
                for (int i = 0; i < commonModel.list.size(); i++) {
                    list.add(commonModel.list.get(i));
                }
            }

            if (list.size() == 0) {
                mListView.setEmptyView(emptyData_tv);

            } else {

                // Page 1 means a fresh search or refresh, so a new adapter is bound; later pages
                // just notify the existing one.
                if (page == 1) {
                    UpdateListView();
                } else {
                    chaXListAdapter.notifyDataSetChanged();
                }
                // Example: with pageCount 3, replies for pages 1 and 2 re-enable loading, while
                // page 3 (3 >= 3) turns it off and adds the end footer.
                if (page >= commonModel.pageCount) {
                    mListView.setPullLoadEnable(false);
                    // The end footer is inflated and added only when the list has exactly one
                    // footer, which keeps repeated last-page replies from stacking it.
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout
                                .inflate(this, R.layout.appending_item,null);
                        mListView.addFooterView(appendItem);
                    }
                } else {
                    if (appendItem != null) {
                        mListView.removeFooterView(appendItem);
                        appendItem = null;
                    }
                    mListView.setPullLoadEnable(true);
                }
                // With a single page, loading is also turned off here.
                if (commonModel.pageCount == 1) {
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout
                                .inflate(this, R.layout.appending_item,null);
                        mListView.addFooterView(appendItem);
                    }
                }

            }
        }
    }
    
    /**
     * 跳页
     * @param xx
     */
    public void ToyeHXXFragmnet(XiangX xx) {
        // FROM set to "CHAXLIST" makes the detail screen hide its review controls; the id comes
        // from the tapped row.
        Intent intent = new Intent(this, JiaXChXinfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", xx.getId());
        bundle.putString("FROM", "CHAXLIST");
        intent.putExtras(bundle);
        intent.putExtra("yeMTitlt", "驾校详细信息");
        startActivity(intent);
    }
    /**
     * 更新listView
     */
    public void UpdateListView() {
        // A fresh adapter over the shared list replaces any earlier one each time page 1 arrives.
        chaXListAdapter = new ChaXListAdapter(this, list);
        mListView.setAdapter(chaXListAdapter);

        chaXListAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onRefresh() {
        // With no accepted criteria, the refresh gesture is ended without a request.
        if (input_name.equals("") && input_num.equals("")) {
            mListView.stopRefresh();
            return;
        }
        if (list.size() > 0) {
            list.clear();
            chaXListAdapter.notifyDataSetChanged();
            mListView.setPullLoadEnable(false);
        }
        page = 1;
        commonModel.chaXList(getListtc, input_name,  input_num, "",pageSize,page);
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the call, so by the time the reply arrives it already names
        // the page just fetched, which OnHttpResponse compares with pageCount.
        commonModel.chaXList(getListtc, input_name,  input_num, "",pageSize,++page);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Any inherited roundBar still showing is dismissed and cleared whenever this screen
        // returns to the foreground.
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
    }


}
