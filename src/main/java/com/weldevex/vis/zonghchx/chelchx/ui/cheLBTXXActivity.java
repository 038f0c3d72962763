/*
 * Shows the stop (报停) records of one vehicle in a list. init reads the title and vehicle ID from
 * the launching Intent, turns off pull refresh and pull load, registers this activity with
 * CheLBTXXModel and sends the query. OnHttpResponse later reads the list the model parsed and
 * either binds a new QuickAdapter or shows the empty-data text. The model has to be listening
 * before the query is sent, so that its reply reaches this activity.
 */
package com.weldevex.vis.zonghchx.chelchx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.waishshjchx.util.commonadapter.BaseAdapterHelper;
import com.weldevex.vis.waishshjchx.util.commonadapter.QuickAdapter;
import com.weldevex.vis.zonghchx.chelchx.domain.BaoTXX;
import com.weldevex.vis.zonghchx.chelchx.model.CheLBTXXModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆报停信息
 */
public class cheLBTXXActivity extends CommonActivity {
    /**
     * 返回按钮
     */
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;

    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    /**
     * 查询车辆报停信息 交易码
     */
    @AppInjectorResource(id = R.string.getChLBTXX_trancode)
    private String getChLDJPDChFJLXX_trancode;
    /**
     * 如果没有数据，显示view
     */
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    /**
     * 车辆ID
     */
    private String cheLID;
    /**
     * 车辆报停Model层
     */
    private CheLBTXXModel cheLBTXXModel;
    /**
     * 车辆报停列表
     */
    private List<BaoTXX> baoTXXList;
    /**
     * ListView
     */
    @AppInjectorView(id = R.id.cheLDJPDChFJLListView)
    private SwipeMenuRefreshListView mListView;
    /**
     * 适配器
     */
    QuickAdapter adapter;


    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.cheldengjpdchfjlactivity);
        init();
    }

    @Override
    public void OnHttpResponse(String tranCode, String result) {
        // Only the reply tagged with this activity's transaction code is handled; the result
        // string is not read, because the parsed records are taken from the model's rtnBaoTXXList.
        if (tranCode == getChLDJPDChFJLXX_trancode) {
            // 获取车辆报停信息
            baoTXXList = cheLBTXXModel.rtnBaoTXXList.getBaoTXXList();
            if (baoTXXList != null && baoTXXList.size() > 0) {
                // Each non-empty reply builds a new adapter that replaces any earlier one, so the
                // list shows only the latest reply's records.
                adapter = new QuickAdapter<BaoTXX>(getApplicationContext(), R.layout.chelbtxxlist_item, baoTXXList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, BaoTXX item) {
                        // Each of the six BaoTXX values goes to its own TextView in
                        // chelbtxxlist_item, and every convert call rewrites all six, so a reused
                        // row keeps no text from its previous item.
                        helper.setText(R.id.baoTQSRQ, item.getBaoTShJ());
                        helper.setText(R.id.baoTJZRQ, item.getJieZhShJ());
                        helper.setText(R.id.huiFYYR, item.getHuiFR());
                        helper.setText(R.id.huiFYYRQ, item.getHuiFYYRQ());
                        helper.setText(R.id.baoTR, item.getBaoTCZ());
                        helper.setText(R.id.baoTRQ, item.getBaoTCZShJ());
                    }
                };
                mListView.setAdapter(adapter);
            } else {
                // On a missing or empty reply, an adapter left from an earlier reply is emptied
                // and refreshed so its old rows vanish, and then the empty-data text stands in for
                // the list.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                mListView.setEmptyView(emptyData_tv);
            }
        }
    }

    /**
     * 初始化参数
     */
    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        cheLID = getIntent().getStringExtra("cheLID");
        // Starts as an empty list so the field is not null before the first reply arrives.
        baoTXXList = new ArrayList<BaoTXX>();
        mListView.setListViewId(R.id.cheLDJPDChFJLListView);
        // The footer is added only when the list has none, so running init again does not stack a
        // second footer.
        if (mListView.getFooterViewsCount() == 0) {
            LinearLayout footerView = (LinearLayout) LinearLayout.inflate(this,
                    R.layout.appending_item, null);
            mListView.addFooterView(footerView);
        }
        // Both pull gestures are off because the records come from a single query made when the
        // screen opens.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        if (cheLBTXXModel == null) {
            cheLBTXXModel = new CheLBTXXModel(this);
        }
        // The listener is registered before the query on the next line so that the reply is
        // delivered to OnHttpResponse.
        cheLBTXXModel.addResponseListener(this);
        getChLBTXXByCheLID();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 根据车辆ID查询车辆报停信息 的列表
     */
    private void getChLBTXXByCheLID() {
        cheLBTXXModel.getChLBTXX(getChLDJPDChFJLXX_trancode, cheLID);
    }
}
