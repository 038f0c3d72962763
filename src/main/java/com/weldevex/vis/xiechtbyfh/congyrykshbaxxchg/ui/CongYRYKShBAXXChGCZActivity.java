/*
 * Report form for one filing. init reads the "yeMTitlt" title and the "DataList" lines from the
 * launching intent, fills the date field with the current date and binds listeners. initData then
 * shows those lines in the detail list. The report button checks province, date and remark in that
 * order and toasts the first one missing, or a success message when all three are present; nothing
 * is sent anywhere. selectQShDate lets the user replace the date through a picker dialog.
 */
package com.weldevex.vis.xiechtbyfh.congyrykshbaxxchg.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.datedialog.TPCDateTimeDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.keygl.yehxk.util.TimeUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class CongYRYKShBAXXChGCZActivity extends CommonActivity implements View.OnClickListener {
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView detailListView;
    private CheLChXInfoAdapter detailAdapter;
    /**
     * Holds the intent's lines; getStringArrayListExtra returns null when the extra is missing,
     * and that null is passed on to the adapter.
     */
    private List<String> dataList;
    @AppInjectorView(id=R.id.title)
    private View titleView;
    //无数据布局
    @AppInjectorView(id=R.id.emptyData_tv)
    private TextView emptyData_tv;
    //抄告备案省份
    @AppInjectorView(id = R.id.chaogshf_sp)
    private Spinner reportProvinceSp;
    /**
     * The province, date and remark strings are read from their widgets only when the report
     * button is clicked.
     */
    private String reportProvince = "";
    //抄告备案日期布局
    @AppInjectorView(id=R.id.edittime_ly)
    private RelativeLayout timeLayout;
    //抄告备案日期
    @AppInjectorView(id = R.id.edittime)
    private TextView recordDateTv;
    private String recordDate = "";
    //备注
    @AppInjectorView(id=R.id.beizh_et)
    private EditText remarkEt;
    private String remark = "";
    //抄告
    @AppInjectorView(id = R.id.chaog_btn)
    private LinearLayout reportBtn;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // init must run first: initData builds the adapter from the dataList that init reads from
        // the intent.
        init();
        initData();
    }

    /**
     * 初始化数据：
     * 初始化详情列表adapter
     */
    private void initData() {
        detailAdapter = new CheLChXInfoAdapter(this, dataList);
        detailListView.setAdapter(detailAdapter);

    }

    /*
     * 界面跟控件绑定
	 */
    private void init() {
        title_back_btn.setOnClickListener(this);
        title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        dataList = new ArrayList<String>();
        dataList = getIntent().getStringArrayListExtra("DataList");

        reportBtn.setOnClickListener(this);
        // Defaulting to the current date means the date check passes even if the picker is never
        // opened.
        recordDateTv.setText(TimeUtil.getCurrentDate());//默认当前时间
        timeLayout.setOnClickListener(this);
    }

    @Override
    public void OnHttpResponse(String url, String json) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:// 返回
                finish();
                break;
            case R.id.edittime_ly:// 日期
                selectQShDate();
                break;
            case R.id.chaog_btn:// 抄告
                // The selected spinner entry's text is trimmed, so a blank entry fails the
                // province check below.
                reportProvince = reportProvinceSp.getSelectedItem().toString().trim();
                remark = remarkEt.getText().toString().trim();
                recordDate = recordDateTv.getText().toString().trim();
                // The checks are nested, so only the first failure is reported. For example, with
                // a province and a date but a blank remark, the toast is "请填写备注。".
                if (!reportProvince.equals("")) {
                    if (!recordDate.equals("")) {
                        if (!remark.equals("")) {
                            DialogUtil.showToastShort(this, "抄告成功。");
                        } else {
                            DialogUtil.showToastShort(this, "请填写备注。");
                        }
                    } else {
                        DialogUtil.showToastShort(this, "请选择抄告备案日期。");
                    }
                } else {
                    DialogUtil.showToastShort(this, "请选择抄告省份。");
                }
                break;
        }
    }

    /***
     * 选择 日期
     */
    private void selectQShDate() {
        Dialog timeDialog = new TPCDateTimeDialog(this, R.style.alert_dialog, false, new TPCDateTimeDialog.OnDateSetListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {

            }

            @Override
            public void onDateSet(String czyear, String czmonth, String czday, String czhour, String czmin, String czdate) {
                // 获取选择的时间
                String datetime = czdate.replace("-", "").replace(" ", "").replace(":", "");
                Long selectDateTime = Long.valueOf(datetime);
                // Shows the picked string unchanged; this text is what the report check later
                // reads.
                recordDateTv
                    .setText(czdate);
            }

        });
        timeDialog.show();
    }
}
