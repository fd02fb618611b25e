/*
 * Shows one confirm-order row per shop: its cart goods, freight, coupon, subtotal and an editable
 * remark, each backed by a DataListBean. Binding walks the shop's cartList to add goods views and
 * sum price times quantity. It then adds freight and subtracts any coupon to get the payable
 * amount, which it writes back into the bean's shopTotalPrice. Typed remarks are copied into the
 * bean as they change, and coupon taps go out through an optional listener with the row position.
 * getFreight computes a weight-based freight per product from first-weight and additional-weight
 * prices.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.CartListBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.ViewHolder> {

    private Context context;

    /**
     * Beans are both read and written during binding (shopTotalPrice and remarks), so this list is
     * state shared with whoever passed it in.
     */
    private List<DataListBean> list;

    public ConfirmOrderAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    private OnCouponClickListener onCouponClickListener;

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.tvShopTitle.setText(list.get(i).shopTitle);
        viewHolder.llGoods.removeAllViews();
        // total becomes the payable amount and total1 the goods subtotal; both receive the same
        // per-item sums.
        double total = 0;
        double total1 = 0;
        for (int i1 = 0; i1 < list.get(i).cartList.size(); i1++) {
            addGoods(viewHolder.llGoods, list.get(i).cartList.get(i1));
            total = BigDecimalUtils.add("" + total, "" + BigDecimalUtils.multiply(list.get(i).cartList.get(i1).price, list.get(i).cartList.get(i1).qty));
            total1 =BigDecimalUtils.add("" + total1, "" + BigDecimalUtils.multiply(list.get(i).cartList.get(i1).price, list.get(i).cartList.get(i1).qty));
        }

        // A null freight, or one comparing equal to "0", shows the free-shipping label and adds
        // nothing; any other value is parsed as a double and added.
        if (list.get(i).freight == null || BigDecimalUtils.compare(list.get(i).freight, "0") == 0) {
            viewHolder.tvFreight.setText("包邮");
        } else {
            total += Double.parseDouble(list.get(i).freight);
            viewHolder.tvFreight.setText(list.get(i).freight);
        }

        // A null couponMoney shows the select prompt; otherwise the amount is parsed, subtracted
        // and shown with a minus sign.
        if (list.get(i).couponMoney == null) {
            viewHolder.tvCoupon.setText("请选择");
        } else {
            total -= Double.parseDouble(list.get(i).couponMoney);
            viewHolder.tvCoupon.setText("-¥" + list.get(i).couponMoney);
        }
        // For example, a goods sum of 25.0 with freight "5" and coupon "3" stores "27.0" in
        // shopTotalPrice, while the label below still shows 25.0 from total1.
        list.get(i).shopTotalPrice=new BigDecimal(""+total).toString();
        viewHolder.tvShopTotalPrice.setText("店铺总计：￥" +new BigDecimal(""+total1));
        viewHolder.tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCouponClickListener != null) {
                    onCouponClickListener.OnCouponClick(i);
                }
            }
        });
        // The old watcher must come off before setText, or loading this row's remark would write
        // it into the bean the holder was last bound to.
        if (viewHolder.remarksWatcher != null) {
            viewHolder.etRemarks.removeTextChangedListener(viewHolder.remarksWatcher);
        }
        viewHolder.etRemarks.setText(list.get(i).remarks);
        viewHolder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                list.get(i).remarks = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Added after setText so loading the stored remark does not fire a write-back; from here
        // each keystroke stores the full text in the bean at this position.
        viewHolder.etRemarks.addTextChangedListener(viewHolder.remarksWatcher);
    }

    /**
     * 运费，首重价格加上续重*续重价格
     */
    private String getFreight(List<CartListBean> shopCartList) {
        // Keeps the first entry for each productId, in order; later entries with the same id are
        // dropped.
        List<CartListBean> cartList = new ArrayList<>();
        //去重
        for (int i = 0; i < shopCartList.size(); i++) {
            if (i == 0) {
                cartList.add(shopCartList.get(i));
            } else {
                boolean have = false;
                for (int j = 0; j < cartList.size(); j++) {
                    if (cartList.get(j).productId.equals(shopCartList.get(i).productId)) {
                        have = true;
                    }
                }
                if (!have) {
                    cartList.add(shopCartList.get(i));
                }
            }
        }

        //计算同运费模板的商品所有总重量
        double big_total = 0;
        // Each distinct product collects all its cart entries and sums weight times qty over them;
        // the sum is compared with the first entry's firstKg.
        for (int i = 0; i < cartList.size(); i++) {
            List<CartListBean> beanList = new ArrayList<>();
            for (int j = 0; j < shopCartList.size(); j++) {
                if (shopCartList.get(j).productId.equals(cartList.get(i).productId)) {
                    beanList.add(shopCartList.get(j));
                }
            }
            double total = 0;
            for (int j = 0; j < beanList.size(); j++) {
                total += BigDecimalUtils.multiply(beanList.get(j).weight, beanList.get(j).qty);
            }
            //同运费模板，所有单位总重
            if (BigDecimalUtils.compare("" + total, beanList.get(0).firstKg) <= 0) {
                //重量不超过首重
                big_total += Double.parseDouble(shopCartList.get(i).firstPrice);
            } else {
                //重量大于首重
                int n;
                // n counts started additional-weight steps: with an excess of 3 over the first
                // weight and addKg 1.5, n is 2; an excess of 3.2 gives 3.
                if (BigDecimalUtils.subtract("" + total, shopCartList.get(i).firstKg).doubleValue()
                        % Double.parseDouble(shopCartList.get(i).addKg) == 0) {
                    //整除时n的数量
                    n = (int) (BigDecimalUtils.subtract("" + total, shopCartList.get(i).firstKg).doubleValue() /
                            Double.parseDouble(shopCartList.get(i).addKg));
                } else {
                    //不整除时n的数量
                    n = (int) (BigDecimalUtils.subtract("" + total, shopCartList.get(i).firstKg).doubleValue() /
                            Double.parseDouble(shopCartList.get(i).addKg)) + 1;
                }
                big_total += BigDecimalUtils.add(shopCartList.get(i).firstPrice,
                        "" + BigDecimalUtils.multiply(shopCartList.get(i).addPrice, "" + n));
            }
        }
        // Returned as the double's string form, so an empty cart gives "0.0".
        return "" + big_total;
    }

    /**
     * Builds one goods line from a cart entry, prefixing the price with "¥" and the quantity with
     * "x ", and appends it to the shop's goods area.
     */
    private void addGoods(LinearLayout llGoods, CartListBean cartListBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_confirm_order, null, false);
        RoundedImageView ivImage = view.findViewById(R.id.ivImage);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSkuName = view.findViewById(R.id.tvSkuName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvQty = view.findViewById(R.id.tvQty);
        PicassoUtil.setImag(context, cartListBean.image, ivImage);
        tvTitle.setText(cartListBean.title);
        tvSkuName.setText(cartListBean.skuName);
        tvPrice.setText("¥" + cartListBean.price);
        tvQty.setText("x " + cartListBean.qty);
        llGoods.addView(view);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvShopTitle)
        TextView tvShopTitle;
        @BindView(R.id.llGoods)
        LinearLayout llGoods;
        @BindView(R.id.tvShopTotalPrice)
        TextView tvShopTotalPrice;
        @BindView(R.id.tvFreight)
        TextView tvFreight;
        @BindView(R.id.tvCoupon)
        TextView tvCoupon;
        @BindView(R.id.etRemarks)
        EditText etRemarks;
        /**
         * Holds the watcher attached by the latest bind so the next bind of this holder can remove
         * it.
         */
        TextWatcher remarksWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the row whose coupon field was tapped.
     */
    public interface OnCouponClickListener {
        void OnCouponClick(int i);
    }
}
