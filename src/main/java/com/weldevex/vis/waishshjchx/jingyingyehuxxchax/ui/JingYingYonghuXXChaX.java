/*
 * Searches business owners either by name or by licence word and number, narrowed by a province
 * code, and shows the paged results in a pull-to-refresh list. A search click validates the form,
 * copies the fields into the criteria fields and the province code, resets page to 1 and asks
 * WaiShShJModel for data. Refresh and load-more reuse that copy, so edits made after a search do
 * not change later pages. The model reports back through OnHttpResponse, which builds the adapter
 * on page 1, appends on later pages and turns load-more on or off from the total page count.
 * Tapping a row opens the detail activity with the chosen OwnerInfo.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.ui;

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
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.OwnerInfo;
import com.weldevex.vis.waishshjchx.jingyingyehuxxchax.domain.RespInfo;
import com.weldevex.vis.waishshjchx.model.WaiShShJModel;
import com.weldevex.vis.waishshjchx.util.ShengFen;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

//  经营户 信息
public class JingYingYonghuXXChaX extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,
        View.OnClickListener, AdapterView.OnItemClickListener {
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;// 返回
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.yehuXX_waishchl_lv)
    private SwipeMenuRefreshListView mListView;

    /**
     * Built when the first page of results arrives and reused for appended pages; it is null until
     * a non-empty first page comes back, which is why refresh and the empty-result branch check
     * it.
     */
    QuickAdapter adapter;

    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    /**
     * Empty view set in init; replaced by emptyData_tv once a first page comes back empty.
     */
    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;

    /**
     * Province filter; its selected text is converted to a code only when a search starts.
     */
    @AppInjectorView(id = R.id.shengf_sp)
    private Spinner shengfSp;
    //名称
    @AppInjectorView(id = R.id.yehuName_et)
    private EditText yehuName_et;
    //    证字
    @AppInjectorView(id = R.id.xukezhengzi_et)
    private EditText xukezhengzi_et;
    //    证号
    @AppInjectorView(id = R.id.xukezhenghao_et)
    private EditText xukezhenghao_et;
    //名称
    @AppInjectorView(id = R.id.yehmch_rl)
    private RelativeLayout yehmchRl;
    @AppInjectorView(id = R.id.yehmch_img)
    private ImageView yehmchImg;
    @AppInjectorView(id = R.id.xukzhh_img)
    private ImageView xukzhhImg;
    @AppInjectorView(id = R.id.xukzhh_rl)
    private RelativeLayout xukzhhRl;

    /**
     * In licence mode the word and number rows are shown and the name row hidden; name mode does
     * the reverse.
     */
    @AppInjectorView(id = R.id.xukzhz_ll)
    private LinearLayout xukzhzLl;
    @AppInjectorView(id = R.id.xukzhh_ll)
    private LinearLayout xukzhhLl;
    @AppInjectorView(id = R.id.mignch_ll)
    private LinearLayout mignchLl;
    @AppInjectorView(id = R.id.yehuXX_sous_ll)
    LinearLayout sous_ll;
    //权证 经营用户查询
    @AppInjectorResource(id = R.string.jingyingyehuchax)
    private String jingyingyehuchax;
    /**
     * Created once in init and given this activity as its response listener, so its replies come
     * back through OnHttpResponse.
     */
    private WaiShShJModel mModel;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    // 本类的数据初始化

    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        title_title_tv.setText(this.getIntent().getStringExtra(
                "title_title_tv"));
        mListView.setEmptyView(empty_layout);

        back.setOnClickListener(this);

        yehmchRl.setOnClickListener(this);
        xukzhhRl.setOnClickListener(this);
        sous_ll.setOnClickListener(this);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);

        // faQFBM comes from the logged-in staff member's department name and stays fixed for the
        // activity's lifetime, unlike shenFBM, which follows the spinner.
        Staff staff = getAPP().getAppConfig().getConfig(Staff.class);
        shenfen = staff.getDepartmentName();
        faQFBM = ShengFen.getShengFBM(shenfen);

        repInfo = new RespInfo();
        if (mModel == null) {
            mModel = new WaiShShJModel(this);
        }
        mModel.addResponseListener(this);
        // Name mode starts selected, matching the visible check icon.
        yehmchImg.setImageResource(R.drawable.check_on);
        xukzhhImg.setImageResource(R.drawable.check);

    }

    @Override
    public void OnHttpResponse(String path, String json) {
        // Only responses for the owner query are handled; the same string is passed as the request
        // path in getDate, onRefresh and onLoadMore.
        if (path.equals(jingyingyehuchax)) {
            // Both loading indicators are stopped first so the list leaves its busy state whether
            // or not data came back.
            mListView.stopRefresh();
            mListView.stopLoadMore();
            if (mModel.getRetInfo().getOwnerInfoList() != null && mModel.getRetInfo().getOwnerInfoList().size() > 0) {
                // Page 1 replaces the adapter with a new one over this response's list, dropping
                // earlier rows; later pages append to the existing adapter.
                if (page == 1) {
                    adapter = new QuickAdapter<OwnerInfo>(this, R.layout.item_list_app, mModel.getRetInfo().getOwnerInfoList()) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, OwnerInfo item) {
                            helper.setImageDrawable(R.id.iv_icon, context.getResources().getDrawable(R.drawable.yh_img));
                            helper.setText(R.id.tv_name, item.getOwnerName());
                            helper.setText(R.id.tv_fname, item.getOwnerAddress());

                        }
                    };
                    mListView.setAdapter(adapter);


                } else {

                    adapter.addAll(mModel.getRetInfo().getOwnerInfoList());
                    adapter.notifyDataSetChanged();
                }

                // Load-more stays on only while pages remain: with 3 total pages, page 2 keeps it
                // on and page 3 turns it off.
                if (page >= Integer.parseInt(mModel.getRetInfo().getPageInfo()
                        .getTotalpages())) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
                // A total of one page disables load-more whatever the current page is.
                if (Integer.parseInt(mModel
                        .getRetInfo().getPageInfo().getTotalpages()) == 1) {
                    mListView.setPullLoadEnable(false);
                }
            } else if (page == 1) {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // Switches the list's empty view to the no-data text.
                mListView.setEmptyView(emptyData_tv);

            }
        }

    }

    //    查询  经营用户
    public boolean valida() {
        // Returns true when at least one field is filled and the licence word and number are
        // either both filled or both empty; each failure shows a toast and returns false. For
        // example, name "A" with number "12" and no word fails, while an empty name with both word
        // and number passes.
        boolean valid = false;
        String chepaihao = yehuName_et.getText().toString().trim();
        String xukezhenghao = xukezhenghao_et.getText().toString().trim();
        String xukezhengzi = xukezhengzi_et.getText().toString().trim();

        if (TextUtils.isEmpty(chepaihao)
                && TextUtils.isEmpty(xukezhenghao)
                && TextUtils.isEmpty(xukezhengzi)) {
            Toast.makeText(getApplicationContext(), "请输入查询条件",
                    Toast.LENGTH_SHORT).show();

        } else {
            // The word-and-number pairing is checked the same way whether or not a name is given.
            if (!TextUtils.isEmpty(chepaihao)) {
                if (!TextUtils.isEmpty(xukezhenghao) &&
                        TextUtils.isEmpty(xukezhengzi)) {
                    Toast.makeText(getApplicationContext(), "许可证字和许可证号必须同时输入",
                            Toast.LENGTH_SHORT).show();
                    return valid;

                }

                if (TextUtils.isEmpty(xukezhenghao) &&
                        !TextUtils.isEmpty(xukezhengzi)
                        ) {
                    Toast.makeText(getApplicationContext(), "许可证字和许可证号必须同时输入",
                            Toast.LENGTH_SHORT).show();
                    return valid;
                }

            } else {
                if (TextUtils.isEmpty(chepaihao)) {
                    if (!TextUtils.isEmpty(xukezhenghao) &&
                            TextUtils.isEmpty(xukezhengzi)) {
                        Toast.makeText(getApplicationContext(), "许可证字和许可证号必须同时输入",
                                Toast.LENGTH_SHORT).show();
                        return valid;

                    }

                    if (TextUtils.isEmpty(xukezhenghao) &&
                            !TextUtils.isEmpty(xukezhengzi)
                            ) {
                        Toast.makeText(getApplicationContext(), "许可证字和许可证号必须同时输入",
                                Toast.LENGTH_SHORT).show();
                        return valid;
                    }

                }

            }
            valid = true;
        }

        return valid;
    }

    // 本类的点击事件处理方法
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn: // 返回
                finish();
                break;

            // Switches to licence mode; the name text and the stored name criterion are cleared so
            // they do not carry into the next search, and the province spinner is reset.
            case R.id.xukzhh_rl:
                yehmchImg.setImageResource(R.drawable.check);
                xukzhhImg.setImageResource(R.drawable.check_on);
                mignchLl.setVisibility(View.GONE);
                xukzhzLl.setVisibility(View.VISIBLE);
                xukzhhLl.setVisibility(View.VISIBLE);
                mingCh = "";
                yehuName_et.setText("");
                ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
                break;

            // Switches to name mode, clearing the licence fields, their stored criteria and the
            // province selection in the same way.
            case R.id.yehmch_rl:
                yehmchImg.setImageResource(R.drawable.check_on);
                xukzhhImg.setImageResource(R.drawable.check);
                mignchLl.setVisibility(View.VISIBLE);
                xukzhzLl.setVisibility(View.GONE);
                xukzhhLl.setVisibility(View.GONE);

                xuKZhZ = "";
                xuKZhH = "";

                xukezhengzi_et.setText("");
                xukezhenghao_et.setText("");
                ShengFen.setSpinnerItemSelectedByValue(shengfSp, "");
                break;

            // Only a valid form starts a search; the fields are copied into the criteria here, so
            // later refresh and load-more requests use this copy.
            case R.id.yehuXX_sous_ll:
                if (valida()) {
                    // The selected spinner item is read as text and mapped to a province code.
                    shenfen = shengfSp.getSelectedItem().toString().trim();
                    shenFBM = ShengFen.getShengFBM(shenfen);

                    mingCh = yehuName_et.getText().toString().trim();
                    xuKZhZ = xukezhengzi_et.getText().toString().trim();
                    xuKZhH = xukezhenghao_et.getText().toString().trim();
                    // Page resets to 1 so the response replaces the list instead of appending.
                    page = 1;
                    getDate();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Search criteria shared by getDate, onRefresh and onLoadMore; they start empty, so a refresh
     * before any search sends empty name and licence values along with the faQFBM set in init.
     */
    private String shenfen = "";
    private String shenFBM = "";
    private String faQFBM = "";
    private String mingCh = "";
    private String xuKZhZ = "";
    private String xuKZhH = "";
    private RespInfo repInfo;
    private List<OwnerInfo> ownerInfoList = new ArrayList<OwnerInfo>();


    /**
     * Requests the current page with the stored criteria; results arrive later in OnHttpResponse.
     */
    private void getDate() {
        mModel.getJingYingYeHuXX(jingyingyehuchax, mingCh, xuKZhZ, xuKZhH, shenFBM, faQFBM, page);
    }

    @Override
    public void onRefresh() {
        // Rows are cleared at once so the list stays empty while page 1 reloads; the response then
        // builds a new adapter.
        page = 1;
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        mModel.getJingYingYeHuXX(jingyingyehuchax, mingCh, xuKZhZ, xuKZhH, shenFBM, faQFBM, page);
    }

    @Override
    public void onLoadMore() {
        // The page is pre-incremented so the request asks for the next page. If validation fails,
        // the page stays unchanged and the list leaves its loading state.
        if (valida()) {
            mModel.getJingYingYeHuXX(jingyingyehuchax, mingCh, xuKZhZ, xuKZhH, shenFBM, faQFBM, ++page);
        } else {
            mListView.stopLoadMore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is reduced by one before indexing the adapter, so row 1 of the list maps to
        // adapter item 0.
        OwnerInfo itemInfo = (OwnerInfo) adapter.getItem(position - 1);
        ToCheLInfo(itemInfo);
    }


    public void ToCheLInfo(OwnerInfo ownerInfo) {

        // The chosen OwnerInfo travels as a Serializable extra under the key DataList.
        Intent intent = new Intent(JingYingYonghuXXChaX.this, JingYingYonghuXXChaXInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataList", ownerInfo);
        intent.putExtras(bundle);
        startActivity(intent);

    }

}
