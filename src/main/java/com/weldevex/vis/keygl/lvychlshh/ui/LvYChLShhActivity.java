/*
 * Shows a paged, searchable list of CheLInfo records and opens a detail screen when a row is
 * tapped. init wires the views, the two filter spinners and the listeners. The search button,
 * pull-to-refresh and onResume each reset to page 1 and call the model, while load-more moves to
 * the next page. Each reply arrives in OnHttpResponse, which appends the model's latest list to
 * cheLXXs and then updates the adapter, the load-more switch and the end footer. The filters are
 * held in fields, so every request repeats the last search.
 */
package com.weldevex.vis.keygl.lvychlshh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.sweetalert.SweetAlertDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.banxchlshh.adapter.CheLShHAdapter;
import com.weldevex.vis.keygl.banxchlshh.model.BanXChLShHModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

import java.util.ArrayList;
import java.util.List;

public class LvYChLShhActivity extends CommonActivity implements
        SwipeMenuRefreshListView.IXListViewListener {
    /**
     * Sends every query and holds the latest reply list. It is created once in init and registered
     * there, so that replies reach OnHttpResponse.
     */
    private BanXChLShHModel banxchlshhmodel;
    private CheLShHAdapter mAdapter;
    /**
     * Collects rows across pages. The adapter is built on this same list, so clearing it and then
     * notifying empties the view.
     */
    private List<CheLInfo> cheLXXs;

    //标头
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;

    //为空查询中的提示文字
    @AppInjectorView(id = R.id.banx_empty_layout)
    private LinearLayout empty_layout;
    @AppInjectorView(id = R.id.banx_emptyData_tv)
    private TextView emptyData_tv;

    //查询
    @AppInjectorView(id = R.id.banx_search_companyinfo)
    private LinearLayout search_button;
    @AppInjectorView(id = R.id.banx_search_tv)
    private TextView search_tv;

    //填写信息
    @AppInjectorView(id = R.id.banx_search_et_name)
    private EditText search_et_name;
    @AppInjectorView(id = R.id.banx_search_et_name2)
    private EditText chepaihaoEdit;
    @AppInjectorView(id = R.id.banx_zitouspinner)
    private Spinner zitouSpinner;
    @AppInjectorView(id = R.id.banx_yansespinner)
    private Spinner yanseSpinner;

    //xListview
    private SwipeMenuRefreshListView mListView;
    private LinearLayout appendItem;

    @AppInjectorResource(id = R.string.chlshhchx_trancode)
    private String chelshhchx_trancode;

    private String departmentId;

    /**
     * These hold the last searched name and plate text. Refresh and load-more reuse them, not the
     * current EditText contents, so editing a field without pressing search does not change those
     * requests.
     */
    private String input_name = "";
    private String input_chepainum = "";
    /**
     * These defaults match position 0 in the spinner listeners below, so a request sent before any
     * selection carries 2 and 0.
     */
    private int parzitoucode = 2;
    private int paryansecode = 0;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.chelshhchxactivity);
        init();
    }

    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        title_title_tv
                .setText(getIntent().getStringExtra("title_title_tv"));
        mListView = (SwipeMenuRefreshListView) findViewById(R.id.banx_companyListInfoListView);
        mListView.setEmptyView(empty_layout);
        mListView.setPullLoadEnable(true);// 允许上拉加载更多。
        mListView.setPullRefreshEnable(true);// 允许下拉刷新。
        mListView.setXListViewListener(this);
        cheLXXs = new ArrayList<>();

        if (banxchlshhmodel == null) {
            // The model is created only if absent, and then this activity registers as its
            // response listener.
            banxchlshhmodel = new BanXChLShHModel(LvYChLShhActivity.this);
        }
        banxchlshhmodel.addResponseListener(this);

        // departmentId is read once here and sent with every query.
        departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();

        String[] zitouItem = getResources().getStringArray(R.array.zitou);
        ArrayAdapter<String> zitouadapter = new ArrayAdapter<String>(this,
                R.layout.simple_spinner_item1, zitouItem);

        zitouadapter.setDropDownViewResource(R.layout.drop_down_item);
        zitouSpinner.setAdapter(zitouadapter);
        zitouSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Only positions 0 and 1 change the code, to 2 and 3. Any other position keeps the
                // previous value.
                if (position == 0) {
                    parzitoucode = 2;
                }
                if (position == 1) {
                    parzitoucode = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        String[] yanseItem = getResources().getStringArray(R.array.cheyanse);
        ArrayAdapter<String> yanseadapter = new ArrayAdapter<String>(this,
                R.layout.simple_spinner_item1, yanseItem);

        yanseadapter.setDropDownViewResource(R.layout.drop_down_item);
        yanseSpinner.setAdapter(yanseadapter);
        yanseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 maps to 0, and positions 1 through 5 map to the position plus one.
                // For example, the third item (position 2) sends 3. Higher positions leave the
                // code unchanged.
                if (position == 0) {
                    paryansecode = 0;
                }
                if (position == 1) {
                    paryansecode = 2;
                }
                if (position == 2) {
                    paryansecode = 3;
                }
                if (position == 3) {
                    paryansecode = 4;
                }
                if (position == 4) {
                    paryansecode = 5;
                }
                if (position == 5) {
                    paryansecode = 6;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LvYChLShhActivity.this.finish();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The click position is shifted down by one before indexing the adapter, so the
                // row at position 1 yields the first CheLInfo in cheLXXs.
                CheLInfo chelinfo = mAdapter.getItem(position - 1);
                ToBanXChLShHXXActivity(chelinfo);
            }
        });

        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input_name = search_et_name.getText().toString().trim();
                input_chepainum = chepaihaoEdit.getText().toString().trim();
                // If both fields are empty after trimming, a toast is shown and nothing is sent.
                // Either field filled is enough to search.
                if (input_name.equals("") && input_chepainum.equals("")) {
                    ShowDialog(1);
                } else {
                    // Clearing is guarded because mAdapter is only assigned once a first page has
                    // returned rows.
                    if (cheLXXs.size() > 0) {
                        cheLXXs.clear();// 清空列表，重新存放从网络获取的数据
                        mAdapter.notifyDataSetChanged();
                        // 首先让mListView的"上拉加载更多"不可用
                        mListView.setPullLoadEnable(false);
                    }
                    // The search restarts at page 1, so that OnHttpResponse rebuilds the adapter
                    // instead of appending to it.
                    if (page != 1) {
                        page = 1;
                    }
                    getchelxxDate();
                }
            }
        });

    }

    private void ToBanXChLShHXXActivity(CheLInfo chelinfo) {
        // The progress bar shown here is dismissed in onResume when this screen comes back.
        showRoundBar();
        Intent intent = new Intent(LvYChLShhActivity.this, LvYChLShHXXActivity.class);
        Bundle bundle = new Bundle();
        // The tapped record travels as a Serializable extra, together with a fixed title string
        // for the detail screen.
        bundle.putSerializable("CheLInfo", chelinfo);
        intent.putExtras(bundle);
        intent.putExtra("lvychelshhTitlt", "旅游车辆审核详细信息");
        startActivity(intent);
    }

    private void getchelxxDate() {
        // Sends the saved filters, departmentId and the current page. The reply comes back through
        // OnHttpResponse.
        banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode,
                paryansecode, input_chepainum, input_name, departmentId, 3, 1,
                page, pageSize);
    }

    /**
     * 更新ListView
     */
    public void UpdateListView() {
        // A new adapter is bound over cheLXXs each time a first page arrives. Later pages reuse
        // it.
        mAdapter = new CheLShHAdapter(LvYChLShhActivity.this, cheLXXs);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void ShowDialog(int type) {
        SweetAlertDialog sd = new SweetAlertDialog(LvYChLShhActivity.this);
        switch (type) {
            case 1:
                // Type 1 is the empty-search case raised by the search button.
                Toast.makeText(LvYChLShhActivity.this, "请输入查询条件。", Toast.LENGTH_LONG)
                        .show();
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

    @Override
    public void OnHttpResponse(String tranCode, String response) {
        if (tranCode == chelshhchx_trancode) {
            // Both pull indicators stop on any reply to this trancode, whichever gesture started
            // the request.
            mListView.stopLoadMore();
            mListView.stopRefresh();
            // The model's list is appended, not assigned, so page 2 rows follow page 1 rows.
            // Callers must therefore clear cheLXXs before asking for page 1 again.
            for (int i = 0; i < banxchlshhmodel.getReCheLList().size(); i++) {
                cheLXXs.add(banxchlshhmodel.getReCheLList().get(i));
            }
            // If no rows have been collected so far, the empty view is switched to the no-data
            // text.
            if (cheLXXs.size() == 0) {
                mListView.setEmptyView(emptyData_tv);
            } else {
                // Page 1 binds a fresh adapter, while later pages only notify the existing one.
                if (page == 1) {
                    UpdateListView();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // With a page count of 3, pages 1 and 2 keep load-more on. Reaching page 3 turns
                // it off. The end-of-list footer is added only while one footer exists, so
                // it is never added twice.
                if (page >= banxchlshhmodel.getPageCount()) {
                    mListView.setPullLoadEnable(false);
                    Log.i("底部分割线：", mListView.getFooterViewsCount() + "");
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout
                                .inflate(this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                } else {
                    // When more pages remain, any earlier end footer is removed and load-more is
                    // turned back on. This happens, for example, when a refresh returns a longer
                    // result.
                    if (appendItem != null) {
                        mListView.removeFooterView(appendItem);
                        appendItem = null;
                    }
                    mListView.setPullLoadEnable(true);
                }
                // A single-page result also keeps load-more off here.
                if (banxchlshhmodel.getPageCount() == 1) {
                    mListView.setPullLoadEnable(false);
                    Log.i("底部分割线：", mListView.getFooterViewsCount() + "");
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout
                                .inflate(this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }
                }
            }
        }
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // The list is cleared first because OnHttpResponse appends. Without this step, a refresh
        // would show duplicate rows.
        if (cheLXXs.size() > 0) {
            cheLXXs.clear();
            mAdapter.notifyDataSetChanged();
            // 首先让mListView的"上拉加载更多"不可用
            mListView.setPullLoadEnable(false);
        }
        page = 1;
        banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode,
                paryansecode, input_chepainum, input_name, departmentId, 3, 1,
                page, pageSize);
        Log.i("更新了数据", "第一次更新数据");
    }

    /**
     * 上拉加载更多数据
     */
    @Override
    public void onLoadMore() {
        // page is advanced before the request. The response path then compares it with the model's
        // page count to decide whether to stop further loads.
        page = page + 1;
        banxchlshhmodel.getCheliangchaxun(chelshhchx_trancode, parzitoucode,
                paryansecode, input_chepainum, input_name, departmentId, 3, 1,
                page, pageSize);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Dismisses the bar that was shown before opening the detail screen.
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
        // Each resume, including the first one after creation, reloads page 1 with the saved
        // filters. The first load therefore runs with an empty name and plate, because the
        // search-button check is not involved.
        onRefresh();
    }


}
