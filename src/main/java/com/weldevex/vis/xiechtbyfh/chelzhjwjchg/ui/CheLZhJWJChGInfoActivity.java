/*
 * Shows the detail lines handed over by the list screen, along with a form for a transfer notice
 * and a popup menu in the title bar. init reads the title and the DataList extra from the Intent,
 * and initData then builds the detail adapter from that list, so init has to run first. One
 * onClick tells the back, menu and upload buttons apart by view id. Upload checks four inputs in
 * order and toasts the first empty one, or a success message when all four are filled. The menu
 * button builds a one-entry popup; its item closes the popup and toasts that there is no data.
 */
package com.weldevex.vis.xiechtbyfh.chelzhjwjchg.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheLZhJWJChGInfoActivity extends CommonActivity implements
        View.OnClickListener {

    @AppInjectorView(id = R.id.chaogshf_sp)
    private Spinner chaogshfSp;
    @AppInjectorView(id = R.id.zhuanjlx_sp)
    private Spinner zhuanjlxSp;

    @AppInjectorView(id = R.id.wenjshm_et)
    private EditText wenjshmEt;
    @AppInjectorView(id = R.id.wenjlb_et)
    private EditText wenjlbEt;

    @AppInjectorView(id = R.id.upload_btn)
    private LinearLayout uploadBtn;
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView xiangXXXLv;

    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    private CheLChXInfoAdapter xiangXAdapter;// 详细信息适配器
    /**
     * Holds the detail strings from the DataList extra. It is null when the Intent carries no such
     * extra.
     */
    private List<String> XiangX;

    /**
     * These form values are read again on each upload click.
     */
    private String chaoGShF = "";
    private String zhuanJLX = "";
    private String wenJShM = "";
    private String wenJLB = "";
    // 弹出窗口内按钮控件
    private ListView functionList;
    // 各种布局
    private LinearLayout layout;
    /**
     * Points to the current popup. It is replaced on each menu click and set to null once its item
     * is chosen.
     */
    private PopupWindow popupWindow;
    /**
     * The bottom edge of this title view gives the popup's y position.
     */
    @AppInjectorView(id = R.id.title)
    private View view;

    /**
     * Labels for the popup list. The item-click switch handles only position 0, which matches this
     * single entry.
     */
    private String[] menu = new String[]{"等级评定委托函记录"};
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // initData builds the adapter from XiangX, which init loads from the Intent, so the two
        // calls must stay in this order.
        init();
        initData();
    }

    private void initData() {

        xiangXAdapter = new CheLChXInfoAdapter(this, XiangX);
        xiangXXXLv.setAdapter(xiangXAdapter);

    }

    private void init() {
        // The activity itself is the listener for all three buttons; onClick separates them by
        // view id.
        title_back_btn.setOnClickListener(this);
        title_menu_btn.setOnClickListener(this);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));

        XiangX = new ArrayList<>();
        // The empty list is replaced by the Intent's DataList, which the list screen fills from
        // the tapped item's data.
        XiangX = getIntent().getStringArrayListExtra("DataList");

        uploadBtn.setOnClickListener(this);
    }

    @Override
    public void OnHttpResponse(String tag, String response) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                this.finish();
                break;
            case R.id.title_menu_btn:
                onClickFunction();
                break;
            case R.id.upload_btn:
                chaoGShF = chaogshfSp.getSelectedItem().toString().trim();
                zhuanJLX = zhuanjlxSp.getSelectedItem().toString().trim();
                wenJShM = wenjshmEt.getText().toString().trim();
                wenJLB = wenjlbEt.getText().toString().trim();

                // The two spinner texts are checked first, then the two text fields. Only the
                // first empty input is reported; for example, if the description and the file list
                // are both empty, only the description toast appears.
                if (!chaoGShF.equals("")) {
                    if (!zhuanJLX.equals("")) {
                        if (!wenJShM.equals("")) {
                            if (!wenJLB.equals("")) {
                                DialogUtil.showToastShort(this, "保存成功。");
                            } else {
                                DialogUtil.showToastShort(this, "请填写文件列表。");
                            }
                        } else {
                            DialogUtil.showToastShort(this, "请填写文件说明。");
                        }
                    } else {
                        DialogUtil.showToastShort(this, "请选择转籍类型。");
                    }
                } else {
                    DialogUtil.showToastShort(this, "请选择抄告省份。");
                }

                break;
            default:
                break;
        }
    }

    /********************************* 弹出菜单的功能 *********************/
    private void onClickFunction() {
        int x;
        int y;
        // 计算对话框的位置
        y = view.getBottom();
        // y is the title view's bottom edge. x is two thirds of the screen width minus the
        // inherited popwindowMagingright; for example, a width of 1080 and a margin of 40 give
        // 680.
        x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
        System.out.println("x,y===============" + x + "," + y);

        LayoutInflater inflater = LayoutInflater.from(this);
        // 引入窗口配置文件
        layout = (LinearLayout) inflater.inflate(
                R.layout.map_popwindow_dialog, null);
        // The popup's list shows the menu array, one item_txt row per label.
        functionList = (ListView) layout.findViewById(R.id.lv_dialog);
        functionList.setAdapter(new ArrayAdapter<String>(this,
                R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
        // The inherited showPopupWindow receives the inflated layout and position, and the window
        // it returns is kept so the item click can dismiss it.
        popupWindow = showPopupWindow(x, y, this, layout);

        functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long arg3) {
                // Position 0 dismisses the popup, drops the reference to it and shows a "no data
                // yet" toast. Other positions do nothing.
                switch (position) {
                    case 0:// 等级评定委托函记录
                        popupWindow.dismiss();
                        popupWindow = null;
                        DialogUtil.showToastShort(CheLZhJWJChGInfoActivity.this, "暂时无数据。");
                        break;


                }
            }
        });
    }

}
