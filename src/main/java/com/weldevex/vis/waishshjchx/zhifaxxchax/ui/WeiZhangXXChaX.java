/*
 * Queries enforcement case records in one of three modes (vehicle plate, practitioner
 * qualification number or case number) and lists the matching cases page by page. Tapping a mode
 * row in onClick switches which input block is visible and blanks the other modes' inputs. The
 * search row runs valida, which copies every input into fields, and then requests page 1 through
 * the model. onRefresh and onLoadMore resend the same stored fields, so those fields change only
 * on the next valid search. OnHttpResponse builds the adapter for page 1 or appends later pages,
 * and item taps pass the chosen CaseInfo to a detail screen.
 */
package com.weldevex.vis.waishshjchx.zhifaxxchax.ui;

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

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.util.ChePHMJY;
import com.weldevex.vis.waishshjchx.model.WaiShShJModel;
import com.weldevex.vis.waishshjchx.util.ShengFen;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.waishshjchx.zhifaxxchax.domain.CaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 执法信息查询
 * 
 */
public class WeiZhangXXChaX extends CommonActivity implements
		SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Created anew on every non-empty page-1 response and reused for appends; it stays null until
	 * the first non-empty response, which is why onRefresh and the empty branch check it.
	 */
	QuickAdapter adapter;

	@AppInjectorView(id = R.id.weizhang_lv)
	private SwipeMenuRefreshListView mListView;
	@AppInjectorView(id = R.id.empty_layout)
	private LinearLayout empty_layout;
	@AppInjectorView(id = R.id.emptyData_tv)
	private TextView emptyData_tv;

	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;// 返回前一布页面
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/**
	 * Transaction code sent with each request and compared in OnHttpResponse to pick out this
	 * screen's responses.
	 */
	@AppInjectorResource(id = R.string.zhifaxxchax)
	private String zhifaxxchaxTrancode;
	@AppInjectorView(id = R.id.weizhang_sous_ll)
	private LinearLayout sous_ll;

	@AppInjectorView(id = R.id.shengf_sp)
	private Spinner shengfSp;
	@AppInjectorView(id = R.id.weizhang_chepaihao_et)
	private EditText weizhang_chepaihao_et;
	@AppInjectorView(id = R.id.zit_sp)
	private Spinner zitSp;
	@AppInjectorView(id = R.id.yans_sp)
	private Spinner yansSp;

	@AppInjectorView(id = R.id.weizhang_congyerenyuan_et)
	private EditText weizhang_congyerenyuan_et;

	@AppInjectorView(id = R.id.weizhang_jingyinghuName_et)
	private EditText weizhang_jingyinghuName_et;
	@AppInjectorView(id = R.id.weizhang_anjianbianhao_et)
	private EditText weizhang_anjianbianhao_et;

	@AppInjectorView(id = R.id.cheph_img)
	private ImageView chephImg;
	@AppInjectorView(id = R.id.cheph_ll)
	private LinearLayout chephLl;
	@AppInjectorView(id = R.id.cheph_rl)
	private RelativeLayout chephRl;

	@AppInjectorView(id = R.id.congyzgzhh_img)
	private ImageView congyzgzhhImg;
	@AppInjectorView(id = R.id.congyzgzhh_ll)
	private LinearLayout congyzgzhhLl;
	@AppInjectorView(id = R.id.congyzgzhh_rl)
	private RelativeLayout congyzgzhhRl;

	@AppInjectorView(id = R.id.anjbh_img)
	private ImageView anjbhImg;
	@AppInjectorView(id = R.id.anjbh_ll)
	private LinearLayout anjbhLl;
	@AppInjectorView(id = R.id.anjbh_rl)
	private RelativeLayout anjbhRl;

	/**
	 * Created once in init, where the activity also registers itself as its response listener.
	 */
	private WaiShShJModel mModel;
	private List<CaseInfo> caseInfoList = new ArrayList<CaseInfo>();
	private String shenfen = "";
	private String shenFBM = "";
	private String operatorName = "";
	private String congYZGZhH = "";
	private String caseNo = "";// 案件编号
	private String plateFirstChar = "";
	/**
	 * Code set in initData from the colour spinner position; the first entry leaves it empty.
	 */
	private String plateColor = "";
	private String plateNumber = "";// 车牌号码
	private String queryType = "1";// 查询类型
									// 1：车牌号查询（默认）；2：从业人员资格证号查询；3：案件查询。

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		init();
		initData();
	}

	/**
	 * 初始化页面数据
	 * 
	 */
	private void initData() {

		// Maps the colour spinner position to the plateColor code. Position 1 sends "2" and
		// position 2 sends "1", so the order of entries differs from the codes. A position above 5
		// leaves the previous code in place.
		yansSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				if (position == 0) {
					plateColor = "";
				}
				if (position == 1) {
					plateColor = "2";
				}
				if (position == 2) {
					plateColor = "1";
				}
				if (position == 3) {
					plateColor = "3";
				}
				if (position == 4) {
					plateColor = "4";
				}
				if (position == 5) {
					plateColor = "9";
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * 初始化页面控件
	 **/
	private void init() {
		// Guarded so that a repeated call reuses the existing model.
		if (mModel == null) {
			mModel = new WaiShShJModel(this);
		}
		// Responses from this model arrive in OnHttpResponse below.
		mModel.addResponseListener(this);

		chephRl.setOnClickListener(this);
		congyzgzhhRl.setOnClickListener(this);
		anjbhRl.setOnClickListener(this);

		titleMenuBtn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));

		// Initial empty view; after an empty response it is replaced by emptyData_tv and never set
		// back.
		mListView.setEmptyView(empty_layout);

		back.setOnClickListener(this);
		sous_ll.setOnClickListener(this);

		// Both gestures start disabled; only OnHttpResponse switches load-more on, when more pages
		// remain.
		mListView.setPullLoadEnable(false);// 不显示上拉加载更多
		mListView.setPullRefreshEnable(false);// 不显示下拉刷新
		mListView.setXListViewListener(this);// 设置监听器
		mListView.setOnItemClickListener(this);

		// 默认是车牌
		chephImg.setImageResource(R.drawable.check_on);
		congyzgzhhImg.setImageResource(R.drawable.check);
		anjbhImg.setImageResource(R.drawable.check);

	}

	// 接口响应
	@Override
	public void OnHttpResponse(String arg0, String arg1) {
		// Responses for other transaction codes are ignored.
		if (arg0.equals(zhifaxxchaxTrancode)) {
			// Ends any refresh or load-more animation before the list changes.
			mListView.stopRefresh();
			mListView.stopLoadMore();

			if (mModel.getResWeiXInfo().getCaseInfoList() != null
					&& mModel.getResWeiXInfo().getCaseInfoList().size() > 0) {

				// Page 1 replaces the whole adapter with the response's list; later pages are
				// appended to the current adapter.
				if (page == 1) {

					adapter = new QuickAdapter<CaseInfo>(this,
							R.layout.item_list_app, mModel.getResWeiXInfo()
									.getCaseInfoList()) {
						@Override
						protected void convert(BaseAdapterHelper helper,
								final CaseInfo item) {
							// 设置图标
							helper.setImageDrawable(
									R.id.iv_icon,
									context.getResources().getDrawable(
											R.drawable.wzaj_ic));
							// 设置案件编号和车牌号码、颜色
							helper.setText(R.id.tv_name, item.getCaseId());
							// Appends a colour name to the plate number by colour code: "1" 蓝色,
							// "2" 黄色, "3" 黑色, "4" 白色, "5" 绿色, "9" 其他. Any other code leaves
							// tv_fname unset by this method.
							if (item.getPlateColorId().equals("1")) {
								helper.setText(R.id.tv_fname,
										item.getVehicleNo() + "蓝色");
							}
							if (item.getPlateColorId().equals("2")) {
								helper.setText(R.id.tv_fname,
										item.getVehicleNo() + "黄色");
							}
							if (item.getPlateColorId().equals("3")) {
								helper.setText(R.id.tv_fname,
										item.getVehicleNo() + "黑色");
							}
							if (item.getPlateColorId().equals("4")) {
								helper.setText(R.id.tv_fname,
										item.getVehicleNo() + "白色");
							}
							if (item.getPlateColorId().equals("5")) {
								helper.setText(R.id.tv_fname,
										item.getVehicleNo() + "绿色");
							}
							if (item.getPlateColorId().equals("9")) {
								helper.setText(R.id.tv_fname,
										item.getVehicleNo() + "其他");
							}
						}

					};
					mListView.setAdapter(adapter);
				} else {
					adapter.addAll(mModel.getResWeiXInfo().getCaseInfoList());
					adapter.notifyDataSetChanged();
				}

				// Load-more stays on only while pages remain. With totalpages "3", page 2 enables
				// it and page 3 disables it. parseInt throws if totalpages is not numeric.
				if (page >= Integer.parseInt(mModel.getResWeiXInfo()
						.getPageInfo().getTotalpages())) {
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}

				// 只有一页不让加载更多
				if (Integer
						.parseInt(mModel.getResWeiXInfo().getPageInfo()
								.getTotalpages()) == 1) {
					mListView.setPullLoadEnable(false);
				}

			} else {
				// An empty first page clears the earlier rows; an empty later page keeps the rows
				// already shown.
				if (adapter != null && page == 1) {
					adapter.clear();
					adapter.notifyDataSetChanged();
				}

				// From here on, the no-data text is the empty view for the rest of the screen's
				// life.
				mListView.setEmptyView(emptyData_tv);
			}

		}
	}

	/**
	 * Copies every input into the query fields whatever the mode, then checks only the fields the
	 * current mode needs. It shows a toast and returns false on a failed check. A queryType other
	 * than 1 to 3 passes unchecked.
	 */
	public boolean valida() {
		boolean f = true;
		shenfen = shengfSp.getSelectedItem().toString().trim();
		// Converts the chosen province name to the code later sent as shenFBM.
		shenFBM = ShengFen.getShengFBM(shenfen);
		// 判读是否为空
		plateNumber = weizhang_chepaihao_et.getText().toString().trim()
				.toUpperCase();
		caseNo = weizhang_anjianbianhao_et.getText().toString().trim();
		congYZGZhH = weizhang_congyerenyuan_et.getText().toString().trim();
		operatorName = weizhang_jingyinghuName_et.getText().toString().trim();
		plateFirstChar = zitSp.getSelectedItem().toString().trim();

		// 1：车牌号查询（默认）；
		if (queryType.equals("1")) {
			// 判断车牌号码
			if (!TextUtils.isEmpty(plateNumber)) {
				// The plate checker returns "yes" when the plate is valid and otherwise a message,
				// which the else branch shows as the toast, so it is called a second time on
				// failure.
				if (ChePHMJY.chePHMJY(plateNumber).equals("yes")) {
					// 判断车牌字头
					if (TextUtils.isEmpty(plateFirstChar)) {
						// The first character is sent as a prefix of plateNumber, so an empty one
						// is rejected.
						DialogUtil.showToastShort(WeiZhangXXChaX.this, "请选择字头。");
						f = false;
					}

				} else {
					DialogUtil.showToastShort(WeiZhangXXChaX.this,
							ChePHMJY.chePHMJY(plateNumber));
					f = false;
				}

			} else {
				DialogUtil.showToastShort(WeiZhangXXChaX.this, "请输入车牌号。");
				f = false;

			}

		}
		// 2：从业人员资格证号查询；
		else if (queryType.equals("2")) {
			// 判断是否填写从业人员资格证号
			if (TextUtils.isEmpty(congYZGZhH)) {
				DialogUtil.showToastShort(WeiZhangXXChaX.this, "请输入从业人员资格证号。");
				f = false;
			}

		}
		// 3：案件查询
		else if (queryType.equals("3")) {

			if (TextUtils.isEmpty(caseNo)) {
				DialogUtil.showToastShort(WeiZhangXXChaX.this, "请输入案件编号。");
				f = false;
			}

		}

		return f;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Plate mode clears the other modes' text inputs and the province spinner, but leaves the
		// first-character and colour spinners as they are.
		case R.id.cheph_rl:
			chephImg.setImageResource(R.drawable.check_on);
			congyzgzhhImg.setImageResource(R.drawable.check);
			anjbhImg.setImageResource(R.drawable.check);
			queryType = "1";
			chephLl.setVisibility(View.VISIBLE);
			congyzgzhhLl.setVisibility(View.GONE);
			anjbhLl.setVisibility(View.GONE);
			congYZGZhH = "";
			caseNo = "";
			weizhang_congyerenyuan_et.setText("");
			weizhang_anjianbianhao_et.setText("");
			weizhang_jingyinghuName_et.setText("");
			ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
			break;
		case R.id.congyzgzhh_rl:
			chephImg.setImageResource(R.drawable.check);
			congyzgzhhImg.setImageResource(R.drawable.check_on);
			anjbhImg.setImageResource(R.drawable.check);
			queryType = "2";
			chephLl.setVisibility(View.GONE);
			congyzgzhhLl.setVisibility(View.VISIBLE);
			anjbhLl.setVisibility(View.GONE);
			plateNumber = "";
			caseNo = "";
			weizhang_chepaihao_et.setText("");
			weizhang_anjianbianhao_et.setText("");
			weizhang_jingyinghuName_et.setText("");
			ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
			// 字头、颜色也复位, 否则仍随请求发出 (valida 总读字头)
			ShengFen.setSpinnerItemSelectedByValue(zitSp, "");
			ShengFen.setSpinnerItemSelectedByValue(yansSp, "");
			break;
		// Case mode resets all three spinners as well as the plate, certificate and operator
		// inputs.
		case R.id.anjbh_rl:
			chephImg.setImageResource(R.drawable.check);
			congyzgzhhImg.setImageResource(R.drawable.check);
			anjbhImg.setImageResource(R.drawable.check_on);
			queryType = "3";
			chephLl.setVisibility(View.GONE);
			congyzgzhhLl.setVisibility(View.GONE);
			anjbhLl.setVisibility(View.VISIBLE);
			plateNumber = "";
			congYZGZhH = "";
			weizhang_chepaihao_et.setText("");
			weizhang_jingyinghuName_et.setText("");
			weizhang_congyerenyuan_et.setText("");
			ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
			ShengFen.setSpinnerItemSelectedByValue(zitSp, "");
			ShengFen.setSpinnerItemSelectedByValue(yansSp, "");
			break;
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.weizhang_sous_ll:
			// Page resets to 1 so the response is handled as a new result set rather than an
			// append.
			if (valida()) {
				page = 1;
				mModel.getWaiShZFXXChX(zhifaxxchaxTrancode, shenFBM, caseNo,
						plateFirstChar + plateNumber, plateColor,
						congYZGZhH, operatorName, page);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Repeats the last validated query from page 1, using the stored fields rather than the
		// current inputs.
		caseInfoList.clear();
		page = 1;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}

		mModel.getWaiShZFXXChX(zhifaxxchaxTrancode, shenFBM, caseNo,
				plateFirstChar + plateNumber, plateColor,
				congYZGZhH, operatorName, page);

	}

	@Override
	public void onLoadMore() {

		// page is incremented before the call, so the request and the later OnHttpResponse both
		// see the new page number.
		mModel.getWaiShZFXXChX(zhifaxxchaxTrancode, shenFBM, caseNo,
				plateFirstChar + plateNumber, plateColor,
				congYZGZhH, operatorName, ++page);

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		// The first list position does not map to an adapter row, so positions are shifted down by
		// one; the first case sits at index 1 and maps to adapter item 0.
		CaseInfo cheInfo = (CaseInfo) adapter.getItem(index - 1);
		ToCheLInfo(cheInfo);

	}

	/**
	 * Passes the case to the detail screen as a Serializable extra under the key "DataList".
	 */
	public void ToCheLInfo(CaseInfo ownerInfo) {
		Intent intent = new Intent(this, WeiZhangXXChaXInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("DataList", ownerInfo);
		intent.putExtras(bundle);
		startActivity(intent);

	}

}
