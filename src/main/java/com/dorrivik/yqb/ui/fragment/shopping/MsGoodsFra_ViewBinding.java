/*
 * Looks up MsGoodsFra's ViewPager and TabLayout in its layout and stores them in the fragment; the
 * constructor is marked to run on the UI thread. unbind clears both fields and the target, and
 * throws if the binding was already cleared.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.google.android.material.tabs.TabLayout;

public class MsGoodsFra_ViewBinding implements Unbinder {
  private MsGoodsFra target;

  @UiThread
  public MsGoodsFra_ViewBinding(MsGoodsFra target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The tab layout's id is tab_layout, not tabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MsGoodsFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
