/*
 * Assigns fourteen views of TongChengFra's inflated layout to the fragment: text views, a message
 * frame, a collapsing toolbar, a BGABanner, a MagicIndicator and a ViewPager. unbind clears each
 * of them in turn. Each typed lookup throws when its id is missing or holds another class, so a
 * layout change that drops one of these ids fails as soon as the fragment is bound. A second
 * unbind throws because the target was already cleared.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.dorrivik.yqb.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class TongChengFra_ViewBinding implements Unbinder {
  private TongChengFra target;

  @UiThread
  public TongChengFra_ViewBinding(TongChengFra target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvYx = Utils.findRequiredViewAsType(source, R.id.tvYx, "field 'tvYx'", TextView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", FrameLayout.class);
    // isNewView and vitool use the untyped lookup, so they are plain View fields with no cast
    // check.
    target.isNewView = Utils.findRequiredView(source, R.id.isNewView, "field 'isNewView'");
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    // The collapsing toolbar class comes from the Material components library, so the layout must
    // declare that exact widget.
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.tvHdzq = Utils.findRequiredViewAsType(source, R.id.tvHdzq, "field 'tvHdzq'", TextView.class);
    target.tvYhzq = Utils.findRequiredViewAsType(source, R.id.tvYhzq, "field 'tvYhzq'", TextView.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tvYhq, "field 'tvYhq'", TextView.class);
    target.bannerClassify = Utils.findRequiredViewAsType(source, R.id.bannerClassify, "field 'bannerClassify'", BGABanner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvFfjq = Utils.findRequiredViewAsType(source, R.id.tvFfjq, "field 'tvFfjq'", TextView.class);
  }

  @Override
  public void unbind() {
    TongChengFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw above instead of nulling
    // fields twice.
    this.target = null;

    target.tvCity = null;
    target.tvYx = null;
    target.flMessage = null;
    target.isNewView = null;
    target.vitool = null;
    target.collapsing = null;
    target.tvHdzq = null;
    target.tvYhzq = null;
    target.tvYhq = null;
    target.bannerClassify = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvSearch = null;
    target.tvFfjq = null;
  }
}
