/*
 * Read-only details page for one practitioner. It takes the staffInfo from the Intent, turns it
 * once into an ordered list of name/value rows, and binds those rows to a ListView through a
 * QuickAdapter that also adds a dashed divider under each row. Nothing is fetched over the
 * network, and the back button just finishes the page.
 */
package com.weldevex.vis.waishshjchx.congyerychx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.waishshjchx.congyerychx.domain.CongYZGXX;
import com.weldevex.vis.waishshjchx.congyerychx.domain.assessInfo;
import com.weldevex.vis.waishshjchx.congyerychx.domain.staffInfo;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.util.StringToDateUtil;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 从业人员详细信息页面 (布局同车辆详细信息): 人员、第一张从业资格证、最近一次诚信考核
 * <p>extras: CongYRY (staffInfo), yeMTitlt (标题)</p>
 */
public class WaiShCYRYChXInfoActivity extends CommonActivity implements View.OnClickListener {
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton title_back_btn;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.xiangXXX_Lv)
	private ListView xiangXXXLv;

	private List<ItemInfo> mItemList = new ArrayList<ItemInfo>();
	private staffInfo congYRY; // 从业人员

	@Override
	protected void onCreatePre(Bundle savedInstanceState) {
		super.onCreatePre(savedInstanceState);
		// Reuses the vehicle details layout by name, so this page depends on that layout keeping
		// the title bar and list ids injected above.
		setLayoutName("waishchlchxinfoactivity");
	}

	@Override
	protected void onCreateAfter(Bundle savedInstanceState) {
		super.onCreateAfter(savedInstanceState);
		title_back_btn.setOnClickListener(this);
		title_menu_btn.setVisibility(View.GONE);
		title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
		// The extra is required: if it is missing, congYRY is null and setInfo fails on its first
		// getter call.
		congYRY = (staffInfo) getIntent().getSerializableExtra("CongYRY");
		setInfo();
		xiangXXXLv.setAdapter(new QuickAdapter<ItemInfo>(this, R.layout.xiangxxx_lv_item, mItemList) {
			@Override
			protected void convert(BaseAdapterHelper helper, ItemInfo item) {
				helper.setText(R.id.ziDM_tv, item.getItemName());
				helper.setText(R.id.ziDZh_tv, item.getItemValue());
				// 行下的虚线: 行复用时先清掉上次加的
				XuXView v = new XuXView(WaiShCYRYChXInfoActivity.this);
				// The divider is WRAP_CONTENT wide and 1 px high, so XuXView draws at y 0.5; the
				// margins of 10 and 20 are pixels, not dp.
				LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				para.setMargins(10, 0, 20, 0);
				v.setLayoutParams(para);
				LinearLayout l1 = helper.getView(R.id.fubuju_ll);
				LinearLayout l2 = helper.getView(R.id.fubuju2_ll);
				// Clearing fubuju_ll and re-adding fubuju2_ll and then the new divider keeps
				// exactly one divider per row; without this, a recycled row would gain another
				// line on each bind. Anything else inside fubuju_ll is dropped here.
				l1.removeAllViews();
				l1.addView(l2);
				l1.addView(v);
			}
		});
	}

	private void addItem(String name, String value) {
		ItemInfo item = new ItemInfo();
		item.setItemName(name);
		item.setItemValue(value == null ? "" : value);
		mItemList.add(item);
	}

	/** 人员信息; 证照与考核取第一条, 没有时值为空 */
	private void setInfo() {
		addItem("姓        名", congYRY.getStaffName());
		addItem("性        别", congYRY.getGender());
		addItem("身份证号", congYRY.getIdCard());
		addItem("出生日期", StringToDateUtil.strTodate(congYRY.getBirthday()));
		addItem("住        址", congYRY.getAddress());
		addItem("联系电话", congYRY.getTelephone());
		addItem("所在经营业户", congYRY.getOwnerName());
		// With a missing or empty list, a fresh CongYZGXX is used, so the certificate rows are
		// still added and filled from its unset fields.
		CongYZGXX zhengZh = congYRY.getCertificateInfoList() != null && congYRY.getCertificateInfoList().size() > 0
				? congYRY.getCertificateInfoList().get(0) : new CongYZGXX();
		addItem("从业资格证号", zhengZh.getCertificateCode());
		addItem("从业资格类别", zhengZh.getWorkTypeCode());
		addItem("初次领证日期", StringToDateUtil.strTodate(zhengZh.getCertificateFirstIssueDate()));
		addItem("有效期止", StringToDateUtil.strTodate(zhengZh.getCertificateExpireDate()));
		addItem("发证机关", zhengZh.getIssueOrgan());
		addItem("证件状态", zhengZh.getCertificateState());
		// Same fallback for assessments; only index 0 is shown, whatever order the list is in.
		assessInfo kaoH = congYRY.getAssessInfoList() != null && congYRY.getAssessInfoList().size() > 0
				? congYRY.getAssessInfoList().get(0) : new assessInfo();
		addItem("考核年度", kaoH.getAssessYear());
		addItem("诚信考核等级", kaoH.getCurrCreditLevel());
	}

	@Override
	public void OnHttpResponse(String tranCode, String result) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back_btn) {
			finish();
		}
	}
}
