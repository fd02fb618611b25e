/*
 * Fills HomeFollowFra's mViewPager (layout id vvp), refreshLayout and ivNoData from the inflated
 * source view, and clears the same three fields on unbind. Each lookup fails with an exception
 * when the id is absent or the view has another class. The target is dropped on the first unbind,
 * so calling it twice throws.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.widget.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFollowFra_ViewBinding implements Unbinder {
  private HomeFollowFra target;

  @UiThread
  public HomeFollowFra_ViewBinding(HomeFollowFra target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFollowFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.refreshLayout = null;
    target.ivNoData = null;
  }
}
