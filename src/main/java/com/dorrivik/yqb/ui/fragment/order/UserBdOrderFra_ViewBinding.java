/*
 * Links the tabLayout and viewPager fields of UserBdOrderFra to their views by id, and clears them
 * on unbind.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;

public class UserBdOrderFra_ViewBinding implements Unbinder {
  private UserBdOrderFra target;

  public UserBdOrderFra_ViewBinding(UserBdOrderFra target, View source) {
    this.target = target;

    // Throws if the view is absent or has another type, and the message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserBdOrderFra target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
