/*
 * Binds the seven views of BecomeShopPayFra by id into its fields and clears them on unbind. Each
 * lookup fails when binding if the id is missing from source or the view is of another class, and
 * the quoted text names the field in that error. unbind may run only once: it nulls target first,
 * so a second call throws.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class BecomeShopPayFra_ViewBinding implements Unbinder {
  private BecomeShopPayFra target;

  public BecomeShopPayFra_ViewBinding(BecomeShopPayFra target, View source) {
    this.target = target;

    // The lookups run in a different order from the fragment's field declarations, but each one is
    // independent, so the order has no effect.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
    target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cbWeChat, "field 'cbWeChat'", CheckBox.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbAlipay'", CheckBox.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.llWechat, "field 'llWechat'", LinearLayout.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BecomeShopPayFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.llPay = null;
    target.cbWeChat = null;
    target.cbAlipay = null;
    target.tvSubmit = null;
    target.llWechat = null;
    target.llAlipay = null;
  }
}
