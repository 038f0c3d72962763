package com.weldevex.vis.xiechtbyfh.banxzhqyjh.ui;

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

public class ShengJKYBXZhQYJHActivity extends CommonActivity implements View.OnClickListener{
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton backBtn;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.title_notify_btn)
    private ImageButton titleNotifyBtn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView titleTitleTv;

    @AppInjectorView(id = R.id.upload_btn)
    private LinearLayout uploadBtn;

    @AppInjectorView(id = R.id.shengf_sp)
    private Spinner shengfSp;

    @AppInjectorView(id = R.id.biaot_et)
    private EditText biaotEt;

    @AppInjectorView(id = R.id.zhengwnr_et)
    private EditText zhengwnrEt;

    /**
     * These hold the last values read from the form and are written only when the upload button is
     * clicked.
     */
    private String shengF = "";
    private String bianT = "";
    private String zhengWNR = "";

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    private void init() {
        // 头部标题
        titleMenuBtn.setVisibility(View.GONE);
        titleNotifyBtn.setVisibility(View.GONE);
        // The screen title is passed in by the caller as the intent extra "title_title_tv".
        titleTitleTv.setText(getIntent().getStringExtra("title_title_tv"));

        backBtn.setOnClickListener(this);
        uploadBtn.setOnClickListener(this);


    }


    @Override
    public void OnHttpResponse(String tranCode, String result) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:// 返回
                finish();
                break;

            case R.id.upload_btn:// 保存
                // All three inputs are trimmed, so an entry made only of spaces counts as empty.
                shengF = this.shengfSp.getSelectedItem().toString().trim() ;
                zhengWNR = this.zhengwnrEt.getText().toString().trim() ;
                bianT = this.biaotEt.getText().toString().trim();
                // Only the first missing field is reported, in the order province, title, body
                // text.
                if (shengF.equals("")) {
                    DialogUtil.showToast(this, "请选择抄告省份。");
                } else if (bianT.equals("")) {
                    DialogUtil.showToast(this, "请输入标题。");
                } else if (zhengWNR.equals("")) {
                    DialogUtil.showToast(this, "请输入正文内容。");
                } else {
                    DialogUtil.showToast(this, "保存成功。");
                }
                break;

            default:
                break;
        }
    }




}
