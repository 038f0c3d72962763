/*
 * Lets a user approve a case. It loads the case detail through CommonModel and shows it in a list.
 * It then sends the chosen opinion through JiChGLModel. The first detail row carries the
 * opinion-document id and is hidden from the list; the spinner choice is turned into an opinion
 * code and decides whether a fine amount is required. The save button builds a ParAnJShP from the
 * id, staff id, opinion, remark and amount. The approval reply closes the screen on success.
 */
package com.weldevex.vis.jichgl.xianchxx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.jichgl.xianchxx.domain.ParAnJShP;
import com.weldevex.vis.jichgl.xianchxx.model.JiChGLModel;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.zonghchx.weixqychx.adapter.XiangXAdapter;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

/** 
 * @ClassName: AnJShPInfoActivity 
 * @Description: 案件审批
 */
public class AnJShPInfoActivity extends CommonActivity implements View.OnClickListener{
	@AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.shenpyj_sp)
    private Spinner shenPYJSp;
    @AppInjectorView(id = R.id.shenpyjdy_et)
    private EditText shenpyjdyEt;
    @AppInjectorView(id = R.id.save_btn)
    private Button save_btn;
    @AppInjectorResource(id = R.string.getAnJShPinfo_trancode)
    private String getXiangXtc;
    @AppInjectorResource(id = R.string.getAnJShP_trancode)
    private String getAnJShPtc;
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView xiangXXXLv;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    @AppInjectorView(id = R.id.chufje_et)
    private EditText chufjeEt;
    @AppInjectorView(id = R.id.anjshp_ll)
    private LinearLayout anjshpLl;
    @AppInjectorView(id = R.id.title)
    private View view;
    @AppInjectorView(id = R.id.chufje_ll)
    private LinearLayout chufjeLl;
    private List<String> XiangX;
    private CommonModel commonModel;
    private JiChGLModel anJShPModel;
    private XiangXAdapter xiangXAdapter;
    private String id;
    /**
     * Filled from the first detail row; it stays empty until the detail reply arrives.
     */
    private String yiJShId = "";
    private String From = "";
    private String shenpyj = "";
    private String chufje = "";
	private String staffId = "";
	private String shenpyjdy = "";
	/**
	 * True only while spinner position 1 is selected; it makes the fine amount mandatory on save.
	 */
	private boolean jinEBZh = false;
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
        init();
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
        save_btn.setOnClickListener(this);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        XiangX = new ArrayList<String>();
        From = getIntent().getStringExtra("FROM");
        id = getIntent().getStringExtra("id");
        // The approving staff id is read from the Staff entry in the app configuration.
        staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
        shenPYJSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // Spinner positions map to codes: 0 clears the opinion, and 1 to 5 give "2" to
                // "6"; for example, position 3 gives "4".
                if (position == 0) {
                	shenpyj = "";
                }
                // Position 1 shows the amount row; the else branch hides it and clears jinEBZh for
                // every other position, including 0.
                if (position == 1) {
                	chufjeLl.setVisibility(View.VISIBLE);
                	jinEBZh = true;
                	shenpyj = "2";
                }else {
                	chufjeLl.setVisibility(View.GONE);
                	jinEBZh = false;
				}
                if (position == 2) {
                	shenpyj = "3";
                }
                if (position == 3) {
                	shenpyj = "4";
                }
                if (position == 4) {
                	shenpyj = "5";
                }
                if (position == 5) {
                	shenpyj = "6";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

	}

	@Override
	public void OnHttpResponse(String tranCode, String data) {
		if(tranCode == getXiangXtc){
			XiangX = commonModel.xiangXXX;
			if (XiangX.size() == 0){
				anjshpLl.setVisibility(View.GONE);
				xiangXXXLv.setEmptyView(emptyData_tv);
			}else {
				save_btn.setOnClickListener(this);
				anjshpLl.setVisibility(View.VISIBLE);
				// 第一条记录携带意见书编号，不在列表中显示
				yiJShId = XiangX.get(0).split("@")[1];
				List<String> listView_date = new ArrayList<String>();
				// Row 0 is skipped, so the adapter shows every row but the first.
				for(int i =0;i<XiangX.size();i++){
					if(i!=0){
						listView_date.add(XiangX.get(i));
					}
				}
				xiangXAdapter = new XiangXAdapter(this,listView_date);
				xiangXXXLv.setAdapter(xiangXAdapter);
			}
		}
		if(tranCode==getAnJShPtc){
			DialogUtil.showToastShort(this,anJShPModel.anJSHPRtn.getRtnMsg());
			// The return message is always shown as a toast; the screen closes only when the
			// return code equals "1000", otherwise it stays open for another try.
			if(anJShPModel.anJSHPRtn.getRtnCode().equals("1000"))
				finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.save_btn:
			shenpyjdy = shenpyjdyEt.getText().toString().trim();
			// An opinion must be chosen first; position 0 leaves shenpyj empty and only a toast is
			// shown.
			if (!shenpyj.equals("")) {
				// The approval model is created on the first save and reused afterwards.
				if(anJShPModel==null){
					anJShPModel = new JiChGLModel(this);
				}
				anJShPModel.addResponseListener(this);
				// With the fine option, a blank amount blocks the request; for example, "500" is
				// sent as the last ParAnJShP argument.
				if(jinEBZh){
					chufje = chufjeEt.getText().toString().trim();
					if(!chufje.equals("")){
						ParAnJShP parA = new ParAnJShP(yiJShId, id, staffId, shenpyj, shenpyjdy,chufje);
						anJShPModel.anJShP(getAnJShPtc, parA);
					}else{
						DialogUtil.showToastShort(this,"请输入处罚的金额。");
					}
				}else{
					// Any opinion other than the fine option is sent with an empty amount.
					ParAnJShP parA = new ParAnJShP(yiJShId, id, staffId, shenpyj, shenpyjdy,"");
					anJShPModel.anJShP(getAnJShPtc, parA);
				}
			}else {
				DialogUtil.showToastShort(this,"请输入审批意见。");
			}
			break;
		default:
			break;
		}
	}

}
