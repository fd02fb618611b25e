/*
 * Shows one order's details, loaded by the id passed in the intent: delivery address, goods rows,
 * price breakdown, timestamps, a state label and up to two bottom buttons chosen by the order's
 * state code. The buttons are dispatched by their current label text to onClickEvent, which opens
 * another screen or calls editOrder or addOrderMsg. Fields filled from the detail response
 * (shopId, payMoney, maxBonus, express data) are read later by the click handlers, so they stay
 * null until the first response arrives. The screen reloads in onResume and closes when an
 * EVT_DOORDER event arrives, which editOrder posts after a successful change.
 */
package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.order.CancelOrderFra;
import com.dorrivik.yqb.ui.fragment.order.EvaluateOrderFra;
import com.dorrivik.yqb.ui.fragment.order.PayOrderFra;
import com.dorrivik.yqb.ui.fragment.order.RefundOrderDetailFra;
import com.dorrivik.yqb.ui.fragment.order.RefundOrderFra;
import com.dorrivik.yqb.ui.fragment.order.WuLiuInfoFra;
import com.dorrivik.yqb.ui.fragment.order.adapter.OrderGoodsAdapter;
import com.dorrivik.yqb.ui.fragment.user.UserFaPiaoFra;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.SharePrefUtil;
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

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseFragAct implements View.OnClickListener, EventCenter.EventListener {
    /**
     * Spacer whose height onCreate sets to the status bar height, so content starts below the
     * transparent status bar.
     */
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.imFinish)
    ImageView imFinish;
    @BindView(R.id.tvStateTop)
    TextView tvStateTop;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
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
    /**
     * The texts orderDetail puts on tvLeft and tvRight also serve as the command keys matched in
     * onClickEvent.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Whole button bar; hidden for state codes "1", "8" and "9".
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Made visible only for state code "2".
     */
    @BindView(R.id.right)
    TextView right;

    private OrderGoodsAdapter adapter;
    /**
     * The adapter holds this same list, so orderDetail refills it in place; assigning a new list
     * would leave the adapter showing the old rows.
     */
    private List<DataListBean> itemList;
    /**
     * Taken from the intent extra "orderNum"; sent with every request and forwarded to each opened
     * screen.
     */
    private String orderId;
    /**
     * shopId, payMoney and maxBonus are set in orderDetail's onSuccess and stay null until that
     * first response.
     */
    private String shopId;
    private String payMoney;
    /**
     * Read from the intent extra "type" and only forwarded to PayOrderFra; editOrder's parameter
     * of the same name hides it inside that method.
     */
    private String type;
    private String maxBonus;//最大积分
    private String discount;

    /**
     * Copied from the detail response and handed to WuLiuInfoFra when "查看物流" is tapped.
     */
    private String expressCode;
    private String expressNo;
    private String expressName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordet_fetail);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // getIdentifier returns 0 when the system dimension is not found; height then stays 0 and
        // the spacer collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // 获取vitool布局的参数
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        // 将高度设置为状态栏的高度
        params.height = height;
        // 将修改后的参数重新应用到视图上
        vitool.setLayoutParams(params);
        // Registered before any request so that an EVT_DOORDER from editOrder, or any other
        // sender, closes this screen.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);

        orderId = getIntent().getStringExtra("orderNum");
        type = getIntent().getStringExtra("type");

        itemList = new ArrayList<>();
        adapter = new OrderGoodsAdapter(this, itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {

            }

            @Override
            public void OnRefundClick(int pos, String str) {
                Bundle bundle = new Bundle();

                // The row's button label picks the path: "退款" starts a new refund with the whole
                // item bean, any other label opens the existing refund's detail by itemId, shopId
                // and orderId.
                if (str.equals("退款")){
                    bundle.putSerializable("bean", (Serializable) itemList.get(pos));
                    bundle.putString("orderId",orderId);
                    ActivitySwitcher.startFragment(OrderDetailActivity.this, RefundOrderFra.class, bundle);
                }else {
                    bundle.putString("itemId",itemList.get(pos).itemId);
                    bundle.putString("shopId",shopId);
                    bundle.putString("orderId",orderId);
                    ActivitySwitcher.startFragment(OrderDetailActivity.this, RefundOrderDetailFra.class, bundle);
                }

            }
        });

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        imFinish.setOnClickListener(this);

        orderDetail();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        if (event.type.equals(EventCenter.EventType.EVT_DOORDER)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The two bottom buttons are routed by their visible text rather than their id, so one
        // view runs different actions depending on the state orderDetail last showed.
        switch (v.getId()) {
            case R.id.tvLeft:
                onClickEvent(tvLeft.getText().toString());
                break;
            case R.id.tvRight:
                onClickEvent(tvRight.getText().toString());
                break;
            case R.id.imFinish:
                finish();
                break;
        }
    }

    /**
     * 订单详情接口
     */

    private void orderDetail() {
        // The response's state code decides the header text and buttons; the rest fills the
        // address, goods rows, price breakdown and date rows.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpHelper.getInstance().post_json(this, Url.orderDetail, params, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                shopId = bean.shopId;
                maxBonus = bean.maxBonus;
                // An unknown code changes no labels; each branch touches only the views it names,
                // so others keep the layout defaults or whatever an earlier load set, since
                // onResume calls this again.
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
                        right.setVisibility(View.VISIBLE);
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
                        // Example: state "5" with orderInvoice "0" and fapiao "1" shows "去评价" on
                        // the left and "申请开票" on the right; any other combination shows only "去评价"
                        // on the right. fapiao is read only when orderInvoice is "0".
                        if (bean.orderInvoice != null && bean.orderInvoice.equals("0")){
                            if (bean.fapiao.equals("1")) {
                                tvLeft.setText("去评价");
                                tvRight.setText("申请开票");
                            }else {
                                tvRight.setText("去评价");
                                tvLeft.setVisibility(View.GONE);
                            }
                        }else {
                            tvRight.setText("去评价");
                            tvLeft.setVisibility(View.GONE);
                        }
                        break;
                    case "6":
                        tvStateTop.setText("订单已完成");
                        // Example: state "6" with orderInvoice "0" and fapiao "0" gives "查看物流" on
                        // the right; the left always becomes "删除订单".
                        if (bean.orderInvoice != null && bean.orderInvoice.equals("0")){
                            if (bean.fapiao.equals("1")) {
                                tvRight.setText("申请开票");
                            }else {
                                tvRight.setText("查看物流");
                            }
                        }else {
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

                // Clearing and refilling the shared list keeps the adapter bound to it; the
                // itemList from the response replaces every row.
                if (itemList != null) {
                    itemList.clear();
                    itemList.addAll(bean.itemList);
                    for (int i=0;i<itemList.size();i++){
                        // The order-level yuding value is copied onto each row so the adapter can
                        // read it per item.
                        itemList.get(i).yuding = bean.yuding;
                    }
                }
                adapter.notifyDataSetChanged();
                adapter.setState(bean.state);
                // The same total shown in tvAmount; passed to PayOrderFra as "money".
                payMoney = bean.amount;
                tvUserName.setText(bean.username);
                tvPhone.setText(bean.phone);
                tvAddress.setText(bean.address);
                tvShopTitle.setText(bean.shopTitle + " >");
                tvPrice.setText("¥"+bean.price);

                // A fee that compares equal to "0" shows "包邮" instead of a price.
                if (BigDecimalUtils.compare(bean.fee, "0") == 0) {
                    tvFee.setText("包邮");
                } else {
                    tvFee.setText("¥"+bean.fee);
                }
                // A null discount leaves tvDiscount with its previous text.
                if (bean.discount != null){
                    tvDiscount.setText("-¥"+bean.discount);
                }
                tvAmount.setText("¥"+bean.amount);
                tvOrderId.setText(orderId);
                tvCreateDate.setText(bean.createDate);

                // Each date row is hidden when its date is empty; nothing here shows a row again,
                // so rows hidden by the state switch stay hidden even when a date is present.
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

            // Left empty, so a failed load keeps the views from the layout or the previous load.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 用户订单操作接口
     */

    private void editOrder(String type) {
        Map<String, Object> params = new HashMap<>();
        // The user id comes from shared preferences, with null if none was stored.
        params.put("uid", SharePrefUtil.getString(this, "uid", null));
        params.put("orderId", orderId);
        params.put("type", type);
        OkHttpHelper.getInstance().post_json(this, Url.editOrder, params, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Posts the event before finishing; this activity is itself registered for it, so
                // onEvent also calls finish.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 提醒发货
     */
    private void addOrderMsg() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(this, "uid", null));
        params.put("orderId", orderId);
        OkHttpHelper.getInstance().post_json(this, Url.addOrderMsg, params, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Only success gives feedback; errors are left to whatever SpotsCallBack does.
                ToastUtil.show("提醒发货成功");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Maps a button label to its action; labels must match the strings set in orderDetail exactly,
     * or the tap does nothing.
     */
    private void onClickEvent(String str) {

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        switch (str) {
            case "取消订单":
                // CancelOrderFra receives orderId plus type "1".
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(this, CancelOrderFra.class, bundle);
                break;
            case "立即支付":
                // Example: for an order whose amount is "99.00", PayOrderFra gets money "99.00",
                // orderId and orderNum both set to this order's id, maxBonus, and the intent's
                // type.
                bundle.putString("money", payMoney);
                bundle.putString("orderNum", orderId);
                bundle.putString("maxBonus", maxBonus);
                bundle.putString("type", type);
                ActivitySwitcher.startFragment(this, PayOrderFra.class, bundle);
                break;
            case "去评价":
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(this, EvaluateOrderFra.class, bundle);
                break;
            case "确认收货":
                // Only the right button ("确定") confirms receipt via editOrder("3"); the left one
                // just dismisses.
                NormalDialog dialog = new NormalDialog(this, "您确定已收到货了吗？", "取消", "确定", true);
                dialog.show();
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        editOrder("3");
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });
                break;
            case "查看物流":
                bundle.putString("expressCode", expressCode);
                bundle.putString("expressNo", expressNo);
                bundle.putString("expressName", expressName);
                ActivitySwitcher.startFragment(this, WuLiuInfoFra.class, bundle);
                break;
            case "删除订单":
                // Deletion calls editOrder("1") directly, without a confirmation dialog.
                editOrder("1");
                break;
            case "提醒发货":
                addOrderMsg();
                break;
            case "申请开票":
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(this, UserFaPiaoFra.class,bundle);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the activity returns to the front, so changes made in an opened screen
        // show up on return.
        orderDetail();
    }

    /**
     * Handler for request code 1003; it does nothing on success.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {

    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail() {

        ToastUtil.show("请设置电话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen matches requestCode to the @PermissionSuccess or @PermissionFail methods
        // above and calls the right one.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
