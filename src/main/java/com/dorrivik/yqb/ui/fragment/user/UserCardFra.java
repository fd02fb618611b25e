/*
 * Shows the user's bank cards in a paged pull-to-refresh list, where tapping a card returns it to
 * the host activity, the delete button removes it after a confirmation dialog, and the add button
 * opens the add-card screen. Every onResume calls autoRefresh, whose onRefresh resets page to 1
 * and calls getList; load-more advances page until it reaches totalPage. getList posts uid and
 * pageNo to the card list endpoint and, on success, replaces or extends listBeans, the list the
 * CardAdapter draws from. Because onDestroyView unbinds the views and the binding nulls
 * refreshLayout, network callbacks check it for null before touching the UI.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.content.Intent;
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
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.CardAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserCardFra extends TitleFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvAddCard)
    TextView tvAddCard;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Same instance handed to CardAdapter, so changing it and calling notifyDataSetChanged updates
     * the rows; it must not be replaced after initView.
     */
    List<DataListBean> listBeans;

    /**
     * One-based number of the page most recently requested; the failure callbacks step it back by
     * one.
     */
    private int page = 1;
    /**
     * Taken from the last successful response; starting at 1 makes load-more report no more data
     * until a response says otherwise.
     */
    private int totalPage = 1;
    CardAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_card, container, false);
        // Views must be bound before initView, which uses them straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvNoData.setText("未添加银行卡");
        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent();
                // The tapped card goes back to the host activity under extra "bean" with result
                // code 1, and the activity then closes.
                intent.putExtra("bean", listBeans.get(position));
                act.setResult(1, intent);
                act.finishSelf();
            }

            @Override
            public void OnDeleteClick(int position) {
                NormalDialog dialog = new NormalDialog(mContext, "您确定删除改银行卡吗？", "取消", "确定", true);
                dialog.show();
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        // The cardId is read before the row is removed, since removal shifts the
                        // following indices down; the row is dropped locally without waiting for
                        // the delete request's reply.
                        delCard(listBeans.get(position).cardId);
                        listBeans.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        xRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, page 3 only flags no more data, while page 2 becomes
                // 3 and that page is fetched.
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
                // Clears any earlier no-more-data flag so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

        tvAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is handled here; the list reloads because onResume refreshes when this
                // fragment is shown again.
                ActivitySwitcher.startFragment(act, AddCardFra.class);
            }
        });
    }

    /**
     * Requests the page held in page; every callback finishes both the refresh and load-more
     * indicators, whichever one started the request.
     */
    private void getList() {
        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.cardList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // The views may already be unbound if the reply arrives after onDestroyView.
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
                // When the response has no totalPage, the previous value is kept.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 comes from a refresh, so the old rows are cleared before the new page is
                // appended; later pages are appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Hides the list entirely when no cards remain after the merge.
                if (listBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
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

    /**
     * Posts uid and cardId to the delete endpoint; all five callbacks are empty, so the outcome is
     * neither shown nor used to reload the list.
     */
    private void delCard(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("cardId", id);
        mOkHttpHelper.post_json(getContext(), Url.delCard, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "银行卡管理";
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the onRefresh listener, so the list reloads from page 1 each time the
        // fragment resumes, including after returning from the add-card screen.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, and a second call would throw.
        unbinder.unbind();
    }
}
