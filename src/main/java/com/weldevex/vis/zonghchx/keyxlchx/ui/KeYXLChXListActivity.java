/*
 * Search screen for passenger routes with paged results. The user fills up to three text fields,
 * and searching requires at least one of them. Search and pull-to-refresh start again at page 1,
 * while load-more asks for the next page. The shared model stores each response, and
 * OnHttpResponse builds a new adapter for page 1, appends rows for later pages, and turns
 * load-more on or off from the server's page count. Tapping a row opens the detail activity with
 * that row's id. page and pageSize are inherited from the base activity.
 */
package com.weldevex.vis.zonghchx.keyxlchx.ui;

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
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.keyxlchx.model.CommonModel;
import com.weldevex.vis.zonghchx.weihcyrychx.domain.ListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 客运线路查询
 */

public class KeYXLChXListActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {
    @AppInjectorView(id = R.id.chaX_Lv)
    private SwipeMenuRefreshListView mListView;
    // 返回上一层
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    private List<ListData> list;
    QuickAdapter adapter;
    private CommonModel commonModel;
    @AppInjectorResource(id = R.string.getkeYXLChXList_trancode)
    private String getListtc;
    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    //第一个编辑框
    @AppInjectorView(id = R.id.yehmch)
    private EditText yeHMChET;
    //第二个编辑框
    @AppInjectorView(id = R.id.qid)
    private EditText qiDET;
    //第三个编辑框
    @AppInjectorView(id = R.id.qidian)
    private EditText qiDianET;
    //查询
    @AppInjectorView(id = R.id.search_companyinfo)
    private LinearLayout search_button;

    /**
     * Criteria copied from the edit boxes only by valida; refresh and load-more reuse the last
     * validated values even if the boxes were edited since.
     */
    private String yeHMCh = "";
    private String qiD = "";
    private String qiDian = "";

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
        initData();
    }

    // 初始化
    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        list = new ArrayList<ListData>();
        // Starts with empty_layout as the empty view; an empty first page switches it to
        // emptyData_tv.
        mListView.setEmptyView(empty_layout);
        back.setOnClickListener(this);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        // Load-more starts enabled; each successful response sets it from the page count.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);
        search_button.setOnClickListener(this);
    }

    private void initData() {
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        // Only registers for responses; no query runs until the search button passes validation.
        commonModel.addResponseListener(this);
    }

    @Override
    public void OnHttpResponse(String trancode, String result) {
        if (trancode == getListtc) {
            // Both spinners stop on any matching response, whether or not it has rows.
            mListView.stopLoadMore();
            mListView.stopRefresh();
            if (commonModel.list != null && commonModel.list.size() > 0) {
                // Page 1 gets a new adapter so earlier results are dropped; later pages append to
                // the existing adapter.
                if (page == 1) {
                    adapter = new QuickAdapter<ListData>(this, R.layout.item_list_app, commonModel.list) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, ListData item) {
                            helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(R.drawable.xl_img));
                            helper.setText(R.id.tv_name, item.getBiaoT());
                            helper.setText(R.id.tv_fname, item.getFuBT());
                        }
                    };
                    mListView.setAdapter(adapter);
                } else {
                    adapter.addAll(commonModel.list);
                    adapter.notifyDataSetChanged();
                }
                // Example: with pageCount 3, page 2 keeps load-more on, and page 3 turns it off.
                if (page >= commonModel.pageCount) { // 当前页码大于等于总页数时
                    mListView.setPullLoadEnable(false);// 不能加载更多
                } else {
                    mListView.setPullLoadEnable(true);// 可以加载更多
                }
                // 如果总页数等于1,也不能进行加载更多操作
                if (commonModel.pageCount == 1) {
                    mListView.setPullLoadEnable(false);
                }
            } else if (page == 1) {
                // An empty first page clears rows already shown; an empty later page keeps them.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                mListView.setEmptyView(emptyData_tv);
            }
        }
    }

    /**
     * 获取数据
     */
    private void getDate() {
        // Requests whatever page currently holds; the search click sets it to 1 first.
        commonModel.chaXList(getListtc, yeHMCh,qiD,qiDian,pageSize,page);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Page is reset and the old rows are cleared before the request, so a refresh never mixes
        // old and new rows.
        page = 1;
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        commonModel.chaXList(getListtc, yeHMCh,qiD,qiDian,pageSize,page);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: from page 1 this asks for page 2 and leaves page at 2, which the response
        // handler then reads to append.
        commonModel.chaXList(getListtc, yeHMCh,qiD,qiDian,pageSize,++page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // roundBar comes from the base activity; it is dismissed and released whenever this screen
        // returns to the foreground.
        if(roundBar!=null){
            roundBar.dismiss();
            roundBar = null;
        }
    }

    //点击列表item
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of adapter indices, so position 1 maps to item 0.
        ListData itemInfo = (ListData) adapter.getItem(position - 1);
        ToXXActivity(itemInfo);
    }
    public void  ToXXActivity(ListData data){
        Intent intent = new Intent(this, KeYXLChXInfoActivity.class);
        Bundle bundle=new Bundle();
        // The detail screen reads "id" for its request and "yeMTitlt" for its title.
        bundle.putString("id",data.getId());
        bundle.putString("FROM","CHAXLIST");
        intent.putExtras(bundle);
        intent.putExtra("yeMTitlt","客运线路详细信息");
        startActivity(intent);
    }
    /**
     * 验证
     *
     * @return
     */
    public boolean valida() {
        boolean result = false;
        yeHMCh = yeHMChET.getText().toString().trim();
        qiD = qiDET.getText().toString().trim();
        qiDian = qiDianET.getText().toString().trim();
        // The search is rejected only when all three trimmed fields are empty; for example, just a
        // start point "A" is enough to pass.
        if (TextUtils.isEmpty(yeHMCh) && TextUtils.isEmpty(qiD) && TextUtils.isEmpty(qiDian)) {
            Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_companyinfo: {
                if (valida()) {
                    // A new search restarts at page 1 so the response builds a fresh adapter
                    // rather than appending.
                    page =1;
                    getDate();
                }
                break;
            }
            case R.id.title_back_btn: {
                this.finish();
            }
            break;
        }
    }
}
