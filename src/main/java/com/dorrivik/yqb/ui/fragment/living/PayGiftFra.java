/*
 * Pays for a gift and gives it to a live room. initView reads the "bean" and "roomId" arguments,
 * fills the views and registers for EVT_WxPay. The pay button opens PayTypeDialogFra with the
 * price, and the chosen pay type goes to giveGift, whose reply decides between showing an error,
 * WeChat Pay and Alipay. Alipay reports its result on a worker thread and is checked on the UI
 * thread. WeChat Pay's result arrives later as an EVT_WxPay event. Both routes end in paid(),
 * which closes the screen.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.BaseBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.PayTypeDialogFra;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Pays for the gift chosen in a live room ("bean" and "roomId" arguments) and gives it to the room's
 * anchor (giveGift), by Alipay or WeChat Pay.
 */
public class PayGiftFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPay)
    TextView tvPay;
    Unbinder unbinder;
    /**
     * This holds the gift from the "bean" argument, and initView reads its fields right away, so
     * the argument must be present.
     */
    private DataListBean bean;
    private String roomId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_gift, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        bean = (DataListBean) getArguments().getSerializable("bean");
        roomId = getArguments().getString("roomId");
        PicassoUtil.setImag(mContext, bean.image, ivImage);
        tvTitle.setText(bean.title);
        tvPrice.setText("¥" + bean.price);
        // This registration is what lets onEvent see the WeChat Pay completion, because sendReq
        // itself returns no payment result.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_WxPay);
        tvPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                // The dialog gets the gift's price, and the pay type it reports back is passed
                // unchanged to giveGift.
                new PayTypeDialogFra().setOnPayClick(bean.price, new PayTypeDialogFra.OnPayClick() {
                    @Override
                    public void OnPayClick(String payType) {
                        giveGift(payType);
                    }
                }).show(getChildFragmentManager(), "");
                break;
        }
    }

    private void giveGift(String payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("roomId", roomId);
        map.put("giftId", bean.id);
        map.put("payType", payType);
        // The reply is taken as a raw string so it can be parsed twice: first as BaseBean for the
        // status, then as the bean of the chosen payment method.
        mOkHttpHelper.post_json(mContext, Url.giveGift, map, new SpotsCallBack<String>(mContext) {
            @Override
            public void onSuccess(Response response, String s) {
                BaseBean b = new Gson().fromJson(s, BaseBean.class);
                // Any result other than "0" only shows the server's note, and no payment starts.
                if (!b.result.equals("0")) {
                    ToastUtil.show(b.resultNote);
                } else if (payType.equals("2")) {
                    weChatPay(s);
                } else {
                    aliPay(s);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void aliPay(String s) {
        // The body field of the reply is the order string handed to the Alipay SDK.
        String body = new Gson().fromJson(s, ResultBean.class).body;
        // payV2 blocks until the user finishes in the Alipay screen, so it runs on a new thread
        // rather than on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(act).payV2(body, true);
                // The result is handled back on the UI thread because it shows a toast and may
                // close the activity.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 means paid
                        if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                            paid();
                        } else {
                            // Any status other than the one checked above, including a cancel,
                            // shows a failure toast and leaves the screen open.
                            ToastUtil.show("支付失败！");
                        }
                    }
                });
            }
        }).start();
    }

    private void weChatPay(String s) {
        // The server's WeChat prepay data are copied field by field into PayReq, and packageValue
        // is the fixed value the WeChat Pay request uses.
        WxPayBean.BodyBean body = new Gson().fromJson(s, WxPayBean.class).getBody();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        PayReq request = new PayReq();
        request.appId = body.getAppid();
        request.partnerId = body.getPartnerid();
        request.prepayId = body.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = body.getNoncestr();
        request.timeStamp = body.getTimestamp();
        request.sign = body.getSign();
        // sendReq only hands the request to WeChat, and completion is picked up in onEvent.
        api.sendReq(request);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Every EVT_WxPay event leads to paid(), and no field of the event is read here.
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            paid();
        }
    }

    /**
     * This is the shared end of both payment routes: it shows the success toast and closes the
     * host activity.
     */
    private void paid() {
        ToastUtil.show("赠送成功");
        act.finishSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class has run its own teardown.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "赠送礼物";
    }
}
