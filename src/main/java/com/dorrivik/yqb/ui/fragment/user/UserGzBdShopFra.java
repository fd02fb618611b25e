/*
 * Shows a paged two-column grid of shop items for the current user, fetched from Url.myTcShopList,
 * and opens YxShopDetailFra for the tapped item. rootLayout supplies the layout and initView sets
 * up the grid, adapter and refresh listeners, ending with autoRefresh. onRefresh resets page to 1
 * and onLoadMore increments it, and both call getList, which posts uid and pageNo. onSuccess
 * clears listBeans on page 1, appends dataList, toggles the empty-state views and notifies the
 * adapter. onFailure and onError undo the increment.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.tongcheng.YxShopDetailFra;
import com.dorrivik.yqb.ui.fragment.tongcheng.adapter.TcItemAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserGzBdShopFra extends CachableFrg {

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

    /**
     * Wraps listBeans itself, so the list is changed in place and then notifyDataSetChanged is
     * called.
     */
    TcItemAdapter adapter;
    /**
     * page is the page being requested; totalPage starts at 1 and is replaced by the server's
     * value, so load-more is blocked until then.
     */
    private int page = 1;
    private int totalPage = 1;
    private List<DataListBean> listBeans;

    @Override
    protected void initView() {
        tvNoData.setText("暂无数据");
        listBeans = new ArrayList<>();
        // Two columns, scrolling vertically; staggered items may differ in height.
        xRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Spacing for the 2 columns is 10dp turned into pixels by AppUtil.dip2px for this device.
        xRecyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(),10),true));

        adapter = new TcItemAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the item's id field under the key "id" to the detail fragment.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), YxShopDetailFra.class, bundle);
            }
        });


        xRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 4 and totalPage 4, this only marks no more data; with totalPage 5 it
                // requests page 5.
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
                // Clears an earlier no-more-data mark so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });



        // Comes after the listener is installed, so the triggered refresh reaches onRefresh and
        // loads page 1.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map map = new HashMap<>();
        map.put("uid", userId);
        // pageNo is sent as a string, e.g. "2" on the first load-more.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.myTcShopList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore: if page 2 fails, page goes back to 1 and
                // the next load-more asks for 2 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Only a non-empty totalPage is parsed; a non-numeric value makes parseInt throw.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A refresh replaces the rows instead of appending; the early notify keeps the
                // adapter in step with the cleared list.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                // Decided on the whole accumulated list, so an empty later page does not hide rows
                // already shown.
                if (listBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int rootLayout() {
        // This layout must contain every id bound in UserGzBdShopFra_ViewBinding, or
        // findRequiredViewAsType fails.
        return R.layout.layout_recyclerview;
    }



}
