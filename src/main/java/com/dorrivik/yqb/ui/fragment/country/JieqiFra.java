/*
 * Reuses RcpjFra's paged list, refresh and WebFra display, and changes only the list URL, the
 * detail request and the title. detail posts the tapped id to jieqiDetail and passes data.title
 * and data.info to showWeb.
 */
package com.dorrivik.yqb.ui.fragment.country;

import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 节气: the solar terms (jieqiList) in RcpjFra's list; a tap shows the term's reading
 * (jieqiDetail).
 */
public class JieqiFra extends RcpjFra {

    @Override
    protected String listUrl() {
        // RcpjFra.getList always calls listUrl, so this one override moves paging and refresh to
        // the solar-term list.
        return Url.jieqiList;
    }

    @Override
    protected void detail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.jieqiDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A response without data opens nothing.
                if (resultBean.data != null) {
                    showWeb(resultBean.data.title, resultBean.data.info);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        // A fixed title, unlike the parent, which reads it from the "title" argument.
        return "节气";
    }
}
