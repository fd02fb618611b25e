/*
 * Links YxGoodsDetailFra's annotated view fields to the views with matching ids in its inflated
 * layout, and clears them on unbind. The constructor looks up all 20 ids and stops with an error
 * if one is missing or has the wrong type. unbind sets the same 20 fields to null, and it works
 * only once per binding.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.SimpleTitleToolbar;

public class YxGoodsDetailFra_ViewBinding implements Unbinder {
  /**
   * Bound fragment; setting it to null in unbind marks the binding as cleared.
   */
  private YxGoodsDetailFra target;

  /**
   * source is the root view inflated in onCreateView. Each lookup throws an exception naming the
   * quoted field if the id is missing or the view is not the requested class.
   */
  public YxGoodsDetailFra_ViewBinding(YxGoodsDetailFra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // No class argument is needed because the vitool field is a plain View.
    target.vitool = Utils.findRequiredView(source, R.id.vitool, "field 'vitool'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleTitleToolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.ivSpSelect = Utils.findRequiredViewAsType(source, R.id.ivSpSelect, "field 'ivSpSelect'", ImageView.class);
    target.tvSp = Utils.findRequiredViewAsType(source, R.id.tvSp, "field 'tvSp'", TextView.class);
    target.flSp = Utils.findRequiredViewAsType(source, R.id.flSp, "field 'flSp'", FrameLayout.class);
    target.ivPjSelect = Utils.findRequiredViewAsType(source, R.id.ivPjSelect, "field 'ivPjSelect'", ImageView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tvPj, "field 'tvPj'", TextView.class);
    target.flPj = Utils.findRequiredViewAsType(source, R.id.flPj, "field 'flPj'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvYprice = Utils.findRequiredViewAsType(source, R.id.tvYprice, "field 'tvYprice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.ivIsSc = Utils.findRequiredViewAsType(source, R.id.ivIsSc, "field 'ivIsSc'", ImageView.class);
    target.tvIsSc = Utils.findRequiredViewAsType(source, R.id.tvIsSc, "field 'tvIsSc'", TextView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.llSc, "field 'llSc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YxGoodsDetailFra target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Dropping these references stops the fragment from holding on to the destroyed view
    // hierarchy.
    target.banner = null;
    target.vitool = null;
    target.toolbar = null;
    target.collapsing = null;
    target.ivSpSelect = null;
    target.tvSp = null;
    target.flSp = null;
    target.ivPjSelect = null;
    target.tvPj = null;
    target.flPj = null;
    target.viewPager = null;
    target.tvBuy = null;
    target.tvTitle = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.tvYprice = null;
    target.tvStock = null;
    target.ivIsSc = null;
    target.tvIsSc = null;
    target.llSc = null;
  }
}
