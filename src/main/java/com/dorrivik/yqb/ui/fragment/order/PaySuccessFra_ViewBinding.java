/*
 * Connects PaySuccessFra's two text views to its layout and clears them on unbind. A missing id or
 * a view of the wrong class throws during construction; calling unbind twice throws
 * IllegalStateException.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PaySuccessFra_ViewBinding implements Unbinder {
  private PaySuccessFra target;

  public PaySuccessFra_ViewBinding(PaySuccessFra target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessFra target = this.target;
    // Reaching here with no target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvConfirm = null;
  }
}
