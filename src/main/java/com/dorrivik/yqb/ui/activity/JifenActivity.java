/*
 * Shows the signed-in user's point balance and a paged list of point-log entries loaded from the
 * server. pointLog posts the user id and the current page number. Its success handler updates the
 * balance, replaces the list on page 1 or appends to it on later pages, and toggles the empty
 * view. The refresh layout drives paging: a pull-to-refresh resets to page 1, a load-more advances
 * the page until totalPage is reached, and a failed request steps the page back.
 */
package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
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
 * 我的积分: the user's points and the pages of the points log (pointLog).
 */
public class JifenActivity extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    private List<DataListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;
    /**
     * page is 1-based and is the page last asked for. totalPage starts at 1, so load-more reports
     * no more data until a reply says otherwise.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jifen);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        titleTv.setText("我的积分");
        ivBack.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_point_log, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvTitle, item.title);
                helper.setText(R.id.tvTime, item.createDate);
                helper.setText(R.id.tvIntegral, item.integral);
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3, successive load-mores move page from 1 to 2 to 3, and the next
                // one only marks the end without sending a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    pointLog();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                pointLog();
                // This clears any no-more-data mark an earlier load-more set, so paging works
                // again after the refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        pointLog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void pointLog() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", "" + page);
        OkHttpHelper.getInstance().post_json(this, Url.pointLog, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // This undoes the increment from onLoadMore, so the next load-more asks for the
                // same page again. Page 1 is never lowered.
                if (page > 1) page--;
                // Both are ended because the failed request may have come from either a refresh or
                // a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its last value when the reply leaves it empty.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                tvPoint.setText(resultBean.point);
                // A page-1 reply replaces the list, so a refresh shows fresh entries instead of
                // repeating them. Replies for later pages append.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view follows the merged list, not the reply alone. A later page that
                // comes back empty therefore leaves earlier entries showing.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
