/*
 * Lists YeH records for the staff member's department in a pull-to-refresh, load-more list,
 * filtered by a typed name. The search button, onRefresh and onResume each clear yeHXXs, reset the
 * inherited page counter to 1 and send the model's yehshch_xk request, while onLoadMore raises
 * page and sends the same request. Replies come back through OnHttpResponse. It appends the
 * model's latest rows to yeHXXs, attaches or refreshes the adapter, and switches load-more and an
 * end-of-list footer on or off from the model's page count. Tapping a row opens YeHXKXXActivity
 * with that record.
 */
package com.weldevex.vis.keygl.yehxk.ui;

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

public class YeHXKMainActivity extends CommonActivity implements
        SwipeMenuRefreshListView.IXListViewListener {
    @AppInjectorView(id = R.id.xukzhh_layout)
    private LinearLayout xukzhh_layout;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;


    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;

    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    @AppInjectorView(id = R.id.search_et_name)
    private EditText search_et_name;

    @AppInjectorView(id = R.id.search_tv)
    private TextView search_tv;
    @AppInjectorView(id = R.id.search_companyinfo)
    private LinearLayout search_button;

    private SwipeMenuRefreshListView mListView;
    /**
     * End-of-list footer view. It is non-null only while attached, because the response handler
     * sets it to null right after removing it.
     */
    private LinearLayout appendItem;

    @AppInjectorResource(id = R.string.getYeHShCh_trancode)
    private String getYeHShCh_trancode;


    /**
     * Rows gathered across all pages received so far. It is cleared on every reset to page 1 and
     * grows with each reply.
     */
    private List<YeH> yeHXXs;
    private YeHShCh_XKAdapter mAdapter;

    //模型层
    private YeHShCH_XKModel yehshchmodel;

    private String departmentId;
    /**
     * Last trimmed search text. It starts empty, so a refresh before any search sends an empty
     * name.
     */
    private String input_name = "";


    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);

        // The layout must be set before init(), which looks up the list with findViewById.
        setContentView(R.layout.yehshchactivity);

        init();
    }


    private void init() {
        title_menu_btn.setVisibility(View.GONE);
        xukzhh_layout.setVisibility(View.GONE);
        yeHXXs = new ArrayList<YeH>();
        mListView = (SwipeMenuRefreshListView) findViewById(R.id.companyListInfoListView);

        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));

        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        // Pull gestures on the list call onRefresh and onLoadMore below.
        mListView.setXListViewListener(this);
        // Registering this activity as a listener is what routes the model's replies to
        // OnHttpResponse.
        if (yehshchmodel == null) {
            yehshchmodel = new YeHShCH_XKModel(this);
        }
        yehshchmodel.addResponseListener(this);

        departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is shifted down by one before reading the adapter, so
                // position 1 maps to the first record in yeHXXs.
                YeH yehxx = mAdapter.getItem(position - 1);
                ToYeHXKActivity(yehxx);
            }
        });
        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank entry, including one made only of spaces that trim removes, shows a
                // toast through ShowDialog(1) and sends no request.
                input_name = search_et_name.getText().toString().trim();
                if (input_name.equals("")) {
                    ShowDialog(1);
                } else {
                    //搜索复位
                    if (yeHXXs.size() > 0) {
                        yeHXXs.clear();
                        mAdapter.notifyDataSetChanged();
                        // Load-more stays off until the reply to this search turns it back on.
                        mListView.setPullLoadEnable(false);
                    }
                    if (page != 1) {
                        page = 1;
                    }
                    getyeHShChDate();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Sends the search for the current input_name, departmentId, pageSize and page. The values 3
     * and 1 are the same at every call site in this class.
     */
    private void getyeHShChDate() {
        yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 3, 1, pageSize, page);
    }

    /**
     * Handles every reply from the model registered in init and acts only on the list trancode.
     * Both list spinners are stopped first, whichever gesture started the request.
     */
    @Override
    public void OnHttpResponse(String tranCode, String response) {
        //获取业户信息列表
        if (tranCode == getYeHShCh_trancode) {
            mListView.stopLoadMore();
            mListView.stopRefresh();
            // Appends rather than replaces, so each page adds to the rows already shown. Resets
            // clear the list before requesting page 1.
            for (int i = 0; i < yehshchmodel.getYeHXXs().size(); i++) {
                yeHXXs.add(yehshchmodel.getYeHXXs().get(i));
            }

            // With no rows at all, the list shows emptyData_tv instead.
            if (yeHXXs.size() == 0) {
                mListView.setEmptyView(emptyData_tv);
            } else {
                // Page 1 builds a fresh adapter over yeHXXs; later pages only notify the existing
                // one.
                if (page == 1) {
                    UpdateListView();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // On or past the last page, load-more is turned off and the end footer is added. It is
                // added only while a single footer exists, so repeated responses never stack a
                // second one.
                if (page >= yehshchmodel.getPageCount()) {
                    mListView.setPullLoadEnable(false);
                    if (mListView.getFooterViewsCount() == 1) {
                        appendItem = (LinearLayout) LinearLayout.inflate(
                                this, R.layout.appending_item, null);
                        mListView.addFooterView(appendItem);
                    }

                } else {
                    // Example: on page 2 with a pageCount of 3, the footer is dropped and
                    // load-more is on. onLoadMore then asks for page 3, and that reply takes the
                    // branch above, turning load-more off.
                    if (appendItem != null) {
                        mListView.removeFooterView(appendItem);
                        appendItem = null;
                    }
                    mListView.setPullLoadEnable(true);
                }
                if (yehshchmodel.getPageCount() == 1) {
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
     * Shows the round progress bar before starting the detail screen; onResume dismisses it when
     * this screen comes back. The extras "YEHXX" and "yeMTitlt" are the keys YeHXKXXActivity
     * reads.
     */
    public void ToYeHXKActivity(YeH yehxx) {
        showRoundBar();

        Intent intent = new Intent(this, YeHXKXXActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("YEHXX", yehxx);
        intent.putExtras(bundle);
        intent.putExtra("yeMTitlt", "业户许可详细信息");
        startActivity(intent);

    }

    /**
     * 更新ListView数据
     */
    public void UpdateListView() {
        // Called only for page 1, so each new first page gets a new adapter.
        mAdapter = new YeHShCh_XKAdapter(this, yeHXXs);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Case 1 shows a long toast asking for a query condition. Case 2 sets the alert title and
     * clears the search box. After the switch, the dialog is made cancelable in every case.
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
        }
        sd.setCancelable(true);
        sd.setCanceledOnTouchOutside(true);
    }

    /**
     * Clears the collected rows and requests page 1 again with the last search text, so the list
     * reloads even when no search has been made.
     */
    @Override
    public void onRefresh() {

        if (yeHXXs.size() > 0) {
            yeHXXs.clear();
            mAdapter.notifyDataSetChanged();
            mListView.setPullLoadEnable(false);

        }
        page = 1;
        yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 3, 1, pageSize, page);

        Log.i("更新了数据", "第一次更新数据");
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so the reply's page >= pageCount test sees the page
        // just asked for.
        page++;
        yehshchmodel.yehshch_xk(getYeHShCh_trancode, input_name, departmentId, 3, 1, pageSize, page);
    }

    /**
     * Runs each time the screen returns to the foreground. It closes the bar opened by
     * ToYeHXKActivity and reloads page 1.
     */
    @Override
    public void onResume() {
        Log.i("执行了onResume()", "第一次访问！");
        super.onResume();
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
        Log.i("yeHXXs的大小", "" + yeHXXs.size());
        onRefresh();

    }
}
