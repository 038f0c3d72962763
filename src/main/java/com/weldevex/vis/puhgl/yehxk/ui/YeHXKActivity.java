/*
 * Shows the details of one yeH passed in the "YEHXX" extra and lets the user grant a permit, grant
 * a temporary permit, or refuse. A managing unit is chosen through XuanZGLDWDialog, whose callback
 * refreshPriorityUI stores the unit's name and id. Both permit buttons refuse to continue until
 * that id is set. They open ShenChTGActivity for a result, and on RESULT_OK the request goes
 * through dmodel.tempPermit. Refusing opens ShenChBTGActivity, and the reason it returns goes
 * through permitModel.shenChBTG. Responses from both models come back through OnHttpResponse,
 * which shows a toast and may close the screen.
 */
package com.weldevex.vis.puhgl.yehxk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.yehshch.model.YeHShCH_XKModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.puhgl.yehxk.model.YeHXKModel;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;

/**
 * @Description:业户许可详细界面，包括许可，临时许可，不予许可
 */
public class YeHXKActivity extends CommonActivity implements XuanZGLDWDialog.XuanZGLDWListener, View.OnClickListener, BuYXKDialog.ClickInterface {
    private YeHShCH_XKModel shenChModel;
    private YeHShCH_XKModel permitModel;
    private String rtnCode;
    private Button permitButton, buyButton, linshxk_btn;
    /**
     * Both start empty, and the permit buttons treat null or empty selectDanweiId as "no unit
     * chosen" until refreshPriorityUI fills them.
     */
    private String selectDanwei = "", selectDanweiId = "";
    /**
     * onActivityResult tests the literals 1 and 3, which equal REQUSET and REQUSET3, and tests
     * REQUSET2 by name.
     */
    public static final int REQUSET = 1;
    public static final int REQUSET2 = 2;
    public static final int REQUSET3 = 3;
    private BuYXKDialog permitDialog;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    /**
     * Injected from string resources; the same string instances are sent with requests and matched
     * again in OnHttpResponse.
     */
    @AppInjectorResource(id = R.string.getpuhyehxktg_trancode)
    private String permit_apicode;
    @AppInjectorResource(id = R.string.getpuhyehxkbtg_trancode)
    private String nopermit_apicode;

