/*
 * Declares package-private view fields for a list with pull-to-refresh, an empty state and two
 * text views, and has no behaviour of its own.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的礼包: the views WdlbFra_ViewBinding fills. No screen opens it.
 */
public class WdlbFra {
    ImageView ivNoData;
    TextView tvNoData;
    LinearLayout llNoData;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvGifeNum;
    TextView tvWdqy;
}
