/*
 * Runs a balance top-up. The amount and the chosen channel are posted to the recharge endpoint.
 * For Alipay, the response body goes to PayTask on a worker thread and its result returns to
 * mHandler. For WeChat, the response fields build a PayReq for the WeChat app, and the outcome
 * arrives later as an EVT_WxPay event in onEvent. Both success paths broadcast EVT_PaySuccess and
 * finish the activity. payMethod is written by the checkbox listeners and read by onClick and
 * rechargeMap.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 充值: the typed amount is paid with Alipay or WeChat; only a paid recharge closes the screen.
 */
public class ChongZhiFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.cb_Alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_WeChat)
    CheckBox cbWeChat;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    /**
     * The what value that lets handleMessage pick out the Alipay result among messages posted to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Null until one of the pay checkboxes is checked; onClick refuses to pay while it is null.
     */
    private String payMethod;//支付方式 1支付宝，2微信

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_chongzhi, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registers for EVT_WxPay here so the WeChat outcome reaches onEvent; this happens before
        // the confirm listener exists, so registration precedes any payment.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_WxPay);
        // Checking one box unchecks the other, so at most one channel is checked. The unchecked
        // box's listener sees isChecked false and leaves payMethod alone.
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
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // Checks run in order: an empty amount (after trim) shows the field hint, then a
                // missing channel is reported, and only then does a channel start. Any value other
                // than "1" goes to WeChat.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    ToastUtil.show(etMoney.getHint());
                } else if (payMethod == null) {
                    ToastUtil.show("请选择支付方式！");
                } else if (payMethod.equals("1")) {
                    zhifubaopay();
                } else {
                    weChatPay();
                }
                break;
        }
    }

    /**
     * Builds the request body shared by both channels; money is sent as the trimmed string, so
     * typing " 12.50 " sends "12.50".
     */
    private Map<String, Object> rechargeMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("money", etMoney.getText().toString().trim());
        map.put("type", payMethod);//支付渠道 1支付宝，2微信
        return map;
    }

    /**
     * 支付宝支付
     */
    private void zhifubaopay() {
        mOkHttpHelper.post_json(getContext(), Url.recharge, rechargeMap(), new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // posts its result map to mHandler for the UI work.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> result = new PayTask(act).payV2(resultBean.body, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);
                    }
                }).start();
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
        mOkHttpHelper.post_json(getContext(), Url.recharge, rechargeMap(), new BaseCallback<WxPayBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, WxPayBean wxPayBean) {
                // Each PayReq field is copied from the server's body except packageValue, which is
                // the fixed "Sign=WXPay" string.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = wxPayBean.getBody().getAppid();
                request.partnerId = wxPayBean.getBody().getPartnerid();
                request.prepayId = wxPayBean.getBody().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayBean.getBody().getNoncestr();
                request.timeStamp = wxPayBean.getBody().getTimestamp();
                request.sign = wxPayBean.getBody().getSign();
                // the outcome comes back as EVT_WxPay
                msgApi.sendReq(request);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Built without a Looper argument, this Handler uses the looper of the thread that constructs
     * the fragment, and the toasts and finishSelf run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // Only the result status is read from the map; any status other than the one
                // checked shows the failure toast and keeps the screen open.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // only "9000" is a paid order
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.show("支付成功！");
                    eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
                    act.finishSelf();
                } else {
                    ToastUtil.show("支付失败！");
                }
            }
        }
    };

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "充值";
    }
}
