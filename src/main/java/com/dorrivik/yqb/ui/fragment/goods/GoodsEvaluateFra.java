/*
 * Shows a paged list of comments for one product, loading pages of 20 from Url.productCommentList.
 * initView reads productId from the arguments, wires the adapter and the refresh listeners, and
 * starts the first load. onRefresh resets to page one, and onLoadMore advances the page until
 * totalPage is reached. getList posts the current page, and its callback merges the results into
 * the dataListBeans list that the adapter shows; on failure it steps the page back. unbind in
 * onDestroyView nulls the bound views, and the callbacks check for that before touching the
 * layout.
 */
package com.dorrivik.yqb.ui.fragment.goods;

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
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.goods.adapter.GoodsEvaluateAdapter;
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

/**
 * 全部评价列表
 */
public class GoodsEvaluateFra extends TitleFragment {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    /**
     * The adapter is built on this same list, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    List<DataListBean> dataListBeans;
    GoodsEvaluateAdapter evaluateAdapter;

    /**
     * page is 1-based and is advanced before a request is sent; totalPage starts at 1, so
     * load-more is refused until a response reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;
    private String productId;

    @Override
    public String getTitleName() {
        return "更多评价";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // With no arguments bundle this throws NullPointerException; a missing key leaves
        // productId null, and it is sent that way in the request.
        productId = getArguments().getString("productId");
        tvNoData.setText("该商品还没有评价");

        dataListBeans = new ArrayList<>();
        evaluateAdapter = new GoodsEvaluateAdapter(getContext(), dataListBeans);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3, load-more on page 3 marks no more data and sends
                // nothing, while on page 2 it moves to page 3 and fetches.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and clears the no-more-data flag, so load-more
                // works again after the end was reached.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(evaluateAdapter);
        refreshLayout.autoRefresh();
        getList();

    }

    /**
     * 获取全部评价
     */
    private void getList() {


        // All request values are strings; the page number becomes text by concatenation with an
        // empty string.
        Map<String, String> map = new HashMap();
        map.put("productId", productId);
        map.put("pageNo", "" + page);
        map.put("pageSize", "20");
        mOkHttpHelper.post_json(getContext(), Url.productCommentList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

                // Failure and error stop the spinners and step a load-more page back. The list is
                // left unchanged.
                if (page > 1) {
                    // Stepping back undoes the increment made in onLoadMore, so the next load-more
                    // asks for the same page again; page 1 is never lowered.
                    page--;
                }
                // refreshLayout is null once unbind has run in onDestroyView, so a reply that
                // arrives after the view is gone returns here without touching views.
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

                // totalPage keeps its old value when the field is empty; a non-numeric value makes
                // parseInt throw NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append to it; for example, two full
                // pages give 40 rows, and a refresh brings the count back to 20.
                if (page == 1) {
                    dataListBeans.clear();
                    evaluateAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    dataListBeans.addAll(resultBean.dataList);
                }

                // An empty list hides the recycler, and any non-empty list shows it again.
                if (dataListBeans.size() == 0)
                    recyclerView.setVisibility(View.GONE);
                else
                    recyclerView.setVisibility(View.VISIBLE);
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the network callbacks rely on this to tell that the view is gone.
        unbinder.unbind();
    }
}
