/*
 * Shows one YeH record, received as the "YEHXX" extra, and lets staff grant a permit, grant a
 * temporary permit, or refuse one. Before granting, a management unit must be picked through
 * XuanZGLDWDialog, which refreshPriorityUI stores, and a start date may be picked through
 * TPCDateTimeDialog. Each grant button compares today and the start date with the record's
 * MuGSYXQZh date, computes an end date with TimeUtil, and opens ShenChTGActivity under a request
 * code that encodes the case. onActivityResult turns that code into a myPermit or tempPermit call
 * on YeHXKModel, and a refusal reason becomes a shenChBTG call. OnHttpResponse reports the outcome
 * and closes the screen.
 */
package com.weldevex.vis.keygl.yehxk.ui;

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
import com.weldevex.vis.keygl.yehshch.model.YeHShCH_XKModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.keygl.yehxk.model.YeHXKModel;
import com.weldevex.vis.keygl.yehxk.util.TimeUtil;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as the click handler for its own views and as the callback for the refusal dialog and the
 * unit picker.
 */
public class YeHXKXXActivity extends CommonActivity implements View.OnClickListener, BuYXKDialog.ClickInterface, XuanZGLDWDialog.XuanZGLDWListener {
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    @AppInjectorView(id = R.id.mCompanyName)
    private TextView yeHMCh;
    @AppInjectorView(id = R.id.mManageUnit)
    private TextView guanLDW;
    @AppInjectorView(id = R.id.lianxdzh)
    private TextView lianxdzh;
    @AppInjectorView(id = R.id.shenfzhh)
    private TextView shenFZhH;
    @AppInjectorView(id = R.id.fuZR)
    private TextView fuZR;
    @AppInjectorView(id = R.id.jingBR)
    private TextView jingBR;
    @AppInjectorView(id = R.id.youB)
    private TextView youB;
    @AppInjectorView(id = R.id.lianXDH)
    private TextView lianXDH;
    @AppInjectorView(id = R.id.jingjxzh)
    private TextView jingjxzh;
    @AppInjectorView(id = R.id.banXLX)
    private TextView banXLX;
    @AppInjectorView(id = R.id.chengLRQ)
    private TextView chengLRQ;
    @AppInjectorView(id = R.id.mOperateScope)
    private TextView jingYFW;
    @AppInjectorView(id = R.id.luRR)
    private TextView luRR;
    @AppInjectorView(id = R.id.luRRQ)
    private TextView luRRQ;

    @AppInjectorView(id = R.id.displayselecttv)
    private TextView xuanZGLDW;

    @AppInjectorResource(id = R.string.permit_apicode)
    private String permit_apicode;
    @AppInjectorResource(id = R.string.nopermit_apicode)
    private String nopermit_apicode;
    /**
     * dmodel sends the two grant requests; yehxukemodel sends refusals and holds the return code
     * read in OnHttpResponse.
     */
    private YeHXKModel dmodel;
    private YeHShCH_XKModel yehshchmodel;
    private YeHShCH_XKModel yehxukemodel;

    private String yeHID;

    private BuYXKDialog bd;

    private Button xuk_btn;
    private Button buyxk_btn;

    /**
     * Start date of the grant. The picker stores it with dashes, and each grant button rewrites it
     * without them, which is the form later sent.
     */
    private String begintime = "";
    //许可自动截止的时间
    private String endTimeTemppermit = "";

    private TextView edittime;
    private RelativeLayout edittime_ly;
    /**
     * End date worked out when a grant button is pressed and read back in onActivityResult once
     * ShenChTGActivity returns.
     */
    private String endTimemypermit = "";


    private String staffId;
    private String departmentId;
    private String yehuid = "";


    /**
     * Request codes for ShenChTGActivity. A tens digit of 1 is a permit and 2 a temporary permit.
     * A units digit of 1 means the record has no MuGSYXQZh date, 2 means that date ends before the
     * computed end and is sent in its place, and 3 means the computed end is sent. REQUSET3 is the
     * refusal screen.
     */
    public static final int REQUSET11 = 11;
    public static final int REQUSET12 = 12;
    public static final int REQUSET13 = 13;
    public static final int REQUSET21 = 21;
    public static final int REQUSET22 = 22;
    public static final int REQUSET23 = 23;
    public static final int REQUSET3 = 3;

    private String rtnCode;

