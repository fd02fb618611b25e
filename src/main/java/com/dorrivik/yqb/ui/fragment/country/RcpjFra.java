/*
 * Paged article list with pull-to-refresh and load-more, which JieqiFra extends. getList posts the
 * "type" argument and pageNo to listUrl(). Page 1 replaces listBeans and later pages append to it,
 * while totalPage from the response limits load-more. A failed request moves page back by one. A
 * tap on a row calls detail with the row's id; detail fetches the content and passes it to
 * showWeb, which opens WebFra.
 */
package com.dorrivik.yqb.ui.fragment.country;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.RcpjAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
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
 * The articles of one section of the village area ("title", "type" "1" | "2" | "3" arguments,
 * countryArticleList); a tap shows the article (countryArticleDetail).
 */
public class RcpjFra extends TitleFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private List<DataListBean> listBeans = new ArrayList<>();
    private RcpjAdapter adapter;
    /**
     * page is the last page requested. Both values start at 1, so a load-more before the first
     * response arrives only sets the no-more flag.
     */
    private int page = 1, totalPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RcpjAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new RcpjAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                detail(listBeans.get(position).id);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3, the second and third load-more pulls fetch pages 2 and 3, and
                // the next one only sets the no-more flag.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    // The increment happens before the request; the failure handlers undo it, so
                    // the same page is fetched again on the next pull.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear the list, and clearing the no-more flag
                // lets load-more work again after the list is exhausted.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    protected String listUrl() {
        return Url.countryArticleList;
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        if (getArguments() != null) {
            // With no arguments, the request has no "type" key at all.
            map.put("type", getArguments().getString("type"));
        }
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), listUrl(), map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made for load-more; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // refreshLayout is null after RcpjFra_ViewBinding.unbind, so a response that
                // arrives after the view is destroyed stops here without touching any views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty totalPage keeps the previous value.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Page 1 replaces the list and later pages append, e.g. a page-2 response with 10
                // items takes the list from 10 to 20 rows.
                if (page == 1) {
                    listBeans.clear();
                }
                // The list is updated before the view check, so the data is kept even if the view
                // is already gone.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, applied to error responses.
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

    /**
     * Fetches the article and shows its content in WebFra.
     */
    protected void detail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.countryArticleDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A response without an article opens nothing.
                if (resultBean.article != null) {
                    showWeb(resultBean.article.title, resultBean.article.content);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    protected void showWeb(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The article content is passed under the "url" key.
        bundle.putString("url", content);
        ActivitySwitcher.startFragment(act, WebFra.class, bundle);
    }

    @Override
    public String getTitleName() {
        // Requires arguments that contain "title"; JieqiFra overrides this and does not need them.
        return getArguments().getString("title");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
