/*
 * Lets the user pay an order with Alipay, WeChat or account balance, then moves to the result
 * screen. initView reads the order from the arguments and picks the pay endpoint from type: "3"
 * and "4" switch payUrl and hide the balance row. It then wires the checkboxes and pay button, and
 * fetches the current balance. pay() dispatches on channel to one of three methods, each posting
 * uid, orderId and payMethod to payUrl. Each success path sends EVT_PaySuccess and EVT_DOORDER,
 * opens PaySuccessFra and finishes the activity. Balance does this in its response, Alipay through
 * the SDK_PAY_FLAG message on mHandler, and WeChat when an EVT_WxPay event reaches onEvent.
 */
package com.dorrivik.yqb.ui.fragment.order;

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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 订单支付
 */

public class PayOrderFra extends TitleFragment {
    /**
     * Tags the message the Alipay worker thread posts to mHandler; handleMessage acts only on this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Replaced by the "money" argument in initView. If that argument is absent this becomes null
     * and tvMoney keeps its layout text.
     */
    private String money = "0";
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.cb_Alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_WeChat)
    CheckBox cbWeChat;
    private String orderNum;
    /**
     * channel is set only by the checkbox listeners and read by pay(); type comes from the
     * arguments and chooses payUrl; qrcode is filled only when type is "4".
     */
    private String channel, maxBonus, type,qrcode;

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.cb_Balance)
    CheckBox cbBalance;
    @BindView(R.id.llBalance)
    LinearLayout llBalance;

    @BindView(R.id.tvPay)
    TextView tvPay;
    Unbinder unbinder;
    /**
     * Sent as the "type" request field: "1" for Alipay, "2" for WeChat, "0" for balance.
     */
    private String payMethod;
    private String balance;
    private String bonus;
    /**
     * Sent unchanged as "0" in every pay request; nothing in this class assigns it.
     */
    private String bonusState = "0";
    /**
     * getInt yields 0 when the argument is missing, and PaySuccessFra treats 0 as the order-detail
     * route.
     */
    private int buyType;
    /**
     * Shown just before Alipay runs and dismissed in onResume.
     */
    private ProgressDialog loadingDialog;
    /**
     * Default endpoint, overridden for type "3" and "4" in initView.
     */
    private String payUrl = Url.orderPay;
    /**
     * Set only for type "4", so Alipay and WeChat requests otherwise send a null groupId;
     * balancePay never sends it.
     */
    private String groupId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_order, container, false);
        // Binding must come before initView, which uses the bound checkboxes and text views
        // straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registered here so a WeChat payment result can drive onEvent while this fragment is
        // alive.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);

        // getArguments() must be non-null; this fragment cannot be shown without a Bundle.
        money = getArguments().getString("money");
        orderNum = getArguments().getString("orderNum");
        maxBonus = getArguments().getString("maxBonus");

        type = getArguments().getString("type");
        buyType = getArguments().getInt("buyType");
        if (money != null) {
            tvMoney.setText(money);
        }

        // For type "3", only Alipay and WeChat are offered, because the balance row is hidden.
        if (type != null && type.equals("3")) {
            payUrl = Url.tcOrderPay;
            llBalance.setVisibility(View.GONE);
        }

        // For type "4", groupId and qrcode are read as well. qrcode is later passed to
        // PaySuccessFra, which shows it in place of the order link.
        if (type != null && type.equals("4")) {//团报支付
            payUrl = Url.tcBuyGroup;
            groupId = getArguments().getString("groupId");
            qrcode= getArguments().getString("qrcode");
            llBalance.setVisibility(View.GONE);
        }

        // Cancelable, so the user can dismiss the spinner while the Alipay SDK is still running on
        // its thread.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        // The three checkboxes act as one choice: checking one unchecks the other two. Unchecking
        // does not reset channel or payMethod; pay() asks for a choice when none is checked.
        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    channel = "alipay";
                    payMethod = "1";
                    cbWeChat.setChecked(false);
                    cbBalance.setChecked(false);
                }
            }
        });
        cbWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    channel = "wx";
                    payMethod = "2";
                    cbAlipay.setChecked(false);
                    cbBalance.setChecked(false);
                }
            }
        });
        cbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    channel = "balance";
                    payMethod = "0";
                    cbAlipay.setChecked(false);
                    cbWeChat.setChecked(false);


                }
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Runs once per view creation. Until it answers, tvBalance shows its layout text.
        getMyBalance();
    }

    /**
     * Posts the shop id stored under the preference key "shopIp" and stores the bonus and balance
     * it returns. Failures and errors leave all fields and the label unchanged.
     */
    private void shopBalance() {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("shopId", SharePrefUtil.getString(mContext, "shopIp", ""));
        mOkHttpHelper.post_json(getContext(), Url.shopBalance, mParams, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                bonus = resultBean.bonus;
                balance = resultBean.balance;
                tvBalance.setText("余额支付(¥" + resultBean.balance + ")");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Fetches the user's balance and writes it into the balance label, e.g. a balance of "12.5"
     * shows as 余额支付(¥12.5). On error the label keeps its previous text.
     */
    private void getMyBalance() {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.myBalance, mParams, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                balance = resultBean.balance;
                tvBalance.setText("余额支付(¥" + resultBean.balance + ")");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {


            }
        });
    }

    /**
     * Needs both a channel and a ticked box. A channel set before the user unticked every box
     * still fails the check. For example, ticking Alipay then unticking it leaves channel "alipay"
     * but shows the prompt.
     */
    private void pay() {
        if (channel == null || !(cbAlipay.isChecked() || cbWeChat.isChecked() || cbBalance.isChecked())) {
            ToastUtil.show("请选择支付方式！");
            return;
        }
        // channel can only hold the three values set by the listeners, so no default branch is
        // reached.
        switch (channel) {
            case "alipay":
                zhifubaopay();
                break;
            case "wx":
                weChatPay();
                break;
            case "balance":
                balancePay();
                break;
        }
    }

    /**
     * Asks the server for a signed Alipay order string (resultBean.body) and hands it to the
     * Alipay SDK.
     */
    private void zhifubaopay() {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("uid", userId);
        mParams.put("orderId", orderNum);
        mParams.put("type", payMethod);
        mParams.put("groupId", groupId);
        mParams.put("bonusState", bonusState);
        mOkHttpHelper.post_json(getContext(), payUrl, mParams, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                loadingDialog.show();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the user finishes in the Alipay UI, so it runs on a
                        // new thread. Its result goes back to the main thread through mHandler.
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(resultBean.body, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);
                    }
                };
                new Thread(payRunnable).start();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {


            }
        });
    }

    /**
     * Requests WeChat prepay data from payUrl and forwards it to the WeChat app as a PayReq.
     */
    private void weChatPay() {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("uid", userId);
        mParams.put("orderId", orderNum);
        mParams.put("type", payMethod);
        mParams.put("groupId", groupId);
        mParams.put("bonusState", bonusState);
        mOkHttpHelper.post_json(getContext(), payUrl, mParams, new BaseCallback<WxPayBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("支付失败！");
            }

            @Override
            public void onSuccess(Response response, WxPayBean resultBeans) {
                IWXAPI api_wx = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = resultBeans.getBody().getAppid();
                request.partnerId = resultBeans.getBody().getPartnerid();
                request.prepayId = resultBeans.getBody().getPrepayid();
                // The WeChat app-pay API expects this fixed package value instead of one from the
                // server.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = resultBeans.getBody().getNoncestr();
                request.timeStamp = resultBeans.getBody().getTimestamp();
                request.sign = resultBeans.getBody().getSign();
                // Only launches WeChat. This fragment moves on only when an EVT_WxPay event
                // arrives in onEvent, and failures there produce no message here.
                api_wx.sendReq(request);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtil.show("支付失败！");
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * The server charges the balance synchronously, so success can go straight to the result
     * screen.
     */
    private void balancePay() {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("uid", userId);
        mParams.put("orderId", orderNum);
        mParams.put("type", payMethod);
        mParams.put("bonusState", bonusState);
        mOkHttpHelper.post_json(getContext(), payUrl, mParams, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("支付成功！");
                eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderNum);
                bundle.putString("type", type);
                // No qrcode is passed on this path, so PaySuccessFra offers the order link when
                // orderNum is set.
                bundle.putInt("buyType",buyType);
                ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
                // The result fragment is started before this activity finishes, so the user cannot
                // come back to this payment screen.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the Alipay screen resumes this fragment, which removes the spinner shown
        // before launching it.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Created with the no-argument constructor, so it runs on the thread that built the fragment.
     * That lets handleMessage update the UI after the worker thread posts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");
                        eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
                        eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);

                        // buyType is added only alongside orderNum; without it PaySuccessFra reads
                        // the default 0.
                        if (orderNum != null){
                            bundle.putString("orderNum", orderNum);
                        }

                        if (orderNum != null) {
                            bundle.putInt("buyType",buyType);
                        }

                        if (qrcode != null){
                            bundle.putString("qrcode",qrcode);
                        }
                        ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
                        // The result screen is started first, then this activity is closed.
                        act.finishSelf();

                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
            eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
            Bundle bundle = new Bundle();
            bundle.putString("type", type);

            if (orderNum != null) {
                bundle.putString("orderNum", orderNum);
            }

            if (orderNum != null) {
                bundle.putInt("buyType",buyType);
            }

            if (qrcode != null){
                bundle.putString("qrcode",qrcode);
            }
            ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pair with the bind in onCreateView. Calling it again without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "选择付款方式";
    }

}
