/*
 * Builds a dialog from the custom_dialog layout. The Builder collects the title, the message, up
 * to two buttons with their listeners and a cancelable flag, and create then applies them to a new
 * dialog. A button without text is hidden; a button with text either calls its listener or closes
 * the dialog.
 */
package com.weldevex.vis.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldevex.vis.R;

/**
 * 自定义提示框（布局custom_dialog），由Builder创建
 */
public class TPCCustomDialog extends Dialog {

	/**
	 * The theme is passed through to Dialog; the Builder always uses alert_dialog.
	 */
	public TPCCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;
		/**
		 * Defaults to true, so the back key closes the dialog unless setCancleable(false) is
		 * called.
		 */
		private boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public Builder setCancleable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/** 按设置建出对话框；未设置的按钮不显示，按钮无监听时点击只关闭对话框 */
		public TPCCustomDialog create() {
			// Each create call builds a new dialog from the stored values.
			final TPCCustomDialog dialog = new TPCCustomDialog(context, R.style.alert_dialog);
			dialog.setContentView(R.layout.custom_dialog);
			// Setting the layout first is required, because findViewById on a Dialog only searches
			// the content view that has been set.
			dialog.setCancelable(cancelable);
			((TextView) dialog.findViewById(R.id.title)).setText(title);
			((TextView) dialog.findViewById(R.id.message)).setText(message);
			// Passes the standard positive identifier, so a shared DialogInterface listener can
			// tell the two buttons apart.
			initButton(dialog, (Button) dialog.findViewById(R.id.positive_btn), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
			initButton(dialog, (Button) dialog.findViewById(R.id.negative_btn), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		/**
		 * Configures one button. Text decides whether it is shown, and the listener decides what a
		 * click does.
		 */
		private void initButton(final TPCCustomDialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			// A button never given text is removed from the layout with GONE.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			// The click handler captures the dialog and the button identifier.
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A listener that is set replaces the default close, so it must dismiss the
					// dialog itself if that is wanted.
					if (listener != null) {
						listener.onClick(dialog, which);
					} else {
						// Without a listener the only effect of a click is closing the dialog.
						dialog.dismiss();
					}
				}
			});
		}
	}
}
