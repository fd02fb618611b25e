/*
 * Hosts a web view taken from MyWebView, configures it, and shows the "url" argument through load.
 * Subclasses can call load again with other content. Views are bound in onCreateView and released
 * in onDestroyView.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.view.MyWebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Web page screen: shows the "url" argument, which is either an address or an HTML text, under the
 * "title" argument.
 */
public class WebFra extends TitleFragment {
    @BindView(R.id.webView)
    MyWebView myWebView;
    Unbinder unbinder;
    /**
     * The inner WebView of myWebView, kept for load and for subclasses.
     */
    protected WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_web, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        webView = myWebView.getWebView();
        WebSettings webSettings = webView.getSettings();
        // Pages that rely on scripts and DOM storage need both settings to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode fits pages laid out for wider screens to the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Links open in this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments().getString("url");
        // A missing "url" leaves the page empty, so a subclass such as AboutUsFra can load content
        // later.
        if (url != null) {
            load(url);
        }
        return rootView;
    }

    protected void load(String urlOrHtml) {
        // A value starting with http, which includes https, is fetched as a page. Any other text,
        // for example "<p>Hi</p>", is rendered as UTF-8 HTML with no base URL. The argument must
        // not be null.
        if (urlOrHtml.startsWith("http")) {
            webView.loadUrl(urlOrHtml);
        } else {
            webView.loadDataWithBaseURL(null, urlOrHtml, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is gone.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return getArguments().getString("title", "");
    }
}
