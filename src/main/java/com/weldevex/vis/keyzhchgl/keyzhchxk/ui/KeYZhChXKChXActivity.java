/*
 * Searches station records by the name typed in the search field, passing the logged-in staff's
 * department, and shows them page by page with pull-to-refresh and load-more. Nothing is queried
 * until a search passes valida. Every request goes through CommonModel.chaXList with the shared
 * page counter, and OnHttpResponse either builds a new adapter for page 1 or appends later pages.
 * Tapping a row opens KeYZhChInfoActivity in "XUKE" mode, and coming back to this screen refreshes
 * the current search.
 */
package com.weldevex.vis.keyzhchgl.keyzhchxk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.weldevex.vis.keyzhchgl.keyzhchxk.model.CommonModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;

import java.util.ArrayList;
import java.util.List;

public class KeYZhChXKChXActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {
    @AppInjectorResource(id = R.string.getkeYZhChXKChXList_trancode)
    private String getListtc;
    @AppInjectorView(id = R.id.companyListInfoListView)
    private SwipeMenuRefreshListView mListView;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;

    @AppInjectorView(id = R.id.search_companyinfo)
    private LinearLayout search_button;

    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;
    //站场名称
    @AppInjectorView(id = R.id.search_et_name)
    private EditText qiYMChEt;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    @AppInjectorView(id = R.id.xukzhh_layout)
    private LinearLayout xukzhhLl;
    @AppInjectorView(id = R.id.mingcheng_tv)
    private TextView mingchengTv;

    QuickAdapter adapter;

    private List<ListData> list;

    private LinearLayout appendItem;


    private String qiYMCh = "";

    //业务模型
    private CommonModel commonModel;
    private String departmentId = "";

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.weixqychxlistactivity);
        init();
        initData();
    }

    // 初始化方法
    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        list = new ArrayList<>();
        mListView.setEmptyView(empty_layout);

        back.setOnClickListener(this);
        // The license number block is hidden and the name column is labelled 站场名称.
        xukzhhLl.setVisibility(View.GONE);
        mingchengTv.setText("站场名称");

        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));


        // Both pull directions start enabled; OnHttpResponse turns load-more off once the last
        // page arrives.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);

        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);

        search_button.setOnClickListener(this);
        // Sent with every list query, together with the name and paging values.
        departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();

    }

    // 初始化数据
    private void initData() {
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        // Only registers the response listener; no query is made here, so the list stays empty
        // until a search.
        commonModel.addResponseListener(this);
    }

    @Override
    public void OnHttpResponse(String tranCode, String result) {
        if (tranCode == getListtc) {
            // Both spinners are stopped whatever the outcome, since the same response ends either
            // a refresh or a load-more.
            mListView.stopLoadMore();
            mListView.stopRefresh();
            if (commonModel.list != null && commonModel.list.size() > 0) {
                // Page 1 replaces the adapter with a new one over this page's data; later pages
                // are appended to it.
                if (page == 1) {
                    adapter = new QuickAdapter<ListData>(this, R.layout.item_list_app,
                            commonModel.list) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, ListData item) {
                            helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(R.drawable.yh_img));
                            helper.setText(R.id.tv_name, item.getBiaoT());
                            helper.setText(R.id.tv_fname, item.getFuBT());
                        }
                    };
                    mListView.setAdapter(adapter);
                } else {
                    adapter.addAll(commonModel.list);
                    adapter.notifyDataSetChanged();
                }

                // On the last page, load-more is turned off and the appending_item footer is added
                // only when exactly one footer is present, so it is not added twice. With
                // pageCount 3, pages 1 and 2 keep load-more on and page 3 switches it off. Before
                // the last page, any such footer is removed.
                if (page >= commonModel.pageCount) {
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                } else {
                    if (appendItem != null) {
                        mListView.removeFooterView(appendItem);
                        appendItem = null;
                    }
                    mListView.setPullLoadEnable(true);
                }
                if (commonModel.pageCount == 1) {
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }

                }

            } else if (page == 1) {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                mListView.setEmptyView(emptyData_tv);
            }
        }
    }


    /**
     * 功能描述：按站场名称查询当前页
     */
    private void getDate() {
        // Uses the last validated name and the current page.
        commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, page);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Page resets to 1 and old rows are cleared, so the response takes the rebuild branch.
        page = 1;
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }

        commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, page);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment makes the request and the later response both see the new page number; on
        // page 2, this asks for page 3.
        commonModel.chaXList(getListtc, qiYMCh, departmentId, pageSize, ++page);
    }

    @Override
    public void onResume() {
        super.onResume();
        //对roundBar进行销毁
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
        // A refresh only runs after a search has set qiYMCh, so the first resume does nothing and
        // returning from the detail screen reloads the results.
        if (!qiYMCh.equals("")) {
            onRefresh();
        }
    }


    /**
     * 监听listview的项 进行跳转
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the first data row gives position 1 and so item 0.
        ListData itemInfo = (ListData) adapter.getItem(position - 1);   //列表头部占一个位置
        ToXXActivity(itemInfo);
    }

    public void ToXXActivity(ListData data) {

        Intent intent = new Intent(this, KeYZhChInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getId());
        // FROM "XUKE" makes the detail screen wire its approve and reject buttons.
        bundle.putString("FROM", "XUKE");
        intent.putExtras(bundle);

        intent.putExtra("yeMTitlt", "客运站场详细信息");

        startActivity(intent);
    }

    /**
     * 功能描述：验证
     *
     * @return
     */
    public boolean valida() {

        boolean is = false;

        //站场名称
        qiYMCh = qiYMChEt.getText().toString().trim();

        if (!TextUtils.isEmpty(qiYMCh)) {
            is = true;
        } else {
            Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();

        }
        return is;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_companyinfo:
                // Page is reset only after validation succeeds, so a failed search keeps the
                // current list and page.
                if (valida()) {
                    page = 1;
                    getDate();
                }
                break;
            case R.id.title_back_btn:
                finish();

                break;
        }
    }
}
