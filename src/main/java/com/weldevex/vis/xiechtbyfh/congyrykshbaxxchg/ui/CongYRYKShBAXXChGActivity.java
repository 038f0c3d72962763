/*
 * Search list screen for personnel cross-province filing reports. onCreateAfter runs init, which
 * binds listeners and turns off pull refresh and load, then initData, which fills the list with
 * the one sample record from TestData. Tapping a row passes its data lines to the info activity
 * through ToInfo. The search button only checks that at least one field is filled, then empties
 * the shared list and shows the empty-data view; it queries nothing. The adapter and the row click
 * handler share the same list field.
 */
package com.weldevex.vis.xiechtbyfh.congyrykshbaxxchg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.congyrykshbaxxchg.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.adapter.ChaXListViewAdapter;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class CongYRYKShBAXXChGActivity extends CommonActivity implements View.OnClickListener,SwipeMenuRefreshListView.IXListViewListener {
    @AppInjectorView(id=R.id.title_back_btn)
    private ImageButton backBtn;
    @AppInjectorView(id=R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id=R.id.title_title_tv)
    private TextView titleTitleTv;
    @AppInjectorView(id=R.id.xingm_et)
    private EditText nameEt;
    //身份证号
    @AppInjectorView(id=R.id.shenfzhh_et)
    private EditText idNumberEt;
    //从业资格证号
    @AppInjectorView(id = R.id.zigzhh_et)
    private EditText certNumberEt;
    //查询布局
    @AppInjectorView(id=R.id.sous_ll)
    private LinearLayout searchLayout;
    //无数据布局
    @AppInjectorView(id=R.id.emptyData_tv)
    private TextView emptyData_tv;
    //列表
    @AppInjectorView(id=R.id.fengshh_lv)
    private SwipeMenuRefreshListView mListView;
    /**
     * Built in initData over the same list object, so clearing that list and calling
     * notifyDataSetChanged empties the visible rows.
     */
    private ChaXListViewAdapter mAdapter;

    /**
     * These three fields hold the last trimmed inputs; they are refreshed only when the search
     * layout is clicked.
     */
    private String name ="";
    private String idNumber ="";
    private String certNumber = "";
    private List<ListDataItem> list;
    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
        // initData runs after init, and the row click listener set in init reads the adapter
        // created here.
        initData();
    }

    /*
     * 界面跟控件绑定
	 */
    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        titleTitleTv.setText(getIntent().getStringExtra("title_title_tv"));
        backBtn.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // Both pull actions are off, which matches the empty onRefresh and onLoadMore bodies.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // 点击事件调用
                ListDataItem item =mAdapter.getItem(arg2-1);
                ToInfo(item);
            }
        });
    }


    /**
     * 初始化数据：
     * 初始化列表adapter
     * 加载本地测试数据
     * */
     private void initData(){
         list  =new ArrayList<ListDataItem>();
         // The list now holds the single record from TestData.getListData.
         list = TestData.getListData();
         mAdapter =new ChaXListViewAdapter(CongYRYKShBAXXChGActivity.this, list);
         mListView.setAdapter(mAdapter);
         //加底部布局
         if(mListView.getFooterViewsCount()==1) {
             LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
            mListView.addFooterView(appendItem);
         }
    }


    /**
     * 跳转至详情
     */
    public void ToInfo(ListDataItem item) {
        Intent intent = new Intent(this, CongYRYKShBAXXChGInfoActivity.class);
        Bundle bundle = new Bundle();
        // The cast relies on getData returning an ArrayList, which TestData builds.
        bundle.putStringArrayList("DataList", (ArrayList<String>) item.getData());
        intent.putExtras(bundle);
        // The "yeMTitlt" key is the one the info activity reads for its title.
        intent.putExtra("yeMTitlt", "从业人员跨省备案信息抄告");
        startActivity(intent);
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void OnHttpResponse(String url, String json) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.sous_ll:
			/* 按条件进行查询 */
                name = nameEt.getText().toString().trim();
                idNumber = idNumberEt.getText().toString().trim();
                certNumber = certNumberEt.getText().toString().trim();
                // If all three fields are blank, only a toast is shown and the list is left as it
                // is; any single filled field leads to clearing.
                if(name.equals("")&&idNumber.equals("")&&certNumber.equals("")){
                    DialogUtil.showToast(this, "请输入查询条件查询数据。");
                }else{
                    // The list is cleared in place and the adapter notified so the rows disappear;
                    // on a second search the list is already empty, so this block is skipped.
                    if(list.size()>0){
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        mListView.setPullLoadEnable(false);
                    }
                    // The empty-data text is attached on every non-blank search, so it shows
                    // whenever the adapter has no rows.
                    mListView.setEmptyView(emptyData_tv);//设置无结果提示
                }
                break;
        }
    }
}
