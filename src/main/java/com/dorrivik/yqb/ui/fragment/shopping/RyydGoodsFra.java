/*
 * Shows a paged two-column grid of products from Url.productList with type "5", filtered by the
 * text in etSearch, with pull-to-refresh and load-more. A keyboard search action or a click on
 * tvSearch resets page to 1, turns load-more back on and calls productList. The first page is
 * requested directly at the end of initView. The callback replaces listBeans on page 1 and appends
 * otherwise, lowers page after a failed load-more, and toggles the empty-state layout. Tapping an
 * item opens GoodsDetailActivity with its productId under "Id".
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.dorrivik.yqb.ui.fragment.shopping.adapter.RyydGoodsAdapter;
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

//预定专区
public class RyydGoodsFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Built on listBeans, so it shows whatever that list holds after notifyDataSetChanged.
     */
    private RyydGoodsAdapter ryydGoodsAdapter;
    /**
     * 1-based page last requested; raised before a load-more request and lowered again on failure.
     */
    private int page = 1;
    /**
     * Server-reported page count; it stays 1 until a response carries a non-empty totalPage.
     */
    private int totalPage = 1;
    private List<DataListBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ryydgoods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        etSearch.requestFocus();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    // Turns load-more back on, since an earlier search may have reached its last
                    // page.
                    refreshLayout.setNoMoreData(false);
                    productList();
                    return true;
                }
                return false;
            }
        });

        xRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The list is set before the adapter is built, so the adapter and the click handler share
        // one instance.
        listBeans = new ArrayList<>();
        ryydGoodsAdapter = new RyydGoodsAdapter(R.layout.item_ryydgoods, listBeans);
        xRecyclerView.setAdapter(ryydGoodsAdapter);
        ryydGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Example: totalPage 2 with page 2 loaded, so the next pull marks no more data
                // without a request.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                productList();
                refreshlayout.setNoMoreData(false);
            }
        });
        // Loads page 1 with whatever text etSearch holds at that point.
        productList();

        tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvSearch://搜索

                page = 1;
                refreshLayout.setNoMoreData(false);
                productList();
                break;

        }
    }

    private void productList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("type", "5");
        // The keyword is read at request time, so later pages use the field's text as it is when
        // they load.
        map.put("keywords", etSearch.getText().toString());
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
                // Both loaders are finished because one callback serves a refresh and a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // A value that is not a number makes Integer.parseInt throw
                    // NumberFormatException.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1, whether from a refresh or a search, replaces the previous results
                // instead of appending to them.
                if (page == 1) {
                    listBeans.clear();
                    ryydGoodsAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                ryydGoodsAdapter.notifyDataSetChanged();

                // The grid is shown only when items remain; otherwise the empty-state layout takes
                // its place.
                if (!listBeans.isEmpty()) {
                    llNoData.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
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

    @Override
    public String getTitleName() {
        return "预定专区";
    }
}
