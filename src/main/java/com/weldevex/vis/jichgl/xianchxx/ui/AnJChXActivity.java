/*
 * Runs a paged case search: the user fills up to four criteria, and the activity sends them
 * through JiChGLModel and shows the replies in a pull-to-refresh list. The search button,
 * onRefresh and onLoadMore all build a ParChaX from the same stored criteria and the inherited
 * page and pageSize, then call anJChX with the list transaction code. OnHttpResponse appends each
 * reply's rows to one shared list and either rebuilds or refreshes the adapter. It then turns
 * load-more on or off by comparing page with the model's pageCount. Tapping a row opens
 * AnJChXInfoActivity for that record.
 */
package com.weldevex.vis.jichgl.xianchxx.ui;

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
import com.weldevex.vis.jichgl.xianchxx.domain.ParChaX;
import com.weldevex.vis.jichgl.xianchxx.model.JiChGLModel;
import com.weldevex.vis.zonghchx.weixqychx.adapter.ChaXListAdapter;
import com.weldevex.vis.zonghchx.weixqychx.domain.XiangX;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AnJChXActivity
 * @Description: 案件查询
 */
public class AnJChXActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener {

    /**
     * Transaction code used both to send the list request and to pick out its reply in
     * OnHttpResponse.
     */
    @AppInjectorResource(id = R.string.getAnJChXList_trancode)
    private String getListtc;
    @AppInjectorView(id = R.id.anjchx_lv)
    private SwipeMenuRefreshListView mListView;            //查询结果列表
    /**
     * Footer added when the last page is reached; the reference is kept so it can be removed if a
     * later reply reports more pages.
     */
    private LinearLayout appendItem;
    private ChaXListAdapter chaXListAdapter;        //适配器
    private JiChGLModel jiChGLModel;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.anjchx_ll)
    private LinearLayout search_button;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;
    @AppInjectorView(id = R.id.liadx_et)
    private EditText liadxEt;
    @AppInjectorView(id = R.id.chephm_et)
    private EditText chephmEt;
    @AppInjectorView(id = R.id.anjbh_et)
    private EditText anjbhEt;
    @AppInjectorView(id = R.id.congyryxm_et)
    private EditText congyryxmEt;
    /**
     * Last criteria typed in; only the search button sets them, and refresh and load-more resend
     * them unchanged.
     */
    private String liADX = "";
    private String chePHM = "";
    private String anJBH = "";
    private String congYRYXM = "";
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    /**
     * Backing list handed to the adapter; each page's rows are appended here and it is cleared
     * before a new search or refresh.
     */
    private List<XiangX> list;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
        initData();
    }

    /**
     * @函数名称 :init
     * @功能描述 : 初始化控件
     */
    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        list = new ArrayList<XiangX>();
        mListView.setEmptyView(empty_layout);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        //设置上拉加载和下拉刷新
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        // The activity itself receives onRefresh and onLoadMore from the list view.
        mListView.setXListViewListener(this);

    }

    /**
     * @函数名称 :initData
     * @功能描述 : 初始化数据
     */
    private void initData() {
        if (jiChGLModel == null) {

            // Created once and reused for every page request.
            jiChGLModel = new JiChGLModel(this);
        }
        jiChGLModel.addResponseListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 列表带有下拉刷新头部，位置需减一
                XiangX xx = chaXListAdapter.getItem(position - 1);
                // Opens the detail screen for the tapped row.
                ToyeHXXFragmnet(xx);

            }
        });
        search_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                liADX = liadxEt.getText().toString().trim();
                // Plate numbers are uppercased, so "ab12" and "AB12" are sent the same way.
                chePHM = chephmEt.getText().toString().trim().toUpperCase();
                anJBH = anjbhEt.getText().toString().trim();
                congYRYXM = congyryxmEt.getText().toString().trim();
                // A request needs at least one non-empty criterion; with all four blank only a
                // toast is shown.
                if (liADX.equals("") && chePHM.equals("") && anJBH.equals("") && congYRYXM.equals("")) {
                    Toast.makeText(AnJChXActivity.this, "请输入查询条件。", Toast.LENGTH_LONG).show();
                } else {
                    // A non-empty list means an earlier page-1 reply built chaXListAdapter through
                    // UpdateListView, so the notify call has an adapter to work on.
                    if (list.size() > 0) {
                        list.clear();
                        chaXListAdapter.notifyDataSetChanged();
                        mListView.setPullLoadEnable(false);
                    }
                    // A new search always starts again from the first page.
                    if (page != 1) {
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

    private void getListDate() {
        // page and pageSize come from CommonActivity; the current page is sent together with the
        // four stored criteria.
        ParChaX parchx = new ParChaX(page, pageSize, liADX, chePHM, anJBH, congYRYXM);
        jiChGLModel.anJChX(getListtc, parchx);
    }

    /**
     * @函数名称 :OnHttpResponse
     * @功能描述 : 处理Http返回的数据
     */
    @Override
    public void OnHttpResponse(String tranCode, String data) {
        if (tranCode == getListtc) {
            mListView.stopLoadMore();
            mListView.stopRefresh();
            // The reply's rows in jiChGLModel.list are appended, so successive pages build up in
            // list.
            if (jiChGLModel.list.size() > 0) {
                for (int i = 0; i < jiChGLModel.list.size(); i++) {
                    list.add(jiChGLModel.list.get(i));
                }
            }

            // Still empty after appending, so nothing matched the criteria and the no-data view is
            // shown.
            if (list.size() == 0)
                mListView.setEmptyView(emptyData_tv);
            else {
                // Page 1 gets a fresh adapter over list; later pages only notify, because the
                // existing adapter already wraps the same list object.
                if (page == 1)
                    UpdateListView();
                else
                    chaXListAdapter.notifyDataSetChanged();

                // Once page reaches pageCount, load-more is turned off. Checking for a single
                // footer means appending_item is added only once.
                if (page >= jiChGLModel.pageCount) {
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                } else {
                    // For example, with pageCount 3 and page 2, any earlier end footer is removed
                    // and pulling up can load page 3.
                    if (appendItem != null) {
                        mListView.removeFooterView(appendItem);
                        appendItem = null;
                    }
                    mListView.setPullLoadEnable(true);
                }
                // With a single page, for example pageCount 1 and page 1, load-more is also
                // turned off here.
                if (jiChGLModel.pageCount == 1) {
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                }
            }
        }
    }

    /**
     * Sends FROM "CHAXLIST", which AnJChXInfoActivity checks to hide its approval controls.
     */
    public void ToyeHXXFragmnet(XiangX xx) {
        Intent intent = new Intent(this, AnJChXInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", xx.getId());
        bundle.putString("FROM", "CHAXLIST");
        intent.putExtras(bundle);
        intent.putExtra("yeMTitlt", "案件查询详细信息");
        startActivity(intent);
    }

    public void UpdateListView() {
        chaXListAdapter = new ChaXListAdapter(this, list);
        mListView.setAdapter(chaXListAdapter);
        chaXListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Works like a new search but skips the empty-criteria check and reuses the stored values.
        if (list.size() > 0) {
            list.clear();
            chaXListAdapter.notifyDataSetChanged();
            mListView.setPullLoadEnable(false);
        }
        page = 1;
        ParChaX parchx = new ParChaX(page, pageSize, liADX, chePHM, anJBH, congYRYXM);
        jiChGLModel.anJChX(getListtc, parchx);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so from page 2 the next call asks for page 3.
        page += 1;
        ParChaX parchx = new ParChaX(page, pageSize, liADX, chePHM, anJBH, congYRYXM);
        jiChGLModel.anJChX(getListtc, parchx);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The inherited roundBar, if still present, is dismissed and cleared when the screen
        // returns.
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
    }
}