    @AppInjectorView(id = R.id.mCompanyName)
    private TextView companyName;// 企业名称
    @AppInjectorView(id = R.id.jingBR)
    private TextView jingBR;// 经办人
    @AppInjectorView(id = R.id.lianXDH)
    private TextView lianXDH;// 联系电话
    @AppInjectorView(id = R.id.lianxdzh)
    private TextView address;// 联系地址
    @AppInjectorView(id = R.id.youB)
    private TextView postalCode;// 邮编
    @AppInjectorView(id = R.id.qiYDJ)
    private TextView qiYDJ;
    @AppInjectorView(id = R.id.mOperateScope)
    private TextView jingYFW;// 经营范围
    @AppInjectorView(id = R.id.shenfzhh)
    private TextView shenFZhH;// 身份证号
    @AppInjectorView(id = R.id.fuZR)
    private TextView personInCharge;// 负责人
    @AppInjectorView(id = R.id.jingjxzh)
    private TextView jingjxzh;
    @AppInjectorView(id = R.id.chengLRQ)
    private TextView chengLRQ;// 成立日期
    @AppInjectorView(id = R.id.luRR)
    private TextView recorder;// 录入人
    @AppInjectorView(id = R.id.luRRQ)
    private TextView recordDate;// 录入日期
    @AppInjectorView(id = R.id.mManageUnit)
    private TextView guanLDW;
    private String companyId;
    private String departmentId;
    @AppInjectorView(id = R.id.displayselecttv)
    private TextView managingUnitSelector;
    private String staffId;
    private YeHXKModel dmodel;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call has
        // to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.puhyhxkxxactivity);
        init();
    }

    /**
     * @Description:YeHXKActivity初始化操作
     */
    private void init() {
        title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        // ci is used right away, so the launching intent must carry a YeH under "YEHXX", as
        // YeHXKMainActivity.ToYeHXKActivity puts one.
        YeH ci = (YeH) getIntent().getSerializableExtra("YEHXX");
        companyId = ci.getYeHID();
        companyName.setText(ci.getYeHMCh());
        guanLDW.setText(ci.getDeptName());
        address.setText(ci.getDiZh());
        shenFZhH.setText(ci.getShenFZhH());
        personInCharge.setText(ci.getFuZR());
        jingBR.setText(ci.getJingBR());
        postalCode.setText(ci.getYouZhBM());
        lianXDH.setText(ci.getLianXDH());
        jingjxzh.setText(ci.getJingJXZh());
        qiYDJ.setText(ci.getQiYDJ());
        chengLRQ.setText(ci.getChengLRQ());
        jingYFW.setText(ci.getJingYFW());
        recorder.setText(ci.getLuRR());
        recordDate.setText(ci.getLuRRQ());
        managingUnitSelector.setOnClickListener(this);
        // staffId and departmentId come from the stored Staff config and are sent with every
        // request and with the unit dialog.
        staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
        departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
        // Models are created only when missing, and this activity is registered as a response
        // listener on each.
        if (dmodel == null) {
            dmodel = new YeHXKModel(this);
        }
        dmodel.addResponseListener(this);

        if (permitModel == null) {
            permitModel = new YeHShCH_XKModel(this);
        }
        permitModel.addResponseListener(this);
        permitButton = findViewById(R.id.xuk_btn);
        permitButton.setOnClickListener(this);
        linshxk_btn = findViewById(R.id.linshxk_btn);
        linshxk_btn.setOnClickListener(this);
        buyButton = findViewById(R.id.buyxk_btn);
        buyButton.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void OnHttpResponse(String arg0, String arg1) {
        // On the refusal response the outcome is read from permitModel's rtn code: only the
        // literal "1000" gives the completion toast and closes the screen; any other code leaves
        // it open with the failure toast.
        if (arg0 == nopermit_apicode) {
            rtnCode = permitModel.getRtnCode();
            if (rtnCode.equals("1000")) {
                Toast.makeText(this, "许可完毕。", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, "许可失败。", Toast.LENGTH_LONG).show();
            }
        }

        // YeHXKModel passes permit_apicode here only after the ok code matched, so this branch
        // closes the screen without a further check.
        if (arg0 == permit_apicode) {
            Toast.makeText(this, "许可完毕。", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.buyxk_btn:// 不予许可
                intent = new Intent(this, ShenChBTGActivity.class);
                intent.putExtra("flag", "xuk");
                startActivityForResult(intent, REQUSET2);
                break;
            case R.id.xuk_btn:// 许可
                // Both permit paths check the unit first, because the chosen unit id is sent with
                // the request once the next screen returns RESULT_OK.
                if (selectDanweiId != null && !selectDanweiId.equals("")) {
                    intent = new Intent(this, ShenChTGActivity.class);
                    startActivityForResult(intent, REQUSET);
                } else {
                    Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.linshxk_btn:// 临时许可
                if (selectDanweiId != null && !selectDanweiId.equals("")) {
                    intent = new Intent(this, ShenChTGActivity.class);
                    startActivityForResult(intent, REQUSET3);
                } else {
                    Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.displayselecttv:
                // This activity is passed as the listener, so the dialog's choice arrives in
                // refreshPriorityUI.
                Dialog gldwDialog = new XuanZGLDWDialog(this, staffId, departmentId, this);
                gldwDialog.show();
                break;
            default:
                break;
        }

    }

    /*
     * dialog 回调函数
     */
    @Override
    public void click(String yuanY) {
        // Sends the refusal with the reason typed in the dialog, the same request onActivityResult
        // sends for REQUSET2.
        permitModel.shenChBTG(nopermit_apicode, companyId, staffId,
                yuanY);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1 and 3 both go through tempPermit with permit_apicode; only the flag ("xuk" or
        // "linshxk") differs.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            dmodel.tempPermit(permit_apicode, companyId, selectDanweiId, "xuk", staffId, departmentId);
        }
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            dmodel.tempPermit(permit_apicode, companyId, selectDanweiId, "linshxk", staffId, departmentId);
        }
        if (requestCode == REQUSET2 && resultCode == Activity.RESULT_OK) {
            // ShenChBTGActivity must return the refusal reason under "yuany"; data is read without
            // a null check once the result is RESULT_OK.
            String yuany = data.getStringExtra("yuany");
            permitModel.shenChBTG(nopermit_apicode, companyId, staffId, yuany);
        }
    }


    @Override
    public void refreshPriorityUI(String selectgldw, String selectgldwid) {
        // Stores the unit chosen in XuanZGLDWDialog; from here on the permit buttons pass their
        // guard and the chosen id is sent with the request.
        selectDanwei = selectgldw;
        selectDanweiId = selectgldwid;
        managingUnitSelector.setText(selectDanwei);
    }
}
