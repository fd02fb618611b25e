/*
 * Binds each tracking record's AcceptStation and AcceptTime fields into the two text views of
 * item_wu_liu, in the order the list holds them. The Context argument is not stored.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 物流轨迹：站点描述和时间
 */
public class WuLiuAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public WuLiuAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_wu_liu, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.tvStation, item.AcceptStation);
        helper.setText(R.id.tvTime, item.AcceptTime);
    }
}
