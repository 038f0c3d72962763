package com.weldevex.base.http.response;

/**
 * 网络请求的response，回调函数
 *
 */
public interface HttpResponse {
	/**
	 * 网络请求回调
	 * 
	 * @param resString
	 *            response返回值
	 * @param exContent
	 *            异常错误信息
	 */
	public void OnHttpResponse(String resString, String exContent);
}
