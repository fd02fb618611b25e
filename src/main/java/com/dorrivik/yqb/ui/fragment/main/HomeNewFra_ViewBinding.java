/*
 * Connects a HomeNewFra instance to its layout: the constructor finds each required view by id in
 * the root view and stores it in the fragment field, and unbind sets those fields back to null.
 * Lookups throw when an id is absent or a typed view is of another class, and unbind may be called
 * only once per binding.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.yqb.R;
import com.sunfusheng.marqueeview.MarqueeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeNewFra_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HomeNewFra target;

  public HomeNewFra_ViewBinding(HomeNewFra target, View source) {
    this.target = target;

    // vitool is stored without a type check; every other field is cast to the named class, such as
    // BGABanner or MagicIndicator.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvMoreKb = Utils.findRequiredViewAsType(source, R.id.tvMoreKb, "field 'tvMoreKb'", TextView.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvDsp = Utils.findRequiredViewAsType(source, R.id.tvDsp, "field 'tvDsp'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tvKc, "field 'tvKc'", TextView.class);
    target.tvWdj = Utils.findRequiredViewAsType(source, R.id.tvWdj, "field 'tvWdj'", TextView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tvZb, "field 'tvZb'", TextView.class);
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.tvSc, "field 'tvSc'", TextView.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tvTc, "field 'tvTc'", TextView.class);
    target.tvCkt = Utils.findRequiredViewAsType(source, R.id.tvCkt, "field 'tvCkt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewFra target = this.target;
    // The field is cleared before the views, so a second call throws at the null check instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, leaving the fragment no reference into the
    // released view tree.
    target.vitool = null;
    target.banner = null;
    target.marqueeView = null;
    target.tvMoreKb = null;
    target.collapsing = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvDsp = null;
    target.tvKc = null;
    target.tvWdj = null;
    target.tvZb = null;
    target.tvSc = null;
    target.tvTc = null;
    target.tvCkt = null;
  }
}
