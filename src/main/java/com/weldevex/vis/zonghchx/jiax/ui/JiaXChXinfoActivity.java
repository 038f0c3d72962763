/*
 * Shows the detail rows for one record and offers a title-bar menu that opens two sub-lists. init
 * reads the title, FROM and id extras, and hides the review buttons and time row when the caller
 * is the search list; initdata then requests getXiangXXX for that id. OnHttpResponse binds
 * commonModel.xiangXXX to the list or shows the empty-data text. The menu button builds a popup
 * with the two menu entries, and choosing one starts JiaXChXGDXXActivity with the same id and type
 * "1" or "2".
 */
package com.weldevex.vis.zonghchx.jiax.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.weldevex.vis.zonghchx.weixqychx.adapter.XiangXAdapter;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class JiaXChXinfoActivity extends CommonActivity implements View.OnClickListener {

    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    
    @AppInjectorResource(id = R.string.getweiXQYChXXX_trancode)
    private String getXiangXtc;
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView xiangXXXLv;
    @AppInjectorView(id = R.id.time_layout2)
    private LinearLayout time_layout2;
    @AppInjectorView(id = R.id.kaiBShJ_time)
    private TextView kaiBShJ_time;
//审核
    @AppInjectorView(id=R.id.shenhe)
    private Button shenhe;
    @AppInjectorView(id=R.id.fuShen)
private Button fuShen;
    @AppInjectorView(id=R.id.fushen_ll)
private LinearLayout fushen_ll;
    /**
     * Replaced by the model's list on each reply, so the ArrayList created in init only holds
     * until the first response.
     */
    private List<String> XiangX;
    
    @AppInjectorView(id = R.id.title)
    private View view;

    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    
    private String From = "";
    private CommonModel commonModel;
    private XiangXAdapter xiangXAdapter;

    private LinearLayout layout;
    /**
     * Entry order must match the positions handled in onClickFunction: index 0 starts type "1" and
     * index 1 starts type "2".
     */
    private  String[] menu = { "办公及教室", "教练场" };
    private ListView functionList;
    private PopupWindow popupWindow;
    private String id;
    
    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.xiangxxxactivity);
        
        init();
        
        initdata();
    }
    
    private void initdata() {

        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        commonModel.addResponseListener(this);
        // The last argument is fixed at "2" for every request made here.
        commonModel.getXiangXXX(getXiangXtc, id , "2");
        
    }

    private void init() {
        
        title_back_btn.setOnClickListener(this);
        title_menu_btn.setOnClickListener(this);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        
        XiangX = new ArrayList<String>();
        From =getIntent().getStringExtra("FROM");
                // id must be read here, before initdata uses it in the request.
                id = getIntent().getStringExtra("id");
        // equals is called on the FROM extra, so every launcher must supply it;
        // JiaXChXListActivity passes "CHAXLIST".
        if (From.equals("CHAXLIST")) {
            fushen_ll.setVisibility(View.GONE);
            time_layout2.setVisibility(View.GONE);
            fuShen.setVisibility(View.GONE);
            shenhe.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void OnHttpResponse(String trancode, String result) {
        // Only the reply whose trancode is the same String object as getXiangXtc is handled.
        if (trancode == getXiangXtc) {
                XiangX = commonModel.xiangXXX;
            
            if (XiangX.size() == 0) {
                xiangXXXLv.setEmptyView(emptyData_tv);
            }else {
                xiangXAdapter = new XiangXAdapter(this, XiangX);
                xiangXXXLv.setAdapter(xiangXAdapter);
                
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.title_menu_btn:
                onClickFunction();
                break;
            default:
                break;
        }
    }
    
    private void onClickFunction() {

        // The popup sits just below the title view, and its x is two thirds of the screen width
        // less popwindowMagingright; for a 1080-pixel-wide screen, that is 720 minus the margin.
        int y = view.getBottom();
        int x = MobileUtil.getScreenWidth(this) * 2 / 3
                - popwindowMagingright;
        System.out.println("x,y===============" + x + "," + y);

        // A new layout, list and popup are built on every menu tap, so popupWindow refers only to
        // the latest one.
        layout = (LinearLayout) LayoutInflater.from(JiaXChXinfoActivity.this).inflate(
                R.layout.map_popwindow_dialog, null);
        functionList = (ListView) layout.findViewById(R.id.lv_dialog);
        functionList
                .setAdapter(new ArrayAdapter<String>(JiaXChXinfoActivity.this, R.layout.map_popwindow_dialog_context,
                		R.id.item_txt, menu));

        // 显示PopupWindow
        popupWindow = showPopupWindow(x, y, JiaXChXinfoActivity.this, layout);

        // The item listener is attached after the popup is shown; both cases dismiss the popup and
        // clear the field before starting the next screen.
        functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                    long arg3) {
                switch (position) {
                    // 办公及教室
                    case 0:

                        // 关闭PopWindow
                        popupWindow.dismiss();
                        popupWindow = null;

                        Intent intent = new Intent(JiaXChXinfoActivity.this,
                        		JiaXChXGDXXActivity.class);
                        Bundle bundle = new Bundle();
                        // putExtras copies these bundle entries into the intent extras, which
                        // JiaXChXGDXXActivity reads with getStringExtra.
                        bundle.putString("id", id);
                        bundle.putString("yeMTitlt", "办公及教室");
                        bundle.putString("type", "1");
                        intent.putExtras(bundle);
                        JiaXChXinfoActivity.this.startActivity(intent);

                        break;
                    // 教练场
                    case 1:
                        popupWindow.dismiss();
                        popupWindow = null;

                        Intent intent1 = new Intent(JiaXChXinfoActivity.this,
                        		JiaXChXGDXXActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", id);
                        bundle1.putString("yeMTitlt", "教练场");
                        bundle1.putString("type", "2");
                        intent1.putExtras(bundle1);
                        JiaXChXinfoActivity.this.startActivity(intent1);

                        break;
                    default:
                        break;
                }

            }
        });

    }

}
