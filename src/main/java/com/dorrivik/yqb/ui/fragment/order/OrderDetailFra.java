/*
 * Shows one order's details. onCreateView binds the views and calls initView, which reads
 * "orderNum" and "type" from the arguments, wires the goods list and the two bottom buttons, and
 * posts the order id to Url.orderDetail. The response fills in the address, goods, prices and
 * dates, and the order state picks the labels and visibility of the bottom buttons. The response
 * also stores shopId, maxBonus, the amount and the express data for later clicks. A button click
 * dispatches on the button's current label text, either opening another order screen or calling
 * editOrder or addOrderMsg. The details are fetched again on every onResume, and any EVT_DOORDER
 * event closes the screen.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.adapter.OrderGoodsAdapter;
import com.dorrivik.yqb.ui.fragment.user.UserFaPiaoFra;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Response;

public class OrderDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvStateTop)
    TextView tvStateTop;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    @BindView(R.id.tvSendDate)
    TextView tvSendDate;
    @BindView(R.id.llSendTime)
    LinearLayout llSendTime;
    @BindView(R.id.tvFinishDate)
    TextView tvFinishDate;
    @BindView(R.id.llReceiptTime)
    LinearLayout llReceiptTime;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    Unbinder unbinder;


    /**
     * orderId and type come from the arguments; shopId, payMoney and maxBonus come from the latest
     * detail response and stay null until one arrives.
     */
    private String orderId, shopId, payMoney, maxBonus, type;

    /**
     * This same list object is handed to the adapter, so responses refill it in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<DataListBean> itemList;

    OrderGoodsAdapter adapter;

    /**
     * These are copied from the latest detail response and handed to WuLiuInfoFra when a button
     * labelled "查看物流" is clicked.
     */
    private String expressCode, expressNo, expressName;

    private String discount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // Registering here lets onEvent close this screen whenever EVT_DOORDER is sent, including
        // the event this fragment's own editOrder sends.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);

        // The "orderNum" argument becomes orderId, the key that every request and every screen
        // started from here receives.
        orderId = getArguments().getString("orderNum");
        type = getArguments().getString("type");

        itemList = new ArrayList<>();
        adapter = new OrderGoodsAdapter(getContext(), itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OrderGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnRefundClick(int position, String tag) {

                Bundle bundle = new Bundle();
                // The tag "退款" opens RefundOrderFra with the whole item. Any other tag opens
                // RefundOrderDetailFra with just the item id, the shopId from the latest response
                // and the order id.
                if (tag.equals("退款")) {
                    bundle.putSerializable("bean", (Serializable) itemList.get(position));
                    bundle.putString("orderId", orderId);
                    ActivitySwitcher.startFragment(act, RefundOrderFra.class, bundle);
                } else {
                    bundle.putString("itemId", itemList.get(position).itemId);
                    bundle.putString("shopId", shopId);
                    bundle.putString("orderId", orderId);
                    ActivitySwitcher.startFragment(getActivity(), RefundOrderDetailFra.class, bundle);
                }

            }

            @Override
            public void OnItemClick(int position) {

            }
        });

        // Both buttons share onClick, which reads their text, so the labels that orderDetail sets
        // decide what each button does.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // This request runs when the view is built, and onResume sends the same request again, so
        // two requests go out on first display.
        orderDetail();

    }

    //订单详情
    private void orderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        // Only orderId is posted; the response carries the state, items, prices, dates and express
        // data in a ResultBean.
        mOkHttpHelper.post_json(getContext(), Url.orderDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The response can arrive after onDestroyView has unbound the views. tvStateTop is
                // used as the check for all bound fields, so returning here avoids writing to null
                // views.
                if (tvStateTop == null) {
                    return;
                }
                shopId = bean.shopId;
                maxBonus = bean.maxBonus;

                // States "0" to "9" each set their own labels and visibility. Any other value
                // keeps the remaining labels and visibility as the layout or an earlier response
                // left them. The bottom bar, the left button and the date rows are made visible
                // again first; tvRight, once hidden by one response, stays hidden after later
                // refreshes, except in states that show it.
                llBottom.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llSendTime.setVisibility(View.VISIBLE);
                llReceiptTime.setVisibility(View.VISIBLE);
                switch (bean.state) {
                    case "0":
                        tvStateTop.setText("待付款");
                        tvRight.setText("立即支付");
                        tvLeft.setText("取消订单");
                        llPayTime.setVisibility(View.GONE);
                        llSendTime.setVisibility(View.GONE);
                        llReceiptTime.setVisibility(View.GONE);

                        break;
                    case "1":
                        tvStateTop.setText("拼团中");
                        llBottom.setVisibility(View.GONE);


                        llSendTime.setVisibility(View.GONE);
                        llReceiptTime.setVisibility(View.GONE);

                        break;
                    case "2":
                        tvStateTop.setText("待发货");
                        tvRight.setVisibility(View.VISIBLE);
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setText("提醒发货");
                        act.right.setVisibility(View.VISIBLE);

                        llSendTime.setVisibility(View.GONE);
                        llReceiptTime.setVisibility(View.GONE);
                        break;
                    case "3":
                        tvStateTop.setText("拼团失败");
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("删除订单");
                        tvRight.setVisibility(View.GONE);


                        llSendTime.setVisibility(View.GONE);
                        llReceiptTime.setVisibility(View.GONE);
                        break;
                    case "4":
                        tvStateTop.setText("待收货");
                        tvRight.setText("确认收货");
                        tvLeft.setText("查看物流");

                        llReceiptTime.setVisibility(View.GONE);
                        break;
                    case "5":
                        tvStateTop.setText("待评价");
                        //orderInvoice		是否可发票 0 是 1否

                        if (bean.orderInvoice != null && bean.orderInvoice.equals("0")) {
                            // When orderInvoice is "0" and fapiao is "1", the left button reads
                            // "去评价" and the right button "申请开票". In every other case the right
                            // button alone shows "去评价" and the left button is hidden.
                            if (bean.fapiao.equals("1")) {

                                tvLeft.setText("去评价");
                                tvRight.setText("申请开票");

                            } else {
                                tvRight.setText("去评价");
                                tvLeft.setVisibility(View.GONE);
                            }
                        } else {
                            tvRight.setText("去评价");
                            tvLeft.setVisibility(View.GONE);
                        }
                        break;
                    case "6":
                        tvStateTop.setText("订单已完成");
                        // The right button becomes "申请开票" only when orderInvoice is "0" and fapiao
                        // is "1", and "查看物流" otherwise. The left button is "删除订单" in every branch.
                        if (bean.orderInvoice != null && bean.orderInvoice.equals("0")) {
                            if (bean.fapiao.equals("1")) {
                                tvRight.setText("申请开票");
                            } else {
                                tvRight.setText("查看物流");
                            }
                        } else {
                            tvRight.setText("查看物流");
                        }
                        tvLeft.setText("删除订单");
                        break;
                    case "7":
                        tvStateTop.setText("交易关闭");
                        tvRight.setVisibility(View.GONE);
                        tvLeft.setText("删除订单");
                        break;
                    case "8":
                        tvStateTop.setText("退款中");
                        llBottom.setVisibility(View.GONE);
                        break;
                    case "9":
                        tvStateTop.setText("退款成功");
                        llBottom.setVisibility(View.GONE);
                        break;
                }

                if (itemList != null) {
                    // clear then addAll keeps the list object the adapter holds, so
                    // notifyDataSetChanged redraws the new items.
                    itemList.clear();
                    itemList.addAll(bean.itemList);
                }

                adapter.notifyDataSetChanged();
                adapter.setState(bean.state);

                // Kept so that a click on "立即支付" can pass the amount to PayOrderFra as "money".
                payMoney = bean.amount;

                tvUserName.setText(bean.username);
                tvPhone.setText(bean.phone);
                tvAddress.setText(bean.address);

                tvShopTitle.setText(bean.shopTitle + " >");
                tvPrice.setText("¥" + bean.price);
                // For example, a fee that BigDecimalUtils.compare finds equal to "0" shows "包邮",
                // while a fee of "8" shows "¥8".
                if (BigDecimalUtils.compare(bean.fee, "0") == 0) {
                    tvFee.setText("包邮");
                } else {
                    tvFee.setText("¥" + bean.fee);
                }

                // When discount is null, the label keeps whatever text the layout or an earlier
                // response left in it.
                if (bean.discount != null) {
                    tvDiscount.setText("-¥" + bean.discount);

                }

                tvAmount.setText("¥" + bean.amount);

                tvOrderId.setText(orderId);
                tvCreateDate.setText(bean.createDate);

                // These checks run after the state switch, so an empty date hides its row even
                // when the state showed it, and a non-empty date never re-shows a row the state
                // hid. For example, state "4" with an empty sendDate ends with the send row hidden
                // as well as the receipt row.
                if (!StringUtil.isEmpty(bean.payDate)) {
                    tvPayDate.setText(bean.payDate);
                } else {
                    llPayTime.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(bean.sendDate)) {
                    tvSendDate.setText(bean.sendDate);
                } else {
                    llSendTime.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(bean.finishDate)) {
                    tvFinishDate.setText(bean.finishDate);
                } else {
                    llReceiptTime.setVisibility(View.GONE);
                }

                expressCode = bean.expressCode;
                expressNo = bean.expressNo;
                expressName = bean.expressName;

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    //删除或收货
    private void editOrder(String type) {
        // The type parameter hides the type field. Callers pass "3" from the receipt confirmation
        // dialog and "1" from "删除订单". The request carries uid, orderId and that type.
        Map<String, Object> map = new HashMap<>();

        map.put("uid", userId);
        map.put("orderId", orderId);
        map.put("type", type);

        mOkHttpHelper.post_json(getContext(), Url.editOrder, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The broadcast also reaches this fragment's onEvent, which finishes the activity
                // as well, so the screen closes through both paths.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //提醒
    private void addOrderMsg() {
        // On success the reminder only shows a toast; the displayed state stays as it is until the
        // next detail fetch.
        Map<String, Object> map = new HashMap<>();

        map.put("uid", userId);
        map.put("orderId", orderId);

        mOkHttpHelper.post_json(getContext(), Url.addOrderMsg, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("提醒发货成功");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void onClickEvent(String tag) {

        Bundle bundle = new Bundle();
        // Every started screen receives "orderId", and each branch adds its own extras.
        bundle.putString("orderId", orderId);

        switch (tag) {
            case "取消订单"://待付款
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(getActivity(), CancelOrderFra.class, bundle);
                break;
            case "立即支付":
                // payMoney and maxBonus come from the latest response, while type is the argument
                // passed into this fragment, not an order state.
                bundle.putString("money", payMoney);
                bundle.putString("orderNum", orderId);
                bundle.putString("maxBonus", maxBonus);
                bundle.putString("type", type);
                ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
                break;
            case "提醒发货"://待发货
                addOrderMsg();

                break;
            case "确认收货"://待收货

                // Only the dialog's right button, "确定", sends the receipt confirmation as type
                // "3"; the left-button handler here does nothing.
                NormalDialog normalDialog = new NormalDialog(getContext(), "您确定已收到货了吗？", "取消", "确定", true);
                normalDialog.show();
                normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        editOrder("3");
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });

                break;
            case "查看物流"://待收货,已完成
                bundle.putString("expressCode", expressCode);
                bundle.putString("expressNo", expressNo);
                bundle.putString("expressName", expressName);

                ActivitySwitcher.startFragment(act, WuLiuInfoFra.class, bundle);

                break;
            case "去评价"://待评价
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(getActivity(), EvaluateOrderFra.class, bundle);
                break;
            case "删除订单"://拼团失败,已完成,交易关闭

                // Deletion sends type "1" straight away, with no confirmation step, unlike "确认收货".
                editOrder("1");
                break;

            case "申请开票":

                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(act, UserFaPiaoFra.class, bundle);

                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This re-fetches each time the fragment resumes, including on return from screens started
        // here, so the state and buttons follow whatever changed there.
        orderDetail();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Any EVT_DOORDER event closes the screen, whichever screen sent it.
        if (event.type.equals(EventCenter.EventType.EVT_DOORDER)) {
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; the tvStateTop check in orderDetail relies on
        // that.
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        // Each button passes its current text, so a label not listed in onClickEvent's switch does
        // nothing when clicked.
        switch (v.getId()) {
            case R.id.tvLeft:
                onClickEvent(tvLeft.getText().toString());
                break;
            case R.id.tvRight:
                onClickEvent(tvRight.getText().toString());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PermissionGen, which routes request code 1003 to pmsSuccess or
        // pmsFail.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        ToastUtil.show("请设置电话权限");
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }
}
