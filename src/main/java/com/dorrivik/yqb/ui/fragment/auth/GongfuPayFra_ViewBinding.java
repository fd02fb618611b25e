/*
 * Attaches GongfuPayFra's nine view fields to the views found by id under the inflated root, and
 * clears them again on unbind. GongfuPayFra binds in onCreateView and calls unbind in
 * onDestroyView, so these fields are set only between those two points.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class GongfuPayFra_ViewBinding implements Unbinder {
  private GongfuPayFra target;

  /**
   * Each lookup is required. Any of the nine ids missing from the layout, or bound to another
   * widget type, makes the lookup throw, so fra_makeuserpay must contain all of them.
   */
  public GongfuPayFra_ViewBinding(GongfuPayFra target, View source) {
    this.target = target;

    target.ryShichang = Utils.findRequiredViewAsType(source, R.id.ryShichang, "field 'ryShichang'", RecyclerView.class);
    target.llXufei = Utils.findRequiredViewAsType(source, R.id.llXufei, "field 'llXufei'", LinearLayout.class);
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
    GongfuPayFra target = this.target;
    // Guards against a second unbind. The target reference is cleared first, then each field is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryShichang = null;
    target.llXufei = null;
    target.tvPrice = null;
    target.llPay = null;
    target.cbWeChat = null;
    target.cbAlipay = null;
    target.tvSubmit = null;
    target.llWechat = null;
    target.llAlipay = null;
  }
}
