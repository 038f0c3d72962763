/*
 * Confirmation screen for an approval: it shows a four-digit code on a ValidateImageView and
 * finishes with RESULT_OK and an empty intent once the user types the code back. Cancel finishes
 * without setting a result, and tapping the image draws a new code. Unlike the refusal screen, it
 * collects no reason and reads no intent extras.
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

public class ShenChTGActivity extends CommonActivity implements View.OnClickListener{

    @AppInjectorView(id = R.id.cancel_button)
    private Button cancel_button;
    @AppInjectorView(id = R.id.confirm_button)
    private Button confirm_button;
    @AppInjectorView(id=R.id.linear)
    private LinearLayout linear;
    @AppInjectorView(id=R.id.input_yanzhm)
    private EditText et;
    private ValidateImageView view = null;
    String[] responseArray=null;
    private String yanZhM="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shenctgyzhdialog);
        // init dereferences the injected buttons and layout, so it runs after the layout is set.
        init();
    }

    public void init(){
        cancel_button.setOnClickListener(this);
        confirm_button.setOnClickListener(this);
        view = new ValidateImageView(this);
        linear.addView(view);
        responseArray = view.getValidataAndSetImage(getRandomInteger());
        // The expected code comes from the array the view returns, not directly from
        // getRandomInteger.
        yanZhM = getResponseStr(responseArray);
        view.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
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
            // Each digit is 1 to 9 because Math.random()*9+1 stays below 10; for example, 0.999
            // gives 9.991, which is cast to 9.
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
                String yy = et.getText().toString().trim();
                if(yy==null||yy.equals("")){
                   Toast.makeText(this,"请输入验证码。",Toast.LENGTH_LONG).show();
                   // This break exits the switch, skipping the comparison when the field is empty.
                   break;
                }
                // The match is an exact string match after trimming; a code typed before the image
                // was tapped again no longer matches.
                if(yy.equals(yanZhM)){
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    Toast.makeText(this, "验证码错误，请重新输入。", Toast.LENGTH_LONG).show();
                    // Clears only the input; the code shown stays the same for the next try.
                    et.setText("");
                }
            break;

        }
    }
    public interface ClickInterface1{
        public void shenChTG_F();
    }
}
