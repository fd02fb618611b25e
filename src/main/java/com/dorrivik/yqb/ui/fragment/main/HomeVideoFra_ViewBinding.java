/*
 * Connects HomeVideoFra's annotated view fields to the views of an inflated layout, and
 * disconnects them again. The constructor looks up each id in source and assigns the result to the
 * target; a missing id or a view of the wrong type throws, and the quoted field text names the
 * field in that error. unbind sets the fields and the stored target to null, so a second call
 * throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.yqb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeVideoFra_ViewBinding implements Unbinder {
  private HomeVideoFra target;

  public HomeVideoFra_ViewBinding(HomeVideoFra target, View source) {
    this.target = target;

    // vitool is kept as a plain View, so only its presence is checked, not its type.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivKc = Utils.findRequiredViewAsType(source, R.id.ivKc, "field 'ivKc'", ImageView.class);
    target.flKc = Utils.findRequiredViewAsType(source, R.id.flKc, "field 'flKc'", FrameLayout.class);
    target.ivDj = Utils.findRequiredViewAsType(source, R.id.ivDj, "field 'ivDj'", ImageView.class);
    target.flDj = Utils.findRequiredViewAsType(source, R.id.flDj, "field 'flDj'", FrameLayout.class);
    target.magicIndicatorDj = Utils.findRequiredViewAsType(source, R.id.magicIndicatorDj, "field 'magicIndicatorDj'", MagicIndicator.class);
    target.viewPagerDj = Utils.findRequiredViewAsType(source, R.id.viewPagerDj, "field 'viewPagerDj'", ViewPager.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  /**
   * Clears the same twelve fields the constructor set, so the fragment holds no view references
   * afterwards; this list must match the constructor's.
   */
  @Override
  public void unbind() {
    HomeVideoFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vitool = null;
    target.banner = null;
    target.collapsing = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivKc = null;
    target.flKc = null;
    target.ivDj = null;
    target.flDj = null;
    target.magicIndicatorDj = null;
    target.viewPagerDj = null;
    target.tvSearch = null;
  }
}
