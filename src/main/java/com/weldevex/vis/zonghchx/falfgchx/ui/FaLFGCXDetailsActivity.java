/*
 * Shows one reference document in a WebView. The launching intent's "title_title_tv" extra becomes
 * the title-bar text, and that same text chooses which fixed URL to load. init finds the views,
 * hides two title buttons, starts the load, then attaches the clients and settings and wires the
 * back button to finish the activity. The view client stops one exact URL from loading and shows a
 * toast instead. The chrome client shows page alerts as native dialogs.
 */
package com.weldevex.vis.zonghchx.falfgchx.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.weldevex.vis.R;
import com.weldevex.vis.common.ui.activity.CommonActivity;

public class FaLFGCXDetailsActivity extends CommonActivity {
    private ImageButton back;
    private ImageButton titleMenuBtn;
    private ImageButton titleNotifyBtn;
    private TextView title_title_tv;
    /**
     * Package-private so that the anonymous clients and init share the same view.
     */
    WebView webview;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        init();
    }
    private WebViewClient webViewClient = new WebViewClient() {

        // Returning true keeps the WebView from loading the URL, and the default handling lets it
        // load. The comparison is an exact string match, so any variant of that URL, such as one
        // with a different scheme or without the trailing slash, is not intercepted.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean ret = true;
            Log.i("webview", "拦截url:" + url);
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(FaLFGCXDetailsActivity.this, "国内不能访问google,拦截该url",
                        Toast.LENGTH_LONG).show();
                ret = true;
            } else {
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }

        // The page-start, page-finish and progress callbacks are intentionally empty.
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }


        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView webView, String url, String message,
                                 JsResult result) {
            // Replaces the WebView's own alert with a non-cancelable native dialog whose only
            // button just closes it.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                    webView.getContext());
            localBuilder.setMessage(message).setPositiveButton("确定", null);
            localBuilder.setCancelable(false);
            localBuilder.create().show();
            // The result is confirmed at once, so the script resumes without waiting for the
            // dialog. Returning true stops the WebView from also showing its default alert.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("webview", "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

    };
    @SuppressLint("JavascriptInterface")
    private void init() {
        webview = (WebView) findViewById(R.id.webview);
        title_title_tv = (TextView) findViewById(R.id.title_title_tv);
        titleNotifyBtn = (ImageButton) findViewById(R.id.title_notify_btn);
        titleMenuBtn = (ImageButton) findViewById(R.id.title_menu_btn);
        back = (ImageButton) findViewById(R.id.title_back_btn);
        titleMenuBtn.setVisibility(View.GONE);
        titleNotifyBtn.setVisibility(View.GONE);
        title_title_tv.setText(getIntent().getStringExtra("title_title_tv"));
        // The case labels must match the extra exactly. A title that matches none of them,
        // including a missing extra that leaves empty text, loads nothing and leaves the page
        // blank.
        switch (title_title_tv.getText().toString()) {
            case "管理工作规范":
                webview.loadUrl("http://mp.weixin.qq.com/s?__biz=MzAwMDk4MjA5OA==&mid=100000016&idx=1&sn=823c16e563494c3eb4a239f78f1072c0&scene=18#wechat_redirect");
                break;
            case "行政处罚法":
                webview.loadUrl("https://mp.weixin.qq.com/s?__biz=MzAwMDk4MjA5OA==&mid=100000001&idx=1&sn=0490fe4daeb1a82858cb7f0101b145ce&scene=18#wechat_redirect");
                break;
            case "国道条":
                webview.loadUrl("http://mp.weixin.qq.com/s?__biz=MzAwMDk4MjA5OA==&mid=100000008&idx=1&sn=b6b3152bc00270a48c0db4bdbdfaeedc&scene=18#wechat_redirect");
                break;
            case "省道条":
                webview.loadUrl("http://roadtransport.example/RoadTransService/shengdtchx/shengdtxx?luJ=%E5%B1%B1%E8%A5%BF%E7%9C%81%E9%81%93%E8%B7%AF%E8%BF%90%E8%BE%93%E6%9D%A1%E4%BE%8B");
                break;
            case "行政许可法":
                webview.loadUrl("http://mp.weixin.qq.com/s?__biz=MzAwMDk4MjA5OA==&mid=100000012&idx=1&sn=56658cb5faa4fb0d6dc718a5c6452ba7&scene=18#wechat_redirect");
                break;
            default:
                break;
        }

        // Lets page scripts reach this activity under the global name "android".
        webview.addJavascriptInterface(FaLFGCXDetailsActivity.this, "android");
        webview.setWebChromeClient(webChromeClient);

        webview.setWebViewClient(webViewClient);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network and never served from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true); 			//支持缩放
        webSettings.setBuiltInZoomControls(true); 	//设置内置的缩放控件
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FaLFGCXDetailsActivity.this.finish();
            }
        });
    }
    @Override
    public void OnHttpResponse(String action, String response) {

    }
}
