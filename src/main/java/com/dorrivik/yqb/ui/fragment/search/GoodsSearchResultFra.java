/*
 * Shows paged product search results for a keyword and a shop type in a two-column grid, with
 * pull-to-refresh, load-more and three sort headers. Every reload goes through productList(),
 * which posts the keyword, shop type, optional sort pair and the page number, then appends or
 * replaces listBeans according to the page. Refreshes are started by opening the fragment, by a
 * SearchEvent carrying new keywords, or by a change of sort header, and each goes through
 * refreshLayout.autoRefresh(), which resets to page 1. page and totalPage are shared by the paging
 * listener and the network callbacks.
 */
package com.dorrivik.yqb.ui.fragment.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.SearchEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsSearchResultFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;


    GoodsAdapter adapter;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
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
     * page is the last page requested and totalPage is the count reported by the server; both
     * start at 1 until the first response arrives.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * sortBy is null for the default order, "1" once llXl has been chosen and "2" once llJg has
     * been chosen.
     */
    private String sortBy, shopType;

    private String keywords;

    /**
     * This is the same list instance the adapter shows, so each change to it is followed by
     * notifyDataSetChanged.
     */
    List<DataListBean> listBeans;

    @Override
    protected void initView() {
        // The fragment expects arguments holding "shopType" and "keywords"; a null Bundle throws
        // here.
        shopType = getArguments().getString("shopType");
        keywords = getArguments().getString("keywords");
        // Registration lets searchKeyword receive SearchEvent posts on the main thread.
        EventBus.getDefault().register(this);

        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes listBeans because the adapter holds that same list.
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3 and page 3 already loaded, pulling up marks no
                // more data and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is advanced before the request, and the failure and error callbacks step it
                // back.
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old items stay visible until the page-1 response clears them in onSuccess.
                page = 1;
                productList();
                refreshLayout.setNoMoreData(false);//恢复上拉状态
            }

        });

        tvZh.setOnClickListener(this);
        llJg.setOnClickListener(GoodsSearchResultFra.this::onClick);
        llXl.setOnClickListener(GoodsSearchResultFra.this::onClick);

        // This shows the refresh header and runs onRefresh, which makes the first request for page
        // 1.
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeyword(SearchEvent searchEvent) {
        // Only the keywords change; shopType and the current sort are kept for the new search.
        keywords = searchEvent.getKeywords();
        refreshLayout.autoRefresh();
    }


    private void productList() {
        Map<String, String> params = new HashMap<>();
        // userId and mOkHttpHelper are not declared in this class and are inherited.
        params.put("uid", userId);
        params.put("keywords", keywords);
        params.put("shopType", shopType);
        // sortType is sent only together with sortBy, so the default order sends neither.
        if (sortBy != null) {
            params.put("sortBy", sortBy);
            params.put("sortType", sortType);
        }
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolling back lets the next pull-up request the same page again, for example page
                // 3 fails and page returns to 2. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // totalPage keeps its previous value when the field is empty, and Integer.parseInt
                // throws on a non-numeric value.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page-1 response replaces the earlier results; later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // The empty-state view and the grid are swapped so that only one of them is
                // visible.
                if (listBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as onFailure, so page stays one past the last page that loaded
                // successfully.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 排序方向，"1" 与 "2" 之间切换
     */
    private String sortType;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // tvZh returns to the default order by clearing both sort fields.
        if (i == R.id.tvZh) {
            sortBy = null;
            sortType = null;
            refreshShow();
        } else if (i == R.id.llXl) {
            // The first tap on llXl, or a tap while llJg is active, selects it with direction "1";
            // further taps toggle the direction. For example, three taps from the default give
            // sortType "1", then "2", then "1".
            if (sortBy == null || sortBy.equals("2")) {
                sortBy = "1";
                sortType = "1";
            } else if (sortBy.equals("1")) {
                if(sortType.equals("1")){
                    sortType = "2";
                }else{
                    sortType = "1";
                }
            }
            refreshShow();
        } else if (i == R.id.llJg) {
            // This mirrors llXl: choosing llJg starts at direction "1", and repeated taps flip
            // between "1" and "2".
            if (sortBy == null || sortBy.equals("1")) {
                sortBy = "2";
                sortType = "1";
            } else if (sortBy.equals("2")) {
                if(sortType.equals("1")){
                    sortType = "2";
                }else{
                    sortType = "1";
                }
            }
            refreshShow();
        }
    }

    /**
     * 刷新显示
     */
    private void refreshShow() {
        // The active header is drawn in main_color with an arrow icon for its direction,
        // ic_px_down for "1" and ic_px_up for "2". The other header gets the neutral ic_px icon
        // and tvZh is dimmed.
        if (sortBy != null) {
            tvZh.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            switch (sortBy) {
                case "1":
                    tvXl.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    tvJg.setTextColor(getContext().getResources().getColor(R.color.txt_66));
                    ivJg.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivXl.setImageResource(R.mipmap.ic_px_down);
                    } else  {
                        ivXl.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
                case "2":
                    tvJg.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    tvXl.setTextColor(getContext().getResources().getColor(R.color.txt_66));
                    ivXl.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivJg.setImageResource(R.mipmap.ic_px_down);
                    } else  {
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
        // Every sort change reloads from page 1 with the new parameters.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_goods_classify;
    }
}
