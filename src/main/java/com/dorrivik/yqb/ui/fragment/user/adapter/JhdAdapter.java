/*
 * Builds the purchase list as one RecyclerView row per shop. Each shop's products, and each
 * product's SKU lines, are inflated by hand into nested LinearLayouts. Selection and quantity live
 * on the beans themselves. Every click changes the beans and then calls changed, which posts the
 * event and rebinds all rows from the updated beans.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.CartListBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ProductListBean;
import com.dorrivik.yqb.event.DoJhdEvent;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 进货单：店铺 → 商品（起批量、阶梯价）→ 规格数量。
 * 改数量发 DoJhdEvent(1, cartId, qty)，改选中发 DoJhdEvent(0)；页面收到后重算总数量、阶梯价和合计，这里再刷新显示
 */
public class JhdAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public JhdAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_jhd_shop, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataListBean shop) {
        helper.setText(R.id.tvShopTitle, shop.shopTitle);
        // The shop tick reflects shop.isSelect, which the product clicks below keep in step with
        // its products.
        helper.setImageResource(R.id.ivCheck, shop.isSelect ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        helper.getView(R.id.ivCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the shop pushes the same state to every product, so shop and product
                // ticks agree after this click.
                shop.isSelect = !shop.isSelect;
                for (ProductListBean goods : shop.productList) {
                    goods.isSelect = shop.isSelect;
                }
                // Type 0 with an empty cart id and quantity signals a selection change only.
                changed(new DoJhdEvent(0, "", ""));
            }
        });
        LinearLayout llGoods = helper.getView(R.id.llGoods);
        // Rows are recycled, so earlier product views are cleared before re-inflating. Without
        // this, each rebind would append duplicate products.
        llGoods.removeAllViews();
        for (final ProductListBean goods : shop.productList) {
            BaseViewHolder goodsHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_jhd_goods, llGoods, false));
            goodsHolder.setImageResource(R.id.ivCheck, goods.isSelect ? R.drawable.ic_checked : R.drawable.ic_uncheck);
            goodsHolder.getView(R.id.ivCheck).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.isSelect = !goods.isSelect;
                    // The shop is ticked only when every product is. For example, products ticked
                    // true and false give all = false, while an empty productList leaves all true.
                    boolean all = true;
                    for (ProductListBean p : shop.productList) {
                        all = all && p.isSelect;
                    }
                    shop.isSelect = all;
                    changed(new DoJhdEvent(0, "", ""));
                }
            });
            PicassoUtil.setImag(mContext, goods.productLogo, (ImageView) goodsHolder.getView(R.id.ivImage));
            goodsHolder.setText(R.id.tvTitle, goods.productTitle);
            goodsHolder.setText(R.id.tvPrice, "¥" + goods.price);
            // minQty and totalQty are shown as received; this adapter does not check the selection
            // against the minimum.
            goodsHolder.setText(R.id.tvMoq, "起批量：" + goods.minQty + "  已选：" + goods.totalQty);
            LinearLayout llSku = goodsHolder.getView(R.id.llSku);
            // Each product view is freshly inflated, so its SKU container starts empty and needs
            // no clearing.
            for (CartListBean sku : goods.cartList) {
                llSku.addView(skuView(sku, llSku));
            }
            llGoods.addView(goodsHolder.itemView);
        }
    }

    /**
     * Inflates one SKU line with its name, its quantity, and plus/minus buttons that edit sku.qty
     * in place.
     */
    private View skuView(final CartListBean sku, ViewGroup parent) {
        BaseViewHolder skuHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_jhd_sku, parent, false));
        skuHolder.setText(R.id.tvSkuName, sku.skuTitle);
        skuHolder.setText(R.id.tvQty, sku.qty);
        skuHolder.getView(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one only while qty is below stock, compared as numbers by BigDecimalUtils.
                // For example, qty 4 with stock 5 becomes 5, and the next tap shows the
                // out-of-stock toast instead.
                if (BigDecimalUtils.compare(sku.qty, sku.stock) < 0) {
                    // qty is kept as a decimal integer string, parsed, incremented and turned back
                    // into a string.
                    sku.qty = (Integer.parseInt(sku.qty) + 1) + "";
                    // Type 1 carries the cart id and the new quantity string.
                    changed(new DoJhdEvent(1, sku.cartId, sku.qty));
                } else {
                    ToastUtil.show("库存不足");
                }
            }
        });
        skuHolder.getView(R.id.ivReduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = Integer.parseInt(sku.qty);
                // The quantity never drops below 1 here; at 1 the minus tap does nothing and posts
                // no event.
                if (qty > 1) {
                    sku.qty = (qty - 1) + "";
                    changed(new DoJhdEvent(1, sku.cartId, sku.qty));
                }
            }
        });
        return skuHolder.itemView;
    }

    /**
     * Posts the event on the default EventBus, then rebinds every row so ticks and quantities
     * redraw from the changed beans.
     */
    private void changed(DoJhdEvent event) {
        EventBus.getDefault().post(event);
        notifyDataSetChanged();
    }
}
