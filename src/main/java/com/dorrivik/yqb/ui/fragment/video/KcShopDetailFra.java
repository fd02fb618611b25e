/*
 * Shows a course seller's header and that seller's courses. The header comes entirely from the
 * DataBean "bean" argument, with no request. The grid pages through Url.kcList filtered by the
 * shop id: refresh restarts at page 1 and replaces the list, load-more appends, and a failure
 * steps page back. listBeans is the adapter's own list and is edited in place.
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
import com.dorrivik.yqb.adapter.KcpxAdapter;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.GlideUtil;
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

/**
 * The shop of a course (the course "bean" argument): its header and its courses (kcList), as
 * DjShopDetailFra does for dramas.
 */
public class KcShopDetailFra extends TitleFragment {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.ivShopIcon)
    ImageView ivShopIcon;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    Unbinder unbinder;

    private List<DataListBean> listBeans = new ArrayList<>();
    private KcpxAdapter adapter;
    private int page = 1, totalPage = 1;
    /**
     * Set once in initView from the arguments and read by every getList call for the shop id.
     */
    private DataBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_kc_shop_detail, container, false);
        // Views must be bound before initView writes the header and sets up the list.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Requires a "bean" argument holding a DataBean; the header and every later request read
        // from it.
        bean = (DataBean) getArguments().getSerializable("bean");
        // For the rating below, a shopHaoping of 0.956 becomes 95.6 and rounds to 96%, and 0.5
        // gives 50%.
        tvShopName.setText(bean.shopName);
        GlideUtil.setImag(getContext(), bean.shopIcon, ivShopIcon);
        // shopHaoping is a fraction, shown as a whole percent as in KcDetailFra
        tvInfo.setText("好评率：" + (int) Math.round(BigDecimalUtils.multiply(bean.shopHaoping, "100").doubleValue()) + "%"
                + "     粉丝数：" + bean.shopFans);

        // A two-column staggered grid with 10dp gaps, the same setup as the drama tab.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        adapter = new KcpxAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(i).id);
                // Opens the course detail with only the tapped course's id.
                ActivitySwitcher.startFragment(act, KcDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops load-more once the last known page has been fetched; totalPage stays 1
                // until a response sets it.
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
                // Clears the no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // btId carries the shop id, which limits the list to this seller's courses.
        map.put("btId", bean.shopId);
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.kcList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the load-more increment so the same page is requested next time.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing totalPage leaves the old value in place.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page result replaces the list; later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                // The grid itself is hidden when the list is empty, so only the no-data view
                // shows.
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                // Both spinners are stopped whichever action started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public String getTitleName() {
        return "商家详情";
    }
}
