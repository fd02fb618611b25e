/*
 * Binds one row per shop and nests a RecyclerView of that shop's cartList items inside it. Shop
 * and item checkmarks change the isSelect flags on the bean objects themselves. After any change,
 * selectChanged rebinds every row, which recreates each nested list, and then posts the event.
 * Delete taps are only forwarded, as the shop's layout position, to the listener; the Context
 * argument is not kept.
 */
package com.dorrivik.yqb.ui.fragment.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
public class ShoppingCarAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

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
        super(R.layout.item_shopping_car_shop, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DataListBean shop) {
        helper.setText(R.id.tvShopTitle, shop.shopTitle);
        helper.setImageResource(R.id.ivCheck, shop.isSelect ? R.drawable.ic_check_xy : R.drawable.ic_uncheck_xy);
        helper.getView(R.id.ivCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop flag is flipped first and then copied to every item, so all items
                // follow the shop's new state.
                shop.isSelect = !shop.isSelect;
                for (CartListBean goods : shop.cartList) {
                    goods.isSelect = shop.isSelect;
                }
                selectChanged();
            }
        });
        helper.getView(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
        // A new layout manager and goods adapter are created on each bind, so the nested list
        // always reflects the current cartList flags.
        RecyclerView rvGoods = helper.getView(R.id.rvGoods);
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(new ShoppingCarGoodsAdapter(mContext, shop.cartList, new ShoppingCarGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                // The shop stays selected only if every item is. Example: with items [true, true,
                // false], a tap on the third gives all true, so the shop is selected; a later tap
                // on any item clears it. An empty cartList leaves all true.
                shop.cartList.get(pos).isSelect = !shop.cartList.get(pos).isSelect;
                boolean all = true;
                for (CartListBean goods : shop.cartList) {
                    all = all && goods.isSelect;
                }
                shop.isSelect = all;
                selectChanged();
            }
        }));
    }

    /**
     * notifyDataSetChanged must come first so the checkmarks redraw, and then the event lets the
     * page recompute totals from the same flags.
     */
    private void selectChanged() {
        notifyDataSetChanged();
        EventBus.getDefault().post(new DoCarEvent(0, "", ""));
    }
}
