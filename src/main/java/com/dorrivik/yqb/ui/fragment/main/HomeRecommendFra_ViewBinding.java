/*
 * Binds HomeRecommendFra's ivNoData, its VerticalViewPager (id vvp into field mViewPager) and its
 * SmartRefreshLayout from the inflated source, and sets the three back to null on unbind.
 * Construction throws if any id is missing or mistyped. Because the target is cleared on the first
 * unbind, a repeated call throws IllegalStateException.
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

public class HomeRecommendFra_ViewBinding implements Unbinder {
  private HomeRecommendFra target;

  @UiThread
  public HomeRecommendFra_ViewBinding(HomeRecommendFra target, View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.mViewPager = null;
    target.refreshLayout = null;
  }
}
