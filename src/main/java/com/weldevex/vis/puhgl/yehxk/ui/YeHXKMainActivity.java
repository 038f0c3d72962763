/*
 * Lists the yeH records returned by permitModel.yehshch_xk one page at a time and filters them by
 * the name typed into the search field. Each response is appended to companyList, which backs the
 * list adapter. Pull-to-refresh and a new search reset page to 1 and clear the list. Load-more
 * advances page. onResume calls onRefresh, so the list reloads every time the screen is shown,
 * including on return from the detail screen. Tapping a row opens YeHXKActivity with that YeH.
 */
package com.weldevex.vis.puhgl.yehxk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.yehshch.model.YeHShCH_XKModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.weihgl.yehshch.adapter.YeHShCh_XKAdapter;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:业户许可主界面，包括业户许可检索
 */
public class YeHXKMainActivity extends CommonActivity implements
        SwipeMenuRefreshListView.IXListViewListener {

    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    // 模糊查询按钮
    @AppInjectorView(id = R.id.search_companyinfo)
    private LinearLayout search_button;
    @AppInjectorView(id = R.id.search_et_name)
    private EditText search_et_name;
    @AppInjectorView(id = R.id.search_tv)
    private TextView search_tv;

    // 查询条件
    private String input_name = "";
    // 已许可企业列表
    private SwipeMenuRefreshListView mListView;
    private LinearLayout appendItem;
    private YeHShCh_XKAdapter mAdapter;
    // 无数据动态展示
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    // 隐藏布局
    @AppInjectorView(id = R.id.xukzhh_layout)
    private LinearLayout xukzhh_layout;
    @AppInjectorResource(id = R.string.getYeHShCh_trancode)
    private String getYeHShCh_trancode;
    // 已许可企业结构对象
    private YeHShCH_XKModel permitModel;

    private String departmentId;
    // 企业信息集合
    private List<YeH> companyList;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.yehshchactivity);
        init();
    }

    /**
     * @Description:初始化操作
     */
    private void init() {
        title_menu_btn.setVisibility(View.GONE);
        xukzhh_layout.setVisibility(View.GONE);
        // 初始化商户信息集合
        companyList = new ArrayList<YeH>();
        mListView = findViewById(R.id.companyListInfoListView);
        title_title_tv.setText(getIntent().getStringExtra(
                "title_title_tv"));
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        if (permitModel == null) {
            permitModel = new YeHShCH_XKModel(this);
        }
        permitModel.addResponseListener(this);
        departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // The clicked position is one past the adapter index, so position 1 maps to
                // companyList item 0.
                YeH yehxx = mAdapter.getItem(arg2 - 1);
                ToYeHXKActivity(yehxx);
            }
        });

        // 模糊查询
        search_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                input_name = search_et_name.getText().toString().trim();
                // An empty query only shows a toast. Otherwise the old rows are cleared and page
                // is reset to 1 before the request, so results from earlier searches are not
                // appended to the new ones.
                if (input_name.equals("")) {
                    ShowDialog(1);
                } else {
                    if (companyList.size() > 0) {
                        companyList.clear();
                        mAdapter.notifyDataSetChanged();
                        mListView.setPullLoadEnable(false);
                    }
                    if (page != 1) {
                        page = 1;
                    }
                    getyeHxkDate();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

    }

    /**
     * 请求数据
     */
    private void getyeHxkDate() {
        // Same fixed arguments as onRefresh and onLoadMore; the three calls differ only in how
        // page is set first.
        permitModel.yehshch_xk(getYeHShCh_trancode, input_name,
                departmentId, 1, 1, pageSize, page);
    }

    /**
     * http 请求回调函数
     */
    @Override
    public void OnHttpResponse(String arg0, String arg1) {
        if (arg0 == getYeHShCh_trancode) {
            mListView.stopLoadMore();
            mListView.stopRefresh();
            // Rows are appended rather than replaced, so every page loaded since the last clear
            // stays in the list.
            for (int i = 0; i < permitModel.getYeHXXs().size(); i++) {
                companyList.add(permitModel.getYeHXXs().get(i));
            }
            if (companyList.size() == 0) {
                mListView.setEmptyView(emptyData_tv);
            } else {
                // The first page builds a new adapter over companyList; later pages only notify
                // it, because the same list object has grown.
                if (page == 1) {
                    UpdateListView();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // Once page reaches the page count, load-more is switched off and the
                // appending_item footer is added. It is added only while the footer count is 1, so
                // repeated last-page responses add it once. Example: with a page count of 3, the
                // response for page 3 adds the footer, and one for page 2 removes it.
                if (page >= permitModel.getPageCount()) {
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout.inflate(
                                this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                } else {
                    if (appendItem != null) {
                        mListView.removeFooterView(appendItem);
                        appendItem = null;
                    }
                    mListView.setPullLoadEnable(true);
                }
                // A single-page result disables load-more and adds the footer here as well.
                if (permitModel.getPageCount() == 1) {
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout.inflate(
                                this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                }
            }
        }
    }

    /**
     * 跳转业户许可详细
     */
    public void ToYeHXKActivity(YeH yehxx) {
        // The round bar shown here is dismissed in onResume when this screen comes back.
        showRoundBar();
        Intent intent = new Intent(YeHXKMainActivity.this,
                YeHXKActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("YEHXX", yehxx);
        intent.putExtras(bundle);
        intent.putExtra("yeMTitlt", "业户许可详细信息");
        startActivity(intent);
    }

    /**
     * 更新列表
     */
    public void UpdateListView() {
        mAdapter = new YeHShCh_XKAdapter(this,
                companyList);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * i picks the message: 1 shows a toast asking for a query, 2 sets a title on the dialog and
     * clears the search field, and any other value changes nothing.
     */
    public void ShowDialog(int i) {
        SweetAlertDialog sd = new SweetAlertDialog(this);
        switch (i) {
            case 1:
                Toast.makeText(this, "请输入查询条件。", Toast.LENGTH_LONG).show();
                break;
            case 2:
                sd.setTitleText("无用户信息！");
                search_et_name.setText("");
                break;
            default:
                break;
        }

        sd.setCancelable(true);
        sd.setCanceledOnTouchOutside(true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The adapter is notified only when there were rows to clear.
        if (companyList.size() > 0) {
            companyList.clear();
            mAdapter.notifyDataSetChanged();
            mListView.setPullLoadEnable(false);
        }
        page = 1;
        permitModel.yehshch_xk(getYeHShCh_trancode, input_name,
                departmentId, 1, 1, pageSize, page);
        Log.i("更新了数据", "第一次更新数据");
    }

    /**
     * 上拉更新
     */
    @Override
    public void onLoadMore() {
        // Pre-increment sends the next page number and keeps page advanced, so OnHttpResponse
        // compares the new page with the page count.
        permitModel.yehshch_xk(getYeHShCh_trancode, input_name,
                departmentId, 1, 1, pageSize, ++page);
    }

    @Override
    public void onResume() {
        Log.i("执行了onResume()", "第一次访问！");
        super.onResume();
        // Dismisses the bar that ToYeHXKActivity showed before launching the detail screen, and
        // clears the field so the dismissal happens only once.
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
        Log.i("yeHXXs的大小", companyList.size() + "");
        // Reloading here reruns the last query from page 1 each time the screen resumes.
        onRefresh();
    }

}
