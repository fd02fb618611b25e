/*
 * Lets the user pick a duration option and a payment channel, then creates an order and hands it
 * to Alipay or WeChat. The arguments from the opening page choose the layout: intentType "1" shows
 * a fixed price from "money", while "2", "3" and "4" show a grid of duration items. Those items
 * are loaded from Url.shopData and filtered by the matching auth type. Submit posts the params map
 * plus "type" (and "itemId" in grid modes) to Url.addAuthOrder. The Alipay result comes back
 * through mHandler and the WeChat result through an EVT_WxPay event. Both success paths broadcast
 * EVT_AuthPaySuccess and finish.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.PingtaiAuthAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.biz.EventCenter.EventType;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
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

/**
 *平台认证支付
 */
public class PingtaiAuthPayFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ryShichang)
    RecyclerView ryShichang;
    @BindView(R.id.cbWeChat)
    CheckBox cbWeChat;
    @BindView(R.id.cbAlipay)
    CheckBox cbAlipay;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    @BindView(R.id.llShichang)
    LinearLayout llShichang;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    private PingtaiAuthAdapter pingtaiAuthAdapter;
    /**
     * This list is handed to the adapter when it is created; shopData and item clicks change it in
     * place and then call notifyDataSetChanged.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private String intentType;
    /**
     * initView replaces this map with the one passed in the arguments. Each submit then adds
     * "type" and, in grid modes, "itemId" to it, so a second submit overwrites those keys rather
     * than starting fresh.
     */
    private Map<String, Object> params = new HashMap<>();
    private String shopId;
    private String money;
    /**
     * Defaults to "2", so WeChat is the chosen channel until the user taps an Alipay control.
     */
    private String payMethod = "2";//1支付宝，2微信
    /**
     * Stays null until a grid item is tapped; in modes "2" to "4", submit refuses to proceed while
     * it is empty.
     */
    private String itemId;//选中时长项的ID
    private ProgressDialog loadingDialog;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Handler() binds to the looper of the thread that creates the fragment. The Alipay worker
     * thread posts here, so the toast and finishing run on that thread rather than on the worker.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" is treated as success; every other status shows the
                    // failure toast and keeps this screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");
                        eventCenter.sendType(EventType.EVT_AuthPaySuccess);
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
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pingtaiauthpay, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The cast is unchecked; it holds because each opener puts a HashMap<String, Object> under
        // "params".
        params = (Map<String, Object>) getArguments().getSerializable("params");
        intentType = getArguments().getString("intentType");
        money = getArguments().getString("money");
        shopId = getArguments().getString("shopId");
        // A value outside "1" to "4" matches no case, so both sections keep whatever visibility
        // the layout file gives them.
        switch (intentType) {
            case "1":

                llShichang.setVisibility(View.GONE);
                llPay.setVisibility(View.VISIBLE);
                tvPrice.setText(money);
                break;
            case "2": //2平台，4实地
            case "3":
            case "4":
                llShichang.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
                break;
        }

        // WeChat reports back through the event centre rather than a callback, so this
        // registration is what lets onEvent finish the flow.
        eventCenter.registEvent(this::onEvent, EventType.EVT_WxPay);

        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        // The dialog is shown just before Alipay starts and dismissed in onResume. Being
        // cancelable, the user can also close it by hand.
        loadingDialog.setCancelable(true);

        pingtaiAuthAdapter = new PingtaiAuthAdapter(getContext(), listBeans);
        // The duration items are laid out three per row.
        ryShichang.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ryShichang.setAdapter(pingtaiAuthAdapter);

        pingtaiAuthAdapter.setOnItemClickListener(new PingtaiAuthAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Single selection: every flag is cleared, then only the tapped one is set. For
                // example, tapping position 1 after position 0 leaves only item 1 selected and
                // sets itemId to its id.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isSelect = false;
                }
                listBeans.get(position).isSelect = true;
                itemId = listBeans.get(position).id;
                pingtaiAuthAdapter.notifyDataSetChanged();
            }
        });
        // The load starts only after the adapter is attached, because onSuccess calls
        // notifyDataSetChanged on it.
        shopData();


        tvSubmit.setOnClickListener(this);

        llWechat.setOnClickListener(this);
        // Both the checkbox and its row listen, so tapping either one switches the channel.
        cbAlipay.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        cbWeChat.setOnClickListener(this);
    }

    @Override
    public String getTitleName() {
        return "支付方式";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbAlipay:
            case R.id.llAlipay:
                payMethod = "1";
                // A CheckBox toggles itself before onClick runs. Setting both boxes here re-checks
                // a box that was tapped while already checked, and keeps exactly one of them
                // checked.
                cbAlipay.setChecked(true);
                cbWeChat.setChecked(false);
                break;
            case R.id.llWechat:
            case R.id.cbWeChat:
                payMethod = "2";
                cbAlipay.setChecked(false);
                cbWeChat.setChecked(true);
                break;
            case R.id.tvSubmit:
                // Grid modes need a chosen duration; mode "1" has a fixed price, so it skips this
                // check.
                if ((intentType.equals("2") || intentType.equals("3") || intentType.equals("4")) && StringUtil.isEmpty(itemId)) {
                    ToastUtil.show("请选择时长");
                    return;
                }
                if (payMethod == null) {
                    ToastUtil.show("请选择支付方式！");
                    return;
                }
                switch (payMethod) {
                    case "1":
                        zhifubaopay();
                        break;
                    case "2":
                        weChatPay();
                        break;
                }
                break;
        }
    }

    private void shopData() {
        // This local map shadows the field; only shopId is sent, and the order params are left
        // untouched.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.shopData, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Picks the authList entry whose type equals intentType; for example, intentType
                // "4" takes the entry typed "4" and copies its itemList into the grid. The list is
                // cleared only inside a match, so a response with no match leaves it as it was. If
                // several entries match, the last one wins.
                for (int i = 0; i < resultBean.authList.size(); i++) {
                    if (intentType.equals(resultBean.authList.get(i).type)) {
                        listBeans.clear();
                        for (int j = 0; j < resultBean.authList.get(i).itemList.size(); j++) {
                            DataListBean dataListBean = new DataListBean();
                            dataListBean.id = resultBean.authList.get(i).itemList.get(j).id;
                            dataListBean.amount = resultBean.authList.get(i).itemList.get(j).amount;
                            dataListBean.category = resultBean.authList.get(i).itemList.get(j).category;
                            dataListBean.days = resultBean.authList.get(i).itemList.get(j).days;
                            dataListBean.isSelect = false;
                            listBeans.add(dataListBean);
                        }
                        pingtaiAuthAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 支付宝支付
     */
    private void zhifubaopay() {
        // "type" carries the channel code ("1" here) so the server can build an Alipay order.
        params.put("type", payMethod);
        String url = "";
        switch (intentType) {
            case "1":
                url = Url.addAuthOrder;
                break;
            case "2"://2平台，4实地
            case "3":
            case "4":
                url = Url.addAuthOrder;
                // itemId is sent only in grid modes; in mode "1" the order carries no item.
                params.put("itemId", itemId);
                break;
        }

        mOkHttpHelper.post_json(getContext(), url, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // The dialog covers the gap until the Alipay UI appears; onResume dismisses it
                // when the user returns.
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        // payV2 takes the order string returned by addAuthOrder and returns only
                        // when the payment flow ends. The result is then wrapped in a message so
                        // that mHandler processes it.
                        Map<String, String> result = alipay.payV2(resultBean.body, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 微信支付
     */
    private void weChatPay() {
        params.put("type", payMethod);
        String url = "";
        switch (intentType) {
            case "1":
                url = Url.addAuthOrder;
                break;
            case "2"://2平台，4实地
            case "3":
            case "4":
                url = Url.addAuthOrder;
                params.put("itemId", itemId);
                break;
        }
        // Unlike the Alipay path, this callback shows toasts on network failure and on server
        // error.
        mOkHttpHelper.post_json(getContext(), url, params, new BaseCallback<WxPayBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response response, WxPayBean o) {
                //请求回来的字段
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = o.getBody().getAppid();

                request.partnerId = o.getBody().getPartnerid();
                request.prepayId = o.getBody().getPrepayid();
                // packageValue is a fixed constant rather than a value from the server.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = o.getBody().getNoncestr();
                request.timeStamp = o.getBody().getTimestamp();
                request.sign = o.getBody().getSign();
                // sendReq only launches WeChat; the payment outcome is not handled here but
                // arrives later as EVT_WxPay in onEvent.
                wxapi.sendReq(request);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtil.show("下单失败，请稍后重试");
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the Alipay app resumes this fragment, which clears the loading dialog
        // shown before payment.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Receiving EVT_WxPay is handled the same way as an Alipay "9000": broadcast
        // EVT_AuthPaySuccess and finish.
        if (event.type.equals(EventType.EVT_WxPay)) {
            eventCenter.sendType(EventType.EVT_AuthPaySuccess);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views; any callback that arrives later finds them null.
        unbinder.unbind();
    }
}
