/*
 * Connects UserScOrderFra's tabLayout and viewPager fields to the views with those ids under a
 * given root, and clears them again on unbind.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;

public class UserScOrderFra_ViewBinding implements Unbinder {
  private UserScOrderFra target;

  public UserScOrderFra_ViewBinding(UserScOrderFra target, View source) {
    this.target = target;

    // Fails, naming the field, if the id is missing or the view is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserScOrderFra target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
