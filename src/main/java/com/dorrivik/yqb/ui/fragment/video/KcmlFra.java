/*
 * Shows the lesson list of one course, lets the user play lessons that are free or already bought,
 * and starts an Alipay or WeChat purchase for the rest. getList fills listBeans from
 * Url.kcItemList and KcmlAdapter renders it; tapping an allowed row selects it, and kcItemInfo
 * fetches that lesson and broadcasts it as a DjPlayEvent. Purchases go through PayDialogFra, then
 * aliPay or weChatPay create an order at Url.kcBuy. A successful Alipay result in mHandler, or an
 * EVT_WxPay event in onEvent, sets detailBean.isBuy to "1" and pushes it into the adapter.
 * KcSeeEvent posts mark matching lessons as seen.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.DjPlayEvent;
import com.dorrivik.yqb.event.KcSeeEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.dialog.PayDialogFra;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.ui.fragment.video.adapter.KcmlAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KcmlFra extends CachableFrg {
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
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvKs)
    TextView tvKs;

    /**
     * Current page, reset to 1 on refresh and advanced by load-more; in getList it only decides
     * whether a response replaces listBeans (page 1) or is appended to it.
     */
    private int page = 1;
    /**
     * Page count from the last response; it starts at 1, so load-more stops at once until a
     * response reports more. For example, totalPage 3 lets page go 1, 2, 3, and the next pull-up
     * sets no-more-data.
     */
    private int totalPage = 1;
    /**
     * Course id from the "id" argument, sent as "id" in the lesson list request.
     */
    private String id;
    /**
     * Backing list shared with the adapter and changed in place, so every change here is followed
     * by a notify call.
     */
    List<DataListBean> listBeans;
    KcmlAdapter adapter;
    /**
     * Course bean from the "bean" argument. Its price and title feed the pay dialog, its id the
     * purchase request, and its isBuy flag becomes "1" after payment.
     */
    private DataBean detailBean;

    @Override
    protected int rootLayout() {
        return R.layout.fra_kcml;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so seeEvent receives KcSeeEvent posts
        // only while the view exists.
        EventBus.getDefault().register(this);
        // Subscribes to EVT_WxPay so onEvent can mark the course bought.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_WxPay);
        id = getArguments().getString("id");
        // Precondition: the arguments must carry a DataBean under "bean", because detailBean is
        // dereferenced just below and in every purchase path.
        detailBean = (DataBean) getArguments().getSerializable("bean");
        listBeans = new ArrayList<>();

        tvKs.setText("共" + detailBean.keshi + "课时");

        // A one-column staggered grid works as a plain vertical list, with 10 dp spacing added by
        // SpacingItemDecoration.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, AppUtil.dip2px(getContext(), 10), true));
        // The adapter starts with the current purchase flag; setIsBuy refreshes it after a
        // payment.
        adapter = new KcmlAdapter(listBeans, detailBean.isBuy);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row where both the course isBuy and the row isFree equal "0" opens the
                // pay dialog. equals is called on both values, so neither may be null.
                if (detailBean.isBuy.equals("0") && listBeans.get(position).isFree.equals("0")) {
                    //未购买且不是免费的
                    PayDialogFra payFra = new PayDialogFra();
                    payFra.setOnConfirmClick(detailBean.price, detailBean.title, new PayDialogFra.OnConfirmClick() {
                        @Override
                        public void onConform(String Id) {
                            // PayDialogFra reports "2" for WeChat; any other id goes to Alipay.
                            if (Id.equals("2")) {
                                weChatPay();
                            } else {
                                aliPay();
                            }
                        }
                    }).show(getFragmentManager(), "pay");
                } else {
                    //已购买或者免费
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).isSelect = false;
                    }
                    listBeans.get(position).isSelect = true;
                    adapter.notifyDataSetChanged();

                    kcItemInfo(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once page has reached totalPage. With the default totalPage of 1, the
                // first pull-up only flags that there is no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        });
        // The buy button opens the same payment dialog as a locked row, whatever isBuy currently
        // holds.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayDialogFra payFra = new PayDialogFra();
                payFra.setOnConfirmClick(detailBean.price, detailBean.title, new PayDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(String Id) {
                        if (Id.equals("2")) {
                            weChatPay();
                        } else {
                            aliPay();
                        }
                    }
                }).show(getFragmentManager(), "pay");
            }
        });
        getList();
    }

    /**
     * Posts the course id and user id to Url.kcItemList. Only page decides whether the result
     * replaces listBeans or is appended to it.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.kcItemList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Failure and error both end the refresh and load-more animations, so the layout
                // does not stay busy; listBeans is left unchanged.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // totalPage keeps its old value when the response omits it; a non-numeric value
                // makes parseInt throw.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // On page 1 the list is replaced, so a refresh drops the old rows before the new
                // ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                    adapter.notifyDataSetChanged();
                }

                // When the list is empty, the no-data view is shown in place of the recycler.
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
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Requests one lesson by its row id. When data comes back, it posts a DjPlayEvent that carries
     * the lesson and copies the lesson's issee into the row, so only that row redraws. A response
     * without data, or an error, changes nothing.
     */
    private void kcItemInfo(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", listBeans.get(position).id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.kcItemInfo, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean.data != null) {
                    DjPlayEvent event = new DjPlayEvent();
                    event.videoBean = bean.data;
                    EventBus.getDefault().post(event);

                    listBeans.get(position).issee = bean.data.issee;
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Creates an Alipay order (type "1") at Url.kcBuy, then runs PayTask.payV2 with the returned
     * body on a new thread, because it blocks until the payment UI finishes. The result map is
     * handed to mHandler.
     */
    private void aliPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("id", detailBean.id);
        map.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.kcBuy, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(resultBean.body, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        // The message carries the result map in obj and SDK_PAY_FLAG in what,
                        // which handleMessage matches on.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * The Handler is bound to the Looper of the thread that constructs the fragment. It brings the
     * Alipay result back from the pay thread so the toast and the adapter update run there.
     * Messages with any other what value are only logged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");
                        // Success marks the course bought and pushes the flag to the adapter;
                        // failure leaves isBuy as it was.
                        detailBean.isBuy = "1";
                        adapter.setIsBuy(detailBean.isBuy);
                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Creates a WeChat order (type "2") at Url.kcBuy and forwards the returned body fields as a
     * PayReq through IWXAPI. This path does not set isBuy itself; onEvent does that when an
     * EVT_WxPay event arrives.
     */
    private void weChatPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("id", detailBean.id);
        map.put("type", "2");
        mOkHttpHelper.post_json(getContext(), Url.kcBuy, map, new SpotsCallBack<WxPayBean>(getContext()) {
            @Override
            public void onSuccess(Response response, WxPayBean bean) {
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
                PayReq req = new PayReq();
                req.appId = bean.getBody().getAppid();
                req.partnerId = bean.getBody().getPartnerid();
                req.prepayId = bean.getBody().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = bean.getBody().getNoncestr();
                req.timeStamp = bean.getBody().getTimestamp();
                req.sign = bean.getBody().getSign();
                api.sendReq(req);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every EventCenter event goes to the superclass first; here only EVT_WxPay marks the course
     * bought.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            detailBean.isBuy = "1";
            adapter.setIsBuy(detailBean.isBuy);
        }
    }

    /**
     * Runs on the main thread. It marks every row whose id equals event.id as seen, not just the
     * first one, and redraws each of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seeEvent(KcSeeEvent event) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).id.equals(event.id)) {
                listBeans.get(i).issee = "1";
                adapter.notifyItemChanged(i);
            }
        }
    }
}
