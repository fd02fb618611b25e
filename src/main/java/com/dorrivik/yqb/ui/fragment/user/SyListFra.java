/*
 * Paged list of balance records for the "type" given in the arguments, optionally filtered by
 * date. Pull-to-refresh resets to page 1, and load-more advances one page while page is below
 * totalPage. Both call getList, which posts uid, type, any set dates, pageNo and a page size of 20
 * to Url.balanceLog. SelectDateEvent messages from EventBus update the dates and trigger a
 * refresh. Results replace the list on page 1 and are appended otherwise, and an empty list swaps
 * the RecyclerView for the no-data view.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.event.SelectDateEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.user.adapter.SyAdapter;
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

// 分页的余额记录列表，可按日期筛选
public class SyListFra extends CachableFrg {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    SyAdapter adapter;
    List<DataListBean> listBeans;

    /**
     * page is the last page requested. totalPage comes from the server and caps load-more; it
     * starts at 1, so nothing loads past page 1 until a response sets it.
     */
    private int page = 1;
    private int totalPage = 1;

    private String type;
    /**
     * A null date leaves that filter out of the request.
     */
    private String beginDate, endDate;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvNoData.setText("暂时没有数据");
        listBeans = new ArrayList<>();
        type = getArguments().getString("type");
        adapter = new SyAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 3 and totalPage 3 the footer is set to no-more-data and no request
                // goes out.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset before the request so the response clears the list; no-more-data
                // is cleared so load-more works again after a refresh.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDate(SelectDateEvent event) {
        // A null field keeps the previous date, so an event cannot clear a filter once set.
        if (event.beginDate != null) {
            beginDate = event.beginDate;
        }
        if (event.endDate != null) {
            endDate = event.endDate;
        }
        // autoRefresh leads to onRefresh, which resets page to 1 and refetches with the new dates.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", type);
        if (beginDate != null)
            params.put("beginDate", beginDate);
        if (endDate != null)
            params.put("endDate", endDate);
        params.put("pageNo", "" + page);
        params.put("pageSize", "20");
        mOkHttpHelper.post_json(getContext(), Url.balanceLog, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from load-more so the same page is retried next time, e.g.
                // a failed page 3 leaves page at 2; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // The view may be destroyed before the response arrives; unbind has then nulled
                // refreshLayout, and the callback stops here.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (refreshLayout == null) {
                    return;
                }
                // An empty totalPage keeps the previous value.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 discards earlier rows, so a refresh or a new date filter replaces the
                // list rather than appending to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
                if(listBeans.size() == 0){
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback and guard as onFailure, for a response the callback reports as an
                // error.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's views to the view the parent's onCreateView returned.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
