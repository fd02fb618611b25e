/*
 * Lets the user pick a payment channel, and for a renewal a term option, then asks the server for
 * a payment order and hands it to the Alipay or WeChat Pay SDK. The isXufei argument decides the
 * mode. "0" makes submit post the passed-in params to addPartner and pay with the returned body.
 * Any other value loads options through makerDetail and submits to makerRenew with the selected
 * category. Alipay runs off the main thread and reports back through mHandler, while WeChat
 * success arrives later as an EVT_WxPay event. Both success paths broadcast EVT_AuthPaySuccess,
 * open BecomeShopOkFra and finish the host activity.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.TimeAdapter;
import com.dorrivik.yqb.bean.BaseBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

//公服payfra
public class GongfuPayFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.cbWeChat)
    CheckBox cbWeChat;
    @BindView(R.id.cbAlipay)
    CheckBox cbAlipay;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.llXufei)
    LinearLayout llXufei;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.ryShichang)
    RecyclerView ryShichang;
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Backs timeAdapter. The same list instance is cleared and refilled, so the adapter never has
     * to be replaced.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private TimeAdapter timeAdapter;
    /**
     * Replaced in initView by the map passed in the arguments. Each submit puts payType, and for
     * renewals category and type, into this same map, so repeated submits overwrite those keys
     * rather than adding new ones.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Shown only before an Alipay thread starts. onResume dismisses it.
     */
    private ProgressDialog loadingDialog;
    private String isXufei = "0";//0为新开
    private String category;
    /**
     * Price text shown in tvPrice. It starts from the argument and is replaced by the amount of
     * whichever option is selected.
     */
    private String money = "0";
    /**
     * Starts at "2", so the WeChat branch runs on submit even if no checkbox was touched. onClick
     * switches it between "2" and "1".
     */
    private String payMethod = "2";
    private String type;
    /**
     * Message code that ties Alipay results posted from the worker thread to the branch in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Bound to the looper of the thread that constructs the fragment. Alipay results sent from the
     * worker thread are therefore handled there, where the UI can be updated and fragments
     * started.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Log.e("handleMessage", "" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");
                        // Success announces the payment to other listeners, opens BecomeShopOkFra
                        // with type "5" and closes this activity. onEvent repeats the same three
                        // steps for WeChat.
                        eventCenter.sendType(EventCenter.EventType.EVT_AuthPaySuccess);
                        Bundle b=new Bundle();
                        b.putString("type","5");
                        ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class,b);
                        act.finishSelf();
                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_makeuserpay, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        // isXufei must be present in the arguments, since equals is called on it just below.
        params = (Map<String, Object>) getArguments().getSerializable("params");
        isXufei = getArguments().getString("isXufei");
        money = getArguments().getString("money");
        type = getArguments().getString("type");
        // With "0" the option row is hidden and the passed money is shown. Otherwise the row is
        // shown and the price waits for makerDetail.
        if (isXufei.equals("0")) {
            llXufei.setVisibility(View.GONE);
            tvPrice.setText(money);
        } else {
            llXufei.setVisibility(View.VISIBLE);
        }

        // Registered once per view creation. The WeChat branch learns of success only through this
        // event, in onEvent.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);

        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        // The adapter reads listBeans directly, so later changes to the list need only a
        // notifyDataSetChanged.
        timeAdapter = new TimeAdapter(getContext(), listBeans);
        // Four options per row.
        ryShichang.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ryShichang.setAdapter(timeAdapter);
        // Keeps exactly one option selected: it clears every flag, sets the tapped one, and copies
        // its category and amount into the fields read at submit. For example, tapping position 2
        // of four items leaves only item 2 flagged and shows its amount.
        timeAdapter.setOnItemClickListener(new TimeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isSelect = false;
                }
                listBeans.get(position).isSelect = true;
                category = listBeans.get(position).category;
                money = listBeans.get(position).amount;
                tvPrice.setText(money);
                timeAdapter.notifyDataSetChanged();
            }
        });

        // Only a renewal fetches the item list; a new opening keeps the "money" argument.
        if (!isXufei.equals("0")) {
            makerDetail();
        }

        // The row containers and the checkboxes share one listener, so a tap on either one selects
        // the channel.
        tvSubmit.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        cbAlipay.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        cbWeChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llWechat:
            case R.id.cbWeChat:
                payMethod = "2";
                // Both checkboxes are set explicitly, so exactly one stays ticked whichever view
                // was tapped.
                cbAlipay.setChecked(false);
                cbWeChat.setChecked(true);
                break;
            case R.id.llAlipay:
            case R.id.cbAlipay:
                payMethod = "1";
                cbAlipay.setChecked(true);
                cbWeChat.setChecked(false);
                break;
            case R.id.tvSubmit:
                if (payMethod == null) {
                    ToastUtil.show("请选择支付方式！");
                    return;
                }
                // New openings go through addPartner, which pays with the order it returns.
                // Renewals post straight to makerRenew through the method for the chosen channel.
                if (isXufei.equals("0")) {
                    addPartner();
                } else {
                    // A payMethod other than "1" or "2" matches no case and sends no request.
                    switch (payMethod) {
                        case "2":
                            weChatPay();
                            break;
                        case "1":
                            zhifubaopay();
                            break;
                    }
                }
                break;
        }
    }

    //续费选项
    private void makerDetail() {
        // A local map, separate from the params field, so the detail query's keys never reach the
        // payment request.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.makerDetail, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                listBeans.clear();
                // Every incoming item is unselected first and the first one is selected below, so
                // the default option is the first one the server lists. With an empty list,
                // category stays unset and the price text is unchanged.
                for (int i = 0; i < result.itemList.size(); i++) {
                    result.itemList.get(i).isSelect = false;
                    listBeans.add(result.itemList.get(i));
                }
                if (listBeans.size() != 0) {
                    listBeans.get(0).isSelect = true;
                    category = listBeans.get(0).category;
                    money = listBeans.get(0).amount;
                    tvPrice.setText(money);
                }
                timeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //续费
    private void zhifubaopay() {
        // Overwrites payType, category and type in the shared map with the current choice.
        // result.body is passed unchanged to payV2 as the order string.
        params.put("payType", payMethod);
        params.put("category", category);
        params.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.makerRenew, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Shown before the thread starts and dismissed only in onResume.
                loadingDialog.show();

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                        // result map goes back to mHandler under SDK_PAY_FLAG.
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result2 = alipay.payV2(result.body, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result2;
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

    //续费
    private void weChatPay() {
        params.put("payType", payMethod);
        params.put("category", category);
        params.put("type", type);
        // A plain BaseCallback shows no spinner. A failed request shows a toast.
        mOkHttpHelper.post_json(getContext(), Url.makerRenew, params, new BaseCallback<WxPayBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("支付失败！");
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, WxPayBean wxPayBean) {
                // Builds the app-pay request from the server's body fields. packageValue is the
                // fixed "Sign=WXPay"; every other value, including the signature, comes from the
                // server.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq req = new PayReq();

                req.appId = wxPayBean.getBody().getAppid();
                req.partnerId = wxPayBean.getBody().getPartnerid();
                req.prepayId = wxPayBean.getBody().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayBean.getBody().getNoncestr();
                req.timeStamp = wxPayBean.getBody().getTimestamp();
                req.sign = wxPayBean.getBody().getSign();

                // sendReq only hands the request to WeChat. Completion comes back later as
                // EVT_WxPay in onEvent.
                api.sendReq(req);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtil.show("支付失败！");
            }

        });
    }

    /**
     * 合伙人支付
     */
    private void addPartner() {
        params.put("payType", payMethod);
        // The reply is kept as a raw string so it can first be checked as a BaseBean and then
        // parsed again by the payment helper for the chosen channel.
        mOkHttpHelper.post_json(getContext(), Url.addPartner, params, new SpotsCallBack<String>(mContext) {
            @Override
            public void onSuccess(Response response, String result) {
                BaseBean b = new Gson().fromJson(result, BaseBean.class);
                // Any result code other than "0" shows the server's note and stops before any
                // payment starts.
                if (!b.result.equals("0")) {
                    ToastUtil.show(b.resultNote);
                    return;
                }
                switch (payMethod) {
                    case "2":
                        weChatPay(result);
                        break;
                    case "1":
                        zhifubaopay(result);
                        break;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 支付宝支付
     */
    private void zhifubaopay(String result) {
        // The same JSON is read again as ResultBean to reach body, the order string handed to
        // payV2.
        ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
        loadingDialog.show();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(resultBean.body, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void weChatPay(String result) {
        // Read again as WxPayBean. The request is built field for field as in the renewal branch
        // of weChatPay.
        WxPayBean wxPayBean = new Gson().fromJson(result, WxPayBean.class);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        PayReq req = new PayReq();

        req.appId = wxPayBean.getBody().getAppid();
        req.partnerId = wxPayBean.getBody().getPartnerid();
        req.prepayId = wxPayBean.getBody().getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getBody().getNoncestr();
        req.timeStamp = wxPayBean.getBody().getTimestamp();
        req.sign = wxPayBean.getBody().getSign();

        api.sendReq(req);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any resume hides the spinner, whether or not the Alipay flow has reported a result.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Only EVT_WxPay leads anywhere here. Other event types go only to the superclass.
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            eventCenter.sendType(EventCenter.EventType.EVT_AuthPaySuccess);
            Bundle b=new Bundle();
            b.putString("type","5");
            ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class,b);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields are null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "支付方式";
    }
}
