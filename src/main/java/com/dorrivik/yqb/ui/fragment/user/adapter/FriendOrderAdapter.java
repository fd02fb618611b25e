/*
 * Shows friends' purchase records with DhjlAdapter's row layout and binding; the Context argument
 * is only passed on.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 好友消费记录，与代售订单记录同一种行
 */
public class FriendOrderAdapter extends DhjlAdapter {

    public FriendOrderAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
