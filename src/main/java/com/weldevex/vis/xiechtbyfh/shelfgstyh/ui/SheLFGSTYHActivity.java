/*
 * Collects a spinner choice and three text fields. When the save area is tapped, it checks them in
 * a fixed order and shows a toast for the first empty value, or a success toast when all are
 * filled. init, called from onCreateAfter, hides the menu and notify buttons, sets the title from
 * the intent's title_title_tv extra, and registers the back and save listeners.
 */
package com.weldevex.vis.xiechtbyfh.shelfgstyh.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;

public class SheLFGSTYHActivity extends CommonActivity implements View.OnClickListener {

    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton backBtn;

    @AppInjectorView(id = R.id.title_title_tv)
    private TextView titleTitleTv;

    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;

    @AppInjectorView(id = R.id.title_notify_btn)
    private ImageButton titleNotifyBtn;

    // 保存
    @AppInjectorView(id = R.id.upload_btn)
    private LinearLayout uploadBtn;

    // 省份
    @AppInjectorView(id = R.id.shengf_sp)
    private Spinner shengfSp;

    // 经营业户名称
    @AppInjectorView(id = R.id.jingyyhmch_et)
    private EditText jingyyhmchEt;

    // 正文内容
    @AppInjectorView(id = R.id.zhengwnr_et)
    private EditText zhengwnrEt;

    // 标题
    @AppInjectorView(id = R.id.biaot_et)
    private EditText biaotEt;

    /**
     * These hold the trimmed values from the last save tap; each tap overwrites all four before
     * any check runs.
     */
    private String shengF = "";// 省份
    private String jingYYHMCh = "";// 经营业户名称
    private String bianT = "";// 标题
    private String zhengWNR = "";// 正文内容

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();

    }

    /**
     * 初始化布局
     */
    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        titleNotifyBtn.setVisibility(View.GONE);
        titleTitleTv.setText(getIntent().getStringExtra("title_title_tv"));
        backBtn.setOnClickListener(this);
        uploadBtn.setOnClickListener(this);
    }

    @Override
    public void OnHttpResponse(String tag, String result) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 保存
            case R.id.upload_btn:
                shengF = shengfSp.getSelectedItem().toString().trim();
                jingYYHMCh = jingyyhmchEt.getText().toString().trim();
                zhengWNR = zhengwnrEt.getText().toString().trim();
                // The values are read in one order but checked in another: spinner, jingyyhmchEt,
                // then biaotEt before zhengwnrEt. Example: with both biaotEt and zhengwnrEt empty,
                // only the biaotEt toast appears.
                bianT = biaotEt.getText().toString().trim();

                if (shengF.equals("")) {
                    DialogUtil.showToast(this, "请选择抄告省份。");
                    break;
                }
                if (jingYYHMCh.equals("")) {
                    DialogUtil.showToast(this, "请输入经营业户名称。");
                    break;
                }
                if (bianT.equals("")) {
                    DialogUtil.showToast(this, "请输入标题。");
                    break;
                }
                if (zhengWNR.equals("")) {
                    DialogUtil.showToast(this, "请输入正文内容。");
                    break;
                }
                // Reached only when all four values are non-empty after trimming. Nothing happens
                // here besides the toast.
                DialogUtil.showToast(this, "保存成功。");
                break;
            // The back button closes this activity.
            case R.id.title_back_btn:
                finish();
                break;
        }
    }
}
