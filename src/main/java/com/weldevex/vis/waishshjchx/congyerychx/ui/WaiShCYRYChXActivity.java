/*
 * Searches for staff records either by ID card number or by certificate number, with a target
 * province chosen in a spinner. init sets the ID card mode as the default and derives the
 * requesting province code from the logged-in staff's department name. The search button validates
 * the input, maps the spinner's province name to a code with ShengFen, and asks CongYRYModel to
 * query page 1. When the model answers with the getListtc code, the records are listed by name and
 * ID card, and tapping one opens WaiShCYRYChXInfoActivity with that record.
 */
package com.weldevex.vis.waishshjchx.congyerychx.ui;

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
import com.weldevex.vis.util.IDCardValidate;
import com.weldevex.vis.waishshjchx.congyerychx.domain.staffInfo;
import com.weldevex.vis.waishshjchx.congyerychx.model.CongYRYModel;
import com.weldevex.vis.waishshjchx.util.ShengFen;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.text.ParseException;

/**
 * 从业人员信息查询
 */
public class WaiShCYRYChXActivity extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener{

	/**
	 * Both values are refreshed from the input fields by valida. Switching mode clears the other
	 * value, so normally only one of them is sent.
	 */
	private String shenFZhH="";
	private String congYZGZhH="";
	// 省份
	private String shenfen = "";
	/**
	 * Worked out at search time from the spinner's current province name.
	 */
	private String shenFBM = "";
	// 发起方省编码
	private String faQFBM = "";
	@AppInjectorView(id = R.id.zigzhh_rl)
	private RelativeLayout zigzhhRl;// 从业资格证件
	@AppInjectorView(id = R.id.zigzhh_ll)
	private LinearLayout zigzhhLl;
	@AppInjectorView(id = R.id.zigzhh_img)
	private ImageView zigzhhImg;
	@AppInjectorView(id = R.id.shenfzhh_rl)
	private RelativeLayout shenfzhhRl;// 身份证号
	@AppInjectorView(id = R.id.shenfzhh_ll)
	private LinearLayout shenfzhhLl;
	@AppInjectorView(id = R.id.shenfzhh_img)
	private ImageView shenfzhhImg;
	@AppInjectorView(id = R.id.shenfzhh_et)
	private EditText shenfzhhEt;// 身份证号输入框
	@AppInjectorView(id = R.id.congyzgzhh_et)
	private EditText congyzgzhhEt;// 从业资格证号输入框
	@AppInjectorView(id = R.id.shengf_sp)
	private Spinner shengfSp;
	@AppInjectorView(id = R.id.waishchl_lv)// 从业人员信息展示
	private SwipeMenuRefreshListView mListView;
	/**
	 * Created in initData rather than injected, and registered there as this activity's response
	 * source.
	 */
	private CongYRYModel mModel;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;// 右侧按钮
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;// 返回按钮
	@AppInjectorView(id = R.id.sous_ll)
	private LinearLayout search_button;// 搜索
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;// 网络加载问题布局
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;
	/**
	 * Null until the first non-empty result arrives; each later non-empty result replaces it with
	 * a new adapter.
	 */
	QuickAdapter adapter;
	@AppInjectorResource(id=R.string.congyrychx)
	private String getListtc;// 从业人员信息
	
	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	private void init() {
		titleMenuBtn.setVisibility(View.GONE);
		mListView.setEmptyView(empty_layout);
		back.setOnClickListener(this);
		search_button.setOnClickListener(this);
		shenfzhhRl.setOnClickListener(this);
		zigzhhRl.setOnClickListener(this);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		
		// Expects a Staff configuration to be stored already; its department name is used as a
		// province name to get faQFBM once for this screen.
		Staff staff = getAPP().getAppConfig().getConfig(Staff.class);
		shenfen = staff.getDepartmentName();
		faQFBM = ShengFen.getShengFBM(shenfen);
		
		// Selects ID card mode on start, matching the visible input area in the same way the
		// shenfzhh_rl click does.
		shenfzhhImg.setImageResource(R.drawable.check_on);
		zigzhhImg.setImageResource(R.drawable.check);
	}

	private void initData() {
		if (mModel == null) {
			mModel = new CongYRYModel(this);
		}
		// Without this registration the model's OnHttpResponse would never reach this activity.
		mModel.addResponseListener(this);
	}

