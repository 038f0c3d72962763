/*
 * Searches records by name and number and shows the results a page at a time in a pull-to-refresh
 * list; a tap opens WeiXQYChXinfoActivity for the item. The search button, onRefresh and
 * onLoadMore all call CommonModel.chaXList with the stored input_name, input_num and page.
 * OnHttpResponse appends each returned page to list, which the adapter displays. The first page
 * creates a fresh ChaXListAdapter, and later pages only notify it. When page reaches the model's
 * pageCount, loading more is disabled and an appending_item footer is added.
 */
package com.weldevex.vis.zonghchx.weixqychx.ui;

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

/**
 * 查询结果
 *
 */
public class WeiXQYChXListActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener{
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.mingcheng_tv)
    private TextView mingchengtv;
    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;

    @AppInjectorView(id = R.id.companyListInfoListView)
    private SwipeMenuRefreshListView mListView;// 列表
    private LinearLayout appendItem;

    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    private ChaXListAdapter chaXListAdapter;

    // 查询按钮
    @AppInjectorView(id = R.id.search_companyinfo)
    private LinearLayout search_button;
    // 查询输入框
    @AppInjectorView(id = R.id.search_et_name)
    private EditText search_et_name;
    @AppInjectorView(id = R.id.search_et_num)
    private EditText search_et_num;
    // 列表数据
    private List<XiangX> list;

    @AppInjectorResource(id = R.string.getweiXQYChXList_trancode)
    private String getListtc;
    // 获取Model
    private CommonModel commonModel;

    @AppInjectorView(id = R.id.search_tv)
    private TextView search_tv;//查询条件布局

    // 查询条件
    private String input_name = "";
    private String input_num = "";

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
        initData();
    }


    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        mingchengtv.setText("企业名称");
        // list is the one collection the adapter shows; it gathers every loaded page, while
        // commonModel.list holds only the last.
        list = new ArrayList<>();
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

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before indexing the adapter, so a
                // click at position 1 opens the first result.
                XiangX xx = chaXListAdapter.getItem(position - 1);
               ToyeHXXFragmnet(xx);
            }
        });
        search_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                input_name = search_et_name.getText().toString()
                        .trim();
                 input_num = search_et_num.getText().toString()
                        .trim();
                // Either field alone is enough; the search stops only when both are blank after
                // trimming.
                if (input_name.equals("") && input_num.equals("")) {// 没有输入查询条件
                    Toast.makeText(WeiXQYChXListActivity.this, "请输入查询条件。", Toast.LENGTH_LONG)
                            .show();
                } else {// 查询

                    // Old results are cleared so the new first page replaces them instead of being
                    // appended; load-more stays off until the response decides.
                    if (list.size() > 0) {// 如果列表中已经有数据了
                        list.clear();
                        chaXListAdapter.notifyDataSetChanged();
                        mListView.setPullLoadEnable(false);
                    }
                    // 查询字段
                    if (!(page == 1)) {
                        // Resetting to 1 makes the response build a new adapter instead of only
                        // notifying the old one.
                        page = 1;
                    }
                    getListDate();
                }

            }

        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获得主列表数据
     *
     */
    private void getListDate() {

        // type is always sent as an empty string from this screen.
        commonModel.chaXList(getListtc,input_name,input_num,"",pageSize,page);
    }
    @Override
    public void OnHttpResponse(String trancode, String data) {
        // Only the answer to this screen's trancode is handled, matched as the same String object
        // passed to chaXList.
        if (trancode == getListtc) {
            // Both indicators are stopped first, whether the response came from a search, a
            // refresh or a load-more.
            mListView.stopLoadMore();
            mListView.stopRefresh();
            if (commonModel.list.size()>0) {
                for (int i = 0; i < commonModel.list.size(); i++) {
                    list.add(commonModel.list.get(i));
                }
            }
            // When nothing is loaded at all, footer and load-more state stay as they were and
            // emptyData_tv replaces empty_layout as the empty view.
            if (list.size() == 0) {// 无数据
                empty_layout.setVisibility(View.GONE);
                mListView.setEmptyView(emptyData_tv);
            } else {
                // Page 1 binds a new adapter over list; later pages reuse the existing adapter,
                // which already refers to list.
                if (page == 1) {
                    UpdateListView();
                } else {
                    chaXListAdapter.notifyDataSetChanged();
                }
                // 已到达总页数时停止加载更多并添加底部提示
                if (page >= commonModel.pageCount) {
                    mListView.setPullLoadEnable(false);
                    // A count of one means appending_item isn't attached yet; once it is added the
                    // count is two, so it is never added twice.
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout
                                .inflate(this,
                                        R.layout.appending_item,
                                        null);
                        mListView.addFooterView(appendItem);
                    }
                } else {
                    // With pages remaining, for example page 2 of pageCount 5, the footer is
                    // removed and load-more is enabled again.
                    if (appendItem != null) {
                        mListView.removeFooterView(appendItem);
                        appendItem = null;
                    }
                    mListView.setPullLoadEnable(true);
                }
                // A single-page result also ends loading at once.
                if(commonModel.pageCount==1){
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout
                                .inflate(this,
                                        R.layout.appending_item,
                                        null);
                        mListView.addFooterView(appendItem);
                    }
                }

            }

        }
    }


    /**
     * 即将跳转到企业详细信息页面 {@link WeiXQYChXinfoActivity}
     */
    public void ToyeHXXFragmnet(XiangX xx) {
            // The title extra uses the key yeMTitlt, the same key WeiXQYChXGDXXActivity reads its
            // title from.
            Intent intent = new Intent(this, WeiXQYChXinfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", xx.getId());
            bundle.putString("FROM","CHAXLIST");
            intent.putExtras(bundle);
            intent.putExtra("yeMTitlt","维修企业详细信息");
            startActivity(intent);

    }


    /**
     * 显示为列表
     */
    public void UpdateListView() {
        // The adapter is built over the same list object, so later appends only need
        // notifyDataSetChanged.
        chaXListAdapter = new ChaXListAdapter(this, list);
        mListView.setAdapter(chaXListAdapter);
        chaXListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

        // A refresh reloads from page 1 with the last searched terms, not with whatever is typed
        // in the fields now.
        if (list.size() > 0) {
            list.clear();
            chaXListAdapter.notifyDataSetChanged();
            mListView.setPullLoadEnable(false);
        }
        page = 1;
        commonModel.chaXList(getListtc,input_name,input_num,"",pageSize,page);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment advances page before the request: after page 1 has loaded, this asks
        // for page 2, and OnHttpResponse then sees page 2.
        commonModel.chaXList(getListtc,input_name,input_num,"",pageSize,++page);
    }

    @Override
    public void onResume() {
        // 关闭进度条
        super.onResume();
        // roundBar is nulled after it is dismissed, so a later resume skips it.
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
    }
}
