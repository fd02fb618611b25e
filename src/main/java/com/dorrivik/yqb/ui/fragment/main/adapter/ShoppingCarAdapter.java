package com.dorrivik.yqb.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.CartListBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.event.DoCarEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 购物车按店铺分组：店铺全选、删除本店选中商品，店内商品由 ShoppingCarGoodsAdapter 显示。
 * 选中状态变化后发 DoCarEvent（type 0，不改数量），页面据此重算合计
 */
public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.MyHolder> {
    private Context context;
    private List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    /**
     * OnItemClick：点了店铺的"删除"
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShoppingCarAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_car_shop, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        final DataListBean shop = list.get(position);
        myHolder.tvShopTitle.setText(shop.shopTitle);
        myHolder.ivCheck.setImageResource(shop.isSelect ? R.drawable.ic_check_xy : R.drawable.ic_uncheck_xy);
        myHolder.ivCheck.setOnClickListener(v -> {
            shop.isSelect = !shop.isSelect;
            for (CartListBean goods : shop.cartList) {
                goods.isSelect = shop.isSelect;
            }
            selectChanged();
        });
        myHolder.tvDelete.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnItemClick(position);
        });
        myHolder.rvGoods.setAdapter(new ShoppingCarGoodsAdapter(context, shop.cartList, pos -> {
            shop.cartList.get(pos).isSelect = !shop.cartList.get(pos).isSelect;
            boolean all = true;
            for (CartListBean goods : shop.cartList) {
                all = all && goods.isSelect;
            }
            shop.isSelect = all;
            selectChanged();
        }));
    }

    private void selectChanged() {
        notifyDataSetChanged();
        EventBus.getDefault().post(new DoCarEvent(0, "", ""));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvShopTitle, tvDelete;
        RecyclerView rvGoods;

        public MyHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvShopTitle = itemView.findViewById(R.id.tvShopTitle);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            rvGoods = itemView.findViewById(R.id.rvGoods);
            rvGoods.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
