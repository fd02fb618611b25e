/*
 * Shows four money figures from the revenue-analysis endpoint. initView sends one request with the
 * user id and page 1. The success callback copies the response's todayMoney, tcMoney, btMoney and
 * jlMoney strings into the bound text views. Binding follows the view lifecycle: onCreateView
 * binds the view returned by the parent, and onDestroyView unbinds it.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class JrsyFra extends CachableFrg {
    @BindView(R.id.tvTodayMoney)
    TextView tvTodayMoney;
    @BindView(R.id.tvTcMoney)
    TextView tvTcMoney;
    @BindView(R.id.tvBtMoney)
    TextView tvBtMoney;
    @BindView(R.id.tvJlMoney)
    TextView tvJlMoney;
    Unbinder unbinder;

    @Override
    protected void initView() {
        revenueAnalysis();
    }

    private void revenueAnalysis() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pageNo", "1");
        mOkHttpHelper.post_json(getContext(), Url.revenueAnalysis, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            // Failures and error responses are ignored, so the text views keep whatever they
            // already show.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // unbind nulls the fields in onDestroyView, so a response that arrives after the
                // view is gone stops here instead of touching views that no longer exist.
                if (tvTodayMoney == null) {
                    return;
                }
                tvTodayMoney.setText(resultBean.todayMoney);
                tvTcMoney.setText(resultBean.tcMoney);
                tvBtMoney.setText(resultBean.btMoney);
                tvJlMoney.setText(resultBean.jlMoney);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_sy_jr;
    }
}
