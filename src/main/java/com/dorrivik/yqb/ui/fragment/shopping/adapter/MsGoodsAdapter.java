/*
 * Binds flash-sale goods rows whose button text comes from one sale state given to the constructor
 * and shared by every row. Each row also shows the price, the remaining stock, and a
 * sold-percentage progress bar with its label. tvBtn is registered through addOnClickListener, so
 * its taps reach the adapter's child-click listener.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

public class MsGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * This single state covers the whole list. Values other than 1, 2 or 3 leave the button text
     * as it was, and a null state makes the switch throw.
     */
    private String state;

    public MsGoodsAdapter(int layoutResId, List<DataListBean> data, String state) {
        super(layoutResId, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.addOnClickListener(R.id.tvBtn);

        TextView tvBtn = helper.getView(R.id.tvBtn);
        ImageView ivImage = helper.getView(R.id.ivImage);

        //抢购状态 1未开始 2抢购中 3已结束
        switch (state) {
            case "1":
                tvBtn.setText("即将开始");
                break;
            case "2":
                tvBtn.setText("正在抢购");
                break;
            case "3":
                tvBtn.setText("已结束");
                break;
        }

        PicassoUtil.setImag(mContext, item.image, ivImage);

        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvPrice, "¥" + item.price);
        helper.setText(R.id.tvStock, "剩余" + item.stock);

        ProgressBar progressbar = helper.getView(R.id.progressbar);
        // Progress is sales / (sales + stock) * 100, truncated to int, and a stock of exactly "0"
        // forces 100. For example, sales 30 and stock 70 give 0.3 * 100 = 30. stock must be
        // non-null, and sales must parse as a number.
        int progress = item.stock.equals("0") ? 100 : (int) BigDecimalUtils.multiply("" + ((Double.parseDouble(item.sales)) / (BigDecimalUtils.add(item.sales, item.stock).doubleValue())), "100").doubleValue();
        progressbar.setProgress(progress);
        helper.setText(R.id.tvProgress, progress + "%");
    }

}
