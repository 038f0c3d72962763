/*
 * Shows the extra records for one item. It reads the title, id and type from the launching intent,
 * asks CommonModel.getGengDXX for the records and fills gengDXX_Lv when the model answers through
 * OnHttpResponse. For type "2" only the first inner list is shown, each string split into two
 * fields by XiangXAdapter. Any other type hands all inner lists to GengDXXListAdapter. The back
 * button closes the activity.
 */
package com.weldevex.vis.zonghchx.weixqychx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.zonghchx.weixqychx.adapter.GengDXXListAdapter;
import com.weldevex.vis.zonghchx.weixqychx.adapter.XiangXAdapter;
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多信息
 */

public class WeiXQYChXGDXXActivity extends CommonActivity implements View.OnClickListener {
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorResource(id = R.string.getweiXQYChXGD_trancode)
    private String getGengDXXtc;
    @AppInjectorView(id = R.id.gengDXX_Lv)
    private ListView gengDXXLv;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    private CommonModel commonModel;
    private String id;
    private String type="";
    private GengDXXListAdapter gengDXXListAdapter;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.commongdxxactivity);
        // init must run first because it sets id and type, which initdata passes to the request.
        init();
        initdata();
    }


    private void init() {
        title_menu_btn.setVisibility(View.GONE);
        title_back_btn.setOnClickListener(this);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        id=getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
    }

    private void initdata() {
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        // Registered before the request so this activity receives the model's OnHttpResponse call.
        commonModel.addResponseListener(this);
        commonModel.getGengDXX(getGengDXXtc,id,type);
    }


    // 自定义返回方法
    @Override
    public void OnHttpResponse(String trancode, String data) {
        // The comparison matches the same String object that initdata passed as trancode, which
        // the model hands back unchanged.
        if (trancode == getGengDXXtc) {
            // gengDXX is empty when the first request got a code other than "1000", because
            // getGengDXX still calls back with the empty list it created.
            if(commonModel.gengDXX.size() == 0) {//无数据
                gengDXXLv.setEmptyView(emptyData_tv);
            }else {
                if(type.equals("2")){
                    List<String> lists = new ArrayList<>();
                    List<String> changqqkData;
                    // For this type only the first inner list holds the rows, and each string in
                    // it becomes one row.
                    changqqkData=commonModel.gengDXX.get(0);


                    if(changqqkData.size()>0){
                        XiangXAdapter changqqkAdapter=new XiangXAdapter(this,changqqkData);
                        gengDXXLv.setAdapter(changqqkAdapter);
                    }else {
                        gengDXXLv.setEmptyView(emptyData_tv);
                    }
                }else {
                    gengDXXListAdapter=new GengDXXListAdapter(this,commonModel.gengDXX);
                    gengDXXLv.setAdapter(gengDXXListAdapter);
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

}
