/*
 * Shows a paged, single-column list of the user's collected shops from Url.shopCollectList and
 * opens ShopDetailAct for the tapped shop. initView builds the adapter over listBeans, installs
 * the refresh/load-more listener and ends with autoRefresh. onRefresh resets page to 1 and
 * onLoadMore advances it until totalPage, and both call getList, which posts uid and pageNo.
 * onSuccess clears on page 1, appends dataList, toggles the empty-state views and notifies the
 * adapter. Failures roll page back by one.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.ShopDetailAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.user.adapter.UserAttendShopAdapter;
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

public class UserGzScShopFra extends CachableFrg {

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
     * Shares listBeans with the fragment, so changes to that list and a notify are what update the
     * rows.
     */
    UserAttendShopAdapter adapter;
    /**
     * page is the next page to request; totalPage starts at 1 until a response supplies the real
     * count.
     */
    private int page = 1;
    private int totalPage = 1;
    private List<DataListBean> listBeans;

    @Override
    protected void initView() {
        tvNoData.setText("暂无数据");
        listBeans=new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This adapter takes a Context and the list and reports taps through its own
        // OnItemClickListener with only a position.
        adapter=new UserAttendShopAdapter(getContext(),listBeans);
        adapter.setOnItemClickListener(new UserAttendShopAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The detail activity gets the shop's shopId under the key "Id", not the row's id.
                bundle.putString("Id", listBeans.get(position).shopId);
                ActivitySwitcher.start(getActivity(), ShopDetailAct.class,bundle);
            }
        });
        xRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When page has reached totalPage, load-more stops without a request; e.g. page 1
                // of 1 just marks no more data.
                if (page>=totalPage){
                    refreshLayout.setNoMoreData(true);
                }else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list rather than append to it.
                page=1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // Runs after the listener is set, so this first refresh calls getList for page 1.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map map = new HashMap<>();
        map.put("uid", userId);
        // The page number goes to the server as a string, such as "3".
        map.put("pageNo", page+"");
        mOkHttpHelper.post_json(getContext(), Url.shopCollectList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the increment from onLoadMore so the failed page is requested again
                // next time; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // totalPage only changes when the server sends a value; a non-numeric string makes
                // parseInt throw.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 the old rows are dropped first so a refresh does not duplicate them.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                // The empty-state check looks at the whole accumulated list, not just this page.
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
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int rootLayout() {
        // The layout must hold the ids bound in UserGzScShopFra's view fields, or binding fails.
        return R.layout.layout_recyclerview;
    }
}
