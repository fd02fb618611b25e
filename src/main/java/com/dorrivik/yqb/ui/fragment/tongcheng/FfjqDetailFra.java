/*
 * Shows one paid group and lets the user collect or buy it. initView reads the "id" argument and
 * starts tcGroupInfo. Its reply fills the text views and is kept in detailBean. The collect and
 * buy handlers both read detailBean and do nothing until it is set. Collecting posts the opposite
 * of the current isSc flag and flips the flag locally on success, so the label follows without
 * reloading the details.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.PayOrderFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * One paid group ("id"): its details (tcGroupInfo), collecting it (tcGroupSc), and buying it through
 * PayOrderFra type "4" (group pay, which then shows the group's qrcode).
 */
public class FfjqDetailFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvSc)
    TextView tvSc;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    Unbinder unbinder;

    /**
     * Group id from the "id" argument; it is sent with each request and passed on to the payment
     * page as "groupId".
     */
    private String id;
    /**
     * Last details reply. It is null until tcGroupInfo succeeds, and stays null if the reply has
     * no data, which keeps tcGroupSc and buy inert.
     */
    private DataBean detailBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ffjq_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Requires arguments that hold "id"; the id is read once and reused by every later request.
     */
    private void initView() {
        id = getArguments().getString("id");
        tvSc.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tcGroupInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSc:
                tcGroupSc();
                break;
            case R.id.tvBuy:
                buy();
                break;
        }
    }

    private void tcGroupInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.tcGroupInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A reply without data leaves the views and detailBean as they were.
                if (resultBean.data == null) {
                    return;
                }
                detailBean = resultBean.data;
                tvName.setText(detailBean.name);
                tvPrice.setText("¥" + detailBean.price);
                tvSales.setText("已售" + detailBean.sales);
                // info is HTML text; when it is null the layout's own text stays.
                if (detailBean.info != null) {
                    tvInfo.setText(Html.fromHtml(detailBean.info));
                }
                showSc();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * isSc "1" means collected; any other value, null included, shows the plain collect label.
     */
    private void showSc() {
        tvSc.setText("1".equals(detailBean.isSc) ? "已收藏" : "收藏");
    }

    private void tcGroupSc() {
        if (detailBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        // Sends the wanted state: with isSc "1" the request asks for "0" (remove), otherwise for
        // "1" (add).
        map.put("type", "1".equals(detailBean.isSc) ? "0" : "1");
        mOkHttpHelper.post_json(getContext(), Url.tcGroupSc, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Flips the cached flag only after the server accepts, e.g. "0" becomes "1", and
                // then showSc relabels; on error the label keeps its old text.
                detailBean.isSc = "1".equals(detailBean.isSc) ? "0" : "1";
                showSc();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Hands the payment page the group id, the price as the amount and the group's qrcode, under
     * type "4".
     */
    private void buy() {
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("groupId", id);
        bundle.putString("money", detailBean.price);
        bundle.putString("qrcode", detailBean.qrcode);
        ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
    }

    @Override
    public String getTitleName() {
        return "群详情";
    }
}
