/*
 * Shows a list of vehicle records taken from TestData and opens a details screen when a row is
 * tapped. onCreateAfter runs init first, which wires the title bar, the list listeners, the colour
 * spinner and the search button. initData runs next: it puts the sample list in the list field and
 * attaches the adapter, and the listeners read both when clicked. A search with a plate number
 * clears the shown rows and shows the empty-data view instead. Pull refresh and load-more are
 * switched off, and their callbacks are empty.
 */
package com.weldevex.vis.xiechtbyfh.chelzhjwjchg.ui;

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
import com.weldevex.vis.xiechtbyfh.chelbaxxchg.CheLXXAdapter;
import com.weldevex.vis.xiechtbyfh.chelzhjwjchg.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class CheLZhJWJChGActivity extends CommonActivity implements
        SwipeMenuRefreshListView.IXListViewListener {

    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.sous_ll)
    private LinearLayout search_button;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    @AppInjectorView(id = R.id.yans_sp)
    private Spinner yansSp;
    @AppInjectorView(id = R.id.zit_sp)
    private Spinner zitSp;
    @AppInjectorView(id = R.id.chephm_et)
    private EditText chephmEt;
    @AppInjectorView(id = R.id.chelbaxxchg_lv)
    private SwipeMenuRefreshListView mListView;

    /**
     * Wraps the same list object that the search button clears, so notifyDataSetChanged shows the
     * cleared state.
     */
    private CheLXXAdapter chaXListAdapter;
    private List<ListDataItem> list;

    /**
     * These query values are filled from the spinners and the plate field: yanS when a colour is
     * selected, ziT and chePHM when search is clicked.
     */
    private String ziT = "";
    private String yanS = "";
    private String chePHM = "";

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);

        // init wires the views first. initData then replaces list with the sample data and creates
        // the adapter that the click listeners read.
        init();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        list = TestData.getListData();
        chaXListAdapter = new CheLXXAdapter(this, list);
        mListView.setAdapter(chaXListAdapter);
        // The appending_item footer is added only when the list reports exactly one footer view;
        // any other count leaves the footers unchanged.
        if (mListView.getFooterViewsCount() == 1) {
            LinearLayout appendItem = (LinearLayout) LinearLayout.inflate(
                    this, R.layout.appending_item, null);
            mListView.addFooterView(appendItem);
        }
    }

    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));

        list = new ArrayList<>();

        // Both pull gestures are disabled, which matches the empty onRefresh and onLoadMore
        // callbacks.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long arg3) {
                // The list-view position becomes an adapter index by subtracting one, so position
                // 1 maps to the first record at index 0.
                ListDataItem cheLItem = chaXListAdapter.getItem(position - 1);
                ToCheLInfo(cheLItem);
            }
        });

        yansSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Maps the spinner position to a code string: 0 gives "", 1 gives "2", 2 gives
                // "5", 3 gives "1" and 4 gives "3". Any higher position keeps the previous value.
                if (position == 0) {
                    yanS = "";
                }
                if (position == 1) {
                    yanS = "2";
                }
                if (position == 2) {
                    yanS = "5";
                }
                if (position == 3) {
                    yanS = "1";
                }
                if (position == 4) {
                    yanS = "3";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plate text is trimmed and upper-cased, so " abc1 " is used as "ABC1". The
                // zit spinner text is read only here, at search time.
                chePHM = chephmEt.getText().toString().trim().toUpperCase();
                ziT = zitSp.getSelectedItem().toString().trim();
                // An empty plate only shows a toast. A non-empty plate clears any shown rows,
                // turns load-more off and sets emptyData_tv as the empty view.
                if (!chePHM.equals("")) {
                    if (list.size() > 0) {
                        list.clear();
                        chaXListAdapter.notifyDataSetChanged();
                        mListView.setPullLoadEnable(false);
                    }
                    mListView.setEmptyView(emptyData_tv);
                } else {
                    DialogUtil.showToast(CheLZhJWJChGActivity.this, "请输入车牌号码查询。");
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

    public void ToCheLInfo(ListDataItem cheLItem) {
        Intent intent = new Intent(this, CheLZhJWJChGInfoActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs getData() to be an ArrayList, as TestData builds it, because
        // putStringArrayList takes only ArrayList.
        bundle.putStringArrayList("DataList", (ArrayList<String>) cheLItem.getData());
        intent.putExtras(bundle);
        // The key "yeMTitlt" must match the key CheLZhJWJChGInfoActivity reads for its title text.
        intent.putExtra("yeMTitlt", "车辆转籍文件抄告详细信息");
        startActivity(intent);
    }

    /**
     * This override of the superclass response hook is left empty.
     */
    @Override
    public void OnHttpResponse(String tag, String response) {


    }


    /**
     * This refresh callback, like onLoadMore below, has an empty body; both pull gestures are
     * disabled in init.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
