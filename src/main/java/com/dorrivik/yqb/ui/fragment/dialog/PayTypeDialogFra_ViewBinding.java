/*
 * Binds a PayTypeDialogFra to its layout: the constructor looks up five views in the source view
 * by id and stores them in the fragment's fields, and unbind sets those fields back to null. Each
 * binding can be unbound only once, since a second unbind throws.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PayTypeDialogFra_ViewBinding implements Unbinder {
  private PayTypeDialogFra target;

  public PayTypeDialogFra_ViewBinding(PayTypeDialogFra target, View source) {
    this.target = target;

    // If a required view is missing or has a different type, the lookup fails here at bind time
    // and names the field from the description string, rather than failing later on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rgPay, "field 'rgPay'", RadioGroup.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    PayTypeDialogFra target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.rgPay = null;
    target.ivClose = null;
    target.tvConfirm = null;
  }
}
