// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by any registry here): the 1.x name for the
// served 2.x kernel's interface, whose members (finishRefresh, finishLoadMore, setNoMoreData ...) the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
