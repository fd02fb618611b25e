/*
 * Shows a list of reasons loaded from the server and lets the user pick one. It then either
 * cancels an order with that reason or hands the reason back to the calling activity. The "type"
 * argument picks the mode: "1" means cancel mode, which also reads "orderId", and any other value
 * means pick-and-return mode. initView builds the adapter over listBeans before getList fills it.
 * A row tap stores its text in reason, and onClick checks that value before acting.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ReasonListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.adapter.ReasonAdapter;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CancelOrderFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Backing list shared with the adapter by reference; getList appends into this same instance,
     * so replacing it after the adapter is built would leave the adapter showing a stale list.
     */
    List<String> listBeans;
    /**
     * Stays null until a row is tapped; onClick treats null as nothing chosen and only shows a
     * toast.
     */
    private String reason;//原因
    ReasonAdapter adapter;
    private String orderId;
    private String type;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_cancle_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Requires arguments to be set; type is also sent to the server in getList as the
        // reason-list filter.
        type = getArguments().getString("type");
        if (type != null && type.equals("1")) {
            orderId = getArguments().getString("orderId");
            act.titleTv.setText("取消订单");
        } else {
            act.titleTv.setText("选择原因");
        }
        tvConfirm.setOnClickListener(this);
        listBeans = new ArrayList<>();
        adapter = new ReasonAdapter(mContext, listBeans);
        adapter.setOnItemClickListener(new ReasonAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Keeps the last tapped row's text; a later tap overwrites it and nothing ever
                // clears it.
                reason = listBeans.get(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        getList();
    }
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.reasonList, map, new SpotsCallBack<ReasonListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ReasonListBean bean) {
                // A null dataList leaves the list empty, but the adapter is still notified either
                // way.
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    /**
     * On success it broadcasts EVT_DOORDER to EventCenter listeners and closes the host activity.
     * On error nothing happens, so the screen stays open with the reason still selected and
     * confirm can be tapped again.
     */
    private void cancelOrder(String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("orderId", orderId);
        map.put("reason", reason);
        mOkHttpHelper.post_json(getContext(), Url.cancelOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound recyclerView and tvConfirm fields, so nothing may use them after this
        // point.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                if (reason != null) {
                    // Uses "1".equals so a null type takes the return branch, the same split
                    // initView makes.
                    if ("1".equals(type)) {
                        cancelOrder(reason);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("reason", reason);
                        // The caller receives result code 1 with the "reason" extra, and the host
                        // activity is closed straight after.
                        act.setResult(1, intent);
                        act.finishSelf();
                    }
                } else {
                    ToastUtil.show("请选择原因");
                }
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "取消订单";
    }
}
