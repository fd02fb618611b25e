/*
 * Binds a LivingRoomFra to its layout: the constructor assigns the tab strip, the pager, a text
 * view and an image view by id, and unbind nulls the same four fields. A binding can be unbound
 * once.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.flyco.tablayout.SlidingTabLayout;

public class LivingRoomFra_ViewBinding implements Unbinder {
  private LivingRoomFra target;

  /**
   * The constructor is marked to run on the main thread, where views may be read.
   */
  @UiThread
  public LivingRoomFra_ViewBinding(LivingRoomFra target, View source) {
    this.target = target;

    // The tab strip is a flyco SlidingTabLayout, so the layout node with id tabLayout must be of
    // that type or the bind fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tvLiving, "field 'tvLiving'", TextView.class);
    target.imFinish = Utils.findRequiredViewAsType(source, R.id.imFinish, "field 'imFinish'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivingRoomFra target = this.target;
    // A null target means unbind already ran, so the repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvLiving = null;
    target.imFinish = null;
  }
}
