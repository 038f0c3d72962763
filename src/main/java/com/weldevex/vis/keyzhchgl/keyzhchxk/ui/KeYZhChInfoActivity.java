/*
 * Shows one station record, chosen by the "id" extra, as a list of label and value rows loaded
 * through CommonModel, after dropping the license number, date, validity and licensor rows. When
 * opened with FROM set to "XUKE", the approve and reject buttons open child screens for a result.
 * onActivityResult turns that result into a xuKCZ request carrying "1", or "2" with the returned
 * reason, and a return code of "1000" closes the screen. The title menu opens a popup whose two
 * entries open KeYZhChGDXXActivity with type "1" or "2" for the same id. onCreateAfter runs init
 * before initdata because the request needs the id that init reads.
 */
package com.weldevex.vis.keyzhchgl.keyzhchxk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.keygl.yehshch.ui.ShenChBTGActivity;
import com.weldevex.vis.keygl.yehshch.ui.ShenChTGActivity;
import com.weldevex.vis.keygl.yehxk.dialog.BuYXKDialog;
import com.weldevex.vis.keyzhchgl.keyzhchxk.model.CommonModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.keyzhch.ui.KeYZhChGDXXActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述：客运站行政许可基本信息
 * 通过不同的参数实现客运站相关界面
 */
public class KeYZhChInfoActivity extends CommonActivity implements View.OnClickListener, BuYXKDialog.ClickInterface {
    /**
     * Transaction codes injected from resources; OnHttpResponse compares the incoming code with
     * each to pick its branch.
     */
    @AppInjectorResource(id = R.string.getweiXQYChXXX_trancode)
    private String getXiangXtc;
    @AppInjectorResource(id = R.string.getkeYZhChXKCZ_trancode)
    private String getXuKCZ;


