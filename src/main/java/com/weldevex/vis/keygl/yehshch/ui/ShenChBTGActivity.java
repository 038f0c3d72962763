/*
 * Screen where a reviewer enters a refusal reason plus a four-digit code drawn on a
 * ValidateImageView, and hands the reason back to the launching activity. The intent's "flag"
 * extra picks the wording: "shench" for review refusal, "xuk" for permit refusal, anything else
 * for audit refusal; the extra must be present, since init calls equals on it. On confirm, an
 * empty reason is rejected first, then an empty code, then a code mismatch. Only a match returns
 * RESULT_OK with the reason under "yuany".
 */
package com.weldevex.vis.keygl.yehshch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.util.ValidateImageView;

public class ShenChBTGActivity extends CommonActivity implements View.OnClickListener{

    @AppInjectorView(id = R.id.cancel_button)
    private Button cancel_button;
    @AppInjectorView(id = R.id.confirm_button)
    private Button confirm_button;
    @AppInjectorView(id=R.id.linear)
    private LinearLayout linear;
    @AppInjectorView(id=R.id.input_yanzhm)
    private EditText et_yanzhm;
    @AppInjectorView(id=R.id.input_yuany)
    private EditText et_yuany;

    private ValidateImageView view = null;
    String[] responseArray=null;
    /**
     * Expected code, rebuilt from the array the image view returns each time the image is drawn or
     * tapped.
     */
    private String yanZhM="";
    private String flag="";

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.buyshchactivity);
        cancel_button.setOnClickListener(this);
        confirm_button.setOnClickListener(this);
        flag = getIntent().getStringExtra("flag");
        if(flag.equals("shench")) {
            et_yuany.setHint("请输入审查不通过的原因。");
        }else if(flag.equals("xuk")){
            et_yuany.setHint("请输入不予许可的原因。");
        }else{
            et_yuany.setHint("请输入不予审核的原因。");
        }

        view = new ValidateImageView(this);
        linear.addView(view);
        // yanZhM is built from the array the view returns rather than the one generated here, so
        // the comparison uses whatever the view hands back.
        responseArray = view.getValidataAndSetImage(getRandomInteger());
        yanZhM = getResponseStr(responseArray);
        view.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Tapping the image draws a fresh code and replaces yanZhM, so an earlier code no
                // longer matches.
                responseArray = view.getValidataAndSetImage(getRandomInteger());
                yanZhM = getResponseStr(responseArray);
            }
        });
    }

    /**
     * 获取四个随机数String[]
     */
    private String[] getRandomInteger() {
        String[] reuestArray=new String[4];
        for(int i=0;i<4;i++){
            // Math.random()*9+1 lies in [1, 10), so k is 1 to 9 and zero never appears; for
            // example, 0.42 gives 4.78, which is cast to 4.
            int k=(int)(Math.random()*9+1);
            reuestArray[i]=String.valueOf(k);
        }

        return reuestArray;
    }

    /**
     * 把验证码字符串加起来，即：将response拼接成字符串
     */
    private String getResponseStr(String[] response){
        StringBuffer stringBuffer=new StringBuffer();
        // Concatenates in array order, so {"3","7","1","9"} becomes "3719".
        for(String k:response){
            stringBuffer.append(k);
        }
        String yz= stringBuffer.toString();
        return yz;
    }

    @Override
    public void OnHttpResponse(String tranCode, String result) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                finish();
                break;

            case R.id.confirm_button:
                String yy = et_yuany.getText().toString().trim();
                String yanzhm = et_yanzhm.getText().toString().trim();
                if(yy==null||yy.equals("")){
                   if(flag.equals("shench")) {
                       Toast.makeText(this, "请输入审查不通过的原因。", Toast.LENGTH_LONG).show();
                   }
                    else if(flag.equals("xuk")) {
                       Toast.makeText(this, "请输入不予许可的原因。", Toast.LENGTH_LONG).show();
                    }else{
                       Toast.makeText(this, "请输入不予审核的原因。", Toast.LENGTH_LONG).show();
                   }
                   // This break leaves the switch, so the code check is skipped until a reason is
                   // entered.
                   break;
                }
                if(yanzhm==null||yanzhm.equals("")){
                    Toast.makeText(this, "请输入验证码。", Toast.LENGTH_LONG).show();
                    break;
                }
                if(yanzhm.equals(yanZhM)){
                    Intent intent = new Intent();
                    intent.putExtra("yuany", yy);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    Toast.makeText(this, "验证码错误，请重新输入。", Toast.LENGTH_LONG).show();
                    // Only the typed code is cleared; the image and yanZhM stay the same, so the
                    // user retries against the same code.
                    et_yanzhm.setText("");
                }
                break;
        }
    }
    public interface ClickInterface1{
        public void shenChTG_F();
    }
}
