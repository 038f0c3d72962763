/*
 * Shows one business owner's record, passed in as the "DataList" intent extra, as a list of label
 * and value rows. init reads the OwnerInfo and then runs three builders over it. setInfo fills
 * mItemList with the rows the ListView shows. setCertificateInfo and setDaoLYSXKZXX fill
 * popcertiList and popQuality with label-prefixed copies of every certificate and quality exam
 * record. The adapter is created only after the rows exist, and the title menu button can open a
 * two-item popup that dismisses itself on selection.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.ui;

import android.os.Bundle;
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
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.JingJLXMap;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.OwnerInfo;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.PopCertificationInfo;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.PopQuality;
import com.weldevex.vis.waishshjchx.util.StringToDateUtil;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class JingYingYonghuXXChaXInfoActivity extends CommonActivity implements View.OnClickListener {
    /**
     * 标题
     */
    @AppInjectorView(id = R.id.title)
    private View view;
    /**
     * title 左侧按钮
     */
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    /**
     * title 标题信息
     */
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    /**
     * title 右侧按钮
     */
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    /**
     * ListView
     */
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView xiangXXXLv;
    /**
     * emptyData提示信息
     */
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    /**
     * PopupWindow
     */
    private PopupWindow popupWindow;
    /**
     * 业户信息
     */
    private List<ItemInfo> mItemList = new ArrayList<ItemInfo>();
    private List<List<ItemInfo>> mItemList1 = new ArrayList<List<ItemInfo>>();
    private List<List<ItemInfo>> mItemList2 = new ArrayList<List<ItemInfo>>();

    /**
     * One entry per certificate in the owner's certificate list, in the same order, with each
     * field prefixed by its Chinese label; filled by setCertificateInfo.
     */
    private List<PopCertificationInfo> popcertiList = new ArrayList<PopCertificationInfo>();
    /**
     * One entry per quality exam record, in list order; filled by setDaoLYSXKZXX.
     */
    private List<PopQuality> popQuality = new ArrayList<PopQuality>();
    /**
     * Replaced in init by the intent extra; the empty instance created here only exists until
     * then, and every builder reads the replacement.
     */
    private OwnerInfo ownerInfoList = new OwnerInfo();

    /**
     * 右键菜单选项
     */
    private String[] menu = new String[]{"道路运输经营许可证信息", "经营业户诚信考核信息"};
    /**
     * 弹出框布局
     */
    private LinearLayout layout;
    /**
     * 功能列表
     */
    private ListView functionList;

    /**
     * Raw type; assigned only in init, once mItemList has rows.
     */
    QuickAdapter adapter;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        title_back_btn.setOnClickListener(this);
        title_title_tv.setText("经营业户信息");
        title_menu_btn.setVisibility(View.GONE);
        // The launching intent must carry an OwnerInfo under "DataList", because the three
        // builders below read it directly.
        ownerInfoList = (OwnerInfo) getIntent().getSerializableExtra("DataList");
        // setInfo must run before the size check below, since the adapter is only built over a
        // list that already holds the rows.
        setInfo();
        setCertificateInfo();
        setDaoLYSXKZXX();

        // After setInfo returns, mItemList holds exactly 14 rows: 8 owner rows plus 6 certificate
        // rows, filled or blank, so this branch is taken.
        if (mItemList != null && mItemList.size() > 0) {
            adapter = new QuickAdapter<ItemInfo>(getApplicationContext(), R.layout.xiangxxx_lv_item, mItemList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ItemInfo item) {
                    helper.setText(R.id.ziDM_tv, item.getItemName());
                    helper.setText(R.id.ziDZh_tv, item.getItemValue());
                    // A new XuXView is created on every bind, with wrap-content width, 1 pixel
                    // height, and margins of 10 on the left and 20 on the right.
                    XuXView v = new XuXView(JingYingYonghuXXChaXInfoActivity.this);
                    LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    para.setMargins(10, 0, 20, 0);
                    v.setLayoutParams(para);
                    LinearLayout l1 = (LinearLayout) helper.getView(R.id.fubuju_ll);
                    LinearLayout l2 = (LinearLayout) helper.getView(R.id.fubuju2_ll);
                    // Clearing l1 and re-adding l2 and then v leaves each recycled row with
                    // exactly those two children, so dividers do not pile up across binds; l2 is
                    // found inside l1, and removeAllViews detaches it so it can be added again.
                    l1.removeAllViews();
                    l1.addView(l2);
                    l1.addView(v);
                }
            };
            xiangXXXLv.setAdapter(adapter);

        }
    }

    private void setInfo() {

        ItemInfo item1 = new ItemInfo();
        item1.setItemName("名        称");
        item1.setItemValue(ownerInfoList.getOwnerName());
        mItemList.add(item1);

        ItemInfo item2 = new ItemInfo();
        item2.setItemName("地        址");
        item2.setItemValue(ownerInfoList.getOwnerAddress());
        mItemList.add(item2);

        ItemInfo item9 = new ItemInfo();
        item9.setItemName("组织机构代码证");
        item9.setItemValue(ownerInfoList.getOrganizationCode());
        mItemList.add(item9);

        ItemInfo item10 = new ItemInfo();
        item10.setItemName("上级企业名称");
        item10.setItemValue(ownerInfoList.getParentOwnername());
        mItemList.add(item10);

        ItemInfo item3 = new ItemInfo();
        item3.setItemName("负责人姓名");
        item3.setItemValue(ownerInfoList.getPrincipalName());
        mItemList.add(item3);

        ItemInfo item5 = new ItemInfo();
        item5.setItemName("电话号码");
        item5.setItemValue(ownerInfoList.getPrincipalCellphone());
        mItemList.add(item5);

        ItemInfo item6 = new ItemInfo();
        item6.setItemName("经营状态");
        // Maps the status code to its display text: "1" through "6" and "9" each have a label, and
        // any other value is shown as is. For example, "4" becomes 停业整顿, while "7" is displayed as
        // "7".
        if (ownerInfoList.getOperatingStatus().equals("1")) {
            item6.setItemValue("营业");
        } else if (ownerInfoList.getOperatingStatus().equals("2")) {
            item6.setItemValue("停业");
        } else if (ownerInfoList.getOperatingStatus().equals("3")) {
            item6.setItemValue("整改");
        } else if (ownerInfoList.getOperatingStatus().equals("4")) {
            item6.setItemValue("停业整顿");
        } else if (ownerInfoList.getOperatingStatus().equals("5")) {
            item6.setItemValue("歇业");
        } else if (ownerInfoList.getOperatingStatus().equals("6")) {
            item6.setItemValue("注销");
        } else if (ownerInfoList.getOperatingStatus().equals("9")) {
            item6.setItemValue("其他");
        } else {
            item6.setItemValue(ownerInfoList.getOperatingStatus());
        }
        mItemList.add(item6);

        ItemInfo item11 = new ItemInfo();
        item11.setItemName("经济类型");
        // The economic type code is shown through JingJLXMap.getJingJXZh rather than raw.
        item11.setItemValue(JingJLXMap.getJingJXZh(ownerInfoList.getEconomicType()));
        mItemList.add(item11);

        // Only the first certificate (index 0) feeds the main rows. A null or empty list adds the
        // same six labels with empty values, so the row count and order stay fixed.
        if (ownerInfoList.getCertificateInfoList() != null && ownerInfoList.getCertificateInfoList().size() > 0) {
            ItemInfo item7 = new ItemInfo();
            item7.setItemName("经营范围");
            item7.setItemValue(ownerInfoList.getCertificateInfoList().get(0).getBusinessScopeDesc());
            mItemList.add(item7);

            ItemInfo item8 = new ItemInfo();
            item8.setItemName("许可证号");
            // The license number joins the word and the code around "字"; for example, a word "A"
            // and a code "123" give "A字123".
            item8.setItemValue(ownerInfoList.getCertificateInfoList().get(0).getLicenseWord() + "字" + ownerInfoList.getCertificateInfoList().get(0).getLicenseCode());
            mItemList.add(item8);

            ItemInfo item12 = new ItemInfo();
            item12.setItemName("有效期起");
            // The three date rows pass through StringToDateUtil.strTodate, whereas
            // setCertificateInfo copies the same dates as raw strings.
            item12.setItemValue(StringToDateUtil.strTodate(ownerInfoList.getCertificateInfoList().get(0).getValidBeginDate()));
            mItemList.add(item12);

            ItemInfo item13 = new ItemInfo();
            item13.setItemName("有效期止");
            item13.setItemValue(StringToDateUtil.strTodate(ownerInfoList.getCertificateInfoList().get(0).getExpireDate()));
            mItemList.add(item13);

            ItemInfo item14 = new ItemInfo();
            item14.setItemName("发证机构名称");
            item14.setItemValue(ownerInfoList.getCertificateInfoList().get(0).getLicenseIssueOrgan());
            mItemList.add(item14);

            ItemInfo item15 = new ItemInfo();
            item15.setItemName("核发日期");
            item15.setItemValue(StringToDateUtil.strTodate(ownerInfoList.getCertificateInfoList().get(0).getLicenseIssueDate()));
            mItemList.add(item15);
        } else {
            ItemInfo item7 = new ItemInfo();
            item7.setItemName("经营范围");
            item7.setItemValue("");
            mItemList.add(item7);

            ItemInfo item8 = new ItemInfo();
            item8.setItemName("许可证号");
            item8.setItemValue("");
            mItemList.add(item8);

            ItemInfo item12 = new ItemInfo();
            item12.setItemName("有效期起");
            item12.setItemValue("");
            mItemList.add(item12);

            ItemInfo item13 = new ItemInfo();
            item13.setItemName("有效期止");
            item13.setItemValue("");
            mItemList.add(item13);

            ItemInfo item14 = new ItemInfo();
            item14.setItemName("发证机构名称");
            item14.setItemValue("");
            mItemList.add(item14);

            ItemInfo item15 = new ItemInfo();
            item15.setItemName("核发日期");
            item15.setItemValue("");
            mItemList.add(item15);
        }
    }

    public void setItemInfoList() {

    }

    private void setCertificateInfo() {
        // A null list leaves popcertiList empty; an empty list does the same through the loop
        // bound.
        if (ownerInfoList.getCertificateInfoList() == null) {
            return;
        }
        for (int i = 0; i < ownerInfoList.getCertificateInfoList().size(); i++) {
            PopCertificationInfo info = new PopCertificationInfo();
            // Each value is concatenated after its label, so a null field shows as the label
            // followed by the text "null".
            info.setBusinessScopeDesc("经营范围文字描述:" + ownerInfoList.getCertificateInfoList().get(i).getBusinessScopeDesc());
            info.setLicenseWord("经营许可证字:" + ownerInfoList.getCertificateInfoList().get(i).getLicenseWord());
            info.setLicenseCode("经营许可证号:" + ownerInfoList.getCertificateInfoList().get(i).getLicenseCode());
            info.setValidBeginDate("有效期起:" + ownerInfoList.getCertificateInfoList().get(i).getValidBeginDate());
            info.setExpireDate("有效期止:" + ownerInfoList.getCertificateInfoList().get(i).getExpireDate());
            info.setLicenseIssueOrgan("发证机关:" + ownerInfoList.getCertificateInfoList().get(i).getLicenseIssueOrgan());
            info.setLicenseIssueDate("核发日期:" + ownerInfoList.getCertificateInfoList().get(i).getLicenseIssueDate());
            info.setAddress("业户地址:" + ownerInfoList.getCertificateInfoList().get(i).getAddress());
            popcertiList.add(info);
        }
    }

    private void setDaoLYSXKZXX() {
        // getQualityExamInfoList must return a non-null list here, since its size is read before
        // the loop starts.
        for (int i = 0; i < ownerInfoList.getQualityExamInfoList().size(); i++) {
            PopQuality info = new PopQuality();
            info.setCheckBusinessScope("考核经营范围:" + ownerInfoList.getQualityExamInfoList().get(i).getCheckBusinessScope());
            info.setCheckDate("考核日期:" + ownerInfoList.getQualityExamInfoList().get(i).getCheckDate());
            // Only scope and date get label prefixes; the other four fields are turned into
            // strings by concatenation with "", which turns null into "null".
            info.setCheckOraName("" + ownerInfoList.getQualityExamInfoList().get(i).getCheckOraName());
            info.setCheckMark("" + ownerInfoList.getQualityExamInfoList().get(i).getCheckMark());
            info.setCheckResult("" + ownerInfoList.getQualityExamInfoList().get(i).getCheckResult());
            info.setCheckYear("" + ownerInfoList.getQualityExamInfoList().get(i).getCheckYear());
            popQuality.add(info);
        }
    }


    /**
     * Responses are ignored; everything this screen shows comes from the intent extra.
     */
    @Override
    public void OnHttpResponse(String tag, String response) {
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen, and the menu button opens the quick-selection popup.
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;

            case R.id.title_menu_btn:
                onClickFunction();
                break;
        }
    }

    /**
     * 点击跳出快捷选择功能界面
     */
    private void onClickFunction() {
        // The popup is anchored below the title bar's bottom edge. Its x is two thirds of the
        // screen width minus the inherited popwindowMagingright: with width 1080 and margin 60,
        // 1080*2/3 = 720, giving 660. Multiplying before dividing keeps the integer result exact
        // for that width.
        int y = view.getBottom();
        int x = MobileUtil.getScreenWidth(this) * 2 / 3 - popwindowMagingright;
        System.out.println("x,y===============" + x + "," + y);
        // A new layout and list are inflated on every open, replacing the previous references held
        // in the fields.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.map_popwindow_dialog, null);
        functionList = (ListView) layout.findViewById(R.id.lv_dialog);
        functionList.setAdapter(new ArrayAdapter<String>(this, R.layout.map_popwindow_dialog_context, R.id.item_txt, menu));
        // The window returned by the inherited showPopupWindow is stored so that the item handler
        // can dismiss it.
        popupWindow = showPopupWindow(x, y, this, layout);
        functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) {
                switch (index) {
                    case 0://道路运输经营许可证信息
                        // Dismissing and then clearing the field means the next menu click builds
                        // a fresh popup instead of reusing a closed one.
                        popupWindow.dismiss();
                        popupWindow = null;

                        break;
                    case 1://经营业户诚信考核信息
                        popupWindow.dismiss();
                        popupWindow = null;

                        break;
                }
            }

        });


    }

}
