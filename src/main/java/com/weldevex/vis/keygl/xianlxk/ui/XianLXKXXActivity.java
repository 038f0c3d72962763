/*
 * Shows one route's review record, passed in the launching Intent, and lets the user grant or
 * refuse its permit. Granting needs a management unit, chosen in XuanZGLDWDialog and returned
 * through refreshPriorityUI, and an end date from a TPCDateTimeDialog; the start date defaults to
 * today. Once the dates pass their checks, ShenChTGActivity opens, and XianLXKModel sends the
 * permit request only when that screen returns RESULT_OK. Refusing opens ShenChBTGActivity, and
 * the reason it returns goes to XianlushenchaModel.shenChBTG. Server replies come back through
 * OnHttpResponse, which shows the outcome and closes the screen on success.
 */
package com.weldevex.vis.keygl.xianlxk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.datedialog.TPCDateTimeDialog;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.xianlshch.domain.XianLShenCh;
import com.weldevex.vis.keygl.xianlshch.model.XianlushenchaModel;
import com.weldevex.vis.keygl.xianlxk.model.XianLXKModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.keygl.yehxk.model.YeHXKModel;
import com.weldevex.vis.keygl.yehxk.util.TimeUtil;
import com.weldevex.vis.main.domain.Staff;

public class XianLXKXXActivity extends CommonActivity implements View.OnClickListener,BuYXKDialog.ClickInterface,
        XuanZGLDWDialog.XuanZGLDWListener {


    //返回
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    //菜单按钮
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    //标题
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;


    //线路名称
    @AppInjectorView(id = R.id.xianlmch)
    private TextView xianLMCh;

    //业务名称
    @AppInjectorView(id = R.id.yehmch)
    private TextView yeHMCh;

    //许可证号
    @AppInjectorView(id = R.id.xukzhh)
    private TextView xuKZhH;

    //管理单位
    @AppInjectorView(id = R.id.deptname)
    private TextView deptName;

    //经营区域
    @AppInjectorView(id = R.id.jingyqy)
    private TextView jingYQY;

    //班线类型
    @AppInjectorView(id = R.id.banxlx)
    private TextView banXLX;

    //班次类别
    @AppInjectorView(id = R.id.banchlb)
    private TextView banChLB;

    //起点
    @AppInjectorView(id = R.id.qid)
    private TextView qiD;

    //终点
    @AppInjectorView(id = R.id.qidian)
    private TextView qiDian;

    //起点区划代码
    @AppInjectorView(id = R.id.qidqchzh)
    private TextView qiDQChZh;

    //终点区划代码
    @AppInjectorView(id = R.id.qidianqchzh)
    private TextView qiDianQChZh;

    //主要途经站点
    @AppInjectorView(id = R.id.zhuytkzd)
    private TextView zhuYTKZD;

    //经营权限
    @AppInjectorView(id = R.id.jingyqx)
    private TextView jingYQX;

    //营运里程
    @AppInjectorView(id = R.id.zonglch)
    private TextView zongLCh;

    //日发班次
    @AppInjectorView(id = R.id.rifbc)
    private TextView riFBC;

    //录入人
    @AppInjectorView(id = R.id.lurr)
    private TextView luRR;

    //录入人签名
    @AppInjectorView(id = R.id.lurrq)
    private TextView luRRQ;

    /**
     * Shows the chosen management unit's name; clicking it opens the unit selection dialog.
     */
    @AppInjectorView(id = R.id.displayselecttv)
    private TextView xuanZGLDW;// 管理单位

    private RelativeLayout edittime_ly, edittime_ly2;
    private TextView edittime, edittime2;
    private Button xuk_btn, buyxk_btn;

    /**
     * Starts as today's date, set in init; the permit click strips its dashes in place, and that
     * stripped form is what the permit request carries.
     */
    private String begintime = "";// 起始时间
    /**
     * Stays empty until the end date picker sets it; while it is empty the permit button only
     * shows a toast.
     */
    private String endtime = "";// 结束时间
    private String maxendtime = "";// 最大结束时间
    private String rtnCode;
    /**
     * Sends the refusal request and also holds the return code that OnHttpResponse reads for that
     * reply.
     */
    private XianlushenchaModel xianlshchmodel;
    private String staffId;
    private BuYXKDialog bd;
    private YeHXKModel dmodel;
    private XianLXKModel xianlxkmodel;

    /**
     * Both unit fields are set only by refreshPriorityUI; an empty unit ID blocks the permit path.
     */
    private String selectDanwei = "";// 选择的管理单位
    private String selectDanweiId = "";// 选择的管理单位的ID
    private String departmentId;
    private String xianlid;

    /**
     * These two codes tag the refuse and permit requests, and OnHttpResponse uses them to tell the
     * replies apart.
     */
    @AppInjectorResource(id = R.string.keyxlxkbtg_trancode)
    private String nopermit_apicode;//不通过api
    @AppInjectorResource(id = R.string.keyxlxktg_trancode)
    private String permit_apicode;//通过api

    /**
     * Request code for the refusal reason screen; REQUSET, declared further down as 1, is used for
     * the approval screen.
     */
    public static final int REQUSET2 = 2;


    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // The layout must be set before init, because init looks up views with findViewById.
        setContentView(R.layout.xianlxkxxactivity);

        init();

    }

    private void init() {

        title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("xianLTitlt"));

        // The caller must put a XianLShenCh under this key; there is no null check, and the route
        // ID read here is sent with both the permit and refuse requests.
        XianLShenCh ci = (XianLShenCh) getIntent().getSerializableExtra("xianLXX");
        xianlid = ci.getXianLID();
        xianLMCh.setText(ci.getXianLMCh());
        yeHMCh.setText(ci.getYeHMCh());
        xuKZhH.setText(ci.getXuKZhH());
        deptName.setText(ci.getDeptName());
        jingYQY.setText(ci.getJingYQY());
        banXLX.setText(ci.getBanXLX());
        banChLB.setText(ci.getBanChLB());
        qiD.setText(ci.getQiD());
        qiDian.setText(ci.getQiDian());
        qiDQChZh.setText(ci.getQiDQChZh());
        qiDianQChZh.setText(ci.getQiDianQChZh());
        zhuYTKZD.setText(ci.getZhuYTKZD());
        jingYQX.setText(ci.getShenQJYQX());
        zongLCh.setText(ci.getYingYLCh());
        riFBC.setText(ci.getRiFBC());
        luRR.setText(ci.getLuRR());
        luRRQ.setText(ci.getLuRRQ());

        xuanZGLDW.setOnClickListener(this);

        // The logged-in staff's ID and department ID go into both requests and are also passed to
        // the unit selection dialog.
        staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
        departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();

        // Each model is created once, and this activity registers as its listener so that replies
        // reach OnHttpResponse.
        if (xianlshchmodel == null) {
            xianlshchmodel = new XianlushenchaModel(this);
        }
        xianlshchmodel.addResponseListener(this);

        if (dmodel == null) {
            dmodel = new YeHXKModel(this);
        }
        dmodel.addResponseListener(this);

        if (xianlxkmodel == null) {
            xianlxkmodel = new XianLXKModel(this);
        }
        xianlxkmodel.addResponseListener(this);

        edittime_ly = (RelativeLayout) findViewById(R.id.edittime_ly);
        edittime_ly.setOnClickListener(this);
        edittime_ly2 = (RelativeLayout) findViewById(R.id.edittime_ly2);
        edittime_ly2.setOnClickListener(this);
        edittime = (TextView) findViewById(R.id.edittime);
        edittime2 = (TextView) findViewById(R.id.edittime2);
        // Prefills the start date with today, so the user has to pick only an end date.
        edittime.setText(TimeUtil.getCurrentDate());
        begintime = edittime.getText().toString().trim();

        xuk_btn = (Button) findViewById(R.id.xuk_btn);
        xuk_btn.setOnClickListener(this);

        buyxk_btn = (Button) findViewById(R.id.buyxk_btn);
        buyxk_btn.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void OnHttpResponse(String apiCode, String response) {

        // Refusal reply: the screen closes only when the model's return code is "1000"; any other
        // code shows a failure toast and the screen stays open.
        if (apiCode == nopermit_apicode) {
            rtnCode = xianlshchmodel.getRtnCode();
            if (rtnCode.equals("1000")) {
                Toast.makeText(this, "许可完毕。", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, "许可失败。", Toast.LENGTH_LONG).show();
            }
        }
        // Permit reply: the screen shows completion and closes without checking a return code.
        if (apiCode == permit_apicode) {
            Toast.makeText(this, "许可完毕。", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Intent intent1;
        switch (v.getId()) {
            case R.id.edittime_ly:
                selectQShDate();
                break;
            case R.id.edittime_ly2:
                selectJZhDate();
                break;
            case R.id.displayselecttv: // 管理单位
                Dialog guanLDW = new XuanZGLDWDialog(XianLXKXXActivity.this,
                        staffId, departmentId, XianLXKXXActivity.this);
                guanLDW.show();
                break;
            case R.id.xuk_btn:// 许可
                // Checks run in this order: management unit, then end date, then the date range;
                // the first check that fails shows its toast and stops the click.
                if (selectDanweiId.equals("") || selectDanweiId == null) {
                    Toast.makeText(this, "请选择管理单位。",
                            Toast.LENGTH_LONG).show();
                } else if (endtime.equals("")) {
                    Toast.makeText(this, "请选择截止时间。", Toast.LENGTH_LONG).show();
                } else {

                    // Removing dashes lets the date strings parse as Long numbers for the
                    // comparisons below. Because the fields are overwritten, a later click or the
                    // permit request sees the dash-free values.
                    begintime = begintime.replace("-", "");
                    endtime = endtime.replace("-", "");
                    Log.i("开始时间：", begintime);
                    // The upper bound comes from TimeUtil.dateCount with begintime and the
                    // arguments 8 and -1; the matching toast speaks of an 8-year limit.
                    maxendtime = TimeUtil.dateCount(begintime, 8, -1);
                    Log.i("截止时间：", endtime);
                    Log.i("最大截止时间：", maxendtime);

                    Long longbegintime = Long.valueOf(begintime);
                    Long longendtime = Long.valueOf(endtime);
                    Long longmaxendtime = Long.valueOf(maxendtime);

                    // The dates are compared as plain numbers, so the check holds only while both
                    // strings use the same digit layout.
                    if (longendtime < longbegintime) {
                        Toast.makeText(this, "选择的起始时间不能大于截止时间。",
                                Toast.LENGTH_LONG).show();
                    } else if (longendtime > longmaxendtime) {
                        Toast.makeText(this, "选择的截止时间不能超过8年。",
                                Toast.LENGTH_LONG).show();
                    } else {
                        // 跳转到审查通过界面
                        intent = new Intent(this, ShenChTGActivity.class);
                        // The permit request is not sent here; it waits for this screen to return
                        // RESULT_OK in onActivityResult.
                        startActivityForResult(intent, REQUSET);
                    }
                }
                break;
            case R.id.buyxk_btn:// 不许可
                intent1 = new Intent(this, ShenChBTGActivity.class);
                // Passes the flag extra with value xuk to the reason screen; the reason comes back
                // under the extra yuany.
                intent1.putExtra("flag", "xuk");
                startActivityForResult(intent1, REQUSET2);
                break;
            default:
                break;
        }

    }

    // 显示起始时间
    private void selectQShDate() {
        Dialog timeDialog = new TPCDateTimeDialog(this, R.style.alert_dialog, false, new TPCDateTimeDialog.OnDateSetListener() {


            @Override
            public void onDismiss(DialogInterface dialog) {


            }

            @Override
            public void onDateSet(String year, String monthOfYear, String dayOfMonth, String hour, String minute, String dateTime) {
                String datetime = dateTime.replace("-", "").replace(" ", "").replace(":", "");
                Long time = Long.valueOf(datetime);
                // The picked text is shown and stored with its separators; the permit click
                // removes only the dashes.
                edittime.setText(dateTime);
                begintime = dateTime;
            }
        });
        timeDialog.show();
    }

    // 显示结束时间
    private void selectJZhDate() {
        // Same dialog as the start picker, but it fills the end date field and endtime.
        Dialog timeDialog = new TPCDateTimeDialog(this, R.style.alert_dialog, false, new TPCDateTimeDialog.OnDateSetListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {


            }

            @Override
            public void onDateSet(String year, String monthOfYear, String dayOfMonth, String hour, String minute, String dateTime) {
                String datetime = dateTime.replace("-", "").replace(" ", "").replace(":", "");
                Long time = Long.valueOf(datetime);
                edittime2.setText(dateTime);
                endtime = dateTime;
            }
        });
        timeDialog.show();
    }

    public static final int REQUSET = 1;

    @Override
    public void click(String yuanY) { // 不许可

        // BuYXKDialog callback: it sends the refusal at once with the given reason, like the path
        // through ShenChBTGActivity.
        xianlshchmodel.shenChBTG(nopermit_apicode,xianlid, staffId, yuanY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The unit, the stripped dates and the staff IDs are read at this moment, so they are the
        // values validated on the last permit click.
        if (requestCode == REQUSET && resultCode == Activity.RESULT_OK) {
            xianlxkmodel.xianLPermit(permit_apicode,xianlid, selectDanweiId, begintime, endtime, staffId, departmentId);
        }

        if (requestCode == REQUSET2 && resultCode == Activity.RESULT_OK) {
            // If this screen returns RESULT_OK with no Intent, data is null here and reading the
            // extra throws.
            String yuany = data.getStringExtra("yuany");
            xianlshchmodel.shenChBTG(nopermit_apicode,xianlid, staffId, yuany);
        }


    }

    @Override
    public void refreshPriorityUI(String selectGLDW, String selectGLDWID) {
        // Called by XuanZGLDWDialog when a unit is picked; the stored ID is what the permit check
        // and the permit request use.
        selectDanwei = selectGLDW;
        selectDanweiId = selectGLDWID;
        xuanZGLDW.setText(selectDanwei);

    }

}