	@Override
	public void OnHttpResponse(String tranCode, String result) {
		// This compares references, which matches because the model hands back the same String
		// object given to getCongYRYXX.
		if(tranCode==getListtc){
			// congYRY is not null here, because the model sets it before notifying listeners.
			if (mModel.congYRY.getStaffInfoList() != null
					&& mModel.congYRY.getStaffInfoList().size() > 0) {
					adapter= new QuickAdapter<staffInfo>(
							this,
							R.layout.item_list_app, mModel.congYRY.getStaffInfoList()) {
						@Override
						protected void convert(BaseAdapterHelper helper,
								staffInfo item) {
							helper.setImageDrawable(
									R.id.iv_icon, context
									.getResources()
									.getDrawable(
											R.drawable.jlrs));
							helper.setText(R.id.tv_name,
									item.getStaffName());
							helper.setText(R.id.tv_fname,
									item.getIdCard());
						}
					};
					mListView.setAdapter(adapter);
				
			}	else {
					// An empty result clears the rows already on screen, so results from an
					// earlier search do not stay visible.
					if(adapter!=null){
						adapter.clear();
						adapter.notifyDataSetChanged();
					}
				// Switches the empty view from the network problem layout to the "no data" text.
				mListView.setEmptyView(emptyData_tv);
			}
		}
	}
	
	// 跳转到从业人员信息详情
	public void ToCheLInfo(staffInfo congYRYItem) {
		Intent intent = new Intent(this, WaiShCYRYChXInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("CongYRY", congYRYItem);
		intent.putExtras(bundle);
		intent.putExtra("yeMTitlt", "从业人员信息");
		startActivity(intent);

	}

	/**
	 * Pull to refresh and load more are turned off in init, so these listener methods do nothing.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// roundBar is inherited; it is closed and cleared each time the activity comes back to the
		// foreground.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is shifted down by one before indexing the adapter: a tap at position
		// 1 opens item 0. adapter must already exist, which holds once a non-empty result has been
		// shown.
		staffInfo itemInfo = (staffInfo) adapter.getItem(position - 1);
		ToCheLInfo(itemInfo);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shenfzhh_rl:
			shenfzhhImg.setImageResource(R.drawable.check_on);
			zigzhhImg.setImageResource(R.drawable.check);
			shenfzhhLl.setVisibility(View.VISIBLE);
			zigzhhLl.setVisibility(View.GONE);
			// Clears the certificate number in both the field and the stored value, and resets the
			// province spinner, so a search in ID card mode sends only the ID number.
			congYZGZhH = "";
			congyzgzhhEt.setText("");
			ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
			break;

		case R.id.zigzhh_rl:
			shenfzhhImg.setImageResource(R.drawable.check);
			zigzhhImg.setImageResource(R.drawable.check_on);
			shenfzhhLl.setVisibility(View.GONE);
			zigzhhLl.setVisibility(View.VISIBLE);
			shenFZhH = "";
			shenfzhhEt.setText("");
			ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
			break;
		case R.id.title_back_btn:
			WaiShCYRYChXActivity.this.finish();
			break;
		case R.id.sous_ll:
			if (valida()) {
				// Every new search starts again from the first page.
				page = 1;
				// The province is read when the search runs, not when the spinner changes.
				shenfen = shengfSp.getSelectedItem().toString().trim();
				shenFBM = ShengFen.getShengFBM(shenfen);
				mModel.getCongYRYXX(getListtc, shenFZhH,congYZGZhH, shenFBM, faQFBM, page);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Reads both fields, upper-casing the ID number so that, for example, a trailing "x" becomes
	 * "X". It returns false when both fields are empty or the ID fails IDCardValidate, showing a
	 * message in each case. It returns true when the ID passes, or when only a certificate number
	 * is given.
	 */
	public boolean valida() {
		boolean valid = false;
		shenFZhH = shenfzhhEt.getText().toString().trim().toUpperCase();
		congYZGZhH = congyzgzhhEt.getText().toString().trim();

		if (TextUtils.isEmpty(shenFZhH) && TextUtils.isEmpty(congYZGZhH)) {
			Toast.makeText(getApplicationContext(),
					"请输入查询条件", Toast.LENGTH_SHORT).show();
		} else {
			if (!TextUtils.isEmpty(shenFZhH)) {
				String rtn = "";
				try {
					rtn = IDCardValidate.IDCardValidate(shenFZhH);
					// IDCardValidate returns an empty string for a valid number; any other text is
					// the reason it failed, shown as a toast.
					if (rtn.equals("")) {
						valid = true;
					} else {
						// 判断是否符合规则
						DialogUtil.showToastShort(this, rtn);
					}
				} catch (ParseException e2) {
					// 身份证格式有误
					DialogUtil.showToastShort(this, "身份证格式有误。");
				}
			} else {
				// A certificate-only search is accepted without any format check.
				valid = true;
			}
		}
		return valid;
	}
}
