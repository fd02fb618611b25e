/*
 * Shows one order's detail, loaded from the server by its id, and offers two bottom buttons whose
 * labels depend on the order state. onCreate binds the views, sizes the status-bar spacer,
 * registers for EVT_DOORDER and loads the detail. onResume loads it again, so the first start
 * sends the request twice. orderDetail fills the views and sets the button labels; onClick passes
 * the clicked label to onClickEvent, which maps it back to pay, refund, review, show code or
 * cancel. Refund and cancel post to the server, broadcast EVT_DOORDER and close, and any
 * EVT_DOORDER received closes this screen too.
 */
package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.dialog.HxmDialog;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.order.EvaluateBdOrderFra;
import com.dorrivik.yqb.ui.fragment.order.PayOrderFra;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Implements OnClickListener for the two action buttons and the back icon, and EventListener so
 * that an order change anywhere closes this detail view.
 */
public class OrderDetailBdActivity extends BaseFragAct implements View.OnClickListener, EventCenter.EventListener {
    @BindView(R.id.imFinish)
    ImageView imFinish;
    @BindView(R.id.tvStateTop)
    TextView tvStateTop;
    @BindView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @BindView(R.id.ivGoodsImg)
    RoundedImageView ivGoodsImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    @BindView(R.id.llHeDate)
    LinearLayout llHeDate;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    @BindView(R.id.tvHeDate)
    TextView tvHeDate;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.llApplyDate)
    LinearLayout llApplyDate;
    @BindView(R.id.tvApplyDate)
    TextView tvApplyDate;
    @BindView(R.id.llCancelDate)
    LinearLayout llCancelDate;
    @BindView(R.id.tvCancelDate)
    TextView tvCancelDate;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.vitool)
    View vitool;
    /**
     * orderId comes from the launching intent; payMoney holds the last loaded amount and is passed
     * on to the pay screen.
     */
    private String orderId, payMoney;
    /**
     * Last successfully loaded detail; it stays null until the first response with data arrives,
     * which is why the code dialog checks it.
     */
    private DataBean detailBean;
    @BindView(R.id.tvYajin)
    TextView tvYajin;
    @BindView(R.id.llYaJin)
    LinearLayout llYaJin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_bd);
        ButterKnife.bind(this);
        // The transparent status bar lets content draw under it, so the vitool spacer below is
        // sized to push the layout down by the bar's height.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();  //透明状态栏，不写默认透明色
        mImmersionBar.init();
        int statusBarHeight1 = -1;
        // Looks up the platform's status_bar_height dimension; getIdentifier returns 0 when it is
        // not found, and the spacer then gets height 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight1 = 0;
        }
        // The cast requires vitool's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        vitool.setLayoutParams(layoutParams);
        // Registering here means the EVT_DOORDER that this screen sends after a refund or cancel
        // also comes back to onEvent.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);
        // The id is sent as-is to the detail, refund and cancel requests; if the extra is missing
        // it is null.
        orderId = getIntent().getStringExtra("id");
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        imFinish.setOnClickListener(this);
        orderDetail();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        // Any EVT_DOORDER closes the screen, whether it came from this activity or another sender.
        if (event.type.equals(EventCenter.EventType.EVT_DOORDER)) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imFinish:
                finish();
                break;
            case R.id.tvLeft:
                // The action is chosen from the button's current text, so the labels set in
                // orderDetail must match the strings in onClickEvent exactly.
                onClickEvent(tvLeft.getText().toString());
                break;
            case R.id.tvRight:
                onClickEvent(tvRight.getText().toString());
                break;
        }
    }

    private void orderDetail() {
        // The detail request uses the inherited userId field, while refund and cancel read uid
        // from shared preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("uid", userId);
        OkHttpHelper.getInstance().post_json(this, Url.bdOrderInfo, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                // A response without data changes nothing, leaving whatever the views already
                // show.
                if (rb.data != null) {
                    detailBean = rb.data;
                    // The state string picks the title and button labels. For example, "2" gives
                    // the title "待核销" with the right button "查看核销码" and the left "退款". States "4"
                    // to "9" hide the whole bottom bar, and an unlisted state leaves the texts as
                    // they were.
                    switch (rb.data.state) {
                        case "1":
                            tvStateTop.setText("待付款");
                            tvRight.setText("立即支付");
                            tvLeft.setText("取消订单");
                            break;
                        case "2":
                            tvStateTop.setText("待核销");
                            tvRight.setText("查看核销码");
                            tvLeft.setText("退款");
                            break;
                        case "3":
                            tvStateTop.setText("已核销");
                            tvRight.setText("去评价");
                            tvLeft.setVisibility(View.GONE);
                            break;
                        case "4":
                            tvStateTop.setText("已完成");
                            llBottom.setVisibility(View.GONE);
                            break;
                        case "5":
                            tvStateTop.setText("已过期");
                            llBottom.setVisibility(View.GONE);
                            break;
                        case "6":
                            tvStateTop.setText("退款中");
                            llBottom.setVisibility(View.GONE);
                            break;
                        case "7":
                            tvStateTop.setText("已退款");
                            llBottom.setVisibility(View.GONE);
                            break;
                        case "8":
                            tvStateTop.setText("已取消");
                            llBottom.setVisibility(View.GONE);
                            break;
                        case "9":
                            tvStateTop.setText("退款被驳回");
                            llBottom.setVisibility(View.GONE);
                            break;
                    }
                    // The amount is kept as text and forwarded unchanged as "money" when paying.
                    payMoney = rb.data.amout;
                    tvTitle.setText(rb.data.goodsName);
                    GlideUtil.setImag(OrderDetailBdActivity.this, rb.data.goodsImg, ivGoodsImg);
                    tvShopTitle.setText(rb.data.shopTitle);
                    tvGoodsPrice.setText("¥" + rb.data.price);
                    // The subtotal is count times unit price, computed by BigDecimalUtils from the
                    // two strings; for example, count 2 and price 9.9 give 19.8.
                    tvPrice.setText("¥" + BigDecimalUtils.multiply(rb.data.count, rb.data.price));
                    // With no discount the row keeps its layout text, since nothing sets it on the
                    // null case.
                    if (rb.data.disPrice != null) {
                        tvDiscount.setText("-¥" + rb.data.disPrice);
                    }
                    tvAmount.setText("¥" + rb.data.amout);
                    tvOrderId.setText(rb.data.orderNo);
                    tvCreateDate.setText(rb.data.createDate);
                    tvCount.setText("x" + rb.data.count);
                    // Each optional date row is shown only when its date is non-empty and hidden
                    // otherwise, so a reload after a state change updates every row.
                    if (!StringUtil.isEmpty(rb.data.cancelDate)) {
                        llCancelDate.setVisibility(View.VISIBLE);
                        tvCancelDate.setText(rb.data.cancelDate);
                    } else {
                        llCancelDate.setVisibility(View.GONE);
                    }

                    if (!StringUtil.isEmpty(rb.data.payDate)) {
                        llPayTime.setVisibility(View.VISIBLE);
                        tvPayDate.setText(rb.data.payDate);
                    } else {
                        llPayTime.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(rb.data.applyDate)) {
                        llApplyDate.setVisibility(View.VISIBLE);
                        tvApplyDate.setText(rb.data.applyDate);
                    } else {
                        llApplyDate.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(rb.data.endDate)) {
                        llEndDate.setVisibility(View.VISIBLE);
                        tvEndDate.setText(rb.data.endDate);
                    } else {
                        llEndDate.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(rb.data.heDate)) {
                        llHeDate.setVisibility(View.VISIBLE);
                        tvHeDate.setText(rb.data.heDate);
                    } else {
                        llHeDate.setVisibility(View.GONE);
                    }
                    // The deposit row needs yajin to be non-null and hasyj equal to "1". Because
                    // hasyj is dereferenced, it must be present whenever yajin is.
                    if (detailBean.yajin != null && detailBean.hasyj.equals("1")) {
                        llYaJin.setVisibility(View.VISIBLE);
                        tvYajin.setText("¥" + detailBean.yajin);
                    } else {
                        llYaJin.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Requests a refund for orderId. On success it broadcasts EVT_DOORDER so that listening
     * screens react, then closes; that broadcast also reaches this activity's own onEvent.
     */
    private void bdOrderTui() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(this, "uid", null));
        map.put("id", orderId);
        OkHttpHelper.getInstance().post_json(this, Url.bdOrderTui, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                OrderDetailBdActivity.this.finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //取消订单
    private void bdOrderCancel() {
        // Follows the same flow as bdOrderTui but posts to Url.bdOrderCancel: success broadcasts
        // EVT_DOORDER and closes, while failure does nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(this, "uid", null));
        map.put("id", orderId);
        OkHttpHelper.getInstance().post_json(this, Url.bdOrderCancel, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                OrderDetailBdActivity.this.finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 订单状态的点击
     *
     * @param title 按钮文字
     */
    private void onClickEvent(String title) {
        // state stays -1 when the label matches none of the five strings, such as a label still
        // holding its layout text, and then nothing happens.
        int state = -1;
        int PAY = 0;
        int REFUND_APPLY = 1;
        int PAYCOMMENT = 2;
        int SEECODE = 3;
        int CANCEL_ORDER = 4;
        switch (title) {
            case "立即支付":
                state = PAY;
                break;
            case "退款":
                state = REFUND_APPLY;
                break;
            case "去评价":
                state = PAYCOMMENT;
                break;
            case "查看核销码":
                state = SEECODE;
                break;
            case "取消订单":
                state = CANCEL_ORDER;
                break;
        }
        // The order id goes into the bundle for every action, though only pay and review use the
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        switch (state) {
            case -1:
                break;
            case 0:// 去支付
                // The pay screen receives the loaded amount, the order id (not orderNo) as
                // "orderNum", and type "3".
                bundle.putString("money", payMoney);
                bundle.putString("orderNum", orderId);
                bundle.putString("type", "3");
                ActivitySwitcher.startFragment(this, PayOrderFra.class, bundle);
                break;
            case 1:
                // Refund asks for confirmation first; only the right "确定" button sends the
                // request, and the left button just closes the dialog.
                NormalDialog dialog = new NormalDialog(this, "需要商家审核，确定要申请退款吗？", "取消", "确定", true);
                dialog.show();
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        bdOrderTui();
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });
                break;
            case 4:
                // Cancelling also needs confirmation through the right button before bdOrderCancel
                // runs.
                NormalDialog dialog1 = new NormalDialog(this, "确定要取消订单吗？", "取消", "确定", true);
                dialog1.show();
                dialog1.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        bdOrderCancel();
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });
                break;

            case 3:// 查看核销码
                // Before the first load succeeds there is no code to show, so a tap does nothing.
                if (detailBean != null) {
                    new HxmDialog(this, detailBean.hxcode).show();
                }

                break;
            case 2:// 去评价
                bundle.putString("orderId", orderId);
                // Opens the review screen for this order; returning triggers onResume, which
                // reloads the state.
                ActivitySwitcher.startFragment(this, EvaluateBdOrderFra.class, bundle);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made in the pay or review screens, at the cost
        // of a second request right after onCreate.
        orderDetail();
    }
}
