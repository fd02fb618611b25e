/*
 * Lists users running group-buy sessions. Each row shows an avatar, nickname and head count, plus
 * a live countdown when the item carries a remaining time. BaseQuickAdapter calls convert once per
 * bound item. Taps on the tvGoGroup button are routed through the adapter's child-click mechanism
 * rather than handled here.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.TimeUtil;

import java.util.List;

/**
 * 拼团用户列表
 */
public class GroupUserAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {


    public GroupUserAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Registering tvGoGroup makes its taps reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.tvGoGroup);
        PicassoUtil.setImag(mContext, item.icon, (ImageView) helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvNickName, item.nickname);
        TextView tvQty = (TextView) helper.getView(R.id.tvQty);
        // qty is joined with the unit 人, so 3 becomes "3人".
        tvQty.setText(item.qty + "人");
        SnapUpCountDownTimerView countDownTimerView = (SnapUpCountDownTimerView) helper.getView(R.id.countDownTimerView);
        if (item.times != null) {
            // recycled views may have been hidden for an item without a countdown
            countDownTimerView.setVisibility(View.VISIBLE);
            // times is parsed as a long, and the first three entries of formatDuring1's result
            // become hours, minutes and seconds. A non-numeric string makes parseLong throw
            // NumberFormatException.
            List<Integer> list = TimeUtil.formatDuring1(Long.parseLong(item.times));
            int hour = list.get(0);
            int min = list.get(1);
            int sec = list.get(2);
            countDownTimerView.setTime(hour, min, sec);
            countDownTimerView.start();
            countDownTimerView.setOnFinishListener(new SnapUpCountDownTimerView.OnFinishListener() {
                @Override
                public void onfinish() {

                }
            });
        } else {
            countDownTimerView.setVisibility(View.INVISIBLE);
        }

    }
}
