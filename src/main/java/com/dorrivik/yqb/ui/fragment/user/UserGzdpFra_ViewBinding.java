/*
 * Binds UserGzdpFra's tab strip and pager by id from the inflated view, and clears them on unbind,
 * which throws if repeated.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.flyco.tablayout.SlidingTabLayout;

public class UserGzdpFra_ViewBinding implements Unbinder {
  private UserGzdpFra target;

  public UserGzdpFra_ViewBinding(UserGzdpFra target, View source) {
    this.target = target;

    // Both ids are required. A missing view or a wrong type throws during construction rather than
    // leaving a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserGzdpFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
