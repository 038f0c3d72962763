/*
 * Lists the annual review (年审) records of one vehicle. init takes the title and vehicle ID from
 * the Intent, sets up the list with no pull refresh or pull load, registers the activity with
 * CheLNShModel and asks it for the records. OnHttpResponse then takes the model's list and either
 * binds it through the inner cheLNShAdapter or shows the empty-data text. The adapter reads the
 * activity's mcheLNShList field directly, so the activity and the adapter share one list. Each row
 * view caches its four TextViews in a ViewHolder that is kept as the view's tag.
 */
package com.weldevex.vis.zonghchx.chelchx.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.SwipeMenuListViewLibrary.SwipeMenuRefreshListView;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.chelchx.domain.CheLNDShY;
import com.weldevex.vis.zonghchx.chelchx.model.CheLNShModel;

import java.util.List;

/**
 * 车辆年审
 */
public class cheLNShActivity extends CommonActivity {
    /**
     * 返回按钮
     */
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;
    /**
     * 更多按钮
     */
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;

    /**
     * 标题
     */
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    /**
     * 车辆年审ListView
     */
    @AppInjectorView(id = R.id.cheLNShListView)
    private SwipeMenuRefreshListView mListView;

    /**
     * 车辆年审Adapter
     */
    private cheLNShAdapter mAdapter;

    /**
     * 车辆年审列表
     */

    private List<CheLNDShY> mcheLNShList;

    /**
     * 车辆ID
     */

    private String cheLID;

    /**
     * 查询车辆年审接口 getChLNShXX_trancode
     */
    @AppInjectorResource(id = R.string.getChLNShXX_trancode)
    private String getChLNShXX_trancode;

    /**
     * 车辆年审Model层
     */
    private CheLNShModel cheLNShModel;
    /**
     * 数据空时候信息提示
     */
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;


    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    /**
     * 初始化用控件资源
     */
    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        // The ID arrives under the "cheLID" key from the vehicle info screen and is passed
        // unchanged to the model as the query key.
        cheLID = getIntent().getStringExtra("cheLID");
        System.out.println("1111111111车辆的ID" + cheLID);
        mListView.setListViewId(R.id.cheLNShListView);
        // The footer is inflated and added only when the list has none yet, which keeps a repeated
        // init from adding a second one.
        if (mListView.getFooterViewsCount() == 0) {
            LinearLayout footerView = (LinearLayout) LinearLayout.inflate(this, R.layout.appending_item, null);
            mListView.addFooterView(footerView);
        }
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        // The model is created once per activity instance and reused if init runs again.
        if (cheLNShModel == null) {
            cheLNShModel = new CheLNShModel(this);
        }
        // The listener has to be in place before getChLNShDateByCheLID sends the query, or the
        // reply would not reach OnHttpResponse.
        cheLNShModel.addResponseListener(this);
        getChLNShDateByCheLID();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 通过车辆ID去调去车辆年审信息列表
     */
    private void getChLNShDateByCheLID() {
        System.out.println("调用+getChLNShDateByCheLID()");
        // Nothing is returned here; the records are read back from the model in OnHttpResponse.
        cheLNShModel.cheLNSh(getChLNShXX_trancode, cheLID);

    }

    @Override
    public void OnHttpResponse(String tranCode, String result) {
        if (tranCode == getChLNShXX_trancode) {
            // This overwrites the shared field that the adapter's getCount and getItem read.
            mcheLNShList = cheLNShModel.getCheLNShList();

            Log.i("mcheLNShList.size==",mcheLNShList.size()+"");
            // With one or more records a new adapter is attached; with zero records only the
            // empty-data text is set as the list's empty view.
            if (mcheLNShList.size() > 0) {
                mAdapter = new cheLNShAdapter(mcheLNShList);
                mListView.setAdapter(mAdapter);
            } else {
                mListView.setEmptyView(emptyData_tv);
            }

        }
    }

    /**
     * 车辆年审列表Adapter adapter里引入ViewHolder可以提供程序的性能，充分利用系统资源
     */
    class cheLNShAdapter extends BaseAdapter {
        /**
         * The constructor assigns the outer activity's field instead of keeping a list of its own,
         * so the adapter always works on whatever list the activity last stored.
         */
        public cheLNShAdapter(List<CheLNDShY> cheLNShList) {
            mcheLNShList = cheLNShList;
        }

        @Override
        public int getCount() {

            return mcheLNShList.size();
        }

        @Override
        public CheLNDShY getItem(int position) {

            return mcheLNShList.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The row position doubles as the item ID, because CheLNDShY items carry no ID that is
            // used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is offered. The ViewHolder constructor
            // stores itself as the view's tag, so the getTag call below works for both new and
            // recycled views.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.chelnsh_item, null);
                holder = new ViewHolder(convertView);
            }

            holder = (ViewHolder) convertView.getTag();
            CheLNDShY ci = getItem(position);
            // All four fields are set on every call, overwriting text left from the row's previous
            // item.
            holder.nianShJG.setText(ci.getNianShJG());
            holder.nianShRQ.setText(ci.getNianShRQ());
            holder.nianShYXQ.setText(ci.getNianShYXQ());
            holder.caoZY.setText(ci.getCaoZY());
            return convertView;
        }

        /**
         * ViewHolder减少了findViewById（）调用
         */
        class ViewHolder {
            TextView nianShJG;
            TextView nianShRQ;
            TextView nianShYXQ;
            TextView caoZY;

            /**
             * The four lookups run once per inflated view; later bindings reuse the cached
             * references.
             */
            public ViewHolder(View view) {
                nianShJG = (TextView) view.findViewById(R.id.nianShJG);
                nianShRQ = (TextView) view.findViewById(R.id.nianShRQ);
                nianShYXQ = (TextView) view.findViewById(R.id.nianShYXQ);
                caoZY = (TextView) view.findViewById(R.id.caoZY);
                view.setTag(this);
            }
        }
    }
}
