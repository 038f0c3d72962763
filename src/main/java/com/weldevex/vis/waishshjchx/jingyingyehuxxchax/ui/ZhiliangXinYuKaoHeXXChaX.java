/*
 * Provides a search screen whose title comes from the "title_title_tv" intent extra, with a swipe
 * list that supports both pull-to-refresh and pull-to-load and shows empty_layout when it has no
 * rows. A click on sous_ll validates the trimmed owner name typed into yehuName_et. Empty input
 * raises a toast asking for the owner name. Otherwise the text passes only if ChePHMJY.chePHMJY
 * returns "yes", and any other return value becomes the toast text. The refresh, load-more and
 * HTTP callbacks have empty bodies.
 */
package com.weldevex.vis.waishshjchx.jingyingyehuxxchax.ui;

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
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.util.ChePHMJY;

public class ZhiliangXinYuKaoHeXXChaX extends CommonActivity implements SwipeMenuRefreshListView.IXListViewListener, View.OnClickListener {

    @AppInjectorView(id = R.id.zl_waishchl_lv)
    private SwipeMenuRefreshListView mListView;

    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton back;

    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;

    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton titleMenuBtn;

    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;

    @AppInjectorView(id = R.id.empty_layout)
    private LinearLayout empty_layout;
    @AppInjectorView(id = R.id.yehuName_et)
    private EditText yehuName_et;
    @AppInjectorView(id = R.id.zl_sous_ll)
    LinearLayout sous_ll;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    private void init() {
        titleMenuBtn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        // While the list's adapter holds no items, empty_layout is displayed in its place.
        mListView.setEmptyView(empty_layout);
        back.setOnClickListener(this);
        sous_ll.setOnClickListener(this);
        // Enabling both gestures and registering this activity as the listener routes pulls to
        // onRefresh and onLoadMore.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);


    }


    @Override
    public void OnHttpResponse(String tag, String response) {

    }


    public boolean valida() {
        boolean valid = false;
        // After trimming, input made only of spaces counts as empty and gets the owner-name
        // prompt.
        String chepaihao = yehuName_et.getText().toString().trim();
        if (TextUtils.isEmpty(chepaihao)) {
            Toast.makeText(getApplicationContext(), "请输入业户名称", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(chepaihao)) {
            // Only the exact result "yes" sets valid to true; for any other result the checker is
            // called a second time and its string is shown as a short toast.
            if (ChePHMJY.chePHMJY(chepaihao).equals("yes")) {
                valid = true;
            } else {
                DialogUtil.showToastShort(this, ChePHMJY.chePHMJY(chepaihao));
            }
        } else {
            valid = true;
        }
        return valid;
    }


    @Override
    public void onClick(View v) {
        // The back button closes the screen, and the search area triggers validation.
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.zl_sous_ll:
                if (valida()) {
                }
                break;
        }
    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onLoadMore() {


    }


}
