/*
 * Binds the three TextViews of BecomeShopOkFra by id, failing when binding if one is missing or of
 * another class, and nulls them again on unbind, which may run only once.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class BecomeShopOkFra_ViewBinding implements Unbinder {
  private BecomeShopOkFra target;

  public BecomeShopOkFra_ViewBinding(BecomeShopOkFra target, View source) {
    this.target = target;

    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    BecomeShopOkFra target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvConfirm = null;
  }
}
