/*
 * Lists the local shops of one category in the chosen city as a two-column grid with
 * pull-to-refresh and paged load-more. Each request sends the "cateId" argument, AppConsts.tcCity,
 * the position and the page to tcShopList, and replies merge into listBeans. From initView until
 * onDestroy it subscribes to ChangeCityEvent on the EventBus. Each such event restarts at page 1,
 * so the list follows the new city. Tapping a shop opens YxShopDetailFra with its id.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.ChangeCityEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.tongcheng.adapter.TcItemAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Local shops of the category "cateId" ("" = all) in the chosen city; reloads when the city changes.
 */
public class TcShopListFra extends CachableFrg {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * The adapter's backing list; a page-1 reply clears it and later pages append to it.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private TcItemAdapter adapter;
    /**
     * page is the last requested page; totalPage comes from the server and starts at 1.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new TcItemAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(i).id);
                ActivitySwitcher.startFragment(getActivity(), YxShopDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 4, load-more fetches pages 2, 3 and 4, and the next
                // attempt only marks no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset before getList so the reply replaces the list; clearing
                // no-more-data lets paging resume.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        refreshLayout.autoRefresh();
    }

    /**
     * Delivered on the main thread, since it touches views. autoRefresh goes through onRefresh, so
     * the next request reads the new AppConsts.tcCity, starting from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCity(ChangeCityEvent event) {
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // Requires a "cateId" argument; it is read again on each request.
        map.put("cateId", getArguments().getString("cateId"));
        map.put("city", AppConsts.tcCity);
        map.put("lon", lng);
        map.put("lat", lat);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.tcShopList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Steps back a failed load-more, e.g. page 3 to 2, so the next attempt repeats
                // page 3; page 1 stays at 1.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Keeps the previous totalPage when the reply has none.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view reflects all loaded pages, not only the last reply.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Unregisters from the EventBus so no city events reach this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
