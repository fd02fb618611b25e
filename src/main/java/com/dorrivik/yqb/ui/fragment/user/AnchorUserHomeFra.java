/*
 * Shows an anchor's home page: a profile header (nickname, fans, income, gifts, avatar) fetched
 * once by anchorInfo, and a paged record list that getList fills through pull-to-refresh and
 * load-more. The refresh listener and the getList callbacks share the page and totalPage counters.
 * Refresh resets page to 1, which tells the success callback to drop old rows, and load-more
 * advances page only while pages remain. Tapping the start-stream text opens CreateRoomFra, and
 * the fans row opens FansListFra for the same uid.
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
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.living.CreateRoomFra;
import com.dorrivik.yqb.ui.fragment.user.adapter.DhjlAdapter;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

//主播
public class AnchorUserHomeFra extends TitleFragment {

    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced with a new list.
     */
    List<DataListBean> listBeans;

    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvGifts)
    TextView tvGifts;
    @BindView(R.id.tvKzb)
    TextView tvKzb;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llFans)
    LinearLayout llFans;

    /**
     * One-based page currently requested. Failure callbacks step it back so a later load-more asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Last page number reported by the server; it stays at 1 until a response sets it.
     */
    private int totalPage = 1;

    DhjlAdapter adapter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_anchor_home, container, false);
        // Views must be bound before initView, since initView touches them straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvNoData.setText("暂无记录");
        listBeans = new ArrayList<>();
        adapter = new DhjlAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3, no request is made and the footer switches to its
                // no-more-data state.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the list before adding the
                // first page.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);

            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the refresh animation and fires onRefresh, which loads the first page when the
        // view opens.
        refreshLayout.autoRefresh();

        // Header data comes from a separate request that runs once here and is not repeated on
        // pull-to-refresh.
        anchorInfo();
        tvKzb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitcher.startFragment(act, CreateRoomFra.class);
            }
        });

        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The fans list receives this fragment's userId under the key "uid".
                bundle.putString("uid",userId);
                ActivitySwitcher.startFragment(act, FansListFra.class,bundle);
            }
        });
    }

    private void anchorInfo() {
        Map<String, Object> map = new HashMap<>();

        map.put("uid", userId);

        // onError is empty, so on failure the header keeps its layout defaults.
        mOkHttpHelper.post_json(getContext(), Url.anchorInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvNickName.setText(resultBean.nickname);

                tvFans.setText(resultBean.fans);
                tvIncome.setText(resultBean.income);
                tvGifts.setText(resultBean.gifts);

                PicassoUtil.setImag(mContext, resultBean.icon, ivIcon);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();

        map.put("uid", userId);
        // Page number and size go as strings; every request asks for 20 rows.
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        mOkHttpHelper.post_json(getContext(), Url.salesOrderList, map, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the increment made by onLoadMore, e.g. a failed page 2 leaves page at
                // 1. Page 1 is never lowered.
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean rb) {
                // totalPage changes only when the response carries a non-empty value; otherwise
                // the earlier value stays.
                if (!StringUtil.isEmpty(rb.totalPage))
                    totalPage = Integer.parseInt(rb.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 means a refresh, so old rows are discarded before the new ones are
                // appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (rb.dataList != null)
                    listBeans.addAll(rb.dataList);

                adapter.notifyDataSetChanged();

                // The empty state depends on the whole accumulated list, not only the page just
                // loaded.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as onFailure, so both failure paths leave page and the refresh UI
                // in the same state.
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public String getTitleName() {
        // Title text for the title bar supplied by TitleFragment.
        return "主播主页";
    }
}
