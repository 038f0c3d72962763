/*
 * Shows the string list passed as the DataList extra through CheLChXInfoAdapter and takes the page
 * title from the yeMTitlt extra. When the save area is tapped, it checks two text fields.
 * onCreateAfter must call init before initData, because init loads XiangX from the intent and
 * initData hands XiangX to the adapter. Saving trims both fields, shows a toast for the first
 * empty one, and otherwise shows a success toast.
 */
package com.weldevex.vis.xiechtbyfh.shelfgshh.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设立分公司回函详情
 */
public class SheLFGSHHInfoActivity extends CommonActivity implements View.OnClickListener {

    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;

    // 详细信息
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView xiangXXXLv;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;// 无数据显示
    private List<String> XiangX;
    private CheLChXInfoAdapter xiangXAdapter;
    //标题
    @AppInjectorView(id = R.id.biaot_et)
    private EditText biaotEt;
    //正文内容
    @AppInjectorView(id = R.id.zhengwnr_et)
    private EditText zhengwnrEt;
    @AppInjectorView(id = R.id.title)
    private View view;
    //保存
    @AppInjectorView(id = R.id.upload_btn)
    private LinearLayout uploadBtn;

    // 变量
    private String biaoT = "";//标题
    private String zhengWNR = "";//正文内容

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();// 初始化布局
        initData();//初始化数据
    }

    private void initData() {
        xiangXAdapter = new CheLChXInfoAdapter(this, XiangX);
        xiangXXXLv.setAdapter(xiangXAdapter);
    }

    private void init() {
        title_back_btn.setOnClickListener(this);
        title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        XiangX = new ArrayList<>();
        // getStringArrayListExtra returns null when the intent has no DataList extra, and the
        // adapter would then receive null.
        XiangX = getIntent().getStringArrayListExtra("DataList");
        uploadBtn.setOnClickListener(this);
    }

    @Override
    public void OnHttpResponse(String tag, String result) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.upload_btn:
                // Both fields are trimmed, so text of only spaces fails the check. biaotEt is
                // checked before zhengwnrEt, and only the first empty field gets a toast.
                biaoT = biaotEt.getText().toString().trim();
                zhengWNR = zhengwnrEt.getText().toString().trim();
                if (biaoT.equals("")) {
                    DialogUtil.showToast(this, "请输入标题。");
                    break;
                }
                if (zhengWNR.equals("")) {
                    DialogUtil.showToast(this, "请输入正文内容。");
                    break;
                }
                // Reached only when both fields are non-empty. Nothing is stored here besides
                // showing the toast.
                DialogUtil.showToast(this, "保存成功。");
                break;
        }
    }
}
