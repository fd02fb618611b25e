package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class JhdAdapter extends RecyclerView.Adapter<JhdAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    public JhdAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_jhd_shop, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final DataListBean shop = list.get(position);
        holder.tvShopTitle.setText(shop.shopTitle);
        holder.ivCheck.setImageResource(shop.isSelect ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        holder.ivCheck.setOnClickListener(v -> {
            shop.isSelect = !shop.isSelect;
            for (ProductListBean goods : shop.productList) {
                goods.isSelect = shop.isSelect;
            }
            changed(new DoJhdEvent(0, "", ""));
        });
        holder.llGoods.removeAllViews();
        for (ProductListBean goods : shop.productList) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_jhd_goods, holder.llGoods, false);
            ImageView ivCheck = view.findViewById(R.id.ivCheck);
            ivCheck.setImageResource(goods.isSelect ? R.drawable.ic_checked : R.drawable.ic_uncheck);
            ivCheck.setOnClickListener(v -> {
                goods.isSelect = !goods.isSelect;
                boolean all = true;
                for (ProductListBean p : shop.productList) {
                    all = all && p.isSelect;
                }
                shop.isSelect = all;
                changed(new DoJhdEvent(0, "", ""));
            });
            PicassoUtil.setImag(context, goods.productLogo, (ImageView) view.findViewById(R.id.ivImage));
            ((TextView) view.findViewById(R.id.tvTitle)).setText(goods.productTitle);
            ((TextView) view.findViewById(R.id.tvPrice)).setText("¥" + goods.price);
            ((TextView) view.findViewById(R.id.tvMoq)).setText("起批量：" + goods.minQty + "  已选：" + goods.totalQty);
            LinearLayout llSku = view.findViewById(R.id.llSku);
            for (CartListBean sku : goods.cartList) {
                llSku.addView(skuView(sku, llSku));
            }
            holder.llGoods.addView(view);
        }
    }

    private View skuView(final CartListBean sku, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jhd_sku, parent, false);
        ((TextView) view.findViewById(R.id.tvSkuName)).setText(sku.skuTitle);
        ((TextView) view.findViewById(R.id.tvQty)).setText(sku.qty);
        view.findViewById(R.id.ivAdd).setOnClickListener(v -> {
            if (BigDecimalUtils.compare(sku.qty, sku.stock) < 0) {
                sku.qty = (Integer.parseInt(sku.qty) + 1) + "";
                changed(new DoJhdEvent(1, sku.cartId, sku.qty));
            } else {
                ToastUtil.show("库存不足");
            }
        });
        view.findViewById(R.id.ivReduce).setOnClickListener(v -> {
            int qty = Integer.parseInt(sku.qty);
            if (qty > 1) {
                sku.qty = (qty - 1) + "";
                changed(new DoJhdEvent(1, sku.cartId, sku.qty));
            }
        });
        return view;
    }

    private void changed(DoJhdEvent event) {
        EventBus.getDefault().post(event);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvShopTitle;
        LinearLayout llGoods;

        public MyHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvShopTitle = itemView.findViewById(R.id.tvShopTitle);
            llGoods = itemView.findViewById(R.id.llGoods);
        }
    }
}
