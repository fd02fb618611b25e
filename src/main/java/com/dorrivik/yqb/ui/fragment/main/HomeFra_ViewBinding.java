/*
 * Stores nine views of HomeFra's inflated layout in the fragment's fields: the tab strip and its
 * pager, a tab RecyclerView, the search row and the push and living controls. unbind nulls all
 * nine, so the fragment stops holding them once its view is gone. Required lookups throw at
 * construction when an id is missing. A second unbind throws because the target reference is
 * cleared first.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFra_ViewBinding implements Unbinder {
  private HomeFra target;

  @UiThread
  public HomeFra_ViewBinding(HomeFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ryTab = Utils.findRequiredViewAsType(source, R.id.ryTab, "field 'ryTab'", RecyclerView.class);
    // vitool uses the untyped lookup, so the field receives a plain View and no class check is
    // made.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // The id and field keep the spelling llSeach; layout and fragment must match it exactly.
    target.llSeach = Utils.findRequiredViewAsType(source, R.id.llSeach, "field 'llSeach'", LinearLayout.class);
    target.ivLiving = Utils.findRequiredViewAsType(source, R.id.ivLiving, "field 'ivLiving'", ImageView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.ivPush, "field 'ivPush'", ImageView.class);
  }

  /**
   * Every field set in the constructor is nulled here; a view added above needs a matching line
   * here.
   */
  @Override
  public void unbind() {
    HomeFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ryTab = null;
    target.vitool = null;
    target.ivSearch = null;
    target.llSeach = null;
    target.ivLiving = null;
    target.tvPush = null;
    target.ivPush = null;
  }
}