    @AppInjectorView(id = R.id.buyxk_btn)
    private Button buyxkBtn;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.xuk_btn)
    private Button xuKBtn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView xiangXXXLv;
    @AppInjectorView(id = R.id.title)
    private View view;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;

    //从上一个页面传过来的参数
    private String From = "";
    //详细信息列表
    private List<String> XiangX;

    /**
     * Record id read from the "id" extra; it keys the detail request, both approve and reject
     * requests, and both menu screens.
     */
    private String id;


    //业务模型
    private CommonModel commonModel;

    //当前登录人员的departmentID 和登录人的id
    private String staffId;
    private String departmentId;


    /**
     * Popup entries; the list position of a tapped entry selects the case in onItemClick, so their
     * order must match the switch.
     */
    private String[] menu = {
            "从业人员", "客运站设施设备情况"
    };
    private LinearLayout layout;
    private ListView functionList;
    private PopupWindow popupWindow;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.weixqyinfoactivity);
        init();
        initdata();
    }

    private void initdata() {
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        // Registers this screen so the model's responses reach OnHttpResponse; it has to happen
        // before the request is sent.
        commonModel.addResponseListener(this);
        // Sends the detail request for id with a fixed "3" argument; the rows arrive later through
        // commonModel.xiangXXX.
        commonModel.getXiangXXX(getXiangXtc, id, "3");
    }

    private void init() {
        title_back_btn.setOnClickListener(this);
        //设置菜单按钮监听
        title_menu_btn.setOnClickListener(this);
        //获取上一个页面传递过来的标题并进行赋值
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        XiangX = new ArrayList<>();
        From = getIntent().getStringExtra("FROM");
        id = getIntent().getStringExtra("id");
        // Both values come from the logged-in Staff config and are sent with every approve or
        // reject request.
        staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
        departmentId = getAPP().getAppConfig().getConfig(Staff.class).getDepartmentId();
        //设置监听
        if ("XUKE".equals(From)) {
            // Only the "XUKE" entry wires these two buttons; from any other entry, tapping them
            // does nothing.
            xuKBtn.setOnClickListener(this);
            buyxkBtn.setOnClickListener(this);
        }
    }

    QuickAdapter adapter;

    @Override
    public void OnHttpResponse(String tranCode, String result) {

        if (tranCode == getXiangXtc) {
            XiangX = commonModel.xiangXXX;
            if (XiangX != null && XiangX.size() > 0) {

                // Rows have the form label@value. Removal goes through the iterator because
                // removing from the list during a for-each would throw
                // ConcurrentModificationException. For example, "许可人@x" is dropped, while a row
                // with any other label stays.
                Iterator<String> iter = XiangX.iterator();

                while (iter.hasNext()) {
                    String[] is = iter.next().split("@");

                    if (is[0].equals("道路经营许可证号") || is[0].equals("许可日期") || is[0].equals("有效期自") || is[0].equals("有效期止") || is[0].equals("许可人") || is[0].equals("许可时间")) {
                        iter.remove();
                    }
                }
                adapter = new QuickAdapter<String>(getApplicationContext(), R.layout.xiangxxx_lv_item, XiangX) {

                    @Override
                    protected void convert(BaseAdapterHelper helper, String item) {


                        // The -1 limit keeps trailing empty fields, so "label@" splits into two
                        // parts with an empty value rather than one part, and is[1] exists.
                        String[] is = item.split("@", -1);

                        // A literal "null" text or an empty field is shown as blank.
                        if (is[0].equals("null") || is[0].equals("")) {
                            helper.setText(R.id.ziDM_tv, "");
                        } else {
                            helper.setText(R.id.ziDM_tv, is[0]);
                        }
                        if (is[1].equals("null") || is[1].equals("")) {
                            helper.setText(R.id.ziDZh_tv, "");
                        } else {
                            helper.setText(R.id.ziDZh_tv, is[1]);
                        }

                        //填入虚线
                        XuXView v = new XuXView(KeYZhChInfoActivity.this);
                        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                        para.setMargins(10, 0, 20, 0);
                        v.setLayoutParams(para);
                        LinearLayout l1 = (LinearLayout) helper.getView(R.id.fubuju_ll);
                        LinearLayout l2 = (LinearLayout) helper.getView(R.id.fubuju2_ll);
                        // Row views are reused by the adapter, so the container is emptied before
                        // l2 and a new 1-pixel dashed line (10 left, 20 right margin) are added,
                        // keeping one line per row.
                        l1.removeAllViews();
                        l1.addView(l2);
                        l1.addView(v);
                    }

                };
                xiangXXXLv.setAdapter(adapter);
            } else {
                // An empty result clears rows left from an earlier response and shows the
                // empty-data text instead.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                xiangXXXLv.setEmptyView(emptyData_tv);
            }
        }
        //许可操作
        if (tranCode == getXuKCZ) {
            // Only the code "1000" counts as success: the message is shown and the screen closes.
            // Any other code shows the message and keeps the screen open.
            if (commonModel.xuKCZRtn.getRtnCode().equals("1000")) {
                DialogUtil.showToast(KeYZhChInfoActivity.this, commonModel.xuKCZRtn.getRtnMsg());
                finish();
            } else {
                DialogUtil.showToast(KeYZhChInfoActivity.this, commonModel.xuKCZRtn.getRtnMsg());
            }
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.buyxk_btn:

                // The rejection screen opens with flag "xuk", and its result comes back under
                // REQUSET3 carrying the reason.
                Intent buyxkIntent = new Intent(KeYZhChInfoActivity.this, ShenChBTGActivity.class);
                buyxkIntent.putExtra("flag", "xuk");
                startActivityForResult(buyxkIntent, REQUSET3);
                break;
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.title_menu_btn:
                onClickFunction();
                break;
            case R.id.xuk_btn:

                // The approval screen returns under REQUSET11; nothing is read from its result
                // data.
                Intent xukIntent = new Intent(this, ShenChTGActivity.class);
                startActivityForResult(xukIntent, REQUSET11);
                break;
            default:
                break;

        }

    }

    public static final int REQUSET11 = 11;
    public static final int REQUSET3 = 3;

    private void onClickFunction() {

        //弹出选项
        int y = view.getBottom();
        // The popup's x is two thirds of the screen width less the inherited popwindowMagingright
        // offset, and y is the bottom of the title bar; a 1080-pixel-wide screen gives 720 less
        // that offset.
        int x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
        System.out.println("x,y===============" + x + "," + y);
        //布局填充
        layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.map_popwindow_dialog, null);
        functionList = (ListView) layout.findViewById(R.id.lv_dialog);

        functionList.setAdapter(new ArrayAdapter<String>(this,
                R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
        popupWindow = showPopupWindow(x, y, this, layout);

        functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                Bundle bundle;
                switch (position) {
                    case 0:
                        // The popup is closed and released before the screen opens; position 0
                        // sends type "1" with the 从业人员 title, and position 1 sends type "2" with
                        // the facilities title.
                        popupWindow.dismiss();
                        popupWindow = null;
                        intent = new Intent(KeYZhChInfoActivity.this, KeYZhChGDXXActivity.class);
                        bundle = new Bundle();
                        bundle.putString("id", KeYZhChInfoActivity.this.id);
                        bundle.putString("yeMTitlt", "从业人员");
                        bundle.putString("type", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                    case 1:
                        popupWindow.dismiss();
                        popupWindow = null;
                        intent = new Intent(KeYZhChInfoActivity.this, KeYZhChGDXXActivity.class);
                        bundle = new Bundle();
                        bundle.putString("id", KeYZhChInfoActivity.this.id);
                        bundle.putString("yeMTitlt", "客运站设施设备情况");
                        bundle.putString("type", "2");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void click(String yuanY) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        String yuany;
        // Only RESULT_OK results act; approval sends "1" with an empty reason.
        if (requestCode == REQUSET11 && resultCode == RESULT_OK) {
            //通过许可
            commonModel.xuKCZ(getXuKCZ, id, "1", "", staffId, departmentId);
        }
        if (requestCode == REQUSET3 && resultCode == RESULT_OK) {
            //不通过许可，已将原因传回
            yuany = data.getStringExtra("yuany");
            commonModel.xuKCZ(getXuKCZ, id, "2", yuany, staffId, departmentId);
        }
    }
}
