/*
 * Searches passenger transport operating lines, either by operator name plus a province picked
 * from the spinner, or by start, end and via stations, and lists the results in a pull-to-refresh
 * list. The search button runs valida, which checks the inputs, sends one of the two model queries
 * and records in num which one ran. onRefresh and onLoadMore use num to repeat that query with the
 * inherited page counter reset or advanced. Responses arrive in OnHttpResponse, which builds a new
 * adapter for page 1 or appends to the existing one, and turns load-more on or off against the
 * reported total page count. Tapping a row turns that OperLineInfo into labelled name/value rows
 * and hands them to the detail screen.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.ui;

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
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.ItemInfo;
import com.weldevex.vis.waishshjchx.model.WaiShShJModel;
import com.weldevex.vis.waishshjchx.util.ShengFen;
import com.weldevex.vis.waishshjchx.util.StringToDateUtil;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.waishshjchx.xianlxxchx.domain.yehuxianlu.OperLineInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 经营线路查询
 */
public class JingYingXianLuCXActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,
        View.OnClickListener, AdapterView.OnItemClickListener {
    //请求数据code
    @AppInjectorResource(id = R.string.jingyingxianluSel_yigetiaojian)
    private String jingyingxianluCode;
    /**
     * Request code for the station query; OnHttpResponse handles this code and the
     * single-condition code the same way.
     */
    @AppInjectorResource(id = R.string.jingyingxianluSel_duogetiaojian)
    private String duogejingyingxianluCode;
    @AppInjectorView(id = R.id.jingyingxianlu_waishchl_lv)
    private SwipeMenuRefreshListView mListView;
    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.jingyingyehuName_et)
    private EditText jingyingyehuName_et;
    /**
     * Tapping this row switches to operator-name mode; the sibling keyzh row switches to station
     * mode.
     */
    @AppInjectorView(id = R.id.yehmch_rl)
    private RelativeLayout yehmchRl;
    @AppInjectorView(id = R.id.keyzh_rl)
    private RelativeLayout keyzhRl;
    @AppInjectorView(id = R.id.shifakeyunzhan_et)
    private EditText shifakeyunzhan_et;
    @AppInjectorView(id = R.id.qidiankeyunzhan_et)
    private EditText qidiankeyunzhan_et;
    @AppInjectorView(id = R.id.tujingkeyunzhan_et)
    private EditText tujingkeyunzhan_et;
    @AppInjectorView(id = R.id.yehmch_img)
    private ImageView yehmchImg;
    @AppInjectorView(id = R.id.keyzh_img)
    private ImageView keyzhImg;

    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    /**
     * Province picker row, shown only in operator-name mode.
     */
    @AppInjectorView(id = R.id.shenf_ll)
    private LinearLayout shenfLl;
    @AppInjectorView(id = R.id.shengf_sp)
    private Spinner shengfSp;
    @AppInjectorView(id = R.id.yehmch_ll)
    private LinearLayout yehmchLl;
    @AppInjectorView(id = R.id.shifkyzh_ll)
    private LinearLayout shifkyzhLl;
    @AppInjectorView(id = R.id.qidkyzh_ll)
    private LinearLayout qidkyzhLl;
    @AppInjectorView(id = R.id.tujkyzh_ll)
    private LinearLayout tujkyzhLl;

    @AppInjectorView(id = R.id.jingyingyehu_sous_ll)
    LinearLayout sous_ll;

    QuickAdapter adapter;

    private WaiShShJModel model;
    /**
     * Starts as the logged-in staff's department name in init, then is overwritten with the
     * spinner text on each search.
     */
    private String shenfen = "";
	/**
	 * Province code taken from the spinner at search time; sent with the operator-name query and
	 * reused by refresh and load more.
	 */
	private String shenFBM = "";
    /**
     * Province code of the staff's department, computed once in init.
     */
    private String faQFBM = "";
    /**
     * Cleared at the start of each new search.
     */
    private List<OperLineInfo> mDatas = new ArrayList<OperLineInfo>();
    /**
     * Detail rows for the tapped line, filled by goXianLuDetails and emptied in onRestart.
     */
    private List<ItemInfo> mItemList = new ArrayList<ItemInfo>();


    //业户名称
    private String yeHMCh = "";
    //始发客运站
    private String shiFKYZh = "";
    //起点客运站
    private String qiDKYZh = "";
    //途径客运站
    private String tuJKYZh = "";

    /**
     * Last query type sent: 1 for the operator-name query, 2 for the station query, 0 before any
     * search. Refresh and load more send the station query for any value other than 1, including
     * 0.
     */
    private int num = 0;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    /**
     * Wires the title bar, search button and mode rows, enables both pull directions, registers
     * this activity for model responses, and starts in operator-name mode by checking that row's
     * image.
     */
    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        mListView.setEmptyView(empty_layout);
        back.setOnClickListener(this);
        yehmchRl.setOnClickListener(this);
        keyzhRl.setOnClickListener(this);
        sous_ll.setOnClickListener(this);

        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        // The model is created only if absent; its responses reach OnHttpResponse once this
        // activity is added as a listener.
        if (null == model) {
            model = new WaiShShJModel(this);
        }
        model.addResponseListener(this);
        mListView.setOnItemClickListener(this);

        //获取当前登录用户的
        Staff staff = getAPP().getAppConfig().getConfig(Staff.class);
        shenfen = staff.getDepartmentName();
        faQFBM = ShengFen.getShengFBM(shenfen);
        yehmchImg.setImageResource(R.drawable.check_on);
        keyzhImg.setImageResource(R.drawable.check);
    }

    /**
     * Stops both pull indicators, then reads the parsed result from model.info. On page 1 a new
     * adapter is created over the returned list and set on the list view. On later pages the rows
     * are appended to the existing adapter. An empty result on page 1 clears the old rows and
     * switches the empty view to the no-data text; an empty later page only stops the indicators.
     */
    @Override
    public void OnHttpResponse(String requestCode, String responseData) {
        if (requestCode == jingyingxianluCode || requestCode == duogejingyingxianluCode) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            if (null != adapter)
                adapter.notifyDataSetChanged();
            if (null != model.info.getOperLineInfoList() && model.info.getOperLineInfoList().size() > 0) {
                if (page == 1) {
                adapter = new QuickAdapter<OperLineInfo>(this, R.layout.item_list_app, model.info.getOperLineInfoList()) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, OperLineInfo item) {
                        // Each row shows a fixed line icon, the operator name, and the start and
                        // end stations joined by 到.
                        helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(
                                R.drawable.xl_img));
                        helper.setText(R.id.tv_name, item.getOwnerName());
                        helper.setText(R.id.tv_fname, item.getStartStation() + "到" + item.getEndStation());
                    }
                };

                    mListView.setAdapter(adapter);
                } else {
                    adapter.addAll(model.info.getOperLineInfoList());
                    adapter.notifyDataSetChanged();
                }
                //设置加载更多暂无更多数据
                if (page >= Integer.parseInt(model.info.getPageInfo().getTotalpages())) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
                if (Integer.parseInt(model.info.getPageInfo().getTotalpages()) == 1) {
                    mListView.setPullLoadEnable(false);
                }
            } else if (page == 1) {
                if (null != adapter) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();

                }
                // Replaces the initial empty layout with the no-data text as the list's empty
                // view.
                mListView.setEmptyView(emptyData_tv);
            }
        }
    }

    //验证查询条件
    public boolean valida() {
        boolean fag = false;
        yeHMCh = jingyingyehuName_et.getText().toString().trim();
        shiFKYZh = shifakeyunzhan_et.getText().toString().trim();
        qiDKYZh = qidiankeyunzhan_et.getText().toString().trim();
        tuJKYZh = tujingkeyunzhan_et.getText().toString().trim();
        // All four inputs empty: show a toast and return false without querying.
        if (TextUtils.isEmpty(yeHMCh) && TextUtils.isEmpty(shiFKYZh) && TextUtils.isEmpty(qiDKYZh) && TextUtils.isEmpty(tuJKYZh)) {
            Toast.makeText(getApplicationContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            // The via station is not checked here, so a name plus a via station still runs the
            // name-only query and the via text is not sent.
            if (!TextUtils.isEmpty(yeHMCh) && TextUtils.isEmpty(shiFKYZh) && TextUtils.isEmpty(qiDKYZh)) {
                //判断业户名称不为空  其他两个为空 则调用 查询接口 一个条件查询
                getXianlu();
                num = 1;
            } else if (!TextUtils.isEmpty(yeHMCh)) {
                //当企业名称不为空的时候
                if (!TextUtils.isEmpty(shiFKYZh) && TextUtils.isEmpty(qiDKYZh)) {
                    Toast.makeText(this, "讫点客运站不可为空", Toast.LENGTH_SHORT).show();
                    return fag;
                } else if (TextUtils.isEmpty(shiFKYZh) && !TextUtils.isEmpty(qiDKYZh)) {
                    Toast.makeText(this, "始发客运站不可为空", Toast.LENGTH_SHORT).show();
                    return fag;
                } else if (!TextUtils.isEmpty(shiFKYZh) && !TextUtils.isEmpty(qiDKYZh)) {
                    getXianlu2();
                    num = 2;
                }
            } else if (TextUtils.isEmpty(yeHMCh)) {
                if (!TextUtils.isEmpty(shiFKYZh) && TextUtils.isEmpty(qiDKYZh)) {
                    Toast.makeText(this, "讫点客运站不可为空", Toast.LENGTH_SHORT).show();
                    return fag;
                } else if (TextUtils.isEmpty(shiFKYZh) && !TextUtils.isEmpty(qiDKYZh)) {
                    Toast.makeText(this, "始发客运站不可为空", Toast.LENGTH_SHORT).show();
                    return fag;
                } else if (!TextUtils.isEmpty(shiFKYZh) && !TextUtils.isEmpty(qiDKYZh)) {
                    getXianlu2();
                    num = 2;
                }
            }
            fag = true;
        }
        return fag;
    }

    /**
     * Starts a fresh name search: resets page to 1, reads the province text from the spinner and
     * converts it to a code kept in shenFBM for refresh and load more.
     */
    public void getXianlu() {
        mDatas.clear();
        page = 1;
        shenfen = shengfSp.getSelectedItem().toString().trim();
        shenFBM = ShengFen.getShengFBM(shenfen);
        //一个条件查询
        model.getXianLu(jingyingxianluCode, yeHMCh, shenFBM, page);
    }


    /**
     * 多个条件查询
     */
    public void getXianlu2() {
        // Resets page to 1 and sends the start, end and via stations; the spinner's province code
        // is computed and stored but is not part of this request.
        mDatas.clear();
        page = 1;
        //多个点开往的查询
        shenfen = shengfSp.getSelectedItem().toString().trim();
        shenFBM = ShengFen.getShengFBM(shenfen);
        model.getXianLu2(duogejingyingxianluCode, shiFKYZh, qiDKYZh, tuJKYZh, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                this.finish();
                break;
            // Search only calls valida, which sends the request itself when the inputs allow it.
            case R.id.jingyingyehu_sous_ll:
                boolean falg = valida();
                if (falg) {
                }
                break;
            // Switches to operator-name mode: shows the province and name rows, hides the three
            // station rows, clears their fields and captured values, and resets the spinner
            // through ShengFen.
            case R.id.yehmch_rl:
                yehmchImg.setImageResource(R.drawable.check_on);
                keyzhImg.setImageResource(R.drawable.check);
                shenfLl.setVisibility(View.VISIBLE);
                yehmchLl.setVisibility(View.VISIBLE);
                shifkyzhLl.setVisibility(View.GONE);
                qidkyzhLl.setVisibility(View.GONE);
                tujkyzhLl.setVisibility(View.GONE);
                shiFKYZh = "";
                qiDKYZh = "";
                tuJKYZh = "";
                shifakeyunzhan_et.setText("");
                qidiankeyunzhan_et.setText("");
                tujingkeyunzhan_et.setText("");
                ShengFen.setSpinnerItemSelectedByValue(shengfSp,"");
                break;
            // Switches to station mode, the mirror of the case above: clears the name field, its
            // captured value and the spinner.
            case R.id.keyzh_rl:
                yehmchImg.setImageResource(R.drawable.check);
                keyzhImg.setImageResource(R.drawable.check_on);
                shenfLl.setVisibility(View.GONE);
                yehmchLl.setVisibility(View.GONE);
                shifkyzhLl.setVisibility(View.VISIBLE);
                qidkyzhLl.setVisibility(View.VISIBLE);
                tujkyzhLl.setVisibility(View.VISIBLE);
                yeHMCh = "";
                jingyingyehuName_et.setText("");
                ShengFen.setSpinnerItemSelectedByValue(shengfSp,"");
                break;
            default:
                break;
        }
    }

    /**
     * Clears the shown rows and re-sends page 1 of the last query type using the captured inputs.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (null != adapter) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        if(num == 1){
            model.getXianLu(jingyingxianluCode, yeHMCh, shenFBM, page);
        }else{
            model.getXianLu2(duogejingyingxianluCode, shiFKYZh, qiDKYZh, tuJKYZh, page);
        }

    }

    /**
     * Advances page before sending, so after page 1 the request asks for page 2; OnHttpResponse
     * then appends because page is no longer 1.
     */
    @Override
    public void onLoadMore() {
        if(num == 1){
            model.getXianLu(jingyingxianluCode, yeHMCh, shenFBM, ++page);
        }else{
            model.getXianLu2(duogejingyingxianluCode, shiFKYZh, qiDKYZh, tuJKYZh, ++page);
        }

    }

    //条目点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Subtracts one from the list position to get the adapter index; e.g. position 1 gives
        // item 0.
        OperLineInfo operLineInfo = (OperLineInfo) adapter.getItem(position - 1);
        goXianLuDetails(operLineInfo);
    }

    /**
     * Appends fifteen labelled rows for the line to mItemList in display order. Mileages get the
     * 公里 suffix, the countryside flag becomes 是 or 否, and the three dates go through
     * StringToDateUtil. The list is then passed to the detail screen as a Serializable extra.
     */
    public void goXianLuDetails(OperLineInfo operLineInfo) {

        ItemInfo itemInfo1 = new ItemInfo();
        itemInfo1.setItemName("经营线路名称");
        itemInfo1.setItemValue(operLineInfo.getOperLineName());
        mItemList.add(itemInfo1);

        ItemInfo itemInfo2 = new ItemInfo();
        itemInfo2.setItemName("经营业户名称");
        itemInfo2.setItemValue(operLineInfo.getOwnerName());
        mItemList.add(itemInfo2);

        ItemInfo itemInfo3 = new ItemInfo();
        itemInfo3.setItemName("客运班线类型");
        itemInfo3.setItemValue(operLineInfo.getLineOpType());
        mItemList.add(itemInfo3);

        ItemInfo itemInfo4 = new ItemInfo();
        itemInfo4.setItemName("始发客运站");
        itemInfo4.setItemValue(operLineInfo.getStartStation());
        mItemList.add(itemInfo4);

        ItemInfo itemInfo5 = new ItemInfo();
        itemInfo5.setItemName("讫点客运站");
        itemInfo5.setItemValue(operLineInfo.getEndStation());
        mItemList.add(itemInfo5);

        ItemInfo itemInfo6 = new ItemInfo();
        itemInfo6.setItemName("客运班线途经主要站点");
        itemInfo6.setItemValue(operLineInfo.getLineTransPlace());
        mItemList.add(itemInfo6);

        ItemInfo itemInfo7 = new ItemInfo();
        itemInfo7.setItemName("日发班次");
        itemInfo7.setItemValue(operLineInfo.getLineFrequency());
        mItemList.add(itemInfo7);

        ItemInfo itemInfo8 = new ItemInfo();
        itemInfo8.setItemName("营运里程");
        itemInfo8.setItemValue(operLineInfo.getLineMileage() + "公里");
        mItemList.add(itemInfo8);

        ItemInfo itemInfo9 = new ItemInfo();
        itemInfo9.setItemName("其中高速公路里程");
        itemInfo9.setItemValue(operLineInfo.getLineExpresswayMileage() + "公里");
        mItemList.add(itemInfo9);

        ItemInfo itemInfo10 = new ItemInfo();
        itemInfo10.setItemName("经营区域");
        itemInfo10.setItemValue(operLineInfo.getLineArea());
        mItemList.add(itemInfo10);

        ItemInfo itemInfo11 = new ItemInfo();
        itemInfo11.setItemName("是否农村班线");
        // Flag 0 maps to 否, 1 to 是, and any other value to an empty string.
        if (operLineInfo.getCountrysideFlag().equals("0")) {
            itemInfo11.setItemValue("否");
        } else if (operLineInfo.getCountrysideFlag().equals("1")) {
            itemInfo11.setItemValue("是");
        } else {
            itemInfo11.setItemValue("");
        }
        mItemList.add(itemInfo11);

        ItemInfo itemInfo12 = new ItemInfo();
        itemInfo12.setItemName("营运状态");
        itemInfo12.setItemValue(operLineInfo.getLineOpStatus());
        mItemList.add(itemInfo12);

        ItemInfo itemInfo13 = new ItemInfo();
        itemInfo13.setItemName("线路有效期始");
        itemInfo13.setItemValue(StringToDateUtil.strTodate(operLineInfo.getLineValidBegin()));
        mItemList.add(itemInfo13);

        ItemInfo itemInfo14 = new ItemInfo();
        itemInfo14.setItemName("线路有效期止");
        itemInfo14.setItemValue(StringToDateUtil.strTodate(operLineInfo.getLineValidEnd()));
        mItemList.add(itemInfo14);

        ItemInfo itemInfo15 = new ItemInfo();
        itemInfo15.setItemName("发放日期");
        itemInfo15.setItemValue(StringToDateUtil.strTodate(operLineInfo.getIssueDate()));
        mItemList.add(itemInfo15);

        Intent intent = new Intent(this, JingYingXianLuCXActivityInfo.class);
        //用Bundle携带数据
        Bundle bundle = new Bundle();
        //传递List集合
        bundle.putSerializable("DataList", (Serializable) mItemList);
        intent.putExtras(bundle);
        startActivity(intent);

    }


    /**
     * Empties the rows on coming back from the detail screen, so the next tap builds one line's
     * rows from an empty list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mItemList.clear();
    }
}
