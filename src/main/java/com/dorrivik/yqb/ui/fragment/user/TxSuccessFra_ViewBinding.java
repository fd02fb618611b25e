/*
 * Binds TxSuccessFra's two hint texts and its confirm button by id from the inflated view, and
 * releases them on unbind.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class TxSuccessFra_ViewBinding implements Unbinder {
  private TxSuccessFra target;

  public TxSuccessFra_ViewBinding(TxSuccessFra target, View source) {
    this.target = target;

    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local before nulling the field lets the fields still be cleared,
    // while a repeat call sees null and throws.
    TxSuccessFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvConfirm = null;
  }
}
