/*
 * Lists the coupons a shop offers for sharing, fetched once by shopCouponShareList with the shop
 * id and shop type from the arguments, and shows an empty message when there are none. Tapping a
 * coupon opens FxlqDetailFra with that coupon's id. There is no refresh or paging; the list loads
 * once when the view is created.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.UserCouponAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 分享领券: the coupon-sharing activities of the shop "shopId" (shopCouponShareList); one opens in
 * FxlqDetailFra.
 */
public class FxlqFra extends TitleFragment {
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private List<DataListBean> listBeans = new ArrayList<>();
    private UserCouponAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Set before the request, so the empty view already carries this text when it is shown.
        tvNoData.setText("暂无可分享的优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserCouponAdapter(getContext(), listBeans);
        // UserCouponAdapter has its own click interface that passes only a position, so the coupon
        // is looked up in listBeans, the same list the adapter displays.
        adapter.setOnItemClickListener(new UserCouponAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("couponId", listBeans.get(position).couponId);
                ActivitySwitcher.startFragment(act, FxlqDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        shopCouponShareList();
    }

    private void shopCouponShareList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("shopId", getArguments().getString("shopId"));
        // shopType is forwarded as given, and a missing argument puts null in the map.
        map.put("shopType", getArguments().getString("shopType"));
        mOkHttpHelper.post_json(getContext(), Url.shopCouponShareList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the list as it is. The empty view is still updated, so a
                // shop with no coupons shows the message.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "分享领券";
    }
}
