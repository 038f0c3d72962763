/*
 * Searches lines by a typed line number through TongYChXModel, using the service code QC0201. The
 * search button validates the input, resets page to 1, builds a ParWuliXianLu and sends it. That
 * object is kept in par, so refresh and load more repeat the same query. Each response with this
 * code stops both pull indicators and hands the model's form and the current page to
 * TongYChXAdapter.xianShi, together with the list view and the no-data text.
 */
package com.weldevex.vis.waishshjchx.xianlxxchx.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.waishshjchx.xianlxxchx.domain.wulixianlu.ParWuliXianLu;
import com.weldevex.vis.waishshjchx.model.TongYChXModel;
import com.weldevex.vis.waishshjchx.util.TongYChXAdapter;

/**
 * 按线路编号查询线路
 */
public class WuliXianLuCXActivity extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener,
        View.OnClickListener {

    @AppInjectorView(id = R.id.xianlu_waishchl_lv)
    private SwipeMenuRefreshListView mListView;
    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.xianLuBianMa_et)
    private EditText xianLuBianMa_et;


    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    @AppInjectorView(id = R.id.xianlu_sous_ll)
    LinearLayout sous_ll;

    /** 交易代码: 物理线路信息 */
    private static final String FUWDM = "QC0201";
    private TongYChXModel mModel;
    /** 最近一次查询的条件, 刷新与加载更多沿用 */
    private ParWuliXianLu par;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        mListView.setEmptyView(empty_layout);
        back.setOnClickListener(this);
        sous_ll.setOnClickListener(this);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mModel = new TongYChXModel(this);
        mModel.addResponseListener(this);

    }


    @Override
    public void OnHttpResponse(String requestCode, String responseData) {
        // Responses with any other request code are ignored.
        if (FUWDM.equals(requestCode)) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            TongYChXAdapter.xianShi(mListView, emptyData_tv, mModel.form, page, R.drawable.xl_img);
        }
    }

    //验证查询条件
    public boolean valida() {
        boolean fag = false;
        String xianLuBianMa = xianLuBianMa_et.getText().toString().trim();

        if (TextUtils.isEmpty(xianLuBianMa)) {
            Toast.makeText(getApplicationContext(), "请输入线路编号", Toast.LENGTH_SHORT).show();
        } else {
            fag = true;
        }
        return fag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                this.finish();
                break;
            case R.id.xianlu_sous_ll:
                boolean falg = valida();
                if (falg) {
                    page = 1;
                    // The trimmed number is read again here rather than taken from valida; the
                    // second constructor argument is passed empty.
                    par = new ParWuliXianLu(xianLuBianMa_et.getText().toString().trim(), "");
                    mModel.chaX(FUWDM, par, page);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // 还没查询过时只收起刷新头
        if (par == null) {
            mListView.stopRefresh();
            return;
        }
        // Uses the saved par without rebuilding it, so edits to the text field take effect only
        // after pressing search again.
        page = 1;
        mModel.chaX(FUWDM, par, page);
    }

    @Override
    public void onLoadMore() {
        // Increments page before sending, e.g. from 1 to 2. Without a prior search, the load-more
        // footer is only stopped.
        if (par != null) {
            mModel.chaX(FUWDM, par, ++page);
        } else {
            mListView.stopLoadMore();
        }
    }

}
