/*
 * Provides a themed dialog that asks for a reason and hands it back through ClickInterface. The
 * confirm button trims the input. Empty input only shows the hint text as a toast. Any other input
 * goes to the callback, and the dialog then closes. onStart plays an entry animation on the
 * content view. cancel() plays an exit animation and closes the dialog only after that animation
 * ends. The content view is captured in onCreate, which runs before onStart and before the buttons
 * exist.
 */
package com.weldevex.vis.keygl.yehxk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.weldevex.vis.R;
import com.weldevex.vis.common.sweetalert.OptAnimationLoader;

/**
 * 填写原因的对话框
 */
public class BuYXKDialog  extends Dialog{

	private Context mContext;
	private LayoutInflater layoutInflater;
	private EditText et;
	private Button cancel_button,confirm_button;
	private ClickInterface interfaces;
	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;
	private Animation mOverlayOutAnim;
	private View mDialogView;
	/**
	 * Used both as the input hint and as the toast text when nothing is entered.
	 */
	private String tishy="";

	@Override
	public void dismiss() {
		super.dismiss();
	}

	 public BuYXKDialog(Context context, ClickInterface clickInterface,String tishy) {
		super(context, R.style.alert_dialog);
			this.mContext = context;
			this.tishy=tishy;
			this.layoutInflater = LayoutInflater.from(context);
			this.interfaces = clickInterface;
			// ------------------------------------弹出提示框显示动画---------------------------------
			mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
			// ------------------------------------弹出提示框隐藏动画---------------------------------
			mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
			// ----------------------------------弹出提示框隐藏动画监听---------------------------------
			mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mDialogView.setVisibility(View.GONE);
					mDialogView.post(new Runnable() {
						@Override
						public void run() {
							// Calls Dialog.cancel directly, because this class's own cancel would
							// only start the exit animation again.
							BuYXKDialog.super.cancel();
						}
					});
				}
			});
			// ---------------------------------背景淡出过渡动画----------------------------------
			mOverlayOutAnim = new Animation() {
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					WindowManager.LayoutParams wlp = getWindow().getAttributes();
					wlp.alpha = 1 - interpolatedTime;
					getWindow().setAttributes(wlp);
				}
			};
			mOverlayOutAnim.setDuration(120);
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyxkdialog);
        // The animations run on this content view, so cancel() and onStart depend on onCreate
        // having set it.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        init();
    }  
	 /**
	    * 功能：初始化信息
	    */
	   public void init() {
		   et=(EditText) findViewById(R.id.input_yuany);
		   cancel_button= (Button)findViewById(R.id.cancel_button);
		   confirm_button= (Button)findViewById(R.id.confirm_button);
		   et.setHint(tishy);
		   confirm_button.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Trimming makes whitespace-only input count as empty; for example, "  "
					// becomes "" and triggers the toast.
					String yy=et.getText().toString().trim();
					if(yy==null||yy.equals("")){
						Toast.makeText(getContext(), tishy, Toast.LENGTH_LONG).show();
					}else{
						interfaces.click(et.getText().toString().trim());
						// dismiss closes at once without the exit animation; only cancel(), such
						// as from the back key, animates.
						dismiss();
					}					
					
				}
			});
		   cancel_button.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();					
				}
			});
		   
	   }
	   
	   /**
	    * 功能：使用动画隐藏
	    */
	   @Override
	   public void cancel() {
	       // Only starts the exit animation; the actual cancel happens in the animation's end
	       // listener.
	       mDialogView.startAnimation(mModalOutAnim);
	   }
	   
	   /**
	    * 功能：已start和使用动画出现
	    */
	   @Override
	   protected void onStart() {
	       super.onStart();
	       // Plays the entry animation every time the dialog is shown.
	       mDialogView.startAnimation(mModalInAnim);
	   }

	/**
	 * 自定义控件继承自Dialog,对外提供事件响应和处理--接口回调
	 **/
	public interface ClickInterface {
		/**
		 * 返回输入的原因
		 **/
		public void click(String yuany);
	}	
}
