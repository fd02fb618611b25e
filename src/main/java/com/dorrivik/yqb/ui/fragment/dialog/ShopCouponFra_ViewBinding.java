/*
 * Binds the recycler view and the close icon of ShopCouponFra by id from the inflated view, and
 * unbind sets both fields back to null. The target reference is cleared on the first unbind, so a
 * second call throws IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

public class ShopCouponFra_ViewBinding implements Unbinder {
  private ShopCouponFra target;

  public ShopCouponFra_ViewBinding(ShopCouponFra target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", MaxHeightRecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCouponFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivClose = null;
  }
}
