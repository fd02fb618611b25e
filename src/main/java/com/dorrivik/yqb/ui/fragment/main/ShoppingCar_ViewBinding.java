/*
 * Assigns the tvLs, tvCg, viewPager and tvEdit fields of a ShoppingCar from its root view,
 * checking each view's type. unbind nulls them and drops the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.NoTouchViewPager;

public class ShoppingCar_ViewBinding implements Unbinder {
  private ShoppingCar target;

  public ShoppingCar_ViewBinding(ShoppingCar target, View source) {
    this.target = target;

    target.tvLs = Utils.findRequiredViewAsType(source, R.id.tvLs, "field 'tvLs'", TextView.class);
    target.tvCg = Utils.findRequiredViewAsType(source, R.id.tvCg, "field 'tvCg'", TextView.class);
    // This field must be a NoTouchViewPager, not a plain ViewPager, or the type check fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoTouchViewPager.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLs = null;
    target.tvCg = null;
    target.viewPager = null;
    target.tvEdit = null;
  }
}
