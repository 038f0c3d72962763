/*
 * Keeps every text and flag in a field, so setters work before the views exist. onCreate inflates
 * the layout and replays the stored values onto the views. onStart plays the entry animation on
 * the content view. cancel plays the exit animation, and the animation's end handler hides the
 * content and closes the dialog through Dialog's own cancel. Button clicks go to the matching
 * listener, or close the dialog when that listener is missing.
 */
package com.weldevex.vis.common.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.weldevex.vis.R;

/**
 * 提示对话框：标题、内容、确定和(可选的)取消按钮，显示时放大淡入，返回键取消时缩小淡出。
 * 设置方法都返回自身，可链式调用；未设监听时，确定和取消都只关闭对话框。
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

	/** 按钮点击监听 */
	public static interface OnSweetClickListener {
		/**
		 * Receives the dialog itself, so the listener decides whether and how to close it.
		 */
		public void onClick(SweetAlertDialog sweetAlertDialog);
	}

	/**
	 * The window's content frame. Both animations play on it, and it is null until onCreate has
	 * run.
	 */
	private View mDialogView;
	private Animation mModalInAnim;
	private Animation mModalOutAnim;
	private TextView mTitleTextView;
	private TextView mContentTextView;
	private Button mConfirmButton;
	private Button mCancelButton;
	private String mTitleText;
	private String mContentText;
	private String mCancelText;
	private String mConfirmText;
	private boolean mShowCancel;
	private OnSweetClickListener mCancelClickListener;
	private OnSweetClickListener mConfirmClickListener;

	/**
	 * Cancelable, so the back key reaches the animated cancel; a touch outside does nothing.
	 */
	public SweetAlertDialog(Context context) {
		super(context, R.style.alert_dialog);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		// Both animations are loaded once and reused each time the dialog is shown.
		mModalInAnim = OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
		mModalOutAnim = OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
		// The exit animation's listener finishes the close, so each cancel plays the animation
		// exactly once before the dialog goes away.
		mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 动画回调返回后再关闭
				mDialogView.setVisibility(View.GONE);
				mDialogView.post(new Runnable() {
					@Override
					public void run() {
						// Calls Dialog's own cancel. Calling the overridden cancel here would
						// start the exit animation again.
						SweetAlertDialog.super.cancel();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Setters called before this point only stored their values; the views are found here and
		// the stored values are applied.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		// The content frame is what animates, so the window background itself stays still.
		mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
		mTitleTextView = (TextView) findViewById(R.id.title_text);
		mContentTextView = (TextView) findViewById(R.id.content_text);
		mConfirmButton = (Button) findViewById(R.id.confirm_button);
		mCancelButton = (Button) findViewById(R.id.cancel_button);
		mConfirmButton.setOnClickListener(this);
		mCancelButton.setOnClickListener(this);
		setTitleText(mTitleText);
		setContentText(mContentText);
		setCancelText(mCancelText);
		setConfirmText(mConfirmText);
		showCancelButton(mShowCancel);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The previous exit animation left the content GONE; it must be made visible again when
		// the dialog is shown another time.
		mDialogView.setVisibility(View.VISIBLE);
		mDialogView.startAnimation(mModalInAnim);
	}

	/** 返回键取消：播放退出动画后关闭 */
	@Override
	public void cancel() {
		// Before onCreate there is nothing to animate, so the dialog closes at once.
		if (mDialogView == null) {
			super.cancel();
			return;
		}
		// Closing is deferred to the animation's end handler.
		mDialogView.startAnimation(mModalOutAnim);
	}

	public SweetAlertDialog setTitleText(String text) {
		mTitleText = text;
		// Null leaves the text from the layout unchanged.
		if (mTitleTextView != null && text != null) {
			mTitleTextView.setText(text);
		}
		return this;
	}

	public SweetAlertDialog setContentText(String text) {
		mContentText = text;
		if (mContentTextView != null) {
			// A null content hides the content line, so the dialog shows only the title.
			mContentTextView.setVisibility(text != null ? View.VISIBLE : View.GONE);
			if (text != null) {
				mContentTextView.setText(text);
			}
		}
		return this;
	}

	public SweetAlertDialog setCancelText(String text) {
		mCancelText = text;
		// Null keeps the button text from the layout.
		if (mCancelButton != null && text != null) {
			mCancelButton.setText(text);
		}
		return this;
	}

	public SweetAlertDialog setConfirmText(String text) {
		mConfirmText = text;
		// Null keeps the button text from the layout.
		if (mConfirmButton != null && text != null) {
			mConfirmButton.setText(text);
		}
		return this;
	}

	public SweetAlertDialog showCancelButton(boolean isShow) {
		mShowCancel = isShow;
		if (mCancelButton != null) {
			// Hidden with GONE, so the confirm button can take the freed space.
			mCancelButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
		return this;
	}

	public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
		mCancelClickListener = listener;
		return this;
	}

	public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
		mConfirmClickListener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by view ID; clicks from any other view are ignored.
		if (v.getId() == R.id.cancel_button) {
			if (mCancelClickListener != null) {
				mCancelClickListener.onClick(this);
			} else {
				// dismiss is not overridden, so this closes the dialog without the exit animation.
				dismiss();
			}
		} else if (v.getId() == R.id.confirm_button) {
			if (mConfirmClickListener != null) {
				mConfirmClickListener.onClick(this);
			} else {
				dismiss();
			}
		}
	}
}
