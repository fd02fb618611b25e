/*
 * Binds a PayGiftFra to its layout: the constructor finds the gift image, title, price and pay
 * button by id and stores them in the fragment, and unbind sets all four back to null. Unbinding
 * twice throws.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PayGiftFra_ViewBinding implements Unbinder {
  private PayGiftFra target;

  public PayGiftFra_ViewBinding(PayGiftFra target, View source) {
    this.target = target;

    // A view that is missing or has the wrong type makes the bind fail here, naming the field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayGiftFra target = this.target;
    // A null target means unbind already ran, so the call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPay = null;
  }
}
