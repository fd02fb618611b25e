/*
 * Lets the user pay for a shop application with WeChat Pay or Alipay and moves to the success
 * screen once payment is confirmed. The request map and the amount arrive as arguments; onClick
 * stores the chosen method in payMethod, and submit adds it as payType and posts the map to
 * Url.addShop. For Alipay the order string in the reply is paid on a worker thread and the outcome
 * comes back through mHandler; for WeChat the reply's body fields go to the WeChat app and
 * completion arrives later as an EVT_WxPay event. Both success paths broadcast EVT_ShopPaySuccess,
 * open BecomeShopOkFra with type "4" and finish the activity.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 支付界面
 */

public class BecomeShopPayFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.cbWeChat)
    CheckBox cbWeChat;
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.cbAlipay)
    CheckBox cbAlipay;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    private TimeAdapter timeAdapter;
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Replaced in initView by the "params" argument; both pay methods add payType to that same map
     * before posting it.
     */
    private Map<String, Object> params = new HashMap<>();
    private String optionId;
    private String isXufei = "0";
    /**
     * Taken from the "money" argument and only shown in tvPrice; it is not sent with the request.
     */
    private String money = "0";
    /**
     * "1" means Alipay and "2" WeChat Pay; starting at "2" means a submit with no tap on either
     * option pays with WeChat.
     */
    private String payMethod = "2";
    /**
     * Shown once addShop accepts an Alipay order and dismissed in onResume when the user returns
     * from the payment app.
     */
    private ProgressDialog loadingDialog;

    @Override
    public String getTitleName() {
        return "支付方式";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_becomeshoppay, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Unchecked cast: the caller must put a Map<String, Object> under "params", and its
        // entries are posted to addShop as they are.
        params = (Map<String, Object>) getArguments().getSerializable("params");
        money = getArguments().getString("money");
        tvPrice.setText(money);

        // Subscribes onEvent to EVT_WxPay, the route by which a WeChat payment outcome reaches
        // this fragment.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);

        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        tvSubmit.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        cbAlipay.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        cbWeChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                if (payMethod == null) {
                    ToastUtil.show("请选择支付方式！");
                    return;
                }
                // A value other than "1" or "2" makes submit do nothing.
                switch (payMethod) {
                    case "1":
                        zhifubaopay();
                        break;
                    case "2":
                        weChatPay();
                        break;
                }
                break;

            // Tapping a CheckBox toggles it before this runs, so both boxes are set explicitly to
            // keep exactly one checked and in step with payMethod; for example, tapping an already
            // checked cbWeChat unticks it, and this branch ticks it again.
            case R.id.cbWeChat:
            case R.id.llWechat:
                payMethod = "2";
                cbAlipay.setChecked(false);
                cbWeChat.setChecked(true);
                break;

            case R.id.cbAlipay:
            case R.id.llAlipay:
                payMethod = "1";
                cbAlipay.setChecked(true);
                cbWeChat.setChecked(false);
                break;

        }
    }

    //支付宝支付
    private void zhifubaopay() {
        // On result "0", the reply of addShop carries the order string handed to payV2 in body.
        params.put("payType", payMethod);

        // Any result other than "0" shows resultNote and returns, so no payment is started.
        mOkHttpHelper.post_json(getContext(), Url.addShop, params, new SpotsCallBack<String>(mContext) {
            @Override
            public void onSuccess(Response response, final String resultBean) {
                ResultBean baseBean = new Gson().fromJson(resultBean, ResultBean.class);
                if (!baseBean.result.equals("0")) {
                    ToastUtil.show(baseBean.resultNote);
                    return;
                }
                loadingDialog.show();

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow returns, which is why it runs on a
                        // new Thread; its result map goes back as msg.obj tagged with
                        // SDK_PAY_FLAG.
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(baseBean.body, true);
                        android.os.Message msg = new android.os.Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;

                        // handleMessage runs on the handler's looper, so the toast and the screen
                        // switch happen outside the worker thread.
                        mHandler.sendMessage(msg);
                    }
                };

                new Thread(payRunnable).start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }

    /**
     * Marks a message as an Alipay result; handleMessage ignores any other what.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with no looper argument, so it uses the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.show("支付成功！");
                        // Announces the paid shop before opening the success screen; finishing
                        // afterwards removes this pay screen from the back stack.
                        eventCenter.sendType(EventCenter.EventType.EVT_ShopPaySuccess);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "4");//支付成功
                        ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
                        act.finishSelf();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信支付
    private void weChatPay() {
        params.put("payType", payMethod);

        mOkHttpHelper.post_json(getContext(), Url.addShop, params, new SpotsCallBack<String>(mContext) {
            @Override
            public void onSuccess(Response response, final String resultBean) {
                // The same reply is parsed twice: BaseBean only for the result check, then
                // WxPayBean for the typed body with the WeChat order fields.
                BaseBean baseBean = new Gson().fromJson(resultBean, BaseBean.class);
                if (!baseBean.result.equals("0")) {
                    ToastUtil.show(baseBean.resultNote);
                    return;
                }
                WxPayBean wxPayBean = new Gson().fromJson(resultBean, WxPayBean.class);

                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();

                request.appId = wxPayBean.getBody().getAppid();
                request.partnerId = wxPayBean.getBody().getPartnerid();
                request.prepayId = wxPayBean.getBody().getPrepayid();
                // Fixed value the WeChat SDK expects for app payments; the other six fields are
                // copied unchanged from the server body, whose sign covers them.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayBean.getBody().getNoncestr();
                request.timeStamp = wxPayBean.getBody().getTimestamp();
                request.sign = wxPayBean.getBody().getSign();

                // Hands the request to the WeChat app; the outcome is not returned here but
                // arrives later as an EVT_WxPay event handled in onEvent.
                msgApi.sendReq(request);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the return from the Alipay app, the only path that shows this dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onEvent(EventCenter.HcbEvent hcbEvent) {
        super.onEvent(hcbEvent);
        // Any EVT_WxPay event is treated as a paid order and goes through the same steps as the
        // Alipay "9000" branch.
        if (hcbEvent.type.equals(EventCenter.EventType.EVT_WxPay)) {
            eventCenter.sendType(EventCenter.EventType.EVT_ShopPaySuccess);
            Bundle bundle = new Bundle();
            bundle.putString("type", "4");//支付成功
            ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
