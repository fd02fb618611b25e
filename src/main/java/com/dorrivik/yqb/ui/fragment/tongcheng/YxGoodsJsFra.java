/*
 * Shows the goods introduction from the "info" argument in a WebView added to detailLayout, then
 * sizes that view to the page's content height. The WebView is created once, with JavaScript on
 * and zoom off, and page script can reach this fragment as "App". When a page finishes loading,
 * the client runs script that passes the body height to App.resize, which then sets the layout
 * height on the UI thread.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.CachableFrg;

import java.util.HashMap;
import java.util.Map;

/*
 * 富文本
 * */
public class YxGoodsJsFra extends CachableFrg {

    @BindView(R.id.detailLayout)
    FrameLayout detailLayout;

    private WebView webview = null;

    @Override
    protected int rootLayout() {
        return R.layout.fra_goods_detail_js;
    }

    @Override
    protected void initView() {
        // Nothing is loaded when the argument is missing.
        String info = getArguments().getString("info");
        if (info != null) {
            initWebView(info);
        }
    }

    private void initWebView(String info) {
        // The view is created and added only once; later calls reuse it and just load the new
        // content.
        if (webview == null) {
            webview = new WebView(getContext());
            webview.setWebViewClient(new MyWebViewClient());

            WebSettings webSettings = webview.getSettings();
            if(Build.VERSION.SDK_INT >= 21){
                //5.0以上开启混合模式加载
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setLoadWithOverviewMode(true);

            webview.addJavascriptInterface(this, "App");

            detailLayout.addView(webview);
        }
        // info is passed to loadUrl, so it must be something loadUrl accepts.
        webview.loadUrl(info);

    }

    private class MyWebViewClient  extends WebViewClient {
        public MyWebViewClient() {
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The page reports its own body height back through the App interface.
            String resizeImage = "javascript:App.resize(document.body.getBoundingClientRect().height)";
            webview.loadUrl(resizeImage);
            super.onPageFinished(view, url);
        }

    }

    /**
     * Page script calls this off the UI thread, so the layout change is posted to the UI thread.
     */
    @JavascriptInterface
    public void resize(final float height) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)webview.getLayoutParams();
                // The script's CSS pixels are scaled by screen density, plus 100px; for example,
                // height 500 at density 3 gives 1600.
                layoutParams.height = (int)(height * getResources().getDisplayMetrics().density)+100;
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                webview.setLayoutParams(layoutParams);
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();

    }

}
