/*
 * Shows the full details of one vehicle and opens the screens that hold its related records. init
 * fills the labelled TextViews from the CheLInfo passed in the Intent under "cheLXX" and keeps
 * that vehicle's ID. The title-bar menu button opens a popup list built from menu, and picking an
 * entry starts the matching record activity with a title and the vehicle ID. Before each launch,
 * showRoundBar puts up a progress indicator, and onResume dismisses it when this screen returns to
 * the front. This screen makes no network query, so OnHttpResponse does nothing.
 */
package com.weldevex.vis.zonghchx.chelchx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLInfo;

import java.util.List;

/**
 * 车辆信息
 */
public class cheLXXActivity extends CommonActivity {

    // 返回键
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    // 左上角标题
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    // 右上角选项按钮
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;


    @AppInjectorView(id = R.id.cheLXKZhH)
    private TextView cheLXKZhH;        //许可证号
    @AppInjectorView(id = R.id.cheLYHMCh)
    private TextView cheLYHMCh;       //业户名称
    @AppInjectorView(id = R.id.cheLGLDW)
    private TextView cheLGLDW;       //管理单位
    @AppInjectorView(id = R.id.chePH)
    private TextView chePH;         //车牌号
    @AppInjectorView(id = R.id.chuChRQ)
    private TextView chuChRQ;       //出厂日期
    @AppInjectorView(id = R.id.shangHRQ)
    private TextView shangHRQ;      //上户日期
    @AppInjectorView(id = R.id.gouChRQ)
    private TextView gouChRQ;      //购车日期
    @AppInjectorView(id = R.id.cheLShBDM)
    private TextView cheLShBDM;     //识别代码
    @AppInjectorView(id = R.id.faDJH)
    private TextView faDJH;      //发动机号
    @AppInjectorView(id = R.id.cheLLB)
    private TextView cheLLB;      //车辆类别
    @AppInjectorView(id = R.id.cheLJYFW)
    private TextView cheLJYFW;    //经营范围
    @AppInjectorView(id = R.id.cheLHFJG)
    private TextView cheLHFJG;    //核发机关
    @AppInjectorView(id = R.id.cheLPFRQ)
    private TextView cheLPFRQ;   //批复日期
    @AppInjectorView(id = R.id.cheLYShZhH)
    private TextView cheLYShZhH;   //运输证号
    @AppInjectorView(id = R.id.cheLIcKH)
    private TextView cheLIcKH;   //IC卡号
    @AppInjectorView(id = R.id.cheLZhT)
    private TextView cheLZhT;   //状态标志
    @AppInjectorView(id = R.id.luRR)
    private TextView luRR;   //录入人
    @AppInjectorView(id = R.id.luRRQ)
    private TextView luRRQ;   //录入日期
    @AppInjectorView(id = R.id.changKG)
    private TextView changKG;


    private ListView functionList;

    // 车辆ID
    private String cheLID;

    private LinearLayout layout;
    // 弹出框
    private PopupWindow popupWindow;
    @AppInjectorView(id = R.id.title)
    private View view;

    private List<String> groups;

