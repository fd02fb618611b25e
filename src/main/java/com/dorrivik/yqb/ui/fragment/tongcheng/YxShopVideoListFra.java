/*
 * Shows the videos of one shop's owner as a paged two-column grid and opens a player on tap.
 * initView sets up the grid and paging listeners but starts no load itself. The first page is
 * requested once the shop info reply supplies the owner uid, which getList sends as author_id.
 * Each page is stored twice, in listBeans for the adapter and in videoBean.dataList for the
 * player. Both are cleared and appended together, so they keep the same length and order.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.HomeVideoAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.VideoPlayAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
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

public class YxShopVideoListFra extends CachableFrg {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    HomeVideoAdapter adapter;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * id comes from the arguments. uid is null until the shop info reply arrives.
     */
    private String id, uid;
    List<DataListBean> listBeans;
    private int page = 1, totalPage = 1;
    /**
     * Holds the same videos as listBeans, wrapped in a ResultBean so the player can be handed the
     * whole loaded list.
     */
    ResultBean videoBean;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_scrollview;
    }

    @Override
    protected void initView() {
        listBeans = new ArrayList<>();
        videoBean = new ResultBean();
        videoBean.dataList = new ArrayList<>();
        id = getArguments().getString("id");
        // Two spans with matching spacing give a two-column grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        adapter = new HomeVideoAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Passes the tapped position, all videos loaded so far and the current page.
                // Position i lines up with videoBean.dataList because that list is filled in step
                // with the adapter's list.
                VideoPlayAct.start(getContext(), i, videoBean, page);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 2 and page 2 loaded, load-more marks no more data. A
                // refresh resets to page 1 and re-enables load-more.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page += 1;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        // This is the only place that starts the first load. If no data comes back, uid stays null
        // and nothing loads until the user pulls to refresh.
        tcShopInfo();
    }

    private void tcShopInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.tcShopInfo, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                if (rb.data != null) {
                    // uid is set before getList runs, so the first request carries it as
                    // author_id.
                    uid = rb.data.uid;
                    getList();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("author_id", uid);
        map.put("uid", userId);
        map.put("pageNo", page + "");
        // onBeforeRequest and onResponse do nothing here. All list updates happen in onSuccess,
        // and rollback happens in onFailure and onError.
        mOkHttpHelper.post_json(getContext(), Url.videoList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Failure and error both stop the indicators and step a load-more page back; the
                // list is left unchanged.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean rb) {
                // A non-numeric totalPage makes parseInt throw NumberFormatException. An empty one
                // keeps the previous count.
                if (!StringUtil.isEmpty(rb.totalPage)) {
                    totalPage = Integer.parseInt(rb.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 both lists are cleared before new items are appended, keeping them
                // identical. Later pages only append.
                if (page == 1) {
                    videoBean.dataList.clear();
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (rb.dataList != null) {
                    videoBean.dataList.addAll(rb.dataList);
                    listBeans.addAll(rb.dataList);
                    adapter.notifyDataSetChanged();
                }
                if (listBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure: a failed page above 1 is stepped back, so a later
                // load-more requests it again.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }
}
