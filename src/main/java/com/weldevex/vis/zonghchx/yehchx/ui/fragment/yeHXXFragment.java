/*
 * Shows the details of one YeH record passed in the activity's intent and offers a menu that opens
 * related screens for the same yeHID. init copies each YeH getter into its text view, sets the
 * back button to finish the activity and sets the title menu button to open the popup.
 * onClickFunction builds a popup list from the menu array under the title bar. Choosing an item
 * dismisses the popup, calls showRoundBar and starts the matching activity with a title extra and
 * the "yeHId" extra. onResume dismisses roundBar when the user comes back, and OnHttpResponse is
 * left empty because this screen makes no requests of its own.
 */
package com.weldevex.vis.zonghchx.yehchx.ui.fragment;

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
import com.weldevex.vis.common.ui.fragment.CommonFragment;
import com.weldevex.vis.zonghchx.enterprise.domain.YeH;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.cheLXXActivity;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.jiaSYXXActivity;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.qiYZXActivity;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.xianLXXActivity;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.zhengJDYActivity;
import com.weldevex.vis.zonghchx.yehchx.ui.activity.zhiLXYKHActivity;

/***
 * 业户信息
 * 
 */
public class yeHXXFragment extends CommonFragment {
	public static final String EXTRA_COMPANYINFO_ID = "com.weldevex.vis.sxyz.companyinfo_id";
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton back;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton title_menu_btn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	/**
	 * Bound to the mYeHFL view and filled in init from getPuHWHKYBZh.
	 */
	@AppInjectorView(id = R.id.mYeHFL)
	private TextView puHWHKYBZh;
	@AppInjectorView(id = R.id.mManageUnit)
	private TextView guanLDW;
	// 业户名称
	@AppInjectorView(id = R.id.mCompanyName)
	private TextView yeHMCh;

	// 电话
	@AppInjectorView(id = R.id.mLianXDH)
	private TextView lianXDH;
	@AppInjectorView(id = R.id.mJingJXZh)
	private TextView jingJXZh;
	// 许可证号
	@AppInjectorView(id = R.id.mPermitNum)
	private TextView xuKZhH;
	// 许可证签发日期
	@AppInjectorView(id = R.id.mPermitDate)
	private TextView xuKRQ;
	// 有效期起
	@AppInjectorView(id = R.id.mValidFrom)
	private TextView xuKQQ;
	// 有效期止
	@AppInjectorView(id = R.id.mVialidEnd)
	private TextView xuKQZh;
	// 经营状态
	@AppInjectorView(id = R.id.zhuangT)
	private TextView zhuangT;
	// 负责人
	@AppInjectorView(id = R.id.mFuZR)
	private TextView fuZR;
	// 经办人
	@AppInjectorView(id = R.id.mJingBR)
	private TextView jingBR;
	// 身份证号
	@AppInjectorView(id = R.id.mShenFZhH)
	private TextView shenFZhH;

	@AppInjectorView(id = R.id.mOperateScope)
	private TextView jingYFW;

	// 发证机关
	@AppInjectorView(id = R.id.mXuKDept)
	private TextView xuKDept;
	// 邮编
	@AppInjectorView(id = R.id.mYouB)
	private TextView youB;
	// 联系地址
	@AppInjectorView(id = R.id.mLianXDZh)
	private TextView lianXDZh;
	// 录入人
	@AppInjectorView(id = R.id.mLuRR)
	private TextView luRR;
	// 录入日期
	@AppInjectorView(id = R.id.mLuRRQ)
	private TextView luRRQ;

	/**
	 * Title bar view; its bottom edge gives the popup's vertical position.
	 */
	@AppInjectorView(id = R.id.title)
	private View view;
	/**
	 * Both are inflated again each time the menu opens, replacing the previous ones.
	 */
	private LinearLayout layout;
	private ListView functionList;
	// 功能菜单悬浮窗
	private PopupWindow popupWindow;
	// 业户ID
	private String yeHID;

