/*
 * Shows the detail rows handed over by the line query screen: init reads the DataList extra as a
 * list of ItemInfo and binds each entry's name and value into a row. The title is fixed, the menu
 * button is hidden, back finishes the activity, and HTTP responses are ignored.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营线路信息详情
 */
public class JingYingXianLuCXActivityInfo extends CommonActivity implements View.OnClickListener {

    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    @AppInjectorView(id = R.id.xianlu_xiangXXX_Lv)
    private ListView xiangXXXLv;

    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;

    @AppInjectorView(id = R.id.title)
    private View view;

    QuickAdapter adapter;

    private List<ItemInfo> mDatas = new ArrayList<>();

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    private void init() {
        title_back_btn.setOnClickListener(this);
        title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText("经营线路信息");

        Intent intent = getIntent();
        //获取传递过来的数据
        mDatas = (List<ItemInfo>) intent.getSerializableExtra("DataList");
        // Each bind sets the name and value texts and builds a new XuXView one pixel high with 10
        // and 20 pixel side margins.
        adapter = new QuickAdapter<ItemInfo>(getApplicationContext(), R.layout.xiangxxx_lv_item, mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, ItemInfo item) {
                helper.setText(R.id.ziDM_tv, item.getItemName());
                helper.setText(R.id.ziDZh_tv, item.getItemValue());

                final XuXView v = new XuXView(JingYingXianLuCXActivityInfo.this);
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                para.setMargins(10, 0, 20, 0);
                v.setLayoutParams(para);
                LinearLayout l1 = helper.getView(R.id.fubuju_ll);
                LinearLayout l2 = helper.getView(R.id.fubuju2_ll);
                // l1 is emptied and refilled in a fixed order: first l2, then the new view. A
                // recycled row therefore ends with the same two children on every bind.
                l1.removeAllViews();
                l1.addView(l2);
                l1.addView(v);
            }
        };
        xiangXXXLv.setAdapter(adapter);
    }

    /**
     * Left empty: this screen sends no requests of its own.
     */
    @Override
    public void OnHttpResponse(String requestCode, String responseData) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                this.finish();
                break;
            default:
                break;
        }
    }
}
