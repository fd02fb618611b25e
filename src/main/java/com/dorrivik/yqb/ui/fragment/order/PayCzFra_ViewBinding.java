/*
 * Connects a PayCzFra instance to its inflated layout by looking up nine views by id and assigning
 * them to the fragment's fields, then clears those fields on unbind. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, so a missing id or a view of the wrong class throws during
 * construction, naming the field in the message.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PayCzFra_ViewBinding implements Unbinder {
  private PayCzFra target;

  /**
   * Keeps the fragment so unbind can reach it later. All nine fields are filled before the
   * fragment uses any of them.
   */
  public PayCzFra_ViewBinding(PayCzFra target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cb_WeChat, "field 'cbWeChat'", CheckBox.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_Alipay, "field 'cbAlipay'", CheckBox.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_Balance, "field 'cbBalance'", CheckBox.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
  }

  @Override
  public void unbind() {
    PayCzFra target = this.target;
    // Unbinding twice is treated as a caller error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the fragment from holding on to a destroyed view tree.
    target.tvMoney = null;
    target.cbWeChat = null;
    target.cbAlipay = null;
    target.tvPay = null;
    target.tvBalance = null;
    target.cbBalance = null;
    target.llBalance = null;
    target.tvHint = null;
    target.switchBtn = null;
  }
}
