/*
 * Searches vehicles either by plate (prefix spinner plus plate text) or by transport-certificate
 * word and number, filtered by a target province. On creation it wires the views, derives the
 * requesting side's province code from the staff department name, and registers itself with a
 * CheLChXModel. The search button runs valida, then asks the model for page 1; the model calls
 * back OnHttpResponse, which fills the list through a QuickAdapter or shows the empty view.
 * Tapping a row opens WaiShChLChXInfoActivity with that vehicleInfo.
 */
package com.weldevex.vis.waishshjchx.cheliangchx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.util.ChePHMJY;
import com.weldevex.vis.waishshjchx.cheliangchx.domain.vehicleInfo;
import com.weldevex.vis.waishshjchx.cheliangchx.model.CheLChXModel;
import com.weldevex.vis.waishshjchx.util.ShengFen;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

//车辆查询
public class WaiShChLChXActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener,View.OnClickListener,AdapterView.OnItemClickListener {
	@AppInjectorResource(id =R.string.chelxxchx)
	private String getListtc;
	/**
	 * 车辆信息查询service
	 */
	private CheLChXModel mModel;

	/**
	 * valida and the mode switches in onClick fill these fields, and the search passes them to the
	 * model; an empty string means that criterion is not set.
	 */
	private String yunShZhH="";//运输证字号
	private String yunShZhZ="";
	private String ziT="";//字头
	private String yanS="";//颜色
	private String chePHM="";//车牌号码
	private String shenfen="";// 省份
	private String shenFBM="";//省份编码
	/**
	 * Derived once in init from the staff department and sent as sourceservice on every search,
	 * while shenFBM is recomputed per search and sent as targetservice.
	 */
	private String faQFBM="";//发起方部门
	
	@AppInjectorView(id=R.id.waishchl_lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.yunshzhh_rl)
	private RelativeLayout yunshzhhRl;// 运输证字号点实头部栏目
	@AppInjectorView(id = R.id.cheph_rl)
	private RelativeLayout chephRl;// 车牌号开头的切换栏目
	@AppInjectorView(id = R.id.shengf_sp)
	private Spinner shengfSp;// 省份
	@AppInjectorView(id = R.id.yans_sp)
	private Spinner yansSp;// 颜色
	@AppInjectorView(id = R.id.yunshzhz_et)
	private EditText yunshzhzEt;
	@AppInjectorView(id = R.id.yunshzhh_et)
	private EditText yunshzhhEt;
	@AppInjectorView(id = R.id.zit_sp)
	private Spinner zitSp;// 字头
	@AppInjectorView(id = R.id.chephm_et)
	private EditText chephmEt;
	
	@AppInjectorView(id = R.id.yunshzhh_img)
	private ImageView yunshzhhImg;
	@AppInjectorView(id = R.id.cheph_img)
	private ImageView chephImg;
	
	@AppInjectorView(id = R.id.yunshzhh_ll)
	private LinearLayout yunshzhhLl;
	@AppInjectorView(id = R.id.cheph_ll)
	private LinearLayout chephLl;
	@AppInjectorView(id = R.id.yunshzhz_ll)
	private LinearLayout yunshzhzLl;
	
	@AppInjectorView(id = R.id.sous_ll)
	private LinearLayout search_button;// 查询按钮
	
