/*
 * Assigns the nine view fields of PingtaiAuthPayFra from its inflated root, and sets them back to
 * null on unbind. The fragment binds in onCreateView and unbinds in onDestroyView, so the fields
 * are valid only between those two calls.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class PingtaiAuthPayFra_ViewBinding implements Unbinder {
  private PingtaiAuthPayFra target;

  @UiThread
  public PingtaiAuthPayFra_ViewBinding(PingtaiAuthPayFra target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from fra_pingtaiauthpay or has another view type, so
    // a renamed or removed view fails at bind time rather than at first use.
    target.ryShichang = Utils.findRequiredViewAsType(source, R.id.ryShichang, "field 'ryShichang'", RecyclerView.class);
    target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cbWeChat, "field 'cbWeChat'", CheckBox.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbAlipay'", CheckBox.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.llShichang = Utils.findRequiredViewAsType(source, R.id.llShichang, "field 'llShichang'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.llWechat, "field 'llWechat'", LinearLayout.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PingtaiAuthPayFra target = this.target;
    // target is cleared first, so a repeated unbind throws IllegalStateException instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryShichang = null;
    target.cbWeChat = null;
    target.cbAlipay = null;
    target.tvSubmit = null;
    target.llShichang = null;
    target.tvPrice = null;
    target.llPay = null;
    target.llWechat = null;
    target.llAlipay = null;
  }
}
