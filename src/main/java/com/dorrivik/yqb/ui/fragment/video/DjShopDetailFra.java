/*
 * Shows one shop's header (name, icon, rating and fan count from the "bean" argument) above a
 * two-column staggered grid of that shop's items, which are loaded page by page from Url.djuList
 * using the shop id and page number. initView fills the header, builds the grid and its adapter,
 * and wires pull-to-refresh and load-more to the shared page and totalPage counters, then requests
 * the first page. The network callbacks stop the refresh or load-more animation, replace the rows
 * on page 1 or append them otherwise, and switch between the grid and the empty-state layout.
 * Tapping an item opens DjDetailFra with that item's id.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.DjAdapter;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.SpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DjShopDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.llXx)
    LinearLayout llXx;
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
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that the
     * bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.ivShopIcon)
    RoundedImageView ivShopIcon;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    DjAdapter adapter;
    List<DataListBean> listBeans;

    /**
     * 1-based page that is requested and shown; onLoadMore raises it before the request, and the
     * failure callbacks lower it again.
     */
    private int page = 1;
    /**
     * Replaced by each successful response; starting at 1 means load-more requests nothing until a
     * response reports more pages.
     */
    private int totalPage = 1;
    /**
     * The shop passed in by the caller; its shopId is sent with every list request.
     */
    private DataBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_kc_shop_detail, container, false);
        // Binding must come before initView, which reads the bound views straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The header is filled only when the caller supplied a "bean" argument.
        bean = (DataBean) getArguments().getSerializable("bean");
        if (bean != null) {
            tvShopName.setText(bean.shopName);
            GlideUtil.setImag(getContext(), bean.shopIcon, ivShopIcon);
            tvInfo.setText("好评率：" + bean.shopHaoping + "     粉丝数：" + bean.shopFans);
        }

        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        // The adapter shows the same listBeans instance, so the callbacks change listBeans and
        // then only need notifyDataSetChanged.
        adapter = new DjAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly because that list is exactly what the
                // adapter displays.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(act, DjDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3 and page 3 the end is marked and no request is sent; with page
                // 2, page becomes 3 and that page is requested.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                } else {
                    // The counter is raised before the request so getList sends the new page
                    // number.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes onSuccess clear the old rows, and
                // setNoMoreData(false) allows load-more again after an earlier end of list.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }
        });

        getList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, which is why the network callbacks check refreshLayout before
        // touching the UI.
        unbinder.unbind();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("btId", bean.shopId);
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.djuList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the raise from onLoadMore so the next load-more asks for the same page
                // again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // A response can arrive after onDestroyView has nulled the views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage is updated before the view check, so it stays current even when the
                // view is gone; an empty value keeps the previous count.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a first load or a refresh, so the old rows are removed before the
                // new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
                // The empty-state layout is chosen from the merged list, so a later page with no
                // rows still leaves earlier rows visible.
                if (listBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as in onFailure, for responses that report an error.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "商家详情";
    }
}
