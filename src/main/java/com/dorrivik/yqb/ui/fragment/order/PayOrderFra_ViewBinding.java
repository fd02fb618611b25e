/*
 * Connects a PayOrderFra instance to its inflated layout by assigning seven views, found by id, to
 * the fragment's fields, and clears them on unbind. findRequiredViewAsType throws if an id is
 * absent or the view has another class, naming the field in the message. The fields set here must
 * match the ones PayOrderFra declares with @BindView.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PayOrderFra_ViewBinding implements Unbinder {
  private PayOrderFra target;

  /**
   * Fills every field before PayOrderFra.initView reads them.
   */
  public PayOrderFra_ViewBinding(PayOrderFra target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_Alipay, "field 'cbAlipay'", CheckBox.class);
    target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cb_WeChat, "field 'cbWeChat'", CheckBox.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_Balance, "field 'cbBalance'", CheckBox.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    // The stored target is cleared before the fields, so calling unbind a second time throws
    // instead of running twice.
    PayOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the destroyed view tree be collected while the fragment stays
    // alive.
    target.tvMoney = null;
    target.cbAlipay = null;
    target.cbWeChat = null;
    target.tvBalance = null;
    target.cbBalance = null;
    target.llBalance = null;
    target.tvPay = null;
  }
}
