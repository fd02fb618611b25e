/*
 * User-list rows identical to InviteUserAdapter, including its optional row-tap listener.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;

import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 我的用户列表，与邀请用户同一种行
 */
public class WdyhAdapter extends InviteUserAdapter {

    public WdyhAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