	/**
	 * 车辆查询适配器
	 */
	QuickAdapter adapter;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}
	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		// OnHttpResponse replaces this empty view with emptyData_tv once a search returns no rows.
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		search_button.setOnClickListener(this);
		chephRl.setOnClickListener(this);
		yunshzhhRl.setOnClickListener(this);
		
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		// With pull-to-refresh and load-more both off, onRefresh and onLoadMore stay empty and
		// only the search button loads data.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		

		Staff staff=getAPP().getAppConfig()
				.getConfig(Staff.class);
		
		// The department name is treated as a province name; whatever ShengFen.getShengFBM returns
		// for it becomes faQFBM.
		shenfen=staff.getDepartmentName();
		faQFBM=ShengFen.getShengFBM(shenfen);
		// Plate mode is the starting mode, so its row gets the check_on image.
		chephImg.setImageResource(R.drawable.check_on);
		yunshzhhImg.setImageResource(R.drawable.check);
	}

	private void initData() {
		if (mModel == null) {
			mModel = new CheLChXModel(this);
		}
		mModel.addResponseListener(this);

		yansSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Maps the colour spinner position to the yans code: 0 gives "" (no filter), 1
				// gives "2", 2 gives "1", 3 and 4 keep their number, 5 gives "9"; any other
				// position keeps the previous value.
				if(position==0){
					yanS="";
				}
				if(position==1){
					yanS="2";
				}
				if(position==2){
					yanS="1";
				}
				if(position==3){
					yanS="3";
				}
				if(position==4){
					yanS="4";
				}
				if(position==5){
					yanS="9";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	@Override
	public void OnHttpResponse(String tranCode, String response) {
		// Reference comparison holds because getCheLXX hands back the same getListtc object passed
		// to it from the search click.
		if (tranCode == getListtc) {
			// A non-empty list builds a fresh adapter per search; a null or empty list clears the
			// old adapter and switches the list to emptyData_tv.
			if(mModel.cheLXX.getVehicleInfoList()!= null && mModel.cheLXX.getVehicleInfoList().size()>0){
				adapter= new QuickAdapter<vehicleInfo>(this, R.layout.item_list_app,mModel.cheLXX.getVehicleInfoList()) {
					@Override
					protected void convert(
							BaseAdapterHelper helper, vehicleInfo item) {
						helper.setImageDrawable(R.id.iv_icon,context.getResources().getDrawable(R.drawable.cl_img));
						helper.setText(R.id.tv_name, item.getVehicleNo()+item.getPlateColor());
						helper.setText(R.id.tv_fname, item.getVehicleType());
					}
				};
				mListView.setAdapter(adapter);
			}else{
				if(adapter!=null){
					adapter.clear();
					adapter.notifyDataSetChanged();
				}
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}
	
	/**
	 * 车辆信息
	 * 
	 */
	public void ToCheLInfo(vehicleInfo cheLItem) {
		Intent intent = new Intent(this, WaiShChLChXInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("CheLXX", cheLItem);
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "营运车辆信息");
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position is one above the adapter index, so position 1 reads adapter item 0.
		vehicleInfo itemInfo=(vehicleInfo) adapter.getItem(position-1);
		ToCheLInfo(itemInfo);
		
	}

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
			case R.id.title_back_btn:
				finish();
				break;
			// Certificate mode hides the plate row and clears plate, prefix and spinners, so a
			// search cannot mix criteria from both modes.
			case R.id.yunshzhh_rl://运输证号开始查询
				chephImg.setImageResource(R.drawable.check);
				yunshzhhImg.setImageResource(R.drawable.check_on);
				chephLl.setVisibility(View.GONE);
				yunshzhzLl.setVisibility(View.VISIBLE);
				yunshzhhLl.setVisibility(View.VISIBLE);
				
				ziT="";
				chePHM="";
					
				chephmEt.setText("");
				
				ShengFen.setSpinnerItemSelectedByValue(zitSp, "");
				ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
				ShengFen.setSpinnerItemSelectedByValue(yansSp, "");
				
				break;
			case R.id.cheph_rl://车牌号开始查询
				chephImg.setImageResource(R.drawable.check_on);
				yunshzhhImg.setImageResource(R.drawable.check);
				chephLl.setVisibility(View.VISIBLE);
				yunshzhzLl.setVisibility(View.GONE);
				yunshzhhLl.setVisibility(View.GONE);
				
				yunShZhZ="";
				yunShZhH="";
					
				yunshzhhEt.setText("");
				yunshzhzEt.setText("");
				
				// Only the province spinner is reset; colour and prefix keep their selection when
				// returning to plate mode.
				ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
				break;
				
			case R.id.sous_ll:
				if (valida()) {
					// Each search restarts at page 1; with load-more off no further page is ever
					// requested.
					page=1;
					// The target province is read from the spinner at search time, so after the
					// first search shenfen no longer holds the department name.
					shenfen=shengfSp.getSelectedItem().toString().trim();
					shenFBM=ShengFen.getShengFBM(shenfen);
					mModel.getCheLXX(getListtc,ziT,yanS,chePHM,yunShZhZ,yunShZhH,shenFBM,faQFBM,page);
				}
				break;
			default:
				break;
			}
	}

	/**
	 * Copies every input into the fields (plate upper-cased) and returns true only for a complete
	 * query. With a plate, ChePHMJY.chePHMJY must return "yes" and a prefix must be chosen,
	 * otherwise its returned text is shown. Without a plate, certificate word and number must both
	 * be given; for example, number "123" with an empty word is rejected.
	 */
	public boolean valida() {
		boolean valid = false;
		
		yunShZhH=yunshzhhEt.getText().toString().trim();
		yunShZhZ=yunshzhzEt.getText().toString().trim();
		chePHM=chephmEt.getText().toString().trim().toUpperCase();
		ziT=zitSp.getSelectedItem().toString().trim();

        if (TextUtils.isEmpty(chePHM) && TextUtils.isEmpty(yunShZhZ) && TextUtils.isEmpty(yunShZhH)) {
			Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
		}else if(!TextUtils.isEmpty(chePHM)){

            if(ChePHMJY.chePHMJY(chePHM).equals("yes")){
                if(!TextUtils.isEmpty(ziT)){
                    valid = true;
                }else{
                    DialogUtil.showToastShort(this, "请选择字头。");
                }
            }else{
                DialogUtil.showToastShort(this, ChePHMJY.chePHMJY(chePHM));

            }
        }else if(TextUtils.isEmpty(chePHM)){
            if(!TextUtils.isEmpty(yunShZhH) && TextUtils.isEmpty(yunShZhZ)){
                Toast.makeText(getApplicationContext(), "运输证字和运输证号必须同时输入", Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(yunShZhH) && !TextUtils.isEmpty(yunShZhZ)){
                Toast.makeText(getApplicationContext(), "运输证字和运输证号必须同时输入", Toast.LENGTH_SHORT).show();
            }else{
                valid = true;
            }

        }else{
            valid = true;
        }
		return valid;
	}
}
