/*
 * Lets a user pay by WeChat Pay or Alipay, either for a first application or for a renewal, which
 * the isXufei argument chooses. initView reads the order map, amount and type from the arguments.
 * In renewal mode, makerDetail loads the durations on offer into a four-column grid, and tapping
 * one sets category and money. Submitting posts the shared params map, with payType and, for
 * renewals, category, to the apply or renew endpoint. WeChat success comes back as an EVT_WxPay
 * event to onEvent and Alipay's result comes back through mHandler; both then broadcast
 * EVT_AuthPaySuccess, open BecomeShopOkFra with the type and close the host activity.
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
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.TimeAdapter;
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

/**
 * 商家支付
 */
public class MakeUserPayFra extends TitleFragment implements View.OnClickListener {


    /**
     * Holds the bindings made by MakeUserPayFra_ViewBinding and is released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.ryShichang)
    RecyclerView ryShichang;
    @BindView(R.id.llXufei)
    LinearLayout llXufei;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.cbWeChat)
    CheckBox cbWeChat;
    @BindView(R.id.cbAlipay)
    CheckBox cbAlipay;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;


    private TimeAdapter timeAdapter;
    /**
     * Backing list shared with timeAdapter; it is changed in place and then followed by
     * notifyDataSetChanged, so the adapter must keep this same instance.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Order request body taken from the arguments; the payment calls add payType and, for
     * renewals, category, and put replaces those keys on each submit.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * isXufei "0" means a first application and any other value means a renewal; money is the
     * amount shown, and category is the chosen duration's category, sent only when renewing.
     */
    private String isXufei = "0",money="0",category,type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_makeuserpay, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // The caller must supply params, isXufei, money and type; isXufei is compared with equals
        // below, so it must be present.
        params = (Map<String, Object>) getArguments().getSerializable("params");
        isXufei = getArguments().getString("isXufei");
        money = getArguments().getString("money");
        type = getArguments().getString("type");

        // For a first application, the caller fixes the amount and the duration grid is hidden;
        // for a renewal, the grid is shown and tvPrice is filled later by makerDetail.
        if (isXufei.equals("0")){
            llXufei.setVisibility(View.GONE);
            tvPrice.setText(money);
        }else {
            llXufei.setVisibility(View.VISIBLE);
        }

        // WeChat Pay finishes outside this fragment, so its success is learned only through this
        // event, which onEvent handles.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);

