/*
 * Shows the user's invoice entries in a pull-to-refresh list and lets the user open the add/edit
 * screen, attach one entry to an order, or return one to the calling screen. onResume calls
 * autoRefresh, whose onRefresh resets page to 1 and calls getList. getList's onSuccess clears
 * listBeans on page 1, appends dataList, switches between list and empty-state views and notifies
 * the adapter. When the arguments carry an orderId, tapping a row stores its invoiceId, and
 * tvSubmit posts it with addOrderInvoice. When isSelect is true, a tap hands the row back as the
 * activity result instead.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.FaPiaoAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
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
 * Function:发票服务
 */

public class UserFaPiaoFra extends TitleFragment {
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which nulls the bound view
     * fields, so late network callbacks check refreshLayout for null.
     */
    Unbinder unbinder;

    /**
     * Built over listBeans itself, so changing listBeans and then calling notifyDataSetChanged is
     * how the rows change.
     */
    FaPiaoAdapter adapter;
    /**
     * onLoadMore compares page with totalPage; totalPage starts at 1, so until a response sets it,
     * load-more only marks no more data.
     */
    private int page = 1;
    private int totalPage = 1;
    List<DataListBean> listBeans;
    /**
     * Read from the arguments; when true, a row tap ends the screen with that row as the result.
     */
    boolean isSelect = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Needs a Bundle from the caller: without one getArguments returns null and this line
        // throws.
        isSelect = getArguments().getBoolean("isSelect");
        orderId = getArguments().getString("orderId");
        // The submit button only makes sense when there is an order to attach an invoice to.
        if (orderId!=null){
            tvSubmit.setVisibility(View.VISIBLE);
        }else {
            tvSubmit.setVisibility(View.GONE);
        }
        tvNoData.setText("还没有添加发票");
        listBeans = new ArrayList<>();
        adapter = new FaPiaoAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3, this marks no more data and sends no request; with
                // page 2 it moves to 3 and fetches.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page must be 1 before getList so that onSuccess clears the old rows rather than
                // appending to them.
                page = 1;
                getList();
                // Turns load-more back on after an earlier load reached the end.
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvEdit:
                        Bundle bundle = new Bundle();
                        // position indexes listBeans directly because the adapter shows that same
                        // list.
                        bundle.putString("invoiceId", listBeans.get(position).invoiceId);
                        ActivitySwitcher.startFragment(act,AddFaPiaoFra.class,bundle);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In order mode a tap only records the choice and marks the row; it is sent when
                // tvSubmit is pressed.
                if (orderId != null) {
                    invoiceId = listBeans.get(position).invoiceId;
                    UserFaPiaoFra.this.adapter.setSelectPosition(position);
                }
                if (isSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("data", listBeans.get(position));
                    // Returns the tapped bean under the "data" extra with result code 2, then
                    // closes the host activity.
                    act.setResult(2, intent);
                    act.finishSelf();
                }
            }
        });
        tvAdd.setText("+ 添加发票抬头");
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(act, AddFaPiaoFra.class);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // invoiceId stays null until a row is tapped in order mode, so pressing submit
                // first only shows a toast.
                if (invoiceId != null) {
                    addOrderInvoice();
                } else {
                    ToastUtil.show("请选择发票");
                }

            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // Only uid is sent, so the request has no page number.
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.invoiceList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The response can arrive after onDestroyView has unbound the views; returning
                // early avoids touching null fields.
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
                if (refreshLayout == null) {
                    return;
                }
                // totalPage changes only when the server sends a non-empty value; parseInt throws
                // NumberFormatException on a non-numeric string.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Clearing on page 1 keeps a refresh from duplicating rows; notifying straight
                // away keeps the adapter in step with the emptied list.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                // An empty list shows the llNoData message instead of the RecyclerView.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * invoiceId is set by a row tap; orderId comes from the arguments in initView and stays null
     * when none was passed.
     */
    private String invoiceId, orderId;

    /**
     * Posts uid, the chosen invoiceId and orderId; on success it shows a toast and closes the host
     * activity.
     */
    private void addOrderInvoice() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("invoiceId", invoiceId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.addOrderInvoice, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("提交成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A refused request has already shown its resultNote.
                if (e != null || !response.isSuccessful()) {
                    // e is checked first, so response is only read when no exception was passed.
                    ToastUtil.show("提交失败");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from AddFaPiaoFra reloads the list with the added or
        // edited entry.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return ("发票服务");
    }
}
