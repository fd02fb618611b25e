/*
 * Lists the current user's coupons in a pull-to-refresh list, with an empty message shown when
 * there are none. initView sets the empty text, the adapter and its item click, and the refresh
 * and load-more listener, then autoRefresh starts the first load. getList posts the user id, page,
 * page size and type. Its callbacks maintain page and totalPage, replace or append to the shared
 * list, and toggle the empty view. Tapping any coupon sends an EVT_TOSHOPPING event and closes the
 * host activity.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.user.adapter.UserCouponAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShoppingCouponListFra extends CachableFrg {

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

    private int page = 1;
    private int totalPage = 1;
    /**
     * The adapter holds this same list, so it is only cleared or appended in place and never
     * reassigned.
     */
    private List<DataListBean> listBeans;
    UserCouponAdapter adapter;

    @Override
    protected void initView() {
        // Replaces the layout's default empty-view text with a coupon-specific message.
        tvNoData.setText("还没有领过优惠券哦~");
        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserCouponAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new UserCouponAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                eventCenter.sendType(EventCenter.EventType.EVT_TOSHOPPING);
                getActivity().finish();
            }
        });
        xRecyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same paging guard as in SckListFra. Once page reaches totalPage, no further
                // request is sent.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
                // Clears the no-more flag so paging restarts after a refresh.
                refreshlayout.setNoMoreData(false);
            }
        });

        // Triggers onRefresh, which performs the first page-1 request.
        refreshLayout.autoRefresh();

    }

    /**
     * 优惠券列表
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        // With 100 items per page, most lists fit on page 1 and load-more rarely sends a request.
        map.put("pageSize", "100");
        map.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.memberCouponList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the page++ from onLoadMore so a failed page is requested again next
                // time. The value stays at least 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage is only replaced when the reply carries it. A non-numeric string makes
                // parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page reply discards the old rows before the new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Visibility is decided after the merge, so it reflects the whole list rather than
                // just this page.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                // One notify here covers both the append and the page-1 replacement.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same page rollback as onFailure, for error replies.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int rootLayout() {
        // This shared layout supplies every id bound by ShoppingCouponListFra_ViewBinding.
        return R.layout.layout_recyclerview;
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the superclass and releases nothing of its own.
        super.onDestroyView();

    }
}
