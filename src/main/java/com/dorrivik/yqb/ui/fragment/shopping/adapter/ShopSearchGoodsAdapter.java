/*
 * Binds each ProductListBean to item_shop_search_goods: the logo through PicassoUtil, the title,
 * and the price prefixed with ¥. Clicks go through the adapter's own one-method listener, which
 * receives only the position.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ProductListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 店铺搜索结果下的商品预览：图片、名称、价格
 */
public class ShopSearchGoodsAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    /**
     * Separate from BaseQuickAdapter's own item click listener. While it is null, clicks are
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShopSearchGoodsAdapter(Context context, List<ProductListBean> list) {
        super(R.layout.item_shop_search_goods, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProductListBean item) {
        PicassoUtil.setImag(mContext, item.productLogo, (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.productTitle);
        // The price is shown as it comes, for example a price of "12.5" reads ¥12.5.
        helper.setText(R.id.tvPrice, "¥" + item.price);
        // A listener is set on every bind. getLayoutPosition is read when the click happens, so a
        // recycled row reports its current position.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
