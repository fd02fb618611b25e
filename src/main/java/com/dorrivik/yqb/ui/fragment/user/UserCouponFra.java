/*
 * Lists the user's coupons page by page. With an "amount" argument it acts as a picker that
 * returns a coupon to the host activity; without one, tapping a coupon sends a shopping event and
 * closes the screen. initView reads the "amount" and "list" arguments and starts autoRefresh, and
 * the refresh and load-more listeners then drive getList through the shared page and totalPage
 * counters. Each successful response replaces or extends listBeans, drops coupons already in
 * selects, and switches between the list and the empty-state view.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.UserCouponAdapter;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserCouponFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    /**
     * Same instance the UserCouponAdapter reads, so it is mutated in place and never reassigned.
     */
    private List<DataListBean> listBeans;


    private int page = 1;
    private int totalPage = 1;
    UserCouponAdapter adapter;
    /**
     * Order amount from the arguments; null means the screen only browses and does not pick.
     */
    private String amount;
    /**
     * Coupons already chosen, passed as the Serializable "list" argument; null when none were
     * passed.
     */
    List<DataListBean> selects;
    private String shopId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // Bundle.
        amount = getArguments().getString("amount");
        selects = (List<DataListBean>) getArguments().getSerializable("list");

        tvNoData.setText("还没有领过优惠券哦~");
        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserCouponAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new UserCouponAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (amount != null) {
                    // A positive compare result refuses the tapped coupon with a toast and keeps
                    // the screen open.
                    if (BigDecimalUtils.compare(listBeans.get(position).amount, amount) > 0) {
                        ToastUtil.show("该优惠券不符合满减条件");
                        return;
                    }
                    Intent intent = new Intent();
                    // The cast selects the Serializable overload of putExtra; the coupon is
                    // returned with result code 1 under "bean".
                    intent.putExtra("bean", (Serializable) listBeans.get(position));
                    act.setResult(1, intent);
                    act.finishSelf();
                } else {
                    // In browse mode a tap sends EVT_TOSHOPPING through eventCenter and closes the
                    // activity.
                    eventCenter.sendType(EventCenter.EventType.EVT_TOSHOPPING);
                    act.finishSelf();
                }
            }
        });
        xRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // Starts the first load as soon as the view exists; the actual request is made in
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * Posts uid, pageNo, a fixed pageSize of 100 and type 1 to the member coupon endpoint; the
     * callbacks share page and totalPage with the listeners.
     */
    private void getList() {
        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        map.put("pageSize", "100");
        map.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.memberCouponList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the page that onLoadMore advanced so the next attempt repeats it.
                if (page > 1) {
                    page--;
                }
                // The reply may arrive after onDestroyView has cleared the views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (refreshLayout == null) {
                    return;
                }
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A reply for page 1 replaces the list, and later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Hide coupons that are already selected
                if (selects != null) {
                    // Removing at i and then decrementing i makes the next pass check the element
                    // that moved into slot i. Example: list [A, B, C] with selects [B] removes B
                    // at i = 1, and the loop goes on to check C, which now sits at index 1. The
                    // break stops comparing a row that is already gone; each listed coupon's
                    // couponId must be non-null, since equals is called on it.
                    for (int i = 0; i < listBeans.size(); i++) {
                        for (int j = 0; j < selects.size(); j++) {
                            if (listBeans.get(i).couponId.equals(selects.get(j).couponId)) {
                                listBeans.remove(i);
                                i--;
                                break;
                            }
                        }

                    }
                }
                // The empty-state view and the list are shown alternately, so exactly one of them
                // is visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public String getTitleName() {
        return "优惠券";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; callbacks that arrive later see refreshLayout as null.
        unbinder.unbind();
    }
}
