/*
 * Binds live-room user rows: the icon, the nickname and a mute button whose label follows
 * isForbid. Taps on mute and kick go through the adapter's child-click listener.
 */
package com.dorrivik.yqb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 直播间用户，主播可禁言、踢出
 */
public class RoomUserAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public RoomUserAdapter(List<DataListBean> data) {
        super(R.layout.item_room_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.icon, helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvNickName, item.nickname);
        // Only isForbid equal to "1" counts as muted; any other value, null included, shows the
        // mute action.
        helper.setText(R.id.tvBanned, "1".equals(item.isForbid) ? "已禁言" : "禁言");
        helper.addOnClickListener(R.id.tvBanned, R.id.tvKick);
    }
}
