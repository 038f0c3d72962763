/*
 * Provides a shared base for request models. Each model owns a loading dialog built from its
 * Context and a list of HttpResponse listeners. A result reaching OnHttpResponse is passed to each
 * listener in turn, and errorCallback turns a failure into a toast.
 */
package com.weldevex.vis.common.model;

import android.app.ProgressDialog;
import android.content.Context;

import com.weldevex.base.http.response.HttpResponse;
import com.weldevex.vis.R;
import com.weldevex.vis.common.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有数据请求(model)的基类：持有页面的Context、加载进度框pd和回调监听列表。
 * 子类在请求成功后调用OnHttpResponse通知监听者，失败时调用errorCallback提示用户。
 */
public abstract class AppModel implements HttpResponse {

	/** 页面的Context（须为Activity，pd显示在它的窗口上） */
	protected Context mContext;
	/** 请求期间显示的加载框 */
	protected ProgressDialog pd;
	/** 已注册的回调监听，按注册顺序通知 */
	private List<HttpResponse> listeners = new ArrayList<HttpResponse>();

	/** 无Context时不建pd（XianluModel、JiChGLModel()用；二者都未被使用） */
	protected AppModel() {
	}

	/**
	 * This constructor is needed for errorCallback and pd to work, because both use mContext or
	 * the dialog created here.
	 */
	public AppModel(Context context) {
		this.mContext = context;
		// The dialog is only created here; showing and dismissing it is left to the subclasses.
		pd = new ProgressDialog(context);
		pd.setMessage("正在加载数据……");
		pd.setCanceledOnTouchOutside(false);
	}

	/**
	 * 添加回调监听；同一监听已注册时不再重复添加
	 */
	public void addResponseListener(HttpResponse listener) {
		// contains compares with equals, so registering the same listener twice leaves one entry,
		// and null is ignored.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * 把请求结果转发给每个已注册的监听
	 */
	@Override
	public void OnHttpResponse(String tranCode, String data) {
		// Iterates over a copy, so a listener may register another listener while being notified.
		for (HttpResponse listener : new ArrayList<HttpResponse>(listeners)) {
			listener.OnHttpResponse(tranCode, data);
		}
	}

	/**
	 * 请求失败的提示：无返回码和信息时(网络或服务异常)给通用提示，否则显示服务端返回的信息
	 */
	public void errorCallback(String rtnCode, String rtnMsg) {
		String msg = rtnMsg;
		// A message that is null, empty or only whitespace, such as "  ", is replaced by the
		// generic service-error string.
		if (msg == null || msg.trim().length() == 0) {
			msg = mContext.getResources().getString(R.string.service_error_tv_str);
		}
		DialogUtil.showToast(mContext, msg);
	}
}
