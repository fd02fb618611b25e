/*
 * Shows a paged, pull-to-refresh list of rows fetched from Url.inviteShopList for the current
 * userId. rootLayout supplies the layout to the CachableFrg base. The initView override connects
 * an adapter to listBeans and triggers the first refresh. Refresh and load-more both call getList
 * and share the page counter. The callback replaces or appends rows, updates totalPage, and
 * switches between the list and the empty-state block.
 */
package com.dorrivik.yqb.ui.fragment.user;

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
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.user.adapter.InviteShopAdapter;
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

public class InviteShopListFra extends CachableFrg {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    InviteShopAdapter adapter;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * The 1-based page that the next request sends as pageNo.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. The initial value of 1 keeps load-more from
     * sending a request until the server reports more pages.
     */
    private int totalPage = 1;
    /**
     * The adapter shares this list and renders whatever it holds after each notifyDataSetChanged.
     */
    List<DataListBean> listBeans;

    @Override
    protected void initView() {
        listBeans = new ArrayList<>();
        adapter = new InviteShopAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 2, the first load-more requests page 2, and the next one
                // only sets the no-more-data mark.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler clear the old rows first.
                page = 1;
                getList();
                // Lifts any no-more-data mark left over from the previous list.
                refreshlayout.setNoMoreData(false);
            }
        });
        // Fires onRefresh, which loads page 1.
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
        mOkHttpHelper.post_json(getContext(), Url.inviteShopList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

                // On failure the rows stay as they are. A load-more page is rolled back so the
                // same page is requested next time: for example, page 3 becomes 2 and the next
                // load-more asks for 3 again.
                if (page > 1) page--;
                // Both indicators are closed because this callback serves both refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // An empty totalPage leaves the old count in place. A non-numeric value makes
                    // parseInt throw.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 is a refresh, so the incoming rows replace the old ones instead of being
                // appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds no rows, and the empty-state check still runs.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // If nothing is held after the merge, the empty-state block takes the place of the
                // list.
                if (listBeans.size() == 0) {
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
                // Rolls back the page and closes both indicators the same way onFailure does.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