        // Shown just before the Alipay thread starts and dismissed in onResume once the fragment
        // resumes.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        timeAdapter = new TimeAdapter(getContext(), listBeans);
        // Four columns, so six durations fill one row of four and one row of two.
        ryShichang.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ryShichang.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new TimeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {

                // Single selection: every flag is cleared before the tapped item is marked.
                // Example: tapping position 2 with amount "99" takes category from that item and
                // sets money and tvPrice to "99".
                for (int j = 0; j < listBeans.size(); j++) {
                    listBeans.get(j).isSelect = false;
                }

                listBeans.get(position).isSelect = true;
                category = listBeans.get(position).category;
                money = listBeans.get(position).amount;
                tvPrice.setText(money);

                // Redraws every cell so that they reflect the new isSelect flags.
                timeAdapter.notifyDataSetChanged();
            }
        });

        // Only a renewal fetches the durations; its first item's amount then fills tvPrice.
        if (!isXufei.equals("0")) {
            makerDetail();
        }

        tvSubmit.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        cbAlipay.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        cbWeChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbWeChat:
            case R.id.llWechat:
                // Clicking either the row or its checkbox sets the method and keeps the two boxes
                // exclusive.
                payMethod = "2";
                cbWeChat.setChecked(true);
                cbAlipay.setChecked(false);
                break;
            case R.id.cbAlipay:
            case R.id.llAlipay:
                payMethod = "1";
                cbWeChat.setChecked(false);
                cbAlipay.setChecked(true);
                break;
            case R.id.tvSubmit:
                if (payMethod == null) {
                    ToastUtil.show("请选择支付方式！");
                    return;
                }
                // Codes "2" and "1" pick the flow; payMethod starts as "2", so WeChat is used
                // until Alipay is tapped.
                switch (payMethod) {
                    case "2":
                        weChatPay();

                        break;
                    case "1":
                        zhifubaopay();
                        break;
                }
                break;

        }
    }

    private void makerDetail() {

        // Local map that shadows the field, so this lookup never changes the order body.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type",type);

        mOkHttpHelper.post_json(getContext(), Url.makerDetail, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // Replaces the list rather than adding to it, and clears each flag so that only
                // the first item ends up selected.
                listBeans.clear();
                for (int i = 0; i < resultBean.itemList.size(); i++) {
                    resultBean.itemList.get(i).isSelect = false;
                    listBeans.add(resultBean.itemList.get(i));
                }

                // With an empty list, category and money keep their earlier values and tvPrice is
                // not updated.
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

    /**
     * 支付宝支付
     */
    private void zhifubaopay() {
        // Picks the endpoint the same way weChatPay does: makerApply when isXufei is "0",
        // otherwise makerRenew with the selected category.
        params.put("payType", payMethod);
        String url;
        if (isXufei.equals("0")) {
            url = Url.makerApply;
        } else {
            url = Url.makerRenew;
            params.put("category", category);
        }
        // resultBean.body is passed unchanged to payV2 as the order string.
        mOkHttpHelper.post_json(getContext(), url, params, new SpotsCallBack<ResultBean>(mContext) {


            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                loadingDialog.show();
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread; the
                // result map goes back to mHandler with what = 1, which equals SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        Map<String, String> result = alipay.payV2(resultBean.body, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = 1;
                        mHandler.sendMessage(msg);

                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show("支付失败！");
            }

        });
    }

    /**
     * 微信支付
     */
    private void weChatPay() {
        // Posts the same params map as zhifubaopay, and only payType differs, so a user who
        // switches methods posts again with the new code.
        params.put("payType", payMethod);
        String url;
        if (isXufei.equals("0")) {
            url = Url.makerApply;
        } else {
            url = Url.makerRenew;
            params.put("category", category);
        }
        mOkHttpHelper.post_json(getContext(), url, params, new BaseCallback<WxPayBean>() {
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
                // Builds the app-pay request from the signed fields the server returned;
                // "Sign=WXPay" is the fixed package value the WeChat app-pay request uses.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);

                PayReq req = new PayReq();

                req.appId = wxPayBean.getBody().getAppid();
                req.partnerId = wxPayBean.getBody().getPartnerid();
                req.prepayId = wxPayBean.getBody().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayBean.getBody().getNoncestr();
                req.timeStamp = wxPayBean.getBody().getTimestamp();
                req.sign = wxPayBean.getBody().getSign();
                // This only launches WeChat; the outcome arrives later as EVT_WxPay.
                api.sendReq(req);

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtil.show("支付失败！");
            }
        });
    }


    private static final int SDK_PAY_FLAG = 1;
    private String optionId;
    /**
     * Bound to the looper of the thread that builds the fragment, so the Alipay result is handled
     * there and not on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(android.os.Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the SDK's result map, and only resultStatus decides the
                    // outcome.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");

                        // Same success path as onEvent: broadcast, open BecomeShopOkFra with the
                        // type, then close the host activity.
                        eventCenter.sendType(EventCenter.EventType.EVT_AuthPaySuccess);
                        Bundle bundle = new Bundle();
                        bundle.putString("type",type);
                        ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class,bundle);

                        act.finishSelf();
                    } else {
                        ToastUtil.show("支付失败！");
                    }

                }
                default:
                    break;
            }
        }
    };

    /**
     * Payment code, "2" for WeChat and "1" for Alipay, which is also sent as payType.
     */
    private String payMethod = "2";
    private ProgressDialog loadingDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Clears the spinner shown before the Alipay thread started, once the fragment is in front
        // again.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Any EVT_WxPay is taken as a successful WeChat payment; no payload is checked.
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {//微信支付成功
            eventCenter.sendType(EventCenter.EventType.EVT_AuthPaySuccess);
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class,bundle);

            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is gone.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "支付方式";
    }

}
