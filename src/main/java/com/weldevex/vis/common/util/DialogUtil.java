/*
 * Static helpers for long and short toasts, a loading dialog built from a caller-supplied layout,
 * and an AlertDialog with optional buttons. The dialog helpers return the dialog without showing
 * it, so the caller calls show() and dismiss().
 */
package com.weldevex.vis.common.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 提示框工具：Toast、环形加载框、普通确认框
 */
public class DialogUtil {

	/** 长时间显示的Toast */
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/** 短时间显示的Toast */
	public static void showToastShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 环形加载框：布局layout中textViewId的TextView显示text，主题为style
	 */
	public static Dialog getRoundProgressBar(Context context, int style, int layout, int textViewId, String text) {
		Dialog dialog = new Dialog(context, style);
		dialog.setContentView(layout);
		// Touching outside does not close the loading dialog, but the back key can still cancel it
		// unless the caller also calls setCancelable(false).
		dialog.setCanceledOnTouchOutside(false);
		TextView tv = (TextView) dialog.findViewById(textViewId);
		if (tv != null) {
			tv.setText(text);
		}
		return dialog;
	}

	/**
	 * 更换加载框的文字；old为空时新建一个
	 */
	public static Dialog setRoundProgressBar(Context context, Dialog old, int style, int layout, int textViewId, String text) {
		// Lets a caller keep one field for the loading dialog: pass the current dialog, or null,
		// and store the dialog that comes back.
		if (old == null) {
			return getRoundProgressBar(context, style, layout, textViewId, text);
		}
		TextView tv = (TextView) old.findViewById(textViewId);
		if (tv != null) {
			tv.setText(text);
		}
		return old;
	}

	/**
	 * 普通对话框
	 * @param view 自定义内容视图，可为null
	 * @param posListener/negListener 按钮监听，可为null（点击后只关闭对话框）
	 */
	public static AlertDialog getNormalDialog(Context context, String title, String msg, View view,
			String posText, DialogInterface.OnClickListener posListener,
			String negText, DialogInterface.OnClickListener negListener, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title).setMessage(msg);
		if (view != null) {
			builder.setView(view);
		}
		// A null button text leaves that button out, so passing null for both texts gives a dialog
		// with no buttons.
		if (posText != null) {
			builder.setPositiveButton(posText, posListener);
		}
		if (negText != null) {
			builder.setNegativeButton(negText, negListener);
		}
		builder.setCancelable(cancelable);
		return builder.create();
	}
}
