/*
 * Shows one user's paged list of rows fetched from Url.friendOrderList, for the user id passed in
 * the fragment arguments under "otherId". onCreateView inflates the layout, binds the views and
 * calls initView, which connects an adapter to listBeans and starts an automatic refresh.
 * Pull-to-refresh and load-more both call getList and share the page counter. The response
 * callback replaces or appends rows, updates totalPage, and switches between the list and the
 * empty-state block. InviteUserListFra opens this screen when one of its rows is tapped.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.FriendOrderAdapter;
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

public class FriendOrderFra extends TitleFragment {

    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    FriendOrderAdapter adapter;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    Unbinder unbinder;
    /**
     * The 1-based page last requested, which getList sends as pageNo.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. Because it starts at 1, load-more sends no
     * request until a response reports more pages.
     */
    private int totalPage = 1;
    /**
     * The adapter shares this list, so a change here appears only after notifyDataSetChanged.
     */
    private List<DataListBean> listBeans;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_evaluate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The arguments must hold "otherId". If they are missing, getArguments() returns null and
        // this line throws. The value becomes the uid of every request.
        userId = getArguments().getString("otherId");
        tvNoData.setText("暂无数据");
        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FriendOrderAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after a response with totalPage "3", load-more fetches pages 2 and 3.
                // At page 3 this guard sets the end mark instead of sending a request.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts again from page 1, and the success handler clears the old rows
                // before it adds the new ones.
                page = 1;
                getList();
                // Clears any earlier no-more-data mark, so load-more works again after a refresh.
                refreshlayout.setNoMoreData(false);
            }
        });
        // Triggers onRefresh, which sends the first request.
        refreshLayout.autoRefresh();

    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        // page is read when the request is built, so callers must set the counter before they call
        // getList.
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.friendOrderList, map, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // One callback serves both refresh and load-more, so both indicators are closed.
                // On failure the rows are left as they are and a load-more page is stepped back.
                if (page > 1) {
                    // Example: a failed request for page 2 sets page back to 1, so the next
                    // load-more asks for page 2 again. Page 1 itself is never decremented.
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty totalPage keeps the previous count. A non-numeric value makes parseInt
                // throw NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh, so the new rows replace the old ones instead of being
                // appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing, but the empty-state check below still runs.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // If no rows are held after the merge, the empty-state block is shown in place of
                // the list.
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
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Rolls back the page and closes both indicators the same way onFailure does, for
                // a response the callback reports as an error.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that ButterKnife.bind set in onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        // Title string returned to the TitleFragment base.
        return "消费记录";
    }

}