    private Long longcureDate;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    private void init() {
        title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        // The record comes from the "YEHXX" extra set by YeHXKMainActivity. yehuid, not yeHID, is
        // what the requests send.
        YeH ci = (YeH) getIntent().getSerializableExtra("YEHXX");
        yeHID = ci.getYeHID();
        yeHMCh.setText(ci.getYeHMCh());
        guanLDW.setText(ci.getDeptName());
        lianxdzh.setText(ci.getDiZh());
        shenFZhH.setText(ci.getShenFZhH());
        fuZR.setText(ci.getFuZR());
        jingBR.setText(ci.getJingBR());
        youB.setText(ci.getYouZhBM());
        lianXDH.setText(ci.getLianXDH());
        jingjxzh.setText(ci.getJingJXZh());
        banXLX.setText(ci.getBanXLX());
        chengLRQ.setText(ci.getChengLRQ());
        jingYFW.setText(ci.getJingYFW());
        luRR.setText(ci.getLuRR());
        luRRQ.setText(ci.getLuRRQ());

        xuanZGLDW.setOnClickListener(this);


        staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
        departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();

        // recieveTime is parsed to a number only when non-empty, so longstrrecieve stays null for
        // records without it; the grant buttons read it only after the same non-empty check. A
        // non-digit value makes Long.valueOf throw here.
        recieveTime = ci.getMuGSYXQZh();
        if (!recieveTime.equals("")) {
            longstrrecieve = Long.valueOf(recieveTime);
        }
        yehuid = ci.getYeHID();


        // Both models report to this activity, and OnHttpResponse tells them apart by trancode.
        if (dmodel == null) {
            dmodel = new YeHXKModel(this);
        }
        dmodel.addResponseListener(this);
        if (yehxukemodel == null) {
            yehxukemodel = new YeHShCH_XKModel(this);
        }
        yehxukemodel.addResponseListener(this);


        edittime_ly = (RelativeLayout) findViewById(R.id.edittime_ly);
        edittime_ly.setOnClickListener(this);
        edittime = (TextView) findViewById(R.id.edittime);
        // Until a date is picked, the start date is whatever TimeUtil.getCurrentDate returns. The
        // grant buttons strip dashes from this text before parsing it, so it must hold only digits
        // apart from dashes.
        edittime.setText(TimeUtil.getCurrentDate());


        xuk_btn = (Button) findViewById(R.id.xuk_btn);
        xuk_btn.setOnClickListener(this);
        linshxk_btn = (Button) findViewById(R.id.linshxk_btn);
        linshxk_btn.setOnClickListener(this);
        buyxk_btn = (Button) findViewById(R.id.buyxk_btn);
        buyxk_btn.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * A refusal reply closes the screen only when the model's return code is "1000" and otherwise
     * shows a failure toast. A grant reply always shows the completion toast and closes the screen
     * without reading the response.
     */
    @Override
    public void OnHttpResponse(String tranCode, String response) {
        if (tranCode == nopermit_apicode) {
            rtnCode = yehxukemodel.getRtnCode();
            if (rtnCode.equals("1000")) {
                Toast.makeText(this, "许可完毕。", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, "许可失败。", Toast.LENGTH_LONG).show();
            }
        }
        if (tranCode == permit_apicode) {
            Toast.makeText(this, "许可完毕。", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("xingxixnxi ==", "kkkkkkkkk");
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
    }

    /**
     * 选择的管理单位
     */
    private String selectDanwei = "";
    private String selectDanweiId = "";


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the refusal screen under REQUSET3 (the literal 3); its reason is handled in
            // onActivityResult.
            case R.id.buyxk_btn:
                int i = 3;
                Intent intent1 = new Intent(YeHXKXXActivity.this, ShenChBTGActivity.class);
                intent1.putExtra("flag", "xuk");
                startActivityForResult(intent1, i);
                break;
            case R.id.xuk_btn:
                // A unit id from refreshPriorityUI is required; without one, only a toast is
                // shown.
                if (!selectDanweiId.equals("") && selectDanweiId != null) {

                    // Today is turned into a yyyyMMdd number, so comparing it with another such
                    // number follows calendar order: year digits outweigh month digits, which
                    // outweigh day digits.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    String cureDate = formatter.format(curDate);
                    Long longcureDate = Long.valueOf(cureDate);
                    // If the record has a MuGSYXQZh date and today is past it, the grant stops
                    // with a toast.
                    if (!recieveTime.equals("")) {
                        if (longcureDate > longstrrecieve) {
                            Toast.makeText(this, "该业户的母公司经营有效期已超期。", Toast.LENGTH_LONG).show();
                            break;
                        }
                    }

                    //获取当前日期，再加3年-截至日期
                    begintime = edittime.getText().toString().trim();
                    // Removing dashes leaves a digits-only date that Long.valueOf can parse below
                    // and that onActivityResult sends.
                    begintime = begintime.replace("-", "");
                    // Kept in the field because the request is sent only after ShenChTGActivity
                    // returns.
                    endTimemypermit = TimeUtil.dateCount(begintime, 4, -1);//计算出三年到期的日期

                    //判定是否打过回执。没有打过回执，就直接打回执。
                    if (recieveTime.equals("")) {
                        // With no MuGSYXQZh date there is nothing to cap the end date, so the
                        // computed end is used (REQUSET11).
                        Intent intent = new Intent(YeHXKXXActivity.this, ShenChTGActivity.class);
                        startActivityForResult(intent, REQUSET11);
                        break;
                    }
                    // A local parse of the same string, shadowing the field of the same name.
                    Long longstrrecieve = Long.valueOf(recieveTime);//母公司的截至日期
                    Long longstrendtime = Long.valueOf(endTimemypermit);//我的业务三年到期截至日期
                    Long longbegintime = Long.valueOf(begintime);//选择的起始日期
                    // The MuGSYXQZh date must fall strictly after the start. If it comes before
                    // the computed end, it becomes the end date (REQUSET12); if it is equal or
                    // later, the computed end stays (REQUSET13).
                    if (longstrrecieve > longbegintime) {
                        //有回执时间并且回执时间大于公司选择的日期。
                        if (longstrrecieve < longstrendtime) {
                            //母公司截至日期小于当前日期加3年。证明母公司只能给自己离职日期那一天的权限。
                            Intent intent = new Intent(YeHXKXXActivity.this, ShenChTGActivity.class);
                            startActivityForResult(intent, REQUSET12);
                            break;
                        } else {
                            //正常给3年权限
                            Intent intent = new Intent(YeHXKXXActivity.this, ShenChTGActivity.class);
                            startActivityForResult(intent, REQUSET13);
                            break;
                        }
                    } else {
                        // A MuGSYXQZh date on or before the chosen start rejects the grant.
                        Toast.makeText(this, "选择的起始时间不能超过母公司截止时间。", Toast.LENGTH_LONG).show();
                        break;
                    }

                } else {
                    Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
                }
                break;
            // Same checks as the permit button, but the end date comes from
            // TimeUtil.dateCount_month and the codes are 21 to 23, which onActivityResult maps to
            // tempPermit.
            case R.id.linshxk_btn:
                if (!selectDanweiId.equals("") && selectDanweiId != null) {

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    String cureDate = formatter.format(curDate);
                    Long longcureDate = Long.valueOf(cureDate);
                    if (!recieveTime.equals("")) {
                        if (longcureDate > longstrrecieve) {
                            Toast.makeText(this, "该业户的母公司经营有效期已超期。", Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                    //获取当前日期，再加3个月-截至日期
                    begintime = edittime.getText().toString().trim();
                    begintime = begintime.replace("-", "");
                    // Stored for onActivityResult, just as in the permit branch.
                    endTimemypermit = TimeUtil.dateCount_month(begintime, 3, -1);//计算出三个月到期的日期

                    //判定是否打过回执。
                    if (recieveTime.equals("")) {
                        //没有打过回执，就直接打回执。
                        Intent intent = new Intent(YeHXKXXActivity.this, ShenChTGActivity.class);
                        startActivityForResult(intent, REQUSET21);
                        break;
                    }
                    //有过回执。判定母公司日期是否可以用3个月。
                    Long longstrrecieve = Long.valueOf(recieveTime);//母公司的截至日期
                    Long longstrendtime = Long.valueOf(endTimemypermit);//我的业务三个月到期截至日期
                    Long longbegintime = Long.valueOf(begintime);//选择的起始日期
                    // Same three-way choice as the permit branch. A start on or past the MuGSYXQZh
                    // date fails, a MuGSYXQZh date before the computed end selects REQUSET22, and
                    // any other case selects REQUSET23.
                    if (longstrrecieve > longbegintime) {
                        if (longstrrecieve < longstrendtime) {
                            //母公司截至日期小于当前日期加3个月。证明母公司只能给的是自己离职日期那一天的权限。
                            Intent intent = new Intent(YeHXKXXActivity.this, ShenChTGActivity.class);
                            startActivityForResult(intent, REQUSET22);
                            break;
                        } else {
                            //正常给3个月权限
                            Intent intent = new Intent(YeHXKXXActivity.this, ShenChTGActivity.class);
                            startActivityForResult(intent, REQUSET23);
                            break;
                        }
                    } else {
                        Toast.makeText(this, "选择的起始时间不能超过母公司截止时间。", Toast.LENGTH_LONG).show();
                        break;
                    }


                } else {
                    Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
                }
                break;
            // Tapping the date row opens the picker.
            case R.id.edittime_ly:
                selectDate();
                break;

            // The unit picker gets the staff and department ids; its choice comes back through
            // refreshPriorityUI.
            case R.id.displayselecttv:
                Dialog guanLDW = new XuanZGLDWDialog(this, staffId, departmentId, this);
                guanLDW.show();
                break;
            default:
                break;
        }
    }

    /**
     * 日历对话框设置
     */
    private void selectDate() {

        // The picked value is shown and saved with its dashes. begintime is stripped again when a
        // grant button is pressed, so the picker's text only needs to reduce to digits.
        Dialog timeDialog = new TPCDateTimeDialog(this, R.style.alert_dialog, false,
                new TPCDateTimeDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(String year, String monthOfYear,
                                          String dayOfMonth, String hour, String minute, String dateTime) {
                        String datetime = dateTime.replace("-", "")
                                .replace(" ", "").replace(":", "");
                        Long.valueOf(datetime).longValue();//日期须为纯数字，否则抛出异常
                        edittime.setText(dateTime);
                        begintime = dateTime;
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
        timeDialog.show();
    }

    /**
     * Refusal dialog callback. It sends the reason straight to shenChBTG, the same request the
     * REQUSET3 result makes.
     */
    @Override
    public void click(String yuanY) {

        yehxukemodel.shenChBTG(nopermit_apicode, yehuid, staffId, yuanY);
    }

    /**
     * Only RESULT_OK replies act. Codes 21 to 23 call tempPermit with the integer argument 0, and
     * codes 11 to 13 call myPermit with 1. Codes 12 and 22 send recieveTime as the end date; the
     * others send the computed endTimemypermit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUSET21 && resultCode == RESULT_OK) {
            dmodel.tempPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, endTimemypermit, 0, staffId, departmentId);
        }
        if (requestCode == REQUSET22 && resultCode == RESULT_OK) {
            dmodel.tempPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, recieveTime, 0, staffId, departmentId);
        }
        if (requestCode == REQUSET23 && resultCode == RESULT_OK) {
            dmodel.tempPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, endTimemypermit, 0, staffId, departmentId);
        }

        if (requestCode == REQUSET11 && resultCode == RESULT_OK) {
            dmodel.myPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, endTimemypermit, 1, staffId, departmentId);
        }
        if (requestCode == REQUSET12 && resultCode == RESULT_OK) {
            dmodel.myPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, recieveTime, 1, staffId, departmentId);
        }
        if (requestCode == REQUSET13 && resultCode == RESULT_OK) {
            dmodel.myPermit(permit_apicode, yehuid, selectDanweiId,
                    begintime, endTimemypermit, 1, staffId, departmentId);
        }

        if (requestCode == REQUSET3 && resultCode == RESULT_OK) {
            // The refusal reason comes back under the "yuany" extra.
            String yuany = data.getStringExtra("yuany");
            yehxukemodel.shenChBTG(nopermit_apicode, yehuid, staffId, yuany);
        }
    }

    //临时许可
    private Button linshxk_btn;
    /**
     * Empty means the record has no MuGSYXQZh date; every check on it compares against the empty
     * string.
     */
    private String recieveTime = "";
    //母公司的截至日期
    private Long longstrrecieve;

    /**
     * Picker callback. The id gates both grant buttons and is sent as the unit, while the name is
     * only shown.
     */
    @Override
    public void refreshPriorityUI(String selectGLDW, String selectGLDWID) {
        selectDanwei = selectGLDW;
        selectDanweiId = selectGLDWID;
        xuanZGLDW.setText(selectDanwei);
    }
}