    /**
     * The order of these entries must match the switch cases in the menu click handler. Index 0
     * opens the annual review records, index 4 the stop records, 5 and 6 the second-level
     * maintenance records and their penalties.
     */
    private String[] menu = new String[]{"年度审验记录", "等级评定记录", "证件打印记录", "等评处罚记录", "车辆报停信息", "二级维护记录", "二维处罚记录"};

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    private void init() {

        // The screen title comes from the "cheLXXXX" extra, which is a different key from the one
        // the record screens read.
        title_title_tv.setText(getIntent().getStringExtra("cheLXXXX"));

        // The "cheLXX" extra must be present and must be a CheLInfo, because the cast and the
        // getCheLID call assume both.
        CheLInfo cl = (CheLInfo) getIntent().getSerializableExtra("cheLXX");
        // Every screen launched from the menu receives this ID under the "cheLID" key.
        cheLID = cl.getCheLID();
        chePH.setText(cl.getChepHM());
        cheLYHMCh.setText(cl.getYeHMCh());
        cheLXKZhH.setText(cl.getXuKZhH());
        cheLGLDW.setText(cl.getDeptName());
        chuChRQ.setText(cl.getChuChRQ());
        shangHRQ.setText(cl.getShangHRQ());
        gouChRQ.setText(cl.getGouChRQ());
        cheLShBDM.setText(cl.getCheLShBDM());
        faDJH.setText(cl.getFaDJH());
        cheLLB.setText(cl.getCheLLB());
        cheLJYFW.setText(cl.getJingYFW());
        // The issuing-authority field shows getXuKDeptName, while the management-unit field above
        // shows getDeptName.
        cheLHFJG.setText(cl.getXuKDeptName());
        cheLPFRQ.setText(cl.getPeiFRQ());
        cheLYShZhH.setText(cl.getYunShZhH());
        cheLIcKH.setText(cl.getiCCard_Num());
        cheLZhT.setText(cl.getZhuangTBZh());
        luRR.setText(cl.getLuRR());
        luRRQ.setText(cl.getLuRRQ());
        changKG.setText(cl.getChangKG());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap builds and shows a new popup menu through onClickFunction.
        title_menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFunction();
            }
        });
    }

    /**
     * No request is sent from this screen, so any reply is ignored.
     */
    @Override
    public void OnHttpResponse(String tranCode, String result) {

    }


    // 点击右上角按钮弹出功能菜单
    private void onClickFunction() {
        // The popup's top edge sits at the bottom of the title view, and its left edge sits at two
        // thirds of the screen width less popwindowMagingright. For example, a screen 1080 pixels
        // wide gives 720 minus that margin.
        int y = view.getBottom();
        int x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
        System.out.println("x,y===============" + x + "," + y);
        LayoutInflater inflater = LayoutInflater.from(this);

        // The layout, the list and the popup are rebuilt on every call, so nothing from an earlier
        // menu carries over.
        layout = (LinearLayout) inflater.inflate(R.layout.map_popwindow_dialog, null);
        functionList = (ListView) layout.findViewById(R.id.lv_dialog);
        // The row text comes straight from menu, so a row's position equals the menu index that
        // the switch below tests.
        functionList.setAdapter(new ArrayAdapter<>(this, R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
        popupWindow = showPopupWindow(x, y, this, layout);

        functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                switch (position) {
                    // 年度审验记录
                    case 0:
                        // Every case follows the same order: dismiss the popup and drop its
                        // reference, show the progress bar, then start the target screen with a
                        // title and cheLID.
                        popupWindow.dismiss();
                        popupWindow = null;
                        showRoundBar();
                        Intent intent = new Intent(cheLXXActivity.this, cheLNShActivity.class);
                        // The title passed on is "年审信息", not the menu text for this entry.
                        intent.putExtra("title_title_tv", "年审信息"); // 年度审验记录
                        intent.putExtra("cheLID", cheLID);
                        startActivity(intent);
                        break;
                    // 等级评定记录
                    case 1:
                        popupWindow.dismiss();
                        popupWindow = null;
                        showRoundBar();
                        Intent intent_dengjpd = new Intent(cheLXXActivity.this, chelDengJPDActivity.class);
                        intent_dengjpd.putExtra("title_title_tv", "等级评定信息");
                        intent_dengjpd.putExtra("cheLID", cheLID);
                        startActivity(intent_dengjpd);
                        break;
                    // 证件打印
                    case 2:
                        popupWindow.dismiss();
                        popupWindow = null;
                        showRoundBar();
                        Intent intent_zhengjdy = new Intent(cheLXXActivity.this, cheLZhJDYActivity.class);
                        intent_zhengjdy.putExtra("title_title_tv", "证件打印信息");
                        intent_zhengjdy.putExtra("cheLID", cheLID);
                        startActivity(intent_zhengjdy);
                        break;
                    // 等评处罚详情
                    case 3:
                        popupWindow.dismiss();
                        popupWindow = null;
                        showRoundBar();
                        Intent intent_dengJPDchfjl = new Intent(cheLXXActivity.this, chelDengJPDChFJLActivity.class);
                        intent_dengJPDchfjl.putExtra("title_title_tv", "等级评定处罚信息");
                        intent_dengJPDchfjl.putExtra("cheLID", cheLID);
                        startActivity(intent_dengJPDchfjl);
                        break;
                    // 车辆报停
                    case 4:
                        popupWindow.dismiss();
                        popupWindow = null;
                        showRoundBar();
                        Intent intent_baoTXX = new Intent(cheLXXActivity.this, cheLBTXXActivity.class);
                        intent_baoTXX.putExtra("title_title_tv", "车辆报停信息");
                        intent_baoTXX.putExtra("cheLID", cheLID);
                        startActivity(intent_baoTXX);
                        break;
                    // 二级维护记录 / 二维处罚记录
                    case 5:
                    // Positions 5 and 6 share one path. Position 5 opens chelErJWHActivity and
                    // position 6 opens chelErJWHChFJLActivity, and the title is the menu text at
                    // that index, so position 6 gives "二维处罚记录".
                    case 6:
                        popupWindow.dismiss();
                        popupWindow = null;
                        showRoundBar();
                        Intent intent_erJWH = new Intent(cheLXXActivity.this, position == 5 ? chelErJWHActivity.class : chelErJWHChFJLActivity.class);
                        intent_erJWH.putExtra("title_title_tv", menu[position]);
                        intent_erJWH.putExtra("cheLID", cheLID);
                        startActivity(intent_erJWH);
                        break;
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("xingxixnxi ==", "kkkkkkkkk");
        // This clears the progress bar shown before a record screen was launched. The null check
        // covers resumes that follow no launch, such as the first start.
        if (roundBar != null) {
            roundBar.dismiss();
            roundBar = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
