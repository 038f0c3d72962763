/*
 * Shows ListDataItem rows loaded from TestData and opens SheLFGSHHInfoActivity for a tapped row,
 * passing that row's string list and a page title as intent extras. onCreateAfter runs init to
 * wire the title bar, buttons and list listeners, then initData to build the adapter and footer.
 * Tapping the search area reads the spinner and text field and stops with a toast at the first
 * empty one. Otherwise it clears the shown rows and sets emptyData_tv as the list's empty view.
 * The list and adapter fields are shared by initData, the item click handler and onClick.
 */
package com.weldevex.vis.xiechtbyfh.shelfgshh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.TestData;

import java.util.ArrayList;
import java.util.List;

/**
 * 协查通报-设立分公司函查询
 */

public class SheLFGSHHActivity extends CommonActivity implements View.OnClickListener,
        SwipeMenuRefreshListView.IXListViewListener {

    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton backBtn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView titleTitleTv;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.qianchshf_sp)
    private Spinner shengfSp;
    // 业户名称
    @AppInjectorView(id = R.id.yehmch_et)
    private EditText yehmchEt;
    // 查询按钮
    @AppInjectorView(id = R.id.sous_ll)
    private LinearLayout souSLl;
    // 数据
    private List<ListDataItem> list;
    /**
     * Created in initData, and both the item click handler and onClick use it, so they depend on
     * initData having run first.
     */
    private ChaXListViewAdapter mAdapter;
    @AppInjectorView(id = R.id.fengshh_lv)
    private SwipeMenuRefreshListView mListView;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;// 无数据显示

    // 变量
    private String qianChShF = "";// 迁出省份
    private String yeHMCh = "";// 业户名称

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();// 初始化布局
        initData();// 初始化数据
    }

    /**
     * 初始化布局
     */
    private void init() {
        // 设置标题栏
        titleMenuBtn.setVisibility(View.GONE);
        // The starting intent must supply the title under the key title_title_tv.
        titleTitleTv.setText(getIntent().getStringExtra("title_title_tv"));
        // 初始化按钮
        backBtn.setOnClickListener(this);
        souSLl.setOnClickListener(this);
        // xlistView
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted by one before the adapter is read, so a tap reported at
                // position 1 reads item 0; one row is assumed to sit before the data rows.
                ListDataItem data = mAdapter.getItem(position - 1);
                ToInfo(data);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        list = new ArrayList<>();
        // This TestData list is the object handed to the adapter and later cleared in onClick.
        list = TestData.getListData();

        mAdapter = new ChaXListViewAdapter(this, list);
        mListView.setAdapter(mAdapter);
        // 添加底部布局
        if (mListView.getFooterViewsCount() == 1) {
            LinearLayout appendItem = (LinearLayout) LinearLayout
                    .inflate(SheLFGSHHActivity.this, R.layout.appending_item,
                            null);
            mListView.addFooterView(appendItem);
        }
    }

    /**
     * 启动详细信息页
     */
    public void ToInfo(ListDataItem data) {
        Intent intent = new Intent(SheLFGSHHActivity.this, SheLFGSHHInfoActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs getData() to be an ArrayList, as TestData supplies; any other List type
        // throws ClassCastException here. SheLFGSHHInfoActivity reads the list back under the same
        // DataList key.
        bundle.putStringArrayList("DataList", (ArrayList<String>) data.getData());
        intent.putExtras(bundle);
        // SheLFGSHHInfoActivity reads its title under the key yeMTitlt, so both spellings must
        // stay the same.
        intent.putExtra("yeMTitlt",
                "设立分公司回函详细信息");
        startActivity(intent);
    }

    @Override
    public void OnHttpResponse(String tag, String result) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 查询
            case R.id.sous_ll:
                // Both inputs are trimmed, so entries of only spaces count as empty. The checks
                // run in order, and the first empty value shows its toast and ends the case.
                qianChShF = shengfSp.getSelectedItem().toString().trim();
                yeHMCh = yehmchEt.getText().toString().trim();

                if (qianChShF.equals("")) {
                    DialogUtil.showToast(this, "请选择迁出省份。");
                    break;
                }
                if (yeHMCh.equals("")) {
                    DialogUtil.showToast(this, "请输入业户名称。");
                    break;
                }

                // Once both inputs are present, the shared list is cleared and the adapter
                // notified. Example: with the single TestData row, size 1 passes the check and the
                // list ends with zero rows.
                if (list.size() > 0) {
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    mListView.setPullLoadEnable(false);
                }
                // 设置为没有发现数据时的空布局。
                mListView.setEmptyView(emptyData_tv);
                break;
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
