/*
 * Lets the signed-in staff member change their password. init reads the staff id from the app
 * config, creates the model and registers this activity as its response listener, so results of
 * modifyPassword come back through OnHttpResponse. On submit the fields are checked in a fixed
 * order: all three filled, old password equal to the stored one, both new entries at least 8
 * characters with a letter and a digit, then both new entries equal. The first failing check shows
 * its toast, and only when all pass is the request sent with the staff id and the new password.
 */
package com.weldevex.vis.setting.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.base.annotation.AppInjectorResource;
import com.weldevex.base.annotation.AppInjectorView;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.setting.model.ModifyPasswordModel;

public class ModifyPasswordActivity extends CommonActivity implements
		View.OnClickListener {

	@AppInjectorView(id = R.id.oldpassworkEdit)
	private EditText oldedit;
	@AppInjectorView(id = R.id.xinmimaEdit)
	private EditText xinmimaedit;
	@AppInjectorView(id = R.id.chongfuxinmimaEdit)
	private EditText chongfuedit;
	@AppInjectorView(id = R.id.submit_btn)
	private Button submitBtn;
	private ModifyPasswordModel dmodel;
	@AppInjectorResource(id = R.string.modifypassword_trancode)
	private String modifypassTrancode;
	private String staffId;
	@AppInjectorView(id = R.id.title_back_btn)
	private ImageButton titleBackBtn;
	@AppInjectorView(id = R.id.title_title_tv)
	private TextView title_title_tv;
	@AppInjectorView(id = R.id.title_menu_btn)
	private ImageButton titleMenuBtn;
	@AppInjectorView(id = R.id.title_notify_btn)
	private ImageButton titleNotifyBtn;

	@Override
	protected void onCreateAfter(Bundle paramBundle) {
		super.onCreateAfter(paramBundle);
		init();
	}

	private void init() {
		// The staff id is read once here and reused for every submit.
		staffId = getAPP().getAppConfig().getConfig(Staff.class).getId();
		if (dmodel == null) {
			dmodel = new ModifyPasswordModel(this);

		}
		// Registering here is what routes the model's replies to OnHttpResponse.
		dmodel.addResponseListener(this);
		title_title_tv.setText("修改密码");
		titleMenuBtn.setVisibility(View.GONE);
		titleNotifyBtn.setVisibility(View.GONE);

		titleBackBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
	}

	@Override
	public void OnHttpResponse(String tranCode, String data) {
		if (tranCode == modifypassTrancode) {
			Toast.makeText(getApplicationContext(), "密码修改成功，下次登录请使用新密码。",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.submit_btn:
			// The stored password is read at click time, so it reflects the current Staff config.
			String rightpassword = getAPP().getAppConfig()
					.getConfig(Staff.class).getPassword();
			String oldpassword = oldedit.getText().toString();
			String xinpassword = xinmimaedit.getText().toString();
			String rexinpassword = chongfuedit.getText().toString();

			if (oldpassword.equals("")||rexinpassword.equals("")||xinpassword.equals("")) {
				Toast.makeText(getApplicationContext(), "请输入新旧密码。", Toast.LENGTH_SHORT).show();
			} else {
				if(oldpassword.equals(rightpassword)){
					// Example: "abc12345" passes; "12345678" fails for lacking a letter, and
					// "abc1234" fails for being 7 characters.
					if(ischarAndNumAllHave(xinpassword)&&ischarAndNumAllHave(rexinpassword)&&xinpassword.length()>=8&&rexinpassword.length()>=8){
						if(rexinpassword.equals(xinpassword)){
							// The repeated entry is sent, which at this point equals the first
							// one.
							dmodel.modifyPassword(modifypassTrancode, staffId, rexinpassword);
						}
						else{
							Toast.makeText(getApplicationContext(), "两次输入的新密码不一致，请重新输入。", Toast.LENGTH_SHORT).show();
						}
					
					}else{
						Toast.makeText(getApplicationContext(), "输入的密码由字母和数字组成，且长度不能少于8位。", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(getApplicationContext(), "旧密码输入错误，请重新输入。", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true only when at least one digit and one letter appear. Other characters are
	 * allowed and ignored, and an empty string gives false. Character.isLetter also accepts
	 * non-Latin letters.
	 */
	public boolean ischarAndNumAllHave(String password){
		boolean isDigit = false;
		boolean isLetter = false;
		boolean istrue = true;
		for(int i = 0; i < password.length(); i++){
			if(Character.isDigit(password.charAt(i))){
				isDigit = true;
			}
			if(Character.isLetter(password.charAt(i))){
				isLetter = true;
			}
		}
		if(isDigit&&isLetter){
			istrue = true;
		}
		else{
			istrue = false;
		}
		return  istrue;
	}
}
