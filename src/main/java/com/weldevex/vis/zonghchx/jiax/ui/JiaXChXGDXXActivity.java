/*
 * Shows one list fetched for a record. onCreateAfter sets the layout, init reads the id, type and
 * title extras from the launching intent, and initdata sends a single getGengDXX request with
 * them. The reply arrives in OnHttpResponse, which either shows the empty-data text or binds
 * commonModel.gengDXX to the list through a new adapter. JiaXChXinfoActivity launches this screen
 * with type "1" or "2", depending on the popup entry chosen. init must run before initdata because
 * the request uses the id and type that init stores.
 */
package com.weldevex.vis.zonghchx.jiax.ui;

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
import com.weldevex.vis.zonghchx.weixqychx.model.CommonModel;

public class JiaXChXGDXXActivity extends CommonActivity implements View.OnClickListener {

    
    @AppInjectorResource(id = R.string.getjiaXChXGD_trancode)
    private String getGengDXXtc;
    
    @AppInjectorView(id = R.id.gengDXX_Lv)
    private ListView gengDXXLv;
    @AppInjectorView(id = R.id.title_menu_btn)
    private ImageButton title_menu_btn;
    @AppInjectorView(id = R.id.title_back_btn)
    private ImageButton title_back_btn;
    @AppInjectorView(id = R.id.title_title_tv)
    private TextView title_title_tv;
    @AppInjectorView(id = R.id.emptyData_tv)
    private TextView emptyData_tv;
    
    private CommonModel commonModel;
    private GengDXXListAdapter gengDXXListAdapter;
    /**
     * Starts as an empty string, but init overwrites it with the intent extra, which is null when
     * the launcher omitted "type".
     */
    private String type = "";
    private String id;
    
    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        setContentView(R.layout.commongdxxactivity);
        
        init();
        initdata();
    }
    
    private void initdata() {

        // The model is built once, and this activity registers for its responses before the
        // request so that the reply reaches OnHttpResponse.
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        commonModel.addResponseListener(this);
        commonModel.getGengDXX(getGengDXXtc, id , type);
        
    }

    private void init() {
        
        title_menu_btn.setVisibility(View.GONE);
        title_back_btn.setOnClickListener(this);
        title_title_tv.setText(getIntent().getStringExtra("yeMTitlt"));
        
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }
    
    @Override
    public void OnHttpResponse(String trancode, String result) {
        // Acts only when trancode is the same String object as the injected code (an == check);
        // other replies are ignored.
        if (trancode == getGengDXXtc) {
            if (commonModel.gengDXX.size() == 0) {
                gengDXXLv.setEmptyView(emptyData_tv);
            }else {
                gengDXXListAdapter = new GengDXXListAdapter(this, commonModel.gengDXX);
                gengDXXLv.setAdapter(gengDXXListAdapter);
                
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;

            default:
                break;
        }
    }

}
