/*
 * Shows the details of one vehicle passed in the starting intent and lets the user approve or
 * reject it. Approval needs a management unit, chosen in XuanZGLDWDialog and returned through
 * refreshPriorityUI. The approve button then opens a confirmation screen, and the reject button
 * opens a screen that collects a reason. When either screen returns RESULT_OK, onActivityResult
 * sends the matching request through BanXChLShHModel. The reply comes back to OnHttpResponse,
 * matched by task name, which shows a toast and closes this screen on completion.
 */
package com.weldevex.vis.keygl.lvychlshh.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.keygl.banxchlshh.model.BanXChLShHModel;
import com.weldevex.vis.keygl.yehshch.model.YeHShCH_XKModel;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.keygl.yehxk.dialog.XuanZGLDWDialog;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.puhgl.yehxk.model.YeHXKModel;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

public class LvYChLShHXXActivity extends CommonActivity implements View.OnClickListener,
        BuYXKDialog.ClickInterface,
//下边这个是用来选择管理单位用的
        XuanZGLDWDialog.XuanZGLDWListener {


    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;

    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;

    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    @AppInjectorView(id = R.id.jingyzh_layout)
    private LinearLayout jingYXZhLayout;

    //发动机号
    @AppInjectorView(id = R.id.faDJH)
    private TextView faDJH;

    //类别
    @AppInjectorView(id = R.id.cheLLB)
    private TextView cheLLB;

    //车辆经营范围
    @AppInjectorView(id = R.id.cheLJYFW)
    private TextView cheLJYFW;

    //录入日期
    @AppInjectorView(id = R.id.luRRQ)
    private TextView luRRQ;

    //车辆类型
    @AppInjectorView(id = R.id.cheLLX)
    private TextView cheLLX;


    //业户名称
    @AppInjectorView(id = R.id.cheLYHMCh)
    private TextView cheLYHMCh;

    @AppInjectorView(id = R.id.cheLGLDW)
    private TextView cheLGLDW;

    //录入人
    @AppInjectorView(id = R.id.luRR)
    private TextView luRR;

    //车型号
    @AppInjectorView(id = R.id.cheLXH)
    private TextView cheLXH;

    //车牌号
    @AppInjectorView(id = R.id.chePH)
    private TextView chePH;

    //车辆识别代码
    @AppInjectorView(id = R.id.cheLShBDM)
    private TextView cheLShBDM;

    //购车日期
    @AppInjectorView(id = R.id.gouChRQ)
    private TextView gouChRQ;

    //长宽高
    @AppInjectorView(id = R.id.changKG)
    private TextView changKG;

    //上户日期
    @AppInjectorView(id = R.id.shangHRQ)
    private TextView shangHRQ;

    //许可证号
    @AppInjectorView(id = R.id.cheLXKZhH)
    private TextView cheLXKZhH;

    //出厂日期
    @AppInjectorView(id = R.id.chuChRQ)
    private TextView chuChRQ;
    //选择管理单位
    @AppInjectorView(id = R.id.displayselecttv)
    private TextView xuanZGLDW;
    //通过审核请求的API
    @AppInjectorResource(id = R.string.getlvychlshhtg_trancode)
    private String shenhtg_apicode;
    //不通过审核请求的API
    @AppInjectorResource(id = R.string.getlvychlshhbtg_trancode)
    private String shenhbtg_apicode;
    private String staffId;
    /**
     * Both ids are read from the Staff entry of the app configuration in init and are sent with
     * the dialog and the review requests.
     */
    private String departmentId;

    //数据模型
    private BanXChLShHModel  banxchlshhmodel;
    private YeHShCH_XKModel yehxukemodel;

    private BuYXKDialog bd;
    private String selectDanwei = "";
    private String selectDanweiId = "";
    /**
     * Set only when a reject reply arrives, from the return code held by the model.
     */
    private String rtnCode;
    //审核通过按钮
    private Button shenhtg_btn;
    //页面跳转的请求码
    public static final int REQUSET = 1;
    /**
     * Request codes that tell onActivityResult which screen returned: 1 for the approval
     * confirmation, 2 for the reject reason.
     */
    public static final int REQUSET2 = 2;
    //审核不通过的按钮
    private Button buyshh_btn;
    private YeHXKModel dmodel;
    private String cheLID;
    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chelshhactivity);
        init();
    }

    private void init() {
        jingYXZhLayout.setVisibility(View.GONE);
        title_menu_btn.setVisibility(View.GONE);

        title_title_tv.setText(this.getIntent().getStringExtra("lvychelshhTitlt"));
       // The starting intent must carry a Serializable CheLInfo under the key CheLInfo; if it is
       // absent, cl is null and the next line throws.
       CheLInfo cl = (CheLInfo)(this.getIntent().getSerializableExtra("CheLInfo"));
        cheLID = cl.getCheLID();
        //车牌号
        chePH.setText(cl.getChepHM());

        //业户名称
        cheLYHMCh.setText(cl.getYeHMCh());
        //许可证号
        cheLXKZhH.setText(cl.getXuKZhH());
        //管理单位
        cheLGLDW.setText(cl.getDeptName());
        //出厂日期
        chuChRQ.setText(cl.getChuChRQ());
        //上户日期
        shangHRQ.setText(cl.getShangHRQ());
        //购车日期
        gouChRQ.setText(cl.getGouChRQ());
        //车辆识别代码
        cheLShBDM.setText(cl.getCheLShBDM());
        //发动机号
        faDJH.setText(cl.getFaDJH());
        changKG.setText(cl.getChangKG());
        //类别
        cheLLB.setText(cl.getCheLLB());
        //类型
        cheLLX.setText(cl.getCheLLX());
        //车型号
        cheLXH.setText(cl.getCheLXH());
        //经营范围
        cheLJYFW.setText(cl.getJingYFW());
        //录入人
        luRR.setText(cl.getLuRR());
        //录入日期
        luRRQ.setText(cl.getLuRRQ());
        xuanZGLDW.setOnClickListener(this);

        staffId = getAPP().getAppConfig()
                .getConfig(Staff.class).getId();

        departmentId = getAPP().getAppConfig()
                .getConfig(Staff.class).getDepartmentId();
        // Each model is created only when the field is still null, and this activity registers as
        // its response listener, so replies from all three models arrive in OnHttpResponse.
        if (banxchlshhmodel == null){
            banxchlshhmodel = new BanXChLShHModel(this);
        }
        banxchlshhmodel.addResponseListener(this);

        if (dmodel == null) {
            dmodel =  new YeHXKModel(this);
        }
        dmodel.addResponseListener(this);
        if (yehxukemodel == null) {
            yehxukemodel = new YeHShCH_XKModel(this);
        }
        yehxukemodel.addResponseListener(this);
        shenhtg_btn = (Button) findViewById(R.id.shenhtg_btn);
        shenhtg_btn.setOnClickListener(this);

        buyshh_btn = (Button) findViewById(R.id.buyshh_btn);
        buyshh_btn.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LvYChLShHXXActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void OnHttpResponse(String taskName, String response) {
        if (taskName == shenhbtg_apicode){
            rtnCode = banxchlshhmodel.getRtnCode();
            // A return code of "1000" shows the completion toast and closes the screen. Any other
            // code shows the failure toast and leaves the screen open so the user can retry.
            if (rtnCode.equals("1000")) {
                Toast.makeText(this, "审核完毕。", Toast.LENGTH_LONG).show();
                finish();
            }else {
                Toast.makeText(this, "审核失败。", Toast.LENGTH_LONG).show();
            }
        }

        // The approval reply closes the screen without reading a return code.
        if (taskName == shenhtg_apicode) {
            Toast.makeText(this, "审核完毕。", Toast.LENGTH_LONG).show();
            finish();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buyshh_btn:
                Intent intent1 = new Intent(this,ShenChBTGActivity.class);

                intent1.putExtra("flag", "shenh");
                this.startActivityForResult(intent1, REQUSET2);
                break;

            case R.id.displayselecttv:

                Dialog  guanLDW = new XuanZGLDWDialog(this, staffId, departmentId, this);
                guanLDW.show();
                break;

            case R.id.shenhtg_btn:
                // "".equals is checked first and is false for null, so this test cannot throw.
                // selectDanweiId starts as "", so approval stays blocked until refreshPriorityUI
                // stores a unit id.
                if ("".equals(selectDanweiId) || null == selectDanweiId) {
                    Toast.makeText(this, "请选择管理单位。", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(this, ShenChTGActivity.class);
                    startActivityForResult(intent, REQUSET);
                }
                break;
        }
    }
    @Override
    public void click(String yuanY) {
        // Reject callback from BuYXKDialog: sends the same reject request as the REQUSET2 result
        // path, with the reason the dialog supplies.
        banxchlshhmodel.chelshhbtg(shenhbtg_apicode,cheLID,staffId,yuanY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed return sends the approval; a cancelled or failed confirmation screen
        // sends nothing.
        if (requestCode == REQUSET && resultCode == Activity.RESULT_OK) {
            	banxchlshhmodel.chelshhtg(shenhtg_apicode,selectDanweiId, staffId, cheLID,departmentId);

        }

        if (requestCode == REQUSET2 && resultCode == Activity.RESULT_OK) {

            // On RESULT_OK the reject screen must return an intent with a yuany extra, because
            // data is used here without a null check.
            String  yuany = data.getStringExtra("yuany");
         	banxchlshhmodel.chelshhbtg(shenhbtg_apicode,cheLID,staffId,yuany);
 		    }

    }

    @Override
    public void refreshPriorityUI(String selectGLDW, String selectGLDWID) {
        // Called by XuanZGLDWDialog with the chosen unit. The name is shown in the selector view,
        // and the id is what unlocks the approve button and is sent with the approval.
        selectDanwei = selectGLDW;
        selectDanweiId = selectGLDWID;
        xuanZGLDW.setText(selectDanwei);
    }

}