	/**
	 * The array order fixes the switch cases 0 to 5 in the item handler, so reordering entries
	 * means reordering the cases too.
	 */
	private String[] menu = new String[] { "证件打印记录", "质量信誉考核", "企业注销信息",
			"车辆信息", "线路信息", "驾驶员信息" };

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("xingxixnxi ==", "kkkkkkkkk");
		// Clears the progress indicator shown before a menu activity was started; nulling it keeps
		// a later resume from dismissing it again.
		if (roundBar != null) {
			roundBar.dismiss();
			roundBar = null;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		title_title_tv
				.setText(getActivity().getIntent().getStringExtra("yeMTitlt"));
		// The intent must carry a Serializable YeH under "YEHXX"; getSerializableExtra returns
		// null otherwise, and the next line would then throw.
		YeH ci = (YeH) getActivity().getIntent()
				.getSerializableExtra("YEHXX");
		yeHID = ci.getYeHID();
		yeHMCh.setText(ci.getYeHMCh());
		fuZR.setText(ci.getFuZR());
		jingBR.setText(ci.getJingBR());
		youB.setText(ci.getYouZhBM());
		lianXDZh.setText(ci.getDiZh());
		lianXDH.setText(ci.getLianXDH());
		shenFZhH.setText(ci.getShenFZhH());
		jingJXZh.setText(ci.getJingJXZh());
		jingYFW.setText(ci.getJingYFW());
		guanLDW.setText(ci.getDeptName());
		xuKDept.setText(ci.getXuKDW());
		xuKZhH.setText(ci.getXuKZhH());
		xuKRQ.setText(ci.getXuKRQ());
		xuKQQ.setText(ci.getYouXQZ());
		xuKQZh.setText(ci.getYouXQZh());
		zhuangT.setText(ci.getZhuangTBZh());
		puHWHKYBZh.setText(ci.getPuHWHKYBZh());
		luRR.setText(ci.getLuRR());
		luRRQ.setText(ci.getLuRRQ());

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();

			}
		});
		// The menu button is the only way the popup opens.
		title_menu_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClickFunction();
			}
		});
	}

	@Override
	public void OnHttpResponse(String arg0, String arg1) {

	}

	private void onClickFunction() {
		// The y value is the title bar's bottom, and the x value is two thirds of the screen width
		// minus popwindowMagingright; on a 1080-pixel-wide screen that is 2160 / 3 = 720 minus the
		// margin, and the multiplication comes first so that integer division does not truncate
		// the fraction.
		int popupY = view.getBottom();
		int popupX = MobileUtil.getScreenWidth(getActivity()) * 2 / 3
				- popwindowMagingright;
		System.out.println("x,y===============" + popupX + "," + popupY);
		layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.map_popwindow_dialog, null);
		functionList = (ListView) layout.findViewById(R.id.lv_dialog);
		functionList.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));

		// Stored in a field so the item handler can dismiss it and clear it.
		popupWindow = showPopupWindow(popupX, popupY, getActivity(), layout);

		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Each case dismisses and nulls the popup, then calls showRoundBar before
				// startActivity; onResume dismisses that bar on return.
				Intent intent = null;
				switch (position) {
				case 0:
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();
					intent = new Intent(getActivity(), zhengJDYActivity.class);
					// "title_title_tv" and "yeHId" are the same keys qiYZXragment reads from its
					// activity's intent.
					intent.putExtra("title_title_tv", "证件打印信息");
					intent.putExtra("yeHId", yeHID);
					startActivity(intent);
					break;
				case 1:
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();
					intent = new Intent(getActivity(), zhiLXYKHActivity.class);
					intent.putExtra("title_title_tv", "质量信誉考核信息");
					intent.putExtra("yeHId", yeHID);
					startActivity(intent);
					break;
				case 2:
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();
					intent = new Intent(getActivity(), qiYZXActivity.class);
					intent.putExtra("title_title_tv", "企业注销信息");
					intent.putExtra("yeHId", yeHID);
					startActivity(intent);
					break;
				case 3:
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();
					intent = new Intent(getActivity(), cheLXXActivity.class);
					intent.putExtra("title_title_tv", "车辆信息");
					intent.putExtra("yeHId", yeHID);
					startActivity(intent);
					break;
				case 4:
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();
					intent = new Intent(getActivity(), xianLXXActivity.class);
					intent.putExtra("title_title_tv", "线路信息");
					intent.putExtra("yeHId", yeHID);
					startActivity(intent);
					break;
				case 5:
					popupWindow.dismiss();
					popupWindow = null;
					showRoundBar();
					intent = new Intent(getActivity(), jiaSYXXActivity.class);
					intent.putExtra("title_title_tv", "驾驶员信息");
					intent.putExtra("yeHId", yeHID);
					startActivity(intent);
					break;
				// A position outside 0 to 5 leaves the popup open and starts nothing.
				default:
					break;
				}
			}
		});

	}

}
