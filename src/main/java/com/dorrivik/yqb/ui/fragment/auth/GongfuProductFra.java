/*
 * Shows a searchable, paged two-column grid of products of type "6" from Url.productList, and
 * opens the detail screen for a tapped product. initView connects the keyboard search action, the
 * search button, pull-to-refresh and load-more to productList, which posts the uid, the current
 * keywords and the page number. The shared page and totalPage fields drive paging: search and
 * refresh reset page to 1, load-more advances it until totalPage, and a failed later page is
 * rolled back. On success, page 1 replaces listBeans and later pages append to it, and the grid or
 * the empty-state views are shown depending on whether anything was loaded.
 */
package com.dorrivik.yqb.ui.fragment.auth;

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

//共富商品
public class GongfuProductFra extends TitleFragment implements View.OnClickListener {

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
    Unbinder unbinder;

    /**
     * 1-based page number sent as pageNo; search and refresh set it to 1, load-more increments it,
     * and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Page count from the last response that carried one. Starting at 1 means a load-more before
     * any response only marks no more data.
     */
    private int totalPage = 1;
    private RyydGoodsAdapter ryydGoodsAdapter;
    /**
     * Backing list shared with ryydGoodsAdapter; the item click reads productId from it by
     * position, so it must be changed in place and never swapped after the adapter is built.
     */
    private List<DataListBean> listBeans = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ryydgoods, container, false);
        // Binding must come before initView, which uses every bound view.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;

    }

    private void initView() {
        etSearch.requestFocus();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads from page 1 and consumes the event;
                // other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    productList();
                    return true;
                }
                return false;
            }
        });

        xRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Replaces the list from the field initializer before the adapter is created, so the
        // adapter and listBeans hold the same list.
        listBeans = new ArrayList<>();
        ryydGoodsAdapter = new RyydGoodsAdapter(R.layout.item_ryydgoods, listBeans);
        xRecyclerView.setAdapter(ryydGoodsAdapter);
        ryydGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's productId is passed under the key "Id".
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, pulls load pages 2 and 3; at page 3 the next pull
                // only marks no more data and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page = page + 1;
                    productList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                productList();
                // Clears an earlier no-more-data mark so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

        // First load: page 1 with whatever is in the search box, normally empty.
        productList();
        tvSearch.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvSearch:
                // Same effect as the keyboard search action.
                page = 1;
                productList();
                break;
        }
    }


    /**
     * 商品列表
     */
    private void productList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", "6");
        // Keywords are read when each request is built, so a load-more uses the box's current text
        // even if it was edited after the last search.
        params.put("keywords",etSearch.getText().toString());
        params.put("pageNo",page + "");
        // Remembers which page this request is for, because page may change before the callback
        // runs.
        final int requestPage = page;

        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back only a later page, and only if nothing moved page since. Example:
                // load-more moves 2 to 3 and fails, page returns to 2 so the next pull retries 3;
                // if a refresh set page to 1 meanwhile, page is left alone.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                // Both are finished because either gesture may have started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its old value when the response omits it; non-numeric text would
                // make parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Uses the live page field: when it is 1 the old rows are dropped and this
                // response replaces them.
                if (page == 1) {
                    listBeans.clear();
                    ryydGoodsAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                ryydGoodsAdapter.notifyDataSetChanged();

                // Empty state is decided after merging, so an empty later page keeps the grid
                // visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as onFailure, for an error response.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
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
        return "共创";
    }

}
