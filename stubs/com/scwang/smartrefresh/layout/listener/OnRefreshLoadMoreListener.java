// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (not served by any registry here);
// com.scwang.smartrefresh.layout.SmartRefreshLayout hands its calls on from the served 2.x kernel.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
