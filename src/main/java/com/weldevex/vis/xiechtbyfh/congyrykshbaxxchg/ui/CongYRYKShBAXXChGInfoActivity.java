/*
 * Business lookup step before reporting. init reads the title and the "DataList" lines from the
 * intent and binds listeners; initData then shows those lines in the detail list. The query button
 * requires a company name or a licence number. When one is present it loads the single sample
 * business record from TestData and opens the report form with that record's lines and a fixed
 * title. The typed values decide only whether the form opens; they are not used to pick the
 * record.
 */
package com.weldevex.vis.xiechtbyfh.congyrykshbaxxchg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.xiechtbyfh.adapter.CheLChXInfoAdapter;
import com.weldevex.vis.xiechtbyfh.congyrykshbaxxchg.domain.TestData;
import com.weldevex.vis.xiechtbyfh.shelfgshh.domain.ListDataItem;

import java.util.ArrayList;
import java.util.List;

public class CongYRYKShBAXXChGInfoActivity extends CommonActivity implements View.OnClickListener {
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView detailListView;
    private CheLChXInfoAdapter detailAdapter;
    /**
     * Filled from the intent; when opened from the search list these are the tapped person's
     * lines.
     */
    private List<String> dataList;
    @AppInjectorView(id=R.id.title)
    private View titleView;
    //无数据布局
    @AppInjectorView(id=R.id.emptyData_tv)
    private TextView emptyData_tv;
    //业户名称
    @AppInjectorView(id=R.id.yehmch_et)
    private EditText companyNameEt;
    //许可证号
    @AppInjectorView(id=R.id.xukzhh_et)
    private EditText licenseNoEt;
    /**
     * Assigned only on a successful query, from TestData.getYHListData.
     */
    private List<ListDataItem> list;
    //查询
    @AppInjectorView(id = R.id.chax_btn)
    private LinearLayout queryBtn;
    private String companyName ="";
    private String licenseNo =  "";

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // init must run before initData because the adapter is built from the dataList that init
        // sets.
        init();
        initData();
    }

    /**
     * 初始化数据：
     * 初始化详情列表adapter
     */
    private void initData() {
        detailAdapter = new CheLChXInfoAdapter(this, dataList);
        detailListView.setAdapter(detailAdapter);

    }

    /*
     * 界面跟控件绑定
	 */
    private void init() {
        title_back_btn.setOnClickListener(this);
        title_menu_btn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        dataList = new ArrayList<String>();
        dataList = getIntent().getStringArrayListExtra("DataList");
        queryBtn.setOnClickListener(this);
    }

    @Override
    public void OnHttpResponse(String url, String json) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:// 返回
                finish();
                break;
            case R.id.chax_btn://查询

                companyName = companyNameEt.getText().toString().trim();
                licenseNo = licenseNoEt.getText().toString().trim();
                // If both fields are blank only a toast is shown; either field filled is enough to
                // open the report form.
                if(companyName.equals("")&&licenseNo.equals("")){
                    DialogUtil.showToast(this, "请输入查询条件查询数据。");
                }else{
                    list = TestData.getYHListData();
                    Intent intent = new Intent(this, CongYRYKShBAXXChGCZActivity.class);
                    Bundle bundle = new Bundle();
                    // get(0) relies on getYHListData always returning exactly one item, and the
                    // cast relies on it building an ArrayList.
                    bundle.putStringArrayList("DataList", (ArrayList<String>) list.get(0).getData());
                    intent.putExtras(bundle);
                    // The report form reads this "yeMTitlt" key for its title.
                    intent.putExtra("yeMTitlt", "从业人员跨省备案信息抄告");
                    startActivity(intent);
                }
                break;
        }
    }
}
