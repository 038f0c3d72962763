/*
 * Runs setWebservice on a new thread for each start call, then posts either its result, which may
 * be null, or a failure notice to the main looper.
 */
package com.weldevex.base.http.response;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Webservice 调用回调：setWebservice() 在后台线程执行，结果在主线程交给 handleWebservice()，
 * 任何异常（含运行时异常）在主线程交给 handleWebserviceError()
 */
public abstract class WebserviceCallback {

	private static final String TAG = "WebserviceCallback";

	/** 后台线程中调用webservice，返回结果 */
	public abstract Object setWebservice() throws Exception;

	/** 主线程中处理结果（可能为null） */
	public abstract void handleWebservice(Object result);

	/** 主线程中处理异常 */
	public abstract void handleWebserviceError();

	/** 开始调用 */
	public void start() {
		// The handler is bound to the main looper, so start may be called from any thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final Object result = setWebservice();
					handler.post(new Runnable() {
						@Override
						public void run() {
							handleWebservice(result);
						}
					});
				} catch (Throwable e) {
					// Catching Throwable also sends Errors to handleWebserviceError; the exception
					// itself is only logged and is not passed on.
					Log.e(TAG, "webservice调用异常", e);
					handler.post(new Runnable() {
						@Override
						public void run() {
							handleWebserviceError();
						}
					});
				}
			}
		}, TAG).start();
	}
}
