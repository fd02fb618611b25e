/*
 * Confirms an order for one item, passed in as a serialized DataBean with a quantity, then submits
 * it and opens payment. initView computes the goods total into price, fills the item views and
 * calls setPrice; it then calls getOneCoupon, which asks the server for one coupon for that total.
 * When that reply arrives, couponBean may be set and setPrice runs again, so the order price shown
 * then includes the coupon. tcAddOrder checks the four inputs, posts the order with couponBean's
 * id when a coupon was found, and opens PayOrderFra with the server's price and order id.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.PayOrderFra;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 确认订单
 */
public class ConfirmYxOrderFra extends TitleFragment implements View.OnClickListener {

    /**
     * Item being ordered, from the "bean" argument; its id, shopId, price, hasYj and yajin feed
     * the totals and the requests.
     */
    private DataBean bean;
    /**
     * Quantity from the "num" argument; getInt gives 0 when the key is absent.
     */
    private int num;
    /**
     * Coupon returned by getOneCoupon; it stays null until then, or when none applies, which keeps
     * couponId out of the order request.
     */
    private DataBean couponBean;
    /**
     * Goods total (bean.price times num, formatted by StringUtil.get2Str); it is shown as the
     * total, sent as the coupon query amount, and used as the base in setPrice.
     */
    private String price;

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.llYj)
    LinearLayout llYj;
    @BindView(R.id.tvYajin)
    TextView tvYajin;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCardNo)
    EditText etCardNo;
    @BindView(R.id.etBeizhu)
    EditText etBeizhu;

    @BindView(R.id.tvTotalGoods)
    TextView tvTotalGoods;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.tvCouponPrice)
    TextView tvCouponPrice;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "提交订单";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_confirm_yx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        bean = (DataBean) getArguments().getSerializable("bean");
        num = getArguments().getInt("num");
        // num is turned into text so that it is passed the same way as bean.price.
        price = StringUtil.get2Str(BigDecimalUtils.multiply(bean.price, num + "") + "");
        tvTotalPrice.setText(price);

        tvSubmit.setOnClickListener(this);

        // Only a hasYj of "1" shows the yajin row; null or any other value hides it, the same test
        // setPrice uses.
        if (bean.hasYj != null && bean.hasYj.equals("1")) {
            tvYajin.setText(StringUtil.get2Str(bean.yajin));
            llYj.setVisibility(View.VISIBLE);
        } else {
            llYj.setVisibility(View.GONE);
        }

        tvShopName.setText(bean.shopName);

        if (!ListUtil.isEmpty(bean.imgs)) {
            GlideUtil.setImag(mContext, bean.imgs.get(0), ivImage);
        }
        tvTitle.setText(bean.title);
        tvPrice.setText(bean.price);

        setPrice();
        // Called after price is set, because price is sent as the amount in the coupon request.
        getOneCoupon();
    }

    /**
     * 提交订单
     */
    private void tcAddOrder() {
        // Fields are checked in the order name, phone, card number, remark; the first empty one
        // gets an error and nothing is sent, so all four, the remark included, are required.
        if (TextUtils.isEmpty(etName.getText())) {
            etName.setError("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            etPhone.setError("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etCardNo.getText())) {
            etCardNo.setError("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etBeizhu.getText())) {
            etBeizhu.setError("请输入备注");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("id", bean.id);
        map.put("count", num);
        if (couponBean != null) {
            map.put("couponId", couponBean.id);
        }
        map.put("name", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("cardNo", etCardNo.getText().toString());
        map.put("beizhu", etBeizhu.getText().toString());

        mOkHttpHelper.post_json(getContext(), Url.tcAddOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                // Saves the returned balance in the shared AppConsts.blance, passes type "3" to
                // PayOrderFra, and finishes this activity once payment is opened.
                AppConsts.blance = resultBean.balance;
                bundle.putString("money", resultBean.price);
                bundle.putString("orderNum", resultBean.orderId);
                bundle.putString("type", "3");
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取一张可用优惠券
     */
    private void getOneCoupon() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("shopId", bean.shopId);
        map.put("price", price);
        mOkHttpHelper.post_json(getContext(), Url.getOneCoupon, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The reply can arrive after onDestroyView has unbound the views; a null llCoupon
                // means the screen is gone, so nothing is updated.
                if (llCoupon == null) {
                    return;
                }
                // A coupon counts only when it has a non-empty id; otherwise couponBean keeps its
                // value and the coupon row is hidden.
                if (resultBean.data != null && StringUtil.isNotEmpty(resultBean.data.id)) {
                    couponBean = resultBean.data;
                    llCoupon.setVisibility(View.VISIBLE);
                    tvCouponPrice.setText("-" + couponBean.price);
                } else {
                    llCoupon.setVisibility(View.GONE);
                }

                // Recomputes the order price now that the coupon result is known.
                setPrice();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Order price = price − coupon price + yajin, where yajin counts only when hasYj is "1" and
     * yajin is non-empty. Example: price "200.00", coupon "20", hasYj "1", yajin "50" gives 200 −
     * 20 + 50 = 230, which is then formatted by get2Str.
     */
    private void setPrice() {
        tvTotalGoods.setText("共" + num + "件");
        tvNum.setText("共" + num + "件");
        double yajinPrice = 0, couponPrice = 0;
        String hasYj = bean.hasYj;
        if (hasYj != null && bean.hasYj.equals("1")) {
            if (StringUtil.isNotEmpty(bean.yajin)) {
                yajinPrice = Double.parseDouble(bean.yajin);
            }
        }

        if (couponBean != null) {
            couponPrice = Double.parseDouble(couponBean.price);
        }

        // price, couponBean.price and bean.yajin must be numeric text, or parseDouble throws.
        double orderPrice = Double.parseDouble(price) - couponPrice + yajinPrice;
        tvOrderPrice.setText(StringUtil.get2Str(orderPrice + ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvSubmit:
                tcAddOrder();
                break;
        }
    }

}
