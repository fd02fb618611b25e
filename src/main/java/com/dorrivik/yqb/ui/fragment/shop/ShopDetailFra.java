/*
 * Fills a shop header with the logo, name, fan count and introduction from the serializable
 * ResultBean passed in the arguments, then loads the shop's articles into a vertical list. The
 * header needs no request. shopArticleList fills the article list once, when the view is created,
 * and there is no refresh or paging.
 */
package com.dorrivik.yqb.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.ShopDynamicAdapter;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Shop profile from the "detailBean" the shop page passes, and the shop's articles (shopArticleList).
 */
public class ShopDetailFra extends TitleFragment {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvJj)
    TextView tvJj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private List<DataListBean> listBeans = new ArrayList<>();
    private ShopDynamicAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shop_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null. A missing detailBean only leaves the header empty; the
        // article list still loads.
        ResultBean detailBean = (ResultBean) getArguments().getSerializable("detailBean");
        if (detailBean != null) {
            PicassoUtil.setImag(mContext, detailBean.logo, ivLogo);
            tvTitle.setText(detailBean.title);
            // The fan count follows a fixed label, e.g. fans "12" shows as 粉丝：12.
            tvFans.setText("粉丝：" + detailBean.fans);
            tvJj.setText(detailBean.content);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares listBeans by reference, so appending to the list and notifying is
        // enough to update what is shown.
        adapter = new ShopDynamicAdapter(R.layout.item_shop_dynamic, listBeans, act);
        recyclerView.setAdapter(adapter);
        shopArticleList();
    }

    private void shopArticleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("shopId", getArguments().getString("shopId"));
        // Only the first page is ever requested here.
        map.put("pageNo", "1");
        mOkHttpHelper.post_json(getContext(), Url.shopArticleList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Results are appended to whatever listBeans already holds, and the list is not
                // cleared first. A null dataList leaves the list as it is and skips the notify.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "店铺详情";
    }
}
