/*
 * Shows a paged, pull-to-refresh list of rows from Url.inviteUserList for the current userId, and
 * opens FriendOrderFra for a tapped row. The initView override of the CachableFrg base sets up the
 * adapter over userList, the refresh and load-more handlers and the item click handler, then
 * triggers the first refresh. Both handlers call getList and share the page counter. The callback
 * replaces or appends rows, updates totalPage, and switches between the list and the empty-state
 * block.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.user.adapter.InviteUserAdapter;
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

public class InviteUserListFra extends CachableFrg {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * userAdapter shares this list, and the click handler reads it to find the tapped row's
     * otherId.
     */
    List<DataListBean> userList;
    InviteUserAdapter userAdapter;
    /**
     * The 1-based page that the next request sends as pageNo.
     */
    private int page = 1;
    /**
     * Page count reported by the last successful response. While it stays 1, load-more only sets
     * the no-more-data mark.
     */
    private int totalPage = 1;

    @Override
    protected void initView() {
        userList = new ArrayList<>();
        userAdapter = new InviteUserAdapter(getContext(), userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(userAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 4, load-more requests pages 2, 3 and 4. A further pull
                // at page 4 stops at this guard.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes the success handler clear the old rows before it adds the new ones.
                page = 1;
                getList();
                // Clears an earlier no-more-data mark, so the refreshed list can page again.
                refreshlayout.setNoMoreData(false);
            }
        });
        userAdapter.setOnItemClickListener(new InviteUserAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes userList, so it must match the adapter's rows. The otherId
                // stored here is the argument that FriendOrderFra.initView reads as its user id.
                bundle.putString("otherId", userList.get(position).otherId);
                ActivitySwitcher.startFragment(getActivity(), FriendOrderFra.class, bundle);
            }
        });
        // Fires onRefresh, so page 1 is requested at once.
        refreshLayout.autoRefresh();

    }

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_white;
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.inviteUserList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

                // The same callback serves refresh and load-more, so both indicators are closed.
                // The rows are left unchanged and a load-more page is stepped back.
                if (page > 1) {
                    // Example: a failed request for page 3 leaves page at 2, so the next load-more
                    // asks for page 3 again.
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // An empty totalPage keeps the previous count. A non-numeric value makes
                    // parseInt throw.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh, so the old rows are cleared before the new ones are
                // added.
                if (page == 1) {
                    userList.clear();
                    userAdapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing, and the visibility check below still runs.
                if (resultBean.dataList != null) {
                    userList.addAll(resultBean.dataList);
                }
                userAdapter.notifyDataSetChanged();
                // If no rows are held after the merge, the empty-state block replaces the list.
                if (userList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Rolls back the page and closes both indicators the same way onFailure does, for
                // a response reported as an error.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
