/*
 * Shows the detail rows of one case in read-only form. It takes the record id, source and title
 * from the launching intent. Then it asks CommonModel for the detail rows and lists them when the
 * reply arrives.
 */
package com.weldevex.vis.jichgl.xianchxx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.weixqychx.adapter.XiangXAdapter;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

/** 
 * @ClassName: AnJChXInfoActivity 
 * @Description: 案件查询信息
 */
public class AnJChXInfoActivity extends CommonActivity implements View.OnClickListener {
	@AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.fuShen)
    private Button fuShen;
    @AppInjectorView(id = R.id.shenhe)
    private Button shenhe;
    @AppInjectorView(id = R.id.fushen_ll)
    private LinearLayout fushen_ll;
    @AppInjectorResource(id = R.string.getAnJChXinfo_trancode)
    private String getXiangXtc;
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView xiangXXXLv;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    @AppInjectorView(id = R.id.time_layout2)
    private LinearLayout time_layout2;
    @AppInjectorView(id = R.id.title)
    private View view;
    /**
     * Detail rows; replaced by the model's xiangXXX list when the reply arrives.
     */
    private List<String> XiangX;
    private CommonModel commonModel;
    private XiangXAdapter xiangXAdapter;
    private String id;
    private String From = "";
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		setContentView(R.layout.xiangxxxactivity);
        init();
        // init has to run first, because initdata sends the id that init reads from the intent.
        initdata();
	}
	private void initdata() {
		if(commonModel==null){
    		commonModel = new CommonModel(this);
    	}
    	commonModel.addResponseListener(this);
    	commonModel.getXiangXXX(getXiangXtc, id, "");
		
	}
	private void init() {
		title_menu_btn.setVisibility(View.GONE);
        title_back_btn.setOnClickListener(this);
        title_menu_btn.setOnClickListener(this);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        XiangX = new ArrayList<String>();
        From = getIntent().getStringExtra("FROM");
        id = getIntent().getStringExtra("id");
        // The FROM extra must be present, since equals is called on it; "CHAXLIST" hides the
        // review and approval controls.
        if(From.equals("CHAXLIST")){
        	fushen_ll.setVisibility(View.GONE);
        	time_layout2.setVisibility(View.GONE);
        	fuShen.setVisibility(View.GONE);
        	shenhe.setVisibility(View.GONE);
        }
	}
	@Override
	public void OnHttpResponse(String tranCode, String data) {
		// Only the detail transaction is handled; an empty reply shows the no-data text instead of
		// an adapter.
		if(tranCode == getXiangXtc){
			XiangX = commonModel.xiangXXX;
			if (XiangX.size() == 0){
				xiangXXXLv.setEmptyView(emptyData_tv);
			}else {
				xiangXAdapter = new XiangXAdapter(this,XiangX);
				xiangXXXLv.setAdapter(xiangXAdapter);
			}
		}
	}
	@Override
	public void onClick(View v) {
		// Only the back button does anything; the menu button is hidden in init and falls through
		// to default.
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;

		default:
			break;
		}
		
	}

}
