/*
 * Renders lesson rows from DataListBean items with a lesson number, title, formatted duration,
 * free badge and lock icon. The styling comes from a course-wide purchase flag and each item's
 * selected and watched state. That flag is shared by every row and can be replaced through
 * setIsBuy. convert styles in layers, so later blocks override what earlier ones set.
 */
package com.dorrivik.yqb.ui.fragment.video.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.TimeUtil;

import java.util.List;

/**
 * 详情目录适配器
 */
public class KcmlAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Compared as text: "1" hides both icons, any other non-null value except "0" hides only the
     * lock, and null or "0" shows the lock on rows that are not free.
     */
    private String isBuy;

    /**
     * Redraws every row, because each row's icons depend on this flag.
     */
    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
        notifyDataSetChanged();
    }

    public KcmlAdapter(List<DataListBean> dataList, String isBuy) {
        super(R.layout.item_kcml, dataList);
        this.isBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean item) {

        FrameLayout frameLayout = baseViewHolder.getView(R.id.item);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvMiao = baseViewHolder.getView(R.id.tvMiao);
        TextView tvKeShi = baseViewHolder.getView(R.id.tvKeShi);
        ImageView ivIsFree = baseViewHolder.getView(R.id.ivIsFree);
        ImageView ivSuo = baseViewHolder.getView(R.id.ivSuo);

        tvKeShi.setText("第" + item.keshi + "课时");

        tvTitle.setText(item.title);

        // A non-empty miao must be an integer string, or Integer.parseInt throws
        // NumberFormatException while binding. The empty case clears the text so a recycled row
        // drops its old duration.
        if (StringUtil.isNotEmpty(item.miao)) {
            tvMiao.setText(TimeUtil.formatSurplus2(Integer.parseInt(item.miao)));
        } else {
            tvMiao.setText("");
        }

        // Free rows show the badge and never the lock; for other rows the lock follows isBuy, e.g.
        // "2" hides it while null or "0" shows it.
        if (item.isFree != null && item.isFree.equals("1")) {
            ivIsFree.setVisibility(View.VISIBLE);
            ivSuo.setVisibility(View.GONE);
        } else {
            ivIsFree.setVisibility(View.GONE);
            if (isBuy != null && !isBuy.equals("0")) {
                ivSuo.setVisibility(View.GONE);
            } else {
                ivSuo.setVisibility(View.VISIBLE);
            }
        }

        // A fully bought course ("1") hides both icons, whatever the block above chose.
        if (isBuy != null && isBuy.equals("1")) {
            ivSuo.setVisibility(View.GONE);
            ivIsFree.setVisibility(View.GONE);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvKeShi.setTextColor(Color.parseColor("#333333"));
            tvMiao.setTextColor(Color.parseColor("#333333"));
            frameLayout.setBackgroundResource(R.drawable.bg_border_dddddd_10dp);
        } else {
            tvTitle.setTextColor(Color.parseColor("#FF9C01"));
            tvKeShi.setTextColor(Color.parseColor("#FF9C01"));
            tvMiao.setTextColor(Color.parseColor("#FF9C01"));
            frameLayout.setBackgroundResource(R.drawable.bg_border_ff9c01_10dp);
        }


        // Selection wins over watched state, so a selected row is blue even when issee is "1".
        // Watched rows are greyed out and the rest are dark grey, both with the grey border.
        if (item.isSelect) {
            tvTitle.setTextColor(Color.parseColor("#1F98FF"));
            tvKeShi.setTextColor(Color.parseColor("#1F98FF"));
            tvMiao.setTextColor(Color.parseColor("#1F98FF"));
            frameLayout.setBackgroundResource(R.drawable.bg_border_1f98ff_10dp);
        } else if (item.issee != null && item.issee.equals("1")) {
            frameLayout.setBackgroundResource(R.drawable.bg_border_dddddd_10dp);
            tvTitle.setTextColor(Color.parseColor("#dddddd"));
            tvKeShi.setTextColor(Color.parseColor("#dddddd"));
            tvMiao.setTextColor(Color.parseColor("#dddddd"));
        } else {
            frameLayout.setBackgroundResource(R.drawable.bg_border_dddddd_10dp);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvKeShi.setTextColor(Color.parseColor("#333333"));
            tvMiao.setTextColor(Color.parseColor("#333333"));
        }
    }
}
