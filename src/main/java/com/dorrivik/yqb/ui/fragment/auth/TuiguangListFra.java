/*
 * Shows a paged list of promotion orders for one shop, named by the "shopId" argument, in a
 * pull-to-refresh RecyclerView. initView connects the adapter to the shared listBeans list and
 * sets the refresh/load-more listener, then loads page 1. Every load goes through
 * promoteOrderList, which posts shopId, the page number and a page size of 10; on success it
 * replaces the list for page 1 and appends to it for later pages. page and totalPage are shared
 * state: load-more increments page before the request, and a failed request rolls it back. The
 * empty-state layout is shown whenever listBeans ends up empty.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.TuiguangListAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class TuiguangListFra extends TitleFragment implements View.OnClickListener {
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
	/**
	 * Current page, counted from 1. It is sent as pageNo and decides whether a response replaces
	 * or extends the list.
	 */
	private int page = 1;
	/**
	 * Page count from the last successful response. It starts at 1, so load-more stops until a
	 * response reports more pages.
	 */
	private int totalPage = 1;
	private String shopId;
	private TuiguangListAdapter tuiguangListAdapter;
	/**
	 * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
	 * keeps seeing the same instance.
	 */
	private List<DataListBean> listBeans=new ArrayList<>();


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	private void initView() {
		// getArguments() must be non-null here, so the fragment has to be created with a Bundle
		// holding "shopId".
		shopId =getArguments().getString("shopId");
		tuiguangListAdapter=new TuiguangListAdapter(getContext(),listBeans);
		xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		xRecyclerView.setAdapter(tuiguangListAdapter);
		tuiguangListAdapter.setOnItemClickListener(new TuiguangListAdapter.OnItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {

			}
		});
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Example: with totalPage 3, load-more moves page from 1 to 2 and then from 2 to
				// 3. At page 3 no request is made and the footer reports no more data.
				if (page >= totalPage) {
					refreshLayout.setNoMoreData(true);
					return;
				} else {
					page++;
				}

				promoteOrderList();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Resetting to page 1 makes the success handler clear the list before it adds the
				// fresh results.
				page = 1;
				promoteOrderList();
				// Re-enables load-more, which an earlier end-of-list state may have switched off.
				refreshLayout.setNoMoreData(false);
			}
		});
		promoteOrderList();
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {

		}
	}

	/**
	 * 推广订单列表
	 */
	private void promoteOrderList() {
		Map<String, Object> params = new HashMap<>();
		params.put("shopId", shopId);
		params.put("pageNo", page+"");
		params.put("pageSize", "10");
		mOkHttpHelper.post_json(getContext(), Url.promoteOrderList, params, new BaseCallback<ResultBean>() {


			@Override
			public void onSuccess(Response response, ResultBean resultBean) {
				// When the response has no totalPage, the previous value is kept.
				if (resultBean.totalPage != null)
					totalPage = Integer.parseInt(resultBean.totalPage);

				// Both finish calls are made because the same callback serves refresh and
				// load-more.
				refreshLayout.finishLoadMore();
				refreshLayout.finishRefresh();
				// Page 1 replaces the list; later pages append to it.
				if (page == 1) {
					listBeans.clear();
				}

				if (resultBean.dataList != null) {
					listBeans.addAll(resultBean.dataList);
				}
				tuiguangListAdapter.notifyDataSetChanged();

				if (listBeans.size() == 0) {
					llNoData.setVisibility(View.VISIBLE);
				} else {
					llNoData.setVisibility(View.GONE);
				}
			}

			@Override
			public void onBeforeRequest(Request request) {

			}

			@Override
			public void onError(Response response, int code, Exception e) {
				refreshLayout.finishLoadMore();
				refreshLayout.finishRefresh();
				// Undoes the increment made in onLoadMore, so the same page is requested again
				// next time. Page 1 stays at 1.
				if (page > 1) {
					page--;
				}
			}

			@Override
			public void onFailure(Request request, Exception e) {
				refreshLayout.finishLoadMore();
				refreshLayout.finishRefresh();
				if (page > 1) {
					page--;
				}
			}

			@Override
			public void onResponse(Response response) {

			}

		});
	}

	@Override
	public String getTitleName() {
		return "推广记录";
	}
}
