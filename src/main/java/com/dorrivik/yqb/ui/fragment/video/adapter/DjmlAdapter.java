/*
 * Renders episode cells from ChildBean items and labels each one as unlocked, free for a limited
 * time, or priced, styling the cell to match. A single price string, fixed at construction, is
 * shown on every paid cell.
 */
package com.dorrivik.yqb.ui.fragment.video.adapter;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ChildBean;

import java.util.List;

/**
 * 详情目录适配器
 */
public class DjmlAdapter extends BaseQuickAdapter<ChildBean, BaseViewHolder> {

    /**
     * Shown after a ¥ sign on cells that are neither bought nor free; it is not read from the
     * item, so all such cells show the same amount.
     */
    private String price;

    public DjmlAdapter(List<ChildBean> dataList, String price) {
        super(R.layout.item_djml, dataList);
        this.price = price;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChildBean item) {

        FrameLayout frameLayout = baseViewHolder.getView(R.id.item);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvState = baseViewHolder.getView(R.id.tvState);

        // Builds the label from item.ji, e.g. ji 5 gives 第5集.
        tvTitle.setText("第"+item.ji+"集");

        // Bought takes priority over free, so an item with isBuy "1" and isFree "1" shows as
        // unlocked, and null flags fall through to the paid case. Every branch sets the text, the
        // text colour and both backgrounds, so a recycled cell is fully reset.
        if (item.isBuy != null && item.isBuy.equals("1")) {
            tvState.setText("已解锁");
            tvState.setBackgroundResource(R.drawable.bg_yjs_ji);
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            frameLayout.setBackgroundResource(R.drawable.bg_selected_jj);
        } else if (item.isFree != null && item.isFree.equals("1")) {
            tvState.setText("限时免费");
            tvState.setBackgroundResource(R.drawable.bg_xsmf_ji);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            frameLayout.setBackgroundResource(R.drawable.bg_xxmf_jj);
        } else {
            tvState.setText("¥" + price);
            tvState.setBackgroundResource(R.drawable.bg_price_ji);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            frameLayout.setBackgroundResource(R.drawable.bg_sf_jj);
        }
    }
}
