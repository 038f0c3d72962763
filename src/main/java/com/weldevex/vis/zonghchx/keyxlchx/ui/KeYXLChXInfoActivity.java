/*
 * Shows the detail rows for one record chosen in the list screen. It reads the record id and the
 * page title from the launching intent, then asks a model for the detail rows using a trancode
 * resource. When the response arrives, each "label@value" string is rendered as a list row with a
 * dashed divider under it. A null or empty result clears the list and shows an empty-data view
 * instead. init must run before initdata, because the id it sends is only read from the intent in
 * init.
 */
package com.weldevex.vis.zonghchx.keyxlchx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.common.ui.view.XuXView;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.congyjshychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 客运线路详细信息
 */

public class KeYXLChXInfoActivity extends CommonActivity implements View.OnClickListener{
    @AppInjectorView(id = R.id.xiangXXX_Lv)
    private ListView xiangXXXLv;
	/* title */
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title)
    private View view;
    private List<String> XiangX;
    QuickAdapter adapter;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    private String From = "";
    private String id;
    /**
     * Trancode injected from a string resource; it both starts the request and identifies its
     * response.
     */
    @AppInjectorResource(id = R.string.getcongYJShYChXInfo_trancode)
    private String getXiangXtc;
    private CommonModel commonModel;
    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.zulqychxinfoactivity);
        init();
        // Order matters: initdata sends id, which init has just read, so swapping the two would
        // send null.
        initdata();
    }
    private void initdata(){
        if (commonModel == null ){
            commonModel = new CommonModel(this);
            }
            commonModel.addResponseListener(this);
            // The id comes from the list screen's "id" extra; the "3" and "" arguments are passed
            // to the model as they stand.
            commonModel.getXiangXXX(getXiangXtc, id, "3", "");
    }

    private void init() {
        title_menu_btn.setVisibility(View.GONE);
        title_back_btn.setOnClickListener(this);
        title_menu_btn.setOnClickListener(this);
        // The key "yeMTitlt" matches the extra set by the list activity when it opens this screen.
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        XiangX = new ArrayList<String>();
        From = getIntent().getStringExtra("FROM");
        id = getIntent().getStringExtra("id");
    }
    @Override
    public void OnHttpResponse(String trancode, String result) {
        // Only the response for this screen's trancode is handled; other trancodes fall through
        // with no effect.
        if (trancode == getXiangXtc) {
            XiangX = commonModel.xiangXXX;
            // With at least one row a fresh adapter is built; otherwise old rows are cleared and
            // the empty view is attached.
            if (XiangX != null && XiangX.size() > 0) {
                adapter = new QuickAdapter<String>(getApplicationContext(), R.layout.xiangxxx_lv_item, XiangX) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, String item) {
                        // Each item must hold '@': is[0] is the label and is[1] the value. The
                        // negative limit keeps trailing empty strings, so "a@" yields an empty is[1].
                        String[] is = item.split("@", -1);
                        // Both the literal text "null" and an empty string are shown as a blank
                        // label.
                        if (is[0].equals("null") || is[0].equals("")){
                            helper.setText(R.id.ziDM_tv, "");
                        }else {
                            helper.setText(R.id.ziDM_tv, is[0]);
                        }
                        // Same blanking rule as the label: "x@null" shows label x with an empty
                        // value.
                        if (is[1].equals("null") || is[1].equals("")){
                            helper.setText(R.id.ziDZh_tv, "");
                        }else {
                            helper.setText(R.id.ziDZh_tv,is[1]);
                        }
                        //虚线控件以及布局
                        XuXView v = new XuXView(KeYXLChXInfoActivity.this);
                        // Divider is wrap_content wide and 1 pixel tall, with margins of 10 on the
                        // left and 20 on the right.
                        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,1);
                        para.setMargins(10, 0, 20,0);
                        v.setLayoutParams(para);
                        LinearLayout l1 = (LinearLayout) helper.getView(R.id.fubuju_ll);
                        LinearLayout l2 = (LinearLayout) helper.getView(R.id.fubuju2_ll);
                        // convert runs again on recycled row views, so the container is emptied
                        // first. It then holds exactly the content layout followed by one divider;
                        // without this, dividers would pile up on reuse.
                        l1.removeAllViews();
                        l1.addView(l2);
                        l1.addView(v);
                    }
                };
                xiangXXXLv.setAdapter(adapter);
            } else {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // Shows emptyData_tv whenever the response has no rows.
                xiangXXXLv.setEmptyView(emptyData_tv);

            }
        }
    }
    @Override
    public void onClick(View v) {
        // Only the back button does anything; the menu button is hidden in init.
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
