/*
 * Reuses WebFra's view setup, then asks the about endpoint for its page and passes it to load,
 * preferring a non-empty url over the content text. The request is sent on every onCreateView.
 * onError adds no handling of its own here.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 关于我们: the page the "about" endpoint returns (its url, or its content as HTML).
 */
public class AboutUsFra extends WebFra {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super must run first, so webView exists before the response calls load.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mOkHttpHelper.post_json(getContext(), Url.about, new HashMap<String, Object>(), new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A url starting with http is loaded as a page. Otherwise the content is rendered
                // as HTML by WebFra.load.
                load(StringUtil.isNotEmpty(resultBean.url) ? resultBean.url : resultBean.content);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return view;
    }

    @Override
    public String getTitleName() {
        return "关于我们";
    }
}
