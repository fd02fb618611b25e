/*
 * Shows a paged two-column grid of products loaded from Url.productList with type "0" and hot "1",
 * with pull-to-refresh, load-more and three sort controls. The refresh and load-more listeners
 * move the shared page counter and call productList. Its callback replaces or extends listBeans,
 * the list the adapter was built on, and steps page back when a load-more request fails. Clicking
 * tvZh, llXl or llJg changes sortBy and sortType, recolours the controls in refreshShow and calls
 * autoRefresh, which reloads from page 1 with the new sort. Tapping an item opens
 * GoodsDetailActivity with that product's productId under the key "Id".
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.DiscountGoodsAdapter;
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

//好货推荐
public class RecommendGoodsFra extends TitleFragment implements View.OnClickListener {
    /**
     * Holds the binding made in onCreateView and released in onDestroyView, after which every
     * bound view field is null.
     */
    Unbinder unbinder;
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
    @BindView(R.id.tvZh)
    TextView tvZh;
    @BindView(R.id.tvXl)
    TextView tvXl;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.llXl)
    LinearLayout llXl;
    @BindView(R.id.tvJg)
    TextView tvJg;
    @BindView(R.id.ivJg)
    ImageView ivJg;
    @BindView(R.id.llJg)
    LinearLayout llJg;

    /**
     * 1-based page last requested; onLoadMore raises it before the request and the failure
     * callbacks lower it again, so it tracks the last page actually loaded.
     */
    private int page = 1;
    /**
     * Page count from the server; it stays 1 until a successful response carries a non-empty
     * totalPage, so load-more stops at page 1 until then.
     */
    private int totalPage = 1;
    DiscountGoodsAdapter adapter;
    /**
     * null means no sort parameters are sent; llXl sets "1" and llJg sets "2", while sortType
     * flips between "1" and "2" and is read only when sortBy is non-null.
     */
    private String sortBy;
    private String sortType;
    /**
     * The adapter holds this same list instance, so changing it and calling notifyDataSetChanged
     * is how the grid updates; item clicks index into it by position.
     */
    List<DataListBean> listBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_classify, container, false);
        // Binding must happen before initView, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new DiscountGoodsAdapter(R.layout.item_goods_discount,listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position comes from the adapter built on listBeans, so it indexes the same
                // list.
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Example: with totalPage 3 and pages 1 to 3 already loaded, page is 3, so the
                // next pull marks no more data and sends no request.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1; the success callback then replaces the list
                // instead of appending to it.
                page = 1;
                productList();
                // Turns load-more back on after onLoadMore switched it off at the last page.
                refreshlayout.setNoMoreData(false);
            }
        });
        tvZh.setOnClickListener(this);
        llJg.setOnClickListener(this::onClick);
        llXl.setOnClickListener(this::onClick);
        // Fires onRefresh, so the first page loads by the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    private void productList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        // Sort keys are sent only when a sort is active; after tvZh is clicked both fields are
        // null and neither key is added.
        if (sortBy != null) {
            map.put("sortBy", sortBy);
            map.put("sortType", sortType);
        }
        map.put("type", "0");
        map.put("hot", "1");
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore; page is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                // The response can arrive after onDestroyView has nulled the bound views, so the
                // views are left untouched.
                if (refreshLayout == null) {
                    return;
                }
                // Both loaders are finished because the same callback serves a refresh and a
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (refreshLayout == null) {
                    return;
                }
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // A value that is not a number makes Integer.parseInt throw
                    // NumberFormatException.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, and the grid is notified right after the clear.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty-state layout is shown in place of the grid only when no items are held
                // after this response.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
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

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvZh://综合
                sortBy = null;
                sortType = null;
                refreshShow();
                break;
            case R.id.llXl://销量
                // Example: from null or "2", the first llXl click sets sortBy "1" and sortType
                // "1"; a second click flips sortType to "2", and a third flips it back to "1".
                if (sortBy == null || sortBy.equals("2")) {
                    sortBy = "1";
                    sortType = "1";
                } else if (sortBy.equals("1")) {
                    if (sortType.equals("1")) {
                        sortType = "2";
                    } else {
                        sortType = "1";
                    }
                }
                refreshShow();
                break;
            case R.id.llJg://价格
                // A click on llJg while llXl's sort is active switches sortBy to "2" and resets
                // sortType to "1".
                if (sortBy == null || sortBy.equals("1")) {
                    sortBy = "2";
                    sortType = "1";
                } else if (sortBy.equals("2")) {
                    if (sortType.equals("1")) {
                        sortType = "2";
                    } else {
                        sortType = "1";
                    }
                }
                refreshShow();
                break;
        }
    }

    /**
     * Marks the active control with main_color and the others with txt_66. The active arrow shows
     * ic_px_down for sortType "1" and ic_px_up otherwise, and inactive arrows show ic_px. It then
     * reloads from page 1 with the new sort.
     */
    private void refreshShow() {
        if (sortBy != null) {
            tvZh.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            switch (sortBy) {
                case "1":
                    tvXl.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    tvJg.setTextColor(getContext().getResources().getColor(R.color.txt_66));
                    ivJg.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivXl.setImageResource(R.mipmap.ic_px_down);
                    } else {
                        ivXl.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
                case "2":
                    tvJg.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    tvXl.setTextColor(getContext().getResources().getColor(R.color.txt_66));
                    ivXl.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivJg.setImageResource(R.mipmap.ic_px_down);
                    } else {
                        ivJg.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
            }
        } else {
            tvJg.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            ivJg.setImageResource(R.mipmap.ic_px);
            tvXl.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            ivXl.setImageResource(R.mipmap.ic_px);
            tvZh.setTextColor(getContext().getResources().getColor(R.color.main_color));
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "好货推荐";
    }
}
