/*
 * Lets the user pay for a recharge option through Alipay or WeChat Pay. initView reads a
 * DataListBean from the "bean" argument for the amount and optionId, and the two checkboxes set
 * payMethod, which pay() dispatches on. Both paths post to Url.addRecharge. For Alipay, the
 * returned body goes to PayTask on a worker thread, and the result comes back through mHandler.
 * For WeChat, the body becomes a PayReq, and the outcome arrives as an EVT_WxPay event. Either
 * success sends EVT_PaySuccess and finishes the host activity.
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
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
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
 * Describe:   充值选择支付方式
 */
public class PayCzFra extends TitleFragment {

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.llBalance)
    LinearLayout llBalance;
    @BindView(R.id.cb_WeChat)
    CheckBox cbWeChat;
    @BindView(R.id.cb_Alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_Balance)
    CheckBox cbBalance;
    @BindView(R.id.switchBtn)
    Switch switchBtn;
    @BindView(R.id.tvPay)
    TextView tvPay;
    Unbinder unbinder;

    private String payMethod;//支付方式
    private ProgressDialog loadingDialog;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Replaced by bean.amount in initView. It only drives the displayed amount; the requests send
     * optionId instead.
     */
    private String money = "0";
    private String optionId;
    private DataListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);

        // The "bean" argument is required: without it, bean is null and the next line throws.
        bean = (DataListBean) getArguments().getSerializable("bean");

        money = bean.amount;
        optionId = bean.optionId;

        // A null amount leaves the layout's own text in place.
        if (money != null)
            tvMoney.setText(money);

        // Shown while the Alipay flow runs and dismissed in onResume when the user returns.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        // The balance option stays hidden, so only Alipay and WeChat can be picked.
        llBalance.setVisibility(View.GONE);

        // The two checkboxes act as a radio pair, where checking one unchecks the other.
        // Unchecking does not reset payMethod; pay() asks for a choice when none is checked.
        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payMethod = "1";
                    cbWeChat.setChecked(false);
                }
            }
        });

        cbWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payMethod = "2";
                    cbAlipay.setChecked(false);
                }
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

    }


    /**
     * 点击提交
     */
    private void pay() {
        // Both checks are needed because payMethod keeps its last value after a box is unchecked.
        // The checked state decides whether a method is really selected.
        if (payMethod == null || !(cbAlipay.isChecked() || cbWeChat.isChecked())) {
            ToastUtil.show("请选择支付方式！");
        } else {
            switch (payMethod) {
                case "1":
                    zhifubaopay();
                    break;
                case "2":
                    weChatPay();
                    break;
            }
        }
    }

    /**
     * 支付宝支付
     */
    private void zhifubaopay() {
        // The same fields are sent for both methods, and payMethod as "type" tells the server
        // which channel to prepare.
        Map<String, Object> map = new HashMap<>();
        // The shop id is read from preferences under the key "shopIp", with an empty default.
        map.put("shopId", SharePrefUtil.getString(mContext, "shopIp", ""));//当前店铺ID
        map.put("optionId", optionId);
        map.put("type",  payMethod);//支付渠道 1支付宝，2微信
        mOkHttpHelper.post_json(getContext(), Url.addRecharge, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The dialog is shown before the SDK starts and is closed in onResume, not by the
                // handler.
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                        // thread. The result map returns to the handler's thread through mHandler.
                        PayTask alipay = new PayTask(act);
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
     * 微信支付
     */
    private void weChatPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", SharePrefUtil.getString(mContext, "shopIp", ""));//当前店铺ID
        map.put("optionId", optionId);
        map.put("type",  payMethod);//支付渠道 1支付宝，2微信
        mOkHttpHelper.post_json(getContext(), Url.addRecharge, map, new BaseCallback<WxPayBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("支付失败！");
            }

            @Override
            public void onSuccess(Response response, WxPayBean wxPayBean) {
                //支付请求
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                // Every field except packageValue is copied from the server's response body, so
                // the request carries exactly the values the server signed.
                PayReq request = new PayReq();
                request.appId = wxPayBean.getBody().getAppid();
                request.partnerId = wxPayBean.getBody().getPartnerid();
                request.prepayId = wxPayBean.getBody().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayBean.getBody().getNoncestr();
                request.timeStamp = wxPayBean.getBody().getTimestamp();
                request.sign = wxPayBean.getBody().getSign();
                // sendReq only hands the request to the WeChat app. No result comes back in this
                // callback; completion is handled when EVT_WxPay reaches onEvent.
                msgApi.sendReq(request);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show("支付失败！");
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Created when the fragment is constructed, so it is bound to that thread's looper. Any
     * message other than SDK_PAY_FLAG is ignored.
     */
    private Handler mHandler = new Handler() {
        // 该方法会在主线程中运行，可以在这里更新UI
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 获取交易的具体信息，商户可参考同步通知中的native参数
                    payResult.getResult();
                    // 判断交易结果
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" counts as success. Every other value, including
                    // null, shows the failure toast and keeps the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");
                        // Other listeners are notified through EVT_PaySuccess before the host
                        // activity is closed.
                        eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
                        act.finishSelf();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        ToastUtil.show("支付失败！");
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the Alipay or WeChat app resumes the fragment, and that is where the
        // processing dialog is dismissed.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Any EVT_WxPay event is handled as a completed WeChat payment, with the same success
        // steps as the Alipay path.
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "选择付款方式";
    }
}
