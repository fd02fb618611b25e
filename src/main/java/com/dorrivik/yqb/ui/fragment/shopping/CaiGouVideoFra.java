/*
 * Shows a paged, two-column list of purchase videos for the categoryId passed in the arguments.
 * autoRefresh at the end of initView triggers onRefresh, which loads page 1. Load-more then
 * appends pages until totalPage is reached, and a failed load-more rolls page back. Every result
 * is kept twice, in listBeans for the adapter and in videoBean.dataList for the player screen, so
 * both lists must change together. An empty result swaps the list for the no-data view.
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
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.CaiGouVideoPlayAct;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.CgVideoAdapter;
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

public class CaiGouVideoFra extends TitleFragment {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    /**
     * Holds the binding made in onCreateView.
     */
    Unbinder unbinder;
    private int page = 1;
    private String categoryId;
    /**
     * Starts at 1 so a load-more before any response ends paging without a request.
     */
    private int totalPage = 1;

    CgVideoAdapter adapter;
    List<DataListBean> listBeans;
    ResultBean videoBean;

    @Override
    public String getTitleName() {
        return "采购视频列表";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, which uses them immediately.
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        categoryId = getArguments().getString("categoryId");
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new CgVideoAdapter(R.layout.item_viedeo_caigou, listBeans);
        recyclerView.setAdapter(adapter);
        // videoBean only carries dataList, a second copy of listBeans kept in the same order. This
        // way a tapped position indexes the same video on the player screen.
        videoBean = new ResultBean();
        videoBean.dataList = new ArrayList<>();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the player the tapped position, every loaded video and the last requested
                // page.
                CaiGouVideoPlayAct.start(getContext(), position,videoBean,page);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    // For example, with page 2 and totalPage 4, page becomes 3 and that page is
                    // requested.
                    purchaseVideoList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                purchaseVideoList();
                // Re-enables load-more after an earlier end was reached.
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.autoRefresh();
    }

    //采购视频列表
    private void purchaseVideoList() {
        Map map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.purchaseVideoList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
               // Undoes the onLoadMore increment so the failed page is retried next time. Page 1
               // is never decremented.
               if (page > 1) page--;
               refreshLayout.finishLoadMore();
               refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // totalPage changes only when a non-empty value arrives, which must parse as an
                // integer.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
               refreshLayout.finishLoadMore();
               refreshLayout.finishRefresh();
                // Page 1 clears both copies so a refresh replaces rather than appends.
                if (page == 1) {
                    listBeans.clear();
                    videoBean.dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                    videoBean.dataList.addAll(bean.dataList);
                }
                // Checks the whole accumulated list, so an empty later page does not hide items
                // already shown.
                if (listBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

}
