// Stand-in for SmartRefreshLayout 1.x (package com.scwang.smartrefresh.layout), which no registry here serves.
// It hands on to the served 2.x kernel (io.github.scwang90:refresh-layout-kernel 2.0.5) and maps the app's
// 1.x listener onto the 2.x one, so pull-to-refresh and load-more call the app's listeners.
// The served 2.0.5 kernel is compiled against the old support library; two of its paths need support classes
// that are not on the class path (design's CoordinatorLayout, support NestedScrollView/RecyclerView), and are
// steered around below.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.wrapper.RefreshContentWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedList;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // The 2.x kernel needs a header and footer; layouts give none, so the classic ones are the default.
        setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        super.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        wrapContent();
    }

    @Override
    protected void onAttachedToWindow() {
        wrapContent();
        super.onAttachedToWindow();
    }

    /** Puts the content view (the first child that is no header or footer) in the androidx-aware wrapper. */
    private void wrapContent() {
        if (mRefreshContent instanceof AndroidxContent) {
            return;
        }
        View content = mRefreshContent == null ? null : mRefreshContent.getView();
        for (int i = 0; content == null && i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshComponent)) {
                content = getChildAt(i);
            }
        }
        if (content != null) {
            mRefreshContent = new AndroidxContent(content);
        }
    }

    @Override
    protected boolean startFlingIfNeed(float velocity) {
        // A fling that hides the header or footer while refreshing or loading would go on to fling the content
        // through the kernel's SmartUtil.fling, which tests for support classes that are absent and throws;
        // that fling is left to the content view itself.
        float v = velocity == 0 ? mCurrentVelocity : velocity;
        if (v * mSpinner < 0) {
            return false;
        }
        return super.startFlingIfNeed(velocity);
    }

    /**
     * The kernel's content wrapper, finding the scrolling view among androidx and framework views (the kernel's own
     * search knows only the support library's, and its CoordinatorLayout check needs the absent design library).
     */
    private static class AndroidxContent extends RefreshContentWrapper {

        AndroidxContent(View view) {
            super(view);
        }

        @Override
        protected void findScrollableView(View content, RefreshKernel kernel) {
            LinkedList<View> queue = new LinkedList<>();
            queue.add(content);
            while (!queue.isEmpty()) {
                View view = queue.poll();
                if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
                    mScrollableView = view;
                    return;
                }
                if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        queue.add(((ViewGroup) view).getChildAt(i));
                    }
                }
            }
        }
    }
}
