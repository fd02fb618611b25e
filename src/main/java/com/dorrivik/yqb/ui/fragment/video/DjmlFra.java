/*
 * Lists the episodes of one series, passed in as the "bean" argument, as 30-episode ranges shown
 * as horizontal tabs above a five-column grid of the selected range. Tapping a free or bought
 * episode fetches its info from Url.djuItemInfo and posts a DjPlayEvent on EventBus. Tapping a
 * locked episode, or the buy-all button, opens PayDialogFra and creates an order through
 * Url.djuBuy for Alipay or WeChat Pay. After a reported success (Alipay through mHandler, WeChat
 * through the EVT_WxPay event), djuInfo reloads the series and setDataInfo rebuilds the tabs and
 * grid from the first range.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ChildBean;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.DjPlayEvent;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.dialog.PayDialogFra;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.ui.fragment.video.adapter.DjJiAdapter;
import com.dorrivik.yqb.ui.fragment.video.adapter.DjmlAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.SpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DjmlFra extends CachableFrg {


    @BindView(R.id.rvJj)
    RecyclerView rvJj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvBuy)
    TextView tvBuy;

    /**
     * One entry per 30-episode range, holding only its title text and isSelect flag.
     */
    List<DataListBean> jiList;
    DjJiAdapter jiAdapter;
    DjmlAdapter adapter;
    /**
     * The episodes of the selected range, copied from detailBean.itemList.
     */
    List<ChildBean> listBeans;
    DataBean detailBean;

    /**
     * page is the 1-based index of the selected range; totalPage is the number of ranges, worked
     * out in setDataInfo.
     */
    int page = 1;
    int totalPage = 1;

    /**
     * Carries the dialog's choice into the order request: an episode id for a single episode, or
     * null for the whole series.
     */
    private String itemId;

    @Override
    protected void initView() {
        // Registered before any purchase can start, so WeChat payment results reach onEvent.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);

        detailBean = (DataBean) getArguments().getSerializable("bean");
        listBeans = new ArrayList<>();
        jiList = new ArrayList<>();
        jiAdapter = new DjJiAdapter(jiList);
        rvJj.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvJj.setAdapter(jiAdapter);
        jiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared before the tapped range is marked.
                for (int i = 0; i < jiList.size(); i++) {
                    jiList.get(i).isSelect = false;
                }
                jiList.get(position).isSelect = true;
                adapter.notifyDataSetChanged();
                // Every range except the last holds 30 episodes. For example, 75 episodes give
                // totalPage 3: the second tab copies subList(30, 60) and the third copies indices
                // 60 to 74.
                page = position + 1;
                if (page < totalPage) {
                    listBeans.clear();
                    listBeans.addAll(detailBean.itemList.subList((page - 1) * 30, page * 30));
                } else {
                    listBeans.clear();
                    listBeans.addAll(detailBean.itemList.subList((page - 1) * 30, detailBean.itemList.size()));
                }
                // The listener's adapter parameter hides the field and refers to jiAdapter, so the
                // grid adapter is reached through DjmlFra.this.
                DjmlFra.this.adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingItemDecoration(5, AppUtil.dip2px(getContext(), 5), true));
        // The grid adapter receives the series price and shares listBeans, so changing that list
        // and notifying refreshes the grid.
        adapter = new DjmlAdapter(listBeans, detailBean.price);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Payment is asked for only when isBuy and isFree are both "0"; any other pair
                // fetches the episode for playback.
                if (listBeans.get(position).isBuy.equals("0") && listBeans.get(position).isFree.equals("0")) {
                    new PayDialogFra().setOnConfirmClick(detailBean.price, "第" + listBeans.get(position).ji + "集", new PayDialogFra.OnConfirmClick() {
                        @Override
                        public void onConform(String type) {
                            // Set on confirmation, so the order built next carries the tapped
                            // episode.
                            itemId = listBeans.get(position).id;
                            if (type.equals("2")) {//支付方式 1=支付宝支付，2=微信支付
                                weChatPay();
                            } else {
                                aliPay();
                            }
                        }
                    }).show(getFragmentManager(), "pay");
                } else {
                    djuItemInfo(listBeans.get(position).id);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts every item that is locked, isBuy and isFree both "0". For example, a
                // price of 1.5 with 4 such items gives 6, formatted by StringUtil.get2Str.
                int count = 0;
                for (int i = 0; i < detailBean.itemList.size(); i++) {
                    if (detailBean.itemList.get(i).isBuy.equals("0") && detailBean.itemList.get(i).isFree.equals("0")) {
                        count++;
                    }
                }
                String money = StringUtil.get2Str("" + BigDecimalUtils.multiply(detailBean.price, "" + count));
                new PayDialogFra().setOnConfirmClick(money, "全集", new PayDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(String type) {
                        // Null itemId makes the djuBuy request an order for the whole series.
                        itemId = null;
                        if (type.equals("2")) {//支付方式 1=支付宝支付，2=微信支付
                            weChatPay();
                        } else {
                            aliPay();
                        }
                    }
                }).show(getFragmentManager(), "pay");
            }
        });

        // The first fill uses the argument data without any network request.
        setDataInfo();

    }

    /**
     * 详情
     */
    private void djuInfo() {
        // Reloads the series for this user; on success it replaces detailBean and rebuilds both
        // lists, and on error it leaves the current lists unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("id", detailBean.id);
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.djuInfo, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.data != null) {
                    detailBean = resultBean.data;
                    setDataInfo();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void setDataInfo() {
        // Both lists are cleared first so a rebuild after payment does not add duplicate rows.
        listBeans.clear();
        jiList.clear();
        if (detailBean != null) {
            if (detailBean.itemList != null) {
                // Rounds up: 75 episodes give 2 with remainder 15, so 3 ranges; 60 give exactly 2;
                // an empty list gives no tabs.
                if (detailBean.itemList.size() % 30 == 0) {
                    totalPage = detailBean.itemList.size() / 30;
                } else {
                    totalPage = detailBean.itemList.size() / 30 + 1;
                }
                for (int i = 0; i < totalPage; i++) {
                    DataListBean dataListBean = new DataListBean();
                    if (i < totalPage) {
                        if (i != totalPage - 1) {
                            // Full ranges are labelled like "31-60"; the last one ends at the real
                            // size, for example "61-75" for 75 episodes.
                            dataListBean.title = (i * 30 + 1) + "-" + (i + 1) * 30 + "集";
                        } else {
                            dataListBean.title = (i * 30 + 1) + "-" + detailBean.itemList.size() + "集";
                        }
                    } else {
                        dataListBean.title = (i * 30 + 1) + "-" + detailBean.itemList.size() + "集";
                    }
                    jiList.add(dataListBean);
                }

                if (!jiList.isEmpty()) {
                    jiList.get(0).isSelect = true;
                }
                // The selection resets to the first range, which matches the isSelect flag set
                // just above.
                page = 1;

                // The first range is the whole list when there are fewer than 30 episodes,
                // otherwise the first 30.
                if (detailBean.itemList.size() < 30) {
                    listBeans.addAll(detailBean.itemList);
                } else {
                    listBeans.addAll(detailBean.itemList.subList(0, 30));
                }
            }
        }
        // Both adapters are notified even when no data was added, so the tabs and grid show empty.
        jiAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * 详情
     */
    private void djuItemInfo(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", userId);
        // Fetches playable info for one episode; playback is left to whoever subscribes to
        // DjPlayEvent, and nothing is posted when data is null.
        mOkHttpHelper.post_json(getContext(), Url.djuItemInfo, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.data != null) {
                    DjPlayEvent djPlayEvent = new DjPlayEvent();
                    djPlayEvent.videoBean = resultBean.data;
                    EventBus.getDefault().post(djPlayEvent);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * aliPay创建订单
     */
    private void aliPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", detailBean.id);
        // Type "1" asks djuBuy for an Alipay order, matching the dialog's codes.
        params.put("type", "1");
        params.put("itemId", itemId);
        mOkHttpHelper.post_json(getContext(), Url.djuBuy, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // payV2 waits for the payment to finish, so it runs on a new thread and sends its
                // result to mHandler, which runs on the thread that created it.
                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(resultBean.body, true);

                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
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

    /**
     * wxPay创建订单
     */
    private void weChatPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", detailBean.id);
        params.put("type", "2");
        params.put("itemId", itemId);
        // Same order endpoint with type "2"; the response is read as a WxPayBean.
        mOkHttpHelper.post_json(getContext(), Url.djuBuy, params, new SpotsCallBack<WxPayBean>(getContext()) {
            @Override
            public void onSuccess(Response response, WxPayBean wxPayBean) {
                // Sends a request built from the server's signed order fields; the outcome arrives
                // later as an EVT_WxPay event, not in this callback.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
                PayReq payReq = new PayReq();
                payReq.appId = wxPayBean.getBody().getAppid();
                payReq.partnerId = wxPayBean.getBody().getPartnerid();
                payReq.prepayId = wxPayBean.getBody().getPrepayid();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = wxPayBean.getBody().getNoncestr();
                payReq.timeStamp = wxPayBean.getBody().getTimestamp();
                payReq.sign = wxPayBean.getBody().getSign();
                api.sendReq(payReq);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Tags the messages that carry Alipay results to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Log.e("handleMessage", "" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 on the payment thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success and reloads the series so the bought
                    // flags update; any other status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");
                        djuInfo();
                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onEvent(EventCenter.HcbEvent hcbEvent) {
        super.onEvent(hcbEvent);

        // The event's content is not checked: every EVT_WxPay event reloads the series.
        if (hcbEvent.type.equals(EventCenter.EventType.EVT_WxPay)) {
            djuInfo();
        }
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_djml;
    }
}
