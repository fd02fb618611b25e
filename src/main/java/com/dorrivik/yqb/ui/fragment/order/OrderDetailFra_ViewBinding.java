/*
 * Fills each @BindView field of OrderDetailFra from the inflated root by resource id, casting each
 * view to its declared type, and clears every field again in unbind. Utils.findRequiredViewAsType
 * throws when an id is missing from the layout, so such a layout fails at bind time rather than
 * with a null view later. The instance holds the fragment until unbind, which may run only once.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.yqb.R;

public class OrderDetailFra_ViewBinding implements Unbinder {
  private OrderDetailFra target;

  /**
   * The quoted field name in each lookup appears only in the exception message when that view is
   * missing.
   */
  public OrderDetailFra_ViewBinding(OrderDetailFra target, View source) {
    this.target = target;

    target.tvStateTop = Utils.findRequiredViewAsType(source, R.id.tvStateTop, "field 'tvStateTop'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tvPayDate, "field 'tvPayDate'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'tvSendDate'", TextView.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.llSendTime, "field 'llSendTime'", LinearLayout.class);
    target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tvFinishDate, "field 'tvFinishDate'", TextView.class);
    target.llReceiptTime = Utils.findRequiredViewAsType(source, R.id.llReceiptTime, "field 'llReceiptTime'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailFra target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's tvStateTop check in orderDetail detects when a
    // response arrives after its view is gone.
    target.tvStateTop = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvShopTitle = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.tvFee = null;
    target.tvDiscount = null;
    target.tvAmount = null;
    target.tvOrderId = null;
    target.tvCreateDate = null;
    target.tvPayDate = null;
    target.llPayTime = null;
    target.tvSendDate = null;
    target.llSendTime = null;
    target.tvFinishDate = null;
    target.llReceiptTime = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;
  }
}
