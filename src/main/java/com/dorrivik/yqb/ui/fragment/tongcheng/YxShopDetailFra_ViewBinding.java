/*
 * Looks up each view of the shop detail screen by resource id inside a given root view and stores
 * it in the matching field of the fragment. Unbinding clears those fields again. All lookups
 * happen at once in the constructor, so every listed id must exist in the inflated layout. Unbind
 * may run only once per binding, and after it the fragment's view fields are null.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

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
import com.dorrivik.yqb.view.SimpleTitleToolbar;

public class YxShopDetailFra_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. Unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private YxShopDetailFra target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source. Typed
   * lookups also fail if the view is of a different class. A layout change that drops or retypes
   * one of these views therefore breaks here, at binding time.
   */
  public YxShopDetailFra_ViewBinding(YxShopDetailFra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // This lookup is untyped, so vitool may be any View subclass.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleTitleToolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.ivSpSelect = Utils.findRequiredViewAsType(source, R.id.ivSpSelect, "field 'ivSpSelect'", ImageView.class);
    target.tvSp = Utils.findRequiredViewAsType(source, R.id.tvSp, "field 'tvSp'", TextView.class);
    target.flSp = Utils.findRequiredViewAsType(source, R.id.flSp, "field 'flSp'", FrameLayout.class);
    target.ivDspSelect = Utils.findRequiredViewAsType(source, R.id.ivDspSelect, "field 'ivDspSelect'", ImageView.class);
    target.tvDsp = Utils.findRequiredViewAsType(source, R.id.tvDsp, "field 'tvDsp'", TextView.class);
    target.flDsp = Utils.findRequiredViewAsType(source, R.id.flDsp, "field 'flDsp'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tvCateName, "field 'tvCateName'", TextView.class);
    target.ivIsSc = Utils.findRequiredViewAsType(source, R.id.ivIsSc, "field 'ivIsSc'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    YxShopDetailFra target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.banner = null;
    target.vitool = null;
    target.toolbar = null;
    target.collapsing = null;
    target.ivSpSelect = null;
    target.tvSp = null;
    target.flSp = null;
    target.ivDspSelect = null;
    target.tvDsp = null;
    target.flDsp = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvCateName = null;
    target.ivIsSc = null;
    target.tvAddress = null;
    target.tvStar = null;
    target.tvTime = null;
    target.tvPhone = null;
  }
}
