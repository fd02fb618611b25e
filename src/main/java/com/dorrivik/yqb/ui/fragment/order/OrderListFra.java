/*
 * Shows one filtered, paged list of the user's orders and the actions each order offers. initView
 * reads the "state" and "type" arguments, wires the adapter and the refresh layout, and starts an
 * automatic refresh. Refresh and load-more both go through getList, which posts to Url.orderList
 * and merges the returned page into listBeans. Each order's buttons choose their action from the
 * order's state string: they either open another screen or call editOrder or addOrderMsg. A
 * successful editOrder sends EVT_DOORDER, which onEvent turns into a new refresh, so the list
 * reloads from page one after each change.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.OrderNumEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.OrderDetailActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.order.adapter.OrderListAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：所有订单
 */
public class OrderListFra extends CachableFrg {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    OrderListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    List<DataListBean> listBeans;
    /**
     * The default "1" is replaced in initView by the "state" argument, which getList sends
     * unchanged as the status filter.
     */
    private String state = "1";
    private String type;
    /**
     * page is the last page requested, and totalPage comes from the server and bounds load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Taken from the latest list response and handed to the payment screen for orders in state
     * "0".
     */
    private String maxBonus;
    private String phone;
    Unbinder unbinder;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_order;
    }

    @Override
    protected void initView() {
        tvNoData.setText("暂时没有订单");
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_CHANGEORDERTYPE);

        listBeans = new ArrayList<>();

        // The arguments must be set before the fragment is shown; if getArguments() returns null,
        // these calls throw a NullPointerException.
        state = getArguments().getString("state");
        type = getArguments().getString("type");

        adapter = new OrderListAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more stops once the last requested page reaches the server's page count.
                // With totalPage 3, pages 1 and 2 advance to the next page, and at page 3 the
                // footer only reports that there is no more data.
                if (page
                        >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page one and re-enables load-more, which an
                // earlier end of list may have turned off.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        // Fires onRefresh through the layout, and that is what loads the first page.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                Bundle bundle = new Bundle();
                // pos indexes listBeans directly, so it relies on the adapter showing the rows in
                // list order.
                bundle.putString("orderNum", listBeans.get(pos).orderId);
                bundle.putString("type", type);
                ActivitySwitcher.start(getActivity(), OrderDetailActivity.class, bundle);
            }
        });

        adapter.setOnButtonClickListener(new OrderListAdapter.OnButtonClickListener() {
            @Override
            public void OnLeftClick(int pos) {
                Bundle bundle = new Bundle();
                // Left button: "0" opens cancellation, "4" opens logistics with the express
                // fields, and "6" or "7" asks to delete. Any other state does nothing.
                switch (listBeans.get(pos).state) {
                    case "0":
                        bundle.putString("type", "1");
                        bundle.putString("orderId", listBeans.get(pos).orderId);
                        ActivitySwitcher.startFragment(getActivity(), CancelOrderFra.class, bundle);
                        break;
                    case "4":
                        bundle.putString("expressCode", listBeans.get(pos).expressCode);
                        bundle.putString("expressNo", listBeans.get(pos).expressNo);
                        bundle.putString("expressName", listBeans.get(pos).expressName);
                        ActivitySwitcher.startFragment(getActivity(), WuLiuInfoFra.class, bundle);
                        break;
                    case "6":
                    case "7":
                        NormalDialog dialog = new NormalDialog(getContext(), "您确定要删除该订单吗？", "取消", "确定", true);
                        dialog.show();
                        dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                                // The order is looked up in listBeans when the user confirms, then
                                // deleted with edit type "1".
                                editOrder(listBeans.get(pos).orderId, "1");
                            }
                        });
                        break;
                }
            }

            @Override
            public void OnRightClick(int pos) {
                Bundle bundle = new Bundle();
                // Right button: "0" opens payment, "2" sends a shipping reminder, "4" confirms
                // receipt after a dialog, and "5" opens the evaluation screen. Other states do
                // nothing.
                switch (listBeans.get(pos).state) {
                    case "0":
                        bundle.putString("orderNum", listBeans.get(pos).orderId);
                        bundle.putString("money", listBeans.get(pos).amount);
                        bundle.putString("maxBonus", maxBonus);
                        bundle.putString("type", type);
                        ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
                        break;
                    case "2":
                        addOrderMsg(listBeans.get(pos).orderId);
                        break;
                    case "4":
                        NormalDialog dialog = new NormalDialog(getContext(), "您确定已收到货了吗？", "取消", "确定", true);
                        dialog.show();
                        dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                            // Edit type "3" confirms receipt, and success triggers a list refresh
                            // through EVT_DOORDER.
                            editOrder(listBeans.get(pos).orderId, "3");
                            }
                        });
                        break;
                    case "5":
                        bundle.putString("orderId", listBeans.get(pos).orderId);
                        ActivitySwitcher.startFragment(getActivity(), EvaluateOrderFra.class, bundle);
                        break;
                }
            }
        });

    }


    /**
     * Requests the page held in page for the current type and state. The callbacks decide whether
     * the result replaces listBeans or extends it.
     */
    private void getList() {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);//当前用户ID
        map.put("type", type);
        map.put("state", state);//状态
        map.put("pageNo", page + "");//当前页数
        mOkHttpHelper.post_json(getContext(), Url.orderList, map, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            // Failure and error end the refresh and load-more animations and step a load-more page
            // back. The list contents stay unchanged.
            @Override
            public void onFailure(Request request, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The counts are broadcast only for the first page, so they are renewed on each
                // refresh but not on load-more.
                if (page == 1) {
                    EventBus.getDefault().post(new OrderNumEvent(type, resultBean.count1, resultBean.count2, resultBean.count3
                            , resultBean.count4, resultBean.count5, resultBean.count6, resultBean.count7));
                }

                maxBonus = resultBean.maxBonus;

                // An empty totalPage keeps the previous bound, and a non-numeric one makes
                // parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page one replaces the list, and later pages are appended after the rows already
                // shown.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
                // Visibility is decided from the merged list, so an empty later page still shows
                // the rows already loaded.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                // Stepping back means the next load-more asks for the same page again.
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
    public void onDestroy() {
        super.onDestroy();
        // Removes both registrations made in initView, so this fragment no longer receives those
        // event types.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_DOORDER);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_CHANGEORDERTYPE);
    }
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        // Only EVT_DOORDER is acted on. EVT_CHANGEORDERTYPE and any other type fall through
        // without effect.
        switch (event.type) {
            case EVT_DOORDER:
                refreshLayout.autoRefresh();
                break;
        }
    }
    /**
     * The type parameter shadows the field of the same name and is the edit action, not the order
     * type filter.
     */
    private void editOrder(String id, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);//当前用户ID
        map.put("orderId", id);//订单ID
        map.put("type", type);//1删除  3确认收货
        mOkHttpHelper.post_json(getContext(), Url.editOrder, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // This event reaches this fragment's onEvent and triggers autoRefresh, which
                // reloads page one.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Posts a shipping reminder for one order. Only success is reported to the user, with a toast.
     */
    private void addOrderMsg(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);//当前用户ID
        map.put("orderId", id);//订单ID
        mOkHttpHelper.post_json(getContext(), Url.addOrderMsg, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("提醒发货成功");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


}
