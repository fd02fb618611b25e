/*
 * Lists the user's bought videos in a two-column staggered grid, with two tab texts that switch
 * between courses and short dramas. isKc picks both the endpoint that getList posts to and the
 * detail screen a tapped item opens, so every change of isKc is followed by a reload of the list.
 * Pull-to-refresh starts again at page 1, and load-more walks up to the server's totalPage while
 * getList appends each page. The request callbacks check refreshLayout for null because
 * onDestroyView unbinds the views, and a response may arrive after that.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.video.DjDetailFra;
import com.dorrivik.yqb.ui.fragment.video.KcDetailFra;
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

/**
 * 已购视频: the bought courses (myKcList) and short dramas (myDjuList); a row opens its detail.
 */
public class YgspFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvKc)
    TextView tvKc;
    @BindView(R.id.tvDj)
    TextView tvDj;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private List<DataListBean> listBeans = new ArrayList<>();
    private DjAdapter adapter;
    private int page = 1;
    private int totalPage = 1;
    private boolean isKc = true;//true 课程 false 短剧

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ygsp, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvNoData.setText("暂无已购视频");
        tvKc.setOnClickListener(this);
        tvDj.setOnClickListener(this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The item spacing is given in dp and converted to pixels for this context.
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        adapter = new DjAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                // The detail class follows isKc, which is why onClick empties the list when the
                // tab changes.
                ActivitySwitcher.startFragment(getActivity(), isKc ? KcDetailFra.class : DjDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 2 and page 2 loaded, this only marks the end of the list; page is
                // not raised.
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
                // This runs after the asynchronous request is sent, so load-more is enabled again
                // before the first page returns.
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only tvKc and tvDj have this listener, so one of the two cases applies.
        switch (v.getId()) {
            case R.id.tvKc:
                isKc = true;
                break;
            case R.id.tvDj:
                isKc = false;
                break;
        }
        // The chosen tab turns red and the other turns dark grey.
        tvKc.setTextColor(Color.parseColor(isKc ? "#E53935" : "#333333"));
        tvDj.setTextColor(Color.parseColor(isKc ? "#333333" : "#E53935"));
        // Old items are removed at once, so nothing of the other kind can be tapped while the new
        // list loads. autoRefresh then runs onRefresh, which resets page to 1 and fetches from the
        // other endpoint.
        listBeans.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        // isKc is read when the request is built, so the page comes from whichever tab is active
        // at that moment.
        mOkHttpHelper.post_json(getContext(), isKc ? Url.myKcList : Url.myDjuList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The rollback runs even after the view is gone, which keeps page in line with the
                // pages that were actually loaded.
                if (page > 1) {
                    page--;
                }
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
            public void onSuccess(Response response, ResultBean bean) {
                // With no views, nothing is updated, not even totalPage.
                if (refreshLayout == null) {
                    return;
                }
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                // The empty view, whose text is set in initView, shows only when no item is
                // loaded.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which is what the null checks in the callbacks detect.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "已购视频";
    }
}
