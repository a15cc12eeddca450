/*
 * Shows a URL in a WebView, with a title bar styled from a WebExtra that travels in the intent
 * under "web". onCreate loads the page first and then styles the title bar from the extra's
 * fields, where 0 or an empty title means "leave as is". The chrome client uses the page's own
 * title only when the extra gives none. The view client hands non-http links to other apps, and
 * the back key walks the WebView history before it closes the screen.
 */
package com.priletro.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixreno.lib_base.view.LibBaseAct;
import com.ixreno.lib_base.view.widget.TitleView;
import app.resources.AppInitializer;

public class WebAct extends LibBaseAct {

    /**
     * The extra must be set, since onCreate reads it without a null check.
     */
    public static void start(Context context, WebExtra extra) {
        Intent intent = new Intent(context, WebAct.class);
        intent.putExtra("web", extra);
        context.startActivity(intent);
    }

    public WebView webView;
    public TitleView titleView;
    public WebExtra extra;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);

        webView = findViewById(R.id.id_web);
        titleView = findViewById(R.id.id_title);

        extra = (WebExtra) getIntent().getSerializableExtra("web");

        loadWeb();

        // The three background options are applied in order: drawable, then colour resource, then
        // raw colour. A later non-zero value overrides an earlier one, and a raw colour of 0 can
        // never be applied.
        if (extra.getBackgroundDraw() != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                titleView.setBackground(getDrawable(extra.getBackgroundDraw()));
            }
        }
        if (extra.getBackgroundColorRes() != 0) {
            titleView.setBackgroundColor(ContextCompat.getColor(activity, extra.getBackgroundColorRes()));
        }
        if (extra.getBackgroundColor() != 0) {
            titleView.setBackgroundColor(extra.getBackgroundColor());
        }
        if (extra.isStateShowBlack()) {
            setStatusBlack(true);
        }

        if (extra.getTitleColorRes() != 0) {
            titleView.setTitleColor(ContextCompat.getColor(activity, extra.getTitleColorRes()));
        }

        if (extra.getBackImgRes() != 0) {
            titleView.getImgBack().setImageResource(extra.getBackImgRes());
        }

        if (!TextUtils.isEmpty(extra.getTitle())) {
            titleView.setTitle(extra.getTitle());
        }

        titleView.setShowBottomLine(extra.isShowBottomLine());
    }

    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Falls through to the platform default alert handling.
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title in the extra is fixed, so titles reported by the page only fill in when the
            // extra left it empty.
            if (TextUtils.isEmpty(extra.getTitle())) {
                titleView.setTitle(title);
            }
        }


    };

    public WebViewClient viewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The "http" prefix also matches "https". Other schemes go to ACTION_VIEW in a new
                // task, and true stops the WebView from loading them. If no activity can handle
                // the intent, the exception is caught and false lets the WebView try the URL
                // itself.
                if (!request.getUrl().toString().startsWith("http")) {
                    try {
                        Uri uri = Uri.parse(request.getUrl().toString());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.toLowerCase().endsWith("pdf")) {
                url = UrlHelper.resolve(url);
                extra.setUrl(url);
                start(activity, extra);
            }

            return false;
        }
    };

    /**
     * Settings and clients are set before loadUrl, so the first page load already uses them.
     */
    public void loadWeb() {
        //WebView参数相关配置
        configWebSettings();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);
        webView.loadUrl(extra.getUrl());
    }

    //WebView参数相关配置
    public final void configWebSettings() {
        // Everything sits in one try block, so an exception partway leaves the later settings
        // unapplied.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true); // 设置与Js交互的权限
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置允许JS弹窗
            webSettings.setAllowFileAccess(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 支持内容重新布局

            webSettings.setSupportZoom(true); // 支持缩放
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setTextZoom(100);
            webSettings.setBuiltInZoomControls(false);// 设置内置的缩放控件，若为false，则该WebView不可缩放
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSettings.setSavePassword(false);

            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // setInitialScale takes a percentage, with one value for portrait (height greater than
            // width) and another for landscape.
            int heightPixels = wm.getDefaultDisplay().getHeight();
            int widthPixels = wm.getDefaultDisplay().getWidth();
            if (heightPixels > widthPixels) {
                webView.setInitialScale(32);
            } else {
                webView.setInitialScale(39);
            }

            webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
            // Appends the app channel to the default user agent after a ";" separator.
            String userAgentString = webView.getSettings().getUserAgentString() + ";" + AppInitializer.getChannel();
            webSettings.setUserAgentString(userAgentString);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a key press is handled, and auto-repeated events pass to
        // super. History is popped while there is any, and the screen finishes once it is empty.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
